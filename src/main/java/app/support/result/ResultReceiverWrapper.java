/*
 * Parcelable holder for a binder callback that carries a result code and Bundle back across
 * processes. Writing it creates a local ResultReceiverStub at most once and writes that binder.
 * Reading it wraps the received binder through asInterface, so the receiving side holds a callback
 * that reaches the sender's stub. When the stub gets send, it passes the result to dispatchResult,
 * either through the handler or on the calling thread.
 */
package app.support.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR = new Parcelable.Creator<ResultReceiverWrapper>() {

        @Override
        public ResultReceiverWrapper createFromParcel(Parcel parcel) {
            return new ResultReceiverWrapper(parcel);
        }

        @Override
        public ResultReceiverWrapper[] newArray(int size) {
            return new ResultReceiverWrapper[size];
        }
    };
    public final Handler handler;
    public ResultReceiverInterface callback;

    public ResultReceiverWrapper(Parcel parcel) {
        handler = null;
        callback = ResultReceiverInterface.ResultReceiverInterfaceStub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void dispatchResult(int resultCode, Bundle resultData) {

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes share one stub instead of each creating its own binder.
        synchronized (this) {
            if (callback == null) {
                callback = new ResultReceiverStub();
            }
            out.writeStrongBinder(callback.asBinder());
        }
    }

    public class ResultReceiverStub extends ResultReceiverInterface.ResultReceiverInterfaceStub {
        public ResultReceiverStub() {
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            // With a handler, the result is posted as a DispatchTask and runs on that handler's
            // thread. Without one, which is the case for every instance built from a Parcel, it
            // runs on the thread delivering the call.
            if (handler != null) {
                handler.post(new DispatchTask(resultCode, resultData));
            } else {
                dispatchResult(resultCode, resultData);
            }
        }
    }

    public class DispatchTask implements Runnable {
        public final int code;
        public final Bundle data;

        public DispatchTask(int resultCode, Bundle resultData) {
            this.code = resultCode;
            this.data = resultData;
        }

        @Override
        public void run() {
            dispatchResult(this.code, this.data);
        }
    }
}

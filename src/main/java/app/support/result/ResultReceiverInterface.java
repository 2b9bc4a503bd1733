package app.support.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a result receiver: one one-way call that hands a result code and its data
 * to the receiving side.
 */
public interface ResultReceiverInterface extends IInterface {
    /**
     * resultData may be null and arrives as null on the receiving side.
     */
    void send(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class ResultReceiverInterfaceStub extends Binder implements ResultReceiverInterface {
        /**
         * Must match the other side's descriptor exactly, or enforceInterface rejects the call.
         */
        public static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        /**
         * Returns the local object when the binder has one attached, otherwise wraps it in a proxy
         * that marshals the call; null in gives null out.
         */
        public static ResultReceiverInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but of another type is reached
            // through a proxy as well.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ResultReceiverInterface)) {
                return new ResultReceiverInterfaceProxy(iBinder);
            }
            return (ResultReceiverInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads back what the proxy's send wrote: the code, then a flag and the bundle.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction code 1 is send. The proxy transacts with the same number.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                Bundle resultData = null;
                // The flag is 0 when the sender passed null. Any other value means a Bundle
                // follows.
                if (data.readInt() != 0) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                }
                send(resultCode, resultData);
                // No reply is written because the call is one-way.
                return true;
            }
            // Every other code, the interface query among them, is handled by Binder.
            return super.onTransact(code, data, reply, flags);
        }

        public static class ResultReceiverInterfaceProxy implements ResultReceiverInterface {
            public IBinder remote;

            public ResultReceiverInterfaceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    // The write order (token, code, flag, bundle) must match the reads in
                    // onTransact.
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(resultCode);
                    if (resultData != null) {
                        obtain.writeInt(1);
                        resultData.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // One-way call: no reply parcel
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    // Returns the parcel to the pool even when transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}

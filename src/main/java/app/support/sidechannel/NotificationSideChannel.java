/*
 * Binder interface for posting a notification through another process, with a proxy that sends
 * each call as a one-way transaction. asInterface returns null for a null binder, returns the
 * local object when the binder is in this process under the same descriptor, and wraps any other
 * binder in NotificationSideChannelProxy.
 */
package app.support.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    void postNotification(String str, int i, String str2, Notification notification) throws RemoteException;

    public static abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof NotificationSideChannel)) {
                return new NotificationSideChannelProxy(iBinder);
            }
            return (NotificationSideChannel) queryLocalInterface;
        }

        public static class NotificationSideChannelProxy implements NotificationSideChannel {
            public IBinder remote;

            public NotificationSideChannelProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void postNotification(String str, int i, String str2, Notification notification) throws RemoteException {
                // Only a request parcel is needed because no reply is read. It is recycled in
                // finally whether or not transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    // Arguments are written in declaration order, and the receiver must read them
                    // in that order. The notification is preceded by 1 or 0 to say whether it
                    // follows.
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    if (notification != null) {
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // One-way call: no reply parcel
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}

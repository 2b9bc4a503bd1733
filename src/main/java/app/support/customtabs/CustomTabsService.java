/*
 * Binder interface for a custom-tabs service, plus a client-side proxy that turns each call into a
 * Parcel transaction. asInterface chooses the path: a binder in this process that already
 * implements the interface is used directly, and any other binder is wrapped in
 * CustomTabsServiceProxy. Each proxy method writes the interface descriptor and its arguments in a
 * fixed order, then sends a numbered transaction. It rethrows any exception the service wrote into
 * the reply, and reads an int where nonzero means true. The descriptor string and the transaction
 * numbers must match the receiving side exactly.
 */
package app.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    boolean warmup(long j) throws RemoteException;

    public static abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {

        public static CustomTabsService asInterface(IBinder iBinder) {
            // A null binder yields null. queryLocalInterface returns an object only when the
            // binder lives in this process under the same descriptor, which skips parceling for
            // local calls.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsService)) {
                return new CustomTabsServiceProxy(iBinder);
            }
            return (CustomTabsService) queryLocalInterface;
        }

        public static class CustomTabsServiceProxy implements CustomTabsService {
            public IBinder remote;

            public CustomTabsServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean z = true;
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeLong(flags);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                IBinder iBinder = null;
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Each argument may be null. A null callback writes a null binder, and each
                    // Parcelable is preceded by 1 when present or 0 when absent, so the reader
                    // knows whether to unparcel it.
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    obtain.writeStrongBinder(iBinder);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeTypedList(list);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Unlike in mayLaunchUrl, callback must be non-null here, because asBinder is
                    // called on it directly.
                    obtain.writeStrongBinder(callback.asBinder());
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

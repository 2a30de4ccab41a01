/*
 * Defines a binder interface with three boolean calls, plus a client proxy, a_3, that sends each
 * call through the IBinder in its field a. Each proxy method follows the same steps. It obtains a
 * request and a reply parcel, then writes the interface token followed by its arguments. It then
 * makes a blocking transact with its own code, rethrows any remote exception, and reads the
 * reply's int as the result. Both parcels are recycled in finally, even when the call throws.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import t.c_2;

public interface ICustomTabsService extends IInterface {
    public abstract boolean C0(c_2 cb) throws RemoteException;
    public abstract boolean m2() throws RemoteException;
    public abstract boolean n1(c_2 cb, Uri url, Bundle args) throws RemoteException;
    public static abstract class a_2 extends Binder
        implements ICustomTabsService {
        public static final int a = 0;
        public static final class a_3 implements ICustomTabsService {
            /**
             * Remote binder that every proxy call goes through; it must be assigned before the
             * first call.
             */
            public IBinder a;
            @Override
            public IBinder asBinder() {
                return a;
            }

            @Override
            public boolean C0(c_2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // Under the standard stub pattern the receiver checks this token before
                    // reading any argument, so it has to be written first.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(callback);
                    // Flag 0 makes this a blocking call that fills the reply; 3 is this method's
                    // transaction code.
                    boolean b = a.transact(3, _data, _reply, 0);
                    if (!b) {
                        int stubConstant = a_2.a;
                    }
                    // Must run before readInt, so an exception in the reply is thrown rather than
                    // read as the result.
                    _reply.readException();
                    // Any nonzero int counts as true: a reply of 1 yields true and 0 yields false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean m2() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeLong(0L);
                    boolean b = a.transact(2, _data, _reply, 0);
                    if (!b) {
                        int stubConstant = a_2.a;
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean n1(c_2 callback, Uri uri, Bundle extras) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(callback);
                    // A presence int comes before the Uri: 0 for null with nothing after it, or 1
                    // followed by the Uri.
                    boolean b = uri!=null;
                    _data.writeInt(b?1:0);
                    if (b) uri.writeToParcel(_data,0);
                    // The Bundle is always marked present with 1 and written unchecked, so extras
                    // must be non-null.
                    _data.writeInt(1);
                    extras.writeToParcel(_data,0);
                    _data.writeTypedList(null);
                    b = a.transact(4, _data, _reply, 0);
                    if (!b) {
                        int stubConstant = a_2.a;
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}

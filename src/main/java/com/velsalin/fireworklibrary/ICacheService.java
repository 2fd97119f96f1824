/*
 * Defines three calls to the cache service that travel over Binder. On the service side the stub
 * unpacks each call from a Parcel and runs the matching method; on the client side the proxy packs
 * it. Both sides must agree on the descriptor and on the numbering of the transaction codes.
 * asInterface decides which of the two a caller gets.
 */
package com.velsalin.fireworklibrary;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of views.CacheService: which item of the play list is on screen, so that
 * the service prefetches the ones after it. Written in the form aidl gives such an interface.
 */
public interface ICacheService extends IInterface {

    void nowPlaying(int position) throws RemoteException;

    void nowPlayed(int position) throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements ICacheService {
        private static final String DESCRIPTOR = "com.velsalin.fireworklibrary.ICacheService";
        /**
         * Codes follow in order from FIRST_CALL_TRANSACTION; renumbering only one side sends calls
         * to the wrong method.
         */
        static final int TRANSACTION_nowPlaying = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_nowPlayed = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICacheService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICacheService) {
                return (ICacheService) local;
            }
            // In the same process the stub itself is returned and calls are direct; otherwise a
            // Proxy sends them through the binder. A null binder gives null.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // The interface query is answered with the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_nowPlaying:
                    // Checks the token that Proxy.call writes first; a mismatch throws instead of
                    // running the method.
                    data.enforceInterface(DESCRIPTOR);
                    nowPlaying(data.readInt());
                    // Pairs with readException in Proxy.call.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_nowPlayed:
                    data.enforceInterface(DESCRIPTOR);
                    nowPlayed(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICacheService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Integer arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // stop passes null, so no int is written, which matches the stub reading none
                    // for that code.
                    if (arg != null) {
                        data.writeInt(arg);
                    }
                    // Flags 0 make the caller wait until the service has handled the call.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool whether or not the call failed.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void nowPlaying(int position) throws RemoteException {
                call(TRANSACTION_nowPlaying, position);
            }

            @Override
            public void nowPlayed(int position) throws RemoteException {
                call(TRANSACTION_nowPlayed, position);
            }

            @Override
            public void stop() throws RemoteException {
                call(TRANSACTION_stop, null);
            }
        }
    }
}

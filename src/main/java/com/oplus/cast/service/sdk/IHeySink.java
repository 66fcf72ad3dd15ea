package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.Surface;

/**
 * cast sink Client
 *
 */
public interface IHeySink extends IInterface {
    /**
     * Base class for the service-side object; a subclass supplies the twelve int-returning
     * methods, and this class turns incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements IHeySink {

        /**
         * Interface token checked by enforceInterface in onTransact and returned for
         * INTERFACE_TRANSACTION; the constructor, asInterface and every Proxy method repeat the
         * same literal, so all copies must stay identical or every call fails the token check.
         */
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IHeySink";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, which is 1, so createClient is 1,
         * startClient is 2 and resume is 12; Proxy and onTransact both use these names, and
         * renumbering breaks any peer built against the old numbers.
         */
        public static final int TRANSACTION_createClient = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_startClient = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_stopClient = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_destroySinkClient = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_setSurface = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_sendKeyEvent = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_sendTouchEvent = (IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_sendScrollEvent = (IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_getState = (IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_setDisplay = (IBinder.FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_resume = (IBinder.FIRST_CALL_TRANSACTION + 11);

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process hand back this Stub directly, so asInterface skips marshalling for local
            // callers.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IHeySink");
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder lives in this process
         * and implements IHeySink, and otherwise a new Proxy wrapping the binder; each remote call
         * creates a fresh Proxy, but all of them share the static fallback.
         */
        public static com.oplus.cast.service.sdk.IHeySink asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.oplus.cast.service.sdk.IHeySink");
                return localInterface != null && localInterface instanceof com.oplus.cast.service.sdk.IHeySink ? (com.oplus.cast.service.sdk.IHeySink) localInterface : new Proxy(binder);
            }
        }

        /**
         * Only the first non-null implementation is accepted: once Proxy.sDefaultImpl is set,
         * later calls return false and leave it unchanged, and passing null always returns false.
         */
        public static boolean setDefaultImpl(com.oplus.cast.service.sdk.IHeySink impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the matching Proxy method wrote them, so
         * changing the order on one side without the other makes the service read the wrong
         * values. writeNoException comes before the result because the Proxy calls readException
         * before readInt.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_createClient: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so no arguments are read for a mismatched caller.
                    data.enforceInterface(DESCRIPTOR);
                    // The strong binder is the one Proxy.createClient wrote, which is null when
                    // the caller passed no listener; it is converted to an IHeySinkListener before
                    // reaching the implementation.
                    int result = this.createClient(com.oplus.cast.service.sdk.IHeySinkListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_startClient: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order clientId, host, port, width, height, flag mirrors
                    // Proxy.startClient; host may arrive as null because writeString accepts null.
                    int clientId = data.readInt();
                    String host = data.readString();
                    int port = data.readInt();
                    int width = data.readInt();
                    int height = data.readInt();
                    int flag = data.readInt();
                    int result = this.startClient(clientId, host, port, width, height, flag);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_stopClient: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int result = this.stopClient(clientId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_destroySinkClient: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int result = this.destroySinkClient(clientId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setSurface: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    android.view.Surface surface;
                    // The int before the Surface is a presence marker: 1 means a parcelled Surface
                    // follows, 0 means the caller passed null and nothing follows.
                    if (data.readInt() != 0) {
                        surface = android.view.Surface.CREATOR.createFromParcel(data);
                    } else {
                        surface = null;
                    }

                    int result = this.setSurface(clientId, surface);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_sendKeyEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    KeyEvent event;
                    // Same presence marker as for the Surface: a nonzero int is followed by a
                    // parcelled KeyEvent, and 0 yields a null event.
                    if (data.readInt() != 0) {
                        event = KeyEvent.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }

                    // The flag sits after the optional event, so its position in the parcel
                    // depends on the marker; reading it before the event would mix up the fields.
                    int flag = data.readInt();
                    int result = this.sendKeyEvent(clientId, event, flag);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_sendTouchEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int action = data.readInt();
                    int pointerCount = data.readInt();
                    int width = data.readInt();
                    int height = data.readInt();
                    // The three arrays are length-prefixed and read in id, x, y order; an array
                    // the proxy sent as null comes back as null. pointerCount is a separate int
                    // and is not checked against the array lengths here, so the implementation
                    // sees whatever the caller sent.
                    int[] pointerIds = data.createIntArray();
                    int[] pointerXs = data.createIntArray();
                    int[] pointerYs = data.createIntArray();
                    int flag = data.readInt();
                    int result = this.sendTouchEvent(clientId, action, pointerCount, width, height, pointerIds, pointerXs, pointerYs, flag);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_sendScrollEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // Eight ints in the order clientId, x, y, hScroll, vScroll, width, height,
                    // flag, matching Proxy.sendScrollEvent.
                    int clientId = data.readInt();
                    int x = data.readInt();
                    int y = data.readInt();
                    int hScroll = data.readInt();
                    int vScroll = data.readInt();
                    int width = data.readInt();
                    int height = data.readInt();
                    int flag = data.readInt();
                    int result = this.sendScrollEvent(clientId, x, y, hScroll, vScroll, width, height, flag);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int result = this.getState(clientId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setDisplay: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    // Width is read before height, as Proxy.setDisplay writes them.
                    int width = data.readInt();
                    int height = data.readInt();
                    int result = this.setDisplay(clientId, width, height);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_pause: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int result = this.pause(clientId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_resume: {
                    data.enforceInterface(DESCRIPTOR);
                    int clientId = data.readInt();
                    int result = this.resume(clientId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Answers a descriptor query with the interface name and writes no exception
                // header, unlike the method cases.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Codes outside the twelve above fall through to Binder's own handling, which
                // deals with the framework's built-in transactions.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements com.oplus.cast.service.sdk.IHeySink {

            /**
             * The remote service binder every transaction goes through; asBinder hands it back so
             * the proxy can be passed on as a binder.
             */
            private IBinder mRemote;
            /**
             * Process-wide fallback shared by every Proxy; it is written once by
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static com.oplus.cast.service.sdk.IHeySink sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * create an instance of SinkClient
             * @param listener: the callback interface
             */
            public int createClient(com.oplus.cast.service.sdk.IHeySinkListener listener) throws RemoteException {
                // Both parcels come from the pool and are released in the finally block, including
                // when the method returns early or transact throws RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    IBinder binder;
                    // A null listener is sent as a null binder, so the service receives no
                    // callback object rather than failing.
                    if (listener != null) {
                        binder = listener.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    // readReply is true when transact succeeds, or when it fails and no fallback
                    // is registered; in the second case the reply is still read. Only a false
                    // transact with a fallback present skips the reply and delegates.
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_createClient, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        // Rethrows any exception the service side wrote into the reply; the int
                        // result is read only when the header reports no exception.
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // The fallback gets the original listener object, not the binder written into
                    // the parcel.
                    result = IHeySink.Stub.getDefaultImpl().createClient(listener);
                } finally {
                    // Runs after the return inside try as well, so both parcels are recycled on
                    // every path; reading reply after this point would be invalid.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * start client to sink
             * @param clientId: the client id
             * @param host: ip address
             * @param port: control port
             * @param width: surface width
             * @param height: surface height
             * @param flag: work flag
             */
            public int startClient(int clientId, String host, int port, int width, int height, int flag)
                    throws RemoteException {
                // Writes clientId, host, port, width, height and flag in the order onTransact
                // reads them for TRANSACTION_startClient.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    data.writeString(host);
                    data.writeInt(port);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeInt(flag);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_startClient, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // The fallback receives the same six arguments unchanged.
                    result = IHeySink.Stub.getDefaultImpl().startClient(clientId, host, port, width, height, flag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * stop client to sink
             */
            public int stopClient(int clientId) throws RemoteException {
                // Sends only the client id; the service's int answer is returned unchanged.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_stopClient, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().stopClient(clientId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
            //Destroy the sink client
            public int destroySinkClient(int clientId) throws RemoteException {
                // Same single-id pattern as stopClient, under the destroySinkClient transaction
                // code.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_destroySinkClient, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().destroySinkClient(clientId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Reached only after the fallback call, since the successful transact path returns
                // from inside try.
                return  result;
            }

            /**
             * Set the surface object for the display data.
             */
            public int setSurface(int clientId, Surface surface) throws RemoteException {
                // Same parcel lifecycle as the other proxy methods, with an optional Surface after
                // the id.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    // Writes 1 and then the Surface, or 0 alone for null, matching the marker
                    // check in onTransact.
                    if (surface != null) {
                        data.writeInt(1);
                        surface.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_setSurface, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    // The branches are inverted compared with the other methods, with the fallback
                    // first, but the outcome is the same: the fallback runs only when transact
                    // failed and one is registered.
                    if (!readReply) {
                        result = IHeySink.Stub.getDefaultImpl().setSurface(clientId, surface);
                        return result;
                    }

                    // Reached when transact succeeded, or failed with no fallback; the exception
                    // header is checked before the result is read.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends clientId, an optional KeyEvent behind a presence marker, then flag; a null
             * event is sent as marker 0 with nothing after it.
             */
            public int sendKeyEvent(int clientId, KeyEvent event, int flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    // Marker 1 followed by the parcelled event, matching the read in onTransact;
                    // the flag is written afterward so the service finds it after the optional
                    // event.
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeInt(flag);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_sendKeyEvent, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().sendKeyEvent(clientId, event, flag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * send for source
             */
            public int sendTouchEvent(int clientId, int action, int pointerCount, int width, int height, int[] pointerIds, int[] pointerXs, int[] pointerYs, int flag) throws RemoteException {
                // Sends five ints, three int arrays and a flag in the order onTransact reads them;
                // arrays are written with their length, so they need not match pointerCount for
                // the transaction to succeed.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    data.writeInt(action);
                    data.writeInt(pointerCount);
                    data.writeInt(width);
                    data.writeInt(height);
                    // Null arrays are allowed and arrive at the service as null, so the
                    // implementation must handle that case.
                    data.writeIntArray(pointerIds);
                    data.writeIntArray(pointerXs);
                    data.writeIntArray(pointerYs);
                    data.writeInt(flag);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_sendTouchEvent, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().sendTouchEvent(clientId, action, pointerCount, width, height, pointerIds, pointerXs, pointerYs, flag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Sends eight ints in a fixed order; x, y, hScroll, vScroll, width and height travel
             * as the caller passed them, with no scaling or checks on this side.
             */
            public int sendScrollEvent(int clientId, int x, int y, int hScroll, int vScroll, int width, int height, int flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(hScroll);
                    data.writeInt(vScroll);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeInt(flag);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_sendScrollEvent, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // The fallback receives the same eight values unchanged.
                    result = IHeySink.Stub.getDefaultImpl().sendScrollEvent(clientId, x, y, hScroll, vScroll, width, height, flag);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * return the connection state of the client
             */
            public int getState(int clientId) throws RemoteException {
                // Returns the int the service reports for the client id; the meanings of the
                // values come from the implementation, and Default always answers 0.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_getState, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().getState(clientId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * set video display resolute.
             * @param clientId: clientId
             * @param width: width
             * @param height: height
             */
            public int setDisplay(int clientId, int width, int height) throws RemoteException {
                // Writes width before height; onTransact reads them in that order for
                // TRANSACTION_setDisplay.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    data.writeInt(width);
                    data.writeInt(height);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_setDisplay, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().setDisplay(clientId, width, height);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Single-id call under the pause transaction code; same fallback and recycle handling
             * as stopClient.
             */
            public int pause(int clientId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_pause, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().pause(clientId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Counterpart of pause, using the same single-id pattern with the resume transaction
             * code.
             */
            public int resume(int clientId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.oplus.cast.service.sdk.IHeySink");
                    data.writeInt(clientId);
                    boolean readReply =
                            this.mRemote.transact(IHeySink.Stub.TRANSACTION_resume, data, reply, 0) || IHeySink.Stub.getDefaultImpl() == null;
                    if (readReply) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = IHeySink.Stub.getDefaultImpl().resume(clientId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Returns the wrapped remote binder rather than the proxy, so passing it on refers to
             * the service itself.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same string used as the interface token.
             */
            public String getInterfaceDescriptor() {
                return "com.oplus.cast.service.sdk.IHeySink";
            }
        }

        /**
         * Returns the fallback set by setDefaultImpl, or null if none was registered; every Proxy
         * method checks this after a failed transact.
         */
        public static com.oplus.cast.service.sdk.IHeySink getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: every method returns 0 and asBinder returns null, so it can serve as
     * the fallback passed to setDefaultImpl or as a base to override selectively.
     */
    class Default implements IHeySink {
        public int createClient(IHeySinkListener listener) throws RemoteException {
            return 0;
        }

        public int startClient(int clientId, String host, int port, int width, int height, int flag) throws RemoteException {
            return 0;
        }

        public int stopClient(int clientId) throws RemoteException {
            return 0;
        }

        public int destroySinkClient(int clientId) throws RemoteException {
            return 0;
        }

        public int setSurface(int clientId, Surface surface) throws RemoteException {
            return 0;
        }

        public int sendKeyEvent(int clientId, KeyEvent event, int flag) throws RemoteException {
            return 0;
        }

        public int sendTouchEvent(int clientId, int action, int pointerCount, int width, int height, int[] pointerIds, int[] pointerXs, int[] pointerYs, int flag) throws RemoteException {
            return 0;
        }

        public int sendScrollEvent(int clientId, int x, int y, int hScroll, int vScroll, int width, int height, int flag) throws RemoteException {
            return 0;
        }

        public int getState(int clientId) throws RemoteException {
            return 0;
        }

        public int setDisplay(int clientId, int width, int height) throws RemoteException {
            return 0;
        }

        public int pause(int clientId) throws RemoteException {
            return 0;
        }

        public int resume(int clientId) throws RemoteException {
            return 0;
        }

        /**
         * A null binder means this object cannot be sent across processes; asInterface on it would
         * return null.
         */
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Each method returns the int written by the service implementation, or by the fallback when
     * transact failed and one is registered; RemoteException signals a transport failure.
     */
    public int createClient(IHeySinkListener listener) throws RemoteException;

    public int startClient(int clientId, String host, int port, int width, int height, int flag) throws RemoteException;

    public int stopClient(int clientId) throws RemoteException;

    public int destroySinkClient(int clientId) throws RemoteException;

    /**
     * A null Surface is permitted and crosses the boundary as a zero marker with no payload.
     */
    public int setSurface(int clientId, Surface surface) throws RemoteException;

    /**
     * A null event is permitted and is sent as a zero marker; the flag travels after it.
     */
    public int sendKeyEvent(int clientId, KeyEvent event, int flag) throws RemoteException;

    /**
     * The arrays and pointerCount are sent independently, and nothing on either side of the
     * transport enforces that they agree.
     */
    public int sendTouchEvent(int clientId, int action, int pointerCount, int width, int height, int[] pointerIds, int[] pointerXs, int[] pointerYs, int flag) throws RemoteException;

    public int sendScrollEvent(int clientId, int x, int y, int hScroll, int vScroll, int width, int height, int flag) throws RemoteException;

    public int getState(int clientId) throws RemoteException;

    public int setDisplay(int clientId, int width, int height) throws RemoteException;

    public int pause(int clientId) throws RemoteException;

    public int resume(int clientId) throws RemoteException;
}

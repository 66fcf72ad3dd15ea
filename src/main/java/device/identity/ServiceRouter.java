package device.identity;

import android.util.SparseArray;

// Routes integer ids either straight to the native bridge or to handlers registered on the Java side.
public final class ServiceRouter {

    private static final SparseArray<Handler> handlers = new SparseArray<>();

    public static Object call(int methodId) {
        return NativeBridge.call(methodId, 0, 0L, null, null);
    }

    public static Object callWithLong(int methodId, long param) {
        return NativeBridge.call(methodId, 0, param, null, null);
    }

    public static Object callWithString(int methodId, String name) {
        return NativeBridge.call(methodId, 0, 0L, name, null);
    }

    public static Object callFull(int methodId, int p1, long p2, String p3, Object p4) {
        return NativeBridge.call(methodId, p1, p2, p3, p4);
    }

    public static void register(int methodId, Handler handler) {
        Handler existing = handlers.get(methodId);
        if (existing != null) {
            String msg = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            throw new RuntimeException(String.format(msg, existing.toString()));
        }
        handlers.put(methodId, handler);
    }

    public static Object dispatch(int methodId, int p1, long p2, String p3, Object p4) {
        Handler handler = handlers.get(methodId);
        if (handler == null) {
            String msg = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            throw new RuntimeException(String.format(msg, Integer.valueOf(methodId)));
        }
        try {
            return handler.dispatch(methodId, p1, p2, p3, p4);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public static abstract class Handler {

        public Object handle(int methodId, long p2, String p3, Object p4) throws Throwable {
            return null;
        }

        public Object dispatch(int methodId, int p1, long p2, String p3, Object p4) throws Throwable {
            return handle(p1, p2, p3, p4);
        }
    }
}

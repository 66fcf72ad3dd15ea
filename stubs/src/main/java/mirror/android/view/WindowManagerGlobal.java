// Stands in for the "mirror" reflection library's view of android.view.WindowManagerGlobal (not in
// the first commit, served by no registry): its two static fields, reached by reflection.
package mirror.android.view;

import java.lang.reflect.Field;

public final class WindowManagerGlobal {
    public static final RefStaticObject sWindowManagerService = new RefStaticObject("sWindowManagerService");
    public static final RefStaticObject sWindowSession = new RefStaticObject("sWindowSession");

    private WindowManagerGlobal() {
    }

    /** A static field of android.view.WindowManagerGlobal; set ignores its first argument, as for any static field. */
    public static final class RefStaticObject {
        private final String name;

        RefStaticObject(String name) {
            this.name = name;
        }

        private Field field() throws NoSuchFieldException {
            Field f = android.view.WindowManagerGlobal.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        }

        public Object get() {
            try {
                return field().get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public void set(Object obj, Object value) {
            try {
                field().set(null, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

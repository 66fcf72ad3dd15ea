// Stands in for the "mirror" reflection library's android.view.WindowManagerGlobal mirror (not
// served by any registry): each field reaches the framework class's private static field of the
// same name through reflection.
package mirror.android.view;

import android.view.IWindowManager;
import android.view.IWindowSession;

import java.lang.reflect.Field;

public class WindowManagerGlobal {

    public static final StaticField<IWindowSession> sWindowSession = new StaticField<>("sWindowSession");

    public static final StaticField<IWindowManager> sWindowManagerService = new StaticField<>("sWindowManagerService");

    public static class StaticField<T> {
        private final String name;

        StaticField(String name) {
            this.name = name;
        }

        /** Sets the field; obj is ignored, as the field is static. */
        public void set(Object obj, T value) {
            try {
                Field field = android.view.WindowManagerGlobal.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

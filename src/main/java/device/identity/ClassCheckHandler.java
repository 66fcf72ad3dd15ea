package device.identity;

import java.lang.reflect.Method;

final class ClassCheckHandler extends ServiceRouter.Handler {

    public ClassCheckHandler() {}

    @Override
    public Object handle(int p0, long p1, String p2, Object p3) throws Throwable {
        try {
            Class<?> targetClass = Class.forName((String) NativeBridge.call(16777217, 0, 0L, "",
                    new byte[]{}));
            Method method = targetClass.getDeclaredMethod((String) NativeBridge.call(16777217, 0, 0L, "",
                    new byte[]{}));
            method.setAccessible(true);

            Object instance = targetClass.newInstance();
            boolean result = false;
            if (instance != null) {
                result = (Boolean) method.invoke(instance);
            }

            if (result) {
                return (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            }
            return null;
        } catch (Throwable t) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
            return null;
        }
    }
}

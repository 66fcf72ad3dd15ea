package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker {


    /**
     * Invokes the method with a copy of the array in obj[0]; if a second
     * argument is given, it replaces the last element of that copy.
     */
    public static Object invokeWithArgs(Object o, Method method, Object... obj)
            throws InvocationTargetException, IllegalAccessException {
        if (obj.length <= 0) return null;
        Object[] objects = (Object[]) obj[0];
        if (objects.length <= 0) return null;
        Object[] parameters = new Object[objects.length];
        for (int i = 0; i < objects.length; i++) {
            parameters[i] = objects[i];
        }
        if (obj.length > 1) {
            parameters[objects.length - 1] = obj[1];
        }
        return method.invoke(o, parameters);
    }
}

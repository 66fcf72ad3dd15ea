/*
 * Resolves a service interface to one instance shared across the process. getService first checks
 * a lazily created map keyed by the requested class. On a miss it tries to instantiate an
 * implementation class, named by convention, through its no-argument constructor. If that fails it
 * builds a dynamic proxy whose methods do nothing. Whichever object results is cached, so later
 * calls return it, and writes to and lookups in the map hold the ServiceFetcher class lock.
 */
package service2;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ServiceFetcher implements ServiceProvider{

    private final static String TAG = "ServiceFetcher";

    private static Map<Class<?>, Object> instances;

    private static <T> void cacheInstance(Class<T> cls, T instance) {
        synchronized(ServiceFetcher.class) {
            if(instances == null) {
                instances = new HashMap<Class<?>, Object>();
            }
            instances.put(cls, instance);
        }
    }

    public static <T> T getService(Class<T> cls) {
        Object ret = getCached(cls);
        if(ret != null) {
            return (T)ret;
        }
        // A missing or failing implementation comes back as null here instead of an exception,
        // which sends the caller to the empty proxy.
        ret = createImpl(cls);
        if(ret == null) {
            ret = createEmptyProxy(cls);
        }
        cacheInstance(cls, (T)ret);
        return (T)ret;
    }

    private static <T> T createImpl(Class<T> cls) {
        String clsName = cls.getName();
        String implClassName = implClassName(cls);
        Class<?> ret = null;
        try {
            ret = Class.forName(implClassName);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, format("Service Impl Class Not Found. Class: %s, ImplClass: %s", clsName, implClassName));
        }
        if(ret == null) {
            return null;
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor; any Exception it
            // raises, including one thrown by the constructor itself, is logged and turned into
            // null.
            return (T)ret.newInstance();
        } catch (Exception e) {
            Log.e(TAG, format("Construct Service Impl Error. Class: %s, ImplClass: %s, msg: %s",
                    clsName, implClassName, e.getMessage()));
            return null;
        }
    }

    private static String implClassName(Class<?> cls) {
        String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName();
        String simpleName = cls.getSimpleName() + "Impl";
        String className = (simpleName.startsWith("I")) ? simpleName.substring(1) : simpleName;
        return pkg + "." + className;
    }

    private static <T> T getCached(Class<T> cls) {
        Object ret = null;
        if(instances == null) {
            return null;
        }
        synchronized(ServiceFetcher.class) {
            ret = instances.get(cls);
        }
        // The type check guards the unchecked cast, so an entry that is not an instance of cls
        // counts as a miss.
        if(ret != null && cls.isAssignableFrom(ret.getClass())) {
            return (T)ret;
        }
        return null;
    }

    private static <T> T createEmptyProxy(final Class<T> cls) {
        // Proxy.newProxyInstance requires cls to be an interface visible from its own class
        // loader, otherwise it throws IllegalArgumentException.
        return (T)Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[] {cls},
                (proxy, method, args) -> emptyCall(cls, proxy, method, args));
    }

    private static String format(String fmt, Object... args) {
        return String.format(fmt, args);
    }

    /**
     * Returns null for every method that returns an object and the default value for a primitive
     * return type; hashCode and equals use the proxy's identity.
     */
    private static Object emptyCall(Class cls, Object proxy, Method method, Object[] args) throws Throwable {
        if(method.getDeclaringClass() == Object.class) {
            if("hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
            }
            if("equals".equals(method.getName())) {
                return args != null && args.length == 1 && proxy == args[0];
            }
        }
        Log.e(TAG, format("You Are Call Empty Service Function!! Service: %s", cls.getName()));
        // Every other call, toString included, is logged and answered by defaultValue, so toString
        // on the proxy returns null.
        return defaultValue(method.getReturnType());
    }

    private static Object defaultValue(Class<?> type) {
        if(type == boolean.class) return false;
        if(type == char.class) return '\0';
        if(type == byte.class) return (byte)0;
        if(type == short.class) return (short)0;
        if(type == int.class) return 0;
        if(type == long.class) return 0L;
        if(type == float.class) return 0f;
        if(type == double.class) return 0d;
        return null;
    }

}

package com.platform.usercenter.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The old JS bridge's native methods: the classes given by {@link #clazz} are read by
 * {@link #inject} for their {@link JSBridgeInterface} methods of the bridge's form, kept by name
 * (a later class's method replaces an earlier one of the same name); an instance method is called
 * on one instance of its class, made at injection.
 */
public final class NativeMethodInjectHelper {

    private static final NativeMethodInjectHelper INSTANCE = new NativeMethodInjectHelper();

    private final List<Class<?>> classes = new CopyOnWriteArrayList<>();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    private final Map<Method, Object> targets = new ConcurrentHashMap<>();

    private NativeMethodInjectHelper() {
    }

    public static NativeMethodInjectHelper getInstance() {
        return INSTANCE;
    }

    public NativeMethodInjectHelper clazz(Class<?> clazz) {
        if (clazz != null && !classes.contains(clazz)) {
            classes.add(clazz);
        }
        return this;
    }

    public void inject() {
        for (Class<?> clazz : classes) {
            Object instance = null;
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(JSBridgeInterface.class)
                        && isBridgeForm(method.getParameterTypes())) {
                    if (!Modifier.isStatic(method.getModifiers())) {
                        if (instance == null) {
                            instance = newInstance(clazz);
                        }
                        Object target = instance;
                        if (target == null) {
                            continue;
                        }
                        targets.put(method, target);
                    }
                    method.setAccessible(true);
                    methods.put(method.getName(), method);
                }
            }
        }
        classes.clear();
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The object an injected method is called on: null for a static one. */
    public Object targetOf(Method method) {
        return targets.get(method);
    }

    /** The injected method of that name, or null. */
    public Method findMethod(String name) {
        return name == null ? null : methods.get(name);
    }

    private static boolean isBridgeForm(Class<?>[] types) {
        return types.length == 4
                && types[0].isAssignableFrom(WebView.class)
                && types[1] == JSONObject.class
                && types[2] == JsCallback.class
                && types[3] == Handler.class;
    }
}

package reflect.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 方法处理器
 * 作用：封装桥接方法信息，缓存并快速查找目标方法
 */
public class BridgeMethodHandler {
    /**
     * Maps logical method names to MethodSignature entries and resolves them by reflection against
     * className. Resolved methods are cached per logical name.
     */
    private String name;  // 方法名称
    private String className;  // 目标类名
    private Map<String, MethodSignature> handlers;  // 方法签名映射表
    private boolean enabled;  // 是否启用
    /**
     * This cache is a plain HashMap with no synchronization.
     */
    private Map<String, Method> methodCache = new HashMap<>();  // 方法缓存

    public BridgeMethodHandler(String name, String className, Map<String, MethodSignature> handlers, boolean enabled) {
        this.name = name;
        this.className = className;
        this.handlers = handlers;
        this.enabled = enabled;
    }

    // 加载参数类型数组
    private Class<?>[] loadParameterTypes(String[] typeNames) throws ClassNotFoundException {
        // Null or empty type names give null, which getDeclaredMethod treats as a method with no
        // parameters.
        if (typeNames == null || typeNames.length == 0) {
            return null;
        }
        Class<?>[] result = new Class[typeNames.length];
        for (int i = 0; i < typeNames.length; i++) {
            // Each name must be a fully qualified name that Class.forName can load. Primitive
            // names such as "int" fail with ClassNotFoundException.
            result[i] = Class.forName(typeNames[i]);
        }
        return result;
    }

    // 检查是否包含指定方法的处理器
    public boolean hasHandler(String methodName) {
        // Returns false when the handler map is null.
        return handlers != null && handlers.containsKey(methodName);
    }

    // 查找目标方法（带缓存优化）
    public Method findMethod(String methodName) {
        // Only successful lookups are cached. A failing name is resolved again on every call.
        Method cached = methodCache.get(methodName);
        if (cached != null) {
            return cached;
        }

        // An unknown methodName gives a null signature. The NullPointerException that follows is
        // caught below and turns into a null result.
        MethodSignature signature = handlers.get(methodName);
        try {
            Class<?> targetClass = Class.forName(className);
            Class<?>[] paramTypes = loadParameterTypes(signature.getParameterTypes());
            // getDeclaredMethod finds only methods declared on this class itself, not inherited
            // ones, and does not make them accessible.
            Method method = targetClass.getDeclaredMethod(signature.getName(), paramTypes);
            methodCache.put(methodName, method);
            return method;
        } catch (Exception e) {
            // Every failure, including a missing class, a missing method or a null signature,
            // becomes null.
            return null;
        }
    }

    // ==================== Getter 方法 ====================

    public String getClassName() {
        return className;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

package reflect.bridge;

/**
 * 方法签名类
 * 作用：表示方法的签名信息，包括方法名称和参数类型
 */
public class MethodSignature {
    /**
     * Describes a declared method by its name and the fully qualified names of its parameter
     * types.
     */
    private String name;  // 方法名称
    private String[] parameterTypes;  // 参数类型（全限定类名数组）

    /**
     * The array is stored as given, so later changes by the caller are visible here.
     */
    public MethodSignature(String name, String[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    public String getName() {
        return name;
    }

    public String[] getParameterTypes() {
        return parameterTypes;
    }
}

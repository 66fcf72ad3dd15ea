/*
 * Maps an action string to a new Operation: "mk", "gc" and "mk_op" pick specific types, and any
 * other value, null included, yields DefaultOperation.
 */
package app.install;

public class OperationFactory {
    /**
     * 生成对应的操作实例
     *
     * @param action 操作
     */
    public static Operation create(String action) {
        if ("mk".equals(action)) {
            return new MkOperation();
        } else if ("gc".equals(action)) {
            return new GcRouter();
        } else if ("mk_op".equals(action)) {
            return new MkOpOperation();
        } else {
            return new DefaultOperation();
        }
    }

}

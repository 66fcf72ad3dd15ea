package app.bridge2;

/**
 * JavaScript 桥接接口，用于在 WebView 与原生 Java 层之间建立通信。
 *
 * @param <T> 实现桥接逻辑的具体类型（通常为当前类本身）
 */
public interface JsBridge<T> {

    /**
     * 获取当前桥接实例本身
     *
     * @return 当前实例对象
     */
    T getSelf();

    /**
     * 获取 JavaScript 调用该桥接时使用的名称
     *
     * @return JS 中暴露的接口名称
     */
    String getJsName();

    /**
     * 释放桥接资源
     */
    void onDestroy();

}

package com.cyvenor.drm.jni;

/**
 * Drm引擎调用，Jni函数声明
 *
 */
public class LightPlayNative {

    /***
     * 返回[LightPlayDrm]版本号
     *
     * @return 版本号字符串
     */
    public static native String getVersion();

    /***
     * 返回[LightPlayDrm]版本时间
     *
     * @return 版本时间字符串
     */
    public static native String getVersionTime();

    /**
     * 初始化DRM引擎
     *
     * @return 引擎初始化结果
     */
    public static native int initialize();

    /**
     * 终止DRM功能
     */
    public static native void terminate();

    /***
     * 查询是否已完成认证
     *
     * @return true:已认证，false:未认证
     */
    public static native boolean isProvisioned();

    /**
     * 获取认证请求
     *
     * @return 请求认证的参数
     */
    public static native byte[] getProvisionRequest();

    /**
     * 给引擎传入认证应答，返回认证结果
     *
     * @param response 认证应答的参数
     * @return 错误代码
     */
    public static native int provideProvisionResponse(byte[] response);

    /**
     * 打开会话
     *
     * @return 会话标识符,用于标识会话，失败则为0
     */
    public static native long openSession();

    /**
     * 关闭会话
     *
     * @param sessionId 会话标识符
     */
    public static native void closeSession(long sessionId);

    /**
     * 使用会话，获取证书请求
     *
     * @param sessionId 会话标识符
     * @return 请求证书的参数
     */
    public static native byte[] getLicenseRequest(long sessionId);

    /**
     * 使用会话，给引擎传入证书应答
     *
     * @param sessionId 会话标识符
     * @param response  证书应答的输出
     * @return 错误代码
     */
    public static native int provideLicenseResponse(long sessionId, byte[] response);

    /**
     * JNI系统自检函数
     */
    public static native String testJNI();
}

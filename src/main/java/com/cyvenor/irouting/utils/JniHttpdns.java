package com.cyvenor.irouting.utils;

/**
 * Process-wide singleton; the native library is loaded once, when the first instance is built.
 */
public class JniHttpdns {
    private static JniHttpdns instance = null;
    private static LibLoader loader = new LibLoader();
    private static String libDir = "";

    private JniHttpdns() {
        // Logs the external cache directory when one is available, else the external storage root,
        // else an empty string.
        LogUtil2.log("[httpdns-v1.0.7]", "cache_path : " + (StorageUtils.getExternalCachePath().isEmpty() ? StorageUtils.getStoragePath() : StorageUtils.getExternalCachePath()));
        LogUtil2.log("[httpdns-v1.0.7]", "JNI Address : " + this.toString());
        // Loads from libDir only if the system load fails; libDir is empty here, so that fallback
        // finds no directory. The load result is ignored, so a failed load surfaces later as an
        // UnsatisfiedLinkError on the first native call.
        LibLoader.loadLibrary(libDir); // 加载jni库
    }

    /**
     * Synchronized, so concurrent first calls build only one instance and load the library only
     * once.
     */
    public static synchronized JniHttpdns getInstance() {
        if (null == instance)
            instance = new JniHttpdns();
        return instance;
    }

    /**
     * 初始化httpdns
     */
    public native void init(String httpdnsDepatcher);

    /**
     * 获取服务器ip到内部缓冲区
     */
    public native int schedule();

    /**
     * 添加域名
     *
     * @param domain 域名
     */
    public native void add_domain(String domain);

    /**
     * 获取指定域名的httpdns解析结果。
     *
     * @param domain 域名
     */
    public native byte[] get_ipdata(String domain);

    public native void push_ipdata(String domain, String ip);

    public native void push_gradedata(String domain, String data);

    /**
     * 清空ip服务器列表
     */
    public native void clear_ipdata();

    /**
     * 清空评分列表
     */
    public native void clear_gradedata();

    /**
     * 得到指定域名的解析结果(传统请求方式)。
     *
     * @param domain  域名
     * @param bizName 业务名
     * @param token   token
     * @return 返回数据
     */
    public native byte[] http_query_ips(String domain, String bizName, String token);

    /**
     * 获取指定域名的最佳httpdns解析结果(传统请求方式)。
     *
     * @param domain  域名
     * @param bizName 业务名
     * @param token   token
     * @return 返回数据
     */
    public native byte[] http_query_bestip(String domain, String bizName, String token);

    /**
     * 获取指定域名的TTL数据。
     *
     * @param domain  域名
     * @param bizName 业务名
     * @param token   token
     * @return 返回数据
     */
    public native int http_query_ttl(String domain, String bizName, String token);

    /**
     * 上传评分数据。
     *
     * @param domain  域名
     * @param md5data md5data
     * @param data    data
     * @return 返回数据
     */
    public native int http_upload_score(String domain, String md5data, String data, String debug);
}

package envconfig;

/**
 * Receives environment URLs from ServerUrls and decides whether an https choice may be kept.
 */
public interface UrlCallback {
    /**
     * 通知当前环境的 https 地址。
     * @param url 切换到的环境地址
     */
    void onUrlSelected(String url);

    /**
     * 选择的地址是否可用，返回false，将会使用 http 地址。
     * @param url 切换到的环境地址
     */
    boolean isUrlAllowed(String url);
}

/*
 * Holds the settings given to DownloadApi.init and forwarded with every request: the key and
 * secret, a base package, apk cleanup, the download count limit, the save directory, isolated
 * download and the authToken flag. All setters return the same object so calls can be chained.
 */
package app.download;

/**
 * 下载配置信息
 */
public class DownloadConfig {

    // 下载成功后，安装完成是否自动删除apk包。默认自动删除
    private boolean autoDelApk = true;
    // 默认为2
    private int maxCount = 2;
    // 下载安装目录，默认为null
    private String saveDir = null;
    // 客户端是否独立下载，默认为true
    private boolean isolatedDownload = true;
    /**
     * DownloadApi.resolveConfig can turn this back to false after the caller set it, when the
     * installed store is older than 86100.
     */
    private boolean authToken = false;

    /**
     * DownloadQueryHandler refuses to query when this or the secret is null or empty.
     */
    private String key;

    private String secret;

    private String basePkg;

    public DownloadConfig setAutoDelApk(boolean autoDelApk) {
        this.autoDelApk = autoDelApk;
        return this;
    }

    public DownloadConfig setKey(String key) {
        this.key = key;
        return this;
    }

    public DownloadConfig setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public DownloadConfig setBasePkg(String basePkg) {
        this.basePkg = basePkg;
        return this;
    }

    public DownloadConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public DownloadConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloadConfig setIsolatedDownload(boolean isolatedDownload) {
        this.isolatedDownload = isolatedDownload;
        return this;
    }

    /**
     * 是否传递authToken，需要oaps版本大于等于86100
     */
    public DownloadConfig setAuthToken(boolean authToken) {
        this.authToken = authToken;
        return this;
    }


    public boolean isAutoDelApk() {
        return autoDelApk;
    }

    public String getBasePkg() {
        return basePkg;
    }

    public String getSecret() {
        return secret;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public boolean isIsolatedDownload() {
        return isolatedDownload;
    }

    /**
     * Returns the limit as text; the default of 2 becomes "2".
     */
    public String getMaxCount() {
        return String.valueOf(maxCount);
    }

    public String getKey() {
        return key;
    }

    public boolean isAuthToken() {
        return authToken;
    }

    @Override
    public String toString() {
        // Renders every field, including key and secret, and DownloadApi.init builds this text
        // when debug mode is on.
        return "DownloadConfig{" +
                "key='" + key + '\'' +
                ", secret='" + secret + '\'' +
                ", basePkg='" + basePkg + '\'' +
                ", autoDelApk=" + autoDelApk +
                ", maxCount=" + maxCount +
                ", saveDir='" + saveDir + '\'' +
                ", isolatedDownload=" + isolatedDownload +
                ", isAuthToken=" + authToken +
                '}';
    }
}

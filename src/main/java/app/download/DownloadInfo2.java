/*
 * Carries one package's download state: status, percent done, total length, speed, an error code
 * and a client trace id. The static constants give the error codes, which run from -10001 to
 * -10009. Equality compares the rendered toString text, so two objects with identical field values
 * are equal.
 */
package app.download;

/**
 * 下载消息体。
 */
public class DownloadInfo2 {

    /**
     * The error codes are consecutive negative numbers from -10001 (illegal argument) to -10009
     * (unknown).
     */
    public static final int ERROR_ILLEGAL_ARGUMENT = -10001;
    public static final int ERROR_NO_SERVICE = -10002;
    public static final int ERROR_TIMEOUT = -10003;
    public static final int ERROR_NETWORK = -10004;
    public static final int ERROR_NO_SPACE = -10005;
    public static final int ERROR_FILE_IO = -10006;
    public static final int ERROR_PERMISSION = -10007;
    public static final int ERROR_SERVER = -10008;
    public static final int ERROR_UNKNOWN = -10009;

    private String pkgName;
    private int status;
    private float percent;
    private long totalLength;
    private long speed;
    private int errorCode;
    private String clientTraceId;

    /**
     * With this constructor, pkgName and clientTraceId stay null and every number stays zero until
     * the setters run.
     */
    public DownloadInfo2() {
    }

    /**
     * 构造方法
     */
    public DownloadInfo2(String packageName, int status, float percent, long totalLength, long speed,
            int errorCode) {
        // The six-argument form sets the trace id to an empty string, not null, so the rendered
        // text shows ''.
        this(packageName, status, percent, totalLength, speed, errorCode, "");
    }

    public DownloadInfo2(String packageName, int status, float percent, long totalLength, long speed,
            int errorCode, String clientTraceId) {
        this.pkgName = packageName;
        this.status = status;
        this.percent = percent;
        this.totalLength = totalLength;
        this.speed = speed;
        this.errorCode = errorCode;
        this.clientTraceId = clientTraceId;

    }

    public String getClientTraceId() {
        return clientTraceId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public float getPercent() {
        return percent;
    }

    public String getPkgName() {
        return pkgName;
    }

    public long getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * Compares the toString output of both objects, so it can return true even for an object of
     * another class whose text matches exactly. A float percent of 50.0 and one of 50.00001 render
     * differently and are therefore not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return this.toString().equals(obj.toString());
    }

    public void setClientTraceId(String clientTraceId) {
        this.clientTraceId = clientTraceId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    @Override
    public String toString() {
        // This format is what equals compares, so adding or reordering fields here changes which
        // objects count as equal.
        return "DownloadInfo{" +
                "pkgName='" + pkgName + '\'' +
                ", status=" + status +
                ", percent=" + percent +
                ", totalLength=" + totalLength +
                ", speed=" + speed +
                ", errorCode=" + errorCode +
                ", clientTraceId='" + clientTraceId + '\'' +
                '}';
    }
}

package params;

import java.util.Map;

import app.base.WeakParamMap;
import app.install.ParamKeys;

/**
 * One row of the market's download answer, read from its map: package, status, percent, total
 * length, speed, error code and the client's trace id.
 */
public class DownloadInfoParams extends WeakParamMap {
    public static final String KEY_PKG_NAME = "pkg";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PERCENT = "percent";
    public static final String KEY_TOTAL_LENGTH = "totalLength";
    public static final String KEY_SPEED = "speed";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_CLIENT_TRACE_ID = ParamKeys.KEY_CLIENT_TRACE_ID;

    public DownloadInfoParams(Map<String, Object> map) {
        super(map);
    }

    public static DownloadInfoParams from(Map<String, Object> map) {
        return new DownloadInfoParams(map);
    }

    public String getPkgName() {
        return getStringOr(KEY_PKG_NAME, "");
    }

    /** The DownloadStatus index; -1 (uninitialized) when absent. */
    public int getStatus() {
        return getIntOr(KEY_STATUS, -1);
    }

    public float getPercent() {
        return getFloatOr(KEY_PERCENT, 0f);
    }

    public long getTotalLength() {
        return getLongOr(KEY_TOTAL_LENGTH, 0L);
    }

    public long getSpeed() {
        return getLongOr(KEY_SPEED, 0L);
    }

    public int getErrorCode() {
        return getIntOr(KEY_ERROR_CODE, 0);
    }

    public String getClientTraceId() {
        return getStringOr(KEY_CLIENT_TRACE_ID, "");
    }
}

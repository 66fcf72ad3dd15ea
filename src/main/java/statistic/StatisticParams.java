package statistic;

import java.util.Map;

/**
 * 埋点公共参数（IStatisticService.getEventTracker() 返回的一侧）
 */
public interface StatisticParams {

    /**
     * 取出待上报的错误码（读一次即清空）
     */
    String getErrorCode();

    void setErrorCode(String errorCode);

    /**
     * 记下一个待上报的错误码（由 getErrorCode 取出）
     */
    default void reportErrorCode(String errorCode) {
        setErrorCode(errorCode);
    }

    /**
     * 自动填充埋点公共参数
     */
    Map<String, String> buildParams(Map<String, String> result);

    /**
     * Same as {@link #buildParams(Map)}: some callers use this name.
     */
    default Map<String, String> buildEventParams(Map<String, String> result) {
        return buildParams(result);
    }

    String getSourceKey();

    void setSourceKey(String sourceKey);

    boolean isReportEnabled();

    void setReportEnabled(boolean reportEnabled);

    String getOpenFrom();

    void setOpenFrom(String openFrom);

    /**
     * 记下本次打开来源（深链的 openFrom 参数，由 getOpenFrom 取出）
     */
    default void reportOpenFrom(String openFrom) {
        setOpenFrom(openFrom);
    }

    String getOpenFromId();

    void setOpenFromId(String openFromId);
}

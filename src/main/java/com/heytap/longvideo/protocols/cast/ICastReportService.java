package com.heytap.longvideo.protocols.cast;

/**
 * Statistics of one cast page: search, device, cast url and play events.
 */
public interface ICastReportService {

    /** videoDetailBean is a VideoDetailBean. */
    void setPlayCommonData(Object videoDetailBean, String definition, String relatedVideoId);

    void setHasNfc(boolean hasNfc);

    void setSourcePageInfoEntity(Object sourcePageInfoEntity);

    void setStartCastInfo(int startLegibility, String startCastReason, long playRate, long startCastPositionSec);

    void setStartCastReason(String startCastReason);

    void reportStartSearchService();

    void reportSearchEmpty(String errorCode, String errorMessage);

    void reportSearchDevice(String deviceUid, String deviceName, String deviceIP, String cpType, long costTime);

    void reportGetCastUrlResult(int endLegibility, String castUrlResult, String errorMessage);

    void reportStartCastSuccess(String deviceUid, String deviceName, String deviceIP, long costTime,
                                String selectType, String castUri, long connectTime, boolean isAutoConnect);

    void reportStartPlay(int protocolType);

    void reportStopPlay();

    void updateStartPlayTime();
}

package statistic;

import java.util.Map;

/**
 * 播放相关的公共埋点参数（IStatisticService.getStatisticConfig() 返回的一侧）
 */
public interface PlayStatisticParams {

    /**
     * 组织一次播放埋点的公共参数
     */
    Map<String, String> buildPlayParams();

    /**
     * The common parameters as the statistic reporters read them: those of {@link #buildPlayParams()}
     */
    default Map<String, String> getCommonParams() {
        return buildPlayParams();
    }

    /**
     * 更新附加的播放参数；skipWindowParams 为 true 时不带窗口状态
     */
    void updatePlayParams(Map<String, String> extraParams, boolean skipWindowParams);

    void setSkipSwitch(int skipSwitch);

    void setPlayType(String playType);

    void setWindowStatus(int windowStatus);

    /**
     * 底部页签事件的视频参数（videoID、name、classID、videoType、source、payType、supply），
     * 未设置时为 null
     */
    Map<String, String> getBottomTabEventKeyValue();

    void setBottomTabEventKeyValue(Map<String, String> keyValue);
}

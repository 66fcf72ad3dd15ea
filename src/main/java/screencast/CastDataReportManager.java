/*
 * Builds and sends screen-cast analytics events: device search, search results, cast-link
 * retrieval, cast success, and play start and stop. fillPlayCommonData turns a video detail into a
 * base parameter map and a DefaultPlayStat. Each report method copies that map, adds event fields
 * read from the static CastState, and sends it through reportEvent with the page info stored by
 * setSourcePageInfoEntity. The setters must therefore run before the reports. Play reporting pairs
 * start and stop through a timestamp in CastState, so reportStartPlay first closes any open
 * session. Cast type and mode strings depend on the protocolType recorded by the latest
 * reportStartPlay.
 */
package screencast;

import longvideo.util.ContentTypeResolver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.utils.PreferenceHelper;
import com.heytap.longvideo.protocols.cast.ICastReportService;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.stat.DefaultPlayStat;
import com.heytap.yoli.component.utils.ChannelCodeMapper;

import app.AppContextHolder;
import logging.AppLog;
import app.service.ServiceRouter;
import app.stat.StatisticsPageTracker;
import com.heytap.yoli.component.utils.ListUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CastDataReportManager implements ICastReportService {
    private static final String TAG = "CastDataReportManager";
    /**
     * Page info attached to every event; stays null until setSourcePageInfoEntity runs.
     */
    private SourcePageInfoEntity pageInfo;
    // 投屏协议类型，1 为 DLNA
    private int protocolType = 0;
    /**
     * Play statistic built by fillPlayCommonData and reused by reportStartPlay and reportStopPlay;
     * both skip reporting while it is null.
     */
    private DefaultPlayStat detailStatistic;
    /**
     * Base event fields from the last non-null detail; report methods copy it into a new map so
     * their additions never reach this map.
     */
    private Map<String, String> commonParams = new HashMap<>();

    // 投屏页面来源
    private final int screenCastPage;

    /**
     * screenCastPage picks the page id in setSourcePageInfoEntity: 1 and 0 give fixed ids, any
     * other value takes the last tracked page id.
     */
    public CastDataReportManager(int screenCastPage) {
        this.screenCastPage = screenCastPage;
    }

    /**
     * Reads the detail's metadata and the first video's metadata and media file, then replaces
     * both commonParams and detailStatistic; relatedVideoId is only logged.
     */
    private void fillPlayCommonData(VideoDetailBean detailBean, String relatedVideoId) {
        AppLog.debug(TAG, "setPlayCommonData  relatedVideoID:" + relatedVideoId);

        // A null detail leaves the previous commonParams and detailStatistic in place, so later
        // events still carry the earlier video's fields.
        if (detailBean == null) {
            AppLog.warn(TAG, "setPlayCommonData with null parameter");
            return;
        }

        VideoDetailBean.MetadataBean metaData = detailBean.getMetadata();
        Map<String, String> params = new HashMap<>();
        // Only the first video entry is used; an empty or null list leaves both video metadata and
        // media file null, so the defaults below are kept.
        VideoDetailBean.VideosBean.MetadataBeanX videoMetaData =
                ListUtils.isEmpty(detailBean.getVideos()) ?
                        null :
                        detailBean.getVideos().get(0).getMetadata();
        VideoDetailBean.VideosBean.MediaFileBean mediaFileBean =
                ListUtils.isEmpty(detailBean.getVideos()) ?
                        null :
                        detailBean.getVideos().get(0).getMediaFile();
        String source = "";
        String title = "";
        String eid = "";
        // Source, title, docID and videoType are filled only when both metadata objects exist;
        // otherwise they stay empty strings and videoType is absent.
        if (metaData != null && videoMetaData != null) {
            source = videoMetaData.getSource();
            title = videoMetaData.getTitle();
            params.put("videoType", "0");
            // For example, featureType 2 uses the first video's vid as docID, while featureType 0
            // uses parentSid.
            if (metaData.getFeatureType() >= 1) {
                eid = videoMetaData.getVid();
            } else {
                // featureType 小于 1 时使用 parentSid 作为 docID
                eid = metaData.getParentSid();
            }
        }

        String sid = "";
        String sidTitle = "";
        String TVSID = "10";
        // Without metadata, sid and sidName stay empty and clipFrom keeps its default string.
        if (metaData != null) {
            sid = metaData.getSid();
            sidTitle = metaData.getParentTitle();
            TVSID = ChannelCodeMapper.mapCode(metaData.getFeatureType());
        }
        // Media duration is in seconds and is stored in milliseconds, so 90 becomes 90000; -1
        // marks a missing media file.
        long durationMilliSecond = mediaFileBean == null ? -1L : 1000L * mediaFileBean.getDuration();
        // classID may be null; HashMap accepts null values, so the key is still present.
        String classID = videoMetaData == null ? null : videoMetaData.getContentType();

        DefaultPlayStat statisticsDetailPlay = new DefaultPlayStat();
        params.put("sid", sid);
        params.put("sidName", sidTitle);
        params.put("contentProvider", source);
        params.put("docID", eid);
        params.put("title", title);
        params.put("clipFrom", TVSID);
        params.put("totalTime", durationMilliSecond + "");
        params.put("classID", classID);

        // The map is assigned before the statistic is built, so commonParams is updated even if
        // building the statistic throws.
        this.commonParams = params;
        // Play info uses the local player's duration, maps the skip head-and-tail preference
        // (default true) to "0" when on and "1" when off, and sends "1" for local playback.
        statisticsDetailPlay.putContentInfo(
                        null,
                        null,
                        "longVideo",
                        null,
                        null,
                        sid,
                        sidTitle,
                        eid,
                        title,
                        TVSID,
                        null,
                        classID,
                        durationMilliSecond,
                        source)
                .setPlayInfo(
                        null,
                        "detail_portrait",
                        PlayControlPanel.getInstance().getPlayer().getDuration(),
                        null,
                        PreferenceHelper.getInstance().getBoolean(
                                "skip_video_head_and_tail", true) ?
                                "0" :
                                "1", ContentTypeResolver.INSTANCE.resolve(metaData != null && metaData.getVipType() == 1, detailBean.getSourceType()), null, (detailBean.localPlay() ? "1" : "0"), null);

        detailStatistic = statisticsDetailPlay;
    }

    /**
     * Returns the played share as a percentage with two decimals in the default locale, capped at
     * 100; for example, 30 over a start position of 60 gives 0.5 × 100 = "50.00".
     */
    private String formatPlayRate(float playRateSecond) {
        float rate = Math.min(playRateSecond / CastState.getStartCastPositionSec(), 1f) * 100;
        String format = String.format(Locale.getDefault(), "%.2f", rate);
        AppLog.debug(TAG, "getFormatPlayRate " + format);
        return format;
    }

    /**
     * Maps the stored start reason to the cast-link event's start type. Re-cast and dialog re-cast
     * both give 3, touch casting gives 4, and unknown reasons, including the initial "noCast",
     * give 0.
     */
    private int getStartCastType() {
        String startCastReason = CastState.getStartCastReason();
        AppLog.debug(TAG, "getGetCastUrlStartCastType startCastReason:" + startCastReason);
        // 点击投屏
        int startCastType = 0;
        if ("Detail.CastButton".equals(startCastReason)) {
            startCastType = 0;
        } else if ("Detail.SwitchEpisode".equals(startCastReason) ||
                "Control.SwitchEpisode".equals(startCastReason) ||
                "Detail.AutoPlayNext".equals(startCastReason) ||
                "Control.AutoPlayNext".equals(startCastReason)) {
            // 切换选集、自动续播
            startCastType = 1;
        } else if ("Detail.ChangeResolution".equals(startCastReason) ||
                "Control.ChangeResolution".equals(startCastReason)) {
            // 切换清晰度
            startCastType = 2;
        } else if ("Detail.ReCast".equals(startCastReason) ||
                "Control.ReCast".equals(startCastReason) ||
                "Detail.DialogReCast".equals(startCastReason) ||
                "Control.DialogReCast".equals(startCastReason)) {
            // 断开重投
            startCastType = 3;
        } else if ("Detail.EvlaVelType".equals(startCastReason)) {
            // onet碰一碰
            startCastType = 4;
        } else if ("Detail.switchDevice".equals(startCastReason) ||
                "Control.SwitchDevice".equals(startCastReason)) {
            // 改投其他设备
            startCastType = 5;
        } else if ("Cast.Background".equals(startCastReason)) {
            // 退入后台没退出投屏再进，需要自动连接
            startCastType = 6;
        }
        return startCastType;
    }

    /**
     * Only touch, episode switch, auto-next and resolution change have their own strings. Every
     * other reason, including the cast button, re-cast and device switch, depends on isAutoConnect
     * alone.
     */
    private String getCastReason(boolean isAutoConnect) {
        String startCastReason = CastState.getStartCastReason();
        String castReason = "";

        if ("Detail.EvlaVelType".equals(startCastReason)) {
            // onet碰一碰
            castReason = "scanNFC";
        } else if ("Detail.SwitchEpisode".equals(startCastReason) ||
                "Control.SwitchEpisode".equals(startCastReason)) {
            // 切换选集
            castReason = "changeEpisode";
        } else if ("Detail.AutoPlayNext".equals(startCastReason) ||
                "Control.AutoPlayNext".equals(startCastReason)) {
            // 自动续播
            castReason = "autoNext";
        } else if ("Detail.ChangeResolution".equals(startCastReason) ||
                "Control.ChangeResolution".equals(startCastReason)) {
            // 切换清晰度
            castReason = "changeLegibility";
        } else {
            // 点击投屏
            if (isAutoConnect) {
                castReason = "autoConnect";
            } else {
                castReason = "chooseDevice";
            }
        }
        return castReason;
    }

    /**
     * Search reason for the cast-success event. Unlike getStartCastType, dialog re-cast gets 4
     * here and touch casting gets 0.
     */
    private int getStartCastResultSearchReason() {
        String startCastReason = CastState.getStartCastReason();
        AppLog.debug(TAG, "getStartCastResultSearchReason startCastReason:" + startCastReason);
        // 点击投屏
        int castResultSearchReason = 0;
        if ("Detail.CastButton".equals(startCastReason) ||
                "Detail.EvlaVelType".equals(startCastReason)) {
            castResultSearchReason = 0;
        } else if ("Detail.SwitchEpisode".equals(startCastReason) ||
                "Control.SwitchEpisode".equals(startCastReason) ||
                "Detail.AutoPlayNext".equals(startCastReason) ||
                "Control.AutoPlayNext".equals(startCastReason)) {
            // 切换选集、自动续播
            castResultSearchReason = 1;
        } else if ("Detail.ChangeResolution".equals(startCastReason) ||
                "Control.ChangeResolution".equals(startCastReason)) {
            // 切换清晰度
            castResultSearchReason = 2;
        } else if ("Detail.ReCast".equals(startCastReason) ||
                "Control.ReCast".equals(startCastReason)) {
            // 断开重投
            castResultSearchReason = 3;
        } else if ("Detail.DialogReCast".equals(startCastReason) ||
                "Control.DialogReCast".equals(startCastReason)) {
            // 设备掉线弹窗重投
            castResultSearchReason = 4;
        } else if ("Detail.switchDevice".equals(startCastReason) ||
                "Control.SwitchDevice".equals(startCastReason)) {
            // 改投设备
            castResultSearchReason = 5;
        } else if ("Cast.Background".equals(startCastReason)) {
            // 退入后台没退出投屏再进，需要自动连接
            castResultSearchReason = 6;
        }
        return castResultSearchReason;
    }

    /**
     * The result depends on the cast service's current type and on protocolType. Before
     * reportStartPlay has run, protocolType is still 0 or holds the value from an earlier session.
     */
    private String getCastType() {
        // 投屏类型 1：LELINK投屏，其他：NFC投屏
        ICastService castService = ServiceRouter.getService(ICastService.class);
        String castType;
        if (castService.getCurrentScreenCastType() == 1) {
            if (protocolType == 1) {
                castType = "DLNA";
            } else {
                castType = "LeLink";
            }
        } else {
            castType = "NFC";
        }
        return castType;
    }

    /**
     * Search reason for the search events: dialog re-cast gives 4, and touch casting falls through
     * to 0 like any unlisted reason.
     */
    private int getSearchReason() {
        String startCastReason = CastState.getStartCastReason();
        int castResultSearchReason = 0;
        // 点击投屏
        if ("Detail.CastButton".equals(startCastReason)) {
            castResultSearchReason = 0;
        } else if ("Detail.SwitchEpisode".equals(startCastReason) ||
                "Control.SwitchEpisode".equals(startCastReason) ||
                "Detail.AutoPlayNext".equals(startCastReason) ||
                "Control.AutoPlayNext".equals(startCastReason)) {
            // 切换选集、自动续播
            castResultSearchReason = 1;
        } else if ("Detail.ChangeResolution".equals(startCastReason) ||
                "Control.ChangeResolution".equals(startCastReason)) {
            // 切换清晰度
            castResultSearchReason = 2;
        } else if ("Detail.ReCast".equals(startCastReason) ||
                "Control.ReCast".equals(startCastReason)) {
            // 断开重投
            castResultSearchReason = 3;
        } else if ("Detail.DialogReCast".equals(startCastReason) ||
                "Control.DialogReCast".equals(startCastReason)) {
            // 设备掉线弹窗重投
            castResultSearchReason = 4;
        } else if ("Detail.switchDevice".equals(startCastReason) ||
                "Control.SwitchDevice".equals(startCastReason)) {
            // 改投设备
            castResultSearchReason = 5;
        } else if ("Cast.Background".equals(startCastReason)) {
            // 退入后台没退出投屏再进，需要自动连接
            castResultSearchReason = 6;
        }
        return castResultSearchReason;
    }

    /**
     * Same decision as getCastType but with the mode strings the play statistic uses; it reads
     * protocolType, which reportStartPlay sets just before.
     */
    private String getCastMode() {
        // 投屏类型 1：LELINK投屏，其他：NFC投屏
        ICastService castService = ServiceRouter.getService(ICastService.class);
        String castMode;
        if (castService.getCurrentScreenCastType() == 1) {
            if (protocolType == 1) {
                castMode = "LelinkDLNA";
            } else {
                castMode = "Lelink";
            }
        } else {
            castMode = "NFCCast";
        }
        return castMode;
    }

    /**
     * The current position on the cast device, as a percentage of the stored start-cast position.
     */
    private String getCurrentPositionRate() {
        ICastService castService = ServiceRouter.getService(ICastService.class);
        return formatPlayRate(castService.getCurrentPosition());
    }

    /**
     * The play rate stored by setStartCastInfo, as a percentage of the stored start-cast position.
     */
    private String getPlaybackRate() {
        return formatPlayRate(CastState.getPlayRate());
    }

    /**
     * Only the exact string "DLNA" gives "1"; null or any other value gives "0". The local
     * variable hides the protocolType field.
     */
    private String getDeviceProtocol(String cpType) {
        String protocolType = "0";
        if ("DLNA".equals(cpType)) {
            protocolType = "1";
        }
        return protocolType;
    }

    /**
     * Looks up the statistic service by router path on each call, merges the page-info common
     * fields into the given map, and sends the event at once instead of queuing it.
     */
    private void reportEvent(String eventCode, String eventID, SourcePageInfoEntity pageInfo, Map<String, String> hashMap) {
        Context context = AppContextHolder.getInstance().getContext();
        IStatisticService service = ((IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation());
        Map<String, String> params = SourcePageInfoEntity.addPageInfoCommonParam(pageInfo, hashMap);
        service.reportEventImmediately(context, eventCode, eventID, service.getEventTracker().buildParams(params));
    }

    /**
     * Returns the live map itself, not a copy; report methods copy it before adding fields.
     */
    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    @Override
    public void setPlayCommonData(Object videoDetailBean, String definition, String relatedVideoId) {
        // The argument must be a VideoDetailBean or the cast throws ClassCastException; null
        // passes through and is logged in fillPlayCommonData.
        fillPlayCommonData((VideoDetailBean) videoDetailBean, relatedVideoId);
    }

    /**
     * 设置是否有NFC
     *
     * @param hasNfc 是否有NFC
     */
    @Override
    public void setHasNfc(boolean hasNfc) {
        AppLog.debug(TAG, "setHasNfc hasNFC:" + hasNfc);
        // Stored in static state, so the flag is shared by every instance and read by the search
        // events.
        CastState.setHasNfc(hasNfc);
    }

    /**
     * 设置埋点页面源
     *
     * @param object 需要强转 @SourcePageInfoEntity pageInfo = (SourcePageInfoEntity) object;
     */
    @Override
    public void setSourcePageInfoEntity(Object object) {
        AppLog.debug(TAG, "setSourcePageInfoEntity" + " screenCastPage:" + screenCastPage);
        SourcePageInfoEntity origin = (SourcePageInfoEntity) object;
        // The page id is set on the result of copy rather than on the passed object; a null or
        // wrongly typed argument fails here or on the next line.
        pageInfo = SourcePageInfoEntity.copy(origin);
        //screenCastPage 为投屏页面源
        if (screenCastPage == 1) {
            pageInfo.setPageId("100013");
        } else if (screenCastPage == 0) {
            pageInfo.setPageId("100004");
        } else { // 其他页面
            // Any screenCastPage other than 0 or 1 uses whatever page the tracker saw last.
            String lastPageInfo = StatisticsPageTracker.INSTANCE.getLastPageId();
            pageInfo.setPageId(lastPageInfo);
        }
    }

    /**
     * 埋点需要的启动投屏的信息
     *
     * @param startLegibility      投屏起始清晰度
     * @param startCastReason      投屏启动场景
     * @param playRate             播放进度
     * @param startCastPositionSec 开始投屏是的视频位置，秒
     */
    @Override
    public void setStartCastInfo(int startLegibility, String startCastReason, long playRate, long startCastPositionSec) {
        AppLog.debug(TAG, "setStartCastInfo" + " startLegibility:" + startLegibility +
                " startCastReason：" + startCastReason +
                " startCastPositionSec:" + playRate);
        // Stores the start reason, start resolution, play rate and start position; the helpers
        // above read them for every later event.
        CastState.setStartCastReason(startCastReason);
        CastState.setStartLegibility(startLegibility);
        CastState.setPlayRate(playRate);
        CastState.setStartCastPositionSec(startCastPositionSec);
    }

    /**
     * 设置投屏启动场景
     *
     * @param startCastReason 投屏启动场景
     */
    @Override
    public void setStartCastReason(String startCastReason) {
        AppLog.debug(TAG, "setStartCastReason" + " startCastReason：" + startCastReason);
        CastState.setStartCastReason(startCastReason);
    }

    /**
     * 埋点上报：开始搜索设备
     */
    @Override
    public void reportStartSearchService() {
        AppLog.debug(TAG, "reportStartSearchService" + " searchReason:" + getSearchReason() + " hasNFC：" + CastState.hasNfc());
        // Search-start event: the start and end resolution, the search reason and the NFC flag on
        // top of the common fields.
        Map<String, String> hashMap = new HashMap<>(getCommonParams());
        hashMap.put("startLegibility", String.valueOf(CastState.getStartLegibility()));
        hashMap.put("endLegibility", String.valueOf(CastState.getEndLegibility()));
        hashMap.put("searchReason", String.valueOf(getSearchReason()));
        hashMap.put("hasNFC", String.valueOf(CastState.hasNfc()));
        reportEvent("10011", "23041102", pageInfo, hashMap);
    }

    /**
     * 埋点上报：搜索到的设备个数为0
     * errorCode,errorMessage 不为空时上报。
     */
    @Override
    public void reportSearchEmpty(String errorCode, String errorMessage) {
        AppLog.debug(TAG, "reportSearchEmpty" + " searchReason:" + getSearchReason());
        Map<String, String> hashMap = new HashMap<>(getCommonParams());
        hashMap.put("startLegibility", String.valueOf(CastState.getStartLegibility()));
        hashMap.put("endLegibility", String.valueOf(CastState.getEndLegibility()));
        hashMap.put("hasNFC", String.valueOf(CastState.hasNfc()));
        hashMap.put("searchReason", String.valueOf(getSearchReason()));
        // TextUtils.isEmpty treats null and "" alike, so the error keys are simply left out when
        // there is no value.
        if (!TextUtils.isEmpty(errorCode)) {
            hashMap.put("errorCode", errorCode);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            hashMap.put("errorMessage", errorMessage);
        }
        reportEvent("10011", "23041104", pageInfo, hashMap);
    }

    /**
     * 埋点上报：搜索到设备
     */
    @Override
    public void reportSearchDevice(String deviceUid, String deviceName, String deviceIP, String cpType, long costTime) {
        AppLog.debug(TAG, "reportSearchDevice" + " searchReason:" + getSearchReason());
        // Device-found event: device identity, search time in its raw unit, and protocol code
        // derived from cpType.
        Map<String, String> hashMap = new HashMap<>(getCommonParams());
        hashMap.put("startLegibility", String.valueOf(CastState.getStartLegibility()));
        hashMap.put("endLegibility", String.valueOf(CastState.getEndLegibility()));
        hashMap.put("searchReason", String.valueOf(getSearchReason()));
        hashMap.put("deviceUid", deviceUid);
        hashMap.put("deviceName", deviceName);
        hashMap.put("deviceIP", deviceIP);
        hashMap.put("searchTime", String.valueOf(costTime));
        hashMap.put("searchRank", String.valueOf(0)); // 全部填0
        hashMap.put("deviceProtocol", getDeviceProtocol(cpType));
        reportEvent("10011", "23041103", pageInfo, hashMap);
    }

    /**
     * 埋点上报：点击投屏按钮，获取投屏链接和清晰度/上报获取投屏链接的结果
     */
    @Override
    public void reportGetCastUrlResult(int endLegibility, String castUrlResult, String errorMessage) {
        AppLog.debug(TAG, "reportGetCastUrlResult" + " endResolution:" + endLegibility + " result：" + castUrlResult + " errorMessage:" + errorMessage);

        // Stored first so later search and success events report this resolution as endLegibility.
        CastState.setEndLegibility(endLegibility);

        Map<String, String> hashMap = new HashMap<>(getCommonParams());
        hashMap.put("startLegibility", String.valueOf(CastState.getStartLegibility()));
        hashMap.put("endLegibility", String.valueOf(endLegibility));
        // startCastType and playDuration both come from the state saved by setStartCastInfo.
        hashMap.put("startCastType", String.valueOf(getStartCastType()));
        hashMap.put("getResult", castUrlResult);
        hashMap.put("playDuration", getPlaybackRate());
        if (!TextUtils.isEmpty(errorMessage)) {
            hashMap.put("errorMessage", errorMessage);
        }
        reportEvent("10011", "23041101", pageInfo, hashMap);
    }

    /**
     * 埋点上报：投屏结果
     */
    @Override
    public void reportStartCastSuccess(String deviceUid, String deviceName, String deviceIP, long costTime,
                                       String selectType, String castUri, long connectTime, boolean isAutoConnect) {
        AppLog.debug(TAG, "reportStartCastSuccess ");
        Map<String, String> hashMap = new HashMap<>(getCommonParams());
        hashMap.put("startLegibility", String.valueOf(CastState.getStartLegibility()));
        hashMap.put("endLegibility", String.valueOf(CastState.getEndLegibility()));
        // The success event uses getStartCastResultSearchReason, while the search events use
        // getSearchReason.
        hashMap.put("searchReason", String.valueOf(getStartCastResultSearchReason()));
        hashMap.put("deviceUid", deviceUid);
        hashMap.put("deviceName", deviceName);
        hashMap.put("deviceIP", deviceIP);
        hashMap.put("searchTime", String.valueOf(costTime)); // 设备搜索总耗时
        hashMap.put("searchRank", String.valueOf(0)); // 全部填0
        hashMap.put("selectType", selectType);
        // castType reads protocolType, which is only updated later by reportStartPlay, so it
        // reflects the previous play session.
        hashMap.put("castType", getCastType());
        hashMap.put("castUri", castUri);
        hashMap.put("playDuration", getPlaybackRate());
        // isAutoConnect 自动连接，没有判断选择设备的投屏
        hashMap.put("castReason", getCastReason(isAutoConnect));
        hashMap.put("castResult", "success");
        hashMap.put("connectTime", String.valueOf(0));
        reportEvent("10011", "23041105", pageInfo, hashMap);
    }

    /**
     * 埋点事件：开始播放时发送
     */
    @Override
    public void reportStartPlay(int protocolType) {
        AppLog.debug(TAG, "reportStartPlay " + " :" + protocolType);
        // Set before reportStopPlay and getCastMode so both use the new protocol.
        this.protocolType = protocolType;
        // Closes any session still open; it does nothing when no start time is recorded.
        reportStopPlay();
        // The new start time is recorded even when the statistic below is null, so a later stop
        // still resets it.
        updateStartPlayTime();
        ICastService castService = ServiceRouter.getService(ICastService.class);
        if (detailStatistic == null) {
            AppLog.info(TAG, "reportStartPlay " + " statisticsDetailPlay == null");
            return;
        }
        // Adds the cast resolution and mode to the shared statistic and sends the play-start
        // event.
        detailStatistic.put("legibility", String.valueOf(castService.getResultResolution()))
                .put("castMode", getCastMode())
                .castTo(DefaultPlayStat.class)
                .reportPlayStart();
    }

    /**
     * 埋点事件：停止播放时发送
     */
    @Override
    public void reportStopPlay() {
        AppLog.debug(TAG, "reportStopPlay " + " screenCastPage:" + screenCastPage);
        // A zero start time means no open session; this keeps a stop without a matching start from
        // reporting.
        if (CastState.getStartPlayTimeMs() == 0) {
            AppLog.debug(TAG, "reportStopPlay " + " startPlayTimeMs == 0 ");
            return;
        }
        ICastService castService = ServiceRouter.getService(ICastService.class);
        // Elapsed wall-clock time of this cast session in milliseconds.
        long startPlayTime = System.currentTimeMillis() - CastState.getStartPlayTimeMs();
        // The cast service reports duration in seconds; for example, 120 becomes 120000.
        long duration = TimeUnit.SECONDS.toMillis(castService.getDuration());
        // Reset before the null check, so the session is closed even when nothing is reported and
        // a second stop returns early.
        CastState.setStartPlayTimeMs(0);
        if (detailStatistic == null) {
            AppLog.info(TAG, "reportStopPlay " + " statisticsDetailPlay == null");
            return;
        }
        // Sends the play-end event with the elapsed time, the duration and the current position as
        // a percentage of the start position.
        detailStatistic.put("legibility", String.valueOf(castService.getResultResolution()))
                .put("castMode", getCastMode())
                .castTo(DefaultPlayStat.class)
                .putPlayTime(startPlayTime,
                        -1,
                        -1,
                        duration,
                        "endType",
                        "0",
                        getCurrentPositionRate())
                .reportPlayEnd();
    }

    /**
     * 更新开始播放的时间，判断是否满足开始播放埋点上报
     */
    @Override
    public void updateStartPlayTime() {
        AppLog.debug(TAG, "updateStartPlayTime " + " ");
        // A non-zero value arms reportStopPlay for the next stop.
        CastState.setStartPlayTimeMs(System.currentTimeMillis());
    }
}

/*
 * Chooses how each playable item is played and whether it may start: it picks URLs and player
 * options by content kind, checks URL and network state before playback, and reacts to playback
 * reports. A single instance, built on the application context, keeps all state. createCallback
 * yields a PlaySource whose URL both canPlay and reportPlayback inspect, while
 * createPlayerForBusiness builds the PlayInfo2 used to start the player. Sub-policies registered
 * per business id take over canPlay and reportPlayback entirely. retryState and pendingWifiPrompt
 * are shared between reportPlayback and canPlay to decide when the mobile-network toast appears.
 */
package app.player.policy;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.browser.player.core.impl.PlaybackPolicy;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.player.PlayerConfig;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.feature.tracker.TrackReporter;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData;
import com.heytap.yoli.commoninterface.player.bean.PauseReason;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LiveListInfo;
import com.heytap.yoli.component.extendskt.APIExtendKt;

import java.util.HashMap;
import java.util.Map;

import app.log4.YoliLog;
import app.log2.ObjectFormatter;
import app.media3.PlayInfo2;
import app.media3.PlaySource;
import app.media3.StringList;
import app.common3.StyleTypeCheckKt;
import app.multiplayer.tracker.VideoPlayTracker;
import track.JsonUtils;

import player.api.PlaybackFactory;
import player.api.Playable;
import player.api.MediaPlayer2;
import player.api.PlayerContainer;

/**
 * 播放策略
 */
public class VideoPlayPolicy extends PlaybackPolicy {

    private static final String TAG = "PlayPolicy";
    /**
     * volatile makes the double-checked locking in getInstance work, so another thread never sees
     * a half-built instance.
     */
    private static volatile VideoPlayPolicy instance = null;
    /**
     * Last retry state passed to reportPlayback, -1 before any report; canPlay treats 1 as a
     * reason to show the mobile toast again and resets it to 0 afterwards.
     */
    private int retryState = -1;
    /**
     * True until the mobile-network toast has been shown once by canPlay or reportPlayback; after
     * that, only retryState == 1 brings the toast back in canPlay.
     */
    private boolean pendingWifiPrompt = true;
    /**
     * Filled by registerBizPolicy; when an entry exists for a bizId, canPlay and reportPlayback
     * return the sub-policy's result without running their own checks.
     */
    private final Map<String, PlaybackFactory> bizPolicies = new HashMap<>();
    /**
     * Changed through setPromptOnMobile; only canPlay's toast condition reads it, and
     * reportPlayback's toast ignores it.
     */
    private boolean promptOnMobile = true;

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private VideoPlayPolicy(Context context) {
        super(context);
    }

    /**
     * Double-checked locking creates the instance once; the context passed on any later call is
     * ignored. The application context is used so the singleton does not keep the caller's context
     * alive.
     */
    public static VideoPlayPolicy getInstance(Context context) {
        if (null == instance) {
            synchronized (VideoPlayPolicy.class) {
                if (null == instance) {
                    instance = new VideoPlayPolicy(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * If the article carries no track-param string, the map is built from its individual fields;
     * otherwise the JSON string is parsed by JsonUtils.jsonToMap. canPlay adds a "reason" entry
     * afterwards before reporting an intercepted play.
     */
    private Map<String, String> buildTrackParams(UnifiedVideoArticleEntity entity) {
        Map<String, String> trackParams = new HashMap<>();
        if (TextUtils.isEmpty(entity.getVideoArticle().getTrackParam())) {
            trackParams.put("docID", entity.getArticleId());
            trackParams.put("contentProvider", entity.getVideoArticle().getSourceName());
            trackParams.put("category", entity.getStyleType() + "");
            trackParams.put("title", entity.getTitle());
            trackParams.put("totalTime", String.valueOf(entity.getVideoArticle().getVideo().getLength()));
            trackParams.put("videoTag", entity.getCategory0());
            trackParams.put("mediaID", entity.getPublisherInfo().getId());
        } else {
            trackParams = JsonUtils.jsonToMap(entity.getTrackParam(), trackParams);
        }
        return trackParams;
    }

    /**
     * createCallback and createPlayerForBusiness both go through here, so the URL checked before
     * playback is the same one the player is given.
     */
    private String getLivePlayUrl(LiveListInfo liveListInfo) {
        return UnifiedVideoArticleEntityKt.selectPlayUrl(liveListInfo.getVideoPlayUrls(), 1, liveListInfo.getReplayUrl());
    }

    /**
     * Short-video and long-video styles are kept out of the article branches in createCallback and
     * createPlayerForBusiness and are handled by the superclass.
     */
    private boolean isShortVideoStyle(Playable playable) {
        return playable instanceof DrareVanContentEntity && StyleTypeCheckKt.isShortVideo(((DrareVanContentEntity) playable).getStyleType());
    }

    private boolean isLongVideoStyle(Playable playable) {
        return playable instanceof DrareVanContentEntity && StyleTypeCheckKt.isLongVideo(((DrareVanContentEntity) playable).getStyleType());
    }

    /**
     * Returns false only for feed content whose style type is offline-playable; canPlay uses this
     * to let such content start with no connection.
     */
    private boolean isNetworkRequired(Playable playable) {
        // 非信息流内容播放时均需网络
        if (!(playable instanceof DrareVanContentEntity)) {
            return true;
        }

        return !StyleTypeCheckKt.isOfflinePlayable(((DrareVanContentEntity) playable).getStyleType());
    }

    /**
     * Gives the URL used by canPlay and reportPlayback: live items get the live URL, plain
     * articles get a direct or default URL, and everything else is left to the superclass.
     */
    @Override
    public PlaySource createCallback(Playable pd) {
        if (pd instanceof LiveListInfo) {
            YoliLog.debug("zbs", "直播module  getPlayUrl");
            return new PlaySource(getLivePlayUrl((LiveListInfo) pd), pd.getType(), null, null);
        } else if (pd instanceof UnifiedVideoArticleEntity && !isShortVideoStyle(pd) && !isLongVideoStyle(pd)) {
            UnifiedVideoArticleEntity entity = (UnifiedVideoArticleEntity) pd;

            OptimizeBackUrlPlayPolicy optimizeBackUrlPlayPolicy = OptimizeBackUrlPlayPolicy.INSTANCE;
            // In the downgraded case the direct URL is used only when the H264 switch is off, a
            // direct URL exists and the main URL has not expired. For example, with the switch on
            // the direct URL is skipped even if valid.
            if (optimizeBackUrlPlayPolicy.isDowngraded(entity)) { // 触发降级机制
                if ((!PlayerConfig.INSTANCE.isH264()) &&
                        optimizeBackUrlPlayPolicy.hasDirectUrl(entity) &&
                        !UnifiedVideoArticleEntityKt.isMainUrlExpired(entity)) {
                    return new PlaySource(optimizeBackUrlPlayPolicy.getDirectUrl(entity), pd.getType(), null, null);
                }

                // Downgraded fallback: the default URL with an h264 codec option and a null type.
                StringList info = new StringList("ocodectype", "h264");
                return new PlaySource(optimizeBackUrlPlayPolicy.getDefaultUrl(entity),null, info, null);
            } else {
                // Not downgraded: a present, unexpired direct URL wins; otherwise the default URL
                // is used with the ttdirect option set to true.
                if (optimizeBackUrlPlayPolicy.hasDirectUrl(entity) && !UnifiedVideoArticleEntityKt.isMainUrlExpired(entity)) {
                    return new PlaySource(optimizeBackUrlPlayPolicy.getDirectUrl(entity), pd.getType(), null, null);
                } else {
                    return new PlaySource(optimizeBackUrlPlayPolicy.getDefaultUrl(entity),null, new StringList("ttdirect", "true"), null);
                }
            }
        } else {
            return super.createCallback(pd);
        }
    }

    @Override
    public void reportPlayback(MediaPlayer2 player, String bizId, boolean showError, int netState, int retryState) {
        // Stored before the hand-off to a sub-policy, so canPlay sees the latest retry state even
        // when a sub-policy handles the report.
        this.retryState = retryState;

        PlaybackFactory bizPolicy = bizPolicies.get(bizId);
        if (null != bizPolicy) {
            bizPolicy.reportPlayback(player, bizId, showError, netState, retryState);
            return;
        }

        Playable pd = player.getPlayable();
        if (null != pd) {
            // Local sources skip the pause and toast handling below, since they do not depend on
            // the network.
            String url = createCallback(pd).getUrl();
            if (null != url && isLocalUrl(url)) {// 本地播放无需检查
                return;
            }
        }

        // When no error is to be shown by the caller, the pause is first marked as network-caused
        // on the current tracker so tracking attributes it correctly, then the player pauses and
        // its view shows the error.
        if (!showError) {

            VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);

            if (tracker != null) {
                MultiPlayerTrackerBusinessData businessData = tracker.getPlayState().getBusinessData();
                if (businessData != null) {
                    businessData.setPauseReason(PauseReason.NETWORK);
                }
            }


            player.pause();
            if (null != player.getPlayerView()) {
                player.getPlayerView().showError(900000001, null, player.getPlayable());
            }
            return;
        }

        // Only this exact combination with the player in the background shows the toast; clearing
        // pendingWifiPrompt stops canPlay from repeating it until retryState becomes 1 again.
        if (netState == 1 && retryState == 0 && player.isBackground()) {
            showNetworkToast();
            pendingWifiPrompt = false;
        }
    }

    /**
     * Builds the start parameters. Live items get the live URL, plus an h264 option when the H264
     * switch is on. Plain articles first try OptimizeBackUrlPlayPolicy.getPlayableRes and
     * otherwise choose URLs by downgrade state, direct-URL availability and the H264 switch. Other
     * items go to the superclass.
     */
    @Override
    public PlayInfo2 createPlayerForBusiness(Playable pd, String bizId, long startPosition, boolean autoStart) {
        if (pd instanceof LiveListInfo) {
            LiveListInfo liveListInfo = (LiveListInfo) pd;
            StringList info = PlayerConfig.INSTANCE.isH264() ?
                    new StringList("ocodectype", "h264", "ttdirect", "true") :
                    new StringList("ttdirect", "true");
            return new PlayInfo2(getLivePlayUrl(liveListInfo), pd.getType(), info, startPosition, autoStart);
        } else if (pd instanceof UnifiedVideoArticleEntity && !isShortVideoStyle(pd) && !isLongVideoStyle(pd)) {
            UnifiedVideoArticleEntity entity = (UnifiedVideoArticleEntity) pd;
            OptimizeBackUrlPlayPolicy optimizeBackUrlPlayPolicy = OptimizeBackUrlPlayPolicy.INSTANCE;

            // A non-null result here overrides every choice below.
            PlayInfo2 playableResForOptimizeBackUrl = optimizeBackUrlPlayPolicy.getPlayableRes(entity, startPosition, autoStart);
            if (playableResForOptimizeBackUrl != null) {
                YoliLog.info(TAG, "playableResForOptimizeBackUrl is not null, use playableResForOptimizeBackUrl, return");
                return playableResForOptimizeBackUrl;
            }

            PlayInfo2 backPlayableRes;
            if (optimizeBackUrlPlayPolicy.isDowngraded(entity)) { // 触发降级机制
                // Downgraded with the switch on: always the default URL forced to h264, even when
                // a valid direct URL exists.
                if (PlayerConfig.INSTANCE.isH264()) { // 开关开了，降级为h264
                    backPlayableRes = new PlayInfo2(optimizeBackUrlPlayPolicy.getDefaultUrl(entity), pd.getType(),
                            new StringList("ocodectype", "h264", "ttdirect", "true"), startPosition, autoStart);
                    YoliLog.info(TAG, "getPlayableRes 265 video downgrade videoId:%s, typeCode:%d, title:%s", entity.getArticleId(), entity.getVideoType(), entity.getTitle());
                } else {
                    // Downgraded with the switch off and a valid direct URL: the direct URL is
                    // primary and the default URL is passed as a second URL, both with the item's
                    // type and an h264 option.
                    if ((optimizeBackUrlPlayPolicy.hasDirectUrl(entity)) && !UnifiedVideoArticleEntityKt.isMainUrlExpired(entity)) {
                        backPlayableRes = new PlayInfo2(
                                optimizeBackUrlPlayPolicy.getDirectUrl(entity),
                                optimizeBackUrlPlayPolicy.getDefaultUrl(entity), pd.getType(), pd.getType(), null,
                                new StringList("ocodectype", "h264", "ttdirect", "true"), startPosition, autoStart);

                        YoliLog.info(TAG, "getPlayableRes 265 video videoId:%s, typeCode:%d, hasDirectUrl:%b, expireTime:%d(s), title:%s", entity.getArticleId(), entity.getVideoType(), optimizeBackUrlPlayPolicy.hasDirectUrl(entity), entity.getVideoArticle().getVideo().getMainUrlExpireTime(), entity.getTitle());
                    } else {
                        // No usable direct URL: only the default URL, without the h264 option.
                        backPlayableRes = new PlayInfo2(
                                optimizeBackUrlPlayPolicy.getDefaultUrl(entity), pd.getType(),
                                new StringList("ttdirect", "true"), startPosition, autoStart);

                        YoliLog.info(TAG, "getPlayableRes 265 video no direct url or url expired videoId:%s, typeCode:%d, hasDirectUrl:%b, expireTime:%d(s), title:%s", entity.getArticleId(), entity.getVideoType(), optimizeBackUrlPlayPolicy.hasDirectUrl(entity), entity.getVideoArticle().getVideo().getMainUrlExpireTime(), entity.getTitle());
                    }
                }
            } else {
                // Normal video: same direct-plus-default shape as the downgraded case, but the
                // h264 option is added only when the switch is on.
                if ((optimizeBackUrlPlayPolicy.hasDirectUrl(entity)) && !UnifiedVideoArticleEntityKt.isMainUrlExpired(entity)) {
                    StringList info = PlayerConfig.INSTANCE.isH264() ? new StringList("ocodectype", "h264", "ttdirect", "true") : new StringList("ttdirect", "true");
                    backPlayableRes = new PlayInfo2(
                            optimizeBackUrlPlayPolicy.getDirectUrl(entity),
                            optimizeBackUrlPlayPolicy.getDefaultUrl(entity), pd.getType(), pd.getType(), null,
                            info, startPosition, autoStart);
                    YoliLog.info(TAG, "getPlayableRes normal video has direct url videoId:%s, typeCode:%d, hasDirectUrl:%b, expireTime:%d(s), title:%s", entity.getArticleId(), entity.getVideoType(), optimizeBackUrlPlayPolicy.hasDirectUrl(entity), entity.getVideoArticle().getVideo().getMainUrlExpireTime(), entity.getTitle());
                } else {
                    StringList info = PlayerConfig.INSTANCE.isH264() ? new StringList("ocodectype", "h264", "ttdirect", "true") : new StringList("ttdirect", "true");
                    backPlayableRes = new PlayInfo2(
                            optimizeBackUrlPlayPolicy.getDefaultUrl(entity), pd.getType(), info, startPosition, autoStart);

                    YoliLog.info(TAG, "getPlayableRes video no direct url or url expired videoId:%s, typeCode:%d, hasDirectUrl:%b, expireTime:%d(s), title:%s", entity.getArticleId(), entity.getVideoType(), optimizeBackUrlPlayPolicy.hasDirectUrl(entity), entity.getVideoArticle().getVideo().getMainUrlExpireTime(), entity.getTitle());
                }
            }
            return backPlayableRes;
        } else {
            return super.createPlayerForBusiness(pd, bizId, startPosition, autoStart);
        }
    }

    /**
     * Checks run in a fixed order, and the first match decides: sub-policy, drama card params,
     * empty URL, local URL, no network, then an optional mobile toast before allowing play.
     */
    @Override
    public boolean canPlay(MediaPlayer2 player, String bizId, Playable pd, PlayerContainer playerContainer) {
        // Resets speed to 1x when a different item is about to play; this runs before the
        // sub-policy hand-off, so it applies to every business id.
        if (null != pd && !pd.equals(player.getPlayable())) {
            player.setPlaySpeedFor(bizId, 1f);
        }

        PlaybackFactory bizPolicy = bizPolicies.get(bizId);
        if (null != bizPolicy) {
            return bizPolicy.canPlay(player, bizId, pd, playerContainer);
        }

        // Items with drama card params skip the URL and network checks entirely.
        if (null != pd && null != pd.getDramaCardParams()) {
            return true;
        }

        Playable bizPd = pd;
        String playUrl = createCallback(bizPd).getUrl();
        // An empty URL blocks playback, shows a toast and, for articles, reports the interception
        // with reason 1.
        if (TextUtils.isEmpty(playUrl)) {
            YoliLog.info(TAG, "play intercepted, due to empty url. playable: %s", ObjectFormatter.playableId(bizPd));
            ToastEx.makeText(context, 2131889169).show();

            if (bizPd instanceof UnifiedVideoArticleEntity) {
                Map<String, String> trackParams = buildTrackParams((UnifiedVideoArticleEntity) bizPd);
                trackParams.put("reason", String.valueOf(1));
                TrackReporter.reportPlayIntercepted(context, null, trackParams);
            }
            return false;
        }

        // Local files play even without a network.
        if (isLocalUrl(playUrl)) {// 本地播放无需检查
            return true;
        }

        // With no connection, offline-playable feed items still play. Otherwise the container
        // shows the error and articles report the interception with reason 2.
        if (!APIExtendKt.isNetworkConnected()) {
            if (!isNetworkRequired(bizPd)) {
                return true;
            }

            YoliLog.info(TAG, "play intercepted, due to no net. playable: %s", ObjectFormatter.playableId(bizPd));
            if (null != playerContainer) {
                playerContainer.showError(900000001, null, bizPd);
            }

            if (pd instanceof UnifiedVideoArticleEntity) {
                Map<String, String> trackParams = buildTrackParams((UnifiedVideoArticleEntity) bizPd);
                trackParams.put("reason", String.valueOf(2));
                TrackReporter.reportPlayIntercepted(context, null, trackParams);
            }
            return false;
        }

        // The toast appears off Wi-Fi when prompting is enabled and either no prompt has been
        // shown yet or the last report had retryState 1. Resetting both fields means the next
        // canPlay stays silent until reportPlayback stores 1 again.
        if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork() && promptOnMobile &&
                (pendingWifiPrompt || retryState == 1)) {
            showNetworkToast();
            retryState = 0;
            pendingWifiPrompt = false;
        }

        return true;
    }

    /**
     * An empty bizId is ignored. A null policy removes any entry for the id, and a non-null one
     * replaces the old entry, logging the one it replaced.
     */
    public void registerBizPolicy(String bizId, PlaybackFactory bizPolicy) {
        if (TextUtils.isEmpty(bizId)) {
            YoliLog.warn("PlayPolicy", "registerBizPolicy empty bizId, policy: %s", null == bizPolicy ? "" : bizPolicy.getClass().getName());
            return;
        }

        YoliLog.warn(TAG, "registerBizPolicy bizId: %s, policy: %s", bizId, (null == bizPolicy ? "null" : bizPolicy.getClass().getName()));
        if (null == bizPolicy) {
            bizPolicy = bizPolicies.remove(bizId);
            if (null != bizPolicy) {
                YoliLog.warn(TAG, "registerBizPolicy remove policy bizId: %s, policy: %s", bizId, bizPolicy.getClass().getName());
            }
        } else {
            PlaybackFactory oldPolicy = bizPolicies.put(bizId, bizPolicy);
            if (null != oldPolicy) {
                YoliLog.warn(TAG, "registerBizPolicy replace old policy bizId: %s, old policy: %s, new policy: %s", bizId, oldPolicy.getClass().getName(), bizPolicy.getClass().getName());
            }
        }
    }

    private boolean isLocalUrl(String playUrl) {
        return playUrl.startsWith("file://") || playUrl.startsWith("/") || playUrl.startsWith("content://");
    }

    /**
     * Shared by canPlay and reportPlayback, so both show the same long toast.
     */
    private void showNetworkToast() {
        Toast.makeText(context, 2131889708, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses an empty business id, so no registered sub-policy is involved here.
     */
    @Override
    public PlayInfo2 createPlayer(Playable playable, long position, boolean autoPlay) {
        return createPlayerForBusiness(playable, "", position, autoPlay);
    }

    /**
     * Turning this off silences only canPlay's mobile toast; the background toast in
     * reportPlayback still appears.
     */
    public void setPromptOnMobile(boolean promptOnMobile) {
        this.promptOnMobile = promptOnMobile;
    }
}

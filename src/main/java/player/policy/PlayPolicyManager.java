/*
 * Decides whether a playable may start, and leaves player creation to the PlaybackPolicy base
 * class. One process-wide instance holds a map of PlaybackFactory policies registered by business
 * type. canPlay hands off to the matching policy; when there is none, it applies default rules on
 * the url, the network and mobile data. The map and the mobile notice flags are plain fields
 * shared by every caller of the instance.
 */
package player.policy;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.browser.player.core.impl.PlaybackPolicy;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.yoli.component.extendskt.APIExtendKt;

import java.util.HashMap;
import java.util.Map;

import app.log4.YoliLog;
import app.log2.ObjectFormatter;
import app.media3.PlayInfo2;
import app.media3.PlaySource;

import player.api.MediaPlayer2;
import player.api.PlaybackFactory;
import player.api.Playable;
import player.api.PlayerContainer;

/**
 * 播放策略管理器
 */
public class PlayPolicyManager extends PlaybackPolicy {
    private static final String TAG = "PlayPolicy";

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private volatile static PlayPolicyManager instance;

    /**
     * Mobile-data notice state starts at -1 with the shown flag true; canPlay resets them to 0 and
     * false on a non-wifi network.
     */
    private int mobileNoticeState = -1;
    private boolean mobileNoticeShown = true;

    /**
     * Keyed by business type; an empty key is never stored, and registering a null factory removes
     * the entry.
     */
    private Map<String, PlaybackFactory> bizPolicies = new HashMap<>();

    /**
     * When false, canPlay skips the mobile-data reset entirely.
     */
    private boolean mobileCheckEnabled = true;

    public void setMobileCheckEnabled(boolean mobileCheckEnabled) {
        this.mobileCheckEnabled = mobileCheckEnabled;
    }

    private PlayPolicyManager(Context context) {
        super(context);
    }

    /**
     * 获取播放管理策略。
     */
    public static PlayPolicyManager getInstance(Context context) {

        // The first null check avoids locking once the instance exists, and the second, under the
        // lock, stops two threads from both creating one; only the application context is kept, so
        // passing an Activity does not tie the singleton to it.
        if (null == instance) {
            synchronized (PlayPolicyManager.class) {
                if (null == instance) {
                    instance = new PlayPolicyManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 当media player是否能播放。
     *
     * @param mediaPlayer 用于播放、切换等的media player。
     * @param bizType    使用场景类型
     * @param playable            video
     * @param eventCollector      event collector
     * @return 是否可以播放
     */
    @Override
    public boolean canPlay(MediaPlayer2 mediaPlayer, String bizType,
                           Playable playable, PlayerContainer eventCollector){

        // A registered business policy fully replaces the default checks below, including the url
        // and network checks.
        PlaybackFactory playbackFactory = bizPolicies.get(bizType);
        if (playbackFactory != null) {
            return playbackFactory.canPlay(mediaPlayer, bizType, playable, eventCollector);
        }
        // The url comes from the base class's play source for this playable; an empty url means
        // there is nothing to play.
        String url = createCallback(playable).getUrl();

        //如果url为空，播放被拦截。
        if (TextUtils.isEmpty(url)) {
            YoliLog.info(TAG, "play intercepted, due to empty url. playable: %s",
                    ObjectFormatter.playableId(playable));
            return false;
        }
        // Local files and content uris play even when offline.
        if (isLocalUrl(url)){
            return true;
        }

        // isNetworkUnavailable always returns true, so when offline every non-local url is
        // blocked, and the collector, if present, gets error 900000001.
        if (!APIExtendKt.isNetworkConnected()) {
            //无网的情况下，按照当前规则，播放本地视频时无网时仍可以播放，不需要报错。
            if (isNetworkUnavailable(playable)) {
                //没有网络，播放被拦截。
                YoliLog.info(TAG, "play intercepted, due to no net. playable: %s",
                        ObjectFormatter.playableId(playable));
                if (null != eventCollector) {
                    eventCollector.showError(900000001, null, playable);
                }
                return false;
            }
        } else if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork() && mobileCheckEnabled
                && (mobileNoticeShown || mobileNoticeState == 1)) {
            //非wifi网络状态：重置提示状态。
            mobileNoticeState = 0;
            mobileNoticeShown = false;
        }

        //TODO 还有什么条件不是能播放？如果服务器返回的url路径不对，报错可以怎么处理

        return true;
    }

    /**
     * An empty business type is only logged and ignored; a null factory removes the current entry,
     * and any other factory replaces it, logging the old one.
     */
    public void registerBizPolicy(String bizType,PlaybackFactory playbackFactory){
        if (TextUtils.isEmpty(bizType)) {
            YoliLog.warn(TAG, "registerBizPolicy empty bizId, policy: %s",
                    playbackFactory == null ? "" : playbackFactory.getClass().getName());
            return;
        }
        YoliLog.warn(TAG, "registerBizPolicy bizId: %s, policy: %s",
                bizType,
                playbackFactory == null ? "null" : playbackFactory.getClass().getName());

        if (null == playbackFactory) {
            PlaybackFactory oldPolicy = bizPolicies.remove(bizType);

            if (null != oldPolicy) {
                YoliLog.warn(TAG, "registerBizPolicy remove policy bizId: %s, policy: %s",
                        bizType, oldPolicy.getClass().getName());
            }
        } else {
            PlaybackFactory oldPolicy = bizPolicies.put(bizType, playbackFactory);

            if (oldPolicy != null) {
                YoliLog.warn(TAG, "registerBizPolicy replace old policy bizId: %s, old policy: %s, " +
                                "new policy: %s",
                        bizType,
                        oldPolicy.getClass().getName(),
                        playbackFactory.getClass().getName());
            }
        }
    }


    /**
     * 是否有播放拦截。这里针对某些状态的视频，不能播放，需要进行拦截。
     *
     * @param videoPlayer player
     * @return is blocked
     */
    private boolean isBlockedType(MediaPlayer2 videoPlayer){
        // Player states 4, 6 and 7 count as blocked; every other state does not.
        int index = videoPlayer.getState();
        if (7 == index || 6 == index ||
                4 == index) {
            return true;
        }
        return false;
    }

    /**
     * 视频Url是否是本地的视频file。
     * @param videoUrl 视频url
     * @return 是否是本地的url。
     */
    private boolean isLocalUrl(String videoUrl){
        return videoUrl.startsWith("file://") || videoUrl.startsWith("/")
                || videoUrl.startsWith("content://");
    }

    /***
     * 无网时是否拦截该视频的播放。
     *
     * @param video 视频。
     * @return 是否拦截。
     */
    private boolean isNetworkUnavailable(Playable video){
        // Returns true for every video, so with no network all remote playback is blocked.
        return true;
    }

    /**
     * 为视频创建一个播放器。
     *
     * @param video       视频信息
     * @param startPt     开始播放的位置
     * @param isAudioFocus 是否获取audio focus
     */
    @Override
    public PlayInfo2 createPlayer(Playable video, long startPt, boolean isAudioFocus){
        // Default creation goes through the business path with an empty business type.
        return createPlayerForBusiness(video,"", startPt, isAudioFocus);
    }

    @Override
    public PlaySource createCallback(Playable video) {
        return super.createCallback(video);
    }

    /**
     * Playback reports are ignored.
     */
    @Override
    public void reportPlayback(MediaPlayer2 mediaPlayer, String bizType, boolean flag, int arg1, int arg2) {}

    @Override
    public PlayInfo2 createPlayerForBusiness(Playable video, String bizType, long startPt, boolean isAudioFocus) {
        return super.createPlayerForBusiness(video, bizType, startPt, isAudioFocus);
    }

}

package com.heytap.longvideo.protocols.cast;

import android.content.res.Configuration;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.component.app.service.Service;

import java.util.List;
import java.util.Objects;

/**
 * Screen cast (projection) of the long video being played: device search and selection, cast
 * url, the remote play controls and the state the cast page and the detail page read.
 * Registered under CAST_PATH; callers get it through the service lookup.
 */
@Service(path = IService.CAST_PATH)
public interface ICastService extends IService {

    /**
     * A device found by the search. A device is identified by name + ip; connecting and
     * hasSelectDevice are the list's display state.
     */
    class DeviceBean {
        public String uid;
        public String name;
        public String ip;
        /** The protocol names the device announces (e.g. contains "Lelink"). */
        public String deviceProtocol = "";
        /** Milliseconds from the search start until the device was found. */
        public long searchTimeMs;
        /** Found by the lebo search (as opposed to the one-touch cast). */
        public boolean isLeboCast;
        public boolean connecting;
        public boolean hasSelectDevice;

        public DeviceBean() {
        }

        public DeviceBean(String uid, String name, String ip, String deviceProtocol, long searchTimeMs, boolean isLeboCast) {
            this.uid = uid;
            this.name = name;
            this.ip = ip;
            this.deviceProtocol = deviceProtocol == null ? "" : deviceProtocol;
            this.searchTimeMs = searchTimeMs;
            this.isLeboCast = isLeboCast;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeviceBean)) {
                return false;
            }
            DeviceBean other = (DeviceBean) o;
            return Objects.equals(name, other.name) && Objects.equals(ip, other.ip);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, ip);
        }

        @Override
        public String toString() {
            return "DeviceBean{uid=" + uid + ", name=" + name + ", ip=" + ip + ", protocol=" + deviceProtocol
                    + ", lebo=" + isLeboCast + "}";
        }
    }

    /**
     * The video being cast: where it starts, how long it is, the definitions it can be cast in,
     * and the cast url once fetched. Positions and durations are in seconds.
     */
    class VideoInfoBean {
        private long currentPosition;
        private final Object episodeData;
        private final Object videoDetailBean;
        private long duration;
        private Integer targetResolution;
        private int resultResolution;
        private final List<PlayerDefinitionEntity> resolutionList;
        private final String eid;
        private final boolean tryPlay;
        private final boolean notBusinessSource;
        private final String sourceType;
        private String castUrl;
        private String title;
        private String subTitle;
        private String mediaType;
        private String coverUrl;

        public VideoInfoBean(Long startPosition, Object episodeData, Object videoDetailBean, long duration,
                             int targetResolution, List<PlayerDefinitionEntity> resolutionList, String eid,
                             boolean tryPlay, boolean notBusinessSource, String sourceType) {
            this.currentPosition = startPosition == null ? 0 : startPosition;
            this.episodeData = episodeData;
            this.videoDetailBean = videoDetailBean;
            this.duration = duration;
            this.targetResolution = targetResolution;
            this.resultResolution = targetResolution;
            this.resolutionList = resolutionList;
            this.eid = eid;
            this.tryPlay = tryPlay;
            this.notBusinessSource = notBusinessSource;
            this.sourceType = sourceType;
        }

        /** Title, subtitle, media type ("video") and cover shown by the receiving device. */
        public void setExtraInfo(String title, String subTitle, String mediaType, String coverUrl) {
            this.title = title;
            this.subTitle = subTitle;
            this.mediaType = mediaType;
            this.coverUrl = coverUrl;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public Object getEpisodeData() {
            return episodeData;
        }

        public Object getVideoDetailBean() {
            return videoDetailBean;
        }

        public Integer getTargetResolution() {
            return targetResolution;
        }

        public void setTargetResolution(Integer targetResolution) {
            this.targetResolution = targetResolution;
        }

        public int getResultResolution() {
            return resultResolution;
        }

        public void setResultResolution(Integer resultResolution) {
            this.resultResolution = resultResolution == null ? 0 : resultResolution;
        }

        public List<PlayerDefinitionEntity> getResolutionList() {
            return resolutionList;
        }

        public String getEid() {
            return eid;
        }

        public boolean isTryPlay() {
            return tryPlay;
        }

        public boolean isNotBusinessSource() {
            return notBusinessSource;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getCastUrl() {
            return castUrl;
        }

        public void setCastUrl(String castUrl) {
            this.castUrl = castUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }

    boolean isConnecting();

    /**
     * Starts a cast of the given video (videoCastData: the episodes; videoDetailBean: a
     * VideoDetailBean) from startPositionSec, in startCastResolution or the best definition below.
     */
    void startCastService(int screenCastPage, String command, int screenCastType,
                          Object videoCastData, Object videoDetailBean, List<PlayerDefinitionEntity> rateList,
                          int startCastResolution, Long startPositionSec);

    /** Casts castUrl once it is known: searches devices (lebo) or casts directly (one touch). */
    void startCastTask(int screenCastPage, int screenCastType, String castUrl, String speed);

    void stopCastService(boolean resetCastInfo);

    Long getCurrentPosition();

    void setCurrentPosition(Long position);

    Long getDuration();

    Integer getTargetResolution(boolean originRate);

    int getResultResolution();

    @Nullable
    List<PlayerDefinitionEntity> getResolutionList();

    boolean isEffectiveCast();

    boolean isPlaying();

    void seekTo(long positionSec);

    void pause();

    void play();

    void stop();

    void addVolume();

    void subVolume();

    void fastForward();

    void rewind();

    ILeboSearchCast getLeboSearchCast();

    IEvlaVel getEvlaVel();

    void enableOneTouch(boolean enable, String reason);

    void onFullScreenChange(boolean isFullScreen);

    void onConfigurationChanged(Configuration newConfig, boolean isWindowFullScreen);

    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode);

    void onActivityResume();

    void onActivityPause();

    int getDialogHeight();

    void setDialogHeight(int dialogHeight);

    void onSaveCastHistory();

    void registerGetCastUrlCallback(GetCastUrlCallback callback);

    void unregisterGetCastUrlCallback(GetCastUrlCallback callback);

    void onGetCastUrlFail(int screenCastType, int errorCode, String msg);

    void onGetCastUrlSuccess(int screenCastType, String castUrl);

    int getCurrentScreenCastType();

    String getDefaultCastTime();

    @Nullable
    String getCurrentCastEid();

    @Nullable
    Object getVideoDetailBean();

    @Nullable
    Object getEpisodeData();

    boolean hasEmptyVideoInfo();

    boolean currentVideoIsTryPlay();

    /** The report service of a cast page (0, 1; any other value gives the default one). */
    ICastReportService getCastReportService(int screenCastPage);

    void setPreAuthIsSupportScreenCast(boolean preAuthSupportScreenCast);

    boolean isPreAuthSupportScreenCast();

    void setFSRemotePlayer(Object player);

    Object getFSRemotePlayer();

    void setReleaseFSRemotePlayer(boolean release);

    MutableLiveData<Boolean> getReleaseFSRemotePlayer();

    void registerCastListener(ICastListener castListener);

    void unregisterCastListener(ICastListener castListener);

    List<ICastListener> getCastListeners();

    @Nullable
    String getCastDeviceName();

    String getStartCastReason();

    void setStartCastReason(String startCastReason);

    String getSourceType();

    void setCastInfoBean(VideoInfoBean castInfoBean);

    @Nullable
    VideoInfoBean getCastInfoBean();

    void setSourcePageInfo(Object sourcePageInfoEntity);

    Object getSourcePageInfoEntity();

    void setShowCastView(boolean isShowCastView);

    boolean isShowCastView();

    void reportLeboError(String errorCode);

    void onVipClickFromCast(int castVipClickType);
}

/*
 * Holds the film player's UI state as LiveData fields that player callbacks and views write
 * through the setters and observe through the getters, plus a few plain fields for page source,
 * play URL, readiness, title, cover and the offline flag. Most setters use postValue, so they may
 * run on any thread, but observers see the value later on the main thread, and getValue() right
 * after the call can still return the old value. The setters that use setValue must run on the
 * main thread: lock screen, refresh, resume, full screen, dragging, progress, suppressed, PiP and
 * brightness. setVideoDetail picks between the two by checking the thread it runs on. isLocalVideo
 * and getResolution read the current video detail and fall back to fixed answers while none is
 * set.
 */
package film2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.mid_kit.common.hover.HoverModeBean;
import com.heytap.mid_kit.common.hover.HoverModeUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import app.log4.YoliLog;
import app.model2.VolumeBean;

public class FilmPlayViewModel {
    /**
     * Log tag for the warning in setVideoDetail.
     */
    private String TAG = "FilmPlayViewModel";
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts true while muted below starts false; the two flags are separate, and neither setter
     * touches the other.
     */
    private final MutableLiveData<Boolean> soundEnabled = new MutableLiveData<>(true);
    private MutableLiveData<Boolean> controlsShown = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> lockScreen = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> muted = new MutableLiveData<>(false);
    /**
     * Holds -1 until setSeekPosition posts a position.
     */
    private MutableLiveData<Long> seekPosition = new MutableLiveData<>(-1L);
    private MutableLiveData<Boolean> playbackStarted = new MutableLiveData<>();
    private MutableLiveData<Boolean> completed = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> needRefresh = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldResume = new MutableLiveData<>();
    private MutableLiveData<Boolean> firstFrame = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hoverEnabled = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> buffering = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> retryVisible = new MutableLiveData<>(false);
    private MutableLiveData<Integer> intState = new MutableLiveData<>(0);

    private final MutableLiveData<Boolean> autoPlay = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> needHover = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> live = new MutableLiveData<>(false);
    /**
     * Starts at 16/9 (about 1.778); the getter hands out the mutable object, so callers can also
     * write it directly, bypassing setAspectRatio.
     */
    private MutableLiveData<Float> aspectRatio = new MutableLiveData<>(16f/9f);

    private final MutableLiveData<VolumeBean> playerEvent = new MutableLiveData<>();
    /**
     * Starts at 0f until setPlaybackSpeed posts a rate.
     */
    private final MutableLiveData<Float> playbackSpeed = new MutableLiveData<>(0f);
    /**
     * Starts with the default bean from HoverModeUtils, so an observer gets a bean before any
     * setHoverMode call.
     */
    private final MutableLiveData<HoverModeBean> hoverMode = new MutableLiveData<>(HoverModeUtils.createDefaultHoverModeBean());
    private final MutableLiveData<Long> bufferedPosition = new MutableLiveData<>(0L);
    /**
     * Has no starting value, so getValue() is null until setVideoDetail runs; isLocalVideo and
     * getResolution both allow for that.
     */
    private MutableLiveData<VideoDetailBean> videoDetail = new MutableLiveData<>();
    private String pageSource;
    private String playUrl;
    /**
     * A plain boolean, not LiveData: setPlayerReady changes it without notifying anyone, so
     * callers must poll isPlayerReady.
     */
    private boolean playerReady;

    /**
     * True only when a detail is set and its localPlay() returns true; with no detail the answer
     * is false.
     */
    public boolean isLocalVideo() {
        VideoDetailBean value = getVideoDetail().getValue();
        return null != value && value.localPlay();
    }

    /**
     * A null bean is dropped with a warning and the previous detail stays. When called off the
     * main thread the value is posted, so isLocalVideo or getResolution called right after may
     * still read the earlier detail.
     */
    public void setVideoDetail(VideoDetailBean videoBean) {
        if(null == videoBean){
            YoliLog.warn(TAG, "setVideoBean: mVideoBean is null, return");
            return;
        }
        // setValue is only allowed on the main thread
        if(AppExecutors.isMainThread()){
            videoDetail.setValue(videoBean);
        }else{
            videoDetail.postValue(videoBean);
        }
    }

    public LiveData<VideoDetailBean> getVideoDetail() {
        return videoDetail;
    }

    public MutableLiveData<Boolean> getRetryVisible() {
        return retryVisible;
    }

    /**
     * Returns -1 while no detail is set; otherwise it returns the detail bean's own resolution.
     */
    public int getResolution(){
        VideoDetailBean value = getVideoDetail().getValue();
        if (value == null) {
            return -1;
        }
        return value.getResolution();
    }

    public boolean isPlayerReady() {
        return playerReady;
    }

    public MutableLiveData<Float> getAspectRatio() {
        return aspectRatio;
    }

    /**
     * If this is called several times before the main thread runs the post, observers receive only
     * the last speed.
     */
    public void setPlaybackSpeed(float speed) {
        playbackSpeed.postValue(speed);
    }

    /**
     * Returns the LiveData itself, not a boolean; read getValue() or observe it for the current
     * state.
     */
    public MutableLiveData<Boolean> isLive() {
        return live;
    }

    public void setPageSource(String sourcePage) {
        pageSource = sourcePage;
    }

    public MutableLiveData<VolumeBean> getPlayerEvent() {
        return playerEvent;
    }

    public void setPlayerEvent(VolumeBean event) {
        playerEvent.postValue(event);
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    public void setSoundEnabled(boolean dataSoundEnabled) {
        soundEnabled.postValue(dataSoundEnabled);
    }

    public void setControlsShown(boolean isShown) {
        controlsShown.postValue(isShown);
    }

    public void setHoverMode(HoverModeBean dataHoverMode) {
        hoverMode.postValue(dataHoverMode);
    }

    public void setBuffering(boolean isBuffering) {
        buffering.postValue(isBuffering);
    }

    public void setMuted(boolean isMuted) {
        muted.postValue(isMuted);
    }

    /**
     * Uses setValue, unlike most setters here, so it must run on the main thread; observers are
     * notified before this returns.
     */
    public void setLockScreen(boolean isLocked) {
        lockScreen.setValue(isLocked);
    }

    public void setPlaybackStarted(boolean isStarted) {
        playbackStarted.postValue(isStarted);
    }

    public void setSeekPosition(long seekPos) {
        seekPosition.postValue(seekPos);
    }

    public void setFirstFrame(boolean dataFirstFrame) {
        firstFrame.postValue(dataFirstFrame);
    }

    public void setCompleted(boolean isCompleted) {
        completed.postValue(isCompleted);
    }

    public void setPlayerReady(boolean isPlayerReady) {
        this.playerReady = isPlayerReady;
    }

    public void setBufferedPosition(long bufferedPos) {
        bufferedPosition.postValue(bufferedPos);
    }

    /**
     * setValue again: main thread only, with observers notified synchronously.
     */
    public void setNeedRefresh(boolean isNeedRefresh) {
        needRefresh.setValue(isNeedRefresh);
    }

    public void setHoverEnabled(boolean isHoverEnabled) {
        hoverEnabled.postValue(isHoverEnabled);
    }

    /**
     * Main thread only, because of setValue.
     */
    public void setShouldResume(boolean doResume) {
        shouldResume.setValue(doResume);
    }

    public void setAutoPlay(boolean isAutoPlay) {
        autoPlay.postValue(isAutoPlay);
    }

    public void setPlayUrl(String url) {
        playUrl = url;
    }

    public void setRetryVisible(boolean isRetryVisible) {
        retryVisible.postValue(isRetryVisible);
    }

    public void setAspectRatio(float ratio) {
        aspectRatio.postValue(ratio);
    }

    public void setLive(boolean isLive) {
        live.postValue(isLive);
    }

    public void setNeedHover(boolean isNeedHover) {
        needHover.postValue(isNeedHover);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getSoundEnabled() {
        return soundEnabled;
    }

    public LiveData<Boolean> getControlsShown() {
        return controlsShown;
    }

    public MutableLiveData<HoverModeBean> getHoverMode() {
        return hoverMode;
    }

    public LiveData<Boolean> getBuffering() {
        return buffering;
    }

    public MutableLiveData<Boolean> getMuted() {
        return muted;
    }

    public LiveData<Boolean> getLockScreen() {
        return lockScreen;
    }

    public MutableLiveData<Boolean> getPlaybackStarted() {
        return playbackStarted;
    }

    public LiveData<Long> getSeekPosition() {
        return seekPosition;
    }

    public LiveData<Boolean> getCompleted() {
        return completed;
    }

    public MutableLiveData<Boolean> getFirstFrame() {
        return firstFrame;
    }

    public MutableLiveData<Float> getPlaybackSpeed() {
        return playbackSpeed;
    }

    public MutableLiveData<Long> getBufferedPosition() {
        return bufferedPosition;
    }

    public MutableLiveData<Boolean> getNeedRefresh() {
        return needRefresh;
    }

    public MutableLiveData<Boolean> getHoverEnabled() {
        return hoverEnabled;
    }

    public MutableLiveData<Boolean> getShouldResume() {
        return shouldResume;
    }

    public MutableLiveData<Boolean> getAutoPlay() {
        return autoPlay;
    }

    public MutableLiveData<Boolean> getNeedHover() {
        return needHover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Whether the player is shown full screen; false until setPlayerFullScreen sets it. Set on
     * the main thread, so getValue() sees it at once.
     */
    private final MutableLiveData<Boolean> fullScreen = new MutableLiveData<>(false);
    /**
     * Whether the user is dragging the progress bar.
     */
    private final MutableLiveData<Boolean> scrubbing = new MutableLiveData<>(false);
    /**
     * A plain boolean written by setLastVideoItem; changing it notifies no observer.
     */
    private boolean lastVideoItem;
    /**
     * The play progress the hover progress bar shows and sets while dragged.
     */
    private final MutableLiveData<Float> playProgress = new MutableLiveData<>(0f);

    public LiveData<Boolean> getFullScreen() {
        return fullScreen;
    }

    public void setPlayerFullScreen(boolean isFullScreen) {
        fullScreen.setValue(isFullScreen);
    }

    public LiveData<Float> getProgressLiveData() {
        return playProgress;
    }

    /**
     * setValue, so this runs on the main thread, and a drag that sets progress on every move
     * notifies each value in turn instead of merging them.
     */
    public void updatePlayProgress(float progress) {
        playProgress.setValue(progress);
    }

    public LiveData<Boolean> getScrubbing() {
        return scrubbing;
    }

    public void setProgressDragging(boolean isDragging) {
        scrubbing.setValue(isDragging);
    }

    /**
     * Hiding the controller is the opposite of showing the controls.
     */
    public void setControllerHidden(boolean isHidden) {
        // Goes through setControlsShown, so the value is posted; for example, true here posts
        // false to controlsShown, which observers see later.
        setControlsShown(!isHidden);
    }

    /**
     * Whether the playing item is the last of its episode list, as the controllers work it out.
     */
    public void setLastVideoItem(boolean isLastVideoItem) {
        lastVideoItem = isLastVideoItem;
    }

    /**
     * Whether the hover panel takes input (read by FilmHoverVideoControllerView); nothing in the
     * tree sets it yet, so the first frame and hover mode decide alone.
     */
    private final MutableLiveData<Boolean> interactive = new MutableLiveData<>(true);
    /**
     * Set once the ticket-stub tip's action is taken (TicketStubRecordPlugin), to keep the controls
     * from coming back; nothing in the tree reads it yet.
     */
    private final MutableLiveData<Boolean> suppressed = new MutableLiveData<>(false);

    /**
     * Exposed read-only; the value starts at true.
     */
    public LiveData<Boolean> getInteractive() {
        return interactive;
    }

    /**
     * setValue, so main thread only.
     */
    public void setSuppressed(boolean isSuppressed) {
        suppressed.setValue(isSuppressed);
    }

    /**
     * Set from the detail player fragment's arguments (opened from the offline download list).
     */
    private boolean offlineViewType;
    /**
     * Title and cover are plain strings held for callers; setting them notifies no one.
     */
    private String title;
    private String cover;
    /**
     * Starts false; setInPip writes it with setValue, so that call must be on the main thread.
     */
    private final MutableLiveData<Boolean> inPip = new MutableLiveData<>(false);
    /**
     * Strategy, feature and scale switches the detail player fragment passes on to its plug-ins;
     * nothing in the tree posts them yet.
     */
    private final MutableLiveData<Boolean> strategyLive = new MutableLiveData<>();
    /**
     * Like strategyLive, this and scaleLive start with no value, so observers are not called until
     * one is set.
     */
    private final MutableLiveData<Boolean> featureLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scaleLive = new MutableLiveData<>();

    public boolean isOffline() {
        return offlineViewType;
    }

    public void setOfflineViewType(boolean offlineViewType) {
        this.offlineViewType = offlineViewType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setInPip(boolean isInPip) {
        inPip.setValue(isInPip);
    }

    public LiveData<Boolean> getStrategyLive() {
        return strategyLive;
    }

    public LiveData<Boolean> getFeatureLive() {
        return featureLive;
    }

    public LiveData<Boolean> getScaleLive() {
        return scaleLive;
    }

    /**
     * Window brightness (0..255) the gestures set while dragging; the gestures UI observes it.
     */
    private final MutableLiveData<Float> brightness = new MutableLiveData<>();

    public LiveData<Float> getBrightness() {
        return brightness;
    }

    /**
     * Stored as given with setValue, on the main thread, with no clamping to the range above.
     */
    public void setBrightness(float value) {
        brightness.setValue(value);
    }

    public LiveData<Boolean> getInPip() {
        return inPip;
    }

    /**
     * Whether a clip picked from the detail page's lists plays inline, in the page's own player;
     * nothing in the tree sets it yet, and unset the page takes no decision from it.
     */
    private final MutableLiveData<Boolean> inlinePlay = new MutableLiveData<>();

    /**
     * Until a value is set, getValue() is null and observers are not called.
     */
    public LiveData<Boolean> getInlinePlay() {
        return inlinePlay;
    }
}

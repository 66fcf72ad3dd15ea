/*
 * Holds playback-engine state for the film player as LiveData that the engine side writes and the
 * UI observes. That state covers the state code, the playing, buffering and seeking flags,
 * position, duration, definition, volume, retry count, errors and events. Getters mostly hand out
 * read-only LiveData; only volume is exposed as mutable. Most setters post, so they work from any
 * thread and deliver later. setPlayerState, setPlayEvent, setRetryCount and setCollapsed use
 * setValue and must run on the main thread. setDefinitions also pushes the list into
 * ResolutionUtils' cache, and trigger and source are plain strings that default to "click" and
 * "else".
 */
package film2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.detail.utils.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

import app.log4.YoliLog;
import app.media3.PlayerError;
import app.media3.PlayerEvent;

public class FilmPlayerModel {
    private static final String TAG = "FilmPlayerModel";
    @NonNull
    private final MutableLiveData<Integer> cacheSize = new MutableLiveData<>(256);
    @NonNull
    private final MutableLiveData<Integer> playerState = new MutableLiveData<>(7);
    @NonNull
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> buffering = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Long> currentPosition = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Long> duration = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> currentDefinition = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> retryCount = new MutableLiveData<>(3);
    @NonNull
    private final MutableLiveData<Boolean> seeking = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> completed = new MutableLiveData<>(false);
    @NonNull
    private final MutableLiveData<Float> volume = new MutableLiveData<>(1.0f);
    @NonNull
    private final MutableLiveData<PlayerError> playEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<PlayerEvent> playerInfo = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Integer> loadState = new MutableLiveData<>(0);
    private List<PlayerDefinitionEntity> definitions = new ArrayList<>();
    private String trigger = "click";
    private String source = "else";


    /**
     * Because setLoadState posts, this can still return the previous state right after that call.
     */
    public int getLoadState() {
        // falls back to 0 while no state has been set
        if (loadState == null || loadState.getValue() == null) {
            return 0;
        }
        return loadState.getValue();
    }

    /**
     * setValue throws when called off the main thread; the catch then logs the error and the new
     * state is dropped, not posted.
     */
    public void setPlayerState(int state) {
        try {
            playerState.setValue(state);
        } catch (Exception e) {
            e.printStackTrace();
            YoliLog.error(TAG, "onPlayerStateChange_error." + e.getMessage());
        }
    }

    /**
     * Keeps the list reference it is given, not a copy, and hands the same list to
     * ResolutionUtils' cache, so later changes to it show up in both places.
     */
    public void setDefinitions(List<PlayerDefinitionEntity> definitions) {
        this.definitions = definitions;
        ResolutionUtils.ResolutionPreference.setCachedDefinitions(definitions);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public List<PlayerDefinitionEntity> getDefinitions() {
        return definitions;
    }

    public LiveData<Long> getDuration() {
        return duration;
    }

    public LiveData<Boolean> isPlaying() {
        return playing;
    }

    public LiveData<Long> getCurrentPosition() {
        return currentPosition;
    }

    public LiveData<PlayerError> getPlayEvent() {
        return playEvent;
    }

    public LiveData<Boolean> isCompleted() {
        return completed;
    }

    public LiveData<Integer> getCacheSize() {
        return cacheSize;
    }

    public String getSource() {
        return source;
    }

    public String getTrigger() {
        return trigger;
    }

    /**
     * Returned as MutableLiveData, so callers can set the volume directly instead of through
     * setVolume.
     */
    public MutableLiveData<Float> getVolume() {
        return volume;
    }

    public LiveData<Integer> getPlayerState() {
        return playerState;
    }

    public LiveData<Integer> getCurrentDefinition() {
        return currentDefinition;
    }

    public LiveData<Boolean> isBuffering() {
        return buffering;
    }

    public LiveData<Integer> getRetryCount() {
        return retryCount;
    }

    public LiveData<Boolean> isSeeking() {
        return seeking;
    }

    public LiveData<PlayerEvent> getPlayerInfo() {
        return playerInfo;
    }


    public void setCacheSize(int size) {
        cacheSize.postValue(size);
    }

    public void setLoadState(int state) {
        loadState.postValue(state);
    }

    public void setDuration(long duration) {
        this.duration.postValue(duration);
    }

    public void setPlaying(boolean isPlaying) {
        playing.postValue(isPlaying);
    }

    public void setCurrentPosition(long position) {
        currentPosition.postValue(position);
    }

    /**
     * setValue with no try/catch, unlike setPlayerState, so a call off the main thread throws to
     * the caller.
     */
    public void setPlayEvent(PlayerError playEvent) {
        this.playEvent.setValue(playEvent);
    }

    public void setCompleted(boolean isCompleted) {
        completed.postValue(isCompleted);
    }

    public void setVolume(float volume) {
        this.volume.postValue(volume);
    }

    public void setCurrentDefinition(int currentDefinition) {
        this.currentDefinition.postValue(currentDefinition);
    }

    public void setBuffering(boolean isBuffering) {
        buffering.postValue(isBuffering);
    }

    /**
     * Main thread only, because of setValue.
     */
    public void setRetryCount(int count) {
        retryCount.setValue(count);
    }

    public void setSeeking(boolean isSeeking) {
        seeking.postValue(isSeeking);
    }

    public void setPlayerInfo(PlayerEvent playerInfo) {
        this.playerInfo.postValue(playerInfo);
    }

    /**
     * Whether the detail page's play area is collapsed (its collapsing toolbar in state 0); set by
     * the detail player fragment, which hands it on to the play plugins.
     */
    @NonNull
    private final MutableLiveData<Boolean> collapsed = new MutableLiveData<>(false);

    public LiveData<Boolean> isCollapsed() {
        return collapsed;
    }

    /**
     * Writes only when the value changes: with the current value false, a call with false writes
     * nothing and notifies no observer, while a call with true sets true.
     * Boolean.valueOf(...).equals also copes with a null current value.
     */
    public void setCollapsed(boolean isCollapsed) {
        if (!Boolean.valueOf(isCollapsed).equals(collapsed.getValue())) {
            collapsed.setValue(isCollapsed);
        }
    }
}

package pluginapi;

import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;

/**
 * Clicks and events of the player controls sent to the plugins; a plugin returns true when it
 * handled the event, which stops the dispatch to the plugins after it. A plugin overrides only the
 * events it handles.
 */
public interface PlayerEventCallback extends PluginApi {

    default boolean onPlayClick() {
        return false;
    }

    default boolean onPauseClick() {
        return false;
    }

    default boolean onReplayClick() {
        return false;
    }

    default boolean onFullScreenChange(boolean isFullScreen) {
        return false;
    }

    default boolean onNextClick() {
        return false;
    }

    default boolean onLockChange(boolean isLocked) {
        return false;
    }

    default boolean onShareClick() {
        return false;
    }

    default boolean onBackPress() {
        return false;
    }

    default boolean onEpisodeClick() {
        return false;
    }

    default boolean onMuteChange(boolean isMuted) {
        return false;
    }

    default boolean onSpeedClick() {
        return false;
    }

    default boolean onDefinitionClick() {
        return false;
    }

    default boolean onCompletion() {
        return false;
    }

    default boolean onDownloadClick(DownloadDialogArgs args, String location) {
        return false;
    }
    default boolean onPreviousClick() {
        return false;
    }
    default boolean onFullScreenClick() {
        return false;
    }
    default boolean onDanmuClick() {
        return false;
    }
    default boolean onLockClick() {
        return false;
    }
    default boolean onSmallWindowPlayClick() {
        return false;
    }
    default boolean startCasting() {
        return false;
    }
    default boolean onScaleSwitchClick(boolean isScaled) {
        return false;
    }
    default boolean onStrategy(Boolean strategy) {
        return false;
    }
    default boolean onProgressBarVisibility(Boolean visible) {
        return false;
    }
    default boolean onDanmakuToggle(boolean isEnable) {
        return false;
    }
    default boolean showEpisodeDialog() {
        return false;
    }
    default boolean onLongPress(boolean longPress) {
        return false;
    }
    default boolean onReport() {
        return false;
    }
    default boolean onShowResolution() {
        return false;
    }
    default boolean onDoubleTap(boolean isPause) {
        return false;
    }
    default boolean onDanMuSettingClick() {
        return false;
    }
    default boolean onDanMuPublishClick() {
        return false;
    }
    default boolean onDanMuSwitchChange(int checkState) {
        return false;
    }
}

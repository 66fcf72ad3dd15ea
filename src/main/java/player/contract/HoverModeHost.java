package player.contract;

import com.heytap.longvideo.framework.utils.HoverModeHelper;
import com.heytap.mid_kit.common.hover.HoverModeModel;

import app.media3.PlayerError;

/**
 * Host for hover-mode playback. The name of getPlaybackInfo does not match its HoverModeHelper
 * return type.
 */
public interface HoverModeHost {
    HoverModeHelper getPlaybackInfo();

    /**
     * Takes a boxed Boolean, so null can be passed.
     */
    void setHoverEnabled(Boolean enabled);
    /**
     * 获取当前悬停模式
     */
    int getHoverMode();

    /**
     * The listener type here is PlayerError, not PlayerEventListener.
     */
    void setPlayerEventListener(PlayerError listener);

    void setReadyCallback(HoverModeModel.IReadyCallback callback);

    void hide();

    boolean isFullScreen();

    void toggleFullScreen();

    /**
     * Height of the panels the player opens (the download panel), in pixels; 0 or less leaves the
     * panel's own height.
     */
    int getDialogHeight();
}

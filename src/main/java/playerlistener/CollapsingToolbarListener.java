package playerlistener;

import app.media3.PlayerEvent;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import pluginapi.PluginApi;

/**
 * Detail and visibility changes of the detail page's player area sent to the plugins; a plugin
 * returns true when it handled the change. A plugin overrides only the changes it follows.
 */
public interface CollapsingToolbarListener extends PluginApi {

    default boolean onDetailReady(VideoDetailBean detail) {
        return false;
    }

    default boolean onVisibilityChanged(boolean visible) {
        return false;
    }

    default boolean onPlayerEvent(PlayerEvent event) {
        return false;
    }

    default boolean auditResult(VideoDetailBean detail) {
        return false;
    }

    default boolean onDetailChanged(VideoDetailBean detail) {
        return false;
    }
    /** The detail of the video that starts playing, as the plugins take it. */
    default boolean onPlay(VideoDetailBean detail) {
        return false;
    }
    /** A changed detail, as the plugins take it; by default a plugin's onVideoDetailChange. */
    default boolean onVideoDetailChanged(VideoDetailBean detail) {
        return onVideoDetailChange(detail);
    }
    default boolean onVideoDetailChange(VideoDetailBean detail) {
        return false;
    }
}

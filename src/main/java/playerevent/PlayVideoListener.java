package playerevent;

import app.media3.PlayerEvent;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import pluginapi.PluginApi;

/**
 * The detail page's play requests sent to the player plugins: play, prepare or change the
 * current video, the collapsed state of the player area and the player's events. A plugin
 * returns true when it handled the request, and overrides only the requests it follows.
 */
public interface PlayVideoListener extends PluginApi {

    default boolean playVideo(VideoDetailBean videoDetail) {
        return false;
    }

    default boolean onPrepareVideo(VideoDetailBean videoDetail) {
        return false;
    }

    default boolean onPlayVideoChanged(VideoDetailBean videoDetail) {
        return false;
    }

    default void setCollapsed(boolean collapsed) {
    }

    default boolean onPlayerEvent(PlayerEvent event) {
        return false;
    }
}

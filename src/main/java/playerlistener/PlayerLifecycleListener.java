package playerlistener;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import pluginapi.PluginApi;

/**
 * Steps of one video's play sent to the plugins: prepare, progress, replay, the request for the
 * next video and the reset of its data; a plugin returns true when it handled the step.
 */
public interface PlayerLifecycleListener extends PluginApi {
    default boolean onPrepare(VideoDetailBean video) {
        return false;
    }
    default boolean onProgress(long position) {
        return false;
    }
    default boolean onReplay() {
        return false;
    }
    default boolean onNextVideoRequested() {
        return false;
    }
    /** The page drops the current video's data (the next-video plug-ins hide their replay view). */
    default boolean onResetVideoData() {
        return false;
    }
}

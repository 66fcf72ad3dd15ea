package pluginapi;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * Hands the plugins the video detail once it is ready (the page passes the load scene, 1 for a
 * detail it has just loaded); the first plugin that answers true stops the dispatch.
 */
public interface PluginOptionListener extends PluginApi {

    boolean onVideoDetailReady(VideoDetailBean detail, int scene);
}

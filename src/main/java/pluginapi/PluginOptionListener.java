package pluginapi;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * Asks the plugins whether one of them takes over the episode at the index of the detail; the
 * first plugin that answers true stops the dispatch.
 */
public interface PluginOptionListener extends PluginApi {

    boolean anyPluginHandlesDetailIndex(VideoDetailBean detail, int index);
}

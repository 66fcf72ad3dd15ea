package hook;

import pluginapi.PluginApi;

/**
 * Progress and buffering updates sent to the plugins; a plugin returns true to consume one.
 */
public interface ApplyStateListener extends PluginApi {

    default boolean onProgressUpdate(long progress) {
        return false;
    }

    default boolean onBufferProgressUpdate(long bufferProgress) {
        return false;
    }

    default boolean onBufferingChange(boolean isBuffering) {
        return false;
    }
}

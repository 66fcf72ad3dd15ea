package plugin;

import androidx.lifecycle.LiveData;

/**
 * The state a player plugin model exposes: the current plugin state as LiveData, whether playback
 * may start in that state, and whether the plugin is ready.
 */
public interface IPluginModel {

    void setPluginState(int state);

    LiveData<Integer> getPluginState();

    boolean canPlay();

    boolean isPluginReady();
}

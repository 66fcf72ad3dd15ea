package pluginapi;

/**
 * Flag changes sent to the plugins; the first plugin that consumes the change stops the dispatch.
 */
public interface PluginFlagListener extends PluginApi {

    boolean onDmcVolumeUpdate(boolean dmcVolumeUpdate);
}

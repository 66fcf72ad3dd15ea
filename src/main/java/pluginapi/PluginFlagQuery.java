package pluginapi;

/**
 * A flag the plugins are asked for; the answer is true when any plugin raises it.
 */
public interface PluginFlagQuery extends PluginApi {

    boolean queryFlag();

    default boolean onFlagChanged() {
        return false;
    }
}

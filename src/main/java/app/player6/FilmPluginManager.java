package app.player6;

import androidx.annotation.Nullable;

import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin;
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin;

import plugin.PluginContext;
import pluginapi.PlayerPluginFeatures;
import pluginhost.PluginManager;

/**
 * The film detail player's plugin manager: besides holding the plugins, it hands each registered
 * plugin the page's context once the page is ready, then lets the plugins that follow page
 * features create themselves with it.
 */
public class FilmPluginManager extends PluginManager {

    @Nullable
    private PluginContext pluginContext;

    public void bindPlugins(PluginContext context) {
        pluginContext = context;
        for (IPlayerPlugin plugin : getAllPlugins()) {
            bind(plugin, context);
        }
    }

    /**
     * A plugin registered after the page bound its plugins gets the context at once.
     */
    @Override
    public void registerPlugin(String key, IPlayerPlugin plugin) {
        super.registerPlugin(key, plugin);
        if (pluginContext != null) {
            bind(plugin, pluginContext);
        }
    }

    @Nullable
    public PluginContext getPluginContext() {
        return pluginContext;
    }

    private static void bind(IPlayerPlugin plugin, PluginContext context) {
        if (plugin instanceof AbsPlayerViewPlugin) {
            ((AbsPlayerViewPlugin) plugin).setContext(context);
        }
        if (plugin instanceof PlayerPluginFeatures) {
            ((PlayerPluginFeatures) plugin).onCreate(context);
        }
    }
}

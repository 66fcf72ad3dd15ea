package app.player6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin;
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin;

import listener.PluginLifecycleListener;
import plugin.PluginContext;
import pluginapi.PlayerPluginFeatures;
import pluginhost.PluginManager;

import java.util.ArrayList;
import java.util.List;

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
        // The plugins follow the page's view lifecycle from here on.
        context.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                for (AbsPlayerViewPlugin plugin : viewPlugins()) {
                    plugin.onCreate();
                }
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                for (IPlayerPlugin plugin : getAllPlugins()) {
                    if (plugin instanceof PluginLifecycleListener) {
                        ((PluginLifecycleListener) plugin).onStart();
                    }
                }
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                for (AbsPlayerViewPlugin plugin : viewPlugins()) {
                    plugin.onResume();
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                for (AbsPlayerViewPlugin plugin : viewPlugins()) {
                    plugin.onActivityPause();
                }
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                for (AbsPlayerViewPlugin plugin : viewPlugins()) {
                    plugin.onActivityStop();
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                for (AbsPlayerViewPlugin plugin : viewPlugins()) {
                    plugin.onDestroy();
                }
            }
        });
    }

    private List<AbsPlayerViewPlugin> viewPlugins() {
        List<AbsPlayerViewPlugin> plugins = new ArrayList<>();
        for (IPlayerPlugin plugin : getAllPlugins()) {
            if (plugin instanceof AbsPlayerViewPlugin) {
                plugins.add((AbsPlayerViewPlugin) plugin);
            }
        }
        return plugins;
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

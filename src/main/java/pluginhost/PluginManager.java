package pluginhost;

import androidx.annotation.Nullable;

import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import plugin.Player2;
import pluginevent.AdStatReporter;

/**
 * Holds the film player's plugins in registration order, by key (the name a plugin reports
 * through AdStatReporter.getName() or getPluginName(), else its simple class name) and by feature (the interfaces it
 * implements), and the APIs plugins expose through {@link #registerApi}. Dispatchers ask it for
 * the plugins of one feature and forward each call to them in order.
 */
public class PluginManager {

    private final LinkedHashMap<String, IPlayerPlugin> plugins = new LinkedHashMap<>();
    private final HashMap<Class<?>, Object> apis = new HashMap<>();
    private final HashMap<Class<?>, List<IPlayerPlugin>> featureCache = new HashMap<>();
    @Nullable
    private Player2 player;

    /**
     * Creates the plugin through its no-argument constructor and registers it; a class already
     * registered is not created twice.
     */
    @Nullable
    public IPlayerPlugin registerPlugin(Class<? extends IPlayerPlugin> pluginClass) {
        for (IPlayerPlugin plugin : plugins.values()) {
            if (plugin.getClass() == pluginClass) {
                return plugin;
            }
        }
        try {
            IPlayerPlugin plugin = pluginClass.getDeclaredConstructor().newInstance();
            registerPlugin(keyOf(plugin), plugin);
            return plugin;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create plugin " + pluginClass.getName(), e);
        }
    }

    /**
     * Registers the plugin under the key and attaches it to this manager.
     */
    public void registerPlugin(String key, IPlayerPlugin plugin) {
        plugins.put(key, plugin);
        featureCache.clear();
        plugin.onAttach(this);
    }

    public void unregisterPlugin(String key) {
        IPlayerPlugin removed = plugins.remove(key);
        if (removed != null) {
            featureCache.clear();
            apis.values().removeIf(api -> api == removed);
        }
    }

    @Nullable
    public IPlayerPlugin findPlugin(String key) {
        return plugins.get(key);
    }

    /** The plugin registered under the key, as the plugins and their hosts ask for it. */
    @Nullable
    public IPlayerPlugin getPlugin(String key) {
        return findPlugin(key);
    }

    /**
     * The plugins implementing the feature, in registration order (an empty list when none).
     */
    public List<IPlayerPlugin> getPlugins(Class<?> feature) {
        List<IPlayerPlugin> cached = featureCache.get(feature);
        if (cached != null) {
            return cached;
        }
        List<IPlayerPlugin> result = new ArrayList<>();
        for (IPlayerPlugin plugin : plugins.values()) {
            if (feature.isInstance(plugin)) {
                result.add(plugin);
            }
        }
        featureCache.put(feature, result);
        return result;
    }

    public List<IPlayerPlugin> getAllPlugins() {
        return new ArrayList<>(plugins.values());
    }

    /**
     * Exposes an API a plugin implements; a later registration of the same API replaces the
     * earlier one.
     */
    public void registerApi(Class<?> apiClass, Object impl) {
        apis.put(apiClass, impl);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<T> apiClass) {
        return (T) apis.get(apiClass);
    }

    /**
     * The page's player that plugins reach through {@link #replay()}.
     */
    public void setPlayer(@Nullable Player2 player) {
        this.player = player;
    }

    @Nullable
    public Player2 getPlayer() {
        return player;
    }

    /**
     * Asks the page to replay the current video; nothing happens before a player is set.
     */
    public void replay() {
        if (player != null) {
            player.replay();
        }
    }

    public void clear() {
        plugins.clear();
        apis.clear();
        featureCache.clear();
    }

    private static String keyOf(IPlayerPlugin plugin) {
        // a plugin that names itself through AdStatReporter.getName() goes by that name
        if (plugin instanceof AdStatReporter) {
            String name = ((AdStatReporter) plugin).getName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        try {
            Method method = plugin.getClass().getMethod("getPluginName");
            Object name = method.invoke(plugin);
            if (name instanceof String && !((String) name).isEmpty()) {
                return (String) name;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // No name reported: the class name is the key.
        }
        return plugin.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        Map<String, String> names = new LinkedHashMap<>();
        for (Map.Entry<String, IPlayerPlugin> entry : plugins.entrySet()) {
            names.put(entry.getKey(), entry.getValue().getClass().getSimpleName());
        }
        return "PluginManager" + names;
    }
}

package listener;

/**
 * The page lifecycle steps a player plug-in follows. The plug-in manager hands them on from the
 * page's view lifecycle (onStart to the plug-ins that implement this interface).
 */
public interface PluginLifecycleListener {

    void onCreate();

    default void onStart() {
    }

    void onResume();

    void onActivityPause();

    void onActivityStop();

    void onDestroy();
}

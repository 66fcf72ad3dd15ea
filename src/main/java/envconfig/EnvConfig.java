/*
 * Holds a debug-only choice of server environment for each url key, kept in a properties file, and
 * resolves which environment index a caller should use. getInstance creates the single instance,
 * which loads the file. The static helpers then read it through peekInstance or the instance
 * field, and fall back to OFFICIAL when it is absent or debug is off. Url keys are registered
 * statically with a display name and group for the settings screen. The list of selectable
 * environments is also shared static state. Writes through setDebugEnabled and saveConfig take
 * effect only when the app is debuggable.
 */
package envconfig;

import android.content.Context;
import android.util.Pair;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.browser.tools.util.PropertiesFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log5.AppLog2;
import app.task3.NamedTask;
import app.task3.TaskExecutor2;

public class EnvConfig {
    private static final String TAG = "ServerEnvConfig";
    private static final String KEY_DEBUG_ENABLED = "debug_enabled";
    private static final String CONFIG_FILE_NAME  = ".debug/server.config";
    /**
     * Pairs of label and stringified env value offered by the settings screen; filled by
     * addSupportEnv or, when still empty, by getSupportedEnvs with all four environments.
     */
    private static final List<Pair<String, String>> supportedEnvs = new ArrayList<>();
    public static class UrlEntry {
        public final String name;
        public final String group;

        private UrlEntry(String name, String group) {
            this.name     = name;
            this.group    = group;
        }
    }
    /**
     * Url keys registered for the settings screen; every access synchronizes on the map itself,
     * and non-debuggable instances clear it on load.
     */
    private static final Map<String, UrlEntry> registeredUrls = new HashMap<>();
    /**
     * Fixed at construction; when false, every write and the registered-url view are disabled.
     */
    private final boolean debuggable;
    private final PropertiesFile properties;
    private static EnvConfig instance;
    // 当前的环境是否发生变化。
    private boolean configChanged = false;

    public static void addSupportEnv(int envType){
        switch (envType){
            case EnvType.OFFICIAL:
                supportedEnvs.add(new Pair<>(EnvType.OFFICIAL_LABEL, String.valueOf(envType)));
                break;
            case EnvType.SERVER_TEST:
                supportedEnvs.add(new Pair<>(EnvType.SERVER_TEST_LABEL, String.valueOf(envType)));
                break;
            case EnvType.DEV:
                supportedEnvs.add(new Pair<>(EnvType.DEV_LABEL, String.valueOf(envType)));
                break;
            case EnvType.CLIENT_TEST:
                supportedEnvs.add(new Pair<>(EnvType.CLIENT_TEST_LABEL, String.valueOf(envType)));
                break;
            default:
                AppLog2.debug( TAG, "addSupportEnv unsupport env:%d", envType);
        }
    }

    private EnvConfig(Context context, String propertiesName) {
        this.debuggable = AppUtils.isAppDebuggable(context);
        AppLog2.info(TAG, "env config init. debug:%b", this.debuggable);

        properties = new PropertiesFile(propertiesName, CONFIG_FILE_NAME,
                                        PropertiesFile.StoreLocation.EXT_PUBLIC);
        loadConfig(context);
    }

    /**
     * Double-checked creation: only the first call's context and propertiesName are used, and
     * later arguments are ignored.
     */
    public static EnvConfig getInstance(Context context, String propertiesName) {
        if (instance == null) {
            synchronized (EnvConfig.class) {
                if (instance == null) {
                    instance = new EnvConfig(context, propertiesName);
                }
            }
        }
        return instance;
    }

    /**
     * Index 0 (OFFICIAL) unless an instance exists with debug enabled; e.g. key "api" stored as 2
     * returns serverUrls.getUrl(2), the dev url.
     */
    public static String getUrl(ServerUrls serverUrls, String propName){
        int index = 0;
        EnvConfig envConfig = EnvConfig.peekInstance();
        if(null != envConfig && envConfig.isDebugEnabled()) {
            index = envConfig.getEnvIndex(propName);
        }
        return serverUrls.getUrl(index);
    }

    public static List<Pair<String, String>> getSupportedEnvs(){
        // The default order puts each environment at the list position equal to its value, so
        // position 2 is DEV.
        if(supportedEnvs.size() == 0){
            supportedEnvs.add(new Pair<>(EnvType.OFFICIAL_LABEL, String.valueOf(EnvType.OFFICIAL)));
            supportedEnvs.add(new Pair<>(EnvType.SERVER_TEST_LABEL, String.valueOf(EnvType.SERVER_TEST)));
            supportedEnvs.add(new Pair<>(EnvType.DEV_LABEL, String.valueOf(EnvType.DEV)));
            supportedEnvs.add(new Pair<>(EnvType.CLIENT_TEST_LABEL, String.valueOf(EnvType.CLIENT_TEST)));
        }

        return Collections.unmodifiableList(supportedEnvs);
    }

    public static void registerUrlMap(String key, String name, String group) {
        synchronized (registeredUrls) {
            // The first registration of a key wins; later calls with the same key are ignored.
            if (!registeredUrls.containsKey(key)) {
                registeredUrls.put(key, new UrlEntry(name, group));
                AppLog2.debug(TAG,"registerUrlMap key:%s, name:%s, group:%s", key, name, group);
            }
        }
    }

    public Map<String, UrlEntry> getRegisteredUrls() {
        // Null, not empty, when the app isn't debuggable; otherwise a read-only view of the live
        // map.
        if (!debuggable) return null;

        synchronized (registeredUrls) {
            return Collections.unmodifiableMap(registeredUrls);
        }
    }

    public boolean isDebugEnabled() {
        // All three must hold: a debuggable app, a loaded file, and a stored debug_enabled of
        // true, which is false when absent.
        return debuggable && properties.isLoaded() &&
               properties.getBooleanProperty(KEY_DEBUG_ENABLED, false);
    }

    public void loadConfig(Context context) {
        // Non-debuggable builds never read the file, so isDebugEnabled stays false.
        if (!debuggable) {
            // clean up config
            synchronized (registeredUrls) {
                registeredUrls.clear();
            }
            return;
        }

        properties.load(context);
    }

    public void setDebugEnabled(boolean enabled) {
        if (!debuggable) return;

        AppLog2.debug(TAG, "setEnabled enabled:%b", enabled);
        properties.storeProperty(KEY_DEBUG_ENABLED, enabled);
        configChanged = true;
    }

    public void saveConfig(final String key, final int value) {
        if (!debuggable) return;
        TaskExecutor2.execute4(new NamedTask("writeConfig") {
            @Override
            public void execute() {
                // Saving an environment for the first time also turns debug on, writing both
                // values in one storeProperties call.
                if(!properties.getBooleanProperty(KEY_DEBUG_ENABLED, false)){
                    HashMap<String, String> saveMap = new HashMap<>();
                    saveMap.put(KEY_DEBUG_ENABLED, "true");
                    saveMap.put(key, String.valueOf(value));
                    properties.storeProperties(saveMap);
                } else {
                    properties.storeProperty(key, value);
                }
                // Set inside the task, after the store.
                configChanged = true;
            }
        });
    }

    /**
     * Same rule as getUrl, but returns the raw env value and reads the instance field directly.
     */
    public static int getEnvValue(String propName){
        int val = EnvType.OFFICIAL;
        EnvConfig envConfig = instance;
        if(null != envConfig && envConfig.isDebugEnabled()) {
            val = envConfig.getEnvIndex(propName);
        }
        return val;
    }

    public static String getEnvName(int envIndex ){
        switch (envIndex){
            case EnvType.OFFICIAL:
                return "正式环境";
            case EnvType.SERVER_TEST:
                return "服务端测试环境";
            case EnvType.DEV:
                return "开发环境";
            case EnvType.CLIENT_TEST:
                return "客户端测试环境";
            default:
                // Any value outside 0 to 3 maps to Unknown.
                return "Unknown";
        }
    }

    public static EnvConfig peekInstance() {
        return instance;
    }


    public int getEnvIndex(String name){

        // A key with no stored value gets OFFICIAL, passed as the default.
        return properties.getIntProperty( name, EnvType.OFFICIAL);
    }

    public boolean isConfigChanged() {
        // Always false for non-debuggable apps, whatever configChanged holds.
        return debuggable && configChanged;
    }
}

/*
 * Refreshes a cached config file and loads its version and base section into ConfigStore. When the
 * file is missing, or older than the cfgitl interval taken from the current base, run calls
 * CsvWriter.fetchConfig with the .gz path. It then reads the plain file, parses it as JSON, and
 * stores the version in ConfigStore and in preferences. Errors are printed rather than thrown, so
 * a failed load keeps the earlier values.
 */
package app.drarenex;

import android.app.Application;

import java.io.File;

import org.json.JSONObject;

public final class ConfigLoadTask implements Runnable {

    public Application application;

    @Override
    public void run() {

        try {
            String path = PathResolver.resolveDir(application) + "config";
            File configFile = new File(path);
            File gzFile = new File(path + ".gz");
            if (configFile.exists() && configFile.isFile()) {
                long modifiedAt = configFile.lastModified();
                // Age in whole seconds; for example, a file modified 30000 s ago exceeds the
                // default 28800, so a fetch runs.
                long tdis = java.lang.System.currentTimeMillis() / 1000L - modifiedAt / 1000L;
                // refresh interval in seconds
                long forceRefresh = ConfigStore.base.optInt("cfgitl", 28800);
                // Math.abs also triggers a fetch when the timestamp lies more than the interval in
                // the future.
                if (Math.abs(tdis) > forceRefresh) {
                    CsvWriter.fetchConfig(application, gzFile);
                }
            } else {
                // With no config file present, the saved version is cleared before fetching.
                PrefHelper.putString(application, "cfgver", "");
                CsvWriter.fetchConfig(application, gzFile);
            }
            // Checked again after any fetch; if the file still does not exist, nothing is loaded.
            if (configFile.exists() && !configFile.isDirectory()) {
                try {
                    String configText = FileUtils2.readText(configFile);
                    configText = configText.trim();
                    if (StringUtils2.isBlank(configText)) {
                        // A blank file leaves ConfigStore and the saved version unchanged.
                        return;
                    }
                    JSONObject configObj = StringUtils2.parseJson(configText);
                    if (configObj != null) {
                        String newVer = configObj.optString("version", "");
                        ConfigStore.version = newVer;
                        PrefHelper.putString(application, "cfgver", newVer);

                        JSONObject base = configObj.optJSONObject("base");
                        // A missing base keeps the previous ConfigStore.base, which also supplies
                        // cfgitl for the next run.
                        if (base != null) {
                            ConfigStore.base = base;
                        }

                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();

        }

    }

    public ConfigLoadTask(Application application) {
        this.application = application;
    }
}

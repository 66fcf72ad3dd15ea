/*
 * Initializes the SDK in a fixed order when run. It returns early if the application is null or
 * network use is disallowed. Otherwise it initializes AppStats, CsvWriter, the modules, AppMonitor
 * and tracking, in that sequence.
 */
package app.drarenex;

import android.app.Application;
import android.util.Log;

public final class SdkInitTask implements Runnable {

    public Application application;
    public boolean networkAllowed;
    public String appId;
    public String channelId;
    public String extra;
    public ResponseParser parser;

    @Override
    public void run() {
        try {
            java.lang.System.currentTimeMillis();
            if (application == null) {
                AppStats.warn("\u4f20\u5165\u7684\u4e0a\u4e0b\u6587\u4e3anull");
                return;
            }
            // Runs before the network check, so it receives the flag even when initialization
            // stops there.
            ResourceCache2.clearCache(application, networkAllowed);
            if (!networkAllowed) {
                Log.e("TrackKit", "TrackKit SDK \u8bbe\u7f6e\u4e3a\u4e0d\u5141\u8bb8\u4f7f\u7528\u7f51\u7edc");
                return;
            }

            // The parser is passed on here; the later steps receive only the application.
            AppStats.initSdk(application, appId, channelId, networkAllowed, parser);
            CsvWriter.init(application);

            AppStats.initModules(application);
            AppMonitor.init(application);

            AppStats.initTracking(application);

        } catch (Throwable e) {
            // A Throwable from any step is printed, and the remaining steps are skipped.
            e.printStackTrace();

        }

    }

    public SdkInitTask(Application application, boolean load, String appId, String channel, String extra, ResponseParser responseParser) {
        this.application = application;
        this.networkAllowed = load;
        this.appId = appId;
        this.channelId = channel;
        this.extra = extra;
        parser = responseParser;
    }

}

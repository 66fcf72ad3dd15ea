/*
 * Sends launch milestone events through ModelStat, each tagged with one random launch id held in
 * static state. startLaunch resets the reported flag, stores the start time and draws a new id.
 * The four milestone reports then each send that id plus a caller-supplied time under the same
 * key. Only reportLaunchFinished sets reported; after that, all four milestone reports send
 * nothing until the next startLaunch. Milestone reports are skipped in debug builds, and
 * LaunchTracker reads the same id through getLaunchId.
 */
package bradaren;

import android.content.Context;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.UUID;

import app.common3.BuildFlags;

public class LaunchStats {

    private static final String KEY_LAUNCH_ID = "launch_id";
    /**
     * Key for the time value in every milestone event, sent beside KEY_LAUNCH_ID.
     */
    private static final String TAG_LAUNCH_ID = "spend_time";
    /**
     * Fixed at class load from the build flag; no shown code changes it.
     */
    private static boolean enabled = !BuildFlags.isDebug;
    private static boolean reported = false;
    /**
     * Initialised at class load, so events sent before any startLaunch still carry an id.
     */
    private static String launchId = generateLaunchId();
    public static long launchTime;
    public static long splashStartTime;

    /**
     * Checks neither enabled nor reported, so it sends in debug builds and on every call.
     */
    public static void reportAppInstall(Context context) {
        ModelStat.createModule(context, "99999", null).setEventId("20181111").report();
    }

    public static void startLaunch(long startTime) {
        setReported(false);
        setLaunchTime(startTime);
        setLaunchId(LaunchStats.generateLaunchId());
    }

    public static void reportSplashDisplay(Context context, long splashDisplayTime) {
        if (!enabled) {
            return;
        }
        if (!reported) {
            ModelStat.create(context)
                    .setEventGroup("99999")
                    .setEventId("20189001")
                    .put(KEY_LAUNCH_ID, launchId)
                    .putLong(TAG_LAUNCH_ID, splashDisplayTime)
                    .report();

        }
    }

    public static void reportMainTabLoaded(Context context, long mainTabLoadedTime) {
        if (!enabled) {
            return;
        }
        if (!reported) {
            ModelStat.create(context)
                    .setEventGroup("99999")
                    .setEventId("20189003")
                    .put(KEY_LAUNCH_ID, launchId)
                    .putLong(TAG_LAUNCH_ID, mainTabLoadedTime)
                    .report();
        }
    }

    public static void reportLaunchFinished(Context context, long appInitializedTime) {
        if (!enabled) {
            return;
        }
        if (!reported) {
            // Set before sending, so every later milestone report in this launch returns early,
            // including the other three.
            setReported(true);
            ModelStat.create(context)
                    .setEventGroup("99999")
                    .setEventId("20189004")
                    .put(KEY_LAUNCH_ID, launchId)
                    .putLong(TAG_LAUNCH_ID, appInitializedTime)
                    .report();
        }
    }

    public static void reportHomeDraw(Context context, long pageDrawTime) {
        if (!enabled) {
            return;
        }
        if (!reported) {
            ModelStat.create(context)
                    .setEventGroup("99999")
                    .setEventId("20189002")
                    .put(KEY_LAUNCH_ID, launchId)
                    .putLong(TAG_LAUNCH_ID, pageDrawTime)
                    .report();

        }
    }

    public static String generateLaunchId() {
        return UUID.randomUUID().toString();
    }

    public static String getLaunchId() {
        return launchId;
    }

    private static void setLaunchTime(long launchTime) {
        LaunchStats.launchTime = launchTime;
    }

    private static void setLaunchId(String launchId) {
        LaunchStats.launchId = launchId;
    }

    private static void setReported(boolean reported) {
        LaunchStats.reported = reported;
    }

    public static void setSplashStartTime(long splashStartTime) {
        LaunchStats.splashStartTime = splashStartTime;
    }
}

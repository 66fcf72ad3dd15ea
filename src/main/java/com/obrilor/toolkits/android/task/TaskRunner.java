/*
 * Builds one process-wide EngineConfig from a channel id, client id and device id, fills in
 * defaults for the last two, and sends info logging to its tracker. A loggable flag set before the
 * runtime exists only feeds ChannelInfo when the runtime is built. Once the runtime exists,
 * setLoggable also pushes the flag into its options. Calls to info made before createRuntime
 * succeeds are dropped.
 */
package com.obrilor.toolkits.android.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.model.client.ClientInfo;
import com.obrilor.toolkits.android.tksdk.common.config.AppInfo2;
import com.obrilor.toolkits.android.tksdk.common.config.ChannelInfo;
import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;
import com.obrilor.toolkits.android.tksdk.common.config.Udid;
import com.obrilor.toolkits.android.tksdk.common.log.Logger2;

public final class TaskRunner {
    public static synchronized @NonNull
    EngineConfig createRuntime(
            @NonNull Context context,
            @NonNull String channelId,
            @Nullable String clientId,
            @Nullable String deviceId
    ) {
        // Once built, the runtime is returned and every argument is ignored, so a later call with
        // an empty channelId gets the runtime back instead of an exception.
        if (TaskRunner.runtime != null) {
            return TaskRunner.runtime;
        }

        if (TextUtils.isEmpty(channelId)) {
            Logger2.log(dataDir, "empty cid, throw IllegalArgumentException");
            throw new IllegalArgumentException("invalid cid");
        }

        if (TextUtils.isEmpty(clientId)) {
            // A null or empty clientId falls back to "mv", and that value also decides the TV flag
            // used when a device id has to be generated.
            clientId = "mv";
        }

        String cid = channelId;
        cid = ClientInfo.prefixWithPackage(context, cid);

        if (TextUtils.isEmpty(deviceId)) {
            boolean isTvClient = ChannelInfo.isTvClient(clientId);
            // Udid is looked up only when deviceId is missing, and a caller-supplied id is used as
            // given.
            deviceId = Udid.getUdid(context, isTvClient);
        }

        // The runtime is built once and reused by every later call
        AppInfo2 sdkInfo = new AppInfo2("com.obrilor.toolkits.android", "frame", "38");
        // The preference name and task root dir both derive from the package name, e.g.
        // "com.obrilor.toolkits.android_tksdk_shell".
        TaskRunner.runtime =
                new EngineConfig.Builder(sdkInfo)
                        .setContext(context.getApplicationContext())
                        .setLoggable(false)
                        .setPreferenceName(String.format("%s_%s", sdkInfo.packageName, "tksdk_shell"))
                        .setTaskRootDir(String.format("%s_%s_taskroot", sdkInfo.packageName, "tksdk_shell"))
                        .setChannelInfo(ChannelInfo.create(cid, clientId, deviceId, TaskRunner.isLoggable()))
                        .setCacheEnabled(true)
                        .setDataDir(dataDir)
                        .setTag("com.obrilor.toolkits.android.frame.dara")
                        .build();

        Logger2.log(dataDir, "generate runtime context success");
        Logger2.log(dataDir, "loggable: " + TaskRunner.runtime.options.isLoggable());

        return TaskRunner.runtime;
    }

    public static void logPrefixed(@NonNull String text) {
        // For example "init" is logged as "---------------->init".
        info(String.format("---------------->%s", text));
    }

    public static void info(@NonNull String text) {
        // Empty text, and calls made before the runtime exists, return without logging anything.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (TaskRunner.runtime == null) {
            return;
        }

        TaskRunner.runtime.tracker.info(text);
    }

    public static synchronized void setLoggable(boolean enabled) {
        // The flag is stored even when no runtime exists yet, so the next createRuntime call reads
        // it.
        TaskRunner.loggable = enabled;

        if (TaskRunner.runtime != null) {
            TaskRunner.runtime.options.setLoggable(enabled);
        }
    }

    private static boolean isLoggable() {
        return TaskRunner.loggable;
    }

    private static EngineConfig runtime = null;
    private static boolean loggable = false;
    /**
     * The same name is the first argument of every Logger2.log call here and is also the runtime's
     * data dir.
     */
    private static final String dataDir = "TASK_RUNNER";
}

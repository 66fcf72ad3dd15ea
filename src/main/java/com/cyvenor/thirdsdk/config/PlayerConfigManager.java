/*
 * Fetches the network playback configuration for this device and applies it to the player.
 * requestPlayConfig sends device, app, user and decoder details as request parameters. The
 * response's data JSON is saved under PREFS_PLAY_CONFIG before parsing, and the parsed
 * VideoPlayerConfig then goes to PlayerConfigApplier. Its timeouts are copied into
 * DefinitionUtils, and the flow reporter is set up if it is not ready yet. loadCachedPlayConfig
 * replays the saved JSON through the same steps, so a start without network still gets the last
 * settings. The singleton is created on the first getInstance call and keeps that context.
 */
package com.cyvenor.thirdsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.media.config.NetPlayConfigHelper;
import com.rallerel.media.global.MgtvPlayerGlobalConfig;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.task.http.HttpResponseObject;
import com.cyvenor.thirdsdk.datareport.playerconfig.PlayerConfigApplier;
import com.cyvenor.thirdsdk.datareport.playerconfig.VideoPlayerConfig;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class PlayerConfigManager {
    private static PlayerConfigManager instance;
    private Context context;

    public static PlayerConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerConfigManager(context);
        }
        return instance;
    }

    private PlayerConfigManager(Context context) {
        this.context = context;
    }

    public void requestPlayConfig() {
        HttpTask task = new HttpTask(context);
        HttpParams params = new HttpParams();
        params.put("mf", AppInfo2.getManufacturer());
        params.put("mod", NetPlayConfigHelper.getMod());
        params.put("os", "android");
        // String concatenation sends the platform API level as text, e.g. "28".
        params.put("sdk_version", "" + android.os.Build.VERSION.SDK_INT);
        params.put("appVersion", AppInfo2.getVersionName());
        params.put("osVersion", AppInfo2.getOsVersion());
        params.put("mac", AppInfo2.getDeviceId());
        params.put("osType", AppInfo2.getOsTypePrefix() + "_" + AppInfo2.getOsTypeSuffix());
        params.put("userId", String.valueOf(AppInfo2.getUserId()));
        params.put("ticket", AppInfo2.getTicket());
        params.put("channel", AppInfo2.getChannel());
        params.put("terminal_code", 10);
        params.put("apiVersion", NetPlayConfigHelper.getApiVersion());
        params.put("cputy", NetPlayConfigHelper.getCputy());
        params.put("omxcn", NetPlayConfigHelper.getOmxcn());
        params.put("did", AppInfo2.getDeviceId());
        // Sent as "1" or "0" rather than as a boolean.
        params.put("abroad", AppInfo2.isAbroad() ? "1" : "0");

        task.request(ApiEndpoints.playConfigUrl(), params, new ImgoHttpCallBack() {

            @Override
            public void onSuccess(Object obj) {
                onSuccessConfig((VideoPlayerConfig) obj);
            }

            @Override
            public Object parseResponse(HttpResponseObject response) throws Exception {
                return parseConfig(response);
            }

            public VideoPlayerConfig parseConfig(HttpResponseObject response) throws Exception {
                if (null != response) {
                    // Saved before parsing, so the next loadCachedPlayConfig sees this response
                    // even if the parse below then fails.
                    savePlayConfigElement(PlayerConfigManager.this, response.data);
                }
                return (VideoPlayerConfig) super.parseResponse(response);
            }

            @Override
            public void onCachedResult(Object cachedResult) {
                onCachedConfig((VideoPlayerConfig) cachedResult);
            }

            public void onSuccessConfig(VideoPlayerConfig configData) {
                // The same three steps, in the same order, as loadCachedPlayConfig; a change here
                // should be mirrored there so online and offline starts configure the player
                // alike.
                PlayerConfigApplier.applyNetPlayConfig(configData);
                applyPlayConfig(configData);

                // This guard keeps the reporter from being set up a second time when both the
                // saved config and the network config get applied.
                if (!FlowReportHelper.isFlowReporterReady()) {
                    FlowReportHelper.initFlowReporter();
                    FlowReportHelper.configureGlobalParams();
                }
            }

            // Cached HTTP results are ignored; the preference copy read by loadCachedPlayConfig is
            // the offline source instead.
            public void onCachedConfig(VideoPlayerConfig cachedConfig) {

            }
        });
    }

    private static final String PREFS_PLAY_CONFIG = "PLAYCONFIG_TYPE";

    /**
     * Delegates to the given manager's saveJsonElement; the manager must not be null.
     */
    public static void savePlayConfigElement(PlayerConfigManager playerConfigManager, JsonElement element) {
        playerConfigManager.saveJsonElement(element);
    }

    private void saveJsonElement(JsonElement element) {
        try {
            // Only JSON objects are stored; any other element leaves the previous copy in place,
            // and write errors are swallowed.
            if (element instanceof JsonObject) {
                PreferencesUtil.putString(PREFS_PLAY_CONFIG, element.toString());
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Static, so it can run before getInstance; malformed JSON or any failure while applying is
     * printed and swallowed, leaving earlier settings in place.
     */
    public static void loadCachedPlayConfig() {
        try {
            String configData = PreferencesUtil.getString(PREFS_PLAY_CONFIG, "");
            if (TextUtils.isEmpty(configData)) {
                return;
            }
            Gson gson = new Gson();
            VideoPlayerConfig cahchedConfig = gson.fromJson(configData, VideoPlayerConfig.class);
            if (null != cahchedConfig) {
                PlayerConfigApplier.applyNetPlayConfig(cahchedConfig);
                applyPlayConfig(cahchedConfig);
                if (!FlowReportHelper.isFlowReporterReady()) {
                    FlowReportHelper.initFlowReporter();
                    FlowReportHelper.configureGlobalParams();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            System.out.println("init cdata error  " + throwable.getStackTrace());
        }
    }

    /**
     * Copies the three timeouts into DefinitionUtils; data must not be null, which the
     * saved-config path checks, while the network path passes the parsed result directly.
     */
    public static void applyPlayConfig(VideoPlayerConfig data) {
        DefinitionUtils.setOpenTimeout(data.open_timeout);
        DefinitionUtils.setRwTimeout(data.rw_timeout);
        DefinitionUtils.setBufferTimeout(data.buffer_timeout);

    }

    /**
     * Passes the device id and token straight to the player's global config without storing them
     * here.
     */
    public static void setValidToken(String did, String vt) {
        MgtvPlayerGlobalConfig.setValidToken(did, vt);
    }

}

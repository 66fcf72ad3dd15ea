/*
 * Sets up the TBL player stack once per process: first the global player settings, then a
 * PlayerManagerImpl wired to the play policy, the playback-state listener and the drama tracer.
 * The manager is stored in ControlPanelHolder, which both exposes it to the app and marks that
 * init has already run. A listener on app state cancels any playback when the app goes to the
 * background.
 */
package player.policy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.browser.player.common.PlayerConfig;
import com.heytap.browser.player.core.impl.AudioPlayManager;
import com.heytap.browser.player.core.impl.DefaultPlayerFactory;
import com.heytap.browser.player.core.impl.PlayerManagerImpl;
import com.heytap.browser.tools.util.AppUtils;
import com.heytap.player.ControlPanelHolder;
import com.heytap.player.feature.dramatracer.DramaPlayTracer;
import com.heytap.player.feature.tracker.PlaybackConfigState;
import com.heytap.yoli.component.app.AppStateObserver;
import com.heytap.yoli.component.utils.AccountOpenIdProvider;
import com.oplus.tblplayer.TBLPlayerManager;
import com.oplus.tblplayer.config.GlobalsConfig;

import app.common3.BuildFlags;
import app.lifecycle3.AppStateListener;
import app.media4.PlayUrlInterceptor;
import config6.PlayerConfigKeys;
import player.api.MediaPlayer2;

public class AppInitializer {
    /**
     * Returns at once when a control panel is already held, so repeated calls do not rebuild the
     * player manager.
     */
    public static void init(Application context) {
        if (isInitialized()) {
            return;
        }
        // Global settings go to TBLPlayerManager before the manager is built; initGlobals is
        // public and can also be called on its own, which skips the initialized check.
        initGlobals(context);
        initPlayerManager(context);
    }


    public static void initGlobals(Application application) {
        // Binaural video capture is switched on only when BuildFlags.android13OrLater is true.
        boolean isBinaurelEnabled = BuildFlags.android13OrLater;

        GlobalsConfig globalsConfig = new GlobalsConfig.Builder(application)
                .setPreferRedirectAddress(true)
                .setPreCacheEnable(true)
                .setDetectCodecsCopyrightEnable(true)  // 解码器版权码提取
                .setBinauralCaptureVideoEnable(isBinaurelEnabled)
                .setDebug(true)
                .build();
        TBLPlayerManager.initGlobals(application, globalsConfig);
    }

    private static void initPlayerManager(Application context) {
        Context appContext = context.getApplicationContext();
        PlayPolicyManager policyMgr = PlayPolicyManager.getInstance(appContext);

        PlayUrlInterceptor.setVersion(AppUtils.getVersionName(appContext));

        // The list and detail configs are identical, with repeat mode 0 and volume 1.0f, and are
        // nested into the main config under the PlayerKeys names.
        PlayerConfig videoList = new PlayerConfig();
        videoList.put(PlayerConfigKeys.repeatModeKey, 0);
        videoList.put(PlayerConfigKeys.volumeKey, 1.0f);

        PlayerConfig videoDetail = new PlayerConfig();
        videoDetail.put(PlayerConfigKeys.repeatModeKey, 0);
        videoDetail.put(PlayerConfigKeys.volumeKey, 1.0f);

        PlayerConfig config = new PlayerConfig();
        // Player type 1, the current account's ouid and remote set to false make up the top-level
        // settings passed to the manager.
        config.put(PlayerConfigKeys.playerTypeKey,1);
        config.put(PlayerConfigKeys.ouidKey, AccountOpenIdProvider.INSTANCE.getOuid());
        config.put(PlayerKeys.LOCAL_VIDEO_LIST, videoList);
        config.put(PlayerKeys.LOCAL_VIDEO_DETAIL, videoDetail);
        config.put(PlayerConfigKeys.remoteKey,false);
        DefaultPlayerFactory playerFactory = new DefaultPlayerFactory(appContext);
        AudioPlayManager audioPlayManager = new AudioPlayManager((Application)context);
        PlayerManagerImpl playerManager = new PlayerManagerImpl(appContext,playerFactory,config,"",audioPlayManager,null);

        // The singleton PlayPolicyManager becomes the player callback, so its registered business
        // policies and its mobile-network state apply to this manager.
        playerManager.setPlayerCallback(policyMgr);
        playerManager.setPlayerListener(PlaybackConfigState.INSTANCE);
        playerManager.setPlayTracer(DramaPlayTracer.getInstance());

        // Storing the manager here is what makes isInitialized true; an exception thrown before
        // this line leaves init free to run again.
        ControlPanelHolder.setControlPanel(playerManager);

        AppStateObserver.registerCallbackOnMainThread(new AppStateListener() {
            @Override
            public void onAppForeground(@NonNull Activity activity, boolean normalForeground) {

            }

            @Override
            public void onAppBackground(@NonNull Activity activity) {
                // Any Throwable from fetching the panel or cancelling playback is swallowed, so a
                // failure here never escapes into the app-state dispatch.
                try {
                    MediaPlayer2 player = ControlPanelHolder.getControlPanel();
                    if (player != null) {
                        player.cancelPlayback();
                    }
                } catch (Throwable ignored) {
                }
            }
        });

    }

    /**
     * True once initPlayerManager has stored a control panel.
     */
    private static boolean isInitialized() {
        return ControlPanelHolder.getControlPanel() != null;
    }

    // 私有构造函数，防止外部实例化
    private AppInitializer() {}
}

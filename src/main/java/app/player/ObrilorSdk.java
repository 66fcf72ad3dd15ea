/*
 * Starts the player SDK from static state. init stores the context, paths, auth getter and
 * callback in static fields and sets up preferences, the DAOs and the stat reporter. It then
 * either looks up the device OAID asynchronously or skips the lookup, and both paths call
 * initWithOaid, which adds device parameters, runs startSdk and reports a bootstrap event.
 * startSdk checks the native library path, builds report parameters, registers with the stored
 * auth getter and callback, starts the token timer and flush scheduler, and applies the logcat
 * preference. Later calls such as startP2pService read the static fields that init filled in.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.milavia.tv.oaid.FSDeviceID;
import com.milavia.tv.oaid.FSIGetter;
import com.milavia.xm.FSBaseConfigInit;
import com.milavia.xm.download.OfflineVendorImpl;
import com.obrilor.playsdk.callback.ObrilorPlayInitCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.FSPlayerConstants;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.register.AuthCodeManager;
import com.obrilor.playsdk.register.IAuthCodeGetter;
import com.obrilor.playsdk.register.SDKRegister;
import com.obrilor.playsdk.register.TokenTimer;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.config.FSDirMgmt;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.db.FSVideoDownloadDao;
import com.obrilor.video.util.FSDevice;

import java.util.HashMap;
import java.util.Map;

import stats.FlushScheduler;
import stats.StatEvents;
import stats.StatReporter2;

import app.meltenia.FsDataReportDao;
import app.meltenia.MediaInfoDao;
import app.meltenia.PlayDaoFactory;
import app.obrilor.sdk.DeviceIdProvider;
import app.obrilor.sdk.ObrilorLog;

import vendor.DeviceKeyProvider;

import version.VersionInfo;

import com.oplus.dcc.internal.common.utils.Base64Utils;
import common.CommonParams;

import transfer.Transfer;

public class ObrilorSdk {

    /**
     * When set, init only calls onSuccess and returns, keeping the arguments from the earlier
     * call.
     */
    public static boolean initialized;

    /**
     * Holds the application context when init gets an Activity, so the static field does not keep
     * the Activity itself.
     */
    public static Context appContext;
    /**
     * When not empty it must end with fsp2p.so, or startSdk reports failure through initCallback.
     */
    public static String soPath;
    public static String downloadPath;
    public static IAuthCodeGetter authCodeGetter;
    public static ObrilorPlayInitCallback initCallback;

    public static void init(
            Context context,
            String soPath,
            String downloadPath,
            IAuthCodeGetter authCodeGetter,
            ObrilorPlayInitCallback callback
    ) {
        // The callback must not be null here; none of the new arguments are stored on this path.
        if (initialized) {
            callback.onSuccess();
            return;
        }

        if (context instanceof Activity) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }

        ObrilorSdk.soPath = soPath;
        ObrilorSdk.downloadPath = downloadPath;
        ObrilorSdk.authCodeGetter = authCodeGetter;
        ObrilorSdk.initCallback = callback;

        // Fills in a default path before the value is copied into FSPlayerConstants.
        if (TextUtils.isEmpty(ObrilorSdk.downloadPath)) { ObrilorSdk.downloadPath = DeviceKeyProvider.getDownloadPath(appContext); }
        FSPlayerConstants.DOWNLOAD_MEDIA_PATH = ObrilorSdk.downloadPath;
        CommonParams.getInstance().init();
        FSBaseConfigInit.init(appContext, VersionInfo.configId, VersionInfo.sdkVersion);

        FSPlayPreference.a().a(appContext);
        PlayDaoFactory.getInstance().init(appContext);
        FSVideoDownloadDao.getInstance().init(appContext);
        FsDataReportDao.getInstance().init(appContext);
        MediaInfoDao.getInstance().init(appContext);
        OfflineVendorImpl.getInstance().init(appContext);
        StatReporter2.getInstance().initCommonParams(appContext);

        // H.265 TS support is turned off when the HLS preference is off; when it is on, the
        // constant keeps its current value.
        if (!FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_SUPPORT_HLS)) {
            ObrilorConstants.SUPPORT_H265_TS = false;
        }

        // Both branches end in initWithOaid, after the lookup completes or fails or at once with
        // an empty value, so startSdk runs only after the preferences and DAOs above are set up.
        if (FSDeviceID.getInstance().supportedOAID(context)) {
            fetchOaid(context);
        } else {
            initWithOaid("");
        }
    }

    /**
     * Keeps the application context of a player's context for the SDK's later work, when init has
     * not set one yet; a null context changes nothing.
     */
    public static void attachContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void cleanup() {
    }

    /**
     * The oaid argument is not used here; callers put the value in ObrilorConstants.OAID first.
     */
    public static void initWithOaid(String oaid) {
        StatReporter2.getInstance().addDeviceParams();
        startSdk();
        StatEvents.reportBootstrap();
    }

    public static void fetchOaid(final Context context) {
        FSDeviceID.getInstance().getOAID(context, new FSIGetter() {
            @Override
            public void onOAIDGetError(Throwable error) {
                // A failed lookup still starts the SDK, leaving ObrilorConstants.OAID as it was.
                initWithOaid("");
            }

            @Override
            public void onOAIDGetComplete(String oaid) {
                // The raw OAID is stored before initWithOaid so the startup work reads it;
                // afterwards the constant is replaced by its Base64 form.
                ObrilorConstants.OAID = oaid;
                initWithOaid(ObrilorConstants.OAID);

                if (TextUtils.equals("oppo", "oppo")) {
                    ObrilorConstants.OAID = Base64Utils.encode(oaid);
                }
            }
        });
    }

    public static void buildReportParams() {
        // Adds these four values to CommonParams, which init set up earlier.
        Map<String, String> params = new HashMap<>();
        params.put("appid", ObrilorConstants.APP_ID);
        params.put("sdk_type", ObrilorConstants.SDK_TYPE);
        params.put("sdk_ver", VersionInfo.sdkVersion);
        params.put("fudid", DeviceIdProvider.getFunDeviceId());
        CommonParams.getInstance().addParams(params);
    }

    public static void startP2pService(Context context) {
        //start p2p service
        Transfer.StartParams params = new Transfer.StartParams();
        if (!TextUtils.equals("oppo", "oppo")) {
            params.broadcastIp = FSDevice.Wifi.getIPAddress(context);
            if (TextUtils.isEmpty(params.broadcastIp)) {
                params.broadcastIp = "0.0.0.0";
            }
        }

        params.macAddress = DeviceIdProvider.getFunDeviceId();
        params.localIp = VersionInfo.sdkVersion;
        params.port = 199;
        params.tag = ObrilorConstants.APP_TYPE;
        // Passes the downloadPath stored by init, so this expects init to have run first.
        Transfer.getInstance().init(
                downloadPath,
                FSDirMgmt.getInstance().getPath(FSDirMgmt.WorkDir.DUMP_P2P),
                3,
                context,
                params
        );
    }

    public static void startSdk() {
        // An empty soPath skips the check and leaves PATH_P2P_SO untouched. A wrong file name
        // stops startup only when a callback exists; with no callback the method carries on.
        if (!TextUtils.isEmpty(soPath)) {
            if (soPath.endsWith("fsp2p.so")) {
                ObrilorConstants.PATH_P2P_SO = soPath;
            } else {
                if (initCallback != null) {
                    initCallback.onFail(FSError.ERROR_SO_PATH_INCORRECT, "so name is incorrect");
                    return;
                }
            }
        }

        // Runs after the so path check, so a failed check starts none of the registration, timer
        // or scheduler work below.
        buildReportParams();
        AuthCodeManager.init(authCodeGetter);
        SDKRegister.register(initCallback);
        TokenTimer.getInstance().start();
        FlushScheduler.getInstance().reschedule();
        // One preference value drives all four log switches below, keeping the Java logger, the
        // constants and the JNI side in step.
        final boolean bLogOpen = FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_LOGCAT_SWITCH);
        FSLogcat.DEBUG = bLogOpen;
        ObrilorConstants.LOGCAT_DEBUG = bLogOpen;
        Transfer.getInstance().setJniDebug(bLogOpen);
        ObrilorLog.syncLogcatSwitch();
    }

}

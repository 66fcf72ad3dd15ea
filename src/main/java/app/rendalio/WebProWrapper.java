/*
 * Sets up the web engine SDK at application start and, in the main process only, may fetch and
 * download a newer core kit in the background. initTbl optionally forces the system WebView,
 * starts SDK initialization with a callback that only logs, then calls downloadKitIfNeeded. init
 * and initForceSystemWebView are shortcuts that pass isDebug as false. The predict methods hand
 * URL arrays to the WebView with one of three prediction modes.
 */
package app.rendalio;

import android.app.Application;
import android.content.Context;

import com.heytap.webpro.utils.ThreadPoolHelper;

import com.heytap.msp.syncload.KitSyncSdk;
import com.heytap.msp.syncload.base.KitInfo;
import com.heytap.msp.syncload.base.KitRequestInfo;
import com.heytap.tbl.webkit.TBLSdk;
import com.heytap.tbl.webkit.WebView;

import app.log3.Logs;

import app.util4.ProcessUtil2;

import java.io.File;

public final class WebProWrapper {
    /**
     * The context is cast to Application, so it must be the application object itself; passing an
     * Activity or other Context throws ClassCastException.
     */
    public static void initTbl(final Context context, boolean isDebug, boolean isForceSystemWebView) {
        // The force call is made before initTBLEnvironment starts.
        if (isForceSystemWebView) {
            TBLSdk.forceUseSystemWebView();
        }
        TBLSdk.initTBLEnvironment((Application) context, new TBLSdk.TBLSdkInitCallback() {
            @Override
            public void onInitFinish() {
                Logs.debug(TAG, "TBLSdk onInitFinish");
            }

            @Override
            public void onInitError(int code) {
                Logs.debug(TAG, "TBLSdk onInitError: " + code);
            }

            @Override
            public void onCoreReady() {
                Logs.debug(TAG, "TBLSdk onCoreReady");
            }
        });
        // SDK initialization runs in every process, but the kit check and download happen only in
        // the main process.
        if (!ProcessUtil2.isMainProcess(context)) {
            return;
        }

        downloadKitIfNeeded(context, isDebug);
    }

    private static void downloadKitIfNeeded(Context context, boolean isDebug) {
        // A fetch is attempted on every debug call; otherwise only when no core is loaded yet,
        // that is, a core version of zero or less.
        if (isDebug || TBLSdk.getCoreVersion() <= 0) {
            // The network work runs on the shared thread pool, so initTbl returns without waiting
            // for the fetch or download.
            ThreadPoolHelper.execute(new Runnable() {
                @Override
                public void run() {
                    KitRequestInfo info = new KitRequestInfo();
                    info.setKitName(tblKitName);
                    Logs.debug(TAG, "tbl sdk version = " + TBLSdk.getSdkVersion());
                    // The SDK version string must parse as an integer; if not, Integer.parseInt
                    // throws NumberFormatException on the pool thread and no fetch is made.
                    info.setApiHostVersion(Integer.parseInt(TBLSdk.getSdkVersion()));
                    KitSyncSdk.fetchKitInfo(context, info, (code, kitInfo) -> {
                        if (kitInfo == null) {
                            Logs.debug(TAG, "kitInfo == null");
                        } else {
                            Logs.debug(TAG, "fetchKitInfo callback, code:" + code);
                            Logs.debug(TAG, "kitInfo: " + kitInfo.toString());
                            // The download is skipped only when the offered kit version equals the
                            // running core version and that core is ready; a matching version
                            // whose core is not ready is still downloaded.
                            if (kitInfo.getKitVersionCode() == TBLSdk.getCoreVersion() && TBLSdk.isCoreReady()) {
                                return;
                            }

                            // The kit is saved in the app's private files directory under the file
                            // name that the fetched kit info gives.
                            String tblFilePath = context.getFilesDir().getAbsolutePath() + File.separator + kitInfo.getKitFileName();
                            KitSyncSdk.downloadFile(context, kitInfo, new File(tblFilePath), (i, file, info1) -> {
                                Logs.debug(TAG, "downloadFile callback, code:" + i);
                                // The path is handed to the SDK whatever the callback code is; the
                                // code is only logged.
                                TBLSdk.setTBLApkPath(tblFilePath);
                            });

                        }
                    });
                }
            });
        }
    }


    public static void init(Context context) {
        initTbl(context, false, false);
    }

     /**
     * 强制使用系统WebView
     * @param context application context
     * @param isForceSystemWebView  true: 强制使用系统WebView
     */
     public static void initForceSystemWebView(Context context, boolean isForceSystemWebView) {
        initTbl(context, false, isForceSystemWebView);
    }

    public static void predictPrerender(String[] urlArr) {
        WebView.predictWithUrls(urlArr, PREDICT_MODE_PRERENDER);
    }

    public static void predictDefault(String[] urlArr) {
        WebView.predictWithUrls(urlArr, PREDICT_MODE_DEFAULT);
    }

    public static void predictPrefetch(String[] urlArr) {
        WebView.predictWithUrls(urlArr, PREDICT_MODE_PREFETCH);
    }

    private static final String TAG = "WebProWrapper";
    private static final String tblKitName = "com.heytap.tbl.webview";
    /**
     * Mode values passed to WebView.predictWithUrls by predictDefault, predictPrerender and
     * predictPrefetch respectively.
     */
    public static final int PREDICT_MODE_DEFAULT = 0;
    public static final int PREDICT_MODE_PRERENDER = 1;
    public static final int PREDICT_MODE_PREFETCH = 2;
}

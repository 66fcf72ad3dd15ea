/*
 * Builds a JsApiSafeCtrl for web JavaScript APIs and records in type whether setup succeeded: init
 * sets CMN_JS when initDefaultJsApi builds the controller and UNDEFINED_JS otherwise. The
 * controller uses the RELEASE environment unless Providers reports a dev build. Its stat reporter
 * turns SDK reports into event 140. getDefaultSafeCtrl returns null until init has succeeded.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.test.CaTestImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrl;
import com.ixtavio.cmn.jsapi.safe.api.JsApiSafeCtrlEnv;
import com.ixtavio.cmn.jsapi.safe.api.StatReporter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WebJsApiHelper {

    private static final String TAG = "WebJsApiHelper";
    public static final int UNDEFINED_JS =0;
    public static final int BROWSER_JS = 1;
    public static final int CMN_JS = 2;

    private int type = UNDEFINED_JS;
    private JsApiSafeCtrl mJsApiSafeCtrl;
    private final Providers mProviders;

    private final Context mContext;

    /**
     * Holds url+method keys already reported with code 1; it only grows, one entry per distinct
     * pair for the life of this helper. The copy-on-write list lets reports from different threads
     * read and add without extra locking.
     */
    public List<String> mCheckPermissionReportList = new CopyOnWriteArrayList<>();

    public WebJsApiHelper(Context context) {
        this.mContext = context;
        mProviders = Providers.getInstance(context);
    }

    public void onPause() {

    }

    public void onResume() {
    }

    /**
     * Returns true once the controller is built; any Throwable, Errors included, is logged and
     * turns into false, leaving mJsApiSafeCtrl unchanged.
     */
    private boolean initDefaultJsApi() {
        try {
            JsApiSafeCtrl.Builder builder = new JsApiSafeCtrl.Builder();
            JsApiSafeCtrlEnv jsApiEnv;
            if (mProviders.isDev()) {
                // In a dev build a test environment set through CaTestImpl takes precedence, with
                // TEST as the default.
                if (CaTestImpl.getJsApiEnv() == null) {
                    jsApiEnv = JsApiSafeCtrlEnv.TEST;
                } else {
                    jsApiEnv = CaTestImpl.getJsApiEnv();
                }
            } else {
                jsApiEnv = JsApiSafeCtrlEnv.RELEASE;
            }
            LogTool.d(TAG, "initDefaultJsApi: JsApiSafeEnv = " + jsApiEnv);
            builder.setJsApiSafeCtrlEnv(jsApiEnv)
                    .setProductId("safe-jsApi_2003")
                    .setConfigCode("safe-jsApi-production-2003");
            builder.setStatReporter(new StatReporter() {
                @Override
                public void report(int code, Map<String, String> info) {
                    try {
                        JSONObject statMsgJson = FeedUtilities.mapToJSONObject(info);
                        // Any code other than 1 is reported every time, with the info map as a
                        // JSON message.
                        if (code != 1) {
                            Stat.newStat(WebJsApiHelper.this.mContext, 140).setFeedNativeAd(null).putStatCode(String.valueOf(code))
                                    .putStatMsg(statMsgJson != null?statMsgJson.toString():"")
                                    .fire();
                        } else {
                            // 同一 url + method 只上报一次
                            String url = info.get("url");
                            String method = info.get("method");
                            // Code 1 reports that lack either url or method are dropped. The key
                            // is a plain concatenation, so url u1 with method open gives u1open.
                            if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(method)){
                                String urlMethodTag = url + method;
                                if(!mCheckPermissionReportList.contains(urlMethodTag)){
                                    mCheckPermissionReportList.add(url + method);
                                    Stat.newStat(WebJsApiHelper.this.mContext, 140)
                                            .setFeedNativeAd(null)
                                            .putStatCode(String.valueOf(code))
                                            .putStatUrl(url)
                                            .putStatType(method)
                                            .putStatMsg(statMsgJson != null?statMsgJson.toString():"")
                                            .fire();
                                }
                            }
                        }
                    }catch (Throwable e){
                        // ignore
                    }
                }
            });
            mJsApiSafeCtrl = builder.build(mContext);
            LogTool.d(TAG, "initializeJsApiSdk: cmn!");
            return true;
        } catch (Throwable e) {
            LogTool.i(TAG, "initializeJsApiSdk:cmn failed!", e);
            return false;
        }
    }

    public void init() {
        try {
            // On failure type is reset to UNDEFINED_JS even after an earlier success, while
            // mJsApiSafeCtrl keeps any controller built before.
            if (initDefaultJsApi()) {
                type = CMN_JS;
                return;
            }
            type = UNDEFINED_JS;
            LogTool.d(TAG, "initializeJsApiSdk: undefined!");
        } catch (Throwable e) {
            // initDefaultJsApi catches its own Throwables, so this path only covers failures
            // around it; the stat is sent with force reporting.
            LogTool.w(TAG, "FeedWarn initializeJsApiSdk: ", e);
            Stat.newStat(mContext,13).putStatType("initializeJsApiSdk").putStatMsg(FeedUtilities.getExceptionMessage(e))
                    .setReportForce(true).fire();
        }
    }

    public JsApiSafeCtrl getDefaultSafeCtrl() {
        return mJsApiSafeCtrl;
    }

    public int getType() {
        return type;
    }
}

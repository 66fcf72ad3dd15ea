/*
 * Serves privileged calls from a web page: phone-number queries through AccountTool,
 * download-tracking updates to the app downloader, and opening a mini program. The phone-number
 * calls resolve an Activity, first from mContext and then from the provider's activity holder.
 * They record a stat when no Activity is found, and answer the page callback once AccountTool's
 * listener fires. openMiniProgram parses its JSON on the io pool. As the share code does, it
 * routes the launch through the ad's action interceptor chain when the WebLayout's FeedAd is a
 * FeedAdImpl with an interceptor. setNativeAd only supplies the ad that is attached to that stat.
 */
package com.ixtavio.ca.ui.web.web.js.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.AccountTool;
import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.DownloadTrackImpl;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivJsImpl {

    private static final String TAG = "PrivJsImpl";

    private final Context mContext;

    /**
     * Maps each pending request's WeakReference to its callback. The entry is put before the
     * AccountTool call and removed when the listener fires, so while it exists the value keeps the
     * callback reachable for reference.get(). References compare by identity, so two calls with
     * the same callback make two entries.
     */
    private final ConcurrentHashMap<WeakReference<IJsCallback>, IJsCallback> mJsCallbacks = new ConcurrentHashMap<>();
    private final AccountTool mAccountTool;
    private final WebViewApi mWebView;
    private FeedNativeAd mFeedNativeAd;

    public PrivJsImpl(Context context, WebViewApi webView) {
        mContext = context;
        mWebView = webView;
        // The AccountTool is looked up once and reused for every phone-number call.
        mAccountTool = Providers.getInstance(context).getAccountTool();
    }

    public void canGetPhoneNum(IJsCallback callback) {
        final WeakReference<IJsCallback> reference = new WeakReference<>(callback);
        mJsCallbacks.put(reference, callback);

        Activity activity = getActivity();
        // checkActivity only records a stat; the possibly null activity is still passed to
        // AccountTool.
        checkActivity(activity, "canGetPhoneNum");
        mAccountTool.canGetPhoneNum(activity, new AccountTool.AccountCanGetPhoneNumListener() {
            @Override
            public void canGetPhoneNum(boolean canGetPhoneNum) {
                // The callback is taken from the reference before its entry is removed, so the
                // local keeps it for the call below.
                IJsCallback callback = reference.get();
                mJsCallbacks.remove(reference);
                if (callback != null) {
                    // Code 0 and an empty message are always sent; the answer itself is the
                    // boolean.
                    callback.call(0, "", canGetPhoneNum);
                }
            }
        });
    }

    public void getPhoneNum(IJsCallback callback) {
        final WeakReference<IJsCallback> reference = new WeakReference<>(callback);
        mJsCallbacks.put(reference, callback);

        Activity activity = getActivity();
        checkActivity(activity, "getPhoneNum");
        mAccountTool.getPhoneNum(activity, new AccountTool.AccountGetPhoneNumListener() {
            @Override
            public void getPhoneNum(int errCode, String phoneNum) {
                IJsCallback callback = reference.get();
                mJsCallbacks.remove(reference);
                if (callback != null) {
                    // errCode from AccountTool is forwarded unchanged, along with the phone
                    // number.
                    callback.call(errCode, "", phoneNum);
                }
            }
        });
    }

    @Nullable
    private Activity getActivity(){
        // The activity holder is consulted only when scanning mContext finds no Activity; the
        // result may still be null.
        Activity activity = FeedUtilities.scanForActivity(mContext);
        if (activity == null){
            activity = Providers.getInstance(mContext).getActivityHolder().getActivity();
        }
        return activity;
    }

    private void checkActivity(Activity activity, String method){
        if (activity == null){
            // Stat 124 carries "activity is null" and the calling method's name. mFeedNativeAd is
            // null until setNativeAd has been called.
            Stat.newStat(mContext, 124)
                    .putStatType("activity is null")
                    .putStatMsg(method)
                    .setFeedNativeAd(mFeedNativeAd)
                    .fire();
        }
    }
    /**
     *
     * @param json json对象
     *             type 下载管理类型，默认 0
     *             pkg 安装包名
     *             urls 监听URL的数组。
     *
     */
    public void onDownloadTrackChanged(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // type defaults to 0 when the key is absent or not a number.
            int type = jsonObject.optInt("type", 0);
            String pkg = jsonObject.optString("pkg");

            JSONArray jsonArray = jsonObject.optJSONArray("urls");
            List<String> urls = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(url)) {
                        urls.add(url);
                    }
                }
            }
            // The update is forwarded only with a non-empty pkg and at least one non-empty URL;
            // otherwise the JSON is only logged. Example: {"pkg":"p","urls":["","u"]} forwards
            // type 0, pkg "p" and urls ["u"]. Malformed JSON is logged as a warning and nothing is
            // forwarded.
            if (!TextUtils.isEmpty(pkg) && !urls.isEmpty()) {
                Providers.getInstance(mContext).getAppDownloader()
                        .onDownloadTrackChanged(new DownloadTrackImpl(type, pkg, urls));
            }
            LogTool.i(TAG, "onDownloadTrackChanged: json = " + json);

        } catch (Exception e) {
            LogTool.w(TAG, "onDownloadTrackChanged: ", e);
        }
    }

    public void openMiniProgram(final String json, final IJsCallback jsCallback) {
        // Everything below runs on the io pool, so jsCallback fires after openMiniProgram has
        // returned, on another thread.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                String programId = null;
                String programPath = null;
                // If parsing fails, programId stays null, which later yields a false result.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    programId = jsonObject.optString("programId");
                    programPath = jsonObject.optString("programPath");
                } catch (Exception e) {

                }
                final String finalProgramId = programId;
                final String finalProgramPath = programPath;
                final Runnable startWxMiniProgram = new Runnable() {
                    @Override
                    public void run() {
                        boolean result = false;

                        // A launch is tried only with a non-empty id, and the path may be empty.
                        // The callback always gets code 0, with the outcome in the boolean.
                        if (!TextUtils.isEmpty(finalProgramId)) {
                            result = Providers.getInstance(mContext).getExternalFeature()
                                    .startWxMiniProgram(finalProgramId, finalProgramPath);
                        }

                        LogTool.i(TAG, "openMiniProgram: json = " + json
                                + ", jsCallback = " + jsCallback
                                + ", result = " + result);

                        if (jsCallback != null) {
                            jsCallback.call(0, "", result);
                        }
                    }
                };

                WebLayout webLayout = mWebView.asWebLayout();

                // With no id, or with no layout, the interceptor chain is skipped and the result
                // is reported directly.
                if (TextUtils.isEmpty(finalProgramId) || (webLayout == null)) {
                    startWxMiniProgram.run();
                    return;
                }


                FeedAd feedAd = webLayout.getFeedAd();

                if (!(feedAd instanceof FeedAdImpl)) {
                    startWxMiniProgram.run();
                    return;
                }

                ActionInterceptor interceptor = ((FeedAdImpl) feedAd).getActionInterceptor();

                // The chain is laid out as in sharing: the ad's interceptor first, then a final
                // one that launches. It passes the literal 5 and an ActionImpl carrying the id and
                // path.
                if (interceptor != null) {
                    List<ActionInterceptor> actionInterceptors = new ArrayList<>();
                    actionInterceptors.add(interceptor);
                    actionInterceptors.add(new ActionInterceptor() {
                        @Override
                        public void intercept(@NonNull ActionChain actionChain) {
                            startWxMiniProgram.run();
                        }
                    });
                    RealActionInterceptorChain.startAction(actionInterceptors,
                            5,
                            new ActionImpl.Builder()
                                    .setWxMiniProgramId(finalProgramId)
                                    .setWxMiniProgramPath(finalProgramPath)
                                    .build(),
                            webLayout,
                            null,
                            TAG,
                            feedAd.getNativeAd());
                } else {
                    startWxMiniProgram.run();
                }
            }
        });
    }

    public void setNativeAd(FeedNativeAd feedNativeAd) {
        mFeedNativeAd = feedNativeAd;
    }
}

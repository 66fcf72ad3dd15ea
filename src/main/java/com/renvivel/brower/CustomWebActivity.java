/*
 * Shows a URL in a full-screen web view with a title, a loading icon and an error panel, and
 * routes its downloads and non-web links. launch first tries to hand the URL to an external app,
 * and only if that fails does it start this activity with the URL and an optional uuid as extras.
 * onCreate loads the page only when a URL was passed. Page callbacks toggle the icon and panel and
 * update the title, interceptUrl sends external schemes out, and APK downloads go to the download
 * manager, sometimes behind a confirmation dialog. Lifecycle calls are forwarded to the web view,
 * and onDestroy tears it down.
 */
package com.renvivel.brower;

import com.cyvenor.webview.WebViewLifeCycleCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.renvivel.download.DownloadManager2;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.UuidUtils;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AwayAppType;

public class CustomWebActivity extends Activity {

    private static final String TAG = "CustomWebActivity";

    private LinearLayout loadingLayout;
    private RelativeLayout errorLayout;
    private ImageView loadingIcon;
    private TextView titleView;
    /**
     * Set to null by destroyWebView, so every use checks for null first.
     */
    @Nullable
    public ImgoAdWebView webView;
    private String uuid;
    /**
     * Holds the "intent_show" extra; only the value "intent_show" puts APK downloads behind a
     * confirmation dialog.
     */
    private String showMode;
    /**
     * Stamped each time a page finishes loading.
     */
    private long startTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before setContentView, since window features can't be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renvivel_activity_web_layout);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        loadingIcon = (ImageView) findViewById(R.id.loading_icon);
        errorLayout = (RelativeLayout) findViewById(R.id.error_layout);
        titleView = (TextView) findViewById(R.id.web_view_title);
        webView = (ImgoAdWebView) findViewById(R.id.web_view);
        // Tapping the loading area closes the activity.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String url = getIntent().getStringExtra("url");
        showMode = getIntent().getStringExtra("intent_show");
        // With an empty or missing URL, no callbacks are attached and nothing loads.
        if (!TextUtils.isEmpty(url)) {
            uuid = getIntent().getStringExtra("uuid");
            initWebView(url);
        }
    }

    @Override
    public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history. It falls through to the default handling, which
        // closes the activity, only when there is no history or the check throws.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            } catch (Throwable e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded to the web view before the activity's own handling.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    private void initWebView(final String url) {
        // Looks the view up again if the field is null, and stops if the lookup throws.
        if (webView == null) {
            try {
                webView = findViewById(R.id.web_view);
            } catch (Exception e) {
                SourceKitLogger.e(TAG, e.toString());
                return;
            }
        }
        if (webView != null) {
            webView.setWebViewDownloadCallBack(new DownloadCallback() {
                @Override
                public void onDownloadStart(String url, String mimetype) {
                    handleDownload(url, mimetype);
                }
            });
            webView.setWebViewLifeCycleCallback(new WebViewLifeCycleCallback() {
                @Override
                public void onTitleChanged(@Nullable String title) {
                    super.onTitleChanged(title);
                    if (!TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    // A new load shows the spinner and hides any error panel left by the previous
                    // page.
                    ViewUtils.setVisibilityIfChanged(loadingIcon, View.VISIBLE);
                    ViewUtils.setVisibilityIfChanged(errorLayout, View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    recordStartTime();
                    ViewUtils.setVisibilityIfChanged(loadingIcon, View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // The panel stays visible until the next page starts loading.
                    ViewUtils.setVisibilityIfChanged(errorLayout, View.VISIBLE);
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(WebView view, final WebResourceRequest request, WebResourceResponse errorResponse) {
                    SourceKitLogger.d(TAG, "onReceivedHttpError getStatusCode:" + errorResponse.getStatusCode());
                    super.onReceivedHttpError(view, request, errorResponse);
                }


                @Override
                public boolean interceptUrl(String url) {
                    // Returns true only when an external app was started for the URL; web schemes
                    // and URLs that no app resolves return false.
                    return tryOpenExternal(CustomWebActivity.this, url);
                }
            });
            loadPage(url);
        }
    }

    private void loadPage(String url) {
        try {
            // Load failures are logged and leave the view blank.
            webView.loadUrl(url);
        } catch (Exception e) {
            SourceKitLogger.d(TAG, "init webview exception" + e.getMessage());
        }
    }

    private boolean isApkMimeType(String mime) {
        // Exact comparison: a MIME type with extra parameters does not match here and falls
        // through to the file-name check in isApkUrl.
        return TextUtils.equals(mime, "application/vnd.android.package-archive");
    }

    public static void launch(Context context, String url, @Nullable String uuid, AwayAppType appType) {
        // For example, a "market:" URL that resolves to an app opens that app and this activity is
        // never started, while an "https:" URL always opens here.
        if (!tryOpenExternal(context, url)) {
            Intent intent = new Intent(context, CustomWebActivity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(uuid)) {
                intent.putExtra("uuid", uuid);
            }
            AppIntentUtils.startIntentSafely(context, intent);
        }
    }

    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void finish() {
        super.finish();
    }


    private void handleDownload(String url, String mimetype) {
        // Downloads that are not APKs are ignored.
        if (isApkUrl(url, mimetype)) {
            // Without the "intent_show" mode, the download starts at once with no prompt.
            if (!TextUtils.isEmpty(showMode) && showMode.equals("intent_show")) {
                com.teltenix.ViewGroup.dialog.ConfirmDialog confirmDialog = new com.teltenix.ViewGroup.dialog.ConfirmDialog(CustomWebActivity.this);
                confirmDialog.setMessage((CharSequence) getResources().getString(R.string.adplus_download_tip_message)).
                        setLeftTextRes(R.string.adplus_download_title).
                        setButtonTextRes(R.string.adplus_download_sure_to_download).
                        setOutsideTouchCancelable(false).
                        setListener(new com.teltenix.ViewGroup.dialog.ConfirmDialog.DialogDismisser(confirmDialog) {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // The application context is preferred, and the activity is the
                                // fallback when it is null.
                                Context context = com.teltenix.ads.api.AdGlobalContext.getAppContext();
                                // Each download gets a fresh random uuid, not the uuid passed in
                                // the intent.
                                DownloadManager2.getInstance(context == null ? CustomWebActivity.this : context).startDownload(UuidUtils.randomUuid(), url);
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                Context context = com.teltenix.ads.api.AdGlobalContext.getAppContext();
                                // Cancelling records a user-cancel conversion event under a new
                                // random uuid.
                                com.teltenix.conversion.ConversionManager.getInstance().onConversionEvent(context, UuidUtils.randomUuid(), com.teltenix.conversion.ConversionType.CONVERTION_TYPE_USER_CANCEL_DOWNLOAD, null, null);
                            }
                        });
                confirmDialog.tryShow();

            } else {
                Context context = com.teltenix.ads.api.AdGlobalContext.getAppContext();
                DownloadManager2.getInstance(context == null ? CustomWebActivity.this : context).startDownload(UuidUtils.randomUuid(), url);
            }
        }
    }

    /**
     * Static entry point that lets other code route a download through an activity's handling.
     */
    public static void downloadFromWebView(CustomWebActivity activity, String url, String mimetype) {
        activity.handleDownload(url, mimetype);
    }

    /**
     * 下载的url是否是Apk
     */
    private boolean isApkUrl(String url, String mimeType) {
        // Both values must be non-empty, so a ".apk" URL with an empty MIME type returns false.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mimeType)) {
            return false;
        }
        if (isApkMimeType(mimeType)) {
            return true;
        }
        // mimeType不是apk时，按url最后一段的文件名判断
        String last = "";
        // A URL without "/" leaves last empty and returns false. For ".../app.apk?v=1" with MIME
        // "application/octet-stream", last is "app.apk?v=1", which contains ".apk", so the result
        // is true.
        if (url.contains("/")) {
            last = url.substring(url.lastIndexOf("/") + 1);
        }
        if (last.contains(".apk")) {
            return true;
        }
        return false;
    }

    // Any scheme other than web, file, javascript and yy: is handed to an external app
    public static boolean isExternalScheme(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://") &&
                !url.startsWith("file:///") && !url.startsWith("javascript:") && !url.startsWith("yy:");
    }

    public static boolean tryOpenExternal(Context context, String url) {
        if (isExternalScheme(url)) {
            // When no app resolves the URL, the result is false and the caller keeps the URL in
            // app.
            ResolveInfo resolveInfo = AppIntentUtils.resolveViewIntent(context, url);
            if (resolveInfo != null) {
                startExternalIntent(context, resolveInfo, url);
                return true;
            }
        }

        return false;
    }

    public static void startExternalIntent(Context context, ResolveInfo info, String url) {
        // An empty URL is ignored silently.
        if (TextUtils.isEmpty(url)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a non-activity context, such as the one launch may
        // receive.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void destroyWebView() {
        if (webView != null) {
            try {
                // History is cleared and children removed before destroy.
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
            } catch (Throwable e) {
            }
            // The field is nulled even if teardown threw, so later lifecycle calls skip the view.
            webView = null;
        }
    }
}

/*
 * WebView client that turns JavaScript off for pages using the file scheme and on for every other
 * scheme. The bundled error pages and JS SDK pages keep their current setting. SSL errors are
 * logged and handed, with their handler, to a shared dialog shown on the owning activity.
 */
package app.navigation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log4.YoliLog;

import com.heytap.yoli.component.utils.SslErrorDialog;

public class BaseWebViewClient extends WebViewClient {

    public static final String DEFAULT_ERROR_HTML = "file:///android_asset/feedback_html/err.html";

    public static final String JSSDK_INDEX_HTML = "file:///android_asset/jssdk_html/index.html";

    public static final String DEFAULT_ERROR_NO_LOADING_HTML = "file:///android_asset/feedback_html/err_no_loading.html";

    private String TAG = BaseWebViewClient.class.getSimpleName();

    private Activity mActivity;
    private static final String NO_PERMISSION_FILE = "file";

    public BaseWebViewClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Nothing is changed once the activity is gone or finishing, or for the bundled local
        // pages.
        if((null == mActivity) || mActivity.isFinishing() || isLocalHtml(url)){
            return;
        }
        final WebSettings webSetting = view.getSettings();
        String scheme = TextUtils.isEmpty(url)? "" : Uri.parse(url).getScheme();
        boolean isFile = !TextUtils.isEmpty(scheme) && scheme.trim().equalsIgnoreCase(NO_PERMISSION_FILE);;
        webSetting.setJavaScriptEnabled(!isFile);
    }

    @Override
    public void onReceivedSslError(WebView v, SslErrorHandler handler, SslError error) {
        String url = v.getUrl();
        YoliLog.error(TAG, "onReceivedSslError,url:%s,error:%s", url, error.toString());
        SslErrorDialog.getInstance().show(mActivity, handler);
    }

    private boolean isLocalHtml(String url) {
        // The two error pages must match exactly, while any URL starting with the JS SDK index
        // page, such as one with a query string, counts as local.
        return DEFAULT_ERROR_HTML.equals(url) || DEFAULT_ERROR_NO_LOADING_HTML.equals(url) || url.startsWith(JSSDK_INDEX_HTML);
    }
}

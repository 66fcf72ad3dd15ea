/*
 * Routes a hosted page's browser-chrome events to the owning WebProFragment: progress, title and
 * icon go to the fragment, console messages go to the shared API handler, and fullscreen video
 * goes to a lazily created VideoController2. Pop-up windows are caught in a throwaway WebView
 * whose client sends web links back into the opener through onOpenNewWebView and hands other
 * schemes to an external activity via onBlankStartActivity.
 */
package webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.tbl.webkit.ConsoleMessage;
import com.heytap.tbl.webkit.WebChromeClient;
import com.heytap.tbl.webkit.WebView;
import com.heytap.tbl.webkit.WebViewClient;
import com.heytap.webpro.tbl.core.WebProFragment;
import com.heytap.webpro.tbl.core.WebVideoControllerImpl;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import app.log3.Logs;
import app.webpro.WebProInitializer;

public class WebProChromeClient extends BaseWebChromeClient {

    private static final String TAG = "WebProChromeClient";

    /**
     * Stays null until the first onShowCustomView, so onHideCustomView does nothing before then.
     */
    @Nullable
    public VideoController2 mVideo;

    private final Pattern       mPattern;

    private final WebProFragment mFragment;

    public WebProChromeClient(@NotNull WebProFragment fragment) {
        super(fragment);
        mPattern = Pattern.compile("^Access to XMLHttpRequest at (.+) from origin (.+) has been blocked by CORS policy: (.+)");
        mFragment = fragment;
    }

    /**
     * Returns true only when an external activity was started from originWebView's context; a null
     * originWebView or a failed launch, which is logged, gives false.
     */
    public boolean onBlankStartActivity(final WebView webview, final String url, final WebView originWebView) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (null != originWebView) {
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared and BROWSABLE added, the url is resolved
                // implicitly among apps that accept browsable links.
                intent.setComponent(null);
                intent.setSelector(null);
                originWebView.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                Logs.error(TAG, "onBlankStartActivity failed!", e);
            }
        }

        return false;
    }

    @Override
    public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
        // The API handler sees every console message first; the base class still decides the
        // return value.
        WebProInitializer.getApiHandler().onConsoleMessage(consoleMessage);
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView webview, boolean isDialog, boolean isUserGesture, Message msg) {

        // Content and file access are turned off on this temporary view, which exists only to
        // receive the new window and redirect its navigation.
        final WebView tmpView = new WebView(webview.getContext());
        tmpView.getSettings().setAllowContentAccess(false);
        tmpView.getSettings().setAllowFileAccess(false);
        tmpView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView originView, String url) {

                if (TextUtils.isEmpty(url)) {
                    // An empty url is left for the temporary view to handle itself.
                    return false;
                }

                if (URLUtil.isNetworkUrl(url)) {

                    // 新的WEB开启
                    onOpenNewWebView(webview, url);

                    return true;

                } else {

                    // Navigation to a non-web scheme (e.g. market://, tel:)
                    return onBlankStartActivity(originView, url, webview);

                }

            }
        });

        // The platform puts a WebViewTransport in msg.obj; setting tmpView and sending the message
        // attaches the new window, and returning true reports that one was created.
        final android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) msg.obj;
        transport.setWebView(tmpView);
        msg.sendToTarget();
        return true;
    }

    @Override
    public void onHideCustomView() {
        if (null != mVideo) {
            mVideo.hide();
        }
    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress reaches the fragment after the base class has handled it.
        mFragment.onProgressChanged(newProgress);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        final WebView nativeView = getFragment().getWebView(WebView.class);
        // Without the fragment's WebView the request is dropped and the callback is never invoked.
        if (null == nativeView) {
            return;
        }

        if (null == mVideo) {
            // Built once through the overridable factory and reused for later shows.
            mVideo = createWebVideoController(getFragment(), nativeView);
        }

        mVideo.show(view, callback);
    }

    /**
     * Subclasses may override this to supply a different controller.
     */
    public VideoController2 createWebVideoController(@NonNull WebProFragment fragment, @NonNull WebView webView) {
        return new WebVideoControllerImpl(fragment, webView);
    }

    /**
     * By default a pop-up's web link replaces the opener's current page.
     */
    public void onOpenNewWebView(WebView webView, String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onReceivedIcon(@NonNull WebView view, @Nullable Bitmap icon) {
        // The icon, possibly null, goes straight to the fragment; the base class is not called.
        mFragment.onReceivedIcon(icon);
    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, @Nullable String title) {
        // The title, possibly null, goes straight to the fragment without calling the base class.
        mFragment.onReceivedTitle(title);
    }
}

package webframe;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.heytap.webpro.core.WebProFragment;

import java.lang.ref.WeakReference;

/** A plain web page's web view client: tells its page when loading starts, ends and fails. */
public class AppContainer extends WebViewClient {

    private final WeakReference<WebProFragment> fragmentRef;

    public AppContainer(WebProFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public WebProFragment getFragment() {
        return fragmentRef.get();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onPageStateChanged(WebProFragment.STATE_LOADING, 0, null);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onPageStateChanged(WebProFragment.STATE_FINISHED, 0, null);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null && request != null && request.isForMainFrame()) {
            fragment.onPageStateChanged(WebProFragment.STATE_ERROR, error.getErrorCode(),
                    String.valueOf(error.getDescription()));
        }
    }
}

package webframe;

import android.view.View;
import android.webkit.WebView;

/**
 * The views a plain web page builds (com.heytap.webpro.core.WebProFragment hands one to its
 * onCreateView): its root view, its web view and the view its state (loading, error) shows in.
 */
public class BrandUtils {

    private View rootView;
    private WebView webView;
    private View stateView;

    public BrandUtils setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public BrandUtils setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public BrandUtils setStateView(View stateView) {
        this.stateView = stateView;
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public WebView getWebView() {
        return webView;
    }

    public View getStateView() {
        return stateView;
    }
}

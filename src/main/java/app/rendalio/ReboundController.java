/*
 * Reads the rebound_switch query parameter from each URL as a page starts loading and applies the
 * chosen edge-bounce behaviour to the WebView. onPageStarted extracts and parses the value, then
 * handleRebound maps it onto the WebView's edge, top and bottom rebound setters. An absent, empty
 * or non-integer value, or a number outside 0 to 3, leaves the WebView's rebound settings as they
 * were.
 */
package app.rendalio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.core.WebProFragment;

import webview.ExtWebViewClient;

/**
 * URL 参数 rebound_switch 控制回弹，其他取值忽略：
 * 0：关闭回弹;
 * 1：打开回弹;
 * 2：关闭顶部回弹
 * 3：关闭底部回弹
 */
public class ReboundController extends ExtWebViewClient {


    private static final int CLOSE_REBOUND = 0;
    private static final int ALLOW_REBOUND = 1;
    private static final int CLOSE_TOP_REBOUND = 2;
    private static final int CLOSE_BOTTOM_REBOUND = 3;

    /**
     * Case 0 only turns off edge rebound and leaves the top and bottom flags untouched, while
     * cases 1 to 3 set all three; for example 2 allows edge rebound, keeps bottom on and turns top
     * off. Any other number matches no case and changes nothing.
     */
    private void handleRebound(WebView webView, int reboundSwitch) {
        switch (reboundSwitch) {
            case CLOSE_REBOUND:
                webView.setWebViewReboundAtEdgeAllowed(false);
                break;
            case ALLOW_REBOUND:
                webView.setTBLReboundAtTopEnabled(true);
                webView.setWebViewReboundAtEdgeAllowed(true);
                webView.setTBLReboundAtBottomEnabled(true);
                break;
            case CLOSE_TOP_REBOUND:
                webView.setWebViewReboundAtEdgeAllowed(true);
                webView.setTBLReboundAtBottomEnabled(true);
                webView.setTBLReboundAtTopEnabled(false);
                break;
            case CLOSE_BOTTOM_REBOUND:
                webView.setWebViewReboundAtEdgeAllowed(true);
                webView.setTBLReboundAtTopEnabled(true);
                webView.setTBLReboundAtBottomEnabled(false);
                break;
        }

    }


    public ReboundController(@NonNull WebProFragment model) {
        super(model);
    }

    @Override
    public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap icon) {
        super.onPageStarted(view, url, icon);
        // For a URL ending in ?rebound_switch=3 this yields "3", which later turns bottom rebound
        // off while keeping top and edge rebound on.
        String sRebound = Uri.parse(url).getQueryParameter("rebound_switch");
        if (TextUtils.isEmpty(sRebound)) {
            return;
        }
        // A value that is not an integer is ignored, so the WebView keeps its previous
        // rebound state.
        int reboundSwitch;
        try {
            reboundSwitch = Integer.parseInt(sRebound);
        } catch (NumberFormatException e) {
            return;
        }
        handleRebound(view, reboundSwitch);
    }
}

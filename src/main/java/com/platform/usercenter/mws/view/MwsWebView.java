/*
 * Web view subclass that adds a domain level check on the page it currently shows and hosts an
 * abstract web view client type for network error callbacks.
 */
package com.platform.usercenter.mws.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welrevik.webpro.fragment.TblWebProFragment;
import com.heytap.tbl.webkit.WebView;

import domain.DomainChecker;

import org.jetbrains.annotations.NotNull;

import app.rendalio.ReboundController;

public class MwsWebView extends WebView {

    public MwsWebView(Context context) {
        super(context);
    }

    public MwsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MwsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAvailableDomain() {
        // True when the level that DomainChecker assigns to the current URL is at least 100.
        return DomainChecker.getInstance().getDomainLevel(getUrl()) >= 100;
    }

    /**
     * 对于网络错误，需要回调处理
     */
    public abstract static class NetCheckWebViewClient extends ReboundController {
        public NetCheckWebViewClient(@NotNull TblWebProFragment fragment) {
            super(fragment);
        }

        /**
         * Subclasses implement this to handle a network error's code and description.
         */
        public abstract void onReceiveNetError(int errorCode, String description);
    }
}

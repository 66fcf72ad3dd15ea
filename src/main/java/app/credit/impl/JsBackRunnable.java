/*
 * A Runnable that has the fragment's WebView call the page's onDBNewOpenBack function, and does
 * nothing when the page does not define it.
 */
package app.credit.impl;

import com.veldatia.credits.CreditMarketFragment;

public class JsBackRunnable implements Runnable {

    public final CreditMarketFragment fragment;

    public JsBackRunnable(CreditMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mWebView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
    }
}

/*
 * A WebView ValueCallback that logs each received value as a String. The constructor ignores its
 * fragment argument.
 */
package app.credit.impl;

import android.webkit.ValueCallback;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.veldatia.credits.CreditMarketFragment;

public class WebValueCallback implements ValueCallback {
    @Override
    public void onReceiveValue(Object value) {
        UCLogUtil.e("CreditMarketFragment", "onReceiveValue value = "+(String) value);
    }

    public WebValueCallback(CreditMarketFragment fragment) {
    }
}

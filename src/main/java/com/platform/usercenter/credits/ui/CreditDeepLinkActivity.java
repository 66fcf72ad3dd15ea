package com.platform.usercenter.credits.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * Entry for credits deep links: the market page named by the link (its "url" query parameter, or
 * the link itself when it is a web address) opens in {@link CreditMarketNewActivity}; this page
 * then closes.
 */
public class CreditDeepLinkActivity extends CreditBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String url = null;
        if (data != null) {
            url = URLUtil.isNetworkUrl(data.toString()) ? data.toString() : data.getQueryParameter("url");
        }
        if (TextUtils.isEmpty(url)) {
            UCLogUtil.w("UcCreditSdk", "CreditDeepLinkActivity: no url in " + data);
        } else {
            Intent intent = new Intent(this, CreditMarketNewActivity.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("url", url);
            intent.putExtra("extra_key_is_market_first_load", true);
            intent.putExtra("ACTIVITY_EXTRA_APP_CODE", CreditConstant.appCode);
            startActivity(intent);
        }
        finish();
    }
}

/*
 * Fixed filter answers for splash ads: option ads are refused for every context, the ad type is a
 * constant, and web pages go to the splash module's WebActivity.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.factory;

import android.app.Activity;
import android.content.Context;

import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.web.WebActivity;
import com.ixtavio.feed.api.AdFilter;

public class WebActivityAdFilter extends AdFilter {
    @Override
    public boolean acceptOptionAd(Context context) {
        return false;
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public Class<? extends Activity> getWebActivity() {
        return WebActivity.class;
    }
}

/*
 * Container for app banner ads that extends VideoBaseAdView in two ways: after the base binding it
 * rounds the advertiser label, and it reports that no blocking dialog should be shown.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;

/**
 * app横幅广告的容器类
 */
public class BannerView extends VideoBaseAdView {

    public BannerView(@NonNull Context context, int displayCount) {
        super(context, displayCount);
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs config) {
        super.bindData(feedAd, config);
        TextView advertiserView = findViewById(R.id.tv_advertiser);
        // The advertiser label is optional in the layout; when present, its corners get a 3 dp
        // radius.
        if (advertiserView != null) {
            Utils.setViewRoundOutline(advertiserView, Utils.convertDpToPixel(3f));
        }
    }

    @Override
    public boolean shouldShowBlockingDialog() {
        return false;
    }
}

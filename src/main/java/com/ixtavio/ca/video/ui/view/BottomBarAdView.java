/*
 * Container for bottom floating-bar ads that adds no behaviour of its own: construction and
 * bindData pass straight to BaseAdView.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.common.view.BaseAdView;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;

/**
 * 底部浮标的容器类
 */
@SuppressLint("ViewConstructor")
public class BottomBarAdView extends BaseAdView {

    public BottomBarAdView(@NonNull Context context, int displayCount) {
        super(context, displayCount);
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs config) {
        super.bindData(feedAd, config);
    }
}

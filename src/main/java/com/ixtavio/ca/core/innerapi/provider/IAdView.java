/*
 * Describes an ad layout as a set of optional component views that FeedAdImpl.getClickViews
 * gathers into one click-target array. Every view getter may return null when the layout lacks
 * that part, and getClickViews supplies extra click targets beyond the fixed slots.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;

public interface IAdView {
    @Nullable
    TextView getAdFlagView();

    @Nullable
    AppInfoView getAppInfoView();

    @Nullable
    ImageView getBrandLogo();

    @Nullable
    View[] getClickViews();

    @Nullable
    View getCloseView();

    @Nullable
    ImageView getGroupImage1();

    @Nullable
    ImageView getGroupImage2();

    @Nullable
    ImageView getGroupImage3();

    @Nullable
    ImageView getImageView();

    @Nullable
    InteractionButton getInteractionButton();


    @Nullable
    PlayerView getPlayerView();

    @Nullable
    TextView getSubTitleView();

    @Nullable
    TextView getTitleView();

    boolean shouldShowBlockingDialog();
}

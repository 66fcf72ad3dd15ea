package com.ixtavio.ca.biz.cmn.splash.ui.api.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.api.view.InteractionButton;

/**
 * A full-screen splash ad view. It inflates its own layout (given by the factory) into itself and
 * draws its content itself, so the feed template's parts (title, group images, interaction button
 * and so on) are absent. Subclasses tell whether the ad is still valid to show.
 */
public abstract class SplashAdView extends NativeAdTemplateView {

    private final int layoutId;

    public SplashAdView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /** The layout this view was inflated from. */
    public int getLayoutId() {
        return layoutId;
    }

    /** Whether the ad has been bound and not yet released, so it may still be shown. */
    public abstract boolean isValid();

    @Override
    public TextView getAdFlagView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getGroupImage1() {
        return null;
    }

    @Override
    public ImageView getGroupImage2() {
        return null;
    }

    @Override
    public ImageView getGroupImage3() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public InteractionButton getInteractionButton() {
        return null;
    }

    @Override
    public PlayerView getPlayerView() {
        return null;
    }

    @Override
    public TextView getSubTitleView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }
}

package com.ixtavio.ca.core.play;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * The placeholder ad view used when no real view can be made for an ad type: it has no child
 * views, shows nothing, and binding rejects it.
 */
public class EmptyNativeAdView extends NativeAdTemplateView {

    public EmptyNativeAdView(@NonNull Context context) {
        super(context);
        setVisibility(View.GONE);
    }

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

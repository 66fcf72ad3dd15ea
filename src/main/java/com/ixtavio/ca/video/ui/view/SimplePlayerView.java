/*
 * Feed video player that rebuilds its layers at construction: the thumbnail moves into a
 * RatioFrameLayout under a mask view, and a SimpleControlView laid on top supplies the player
 * controller. Ads, touchable and clickable views and the mute, play and progress options are
 * forwarded to that control view. Mode changes recolour the thumbnail placeholder, toggle the mask
 * and, until an aspect ratio has been applied, repaint the background; after that, ratioApplied
 * keeps the ratio background.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class SimplePlayerView extends PlayerView implements TouchableViewProvider, SimpleControlView.AdBinder {

    public SimplePlayerView(Context context) {
        this(context, null);
    }

    @Override
    public void bindAd(FeedAd ad, UiConfig config) {
        controlView.bindAd(ad, config);
    }

    /**
     * Returns null rather than an empty list when there is no control view.
     */
    public ArrayList<View> getClickableViews() {
        if (controlView != null) {
            return controlView.getClickableViews();
        }
        return null;
    }

    @Nullable
    @Override
    public ImageLoader.Options getImageOptions(ImageView imageView) {
        Context context = getContext();
        // A null context falls back to the light colour. The same drawable serves as both
        // placeholder and error image, so a failed load looks the same as a pending one.
        boolean isDark = context != null && AdUiUtils.isNightMode3(context);
        ColorDrawable drawable = new ColorDrawable(isDark ? darkPlaceholderColor : lightPlaceholderColor);
        return new ImageLoader.Options.Builder()
                .placeholder(drawable)
                .error(drawable)
                .build();
    }

    @Override
    public List<View> getTouchableViews() {
        if (controlView != null) {
            return controlView.getTouchableViews();
        }
        return null;
    }

    @Override
    public void onModeChanged(boolean mode) {
        super.onModeChanged(mode);
        // applyPlaceholderState turns the thumbnail's own mask on, so it is switched off right
        // after; maskView, shown while mode is true, is the mask in use.
        if (mThumbnail instanceof SimpleImageView) {
            SimpleImageView ivImage = (SimpleImageView) mThumbnail;
            ivImage.applyPlaceholderState(mode);
            ivImage.setMaskEnabled(false);
        }
        maskView.setVisibility(mode ? VISIBLE : GONE);
        // true maps to darkPlaceholderColor here, as getImageOptions maps dark mode to
        // darkPlaceholderColor. Both default to the same resource, so the mapping shows only after
        // setPlaceholderColors gives them different values.
        if (!ratioApplied) {
            setBackgroundColor(placeholderColorFor(mode));
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playingListener != null) {
            // Reports playing only when the new state equals 8; every other state is passed as
            // false.
            playingListener.onPlayingChanged(playState == 8);
        }
    }

    private final RatioFrameLayout ratioLayout;
    private final View maskView;
    private final SimpleControlView controlView;

    public SimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioLayout = new RatioFrameLayout(context);
        // The order sets the drawing stack, since later children draw on top: the thumbnail, then
        // maskView over it inside ratioLayout, then controlView added to mContainer last so its
        // controls sit above the video and mask. The thumbnail is detached first because a view
        // can have only one parent.
        ViewUtilities.removeFromParent(mThumbnail);
        ratioLayout.addView(mThumbnail, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskView = new View(context);
        maskView.setBackgroundColor(getResources().getColor(R.color.color_b3000000));
        ratioLayout.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(ratioLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // createControlView is overridable, so subclasses choose the control view type here; its
        // controller becomes this player's controller.
        controlView = createControlView(context);
        setController(controlView.getPlayerController());
        mContainer.addView(controlView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Resources resources = getResources();
        if (resources == null) {
            return;
        }
        lightPlaceholderColor = resources.getColor(R.color.color_333333);
        darkPlaceholderColor = resources.getColor(R.color.color_333333);
        ratioApplied = false;
    }

    public void setAspectRatioAndBackground(float ratio, @ColorInt int background) {
        ViewGroup.LayoutParams lp = ratioLayout.getLayoutParams();
        if (lp == null) {
            return;
        }
        // A ratio of zero or less is ignored, leaving layout, background and ratioApplied
        // unchanged. Otherwise width becomes WRAP_CONTENT and the ratio goes to both ratioLayout
        // and the texture; for example setVerticalModel(0.5625f) sets that ratio and paints
        // mContainer and this view black, and ratioApplied then stops onModeChanged and
        // setPlayerViewPlaceHolderColor from repainting the background.
        if (ratio > 0.F) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ratioLayout.setLayoutParams(lp);
            ratioLayout.setAspectRatio(ratio);
            setTextureRatio(ratio);
            setTextureMode(2);
            mContainer.setBackgroundColor(background);
            setBackgroundColor(background);
            ratioApplied = true;
        }
    }



    @NonNull
    public SimpleControlView createControlView(Context context) {
        return new SimpleControlView(context);
    }

    private @ColorInt
    int lightPlaceholderColor;
    private @ColorInt
    int darkPlaceholderColor;

    public void setPlaceholderColors(@ColorInt int lightColor, @ColorInt int darkColor) {
        lightPlaceholderColor = lightColor;
        darkPlaceholderColor = darkColor;
    }

    private int placeholderColorFor(boolean mode) {
        return mode ? darkPlaceholderColor : lightPlaceholderColor;
    }

    public void setControlBounds(int gravity, int width, float hRatio, float vRatio) {
        if (controlView != null) {
            controlView.setMuteIconGravity(gravity, width, hRatio, vRatio);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleImageView(context);
    }

    @Override
    public boolean mute(boolean mute) {
        return super.mute(mute);
    }

    /**
     * Independent of mode; the next onModeChanged overrides whatever is set here.
     */
    public final void setMaskEnabled(boolean enabled) {
        maskView.setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public boolean windowFocusAutoPlay() {
        return true;
    }

    private PlayingChangedListener playingListener;
    /**
     * Once set true by setAspectRatioAndBackground it stays true; only the constructor assigns
     * false.
     */
    private boolean ratioApplied = false;

    public void setOnPlayingChangedListener(PlayingChangedListener listener) {
        playingListener = listener;
    }

    public interface PlayingChangedListener {
        void onPlayingChanged(boolean isPlaying);
    }

    public void setVerticalModel(float aspectRatio) {
        setAspectRatioAndBackground(aspectRatio, Color.BLACK);
    }

    public void setControllerViewVisible(boolean visible) {
        if (controlView != null) {
            controlView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlayIcon(@DrawableRes int resid) {
        if (controlView != null) {
            controlView.setPlayIcon(resid);
        }
    }

    public void setShowMute(boolean showMute) {
        if (controlView != null) {
            controlView.setShowMute(showMute);
        }
    }

    public void setShowProgress(boolean show) {
        if (controlView != null) {
            controlView.setShowProgress(show);
        }
    }

    /**
     * Ignored once an aspect ratio has been applied, so it cannot overwrite the ratio background.
     */
    public void setPlayerViewPlaceHolderColor(@ColorInt int placeHolderColor) {
        if (ratioApplied) {
            return;
        }
        setBackgroundColor(placeHolderColor);
    }
}

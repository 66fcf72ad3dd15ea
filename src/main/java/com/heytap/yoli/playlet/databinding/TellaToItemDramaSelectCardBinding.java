/*
 * Binds the drama-select card layout so callers can reach its parts without their own lookups.
 * inflate builds the view tree from short_drama_item_drama_select_card. bind then finds each
 * required child by id and passes them, with the root, to the private constructor. The binding
 * exposes the card's thumbnail mask, playing animation, image, title, episode count and selection
 * background as final fields. If any required child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

/**
 * 短视频剧集选择item卡片视图，布局。
 */
public final class TellaToItemDramaSelectCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dvThumbnailMask;

    @NonNull
    public final LottieAnimationView playingLottie;

    @NonNull
    public final ConstraintLayout ellatiaContainer;

    @NonNull
    public final DrawableView ellatiaImage;

    @NonNull
    public final TextView ellatiaTitle;

    @NonNull
    public final TextView totalEpi;

    @NonNull
    public final View viewSelectBg;

    private TellaToItemDramaSelectCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dvThumbnailMask, @NonNull LottieAnimationView playingLottie,
            @NonNull ConstraintLayout ellatiaContainer, @NonNull DrawableView ellatiaImage,
            @NonNull TextView ellatiaTitle, @NonNull TextView totalEpi, @NonNull View viewSelectBg) {
        this.rootView = rootView;
        this.dvThumbnailMask = dvThumbnailMask;
        this.playingLottie = playingLottie;
        this.ellatiaContainer = ellatiaContainer;
        this.ellatiaImage = ellatiaImage;
        this.ellatiaTitle = ellatiaTitle;
        this.totalEpi = totalEpi;
        this.viewSelectBg = viewSelectBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToItemDramaSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToItemDramaSelectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // that parent, while the actual add is left to the step below.
        View root = inflater.inflate(R.layout.short_drama_item_drama_select_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToItemDramaSelectCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view in this order; if both playing_lottie and ellatia_image are absent, the
        // error names playing_lottie.
        missingId: {
            id = R.id.dv_thumbnail_mask;
            ImageView dvThumbnailMask = ViewBindings.findChildViewById(rootView, id);
            if (dvThumbnailMask == null) {
                break missingId;
            }

            id = R.id.playing_lottie;
            LottieAnimationView playingLottie = ViewBindings.findChildViewById(rootView, id);
            if (playingLottie == null) {
                break missingId;
            }

            // There is no lookup here because the container is the root itself, so it cannot be
            // missing.
            ConstraintLayout ellatiaContainer = (ConstraintLayout) rootView;

            id = R.id.ellatia_image;
            DrawableView ellatiaImage = ViewBindings.findChildViewById(rootView, id);
            if (ellatiaImage == null) {
                break missingId;
            }

            id = R.id.ellatia_title;
            TextView ellatiaTitle = ViewBindings.findChildViewById(rootView, id);
            if (ellatiaTitle == null) {
                break missingId;
            }

            id = R.id.total_epi;
            TextView totalEpi = ViewBindings.findChildViewById(rootView, id);
            if (totalEpi == null) {
                break missingId;
            }

            id = R.id.view_select_bg;
            View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectBg == null) {
                break missingId;
            }

            return new TellaToItemDramaSelectCardBinding((ConstraintLayout) rootView,
                    dvThumbnailMask, playingLottie, ellatiaContainer, ellatiaImage, ellatiaTitle,
                    totalEpi, viewSelectBg);
        }
        // getResourceName turns the int id into its resource name so the exception message names
        // the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null handles to the three children of a layout with a FrameLayout root: an
 * inner frame layout, a card view and an image view. Both inflate methods end in bind, which finds
 * each child by id and constructs the object only when all three exist. Callers then use the
 * fields instead of repeated lookups.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;

public final class YoliMinetabItemMineBannerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final COUICardView bannerCardContainer;

    @NonNull
    public final ImageView bannerImage;

    /**
     * Only bind calls this, once all three lookups have succeeded.
     */
    private YoliMinetabItemMineBannerViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull COUICardView bannerCardContainer, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerCardContainer = bannerCardContainer;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemMineBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemMineBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding to it is decided below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(2131560080, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemMineBannerViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = 2131361944;
            // The found view is cast to FrameLayout by the generic return type; a child of another
            // class with this id throws ClassCastException.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = 2131362147;
            COUICardView bannerCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerCardContainer == null) {
                break missingId;
            }

            id = 2131362153;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // The outer root must also be a FrameLayout, or this cast fails.
            return new YoliMinetabItemMineBannerViewBinding((FrameLayout) rootView, adContainer,
                    bannerCardContainer, bannerImage);
        }
        // The id left by the last failed step names the missing view in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the yoli_videocom_search_layout resource to typed fields, so callers can
 * reach them without looking them up themselves. Both inflate overloads build the view tree and
 * pass its root to bind. bind can also be called directly on a tree inflated elsewhere. It finds
 * each required child by ID and casts it to its field type, and it calls the private constructor
 * only when every lookup succeeds, so an instance never holds a null view.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.mid_kit.common.view.TextFlipperView;

public final class YoliVideocomSearchLayoutBinding implements ViewBinding {
    /**
     * bind casts the passed root to ConstraintLayout, so a root of another class throws
     * ClassCastException before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView flippingText1;

    @NonNull
    public final AppCompatTextView flippingText2;

    @NonNull
    public final AppCompatTextView flippingText3;

    @NonNull
    public final View searchBgView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final ViewAnimator searchPanelHot;

    @NonNull
    public final TextFlipperView searchPanelHotKeywords;

    @NonNull
    public final ImageView videoFilter;

    private YoliVideocomSearchLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView flippingText1, @NonNull AppCompatTextView flippingText2,
            @NonNull AppCompatTextView flippingText3, @NonNull View searchBgView,
            @NonNull AppCompatImageView searchIcon, @NonNull ViewAnimator searchPanelHot,
            @NonNull TextFlipperView searchPanelHotKeywords, @NonNull ImageView videoFilter) {
        this.rootView = rootView;
        this.flippingText1 = flippingText1;
        this.flippingText2 = flippingText2;
        this.flippingText3 = flippingText3;
        this.searchBgView = searchBgView;
        this.searchIcon = searchIcon;
        this.searchPanelHot = searchPanelHot;
        this.searchPanelHotKeywords = searchPanelHotKeywords;
        this.videoFilter = videoFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when the caller asks to attach. The parent is still
        // passed so the root's layout params are generated for it. Attaching is done by addView
        // below, so the view handed to bind is the layout's own root and not the parent, which an
        // attaching inflate would return.
        View root = inflater.inflate(R.layout.yoli_videocom_search_layout, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomSearchLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the ID of the
        // missing view. The break leaves the labeled block and skips the constructor call.
        int id;
        missingId: {
            id = R.id.flipping_text_1;
            // findChildViewById searches below rootView. A view with this ID but another class
            // makes the cast throw ClassCastException instead of reaching the missing-view
            // message.
            AppCompatTextView flippingText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (flippingText1 == null) {
                break missingId;
            }

            id = R.id.flipping_text_2;
            AppCompatTextView flippingText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (flippingText2 == null) {
                break missingId;
            }

            id = R.id.flipping_text_3;
            AppCompatTextView flippingText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (flippingText3 == null) {
                break missingId;
            }

            id = R.id.search_bg_view;
            View searchBgView = ViewBindings.findChildViewById(rootView, id);
            if (searchBgView == null) {
                break missingId;
            }

            id = R.id.search_icon;
            AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_panel_hot;
            ViewAnimator searchPanelHot = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
            if (searchPanelHot == null) {
                break missingId;
            }

            id = R.id.search_panel_hot_keywords;
            TextFlipperView searchPanelHotKeywords = (TextFlipperView) ViewBindings.findChildViewById(rootView, id);
            if (searchPanelHotKeywords == null) {
                break missingId;
            }

            id = R.id.video_filter;
            ImageView videoFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoFilter == null) {
                break missingId;
            }

            return new YoliVideocomSearchLayoutBinding((ConstraintLayout) rootView, flippingText1,
                    flippingText2, flippingText3, searchBgView, searchIcon, searchPanelHot,
                    searchPanelHotKeywords, videoFilter);
        }
        // Lookups run in field order and stop at the first failure. If both search_icon and
        // video_filter are absent, the message names only search_icon, using the full resource
        // name in package:id/search_icon form.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}

/*
 * Binds a list item whose ConstraintLayout root holds two DrawableViews, an AppCompatImageView, a
 * rating bar inside a LinearLayout, and five text views. bind looks up each of the ten child views
 * by id in a fixed order and builds the binding only when all of them are found. The first missing
 * view ends the search, and its resource name goes into a NullPointerException. inflate creates
 * the view from the layout resource and runs it through bind, after which callers fill the item
 * through the public fields.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliSearchvideoFilmSheetAdapterItemBinding implements ViewBinding {
    @NonNull
    public final DrawableView ivImg1;
    @NonNull
    public final AppCompatImageView ivRecommendDont;
    @NonNull
    public final DrawableView ivTag;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final LinearLayout ratingLayout;
    /**
     * Held privately and exposed through getRoot() with its ConstraintLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvActorInfo;
    @NonNull
    public final TextView tvFilmName;
    @NonNull
    public final AppCompatTextView tvRecommendWords;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvShortInfo;

    private YoliSearchvideoFilmSheetAdapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView ivImg1, @NonNull AppCompatImageView ivRecommendDont, @NonNull DrawableView ivTag, @NonNull AppCompatRatingBar ratingBar, @NonNull LinearLayout ratingLayout, @NonNull TextView tvActorInfo, @NonNull TextView tvFilmName, @NonNull AppCompatTextView tvRecommendWords, @NonNull TextView tvScore, @NonNull TextView tvShortInfo) {
        this.rootView = rootView;
        this.ivImg1 = ivImg1;
        this.ivRecommendDont = ivRecommendDont;
        this.ivTag = ivTag;
        this.ratingBar = ratingBar;
        this.ratingLayout = ratingLayout;
        this.tvActorInfo = tvActorInfo;
        this.tvFilmName = tvFilmName;
        this.tvRecommendWords = tvRecommendWords;
        this.tvScore = tvScore;
        this.tvShortInfo = tvShortInfo;
    }

    @NonNull
    public static YoliSearchvideoFilmSheetAdapterItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so when a lookup returns null, the
        // code after the nested checks still knows which id failed.
        int id = 2131363795;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches; the cast throws ClassCastException if the view with that id has a different
        // type.
        DrawableView ivImg1 = (DrawableView) ViewBindings.findChildViewById(rootView, id);
        if (ivImg1 != null) {
            id = 2131363860;
            AppCompatImageView ivRecommendDont = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendDont != null) {
                id = 2131363895;
                DrawableView ivTag = (DrawableView) ViewBindings.findChildViewById(rootView, id);
                if (ivTag != null) {
                    id = 2131364918;
                    AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        id = 2131364919;
                        LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (ratingLayout != null) {
                            id = 2131366421;
                            TextView tvActorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvActorInfo != null) {
                                id = 2131366558;
                                TextView tvFilmName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvFilmName != null) {
                                    id = 2131366675;
                                    AppCompatTextView tvRecommendWords = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvRecommendWords != null) {
                                        id = 2131366686;
                                        TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvScore != null) {
                                            id = 2131366725;
                                            TextView tvShortInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvShortInfo != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to ConstraintLayout only here, after
                                                // its children have been found.
                                                return new YoliSearchvideoFilmSheetAdapterItemBinding((ConstraintLayout) rootView, ivImg1, ivRecommendDont, ivTag, ratingBar, ratingLayout, tvActorInfo, tvFilmName, tvRecommendWords, tvScore, tvShortInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvScore is absent, id still holds the tvScore id, getResourceName turns it
        // into the full resource name, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliSearchvideoFilmSheetAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmSheetAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout parameters
        // suited to that parent, while the caller decides when the view is added.
        View root = inflater.inflate(2131560175, parent, false);
        // attachToParent true requires a non-null parent; the one-argument inflate always passes
        // false, so it needs no parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the error view layout (a cover image with a mask and four text labels) directly into a
 * caller-supplied parent. Unlike the other holders, inflate has no standalone form. It adds the
 * layout's content to the parent and then binds the parent itself, so getRoot returns the
 * container passed in, not a view created from the layout. bind resolves six required children in
 * order and throws, naming the first absent id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

import java.util.Objects;

public final class TellaToErrorViewBinding implements ViewBinding {
    /**
     * Typed as plain View, because the root is whatever container the caller supplied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final DrawableView imgCover;

    @NonNull
    public final ImageView imgMask;

    @NonNull
    public final TextView tvDramaTitle;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvSourceName;

    @NonNull
    public final TextView tvTips;

    private TellaToErrorViewBinding(@NonNull View rootView, @NonNull DrawableView imgCover,
            @NonNull ImageView imgMask, @NonNull TextView tvDramaTitle, @NonNull TextView tvError,
            @NonNull TextView tvSourceName, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgMask = imgMask;
        this.tvDramaTitle = tvDramaTitle;
        this.tvError = tvError;
        this.tvSourceName = tvSourceName;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks the parent explicitly because the next line attaches to it and bind uses it as
        // the root. A null here fails with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, the inflater attaches the inflated content to
        // parent. The returned view is ignored because bind works on parent. Each call adds the
        // content to the same parent again.
        inflater.inflate(R.layout.short_drama_error_view, parent);
        // The parent becomes rootView, so all six lookups search the caller's container.
        return bind(parent);
    }

    @NonNull
    public static TellaToErrorViewBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so with several views missing the error names the
            // earliest one here.
            id = R.id.img_cover;
            DrawableView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_mask;
            ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
            if (imgMask == null) {
                break missingId;
            }

            id = R.id.tv_drama_title;
            TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDramaTitle == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_source_name;
            TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceName == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // rootView is stored with no cast, so any container type is accepted as the root.
            return new TellaToErrorViewBinding(rootView, imgCover, imgMask, tvDramaTitle, tvError, tvSourceName, tvTips);
        }
        // For example, if tv_tips is absent, the message ends with its full resource name, in the
        // form package:id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

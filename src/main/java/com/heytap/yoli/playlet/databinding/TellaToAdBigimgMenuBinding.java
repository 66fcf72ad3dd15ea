/*
 * Binds the seven views of the short_drama_ad_bigimg_menu layout, which is inflated straight into
 * a parent the caller passes in. inflate places the views in parent and calls bind on parent, so
 * getRoot returns that same container. bind finds each required view by id in field order and
 * throws, naming the id, as soon as one is absent.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

import java.util.Objects;

public final class TellaToAdBigimgMenuBinding implements ViewBinding {
    /**
     * Holds the caller's parent rather than a view from the layout, which is why its type is only
     * View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final DrawableView ivAvator;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivFollow;

    @NonNull
    public final AppCompatImageView ivLike;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatTextView tvLike;

    private TellaToAdBigimgMenuBinding(@NonNull View rootView, @NonNull DrawableView ivAvator,
            @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivFollow,
            @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivMore,
            @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvLike) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.ivComment = ivComment;
        this.ivFollow = ivFollow;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The views are always added to parent during inflation, so a null parent is rejected before
     * inflating anything.
     */
    @NonNull
    public static TellaToAdBigimgMenuBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.short_drama_ad_bigimg_menu, parent);
        return bind(parent);
    }

    /**
     * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
     * rootView must be the container that holds the menu views.
     */
    @NonNull
    public static TellaToAdBigimgMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path, and id always
        // names the view being searched for when the jump happens.
        missingId: {
            id = R.id.iv_avator;
            DrawableView ivAvator = ViewBindings.findChildViewById(rootView, id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_follow;
            AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.iv_like;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_like;
            AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            return new TellaToAdBigimgMenuBinding(rootView, ivAvator, ivComment, ivFollow, ivLike,
                    ivMore, tvComment, tvLike);
        }
        // For example, if iv_comment is absent, the block exits with id still equal to
        // R.id.iv_comment, and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

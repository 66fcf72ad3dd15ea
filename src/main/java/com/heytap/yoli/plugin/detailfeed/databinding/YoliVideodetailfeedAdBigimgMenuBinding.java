/*
 * Binds the seven child views of the big-image ad menu layout to final fields of one object. bind
 * looks each child up under a root view in a fixed order and builds the instance only when all
 * seven are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing. inflate adds the layout's views to a given parent and then calls bind on that parent,
 * so the parent becomes the binding's root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedAdBigimgMenuBinding implements ViewBinding {
    /**
     * Whatever view bind was given; getRoot hands it back unchanged.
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

    /**
     * Only bind calls this, after every argument has passed its null check, so all fields are
     * non-null.
     */
    private YoliVideodetailfeedAdBigimgMenuBinding(@NonNull View rootView, @NonNull DrawableView ivAvator,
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

    @NonNull
    public static YoliVideodetailfeedAdBigimgMenuBinding bind(@NonNull View view) {
        // id is updated before each lookup so that, on failure, it names the view whose lookup
        // just returned null; lookups after that one are never attempted.
        int id = R.id.iv_avator;
        DrawableView ivAvatorView = ViewBindings.findChildViewById(view, id);
        if (ivAvatorView != null) {
            id = R.id.iv_comment;
            AppCompatImageView ivCommentView = ViewBindings.findChildViewById(view, id);
            if (ivCommentView != null) {
                id = R.id.iv_follow;
                AppCompatImageView ivFollowView = ViewBindings.findChildViewById(view, id);
                if (ivFollowView != null) {
                    id = R.id.iv_like;
                    AppCompatImageView ivLikeView = ViewBindings.findChildViewById(view, id);
                    if (ivLikeView != null) {
                        id = R.id.iv_more;
                        AppCompatImageView ivMoreView = ViewBindings.findChildViewById(view, id);
                        if (ivMoreView != null) {
                            id = R.id.tv_comment;
                            AppCompatTextView tvCommentView = ViewBindings.findChildViewById(view, id);
                            if (tvCommentView != null) {
                                id = R.id.tv_like;
                                AppCompatTextView tvLikeView = ViewBindings.findChildViewById(view, id);
                                // tv_like is the last required child; only here, with all seven
                                // found, is an instance created.
                                if (tvLikeView != null) {
                                    return new YoliVideodetailfeedAdBigimgMenuBinding(view, ivAvatorView, ivCommentView,
                                        ivFollowView, ivLikeView, ivMoreView, tvCommentView, tvLikeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_avator, iv_comment and iv_follow exist but iv_like does not, id is
        // R.id.iv_like here and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static YoliVideodetailfeedAdBigimgMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // Despite the annotation, a null parent is checked and rejected explicitly, because the
        // views are inflated into it and bind searches under it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflated views are added to parent; the
        // returned view is ignored and parent is bound instead.
        inflater.inflate(R.layout.yoli_videodetailfeed_ad_bigimg_menu, parent);
        return bind(parent);
    }
}

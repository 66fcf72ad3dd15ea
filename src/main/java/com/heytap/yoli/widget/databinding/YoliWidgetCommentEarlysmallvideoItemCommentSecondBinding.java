/*
 * Binds the second-level comment item layout: a ConstraintLayout root with author badge, avatar,
 * comment text, name, and a like area made of a count, a static image, an animation view and an
 * inner container. inflate builds the view tree and hands it to bind, which looks up each child by
 * id in a fixed order and fails fast on the first one that is absent. The resulting holder keeps
 * every view reference final, so one instance can serve a row without further lookups.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.common.comment.micro.widget.CommentTextView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView author;

    @NonNull
    public final DrawableView avatar;

    @NonNull
    public final CommentTextView content;

    @NonNull
    public final AppCompatTextView likeCount;

    @NonNull
    public final AppCompatImageView likeImg;

    @NonNull
    public final LottieAnimationView likeImgAnim;

    /**
     * Inner like container, found as a child by its own id, so it is a different object from the
     * root.
     */
    @NonNull
    public final ConstraintLayout likeLayout;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Not a looked-up child: bind assigns the root itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout viewLayout;

    private YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView author,
            @NonNull DrawableView avatar, @NonNull CommentTextView content, @NonNull AppCompatTextView likeCount,
            @NonNull AppCompatImageView likeImg, @NonNull LottieAnimationView likeImgAnim, @NonNull ConstraintLayout likeLayout,
            @NonNull AppCompatTextView name, @NonNull ConstraintLayout viewLayout) {
        this.rootView = rootView;
        this.author = author;
        this.avatar = avatar;
        this.content = content;
        this.likeCount = likeCount;
        this.likeImg = likeImg;
        this.likeImgAnim = likeImgAnim;
        this.likeLayout = likeLayout;
        this.name = name;
        this.viewLayout = viewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout's own root; attaching is
        // left to the addView call, which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_widget_comment_earlysmallvideo_item_comment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        // Lookups run in field order, and the first null breaks out with id naming that view, so
        // later ids are never checked. For example, if like_img is absent, author through
        // like_count resolve, then the block exits with id set to like_img and the message names
        // that resource.
        missingId: {
            id = R.id.author;
            ImageView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.avatar;
            DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The content id is read from the androidx.transition R class rather than this
            // module's R; a failed match still takes the same missing-view path as the other
            // lookups.
            id = androidx.transition.R.id.content;
            CommentTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.like_count;
            AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.like_img;
            AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
            if (likeImg == null) {
                break missingId;
            }

            id = R.id.like_img_anim;
            // The animated like view is separate from likeImg, so both must be present for binding
            // to succeed.
            LottieAnimationView likeImgAnim = ViewBindings.findChildViewById(rootView, id);
            if (likeImgAnim == null) {
                break missingId;
            }

            id = R.id.like_layout;
            ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // No lookup is done here: the root is cast directly, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout viewLayout = (ConstraintLayout) rootView;

            return new YoliWidgetCommentEarlysmallvideoItemCommentSecondBinding((ConstraintLayout) rootView, author, avatar, content,
                    likeCount, likeImg, likeImgAnim, likeLayout, name, viewLayout);
        }
        // Reached only by a break; id holds the first missing view, and the resource name makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

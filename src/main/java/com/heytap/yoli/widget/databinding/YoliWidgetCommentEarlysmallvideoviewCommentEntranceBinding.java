/*
 * Binds the comment entrance layout: a ConstraintLayout root that also serves as the input body,
 * with an avatar, a content background image, an emoji hint icon and two hint text views. inflate
 * creates the tree and bind resolves children by id in declaration order, throwing as soon as one
 * is absent. The holder then exposes each view as a final field, so the caller can set avatar,
 * hints and background without further lookups.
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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView avatar;

    @NonNull
    public final ImageView contentBg;

    @NonNull
    public final AppCompatImageView emojiTips;

    /**
     * The root under a second name, not a separate child; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout inputEntranceBody;

    @NonNull
    public final AppCompatTextView inputTips;

    @NonNull
    public final AppCompatTextView inputTipsPre;

    private YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView avatar,
            @NonNull ImageView contentBg, @NonNull AppCompatImageView emojiTips, @NonNull ConstraintLayout inputEntranceBody,
            @NonNull AppCompatTextView inputTips, @NonNull AppCompatTextView inputTipsPre) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentBg = contentBg;
        this.emojiTips = emojiTips;
        this.inputEntranceBody = inputEntranceBody;
        this.inputTips = inputTips;
        this.inputTipsPre = inputTipsPre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind always gets this layout's own root; the parent is
        // joined only through addView.
        View root = inflater.inflate(R.layout.yoli_widget_comment_earlysmallvideoview_comment_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        // Each failed lookup breaks out with id set to that view. For example, if input_tips is
        // missing, avatar, content_bg and emoji_tips resolve and the root cast succeeds before the
        // break, leaving id at input_tips.
        missingId: {
            id = R.id.avatar;
            DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content_bg;
            ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.emoji_tips;
            AppCompatImageView emojiTips = ViewBindings.findChildViewById(rootView, id);
            if (emojiTips == null) {
                break missingId;
            }

            // Taken between lookups but needs no id: the root is cast directly, so this step
            // cannot reach the missing-view path, only a ClassCastException for a root that is not
            // a ConstraintLayout.
            ConstraintLayout inputEntranceBody = (ConstraintLayout) rootView;

            id = R.id.input_tips;
            AppCompatTextView inputTips = ViewBindings.findChildViewById(rootView, id);
            if (inputTips == null) {
                break missingId;
            }

            id = R.id.input_tips_pre;
            AppCompatTextView inputTipsPre = ViewBindings.findChildViewById(rootView, id);
            if (inputTipsPre == null) {
                break missingId;
            }

            return new YoliWidgetCommentEarlysmallvideoviewCommentEntranceBinding((ConstraintLayout) rootView, avatar, contentBg,
                    emojiTips, inputEntranceBody, inputTips, inputTipsPre);
        }
        // Only a break reaches here; the resource name of the first missing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

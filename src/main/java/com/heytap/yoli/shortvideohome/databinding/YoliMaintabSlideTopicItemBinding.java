/*
 * Holds typed references for a publisher item layout: an avatar and a background DrawableView, a
 * follow label, and two name texts. inflate builds the tree from a layout resource, optionally
 * adds it to a parent, and then calls bind. bind checks each child id in turn and gives back a
 * holder only when all are present; otherwise it throws with the missing id's name. The root
 * ConstraintLayout is also exposed as publisherItemRoot.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliMaintabSlideTopicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView publisherAvatarImg;

    @NonNull
    public final DrawableView publisherBg;

    @NonNull
    public final TextView publisherFollow;

    /**
     * Refers to the same object as rootView, because bind casts the root instead of looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout publisherItemRoot;

    @NonNull
    public final TextView publisherNameDetail;

    @NonNull
    public final TextView publisherNameTv;

    private YoliMaintabSlideTopicItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DrawableView publisherAvatarImg,
            @NonNull DrawableView publisherBg,
            @NonNull TextView publisherFollow,
            @NonNull ConstraintLayout publisherItemRoot,
            @NonNull TextView publisherNameDetail,
            @NonNull TextView publisherNameTv) {
        this.rootView = rootView;
        this.publisherAvatarImg = publisherAvatarImg;
        this.publisherBg = publisherBg;
        this.publisherFollow = publisherFollow;
        this.publisherItemRoot = publisherItemRoot;
        this.publisherNameDetail = publisherNameDetail;
        this.publisherNameTv = publisherNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabSlideTopicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131559979, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabSlideTopicItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null leaves this block with id still holding the id of that
        // child, which the code after the block reports.
        missingId: {
            id = 2131364874;
            DrawableView publisherAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (publisherAvatarImg == null) {
                break missingId;
            }

            id = 2131364876;
            DrawableView publisherBg = ViewBindings.findChildViewById(rootView, id);
            if (publisherBg == null) {
                break missingId;
            }

            id = 2131364877;
            TextView publisherFollow = ViewBindings.findChildViewById(rootView, id);
            if (publisherFollow == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root of the wrong type fails before
            // publisherNameDetail is even looked up.
            ConstraintLayout publisherItemRoot = (ConstraintLayout) rootView;

            id = 2131364880;
            TextView publisherNameDetail = ViewBindings.findChildViewById(rootView, id);
            if (publisherNameDetail == null) {
                break missingId;
            }

            id = 2131364881;
            TextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
            if (publisherNameTv == null) {
                break missingId;
            }

            // Built only after all five child lookups succeed, so no public field is null.
            return new YoliMaintabSlideTopicItemBinding((ConstraintLayout) rootView, publisherAvatarImg, publisherBg,
                    publisherFollow, publisherItemRoot, publisherNameDetail, publisherNameTv);
        }
        // Lookups stop at the first missing child. For example, if publisherBg and publisherNameTv
        // are both absent, only publisherBg's id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

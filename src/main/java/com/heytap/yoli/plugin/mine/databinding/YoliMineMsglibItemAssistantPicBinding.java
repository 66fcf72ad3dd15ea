/*
 * Exposes typed handles to the ten child views of one item layout, together with its
 * ConstraintLayout root. The inflate overloads inflate the layout resource without attaching it,
 * attach it to the parent only on request, and pass the result to bind. bind looks up each child
 * by id in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. An instance therefore exists only when every field was found, and getRoot hands back the
 * root so the caller can place it.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.RoundLayout;

public final class YoliMineMsglibItemAssistantPicBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout; it stays private and is reached
     * only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The public view fields are final and set once by the constructor. None is null on a
     * constructed instance, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final DrawableView avatarImg;
    @NonNull
    public final COUICheckBox cbCheck;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final FrameLayout coverContent;
    @NonNull
    public final DrawableView coverImg;
    @NonNull
    public final RoundLayout msgContainer;
    @NonNull
    public final ImageView playImg;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is private, so bind is the only way to create an instance and its null
     * checks cannot be skipped.
     */
    private YoliMineMsglibItemAssistantPicBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView avatarImg, @NonNull COUICheckBox cbCheck, @NonNull TextView contentTv, @NonNull FrameLayout coverContent, @NonNull DrawableView coverImg, @NonNull RoundLayout msgContainer, @NonNull ImageView playImg, @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.avatarImg = avatarImg;
        this.cbCheck = cbCheck;
        this.contentTv = contentTv;
        this.coverContent = coverContent;
        this.coverImg = coverImg;
        this.msgContainer = msgContainer;
        this.playImg = playImg;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static YoliMineMsglibItemAssistantPicBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup fails, id still holds the id that
        // failed, so the exception below can name it.
        int id = 2131362130;
        // findChildViewById returns null when no descendant has this id, and every null falls out
        // of the nested ifs to the throw. A view of another class at this id fails with
        // ClassCastException at the assignment instead.
        DrawableView avatarImg = ViewBindings.findChildViewById(rootView, id);
        if (avatarImg != null) {
            id = 2131362428;
            COUICheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck != null) {
                id = 2131362638;
                TextView contentTv = ViewBindings.findChildViewById(rootView, id);
                if (contentTv != null) {
                    id = 2131362726;
                    FrameLayout coverContent = ViewBindings.findChildViewById(rootView, id);
                    if (coverContent != null) {
                        id = 2131362729;
                        DrawableView coverImg = ViewBindings.findChildViewById(rootView, id);
                        if (coverImg != null) {
                            id = 2131364403;
                            RoundLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
                            if (msgContainer != null) {
                                id = 2131364689;
                                ImageView playImg = ViewBindings.findChildViewById(rootView, id);
                                if (playImg != null) {
                                    id = 2131365782;
                                    TextView timeTv = ViewBindings.findChildViewById(rootView, id);
                                    if (timeTv != null) {
                                        id = 2131365831;
                                        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                                        if (titleTv != null) {
                                            // This cast holds only if the inflated root is a
                                            // ConstraintLayout.
                                            return new YoliMineMsglibItemAssistantPicBinding((ConstraintLayout) rootView, avatarImg, cbCheck, contentTv, coverContent, coverImg, msgContainer, playImg, timeTv, titleTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a null lookup. For example, if avatarImg and cbCheck are
        // found but contentTv is not, id holds the third id, and getResourceName turns it into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMineMsglibItemAssistantPicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root element's layout attributes into
        // layout params, so the caller must supply them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineMsglibItemAssistantPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root itself rather than
        // the parent; a given parent only supplies layout params.
        View root = inflater.inflate(2131560010, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the same object that bind received.
        return rootView;
    }
}

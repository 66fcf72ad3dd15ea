/*
 * Wraps one item layout with a ConstraintLayout root and exposes three TextViews, two
 * DrawableViews and two ConstraintLayouts as final fields. Callers either use one of the inflate
 * overloads, which both end in bind, or pass an existing view tree straight to bind. bind resolves
 * each child by ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so a returned instance never holds a null field.
 */
package com.oplus.sysvideoplayer.databinding;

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

public final class SysLocalvideoDrainageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView drainageContent;

    @NonNull
    public final DrawableView drainageCover;

    @NonNull
    public final TextView drainageSubscript;

    @NonNull
    public final TextView drainageTitle;

    /**
     * drainageView is not looked up by ID; bind stores the root view here, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout drainageView;

    @NonNull
    public final DrawableView drainageVip;

    @NonNull
    public final ConstraintLayout recommendLayout;

    private SysLocalvideoDrainageItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull DrawableView drawableView, @NonNull TextView drainageSubscript, @NonNull TextView drainageTitle, @NonNull ConstraintLayout drainageView, @NonNull DrawableView drainageVip, @NonNull ConstraintLayout recommendLayout) {
        this.rootView = constraintLayout;
        this.drainageContent = textView;
        this.drainageCover = drawableView;
        this.drainageSubscript = drainageSubscript;
        this.drainageTitle = drainageTitle;
        this.drainageView = drainageView;
        this.drainageVip = drainageVip;
        this.recommendLayout = recommendLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoDrainageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoDrainageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // from it without adding the view, so bind always receives the item root rather than the
        // parent.
        View inflate = layoutInflater.inflate(2131559632, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, or addView throws; the
        // one-argument overload passes null together with false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoDrainageItemBinding bind(@NonNull View view) {
        // i is set to each ID just before that ID is searched, so when a lookup returns null the
        // exception below reports exactly that view; the checks stop at the first absence.
        int i = 2131362999;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362999);
        if (textView != null) {
            i = 2131363000;
            DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, 2131363000);
            if (drawableView != null) {
                i = 2131363001;
                TextView drainageSubscript = (TextView) ViewBindings.findChildViewById(view, 2131363001);
                if (drainageSubscript != null) {
                    i = 2131363002;
                    TextView drainageTitle = (TextView) ViewBindings.findChildViewById(view, 2131363002);
                    if (drainageTitle != null) {
                        // The root is cast only after four children are found; a root of another
                        // type fails here with ClassCastException rather than with the exception
                        // below.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = 2131363004;
                        DrawableView drainageVip = (DrawableView) ViewBindings.findChildViewById(view, 2131363004);
                        if (drainageVip != null) {
                            i = 2131364952;
                            ConstraintLayout recommendLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364952);
                            if (recommendLayout != null) {
                                return new SysLocalvideoDrainageItemBinding(constraintLayout, textView, drawableView, drainageSubscript, drainageTitle, constraintLayout, drainageVip, recommendLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the recorded
        // ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds a share dialog layout with a ConstraintLayout root and exposes a pull-handle image, an
 * indicator container and a ViewPager. Both inflate overloads build the tree and then call bind.
 * bind resolves each child by id, throws on the first one it cannot find, and otherwise wraps all
 * three in a binding. The field names keep their spelling as declared, and they match the local
 * names used in bind.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class YoliVideocomFullscreenNewStyleShareDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTransmitPull;

    /**
     * A LinearLayout that sits beside the ViewPager; nothing in this class links the two, so any
     * syncing between them happens outside.
     */
    @NonNull
    public final LinearLayout transimitIndicator;

    @NonNull
    public final ViewPager transimitViewpager;

    /**
     * Private, so every binding comes from bind with all three children already checked for null.
     */
    private YoliVideocomFullscreenNewStyleShareDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTransmitPull, @NonNull LinearLayout transimitIndicator,
            @NonNull ViewPager transimitViewpager) {
        this.rootView = rootView;
        this.ivTransmitPull = ivTransmitPull;
        this.transimitIndicator = transimitIndicator;
        this.transimitViewpager = transimitViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomFullscreenNewStyleShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent or attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomFullscreenNewStyleShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; addView attaches only when attachToParent is
        // true, and bind receives the inflated root either way.
        View root = inflater.inflate(2131560236, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomFullscreenNewStyleShareDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookup order is ivTransmitPull, transimitIndicator, transimitViewpager; the first
            // missing one is reported.
            id = 2131363908;
            ImageView ivTransmitPull = ViewBindings.findChildViewById(rootView, id);
            if (ivTransmitPull == null) {
                break missingId;
            }

            id = 2131365895;
            LinearLayout transimitIndicator = ViewBindings.findChildViewById(rootView, id);
            if (transimitIndicator == null) {
                break missingId;
            }

            id = 2131365896;
            // The generic lookup casts to ViewPager, so another view type at this id throws
            // ClassCastException.
            ViewPager transimitViewpager = ViewBindings.findChildViewById(rootView, id);
            if (transimitViewpager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new YoliVideocomFullscreenNewStyleShareDialogBinding((ConstraintLayout) rootView, ivTransmitPull,
                    transimitIndicator, transimitViewpager);
        }
        // Reached only through a break; the failed id becomes its resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

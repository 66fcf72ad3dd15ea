/*
 * Holds the views of one item layout: a ConstraintLayout root with a red-dot hint view, an icon
 * and a name label, exposed as final fields. Both inflate overloads end in bind, and bind can also
 * be called directly on an already inflated root. bind looks the children up in a fixed order and
 * throws at the first one it cannot find, so a returned binding holds every view.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.heytap.common.image.widget.DrawableView;

public final class YoliMinetabBehaviorItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIHintRedDot numTipTv;

    @NonNull
    public final DrawableView tableItemIcon;

    @NonNull
    public final TextView tableItemName;

    /**
     * Not looked up as a child: bind passes the root itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout tableItemRoot;

    private YoliMinetabBehaviorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIHintRedDot numTipTv, @NonNull DrawableView tableItemIcon,
            @NonNull TextView tableItemName, @NonNull ConstraintLayout tableItemRoot) {
        this.rootView = rootView;
        this.numTipTv = numTipTv;
        this.tableItemIcon = tableItemIcon;
        this.tableItemName = tableItemName;
        this.tableItemRoot = tableItemRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Gives the root no parent, so it gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static YoliMinetabBehaviorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done with addView instead. When
     * attachToParent is true, parent must not be null, or addView throws.
     */
    @NonNull
    public static YoliMinetabBehaviorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(2131560064, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabBehaviorItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing view
        // for the message after the block.
        missingId: {
            id = 2131364530;
            COUIHintRedDot numTipTv = ViewBindings.findChildViewById(rootView, id);
            if (numTipTv == null) {
                break missingId;
            }
            id = 2131365638;
            DrawableView tableItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (tableItemIcon == null) {
                break missingId;
            }
            id = 2131365639;
            TextView tableItemName = ViewBindings.findChildViewById(rootView, id);
            if (tableItemName == null) {
                break missingId;
            }
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, so the root is reused by casting. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout tableItemRoot = (ConstraintLayout) rootView;
            return new YoliMinetabBehaviorItemBinding((ConstraintLayout) rootView, numTipTv,
                    tableItemIcon, tableItemName, tableItemRoot);
        }
        // Turns the numeric ID into its resource name, so the exception names the view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view tree of the yoli_stablesuit_transmit_new_style_dialog_layout resource to six
 * typed, non-null fields and its ConstraintLayout root. Either inflate path inflates the layout
 * and passes the new view to bind. bind can also be called on a view the caller already holds. It
 * resolves the ids in a fixed order and throws on the first absent one, so the private constructor
 * only ever receives resolved views and just stores them.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitTransmitNewStyleDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomLine is typed as plain View, so its lookup accepts any view class under that id. Every
     * other field needs a view of its declared class or a subclass, or the assignment in bind
     * fails.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView ivTransmitPull;

    @NonNull
    public final LinearLayout transimitIndicator;

    @NonNull
    public final ViewPager transimitViewpager;

    @NonNull
    public final TextView tvClose;

    /**
     * The argument order must match the call in bind. cancel and tvClose share the TextView type,
     * so swapping them would compile but attach each field to the other view.
     */
    private YoliStablesuitTransmitNewStyleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine,
            @NonNull TextView cancel,
            @NonNull ImageView ivTransmitPull,
            @NonNull LinearLayout transimitIndicator,
            @NonNull ViewPager transimitViewpager,
            @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.cancel = cancel;
        this.ivTransmitPull = ivTransmitPull;
        this.transimitIndicator = transimitIndicator;
        this.transimitViewpager = transimitViewpager;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliStablesuitTransmitNewStyleDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliStablesuitTransmitNewStyleDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's root instead of
        // parent. parent still decides the root's layout params, and the manual addView below
        // requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_stablesuit_transmit_new_style_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliStablesuitTransmitNewStyleDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. Example: if iv_transmit_pull is absent, bottom_line
        // and cancel pass and the break leaves id at R.id.iv_transmit_pull. The thrown message
        // names that entry, and the three later ids are not checked.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.iv_transmit_pull;
            ImageView ivTransmitPull = ViewBindings.findChildViewById(rootView, id);
            if (ivTransmitPull == null) {
                break missingId;
            }

            id = R.id.transimit_indicator;
            LinearLayout transimitIndicator = ViewBindings.findChildViewById(rootView, id);
            if (transimitIndicator == null) {
                break missingId;
            }

            id = R.id.transimit_viewpager;
            ViewPager transimitViewpager = ViewBindings.findChildViewById(rootView, id);
            if (transimitViewpager == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a ConstraintLayout, even when all
            // six children were found.
            return new YoliStablesuitTransmitNewStyleDialogLayoutBinding((ConstraintLayout) rootView,
                    bottomLine, cancel, ivTransmitPull, transimitIndicator, transimitViewpager,
                    tvClose);
        }
        // getResourceName turns the failing int id into its package:type/entry name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

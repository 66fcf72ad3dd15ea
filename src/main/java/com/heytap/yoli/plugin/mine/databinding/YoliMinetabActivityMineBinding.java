/*
 * Holds typed references to the views of a layout whose root is a FrameLayout with a coordinator
 * layout, an app bar, a head tab area, a list, message, search and setting icons, a red dot and a
 * top ad container with its mask. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order. It stops at the first id it cannot find and turns that id into a
 * resource name inside a NullPointerException. The private constructor only stores what bind
 * found, so every public field is non-null once an instance exists.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.yoli.plugin.mine.view.TopAdFrameLayout;
import com.support.appcompat.R;

public final class YoliMinetabActivityMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final AppBarLayout mineAppBar;

    @NonNull
    public final CoordinatorLayout mineCoordinatorLayout;

    @NonNull
    public final ConstraintLayout mineHeadTabView;

    @NonNull
    public final COUIPercentWidthRecyclerView mineList;

    @NonNull
    public final AppCompatImageView mineMessage;

    @NonNull
    public final COUIHintRedDot mineMessageDot;

    @NonNull
    public final AppCompatImageView mineSearch;

    @NonNull
    public final AppCompatImageView mineSetting;

    @NonNull
    public final TopAdFrameLayout mineTopAdContainer;

    @NonNull
    public final View mineTopAdMask;

    /**
     * Does no checking of its own and relies on bind having found every view; the argument order
     * must match the order bind passes them in.
     */
    private YoliMinetabActivityMineBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
            @NonNull AppBarLayout mineAppBar, @NonNull CoordinatorLayout mineCoordinatorLayout,
            @NonNull ConstraintLayout mineHeadTabView,
            @NonNull COUIPercentWidthRecyclerView mineList, @NonNull AppCompatImageView mineMessage,
            @NonNull COUIHintRedDot mineMessageDot, @NonNull AppCompatImageView mineSearch,
            @NonNull AppCompatImageView mineSetting, @NonNull TopAdFrameLayout mineTopAdContainer,
            @NonNull View mineTopAdMask) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.mineAppBar = mineAppBar;
        this.mineCoordinatorLayout = mineCoordinatorLayout;
        this.mineHeadTabView = mineHeadTabView;
        this.mineList = mineList;
        this.mineMessage = mineMessage;
        this.mineMessageDot = mineMessageDot;
        this.mineSearch = mineSearch;
        this.mineSetting = mineSetting;
        this.mineTopAdContainer = mineTopAdContainer;
        this.mineTopAdMask = mineTopAdMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent and no attach, the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // the call returns the inflated view itself rather than the parent. Attaching is then done
        // by addView below.
        View root = inflater.inflate(2131560059, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabActivityMineBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so after a break it still names the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path, and only a run
        // in which all lookups succeed reaches the return inside it.
        missingId: {
            // This id comes from the imported com.support.appcompat R class, while the lookups
            // below use numeric literals.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = 2131364343;
            AppBarLayout mineAppBar = ViewBindings.findChildViewById(rootView, id);
            if (mineAppBar == null) {
                break missingId;
            }

            id = 2131364344;
            CoordinatorLayout mineCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineCoordinatorLayout == null) {
                break missingId;
            }

            id = 2131364345;
            ConstraintLayout mineHeadTabView = ViewBindings.findChildViewById(rootView, id);
            if (mineHeadTabView == null) {
                break missingId;
            }

            id = 2131364356;
            COUIPercentWidthRecyclerView mineList = ViewBindings.findChildViewById(rootView, id);
            if (mineList == null) {
                break missingId;
            }

            id = 2131364357;
            AppCompatImageView mineMessage = ViewBindings.findChildViewById(rootView, id);
            if (mineMessage == null) {
                break missingId;
            }

            id = 2131364358;
            COUIHintRedDot mineMessageDot = ViewBindings.findChildViewById(rootView, id);
            if (mineMessageDot == null) {
                break missingId;
            }

            id = 2131364359;
            AppCompatImageView mineSearch = ViewBindings.findChildViewById(rootView, id);
            if (mineSearch == null) {
                break missingId;
            }

            id = 2131364360;
            AppCompatImageView mineSetting = ViewBindings.findChildViewById(rootView, id);
            if (mineSetting == null) {
                break missingId;
            }

            id = 2131364367;
            TopAdFrameLayout mineTopAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (mineTopAdContainer == null) {
                break missingId;
            }

            id = 2131364368;
            View mineTopAdMask = ViewBindings.findChildViewById(rootView, id);
            if (mineTopAdMask == null) {
                break missingId;
            }

            // The root is cast only after all children are found; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new YoliMinetabActivityMineBinding((FrameLayout) rootView, dividerLine, mineAppBar,
                    mineCoordinatorLayout, mineHeadTabView, mineList, mineMessage, mineMessageDot,
                    mineSearch, mineSetting, mineTopAdContainer, mineTopAdMask);
        }
        // Example: if the list lookup fails, id still holds 2131364356, and getResourceName turns
        // it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it also propagates unchanged out of both inflate
        // overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a screen whose root is a CoordinatorLayout holding a toolbar container, a linear
 * container, an included app bar, a tab strip and a pager, and exposes each as a final field.
 * inflate builds the view tree from a layout resource and hands its root to bind. bind looks up
 * each required child by ID, wraps the included app bar in its own binding, and then either
 * returns a fully populated instance or throws with the resource name of the first child it could
 * not find. Callers reach the inflated tree through getRoot.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.heytap.yoli.component.databinding.StActivityToolbarBinding;

public final class YoliSearchvideoFilmCategoryMainFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout combinationToolbar;
    @NonNull
    public final LinearLayout container;
    /**
     * Holds a nested binding rather than a view, so the app bar's own children are reached through
     * this object. It is built in bind from the child view found by ID.
     */
    @NonNull
    public final StActivityToolbarBinding outAppbarLayout;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final COUITabLayout tabLayout;
    @NonNull
    public final COUIViewPager2 viewPager;

    /**
     * Private, so an instance comes only from bind, and only once every child has been found.
     */
    private YoliSearchvideoFilmCategoryMainFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout combinationToolbar, @NonNull LinearLayout container, @NonNull StActivityToolbarBinding outAppbarLayout, @NonNull COUITabLayout tabLayout, @NonNull COUIViewPager2 viewPager) {
        this.rootView = rootView;
        this.combinationToolbar = combinationToolbar;
        this.container = container;
        this.outAppbarLayout = outAppbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, which is
        // what bind needs. When a parent is given it still supplies the layout params. When
        // attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(2131560162, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryMainFragmentBinding bind(@NonNull View rootView) {
        // missingId ends up holding the ID of whichever lookup failed. Each null branch sets it
        // and falls through to the throw at the end, so lookups stop at the first absent view. For
        // example, with the toolbar and container present but the app bar absent, the tab and
        // pager lookups never run and the app bar's ID is reported.
        int missingId = 2131362552;
        ConstraintLayout combinationToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362552);
        if (combinationToolbar == null) {
            missingId = 2131362552;
        } else {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362602);
            if (linearLayout == null) {
                missingId = 2131362602;
            } else {
                View outAppbarLayout = ViewBindings.findChildViewById(rootView, 2131364587);
                if (outAppbarLayout == null) {
                    missingId = 2131364587;
                } else {
                    // Only the wrapper binding is kept. The raw app bar view is not stored in its
                    // own field.
                    StActivityToolbarBinding bind = StActivityToolbarBinding.bind(outAppbarLayout);
                    // Failures in the inner tab and pager checks are recorded here first and
                    // copied into missingId once the inner branches end.
                    int missingChildId = 2131365620;
                    COUITabLayout tabLayout = (COUITabLayout) ViewBindings.findChildViewById(rootView, 2131365620);
                    if (tabLayout == null) {
                        missingChildId = 2131365620;
                    } else {
                        COUIViewPager2 viewPager = (COUIViewPager2) ViewBindings.findChildViewById(rootView, 2131366947);
                        if (viewPager == null) {
                            missingChildId = 2131366947;
                        } else {
                            // The root is cast only after every child has been found. A layout
                            // whose root is not a CoordinatorLayout fails here with
                            // ClassCastException.
                            return new YoliSearchvideoFilmCategoryMainFragmentBinding((CoordinatorLayout) rootView, combinationToolbar, linearLayout, bind, tabLayout, viewPager);
                        }
                    }
                    missingId = missingChildId;
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}

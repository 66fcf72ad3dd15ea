/*
 * Binds a CoordinatorLayout screen made of a content container, a navigation view, a tab layout
 * and a custom view pager. inflate builds the layout and hands its root to bind. bind finds the
 * four children in order and builds the binding only when all of them are present; otherwise it
 * throws and names the first one that is absent. The fields are final and set once in the private
 * constructor, so a binding only ever points at the views found in that single pass.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.detail.telvenex.view.CustomViewPager;

public final class YoliMinetabContainerFragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as a navigation view here, while the history fragment binding maps the same numeric ID
     * to a TextView. Each binding's field type must match the view in its own layout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final COUINavigationView historyDel;

    @NonNull
    public final COUITabLayout tabLayout;

    @NonNull
    public final CustomViewPager viewPager;

    private YoliMinetabContainerFragmentHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull COUINavigationView historyDel,
            @NonNull COUITabLayout tabLayout, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.historyDel = historyDel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Short form for a detached root: no parent, and nothing is attached.
     */
    @NonNull
    public static YoliMinetabContainerFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabContainerFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build layout params from the
        // parent without adding the view yet.
        View rootView = inflater.inflate(2131560065, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabContainerFragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the constructor and drops to the throw below, with id still set to the
        // view that was not found.
        missingId: {
            id = 2131362627;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131363507;
            COUINavigationView historyDel = ViewBindings.findChildViewById(rootView, id);
            if (historyDel == null) {
                break missingId;
            }
            id = 2131365620;
            COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = 2131366947;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Assumes the inflated root is a CoordinatorLayout. Binding any other root type fails
            // here, even after all four children have been found.
            return new YoliMinetabContainerFragmentHistoryBinding((CoordinatorLayout) rootView,
                    contentLayout, historyDel, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

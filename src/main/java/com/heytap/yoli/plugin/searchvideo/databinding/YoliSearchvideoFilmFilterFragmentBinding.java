/*
 * Binds a screen with a FrameLayout root. The screen combines an app bar, an expandable option
 * view with a line beneath it, a nested-scroll coordinator, category and refresh-message rows, a
 * refresh container, a message text and a recycler list. inflate builds the tree and passes its
 * root to bind. bind resolves ten children by ID in a fixed order and stops at the first one
 * absent, throwing with its resource name. The root frame is used twice, as both rootView and
 * stateViewContainer, so anything added to stateViewContainer goes straight into the root.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.ExpandableOptionView;
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.NestedScrollCoordinatorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliSearchvideoFilmFilterFragmentBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ExpandableOptionView expandView;
    /**
     * Typed as a plain View, so only the View API is available through this field.
     */
    @NonNull
    public final View expandViewBottomLine;
    /**
     * Despite its name, this is a descendant found by ID, not the binding's root. getRoot returns
     * the outer FrameLayout.
     */
    @NonNull
    public final NestedScrollCoordinatorLayout filterRootView;
    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final LinearLayout layoutRefreshMsg;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView refreshMsg;
    @NonNull
    public final RecyclerView rvSearch;
    /**
     * The same object as rootView, because bind passes the root FrameLayout for both arguments.
     */
    @NonNull
    public final FrameLayout stateViewContainer;

    /**
     * The arguments are matched by position. Three FrameLayout and two LinearLayout parameters
     * share types, so reordering same-typed arguments would still compile but would assign the
     * wrong views.
     */
    private YoliSearchvideoFilmFilterFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout contentLayout, @NonNull ExpandableOptionView expandView, @NonNull View expandViewBottomLine, @NonNull NestedScrollCoordinatorLayout filterRootView, @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutRefreshMsg, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshMsg, @NonNull RecyclerView rvSearch, @NonNull FrameLayout stateViewContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.expandView = expandView;
        this.expandViewBottomLine = expandViewBottomLine;
        this.filterRootView = filterRootView;
        this.layoutCategory = layoutCategory;
        this.layoutRefreshMsg = layoutRefreshMsg;
        this.refreshLayout = refreshLayout;
        this.refreshMsg = refreshMsg;
        this.rvSearch = rvSearch;
        this.stateViewContainer = stateViewContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind gets the FrameLayout root rather than the
        // parent. A given parent still supplies layout params. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(2131560166, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmFilterFragmentBinding bind(@NonNull View rootView) {
        // missingId is overwritten by whichever lookup returns null, and the nesting then skips
        // every later lookup. For example, if the refresh container is absent, the message text
        // and list are never searched for, and the refresh container's ID goes into the exception.
        int missingId = 2131362066;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131362066);
        if (appBarLayout == null) {
            missingId = 2131362066;
        } else {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362627);
            if (frameLayout == null) {
                missingId = 2131362627;
            } else {
                // A view with this ID that is not an ExpandableOptionView throws
                // ClassCastException here, before any later lookup. The same holds for each typed
                // cast below.
                ExpandableOptionView expandableOptionView = (ExpandableOptionView) ViewBindings.findChildViewById(rootView, 2131363135);
                if (expandableOptionView == null) {
                    missingId = 2131363135;
                } else {
                    View expandViewBottomLine = ViewBindings.findChildViewById(rootView, 2131363136);
                    if (expandViewBottomLine == null) {
                        missingId = 2131363136;
                    } else {
                        // The coordinator must be of the custom NestedScrollCoordinatorLayout
                        // type; a plain coordinator with this ID would fail the cast.
                        NestedScrollCoordinatorLayout nestedScrollCoordinatorLayout = (NestedScrollCoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131363305);
                        if (nestedScrollCoordinatorLayout == null) {
                            missingId = 2131363305;
                        } else {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363997);
                            if (linearLayout == null) {
                                missingId = 2131363997;
                            } else {
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364031);
                                if (linearLayout2 == null) {
                                    missingId = 2131364031;
                                } else {
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, 2131364988);
                                    if (smartRefreshLayout == null) {
                                        missingId = 2131364988;
                                    } else {
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131364994);
                                        if (textView == null) {
                                            missingId = 2131364994;
                                        } else {
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131365140);
                                            if (recyclerView == null) {
                                                missingId = 2131365140;
                                            } else {
                                                // The root is cast once and the single reference is
                                                // reused, which is why rootView and
                                                // stateViewContainer are identical.
                                                FrameLayout frameLayout2 = (FrameLayout) rootView;
                                                return new YoliSearchvideoFilmFilterFragmentBinding(frameLayout2, appBarLayout, frameLayout, expandableOptionView, expandViewBottomLine, nestedScrollCoordinatorLayout, linearLayout, linearLayout2, smartRefreshLayout, textView, recyclerView, frameLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The thrown message turns missingId into its resource
        // name through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}

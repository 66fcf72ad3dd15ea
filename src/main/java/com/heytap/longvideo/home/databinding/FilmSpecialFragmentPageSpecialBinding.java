/*
 * Binds the layout film_special_fragment_page_special, rooted in a CoordinatorLayout, to typed
 * fields for a message row, a refresh container, a list, a page frame and an included toolbar.
 * bind looks up the six children in order, stops at the first one that is absent and throws an
 * exception naming it. Otherwise it wraps the title_layout view in its own
 * StActivityToolbarBinding, so callers reach the toolbar's children through titleLayout. The root
 * is kept both as rootView and as viewRoot.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;
import com.heytap.yoli.component.databinding.StActivityToolbarBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout 2131559143
 */
public final class FilmSpecialFragmentPageSpecialBinding implements ViewBinding {
    /**
     * Same object as viewRoot; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The first view with id 2131364031
     */
    @NonNull
    public final LinearLayout layoutRefreshMsg;

    /**
     * The first view with id 2131364988
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The first view with id 2131364994
     */
    @NonNull
    public final TextView refreshMsg;

    /**
     * The first view with id 2131365429
     */
    @NonNull
    public final FrameLayout specialPage;

    /**
     * The first view with id 2131364972
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The first view with id 2131365820
     */
    @NonNull
    public final StActivityToolbarBinding titleLayout;

    /**
     * The root view itself
     */
    @NonNull
    public final CoordinatorLayout viewRoot;

    /**
     * The parameter order follows bind's lookup order, which differs from the order the fields are
     * declared in; the body just stores each argument.
     */
    private FilmSpecialFragmentPageSpecialBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout layoutRefreshMsg, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshMsg,
            @NonNull FrameLayout specialPage,
            @NonNull StActivityToolbarBinding titleLayout, @NonNull CoordinatorLayout viewRoot) {
        this.rootView = rootView;
        this.layoutRefreshMsg = layoutRefreshMsg;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.refreshMsg = refreshMsg;
        this.specialPage = specialPage;
        this.titleLayout = titleLayout;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmSpecialFragmentPageSpecialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmSpecialFragmentPageSpecialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding the root afterwards ensures bind gets this layout's own
        // root, rather than the parent that an attached inflate would return. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.film_special_fragment_page_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below the root, not the root itself; the root is supplied by a cast
     * near the end.
     */
    @NonNull
    public static FilmSpecialFragmentPageSpecialBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Example: if refresh_msg is absent while the first three children are found, id ends
            // as R.id.refresh_msg, and special_page and title_layout are never checked.
            LinearLayout layoutRefreshMsg = ViewBindings.findChildViewById(rootView, R.id.layout_refresh_msg);
            if (layoutRefreshMsg == null) {
                id = R.id.layout_refresh_msg;
                break missingId;
            }
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
            if (refreshLayout == null) {
                id = R.id.refresh_layout;
                break missingId;
            }
            TextView refreshMsg = ViewBindings.findChildViewById(rootView, R.id.refresh_msg);
            if (refreshMsg == null) {
                id = R.id.refresh_msg;
                break missingId;
            }
            FrameLayout specialPage = ViewBindings.findChildViewById(rootView, R.id.special_page);
            if (specialPage == null) {
                id = R.id.special_page;
                break missingId;
            }
            // Found as a plain View because it is the root of an included layout, whose own
            // binding is built on the next line.
            View titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (titleLayout == null) {
                id = R.id.title_layout;
                break missingId;
            }
            // Delegates to the included layout's bind. Any exception thrown there propagates out
            // of this method unchanged and does not pass through the missing-id message below.
            StActivityToolbarBinding binding_titleLayout = StActivityToolbarBinding.bind(titleLayout);
            // The root stands for viewRoot and is cast here, so a root that is not a
            // CoordinatorLayout throws a ClassCastException, but only after all the child checks
            // have passed.
            CoordinatorLayout viewRoot = (CoordinatorLayout) rootView;
            return new FilmSpecialFragmentPageSpecialBinding((CoordinatorLayout) rootView,
                    layoutRefreshMsg, recyclerView,refreshLayout, refreshMsg, specialPage,binding_titleLayout,viewRoot
                    );
        }
        // Reached only after a break; names the first missing child in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

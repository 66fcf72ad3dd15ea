/*
 * Wraps the parent container of the ranking slide drawer, a FrameLayout root holding a "load more"
 * arrow view, a nested horizontal RecyclerView and a horizontal pull-to-load view. inflate expands
 * the layout and passes its root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has all
 * three fields set.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.HorizontalLoadMoreArrowView;
import com.heytap.longvideo.framework.widget.NestedHorizontalRecyclerView;
import com.heytap.longvideo.framework.widget.SupportHorizontalPullLoadView;

public final class FilmHomeListRankingSlideDrawerModuleParentBinding implements ViewBinding {
    /**
     * Root of the inflated layout; not exposed as a field, only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HorizontalLoadMoreArrowView moreView;

    @NonNull
    public final NestedHorizontalRecyclerView rankList;

    @NonNull
    public final SupportHorizontalPullLoadView scrollLayout;

    private FilmHomeListRankingSlideDrawerModuleParentBinding(@NonNull FrameLayout rootView,
            @NonNull HorizontalLoadMoreArrowView moreView,
            @NonNull NestedHorizontalRecyclerView rankList,
            @NonNull SupportHorizontalPullLoadView scrollLayout) {
        this.rootView = rootView;
        this.moreView = moreView;
        this.rankList = rankList;
        this.scrollLayout = scrollLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleParentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no attach, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleParentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, addView below does it, and a
        // null parent then throws.
        View root = inflater.inflate(2131559113, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleParentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is written before each lookup so that after a break it identifies the missing
            // view; if only scrollLayout were absent, the message would name scrollLayout's
            // resource.
            id = 2131364400;
            HorizontalLoadMoreArrowView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = 2131364911;
            NestedHorizontalRecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            id = 2131365190;
            SupportHorizontalPullLoadView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
            return new FilmHomeListRankingSlideDrawerModuleParentBinding((FrameLayout) rootView,
                    moreView, rankList, scrollLayout);
        }
        // Converts the first missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

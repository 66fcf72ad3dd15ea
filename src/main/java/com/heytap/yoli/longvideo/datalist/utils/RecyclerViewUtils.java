/*
 * Static helpers for RecyclerView layout: finding the last visible adapter position or a visible
 * child, setting up horizontal scrolling, and installing item decorations. Each decoration helper
 * first removes every existing decoration, so only the latest call is in effect and calls do not
 * stack.
 */
package com.heytap.yoli.longvideo.datalist.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxItemDecoration;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.yoli.component.view.yolibanner.snaphelper.GravitySnapHelper;

import java.util.Objects;

public class RecyclerViewUtils {
    /**
     * Returns -1 when there is no layout manager, when the manager is none of the three handled
     * kinds, or when nothing is visible.
     */
    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }

        int lastVisiblePosition = -1;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The manager sizes the array to its span count; the largest span value is used.
            int[] lastVisiblePositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int spanPosition : lastVisiblePositions) {
                lastVisiblePosition = Math.max(lastVisiblePosition, spanPosition);
            }
        }
        return lastVisiblePosition;
    }

    /**
     * The layout manager must be a LinearLayoutManager or a subclass, as the cast requires. The
     * adapter position becomes a child index by subtracting the first visible position: position 7
     * with 5 first visible gives child 2. Positions before the first visible one clamp to child 0.
     */
    public static View getVisibleChildAt(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return null;
        }
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        return recyclerView.getChildAt(Math.max(position - layoutManager.findFirstVisibleItemPosition(), 0));
    }

    public static void configureScroll(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // A COUIRecyclerView is set up through its own methods with overscroll turned off; any
        // other RecyclerView gets a GravitySnapHelper attached instead.
        if (recyclerView instanceof COUIRecyclerView) {
            final COUIRecyclerView cuiRecyclerView = (COUIRecyclerView) recyclerView;
            cuiRecyclerView.setOverScrollEnable(false);
            cuiRecyclerView.setIsUseNativeOverScroll(false);
            cuiRecyclerView.setHorizontalItemAlign(1);
        } else {
            final GravitySnapHelper snapHelper = new GravitySnapHelper(1);
            snapHelper.y(10F);
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    public static void replaceItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration == null) {
            return;
        }
        // Removing from the last index down keeps the remaining indices valid while the list
        // shrinks. A null decoration returns earlier and leaves the existing decorations in place.
        // The RecyclerView itself must be non-null.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void addFlexboxDivider(RecyclerView recyclerView, float horizontalDividerWidth, float verticalDividerHeight) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
        final Context context = recyclerView.getContext();
        final FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(context);
        // The drawable is given only a size, converted from dp to px, which sets the divider width
        // and height used in both directions.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(DimenUtils.dpToPx(context, horizontalDividerWidth), DimenUtils.dpToPx(context, verticalDividerHeight));
        itemDecoration.setDrawable(drawable);
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static void addSpacingDecoration(RecyclerView recyclerView, int itemSpacing, int edgeSpacing, int topSpacing, int bottomSpacing) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With edge 16 and item 8 on three items, the left offsets are 16, 8 and 8, and
                // the last item also gets a right offset of 16. A single item gets 16 on both
                // sides. A detached view (position -1) gets no left offset. requireNonNull throws
                // if the RecyclerView has no adapter.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgeSpacing;
                } else if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = itemSpacing;
                }
                if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                    outRect.right = edgeSpacing;
                }
                outRect.top = topSpacing;
                outRect.bottom = bottomSpacing;
            }
        });
    }

    public static void addTopSpacing(RecyclerView recyclerView, int topSpacing) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only items after the first get the top offset, so spacing appears between rows
                // and not above the list; detached views (-1) get none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = topSpacing;
                }
            }
        });
    }
}

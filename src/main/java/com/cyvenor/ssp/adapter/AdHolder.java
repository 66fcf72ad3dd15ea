/*
 * View holder for ad rows in a RecyclerView. The constructor finds the row's wrapper layout, the
 * ad container and the top bar, works out a 12 dp bottom margin in pixels once, and sets itself as
 * the item view's tag. setBottomMargin then either clears that margin on the wrapper's layout
 * params or puts it back.
 */
package com.cyvenor.ssp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.adview.AdTopBar;
import com.rallerel.imgo.util.ScreenUtils2;

public class AdHolder extends BaseHolder {

    public FrameLayout listItemLayout;
    public FrameLayout adContainer;
    public AdTopBar topBar;

    /**
     * Bottom margin in pixels that is applied when the ad row is shown again.
     */
    public int bottomMargin;

    public AdHolder(@NonNull View itemView) {
        super(itemView);

        listItemLayout = itemView.findViewById(R.id.listItemLayout);
        adContainer = itemView.findViewById(R.id.ad_container);
        topBar = itemView.findViewById(R.id.topBar2);
        bottomMargin = ScreenUtils2.dpToPx(BaseApplication.getContext(), 12.0f);

        // Setting the holder as the tag lets code that has only the item view get the holder back.
        itemView.setTag(this);
    }

    /**
     * Passing true clears the wrapper's bottom margin, which is done when the ad is closed.
     * Passing false restores the margin. The margin only changes when the params are
     * RecyclerView.LayoutParams, and any error is caught and ignored.
     */
    public void setBottomMargin(boolean removed) {
        if (listItemLayout == null) {
            return;
        }
        try {
            if (removed) {
                ViewGroup.LayoutParams layoutParams = listItemLayout.getLayoutParams();
                if (layoutParams != null) {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = 0;
                    }
                }
            } else {
                // If the dp conversion gave zero or a negative value, a fixed 40 px margin is
                // used.
                if (bottomMargin <= 0) {
                    bottomMargin = 40;
                }
                ViewGroup.LayoutParams layoutParams = listItemLayout.getLayoutParams();
                if (layoutParams != null) {
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = bottomMargin;
                    }
                }
            }
        } catch (Throwable throwable) {
        }
    }
}

/*
 * A VideoPlayerView whose thumbnail is moved into a RatioFrameLayout centred in the player's
 * container, so the thumbnail's box can follow a video aspect ratio. setVerticalMode switches that
 * box to wrap its width and applies the given ratio.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.VideoPlayerView;

public class WebVideoPlayerView extends VideoPlayerView {
    private final RatioFrameLayout ratioLayout;

    public WebVideoPlayerView(Context context) {
        this(context, null);
    }

    public WebVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioLayout = new RatioFrameLayout(context);
        // The thumbnail is detached first, since a view can have only one parent. Then it is added
        // filling the ratio layout, with -1 as MATCH_PARENT.
        ViewUtilities.removeFromParent(mThumbnail);
        ratioLayout.addView(mThumbnail, -1, -1);
        mContainer.addView(ratioLayout, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
    }

    public void setVerticalMode(float videoWidthRatio) {
        ViewGroup.LayoutParams layoutParams = ratioLayout.getLayoutParams();
        if (layoutParams != null) {
            // A ratio of zero or below, or a layout with no parameters, leaves the layout
            // unchanged.
            if (videoWidthRatio > 0) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ratioLayout.setLayoutParams(layoutParams);
                ratioLayout.setAspectRatio(videoWidthRatio);
            }
        }
    }
}

/*
 * Player view that matches SimplePlayerView except that its constructor builds a
 * SingleVideoControlView as the control layer, through the createControlView override.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class SingleVideoPlayerView extends SimplePlayerView {

    public SingleVideoPlayerView(Context context) {
        super(context);
    }

    public SingleVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public SimpleControlView createControlView(Context context) {
        return new SingleVideoControlView(context);
    }

}

/*
 * Animator player that tells an optional LifecycleListener about start, release and seek, each
 * time after the superclass call and whatever that call returned.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtavio.feed.api.view.AnimatorPlayerView;

public class SmallVideoAnimatorPlayerView extends AnimatorPlayerView {
    public SmallVideoAnimatorPlayerView(Context context) {
        super(context);
    }

    public SmallVideoAnimatorPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LifecycleListener videoStateListener;

    public void setVideoStateListener(LifecycleListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    @Override
    public boolean start(boolean mute) {
        boolean result = super.start(mute);
        // The field is read once into a local so the null check and the call use the same
        // listener.
        LifecycleListener listener = videoStateListener;
        if (listener != null) {
            listener.onStart();
        }
        return result;
    }

    @Override
    public boolean release() {
        boolean result = super.release();
        LifecycleListener listener = videoStateListener;
        if (listener != null) {
            listener.onStop();
        }
        return result;
    }

    @Override
    public boolean seekTo(int position) {
        boolean result = super.seekTo(position);
        LifecycleListener listener = videoStateListener;
        if (listener != null) {
            // Passes the requested position, not one read back from the player, and fires even
            // when the seek returned false.
            listener.onProgress(position);
        }
        return result;
    }

}

package com.cyvenor.ssp.feed.control;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyvenor.ssp.control.GestureVideoController;

/**
 * The controller the immersion feed lays over its player: gestures, and per item the private
 * components (the item's cover) that reset drops before the next item's are added.
 */
public class StandardVideoControlView extends GestureVideoController {

    public StandardVideoControlView(@NonNull Context context) {
        super(context);
    }

    /** Drops the previous item's private components and returns to the idle play state. */
    public void reset() {
        removeAllPrivateComponents();
        setPlayState(0);
    }
}

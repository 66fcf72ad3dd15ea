package com.cyvenor.thirdsdk.playcore;

import java.lang.ref.WeakReference;

/**
 * Base of the player control's listener adapters: holds the control weakly, so that a player
 * callback that arrives after the control is gone is dropped.
 */
public class WeakPlayerListener<T> {

    protected final WeakReference<T> ref;

    public WeakPlayerListener(T target) {
        ref = new WeakReference<>(target);
    }
}

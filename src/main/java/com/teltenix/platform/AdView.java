package com.teltenix.platform;

import android.view.View;

/**
 * A player surface the host lends to the ad SDK (for example its inner video view): the SDK
 * starts, stops and releases it and places its view.
 */
public interface AdView {
    void start();

    void stop();

    void release();

    /** The view to place in the ad's layout, or null when there is none. */
    View getView();
}

package com.cyvenor.ssp;

import android.content.res.Configuration;

/**
 * Marks a content view of the SSP SDK (see viewcard.BaseView); the root fragment holds its view
 * through this type and forwards the host's lifecycle, visibility, configuration and back presses.
 */
public interface SspViewInterface {

    /** Starts the content once the host shows it. */
    void start();

    void onResume();

    void onPause();

    void pause();

    void resume();

    void destroy();

    void visibleChanged(boolean visible);

    void onViewConfigChanged(Configuration configuration);

    /** True when the view consumed the back press. */
    boolean onBackPress();
}

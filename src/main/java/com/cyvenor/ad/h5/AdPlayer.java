/*
 * Contract for an ad media player: it builds its own view, loads a URL, reports to an
 * AdPlayerListener and is driven by start, pause, resume, stop and reset.
 */
package com.cyvenor.ad.h5;

import android.content.Context;
import android.view.View;

public interface AdPlayer<T> {

    void createView(Context context);

    void setListener(AdPlayerListener listener);

    boolean load(String mediaUrl);

    void start();

    boolean isLoaded();

    void pause();

    void resume();

    void stop();

    void reset();

    View getView();

    void setMuted(boolean muted);
}

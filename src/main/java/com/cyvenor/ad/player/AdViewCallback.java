/*
 * Declares what an ad view object must support: taking data and keyed params, attaching to a view,
 * muting, reporting position and duration, capturing a frame bitmap and recycling.
 */
package com.cyvenor.ad.player;

import android.graphics.Bitmap;
import android.view.View;

import com.renvivel.mgutil.AdInteractionInfo;

public interface AdViewCallback {
    void setData(Object data);

    void setParam(int key, Object value);

    void attachView(View view);

    void attachViewWithListener(View view, AdInteractionInfo interactionInfo);

    void setMuted(boolean muted);

    int getPosition();

    int getDuration();

    Bitmap captureFrame(int width, int height);

    void recycle();
}

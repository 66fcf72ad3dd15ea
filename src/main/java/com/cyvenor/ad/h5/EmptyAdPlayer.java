/*
 * Placeholder player for missing ad data: it creates an empty drawee view, and start reports error
 * 100100 at once instead of arming the timeout.
 */
package com.cyvenor.ad.h5;

import android.content.Context;
import android.view.View;

import com.teltenix.ads.api.render.MySimpleDraweeView;

public class EmptyAdPlayer extends BaseAdPlayer {

    private MySimpleDraweeView placeholderImage;

    @Override
    public void createView(Context context) {
        placeholderImage = new MySimpleDraweeView(context);
    }

    @Override
    public void start() {
        // super.start is not called, so no timeout message is posted and the listener gets only
        // the error.
        elapsed = 0;
        started = true;

        if (listener != null) {
            listener.onError("", 100100, "data is empty");
        }
    }

    @Override
    public View getView() {
        return placeholderImage;
    }

}

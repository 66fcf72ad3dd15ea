package com.ixtavio.mobad.base.view;

import android.content.Context;
import android.view.View;

/**
 * A zero-size view a template adds to its layout to learn when its window is shown or hidden
 * (ad exposure): each window visibility change goes to the listener as visible or not.
 */
public class ExposureView extends View {

    public interface ExposureListener {
        void onWindowVisibilityChanged(boolean visible);
    }

    private ExposureListener listener;

    public ExposureView(Context context) {
        super(context);
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) {
            listener.onWindowVisibilityChanged(visibility == VISIBLE);
        }
    }
}

/*
 * A view that passes its own lifecycle events to one listener that can be swapped: attach, detach,
 * visibility, window focus, layout and view-tree scroll changes. Scroll events come from the
 * ViewTreeObserver, so the view registers for them on attach and unregisters on detach.
 * setListener unbinds the old listener and binds the new one. If the view is already attached,
 * setListener also replays the attach callback so a listener set late still gets it.
 */
package com.ixtavio.ca.core.monitor;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.ixtavio.cmn.an.logan.LogTool;

public class DetectorView extends View implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * The single receiver of all passed-on events; while it is null every event is dropped.
     */
    private DetectorListener mListener;

    public interface DetectorListener {
        void onAttached();
        void onDetached();
        void onViewVisibilityChanged(@NonNull View changedView, int visibility);
        void onWindowFocusChanged(boolean hasFocus);
        void onLayoutChanged(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom);
        void onScrollChanged();
        void onBind();
        void onUnbind();
    }

    public DetectorView(Context context) {
        super(context);
        // Layout changes arrive through a listener rather than an override and are passed on with
        // both the new and the old bounds.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Copying the field to a local makes the null check and the call use the same
                // listener object.
                DetectorListener detectorListener = mListener;
                if (detectorListener != null) {
                    detectorListener.onLayoutChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogTool.d("DetectorView", "onAttachedToWindow: " + mListener);
        // Paired with the removal in onDetachedFromWindow, so scroll events reach this view only
        // while it is in a window.
        getViewTreeObserver().addOnScrollChangedListener(this);
        if (mListener != null) {
            mListener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the scroll listener before onDetached is called means no scroll event reaches
        // the listener after it has been told of the detach.
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();

        DetectorListener listener = mListener;
        LogTool.d("DetectorView", "onDetachedFromWindow: " + mListener);
        if (listener != null) {
            listener.onDetached();
        }
    }

    @Override
    public void onScrollChanged() {
        DetectorListener detectorListener = mListener;
        if (detectorListener != null) {
            detectorListener.onScrollChanged();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        LogTool.d("DetectorView", "onVisibilityChanged: changedView = " + changedView + ", visibility = " + visibility);
        DetectorListener listener = mListener;
        if (listener != null) {
            listener.onViewVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogTool.d("DetectorView", "onWindowFocusChanged: ");
        DetectorListener listener = mListener;
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * The order is unbind old, bind new, then attach. The new listener is stored before onUnbind
     * runs, so an old listener that checks this view already sees the replacement.
     */
    public void setListener(DetectorListener listener) {
        LogTool.d("DetectorView", "setListener: " + listener + ", mListener = " + mListener);
        DetectorListener old = mListener;
        mListener = listener;
        if (old != null) {
            old.onUnbind();
        }
        if (listener != null) {
            listener.onBind();
        }
        // onAttachedToWindow will not fire again for a view already in a window, so the new
        // listener is sent onAttached here instead.
        if (isAttachedToWindow() && listener != null) {
            listener.onAttached();
        }
    }
}

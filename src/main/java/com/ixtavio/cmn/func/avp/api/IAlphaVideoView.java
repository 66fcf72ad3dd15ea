package com.ixtavio.cmn.func.avp.api;

import android.view.View;

import com.ixtavio.cmn.func.avp.api.listener.IErrorMonitor;
import com.ixtavio.cmn.func.avp.api.listener.ISurfaceListener;
import com.ixtavio.cmn.func.avp.api.scale.ScaleType;
import com.ixtavio.cmn.func.avp.api.videoinfo.VideoSize;

/**
 * A view that draws a video with an alpha channel (the frame carries colour and alpha side by
 * side). The player renders into the surface this view hands out through its
 * {@link ISurfaceListener}; the view lays the picture out by the video's size and the scale type.
 */
public interface IAlphaVideoView {

    /** The Android view to add to a layout. */
    View getView();

    /** Told when the drawing surface is ready and when it is gone. */
    void setSurfaceListener(ISurfaceListener surfaceListener);

    /** Told of rendering errors; a view that reports none ignores it. */
    default void setErrorMonitor(IErrorMonitor errorMonitor) {
    }

    void setScaleType(ScaleType scaleType);

    ScaleType getScaleType();

    /** The decoded frame's size, needed to lay the picture out. */
    void setVideoSizeInfo(VideoSize videoSize);

    /** Stops drawing, e.g. when the page goes to the background. */
    void pause();

    /** Draws again after {@link #pause()}. */
    void resume();
}

package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The film pages' name (in their layouts and loading view) for the scaled masking image that
 * {@link com.heytap.yoli.playlet.ui.widget.ScaleImageView} draws.
 */
public class ScaleImageView extends com.heytap.yoli.playlet.ui.widget.ScaleImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes the next images in the given bitmap config (setConfig); returns this view for chaining. */
    public ScaleImageView ofBitmapConfig(Bitmap.Config config) {
        setConfig(config);
        return this;
    }
}

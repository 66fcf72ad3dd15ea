package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image clipped to a rounded rectangle, drawn no taller than its image size. */
public class CornerImageView extends ImageView {

    private int imageSize;

    public CornerImageView(Context context) {
        super(context);
    }

    /** The corner radius in px. */
    public void setCornerRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The image's height in px; 0 or less leaves the height to the layout. */
    public void setImageSize(int size) {
        this.imageSize = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageSize > 0 && getMeasuredHeight() > imageSize) {
            setMeasuredDimension(getMeasuredWidth(), imageSize);
        }
    }
}

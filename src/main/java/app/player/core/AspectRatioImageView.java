package app.player.core;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.player.core.view.AspectRatioHelper;

/**
 * ImageView whose measured size comes from AspectRatioHelper, so the image can follow a video's
 * aspect ratio and rotation.
 */
public class AspectRatioImageView extends AppCompatImageView {
    public AspectRatioHelper aspectHelper;

    public AspectRatioImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Non-positive sizes are ignored so the helper never receives a zero or negative dimension.
     * This avoids a division by zero when it computes the ratio.
     */
    public void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            this.aspectHelper.setVideoSize(width, height);
            requestLayout();
        }
    }

    public final void initView(Context context) {
        this.aspectHelper = new AspectRatioHelper(this);
        // The background is set to 0, which is fully transparent.
        setBackgroundColor(0);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        this.aspectHelper.doMeasure(widthSpec, heightSpec);
        setMeasuredDimension(this.aspectHelper.getMeasuredWidth(), this.aspectHelper.getMeasuredHeight());
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    /**
     * The helper gets the degree for measuring, and the view is also rotated visually by the same
     * amount.
     */
    public void setVideoRotation(int degree) {
        this.aspectHelper.setVideoRotation(degree);
        setRotation(degree);
        requestLayout();
    }
}

/*
 * Displays a drawable resource decoded off the main thread and sizes itself to the image's aspect
 * ratio at the measured width. setConfig and setSampleSize set decode options in chained calls,
 * and setImageDrawable reads them when it starts. The decode runs on the io scheduler and the
 * bitmap is set on the main thread. Only one decode is tracked in disposable, and it is cancelled
 * by a new request or by detaching.
 */
package com.heytap.yoli.playlet.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScaleImageView extends AppCompatImageView {
    private Bitmap.Config config = Bitmap.Config.RGB_565;
    /**
     * Passed as inSampleSize: 2 decodes at half width and half height, and values below 1 act like
     * 1.
     */
    private int sampleSize = 1;
    private Disposable disposable = null;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops a pending decode from setting a bitmap on a view that has left the
        // window.
        dispose();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height follows the drawable's aspect ratio, rounded up; for example, width 1080 with
            // a 720x1280 drawable gives 1080*1280/720 = 1920.
            int measuredHeight = (int) Math.ceil(1f * measuredWidth * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    public ScaleImageView setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public ScaleImageView setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public void setImageDrawable(@DrawableRes int res) {
        // The options are built now, so setConfig or setSampleSize calls made later do not affect
        // a decode that has already started.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inSampleSize = sampleSize;
        // Each call disposes the previous decode before replacing disposable, so only the latest
        // decode can finish.
        dispose();
        disposable = Single.fromCallable(() -> BitmapFactory.decodeResource(getResources(), res, options))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setImageBitmap);
    }
}

package com.ixtavio.ca.video.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixtavio.feed.api.params.ImageLoader;

/**
 * Loads an ad image with Glide and, while doing so, picks its theme colour
 * ({@link ColorPickerTransformation}); the load's progress goes to an optional callback.
 */
public class GlideColorPickerLoader {
    /** Used when no colour can be picked from the image. */
    private static final int DEFAULT_THEME_COLOR = Color.DKGRAY;

    /** Progress of a load. */
    public interface LoadCallback {
        void onLoadStarted2();

        void onResourceReady2();

        void onLoadFailed2();
    }

    private final Context mContext;
    private LoadCallback mCallback;

    public GlideColorPickerLoader(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCallback(LoadCallback callback) {
        mCallback = callback;
    }

    /**
     * Loads url into target; the picked colour goes to colorCallback when it is given.
     *
     * @return false when nothing could be started (no view or no url)
     */
    public boolean loadThumbnail(ImageView target, String url, @Nullable ImageLoader.Options options,
                                 @Nullable ColorPickerTransformation.ThemeColorCallback colorCallback) {
        if (target == null || TextUtils.isEmpty(url)) {
            return false;
        }
        final LoadCallback callback = mCallback;
        if (callback != null) {
            callback.onLoadStarted2();
        }
        RequestOptions requestOptions = new RequestOptions();
        if (options != null) {
            if (options.placeholderDrawable != null) {
                requestOptions = requestOptions.placeholder(options.placeholderDrawable);
            } else if (options.placeholderRes != 0) {
                requestOptions = requestOptions.placeholder(options.placeholderRes);
            }
            if (options.errorDrawable != null) {
                requestOptions = requestOptions.error(options.errorDrawable);
            } else if (options.errorRes != 0) {
                requestOptions = requestOptions.error(options.errorRes);
            }
            if (options.scaleType != null) {
                target.setScaleType(options.scaleType);
            }
        }
        if (colorCallback != null) {
            requestOptions = requestOptions.transform(new ColorPickerTransformation(url, DEFAULT_THEME_COLOR, colorCallback));
        }
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> t, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadFailed2();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> t, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onResourceReady2();
                        }
                        return false;
                    }
                })
                .into(target);
        return true;
    }
}

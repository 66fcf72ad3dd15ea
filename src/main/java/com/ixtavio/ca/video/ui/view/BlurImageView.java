/*
 * Image view that loads a picture from a URL with Glide and blurs it through BlurTransformation2
 * with the fixed scale 100 and radius 8. It scales with FIT_XY by default. createOptions supplies
 * loader options that may set a placeholder, an error image and a scale type, and as a public
 * method it can be overridden to do so.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavio.ca.video.ui.utils.BlurTransformation2;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.ImageLoader;

public class BlurImageView extends SimpleImageView {
    private static final String TAG = "BlurImageView";
    private int blurRadius = 8;
    private int blurScale = 100;

    public BlurImageView(@NonNull Context context) {
        this(context, null);
    }

    public BlurImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setUpBlur(String url) {
        Context context = getContext();
        if (context == null) {
            LogTool.d(TAG, "setUpBlur fail: context is null");
            return;
        }
        try {
            ImageLoader.Options options = createOptions(this);
            RequestBuilder builder = Glide.with(context).load(url);
            // Placeholders, error images, the blur and the scale type are only applied when
            // options exist; with null options the image loads without blur.
            if (options != null) {
                LogTool.d(TAG, "setUpBlur: imageUrl = " + url);
                // A drawable takes precedence over a resource id, and a resource id is used only
                // when positive.
                if (options.placeholderDrawable != null) {
                    builder = (RequestBuilder) builder.placeholder(options.placeholderDrawable);
                } else if (options.placeholderRes > 0) {
                    builder = (RequestBuilder) builder.placeholder(options.placeholderRes);
                }
                if (options.errorDrawable != null) {
                    builder = (RequestBuilder) builder.error(options.errorDrawable);
                } else if (options.errorRes > 0) {
                    builder = (RequestBuilder) builder.error(options.errorRes);
                }
                builder.apply(RequestOptions.bitmapTransform(new BlurTransformation2(blurScale, blurRadius)));
                // A scale type from the options replaces the FIT_XY set in the constructor.
                if (options.scaleType != null) {
                    this.setScaleType(options.scaleType);
                }
            }
            builder.into(this);
        } catch (Throwable t) {
            LogTool.w(TAG, "setUpThumbnail error", t);
        }
    }

    public ImageLoader.Options createOptions(ImageView target) {
        // Returns options built with the builder's defaults; the target is not consulted.
        ImageLoader.Options.Builder builder = new ImageLoader.Options.Builder();
        return builder.build();
    }
}

/*
 * Loads an image by URL at its original pixel size through Glide and, once it arrives, resizes the
 * view to the drawable's intrinsic size, scaled up if needed to reach the minimum height.
 * setImageUrl attaches the shared listener and options on every call before passing the URL to the
 * parent.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.heytap.common.image.widget.DrawableView;

public class WrapSimpleDraweeView extends DrawableView {
    /**
     * Created once in init and reused for every load.
     */
    private RequestListener mRequestListener;

    public WrapSimpleDraweeView(final Context context) {
        super(context);
        init();
    }


    public WrapSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRequestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // Returning false, here and on success, leaves Glide's default handling of the
                // result in place.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                adjustSdv(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                return false;
            }
        };
    }

    private void adjustSdv(int width, int height) {
        double scale = 1;
        // Only scales up: a 100 x 20 drawable with a minimum height of 40 gets scale 2 and becomes
        // 200 x 40, while a height at or above the minimum keeps scale 1.
        if (height < getMinimumHeight()) {
            scale = getMinimumHeight() / (float) height;
        }
        // Edits the existing layout params in place, so the view must already have them.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) (width * scale);
        layoutParams.height = (int) (height * scale);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setImageUrl(String url) {
        // Original size stops Glide from downsampling to the view's bounds, so the intrinsic size
        // reflects the source image.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        setRequestListener(mRequestListener);
        setRequestOptions(options);
        setRequestScaleType(5);
        super.setImageUrl(url);
    }
}

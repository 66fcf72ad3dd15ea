/*
 * Static helpers that configure DrawableView and ImageView loads: blur, rounded clipping, a
 * priority URL with its own caching, and original-size loading.
 */
package com.heytap.longvideo.home.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cardbackground.RoundOutlineProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.transformation.BlurTransformation;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;

import ui.image.ImageLoader2;

/**
 * imageloader特有util
 */
public class ImageLoadUtil {
    /**
     * 加载模糊的图像
     *
     * @param tag     图片控件
     * @param url    图片url
     * @param isStatic 是否静态
     */
    public static void loadBlurImage(DrawableView tag, String url, boolean isStatic) {
        // The blur options are set on the view before either load path runs, so both the static
        // and the plain URL path use them.
        tag.setRequestOptions(
                RequestOptions.bitmapTransform(new BlurTransformation()));
        if (isStatic) {
            ImageLoader2.loadImageWithStaticUrl(tag, url, null);
        } else {
            tag.setImageUrl(url);
        }
    }

    /**
     * 设置圆角
     */
    public static void setRoundCorner(View view, int radius) {
        // An outline on its own only shapes shadows; setClipToOutline makes the view's content
        // clip to the rounded shape, and the radius goes through DimenExtendsKt.getPx first.
        view.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(radius)));
        view.setClipToOutline(true);
    }

    /**
     * 加载图像。errorUrl不为空时优先加载errorUrl，并使用DATA磁盘缓存策略、跳过内存缓存
     *
     * @param url       图片原始地址
     * @param errorUrl 优先加载的地址
     */
    public static void loadImageWithFallback(DrawableView view, String url, String errorUrl) {
        String tmpUrl = url;
        // A non-empty errorUrl wins: url "a" with errorUrl "b" loads "b", errorUrl empty loads
        // "a", and both empty clears the view and returns.
        if (!TextUtils.isEmpty(errorUrl)) {
            tmpUrl = errorUrl;
        }
        if (TextUtils.isEmpty(tmpUrl)) {
            view.clear();
            return;
        }
        if (!TextUtils.isEmpty(errorUrl)) {
            // Only the errorUrl path changes caching, to DATA disk caching with the memory cache
            // skipped; the plain url path keeps the view's current settings.
            view.setDiskCacheStrategy(DiskCacheStrategy.DATA);
            view.setSkipMemory(true);
        }
        view.setImageUrl(tmpUrl);
    }

    /**
     * 按原始尺寸加载图片
     */
    public static void loadOverrideImage(ImageView imageView, String previewUrl) {
        // SIZE_ORIGINAL for width and height makes Glide decode at the source image's size rather
        // than the view's size.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        ImageManager.getInstance().loadImage(imageView, previewUrl, options);
    }

    public static void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * 加载图片
     */
    public static void loadImage2(ImageView imageView, String url){
        ImageManager.getInstance().loadImage(imageView, url);
    }

    /**
     * 加载图片
     */
    public static void loadDrawableUrl(DrawableView view, String url){
        view.setImageUrl(url);
    }
}

/*
 * Gives static entry points for loading, downloading and cache clearing. Each forwards the call to
 * the loader returned by ImageLoaderProvider.getImageLoader, so callers never hold a loader
 * themselves.
 */
package com.renvivel.Imagework;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public class ImageUtil {


    public static void clearMemory(Context context) {
        ImageLoaderProvider.getImageLoader().clearMemory(context);
    }

    public static void clearDiskCache(Context context) {
        ImageLoaderProvider.getImageLoader().clearDiskCache(context);
    }


    public static void loadFileOnly(Context context, final String url, final ImageLoadCallback2 callback) {
        // The callback receives the result of downloadOnly2; with GlideImageLoader that work runs
        // in a BackgroundExecutor2 runnable.
        ImageLoaderProvider.getImageLoader().downloadOnly2(context, url, callback);
    }

    /**
     * 加载图片，使用默认配置
     * 根据URL自动判断GIF/WEBP
     */
    public static void loadImage(ImageView imageView, String url) {
        // Only this overload checks for a null loader, and with no loader it does nothing.
        ImageLoader2 loader = ImageLoaderProvider.getImageLoader();
        if (loader != null) {
            loader.loadImage(imageView, url);
        }
    }

    /**
     * 加载图片，使用自定义占位图
     * 根据URL自动判断GIF/WEBP
     */
    public static void loadImage(ImageView imageView, String url, int placeholderId) {
        ImageLoaderProvider.getImageLoader().loadImageWithPlaceholder(imageView, url, placeholderId);
    }

    /**
     * 加载图片（使用ImageOptions完整配置）
     */
    public static void loadStringRes(ImageView imageView, String url, ImageOptions options, ImageLoadListener listener) {
        // Takes a URL string, not a resource id; GlideImageLoader falls back to DEFAULT when
        // options is null.
        ImageLoaderProvider.getImageLoader().loadImageWithOptions(imageView, url, options, listener);

    }

    /**
     * 加载本地文件
     */
    public static void loadFile(ImageView imageView, File file, ImageOptions options, ImageLoadListener listener) {
        ImageLoaderProvider.getImageLoader().loadFile(imageView, file, options, listener);
    }

    /**
     * 加载本地资源
     */
    public static void loadResId(ImageView imageView, Integer resId, ImageOptions options, ImageLoadListener listener) {
        // With GlideImageLoader, a resId of -1 loads nothing.
        ImageLoaderProvider.getImageLoader().loadResId(imageView, resId, options, listener);
    }

    /**
     * 加载Uri
     */
    public static void loadUri(ImageView imageView, Uri uri, ImageOptions options, ImageLoadListener listener) {
        ImageLoaderProvider.getImageLoader().loadUri(imageView, uri, options, listener);
    }

}

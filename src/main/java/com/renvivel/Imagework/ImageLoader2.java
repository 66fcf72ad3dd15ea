package com.renvivel.Imagework;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * The image loader the SDK draws pictures with; {@link ImageLoaderProvider} holds the one in use.
 */
public abstract class ImageLoader2 {

    public abstract void initialize(Context context);

    public abstract void loadImage(ImageView imageView, String url);

    public abstract void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderId);

    public abstract void loadImageWithOptions(ImageView imageView, String url, ImageOptions options,
                                              ImageLoadListener listener);

    /** Downloads the picture into the cache only, and hands over the cached file. */
    public abstract void downloadOnly2(Context context, String url, ImageLoadCallback2 callback);

    public abstract void clearMemory(Context context);

    public abstract void clearDiskCache(Context context);

    public abstract void loadFile(ImageView imageView, File file, ImageOptions options, ImageLoadListener listener);

    public abstract void loadResId(ImageView imageView, Integer resId, ImageOptions options,
                                   ImageLoadListener listener);

    public abstract void loadUri(ImageView imageView, Uri uri, ImageOptions options, ImageLoadListener listener);
}

/*
 * Wraps Glide behind IImageManager so callers can load images into views, fetch bitmaps,
 * drawables, bytes or files, preload, and manage caches without touching Glide directly. Every
 * entry point first gets a RequestManager from one of the static with() overloads, which return
 * null for a null or destroyed/finishing Activity context; callers then do nothing, or return null
 * instead of a result or a Single. View loads build a RequestBuilder, add DrawableView cross-fade
 * and thumbnail, apply optional overrides in settingBuilder, then call into(view). Blocking loads
 * wait on submit().get() and log and return null on failure; Single-based loads do that wait on
 * the io scheduler.
 */
package com.heytap.common.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.heytap.common.image.analyse.IImageAnalyticsListener;
import com.heytap.common.image.analyse.ImageAnalyticsMonitor;
import com.heytap.common.image.widget.DrawableView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no per-instance state; the singleton from getInstance only exists to satisfy
 * IImageManager, and every helper it relies on is static.
 */
public class ImageManager implements IImageManager {

    /**
     * Log tag passed to every YoliLog call in this class.
     */
    public static final String TAG = "ImageLoader2";


    /**
     * Glide requires clearMemory on the main thread, so the work is subscribed on the Android main
     * scheduler; the call returns at once and the clearing runs when the main looper picks up the
     * task.
     */
    @SuppressLint("CheckResult")
    public static void clearCache(Context context) {
        Single.create((SingleOnSubscribe<Void>) emitter -> com.bumptech.glide.Glide.get(context).clearMemory())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Glide requires clearDiskCache off the main thread, so this runs on the io scheduler and
     * returns before the cache is empty.
     */
    public static void clearDisk(Context context) {
        Single.create((SingleOnSubscribe<Void>) emitter -> com.bumptech.glide.Glide.get(context).clearDiskCache())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Cancels any pending Glide load on the view and releases its resource; a null view or one
     * whose Activity is finishing or destroyed makes this a no-op.
     */
    public static void clearView(View view) {
        RequestManager request = with(view);
        if (request != null) {
            request.clear(view);
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once created, and the
     * volatile field keeps other threads from seeing a half-built instance.
     */
    public static ImageManager getInstance() {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the process-wide Glide instance with default GlideBuilder settings.
     */
    public static void init(Context context) {
        com.bumptech.glide.Glide.init(context, new GlideBuilder());
    }

    /**
     * Glide.with throws for a destroyed Activity, so the with() overloads use this to return null
     * instead. Only a direct Activity is inspected; application contexts and any other Context
     * type always pass.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (null == context) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Pauses every request of the activity's RequestManager; it stays paused until resumeAll is
     * called for the same activity. Failures are only logged.
     */
    public static void pauseAll(Activity activity) {
        if (activity != null && isValidContextForGlide(activity)) {
            try {
                com.bumptech.glide.Glide.with(activity).pauseRequests();
            } catch (Exception e) {
                YoliLog.info(TAG, "with RequestManager exception", e);
            }
        }
    }

    public static void resumeAll(Activity activity) {
        if (activity != null && isValidContextForGlide(activity)) {
            try {
                com.bumptech.glide.Glide.with(activity).resumeRequests();
            } catch (Exception e) {
                YoliLog.info(TAG, "with RequestManager exception", e);
            }
        }
    }

    /**
     * Reports the bitmap pool's maximum size in bytes, as configured in the Glide instance.
     */
    @Override
    public long getMemorySize(Context context) {
        return com.bumptech.glide.Glide.get(context).getBitmapPool().getMaxSize();
    }

    /**
     * All options null; via the nine-argument overload and the skipMemoryCache overload this ends
     * in the public view load, which falls back to RGB_565 because no format is given.
     */
    @Override
    public void loadImage(final ImageView view, final String url) {
        loadImage(view, url, null, null, null, null, null, null, null);
    }

    public void loadImage(final ImageView view, final String url, RequestOptions builderOptions) {
        loadImage(view, url, builderOptions, null, null, null, null, null, null);
    }

    public void loadImage(final ImageView view, final String url, RequestListener listener) {
        loadImage(view, url, null, null, null, null, null, null, listener);
    }

    /**
     * Fixes skipMemoryCache to false, so the memory cache is both read and written.
     */
    public void loadImage(final ImageView view, final String url,
            RequestOptions builderOptions, TransitionOptions transitionOptions,
            DiskCacheStrategy diskCacheStrategy, Drawable loadingImage, Drawable errorImage, DecodeFormat format,
            RequestListener listener) {
        loadImage(view, url, builderOptions, transitionOptions, diskCacheStrategy, false,
                loadingImage, errorImage, format, listener);
    }

    /**
     * Fragment route; unlike the View route its final loader keeps a null format, so Glide's
     * default decode format applies.
     */
    public void loadImage(Fragment fragment, ImageView view, String url, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy,
            Drawable loadingImage, Drawable errorImage, DecodeFormat format, RequestListener listener) {
        loadImage(fragment, view, url, builderOptions,
                transitionOptions, diskCacheStrategy, false, loadingImage, errorImage, format, listener);
    }

    /**
     * Note the argument order changes here: the target overload takes format before loadingImage
     * and errorImage, with a null loadDrawable so the URL is loaded.
     */
    public void loadImage(final ImageView view, final String url,
            RequestOptions builderOptions, TransitionOptions transitionOptions,
            DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, Drawable loadingImage, Drawable errorImage, DecodeFormat format,
            RequestListener listener) {
        loadImage(view, url, null, builderOptions,
                transitionOptions, diskCacheStrategy, skipMemoryCache, format, loadingImage, errorImage, listener);
    }

    /**
     * Passes null as loadDrawable so the fragment loader loads the URL.
     */
    public void loadImage(final Fragment fragment, ImageView view, String url, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, Drawable loadingImage, Drawable errorImage, DecodeFormat format,
            RequestListener listener) {
        loadImage(fragment, view, url, null, builderOptions,
                transitionOptions, diskCacheStrategy, skipMemoryCache, format, loadingImage, errorImage, listener);
    }

    /**
     * The activity goes to the Context-based private loader, so its finishing/destroyed check
     * guards the load; format stays null as on the fragment route.
     */
    public void loadImage(final Activity activity, ImageView view, String url, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, Drawable loadingImage, Drawable errorImage, DecodeFormat format,
            RequestListener listener) {
        loadImage(activity, view, url, null, builderOptions,
                transitionOptions, diskCacheStrategy, skipMemoryCache, format, loadingImage, errorImage, listener);
    }

    /**
     * Loads an in-memory Drawable: url is null, and the target overload picks
     * manager.load(drawable) because loadDrawable is non-null.
     */
    public void loadImage(final ImageView view, final Drawable drawable) {
        loadImage(view, drawable, null, null, null, false, null, null, null, null);
    }

    /**
     * Passing a null drawable here sends a null URL to Glide, which then shows the error or
     * placeholder drawable.
     */
    public void loadImage(final ImageView view, Drawable drawable, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, Drawable loadingImage, Drawable errorImage, DecodeFormat format,
            RequestListener listener) {
        loadImage(view, null, drawable, builderOptions, transitionOptions, diskCacheStrategy, skipMemoryCache, format, loadingImage, errorImage, listener);
    }

    /**
     * Resource-id variant: placeholder and error are drawable resource ids, and RGB_565 is
     * requested explicitly.
     */
    @Override
    public void loadImage(final ImageView view, final String url,
            int placeHolder, int error) {
        loadImage(view, url, null, null, null, false, DecodeFormat.PREFER_RGB_565, placeHolder, error, null);
    }

    /**
     * transform mutates the options object in place, so the discarded return value is not needed;
     * settingBuilder later merges it with apply.
     */
    @Override
    public void loadImageCircleCrop(ImageView view, String uri, int placeHolder, int error) {
        RequestOptions options = new RequestOptions();
        options.transform(new CircleCrop());
        loadImage(view, uri, options, null, null, false, DecodeFormat.PREFER_RGB_565, placeHolder, error, null);
    }

    /**
     * Placeholder, error and cross-fade are set before settingBuilder, so anything builderOptions
     * or transitionOptions sets wins, for example a non-null transitionOptions replaces the
     * DrawableView cross-fade.
     */
    public void loadImage(ImageView view, String url, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache,
            DecodeFormat format, int placeHolder, int error, RequestListener listener) {
        RequestManager request = with(view);
        if (request == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request.load(url);
        builder.placeholder(placeHolder).error(error);
        setWithCrossFade(builder, view);
        prepareThumbnail(builder, view);
        settingBuilder(builder, builderOptions, transitionOptions,
                diskCacheStrategy, format, skipMemoryCache, listener);
        builder.into(view);
    }

    /**
     * submit().get() blocks until the full image is decoded; Glide throws when this is called on
     * the main thread, which lands in the catch and returns null. thumbnail(sizeMultiplier) adds a
     * parallel load scaled by that factor, e.g. 0.25 for a quarter-size copy.
     */
    @Override
    public Bitmap loadBitmapImageSync(Context context, String uri, float sizeMultiplier) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = request.asBitmap().load(uri).thumbnail(sizeMultiplier).format(DecodeFormat.PREFER_RGB_565);
            return builder.submit().get();
        } catch (Exception e) {
            YoliLog.error(TAG, "loadBitmapImageSync error!", e);
            return null;
        }
    }

    /**
     * skipMemoryCache(true) neither reads nor writes the memory cache, so each call decodes again,
     * though the disk cache still applies. submit(w, h) lets Glide downsample toward the requested
     * size, e.g. 540x960 for a 1080x1920 source.
     */
    @Override
    public Bitmap loadBitmapImageFromFileSync(Context context, String uri, int w, int h) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = request.asBitmap().load(uri).skipMemoryCache(true).
                    format(DecodeFormat.PREFER_RGB_565);
            return builder.submit(w, h).get();
        } catch (Exception e) {
            YoliLog.error(TAG, "loadBitmapImageFromFileSync error!", e);
        }
        return null;
    }

    /**
     * No size is given, so Glide targets the original dimensions; large files decode at full size
     * in RGB_565.
     */
    @Override
    public Bitmap loadBitmapImageFromFileSync(Context context, String uri) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = request.asBitmap().load(uri).skipMemoryCache(true).
                    format(DecodeFormat.PREFER_RGB_565);
            return builder.submit().get();
        } catch (Exception e) {
            YoliLog.error(TAG, "loadBitmapImageFromFileSync error!", e);
        }
        return null;
    }

    /**
     * Uses Glide's default decode format and memory caching, unlike the file variants above.
     */
    @Override
    public Bitmap loadBitmapImageSync(Context context, String uri) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = request.asBitmap().load(uri);
            return builder.submit().get();
        } catch (Exception e) {
            YoliLog.error(TAG, "loadBitmapImageSync error!", e);
        }
        return null;
    }

    @Override
    public Bitmap loadBitmapFromUriSync(Context context, Uri uri, int w, int h) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> builder = request.asBitmap().load(uri)
                    .format(DecodeFormat.PREFER_RGB_565);
            return builder.submit(w, h).get();
        } catch (Exception e) {
            YoliLog.error(TAG, "loadBitmapImageFromFileSync error!", e);
        }
        return null;
    }

    /**
     * Returns null, not a Single, when the context is unusable, so callers must null-check before
     * subscribing. The blocking get runs on the io scheduler and the result is delivered on the
     * main thread.
     */
    public Single<Drawable> loadDrawable(final Context context, final String url,
            final @DrawableRes int placeHolder, final @DrawableRes int error,
            final @ScaleType int scaleType) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Drawable> emitter) throws Exception {
                RequestBuilder<Drawable> builder = request.load(url)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(placeHolder)
                        .error(error);
                // Any scaleType outside the three ScaleType constants falls to default and applies
                // no transformation.
                switch (scaleType) {
                    case ScaleType.CENT_CROP:
                        builder.centerCrop();
                        break;
                    case ScaleType.CENT_INSIDE:
                        builder.centerInside();
                        break;
                    case ScaleType.FIT_CENTER:
                        builder.fitCenter();
                        break;
                    default:
                        break;
                }
                try {
                    emitter.onSuccess(builder.submit().get());
                } catch (Exception e) {
                    // tryOnError drops the error once disposed (an interrupted get), instead of
                    // routing it to RxJavaPlugins as undeliverable.
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same null and threading rules as loadDrawable: null for an unusable context, work on io,
     * result on the main thread.
     */
    @Override
    public Single<byte[]> loadImageBytes(final Context context, final String url) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<byte[]>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<byte[]> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.as(byte[].class).load(url).submit().get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No observeOn here, so onSuccess arrives on an io thread; subscribers that touch views must
     * switch to the main thread themselves.
     */
    @Override
    public Single<Drawable> loadImage(final Context context, final String url, final int w, final int h) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Drawable> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.load(url).submit(w, h).get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Bypasses only the memory cache; the disk cache may still supply the data.
     */
    @Override
    public Single<Drawable> loadImageSkipCache(final Context context, final String url) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Drawable> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.load(url).skipMemoryCache(true).submit().get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * onlyRetrieveFromCache(true) makes the request fail instead of fetching from the source when
     * nothing is cached, so the Single errors on a cache miss.
     */
    @Override
    public Single<Drawable> loadImageFromCache(final Context context, final String url) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Drawable> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.load(url).onlyRetrieveFromCache(true).submit().get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * RxJava forbids a null onSuccess value, so a null bitmap is turned into an error. The
     * isDisposed checks stop signals reaching a subscriber that has already gone.
     */
    @Override
    public Single<Bitmap> loadBitmapImage(final Context context, final String url) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            Bitmap bitmap;
            try {
                bitmap = request.asBitmap().load(url).submit().get();
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                return;
            }
            if (!emitter.isDisposed()) {
                if (bitmap == null) {
                    emitter.onError(new Exception("bitmap is null"));
                } else {
                    emitter.onSuccess(bitmap);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Result is delivered on the main thread; w and h are the target size Glide downsamples
     * toward.
     */
    @Override
    public Single<Bitmap> loadBitmapImage(final Context context, final String url, final int w, final int h) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Bitmap> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.asBitmap().load(url).submit(w, h).get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Memory cache skipped and RGB_565 forced, matching the blocking file loaders.
     */
    @Override
    public Single<Bitmap> loadBitmapImageFromFile(final Context context, final String uri) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<Bitmap> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.asBitmap().load(uri).skipMemoryCache(true)
                            .format(DecodeFormat.PREFER_RGB_565).submit().get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * asFile returns a file from Glide's disk cache rather than a copy; it can later be evicted.
     * Must run off the main thread, or Glide throws and null comes back.
     */
    @Override
    public File downloadImageSync(Context context, String url) {
        RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        try {
            return request.asFile().load(url).submit().get();
        } catch (Exception e) {
            YoliLog.error(TAG, "cacheImage error!", e);
        }
        return null;
    }

    /**
     * Asynchronous form of downloadImageSync; the File is emitted on an io thread.
     */
    @Override
    public Single<File> downloadImage(final Context context, final String url) {
        final RequestManager request = with(context);
        if (request == null) {
            return null;
        }
        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(@NotNull SingleEmitter<File> emitter) throws Exception {
                try {
                    emitter.onSuccess(request.asFile().load(url).submit().get());
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Central gate for Context-based calls: null or dead Activity contexts yield null, and any
     * exception from Glide.with is logged and also yields null.
     */
    public static RequestManager with(Context context) {
        if (context == null || !isValidContextForGlide(context)) {
            return null;
        }
        try {
            return com.bumptech.glide.Glide.with(context);
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
            return null;
        }
    }

    /**
     * Same gate for an Activity argument.
     */
    public static RequestManager with(Activity activity) {
        if (activity == null || !isValidContextForGlide(activity)) {
            return null;
        }
        try {
            return com.bumptech.glide.Glide.with(activity);
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
            return null;
        }
    }

    /**
     * No lifecycle check here; Glide.with throws for a detached fragment, which the catch logs and
     * ignores.
     */
    public static void pauseAll(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            com.bumptech.glide.Glide.with(fragment).pauseRequests();
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
        }
    }

    /**
     * Counterpart of pauseAll(Fragment); resumes only requests of that fragment's RequestManager.
     */
    public static void resumeAll(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            com.bumptech.glide.Glide.with(fragment).resumeRequests();
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
        }
    }

    /**
     * Null for a null fragment or when Glide.with rejects it.
     */
    public static RequestManager with(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        try {
            return com.bumptech.glide.Glide.with(fragment);
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
            return null;
        }
    }

    /**
     * Checks the view's own context, then lets Glide find the owning fragment or activity for
     * lifecycle tracking.
     */
    public static RequestManager with(View view) {
        if (view == null || !isValidContextForGlide(view.getContext())) {
            return null;
        }
        try {
            return com.bumptech.glide.Glide.with(view);
        } catch (Exception e) {
            YoliLog.info(TAG, "with RequestManager exception", e);
            return null;
        }
    }

    /**
     * For a DrawableView with a static image URL, that smaller image is requested as a thumbnail
     * and shown until the main load finishes; a null or empty URL adds nothing.
     */
    @SuppressLint("CheckResult")
    private void prepareThumbnail(RequestBuilder<Drawable> requestBuilder, ImageView view) {
        if (view instanceof DrawableView) {
            DrawableView opView = (DrawableView) view;
            String smallImg = opView.getStaticImgUrl();
            if (!TextUtils.isEmpty(smallImg)) {
                requestBuilder.thumbnail(with(view).load(smallImg));
            }
        }
    }

    /**
     * setCrossFadeEnabled(true) fades the placeholder out while the new image fades in, instead of
     * drawing the image over an opaque placeholder.
     */
    @SuppressLint("CheckResult")
    private void setWithCrossFade(RequestBuilder<Drawable> requestBuilder, ImageView view) {
        if (view instanceof DrawableView) {
            DrawableView opView = (DrawableView) view;
            if (opView.getWithCrossFadeEnable()) {
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                ));
            }
        }
    }

    /**
     * preload() runs the request with no view, at original size, just to fill Glide's caches; the
     * listener is told of success or failure.
     */
    @Override
    public void preloadImage(Context context, final String url, RequestListener listener) {
        RequestManager request = with(context);
        if (request == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request.load(url);
        if (listener != null) {
            builder.listener(listener);
        }
        builder.preload();
    }

    /**
     * DiskCacheStrategy.RESOURCE stores the decoded, transformed result, and preload(width,
     * height) decodes at that size, so the cache entry is tied to these dimensions and ARGB_8888.
     */
    public void preloadImageWithSize(Context context, final String url, int width, int height, RequestListener listener) {
        RequestManager request = with(context);
        if (request == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request.load(url)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (listener != null) {
            builder.listener(listener);
        }
        builder.preload(width, height);
    }

    public static String buildResourceUri(Context context, int resId) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .encodedAuthority(context.getPackageName())
                .encodedPath(resId + "").toString();
    }

    /**
     * The URI is built and logged before the RequestManager check, so a null context fails here
     * rather than returning quietly.
     */
    public void preloadResourceImage(Context context, int resId, RequestListener listener) {
        String uri = buildResourceUri(context, resId);
        YoliLog.info(TAG, "preloadResourceImage.localUri:" + uri);
        RequestManager request = with(context);
        if (request == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request.load(uri);
        if (listener != null) {
            builder.listener(listener);
        }
        builder.preload();
    }

    /**
     * Process-wide switch read only by shouldEnabledGSLBTestEnv.
     */
    private static boolean sIsGSLBDebugEnabled = false;

    /**
     * isTestEnv true always wins. Otherwise the result is true only when the flag is set and the
     * app is built debuggable, e.g. flag true on a release build gives false.
     */
    public static boolean shouldEnabledGSLBTestEnv(Context context, boolean isTestEnv) {
        if (isTestEnv) {
            return true;
        }
        if (sIsGSLBDebugEnabled) {
            boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return debug;
        }
        return false;
    }

    /**
     * Changes the result of later shouldEnabledGSLBTestEnv calls across the process.
     */
    public static void setsIsGSLBDebugEnabled(boolean isGSLBDebugEnabled) {
        ImageManager.sIsGSLBDebugEnabled = isGSLBDebugEnabled;
    }

    /**
     * builderOptions is applied first, so the explicit strategy, format and listener override its
     * values. skipMemoryCache is always set, so passing false clears a skipMemoryCache(true)
     * carried in builderOptions; listener replaces any earlier listener.
     */
    private void settingBuilder(RequestBuilder<Drawable> requestBuilder, RequestOptions builderOptions,
            TransitionOptions transitionOptions,
            DiskCacheStrategy diskCacheStrategy, DecodeFormat format, boolean skipMemoryCache, RequestListener listener) {
        if (requestBuilder == null) {
            return;
        }
        if (builderOptions != null) {
            requestBuilder.apply(builderOptions);
        }
        if (transitionOptions != null) {
            requestBuilder.transition(transitionOptions);
        }
        if (diskCacheStrategy != null) {
            requestBuilder.diskCacheStrategy(diskCacheStrategy);
        }
        if (format != null) {
            requestBuilder.format(format);
        }
        if (listener != null) {
            requestBuilder.listener(listener);
        }
        requestBuilder.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Context-based core loader: the lifecycle check uses the given context, while cross-fade and
     * thumbnail still come from the view.
     */
    private void loadImage(Context context, ImageView view, String url, Drawable loadDrawable, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache,
            DecodeFormat format, Drawable loadingImage, Drawable errorImage, RequestListener listener) {
        RequestManager manager = with(context);
        if (manager == null) {
            return;
        }
        // A non-null loadDrawable takes priority and url is ignored.
        RequestBuilder<Drawable> builder = loadDrawable == null ? manager.load(url) : manager.load(loadDrawable);
        if (loadingImage != null) {
            builder.placeholder(loadingImage);
        }
        if (errorImage != null) {
            builder.error(errorImage);
        }
        setWithCrossFade(builder, view);
        prepareThumbnail(builder, view);
        settingBuilder(builder, builderOptions, transitionOptions,
                diskCacheStrategy, format, skipMemoryCache, listener);
        builder.into(view);
    }

    /**
     * Fragment-based core loader; identical steps, with the RequestManager tied to the fragment's
     * lifecycle.
     */
    private void loadImage(Fragment fragment, ImageView view, String url, Drawable loadDrawable, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache,
            DecodeFormat format, Drawable loadingImage, Drawable errorImage, RequestListener listener) {
        RequestManager manager = with(fragment);
        if (manager == null) {
            return;
        }
        RequestBuilder<Drawable> builder = loadDrawable == null ? manager.load(url) : manager.load(loadDrawable);
        if (loadingImage != null) {
            builder.placeholder(loadingImage);
        }
        if (errorImage != null) {
            builder.error(errorImage);
        }
        setWithCrossFade(builder, view);
        prepareThumbnail(builder, view);
        settingBuilder(builder, builderOptions, transitionOptions,
                diskCacheStrategy, format, skipMemoryCache, listener);
        builder.into(view);
    }

    /**
     * View-based core loader; the only one of the three that substitutes RGB_565 when format is
     * null.
     */
    public void loadImage(final ImageView view, String url, Drawable loadDrawable, RequestOptions builderOptions,
            TransitionOptions transitionOptions, DiskCacheStrategy diskCacheStrategy, boolean skipMemoryCache, DecodeFormat format, Drawable loadingImage, Drawable errorImage,
            RequestListener listener) {
        RequestManager manager = with(view);
        if (manager == null) {
            return;
        }
        RequestBuilder<Drawable> builder = loadDrawable == null ? manager.load(url) : manager.load(loadDrawable);
        if (loadingImage != null) {
            builder.placeholder(loadingImage);
        }
        if (errorImage != null) {
            builder.error(errorImage);
        }
        // Falls back to RGB_565 when no decode format is given
        DecodeFormat decodeFormat = format == null ? DecodeFormat.PREFER_RGB_565 : format;
        setWithCrossFade(builder, view);
        prepareThumbnail(builder, view);
        settingBuilder(builder, builderOptions, transitionOptions,
                diskCacheStrategy, decodeFormat, skipMemoryCache, listener);
        builder.into(view);
    }

    /**
     * The scale type is stored in a fresh RequestOptions that the resource-id loader merges
     * through settingBuilder; an unknown displayType leaves it empty.
     */
    public void loadImage(final ImageView view, final String url,
            int placeHolder, int err, @ScaleType int displayType) {
        RequestManager manager = with(view);
        if (manager == null) {
            return;
        }
        RequestBuilder<Drawable> builder = manager.load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeHolder)
                .error(err);
        RequestOptions options = new RequestOptions();
        switch (displayType) {
            case ScaleType.CENT_CROP:
                options.centerCrop();
                break;
            case ScaleType.CENT_INSIDE:
                options.centerInside();
                break;
            case ScaleType.FIT_CENTER:
                options.fitCenter();
                break;
            default:
                break;
        }
        loadImage(view, url, options, null, null, false, DecodeFormat.PREFER_RGB_565, placeHolder, err, null);
    }

    /**
     * Listeners live in the process-wide ImageAnalyticsMonitor, not in this instance.
     */
    public void addAnalyticsListener(final IImageAnalyticsListener listener) {
        ImageAnalyticsMonitor.getInstance().addImageListener(listener);
    }

    /**
     * Removes a listener previously added through addAnalyticsListener.
     */
    public void removeAnalyticsListener(final IImageAnalyticsListener listener) {
        ImageAnalyticsMonitor.getInstance().removeImageListener(listener);
    }

    /**
     * Clears all registered analytics listeners from the monitor.
     */
    public void clearAnalyticsListener() {
        ImageAnalyticsMonitor.getInstance().clearImageListener();
    }

    /**
     * Source-retained IntDef: only lint checks the values, so other ints still compile and take
     * the default branch of each switch.
     */
    @IntDef({ScaleType.CENT_CROP, ScaleType.FIT_CENTER, ScaleType.CENT_INSIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {
        /**
         * center crop/缩放填充 centerCrop
         */
        public static final int CENT_CROP = 1;
        /**
         * fit center/居中缩放 fitCenter
         */
        public static final int FIT_CENTER = 3;
        /**
         * center inside/居中不缩放 centerInside
         */
        public static final int CENT_INSIDE = 2;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private ImageManager() {
    }

    /**
     * Volatile is required by the double-checked locking in getInstance.
     */
    private static volatile ImageManager instance;
}

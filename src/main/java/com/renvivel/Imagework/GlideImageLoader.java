/*
 * Loads images into views through Glide by turning a string, file, resource id or Uri into a Uri
 * and handing it to loadUriInternal. That method picks a GIF, WebP or plain bitmap request from
 * the ImageOptions flags and adds at most one bitmap effect plus a crop. It then sets caching,
 * priority, thumbnail, placeholder and size, attaches a listener, and starts the load into the
 * view or a custom target. downloadOnly2 fetches the original file inside a BackgroundExecutor2
 * runnable and reports through a callback. Exceptions thrown while building a request notify the
 * listener and show the options' error resource.
 */
package com.renvivel.Imagework;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.ThreadUtil2;
import com.teltenix.ads.api.AdGlobalContext;

import java.io.File;

/**
 * 基于Glide的图片加载实现
 */
public class GlideImageLoader extends ImageLoader2 {

    @Override
    public void initialize( final Context context) {
        // Glide.get builds Glide's singleton on its first call; running it through
        // BackgroundExecutor2 keeps that setup off the calling thread.
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            public void run() {
                Glide.get(context);
            }
        } );
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // toBuilder copies DEFAULT but sets the GIF and WebP flags from the URL ending, so "a.gif"
        // is loaded as a GIF request.
        ImageOptions internalOptions = ImageOptions.toBuilder(url, ImageOptions.DEFAULT).build();
        loadImageWithOptions(imageView, url, internalOptions, null);
    }

    @Override
    public void loadImageWithPlaceholder(ImageView imageView, String url, int placeholderId) {
        ImageOptions internalOptions = ImageOptions.toBuilder(url, ImageOptions.DEFAULT).setPlaceholderId(placeholderId)
                .build();
        loadImageWithOptions(imageView, url, internalOptions, null);
    }

    @Override
    public void loadImageWithOptions(ImageView imageView, String url, ImageOptions options,
                                     ImageLoadListener listener) {
        // A null URL becomes the empty string, so the startsWith check and Uri.parse below get a
        // non-null value.
        if (null == url) {
            url = "";
        }
        // With a null view nothing is loaded and the listener is never called.
        if (null != imageView) {
            String originalUrl;
            // android_asset 路径保持 file:///android_asset 形式,由Glide直接加载
            if (url.startsWith("file:///android_asset")) {
                String replacedUrl = url;
                originalUrl = replacedUrl;
            } else {
                originalUrl = url;
            }
            // Both branches leave the string unchanged, so it is parsed exactly as given.
            Uri fileUri = Uri.parse(originalUrl);

            loadUriInternal(imageView.getContext(), imageView, fileUri, options, listener);
        }
    }

    /**
     * 核心加载逻辑
     */
    private static void loadUriInternal(Context context, ImageView imageView,
                                        Uri objUrl, ImageOptions options,
                                         ImageLoadListener listener) throws IllegalArgumentException {
        try {
            // Thrown inside the try, so it reaches the catch below, which calls the listener and
            // shows the error resource.
            if (null == objUrl) {
                throw new IllegalArgumentException("objUrl is null");
            }

            if (options == null) {
                // Null options fall back to the shared DEFAULT instance.
                options = ImageOptions.DEFAULT;
            }

            // 构建RequestBuilder
            RequestBuilder requestBuilder = null;

            // GIF requests only get centre-crop or fit-centre; none of the bitmap effects below
            // are applied to them.
            if (options.isGif()) {
                requestBuilder = Glide.with(context)
                        .asGif()
                        .load(objUrl);

                if (options.getCropMode() == ImageOptions.CROP_CENTER) {
                    requestBuilder.centerCrop();
                } else {
                    requestBuilder.fitCenter();
                }
            } else {
                // When the WebP decoder class cannot be loaded, the method returns here for every
                // non-GIF Uri, so nothing is loaded and no listener is called.
                boolean isSupportWebp = isWebpSupported();
                if (!isSupportWebp) return;

                if (options.isWebp() && isSupportWebp) {
                    CenterInside centerInside = new CenterInside();
                    // The WebP request is started with the application context from
                    // AdGlobalContext, so it follows the application's lifetime rather than that
                    // of the view's context. CenterInside is set both for static bitmaps and for
                    // animated WebpDrawable frames.
                    RequestBuilder webpRequest = Glide.with(AdGlobalContext.getAppContext()).load(objUrl)
                            .optionalTransform(centerInside)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerInside));

                    requestBuilder = webpRequest;
                } else {
                    requestBuilder = Glide.with(context)
                            .asBitmap()
                            .load(objUrl);


                    // Only the first true flag picks an effect, in the order rounded corners,
                    // circle, grayscale, preload, blur. With rounded corners and circle both set,
                    // only the rounded corners apply.
                    Transformation<Bitmap> transformation = null;

                    // 图形变换
                    if (options.isRoundedCorners()) {
                        transformation = new RoundedCornersTransformation(
                                context,
                                options.getRoundedRadius(),
                                0
                        );
                    } else if (options.isCircle()) {
                        transformation = new CircleCropTransformation(context);

                    }else if (options.isGrayscale()) {
                        transformation = new GrayscaleTransformation(context);

                    }else if(options.isPreload()){
                        // The preload case blurs with getRetryCount as the radius and downsampling
                        // 1, so the bitmap keeps its full size.
                        transformation = new BlurTransformation2(
                                context,
                                options.getRetryCount(),
                                1
                        );
                    }else if (options.isBlur()) {
                        // The blur flag maps to ColorFilterTransformation, which receives
                        // blurRadius.
                        transformation = new ColorFilterTransformation(context,options.getBlurRadius());
                    }

                    // 裁剪模式
                    if (options.getCropMode() == ImageOptions.CROP_CENTER) {
                        if(transformation != null) {
                            // The effect is listed before the crop, so Glide applies it first and
                            // then crops its output.
                            requestBuilder.transform(transformation, new CenterCrop());

                        }else{
                            requestBuilder.centerCrop();
                        }
                    } else {
                        if(transformation != null) {
                            requestBuilder.transform(transformation, new FitCenter());

                        }else{
                            requestBuilder.fitCenter();
                        }
                    }
                }
            }

            // 磁盘缓存策略
            requestBuilder.diskCacheStrategy(options.getDiskCacheStrategy().getStrategy());

            // 内存缓存
            requestBuilder.skipMemoryCache(options.isSkipMemoryCache());

            // 优先级
            requestBuilder.priority(options.getPriority().getPriority());

            // 缩略图
            if (options.getThumbnailMultiplier() > 0) {
                // A multiplier such as 0.25 first shows a quarter-size load of the same image; 0
                // or less adds no thumbnail.
                requestBuilder.thumbnail(options.getThumbnailMultiplier());
            }


            // 占位图
            if (null != options.getPlaceholderId()) {
                // The placeholder and override are applied only when set; override takes its width
                // and height from ImageSize.
                requestBuilder.placeholder(options.getPlaceholderId());
            }

            // 指定加载尺寸
            if (null != options.getOverrideSize()) {
                requestBuilder.override(options.getOverrideSize().getWidth(),
                        options.getOverrideSize().getHeight());
            }

            if (listener != null) {
                attachListener(requestBuilder, listener);
            } else {
                // Without a caller listener this one only returns false, which leaves Glide's
                // normal failure and success handling of the target in place.
                requestBuilder.listener(new RequestListener<Object>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target target, boolean isFirstResource) {

                        if (null != e && null != e.getMessage()) {
                            if (e.getMessage().equals("divide by zero")) {
                                // 不做任何处理
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                } );
            }

            // 执行加载
            if (null != options.getThumbnailUrl()) {
                // With a thumbnail URL, a separate bitmap request loads that URL as the thumbnail.
                // The main result then goes straight into imageView, so the bitmap, notification
                // and widget targets in the options are not used.
                RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context)
                        .asBitmap()
                        .load(options.getThumbnailUrl());
                requestBuilder.thumbnail(thumbnailRequest).into(imageView);
            } else {
                // 使用target

                intoTarget(requestBuilder, options, imageView);
            }

        } catch (Exception e) {
            // Only exceptions raised while building or starting the request land here; failures of
            // the asynchronous load reach the RequestListener instead.
            if (null != listener) {
                listener.onFailure();
            }
            Integer errorId = options.getErrorId();

            if(errorId != null) {
                try {
                    // The error resource is set directly on the view, and a failure while setting
                    // it is printed and ignored.
                    imageView.setImageResource(errorId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks at run time whether Glide's WebP integration class can be loaded; any Throwable, such
     * as NoClassDefFoundError, counts as unsupported.
     */
    private static boolean isWebpSupported() {
        try {
            Class.forName("com.bumptech.glide.integration.webp.decoder.WebpDrawable");
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void intoTarget(RequestBuilder requestBuilder, ImageOptions options,
                                   ImageView imageView) {
        // The first non-null target wins, in the order bitmap, notification, app widget; with none
        // set, the image goes into the view.
        if (options.getBitmapTarget() != null) {
            requestBuilder.into(options.getBitmapTarget());
        } else if (options.getNotificationTarget() != null) {
            requestBuilder.into(options.getNotificationTarget());
        } else if (options.getAppWidgetTarget() != null) {
            requestBuilder.into(options.getAppWidgetTarget());
        } else {
            requestBuilder.into(imageView);
        }

    }

    private static void attachListener(RequestBuilder requestBuilder,
                                       final ImageLoadListener listener) {
        // The caller's listener hears of a failure only when the exception exists, has a message
        // and that message is not "divide by zero"; a null exception or message reports nothing.
        // Both methods return false, so Glide still updates the target as usual.
        requestBuilder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                        boolean isFirstResource) {

                if (null != e && null != e.getMessage()) {
                    if (e.getMessage().equals("divide by zero")) {
                        // 不回调失败
                    } else {
                        if (null != listener) {
                            listener.onFailure();
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                                           DataSource dataSource, boolean isFirstResource) {

                if (null != listener) {
                    listener.onSuccess();
                }

                return false;
            }
        } );
    }

    @Override
    public void downloadOnly2(Context context,final String url,
                              final ImageLoadCallback2 callback) {
        // The download runs inside the runnable given to BackgroundExecutor2, where get() blocks
        // until the file is ready or the download fails.
        BackgroundExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (null == url) {
                    if (null != callback) {
                        // url为空时直接回调失败
                        callback.onFail();
                    }
                    return;
                }
                File result;
                try {
                    boolean webp = false;
                    String urlStr = url.toString();
                    // A URL holding both ".gif" and ",webp" is cut right after ".gif". For
                    // "a.gif,webp", ".gif" is at index 1, so the end index is 5 and the URL
                    // becomes "a.gif".
                    if (urlStr.contains(".gif") && urlStr.contains(",webp")) {
                        webp = true;
                    }

                    if (webp) {
                        int iEndIndex = urlStr.indexOf(".gif") + 4;
                        if (iEndIndex <= urlStr.length()) {
                            urlStr = urlStr.substring(0, iEndIndex);
                        }
                    }

                    // SIZE_ORIGINAL in both dimensions asks for the source at its own size, and
                    // get() returns the downloaded File.
                    result = Glide.with(context)
                            .load(urlStr)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    // 下载失败即回调失败
                    e.printStackTrace();
                    if (null != callback) {
                        callback.onFail();
                    }
                    return;
                } catch (Throwable t) {
                    // Errors and other non-Exception throwables also report failure and are then
                    // rethrown out of the runnable.
                    if (null != callback) {
                        callback.onFail();
                    }
                    throw t;
                }

                if (null != callback) {
                    // A null file counts as a failure, so the callback always gets exactly one of
                    // onSuccess or onFail.
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFail();
                    }
                }
            }

        } );

    }

    @Override
    public void clearMemory(final Context context) {

    }

    @Override
    public void clearDiskCache(final Context context) {


    }


    @Override
    public void loadFile(ImageView imageView, File file, ImageOptions options,
                         ImageLoadListener listener) {
        if (file == null) {
            return;
        }
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        loadUriInternal(imageView.getContext(), imageView, uri, options, listener);
    }

    @Override
    public void loadResId(ImageView imageView, Integer resId, ImageOptions options,
                          ImageLoadListener listener) {
        if (resId == -1) {
            return;
        }
        Uri uri = Uri.parse("android.resource://" + imageView.getContext().getPackageName() + "/" + resId);
        loadUriInternal(imageView.getContext(), imageView, uri, options, listener);
    }

    @Override
    public void loadUri(ImageView imageView, Uri uri, ImageOptions options,
                        ImageLoadListener listener) {
        // A null Uri returns before any request is made, so no listener callback happens.
        if (uri == null) {
            return;
        }
        loadUriInternal(imageView.getContext(), imageView, uri, options, listener);
    }
}

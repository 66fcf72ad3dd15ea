/*
 * Shows a static or GIF image ad and runs a 500 ms tick that counts seconds toward duration. start
 * either loads the URL straight into a blur layout (a blurred copy behind the main image) or,
 * without blur, uses a cached file or downloads one through CachedFileCallback into loadLocalFile.
 * When the display succeeds, each path cancels the base timeout, makes the first onProgress call
 * that starts the tick chain, sets loaded and reports onShown. loadLocalFile first checks image
 * bounds and the VAST MD5 before it displays anything. blurBackground must be set before
 * createView, because createView decides which views exist.
 */
package com.cyvenor.ad.h5;

import com.teltenix.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvivel.Imagework.ImageLoadListener;
import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.render.MySimpleDraweeView;
import com.teltenix.cache.CacheManager;
import com.teltenix.common.BlurUtils;
import com.teltenix.model.VASTAd;

import java.io.File;

public class ImageAdPlayer extends BaseAdPlayer {

    /**
     * Read by createView, getView and start; changing it after createView leaves getView returning
     * a view that was never created.
     */
    private boolean blurBackground = false;
    /**
     * When false, loadLocalFile skips the size check entirely.
     */
    private boolean checkAspectRatio = false;

    @Nullable
    private FrameLayout frameLayout;

    @Nullable
    private MySimpleDraweeView mainImage;

    @Nullable
    private ImageView backgroundImage;

    /**
     * Static accessors let CachedFileCallback reach the views, since the fields are private.
     */
    public static ImageView getBackgroundImage(ImageAdPlayer player) {
        return player.backgroundImage;
    }

    public static MySimpleDraweeView getMainImage(ImageAdPlayer player) {
        return player.mainImage;
    }

    public void setBlurBackground(boolean blurBackground) {
        this.blurBackground = blurBackground;
    }

    /**
     * Runs every 500 ms, and elapsed rises once per two calls, about 1 s; with duration 5,
     * completion arrives after 10 calls, roughly 5 s.
     */
    @Override
    public void onProgress() {
        // subTick alternates 0,1,0,1; elapsed rises only on the call where it was 1. With duration
        // 0, the first call completes at once.
        if (this.subTick == 1) {
            ++this.elapsed;
            this.subTick = 0;
        } else {
            ++this.subTick;
        }

        if (this.elapsed >= this.duration) {
            if (this.listener != null) {
                this.listener.onComplete();
            }

            this.cancelDelayedCheck();
        } else {
            if (this.listener != null) {
                // The position is sent in ms, but duration is passed as stored, in whatever unit
                // setDuration received.
                this.listener.onProgressUpdate(this.elapsed * 1000, this.duration);
            }

            // Reposting keeps the chain alive; completion, pause or reset stops it.
            this.scheduleCheck(500L);
        }

    }

    public String getResourceMd5() {
        if (this.adInfo != null && this.adInfo.getSource() instanceof VASTAd) {
            // Returns "" without a VAST source or static resource; that empty value is then passed
            // to the MD5 check.
            return ((VASTAd)this.adInfo.getSource()).getCurrentStaticResource() != null ? ((VASTAd)this.adInfo.getSource()).getCurrentStaticResource().getMd5() : "";
        } else {
            return "";
        }
    }

    public static boolean isGif(String path) {
        // Only lowercase or all-caps suffixes match, so "a.Gif" is treated as a still image; the
        // path must be non-null.
        return path.endsWith("gif") || path.endsWith("GIF");
    }

    @Override
    public void createView(Context context) {
        if (blurBackground) {
            // The blur layout provides both the foreground and the background image views; the
            // plain path creates only a FIT_XY main image.
            frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ad_pre_image_blur_layout, null);
            mainImage = frameLayout.findViewById(R.id.group_feature_image);
            backgroundImage = frameLayout.findViewById(R.id.group_bg_image);
        } else {
            mainImage = new MySimpleDraweeView(context);
            mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public View getView() {
        if (blurBackground) {
            return frameLayout;
        } else {
            return mainImage;
        }

    }

    @Override
    public void start() {
        // The timeout is armed before the view check, so when createView was never called only the
        // timeout reaches the listener.
        super.start();
        if (mainImage == null) {
            return;
        }

        boolean validUrl = !TextUtils.isEmpty(mediaUrl);
        // An empty URL starts nothing; only the base timeout can then reach the listener.
        if (validUrl){
            if (blurBackground) {

                // In the blur path onPrepared is reported before the image loads, whereas
                // loadLocalFile reports it only after its checks pass.
                if (listener != null) {
                    listener.onPrepared();
                }
                if (isGif(mediaUrl)) {
                    ImageUtil.loadUri(mainImage, Uri.parse(mediaUrl), ImageOptions.toBuilder(mediaUrl, ImageOptions.DEFAULT).build(), new ImageLoadListener() {
                        @Override
                        public void onSuccess() {
                            try {
                                // The order matters: cancel the timeout, run the first tick to
                                // start the 500 ms chain, then mark loaded and report onShown.
                                cancelProgress();
                                onProgress();
                                loaded = true;
                                if (listener != null) {
                                    listener.onShown();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure() {
                            if (listener != null) {
                                listener.onError(mediaUrl, 301005, "");
                            }
                        }
                    });
                } else {

                    // Still images go through a bitmap target so the same bitmap can also be
                    // blurred for the background.
                    ImageUtil.loadUri(mainImage, Uri.parse(mediaUrl), ImageOptions.toBuilder(mediaUrl, ImageOptions.DEFAULT).setBitmapTarget(new SimpleTarget() {

                        public void showBitmap(@NonNull Bitmap resource, @Nullable Transition transition) {
                            try {
                                if (resource == null) {
                                    if (listener != null) {
                                        listener.onError(mediaUrl, 301005, "");
                                    }
                                } else {
                                    // The background gets a copy blurred with radius 20; the main
                                    // view gets the original bitmap.
                                    Bitmap blurbitmap = BlurUtils.blurBitmap(backgroundImage.getContext().getApplicationContext(),
                                            resource, 20f);
                                    backgroundImage.setImageBitmap(blurbitmap);
                                    mainImage.setImageBitmap(resource);
                                    cancelProgress();
                                    onProgress();
                                    loaded = true;
                                    if (listener != null) {
                                        listener.onShown();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            showBitmap((Bitmap) resource, transition);
                        }
                    }).build(), new ImageLoadListener() {
                        // Left empty because the bitmap target above does the display and the
                        // success bookkeeping.
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure() {
                            if (listener != null) {
                                listener.onError(mediaUrl, 301005, "");
                            }
                        }
                    });
                }

            } else {

                // Cache hit: a stored path whose file still exists is shown directly; otherwise
                // the image is downloaded and the path is cached by CachedFileCallback.
                String imageFileFromCache = CacheManager.getInstance().get(mediaUrl);
                File file = null;
                if (!TextUtils.isEmpty(imageFileFromCache)) {
                    file = new File(imageFileFromCache);
                    if (file.exists()) {
                        SourceKitLogger.d("SspImagePlayer", "AdsRender exists exists");
                        loadLocalFile(mainImage, file);
                        return;
                    }
                }
                loadIntoView(AdGlobalContext.getAppContext(), mainImage);
            }
        }
    }

    @Override
    public boolean load(String mediaUrl) {

        return super.load(mediaUrl);
    }


    public void loadLocalFile(ImageView view, File file) {
        // inJustDecodeBounds reads only the dimensions into outWidth and outHeight, without
        // allocating the bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        String pathName = file.getAbsolutePath();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        SourceKitLogger.d("SspImagePlayer", "loadLocalFile file width" + options.outWidth +  "height=" + options.outHeight);
        // Error 301004 applies only with checkAspectRatio on and a VAST source; other sources go
        // straight to the MD5 check.
        if (checkAspectRatio && adInfo != null && adInfo.getSource() instanceof VASTAd && !this.isAspectRatioValid((VASTAd) this.adInfo.getSource(), options.outWidth, options.outHeight)) {
            if (this.listener != null) {
                this.listener.onError(this.mediaUrl, 301004, "");
            }
        } else {
            // A non-null result from getMd5IfMismatch is treated as a mismatch and reported as
            // 302001.
            String mismatch = this.verifyFile(file, this.getResourceMd5());
            if (mismatch != null) {
                if (this.listener != null) {
                    this.listener.onError(this.mediaUrl, 302001, "");
                }
            } else {
                if (this.listener != null) {
                    this.listener.onPrepared();
                }

                // Uses the same success sequence as the blur path: cancel the timeout, start the
                // ticks, set loaded, report onShown.
                ImageUtil.loadFile(view, file, buildLoadOptions(mediaUrl), new ImageLoadListener() {
                    @Override
                    public void onSuccess() {
                        ImageAdPlayer.this.cancelProgress();
                        ImageAdPlayer.this.onProgress();
                        ImageAdPlayer.this.loaded = true;
                        if (ImageAdPlayer.this.listener != null) {
                            ImageAdPlayer.this.listener.onShown();
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (ImageAdPlayer.this.listener != null) {
                            ImageAdPlayer.this.listener.onError(ImageAdPlayer.this.mediaUrl, 301005, "");
                        }

                    }
                });
            }
        }
    }

    /**
     * Picks one of three option sets. Cross-fade is added only with useTransform, and a nonzero
     * cornerRadius is passed as the override size. Circle crop and a max retry of loadPolicy
     * (default 2) apply in every case.
     */
    private ImageOptions buildLoadOptions(String localUrl) {
        if (this.useTransform) {
            if (this.cornerRadius != 0) {
                return ImageOptions.toBuilder(localUrl, ImageOptions.DEFAULT).setCrossFade(true).setCircle(this.cropCircle).setMaxRetry(this.loadPolicy).setOverrideSize(this.cornerRadius).build();
            }

            return ImageOptions.toBuilder(localUrl, ImageOptions.DEFAULT).setCrossFade(true).setCircle(this.cropCircle).setMaxRetry(this.loadPolicy).build();
        }

        return ImageOptions.toBuilder(localUrl, ImageOptions.DEFAULT).setCircle(this.cropCircle).setMaxRetry(this.loadPolicy).build();
    }

    public void loadIntoView(@NonNull Context context, ImageView view) {
        // With a null context nothing is downloaded and no callback runs, so only the timeout can
        // reach the listener.
        if (context != null) {
            ImageUtil.loadFileOnly(context, this.mediaUrl, new CachedFileCallback(this, view));
        }
    }

    /**
     * Returns false for a zero or negative dimension or a thrown error, and true otherwise.
     */
    public boolean isAspectRatioValid(VASTAd ad, int width, int height) {
        if (width > 0 && height > 0) {
            try {
                float expectedRatio;
                // Ad style 4 expects 0.2 and style 8 expects 0.17; otherwise the static resource's
                // height over width is used, e.g. 360/640 = 0.5625, falling back to 1.0 when
                // either size is missing.
                if (ad.getAdStyle() == 4) {
                    expectedRatio = 0.2F;
                } else if (ad.getAdStyle() == 8) {
                    expectedRatio = 0.17F;
                } else if (ad.getCurrentStaticResource() != null && ad.getCurrentStaticResource().getHeight() > 0 && ad.getCurrentStaticResource().getWidth() > 0) {
                    expectedRatio = (float)ad.getCurrentStaticResource().getHeight() / (float)ad.getCurrentStaticResource().getWidth();
                } else {
                    expectedRatio = 1.0F;
                }

                // The difference is computed but not compared, so any positive size passes.
                float difference = Math.abs(expectedRatio - (float) height / (float) width);
                return true;
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    private String verifyFile(File file, String expectedMd5) {
        return FileUtils2.getMd5IfMismatch(file, expectedMd5);
    }


    public void setCheckAspectRatio(boolean checkAspectRatio) {
        this.checkAspectRatio = checkAspectRatio;
    }

    @Override
    public boolean isLoaded() {
        // True only after a display succeeded on one of the start paths; reset clears it.
        return loaded;
    }

}

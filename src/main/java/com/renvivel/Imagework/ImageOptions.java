/*
 * Holds the settings for one image load, built through the nested Builder. Builder collects values
 * either with chainable instance setters or with static get/set helpers, and build copies each
 * value into a new ImageOptions whose getters GlideImageLoader reads. toBuilder copies an existing
 * ImageOptions back into a Builder, working out the GIF and WebP flags again from a URL. The
 * loader derives per-URL options from DEFAULT this way. applyFormatFlags does the same and returns
 * the built copy.
 */
package com.renvivel.Imagework;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The constructor is private, so instances come only from Builder.build. No public setters exist,
 * so fields change after build only through applyFormatFlags, on its own fresh copy.
 */
public class ImageOptions {

    // 预定义常用配置
    public static ImageOptions DEFAULT = new Builder()

            .setCropMode(2)
            .setCacheEnabled(true)
            .setGif(false)
            .setWebp(false)
            .setDiskCacheStrategy(DiskCacheStrategy2.ALL)
            .setPriority(Priority2.HIGH)
            .build();

    // 裁剪模式
    public static final int CROP_CENTER = 0;

    /**
     * Only the end of the string is checked, in all-lower or all-upper case: "a.gif" and "A.GIF"
     * match, but "a.Gif" and "a.gif?x=1" do not. A null url throws NullPointerException.
     */
    public static boolean isGifUrl( String url ) {
        return url.endsWith("gif") || url.endsWith("GIF");
    }

    /**
     * Same end-of-string rule as isGifUrl, applied to "webp" and "WEBP".
     */
    public static boolean isWebpUrl( String url ) {
        return url.endsWith("webp") || url.endsWith("WEBP");
    }

    /**
     * Builds a copy with toBuilder and then sets the format flags again on that copy, with GIF
     * checked first, so a URL ending in "gif" never gets both flags. The argument itself is left
     * unchanged. The parameter shares the class name, so inside this method that name refers to
     * the variable.
     */
    public static ImageOptions applyFormatFlags(String imageUrl, ImageOptions ImageOptions) {
        ImageOptions = toBuilder(imageUrl, ImageOptions).build();
        // Writing the private fields directly works because this code is inside the class; the
        // writes touch only the newly built instance.
        ImageOptions.gif = false;
        ImageOptions.webp = false;
        if(isGifUrl(imageUrl)){
            ImageOptions.gif = true;
        } else if(isWebpUrl(imageUrl)){
            ImageOptions.webp = true;
        }
        return ImageOptions;
    }

    private String tag;
    // 占位图资源ID
    private Integer placeholderId;

    // 错误时显示的资源ID
    private Integer errorId;

    // 裁剪模式：CROP_CENTER 为 centerCrop，其他值为 fitCenter
    private int cropMode = CROP_CENTER;

    // 是否加载GIF动图
    private boolean gif;
    /**
     * 是否加载 WEBP 动图
     */
    private boolean webp;

    // 是否启用缓存
    private boolean cacheEnabled;

    // 是否跳过内存缓存
    private boolean skipMemoryCache;

    // 自定义尺寸
    private ImageSize overrideSize;

    private int sampleSize = 0;
    private int maxRetry = 0;


    // 磁盘缓存策略
    private DiskCacheStrategy2 diskCacheStrategy;

    // 请求优先级
    private Priority2 priority;

    // 缩略图相关
    private float thumbnailMultiplier;
    /**
     * When non-null, the loader fetches this URL as a separate bitmap thumbnail and loads the main
     * image straight into the view.
     */
    private String thumbnailUrl;

    // 自定义目标
    private SimpleTarget<Bitmap> bitmapTarget;
    /**
     * The loader checks the custom targets in the order bitmap, notification, app widget, and the
     * first non-null one receives the image instead of the view.
     */
    private NotificationTarget notificationTarget;
    private AppWidgetTarget appWidgetTarget;

    private Integer fallbackId;

    /**
     * circle, roundedCorners, grayscale, preload and blur each select one bitmap effect. When
     * several are true, the loader uses only the first in the order rounded corners, circle,
     * grayscale, preload, blur.
     */
    private boolean circle;
    private boolean roundedCorners;
    /**
     * Corner radius passed unchanged to RoundedCornersTransformation; Builder starts it at 10.
     */
    private int roundedRadius;

    private boolean blur;
    /**
     * Passed to ColorFilterTransformation when blur is the first true effect flag.
     */
    private int blurRadius;

    private boolean grayscale;

    private boolean keepAspect;

    private boolean animateEnabled;

    /**
     * When preload is the first true effect flag, the loader applies BlurTransformation2 with
     * retryCount as its radius.
     */
    private boolean preload;

    private boolean crossFade;

    private int quality;
    private int sourceType;

    /**
     * The loader reads this as the BlurTransformation2 radius in the preload case.
     */
    private int retryCount;


    /**
     * Copies every Builder value. Values never set keep Java defaults of 0, false or null, so a
     * zero thumbnailMultiplier means no thumbnail and a null placeholderId means no placeholder.
     * sourceType is read from the field directly because Builder has no static getter for it.
     */
    private ImageOptions(Builder builder) {
        this.tag = Builder.getTag(builder);
        this.placeholderId = Builder.getPlaceholderId(builder);
        this.errorId = Builder.getErrorId(builder);
        this.crossFade = Builder.isCrossFade(builder);
        this.quality = Builder.getQuality(builder);
        this.overrideSize = Builder.getOverrideSize(builder);
        this.cropMode = Builder.getCropMode(builder);
        this.sampleSize = Builder.getSampleSize(builder);
        this.maxRetry = Builder.getMaxRetry(builder);
        this.gif = Builder.isGif(builder);
        this.webp = Builder.isWebp(builder);
        this.cacheEnabled = Builder.isCacheEnabled(builder);
        this.skipMemoryCache = Builder.isSkipMemoryCache(builder);
        this.diskCacheStrategy = Builder.getDiskCacheStrategy(builder);
        this.thumbnailMultiplier = Builder.getThumbnailMultiplier(builder);
        this.thumbnailUrl = Builder.getThumbnailUrl(builder);
        this.bitmapTarget = Builder.getBitmapTarget(builder);
        this.notificationTarget = Builder.getNotificationTarget(builder);
        this.appWidgetTarget = Builder.getAppWidgetTarget(builder);
        this.fallbackId = Builder.getFallbackId(builder);
        this.priority = Builder.getPriority(builder);
        this.preload = Builder.isPreload(builder);
        this.retryCount = Builder.getRetryCount(builder);
        this.circle = Builder.isCircle(builder);
        this.roundedCorners = Builder.isRoundedCorners(builder);
        this.roundedRadius = Builder.getRoundedRadius(builder);
        this.grayscale = Builder.isGrayscale(builder);
        this.blur = Builder.isBlur(builder);
        this.blurRadius = Builder.getBlurRadius(builder);
        this.keepAspect = Builder.isKeepAspect(builder);
        this.animateEnabled = Builder.isAnimateEnabled(builder);
        this.sourceType = builder.sourceType;

    }

    public int getSourceType() {
        return sourceType;
    }

    public Integer getPlaceholderId() {
        return placeholderId;
    }

    /**
     * Null means the loader shows nothing special when request setup throws.
     */
    public Integer getErrorId() {
        return errorId;
    }

    /**
     * Null makes the loader skip override, leaving Glide to size the image from its target.
     */
    public ImageSize getOverrideSize() {
        return overrideSize;
    }

    /**
     * CROP_CENTER gives centre-crop in the loader; any other value, such as DEFAULT's 2, gives
     * fit-centre.
     */
    public int getCropMode() {
        return cropMode;
    }

    /**
     * The loader checks gif before webp, so a GIF request is made whenever this is true.
     */
    public boolean isGif() {
        return gif;
    }

    public boolean isWebp() {
        return webp;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /**
     * Builder starts this at ALL. The loader calls getStrategy on it without a null check, so a
     * null stored through a setter fails while the request is built.
     */
    public DiskCacheStrategy2 getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority2 getPriority() {
        return priority;
    }

    /**
     * Values above 0 make the loader request a scaled thumbnail; 0.5 loads it at half size.
     */
    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public SimpleTarget<Bitmap> getBitmapTarget() {
        return bitmapTarget;
    }

    public NotificationTarget getNotificationTarget() {
        return notificationTarget;
    }

    public AppWidgetTarget getAppWidgetTarget() {
        return appWidgetTarget;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public int getRoundedRadius() {
        return roundedRadius;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isBlur() {
        return blur;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    /**
     * Copies each field from the given options except gif and webp, which come from url: "x.gif"
     * gives gif true and webp false, "x.webp" gives webp true, and "x.png" gives both false.
     * Reference fields such as targets and sizes end up shared by the original and the copy.
     */
    public static Builder toBuilder(String url,ImageOptions ImageOptions) {
        Builder builder = new Builder();
        Builder.setTag(builder, ImageOptions.tag);
        Builder.setPlaceholderId(builder, ImageOptions.placeholderId);
        Builder.setErrorId(builder, ImageOptions.errorId);
        Builder.setCrossFade(builder, ImageOptions.crossFade);
        Builder.setQuality(builder, ImageOptions.quality);
        Builder.setOverrideSize(builder, ImageOptions.overrideSize);
        Builder.setCropMode(builder, ImageOptions.cropMode);
        Builder.setSampleSize(builder, ImageOptions.sampleSize);
        Builder.setMaxRetry(builder, ImageOptions.maxRetry);
        Builder.setGif(builder, isGifUrl(url));
        // The !isGifUrl guard keeps the two flags exclusive, matching the order used by
        // applyFormatFlags.
        Builder.setWebp(builder, !isGifUrl(url) && isWebpUrl(url));
        Builder.setCacheEnabled(builder, ImageOptions.cacheEnabled);
        Builder.setSkipMemoryCache(builder, ImageOptions.skipMemoryCache);
        Builder.setDiskCacheStrategy(builder, ImageOptions.diskCacheStrategy);
        Builder.setThumbnailMultiplier(builder, ImageOptions.thumbnailMultiplier);
        Builder.setThumbnailUrl(builder, ImageOptions.thumbnailUrl);
        Builder.setBitmapTarget(builder, ImageOptions.bitmapTarget);
        Builder.setNotificationTarget(builder, ImageOptions.notificationTarget);
        Builder.setAppWidgetTarget(builder, ImageOptions.appWidgetTarget);
        Builder.setFallbackId(builder, ImageOptions.fallbackId);
        Builder.setPriority(builder, ImageOptions.priority);
        Builder.setCircle(builder, ImageOptions.circle);
        Builder.setRoundedCorners(builder, ImageOptions.roundedCorners);
        Builder.setRoundedRadius(builder, ImageOptions.roundedRadius);
        Builder.setGrayscale(builder, ImageOptions.grayscale);
        Builder.setPreload(builder, ImageOptions.preload);
        Builder.setRetryCount(builder, ImageOptions.retryCount);
        Builder.setBlur(builder, ImageOptions.blur);
        Builder.setBlurRadius(builder, ImageOptions.blurRadius);
        Builder.setKeepAspect(builder, ImageOptions.keepAspect);
        Builder.setAnimateEnabled(builder, ImageOptions.animateEnabled);
        builder.sourceType = ImageOptions.sourceType;

        return builder;
    }

    /**
     * 构建器（Builder模式）
     */
    public static class Builder {
        private String tag;
        private Integer placeholderId;
        private Integer errorId;
        /**
         * Builder starts with crop mode CROP_CENTER, disk strategy ALL, priority HIGH and rounded
         * radius 10; all other fields start at 0, false or null.
         */
        private int cropMode = CROP_CENTER;
        private boolean gif;
        private boolean webp;
        private boolean cacheEnabled;
        private boolean skipMemoryCache;
        private ImageSize overrideSize;
        private int sampleSize = 0;
        private int maxRetry = 0;
        private DiskCacheStrategy2 diskCacheStrategy = DiskCacheStrategy2.ALL;
        private Priority2 priority = Priority2.HIGH;
        private float thumbnailMultiplier;
        private String thumbnailUrl;
        private SimpleTarget<Bitmap> bitmapTarget;
        private NotificationTarget notificationTarget;
        private AppWidgetTarget appWidgetTarget;
        private Integer fallbackId;
        private boolean circle;
        private boolean roundedCorners;
        private int roundedRadius= 10;
        private boolean blur;
        private int blurRadius;
        private boolean grayscale;
        private int retryCount;
        private boolean keepAspect;
        private boolean animateEnabled;
        private boolean preload;
        private boolean crossFade;
        private int quality;
        private int sourceType;


        private boolean useDefaultFlag = true;

        /**
         * The static get/set pairs take the builder as an argument, and each setter returns the
         * value it stored rather than the builder, so they cannot be chained. The ImageOptions
         * constructor and toBuilder use them to move values across.
         */
        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static String setTag(Builder builder, String tag) {
            builder.tag = tag;
            return tag;
        }

        public static Integer getPlaceholderId(Builder builder) {
            return builder.placeholderId;
        }

        /**
         * The static overload takes the builder as its first argument; the one-argument instance
         * method further down returns the builder for chaining instead.
         */
        public static Integer setPlaceholderId(Builder builder, Integer placeholderId) {
            builder.placeholderId = placeholderId;
            return placeholderId;
        }

        public static Integer getErrorId(Builder builder) {
            return builder.errorId;
        }

        public static Integer setErrorId(Builder builder, Integer errorId) {
            builder.errorId = errorId;
            return errorId;
        }

        public static boolean isCrossFade(Builder builder) {
            return builder.crossFade;
        }

        public static boolean setCrossFade(Builder builder, boolean crossFade) {
            builder.crossFade = crossFade;
            return crossFade;
        }

        public static int getQuality(Builder builder) {
            return builder.quality;
        }

        public static int setQuality(Builder builder, int quality) {
            builder.quality = quality;
            return quality;
        }

        public static ImageSize getOverrideSize(Builder builder) {
            return builder.overrideSize;
        }

        public static ImageSize setOverrideSize(Builder builder, ImageSize overrideSize) {
            builder.overrideSize = overrideSize;
            return overrideSize;
        }

        public static int getCropMode(Builder builder) {
            return builder.cropMode;
        }

        public static int setCropMode(Builder builder, int cropMode) {
            builder.cropMode = cropMode;
            return cropMode;
        }

        public static int getSampleSize(Builder builder) {
            return builder.sampleSize;
        }

        public static int setSampleSize(Builder builder, int sampleSize) {
            builder.sampleSize = sampleSize;
            return sampleSize;
        }

        public static int getMaxRetry(Builder builder) {
            return builder.maxRetry;
        }

        public static int setMaxRetry(Builder builder, int maxRetry) {
            builder.maxRetry = maxRetry;
            return maxRetry;
        }

        public static boolean isGif(Builder builder) {
            return builder.gif;
        }

        /**
         * Setting gif here does not clear webp; only toBuilder sets both together so that they
         * stay exclusive.
         */
        public static boolean setGif(Builder builder, boolean gif) {
            builder.gif = gif;
            return gif;
        }

        public static boolean isWebp(Builder builder) {
            return builder.webp;
        }

        public static boolean setWebp(Builder builder, boolean webp) {
            builder.webp = webp;
            return webp;
        }

        public static boolean isCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static boolean setCacheEnabled(Builder builder, boolean cacheEnabled) {
            builder.cacheEnabled = cacheEnabled;
            return cacheEnabled;
        }

        public static boolean isSkipMemoryCache(Builder builder) {
            return builder.skipMemoryCache;
        }

        public static boolean setSkipMemoryCache(Builder builder, boolean skipMemoryCache) {
            builder.skipMemoryCache = skipMemoryCache;
            return skipMemoryCache;
        }

        public static DiskCacheStrategy2 getDiskCacheStrategy(Builder builder) {
            return builder.diskCacheStrategy;
        }

        public static DiskCacheStrategy2 setDiskCacheStrategy(Builder builder, DiskCacheStrategy2 strategy) {
            builder.diskCacheStrategy = strategy;
            return strategy;
        }

        public static float getThumbnailMultiplier(Builder builder) {
            return builder.thumbnailMultiplier;
        }

        public static float setThumbnailMultiplier(Builder builder, float thumbnailMultiplier) {
            builder.thumbnailMultiplier = thumbnailMultiplier;
            return thumbnailMultiplier;
        }

        public static String getThumbnailUrl(Builder builder) {
            return builder.thumbnailUrl;
        }

        public static String setThumbnailUrl(Builder builder, String thumbnailUrl) {
            builder.thumbnailUrl = thumbnailUrl;
            return thumbnailUrl;
        }

        public static SimpleTarget<Bitmap> getBitmapTarget(Builder builder) {
            return builder.bitmapTarget;
        }

        public static SimpleTarget<Bitmap> setBitmapTarget(Builder builder, SimpleTarget<Bitmap> target) {
            builder.bitmapTarget = target;
            return target;
        }

        public static NotificationTarget getNotificationTarget(Builder builder) {
            return builder.notificationTarget;
        }

        public static NotificationTarget setNotificationTarget(Builder builder, NotificationTarget target) {
            builder.notificationTarget = target;
            return target;
        }

        public static AppWidgetTarget getAppWidgetTarget(Builder builder) {
            return builder.appWidgetTarget;
        }

        public static AppWidgetTarget setAppWidgetTarget(Builder builder, AppWidgetTarget target) {
            builder.appWidgetTarget = target;
            return target;
        }

        public static Integer getFallbackId(Builder builder) {
            return builder.fallbackId;
        }

        public static Integer setFallbackId(Builder builder, Integer fallbackId) {
            builder.fallbackId = fallbackId;
            return fallbackId;
        }

        public static Priority2 getPriority(Builder builder) {
            return builder.priority;
        }

        public static Priority2 setPriority(Builder builder, Priority2 priority) {
            builder.priority = priority;
            return priority;
        }

        public static boolean isCircle(Builder builder) {
            return builder.circle;
        }

        public static boolean setCircle(Builder builder, boolean circle) {
            builder.circle = circle;
            return circle;
        }

        public static boolean isRoundedCorners(Builder builder) {
            return builder.roundedCorners;
        }

        public static boolean setRoundedCorners(Builder builder, boolean roundedCorners) {
            builder.roundedCorners = roundedCorners;
            return roundedCorners;
        }

        public static int getRoundedRadius(Builder builder) {
            return builder.roundedRadius;
        }

        public static int setRoundedRadius(Builder builder, int roundedRadius) {
            builder.roundedRadius = roundedRadius;
            return roundedRadius;
        }

        public static boolean isGrayscale(Builder builder) {
            return builder.grayscale;
        }

        public static boolean setGrayscale(Builder builder, boolean grayscale) {
            builder.grayscale = grayscale;
            return grayscale;
        }

        public static boolean isPreload(Builder builder) {
            return builder.preload;
        }

        public static boolean setPreload(Builder builder, boolean preload) {
            builder.preload = preload;
            return preload;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static int setRetryCount(Builder builder, int retryCount) {
            builder.retryCount = retryCount;
            return retryCount;
        }

        public static boolean isBlur(Builder builder) {
            return builder.blur;
        }

        public static boolean setBlur(Builder builder, boolean blur) {
            builder.blur = blur;
            return blur;
        }

        public static int getBlurRadius(Builder builder) {
            return builder.blurRadius;
        }

        public static int setBlurRadius(Builder builder, int blurRadius) {
            builder.blurRadius = blurRadius;
            return blurRadius;
        }

        public static boolean isKeepAspect(Builder builder) {
            return builder.keepAspect;
        }

        public static boolean setKeepAspect(Builder builder, boolean keepAspect) {
            builder.keepAspect = keepAspect;
            return keepAspect;
        }

        public static boolean isAnimateEnabled(Builder builder) {
            return builder.animateEnabled;
        }

        public static boolean setAnimateEnabled(Builder builder, boolean animateEnabled) {
            builder.animateEnabled = animateEnabled;
            return animateEnabled;
        }

        /**
         * Instance setters return this, so calls chain as in DEFAULT; each replaces any earlier
         * value for its field.
         */
        public Builder setPlaceholderId( Integer placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        /**
         * Same as setCropMode; setTransformType below is a further alias for it.
         */
        public Builder withCropMode(int cropMode) {
            return setCropMode(cropMode);
        }

        /**
         * Unlike toBuilder, these setters do not link gif and webp, so a builder can end up with
         * both true; the loader then makes a GIF request because it checks gif first.
         */
        public Builder setGif( boolean gif) {
            this.gif = gif;
            return this;
        }

        public Builder setWebp( boolean webp) {
            this.webp = webp;
            return this;
        }

        public Builder setCacheEnabled( boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        /**
         * The strategy is stored as given, null included.
         */
        public Builder setDiskCacheStrategy( DiskCacheStrategy2 strategy) {
            this.diskCacheStrategy = strategy;
            return this;
        }

        public Builder setPriority( Priority2 priority) {
            this.priority = priority;
            return this;
        }

        /**
         * A bitmap target set here takes the image in place of the view, unless a thumbnail URL is
         * also set.
         */
        public Builder setBitmapTarget( SimpleTarget<Bitmap> target) {
            this.bitmapTarget = target;
            return this;
        }

        public Builder setCropMode(int cropMode) {
            this.cropMode = cropMode;
            return this;
        }

        /**
         * The radius matters only when rounded corners are enabled and reaches
         * RoundedCornersTransformation unchanged.
         */
        public Builder setRoundedRadius(int roundedRadius) {
            this.roundedRadius = roundedRadius;
            return this;
        }

        public Builder setRoundedCorners(boolean roundedCorners) {
            this.roundedCorners = roundedCorners;
            return this;
        }

        /**
         * Circle cropping applies only when rounded corners are not also enabled.
         */
        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animateEnabled = animated;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        /** A square override size, in pixels. */
        public Builder setOverrideSize(int size) {
            // setOverrideSize(300) makes the loader request a 300 by 300 image.
            this.overrideSize = new ImageSize(size, size);
            return this;
        }

        /** The transform type is the crop mode: 0 (CROP_CENTER) centre-crops, other values fit. */
        public Builder setTransformType(int transformType) {
            return setCropMode(transformType);
        }

        /** Where the picture comes from: 1 a network address, 0 a local file. */
        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * Each call makes a new ImageOptions from the builder's current values, so one builder can
         * produce several instances that differ by later setter calls.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }

    }
}

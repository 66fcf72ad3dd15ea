/*
 * Wraps Glide's RequestOptions in a final subclass so every chained call returns
 * GlideRequestOptions rather than the base type, which lets callers keep chaining without casting.
 * Each override forwards to the superclass and narrows the result with a cast. Static with*
 * factories each start a fresh, mutable options object with one setting already applied. The
 * shared* accessors instead hand out one lazily built, locked, auto-cloning instance per common
 * transformation, held in static fields. Because those shared objects auto-clone, chaining onto
 * them configures a copy and leaves the cached instance unchanged.
 */
package com.heytap.yoli.component.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    /**
     * Each of these six fields caches the object built by its matching shared* accessor; it stays
     * null until that accessor is first called and is then reused for the life of the class.
     */
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions dontAnimateOptions;
    private static GlideRequestOptions dontTransformOptions;
    private static GlideRequestOptions fitCenterOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedFitCenter() {
        // The first call builds and stores the instance; every later call returns that same
        // object, so two callers of sharedFitCenter() receive the identical reference.
        if (fitCenterOptions == null) {
            // The transformation is set before autoClone() because autoClone() also locks the
            // object; with the order reversed, fitCenter() would be applied to a fresh copy that
            // is neither locked nor auto-cloning, and that copy is what would be cached and
            // shared.
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedDontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedDontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedCenterCrop() {
        // As with the other shared accessors, a caller writing sharedCenterCrop().placeholder(r)
        // gets a new clone that has both center crop and the placeholder, while centerCropOptions
        // itself still holds only center crop.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sharedCircleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withErrorResource(@DrawableRes int i) {
        // Unlike the shared accessors, each with* factory returns a new instance that is neither
        // locked nor auto-cloning, so further setters modify that same object in place.
        return new GlideRequestOptions().error(i);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFormat(@NonNull DecodeFormat decodeFormat) {
        return new GlideRequestOptions().format(decodeFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withFrame(@IntRange(from = 0) long j) {
        // Glide reads this value as a time offset in microseconds, used to pick the frame taken
        // from a video source.
        return new GlideRequestOptions().frame(j);
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T t) {
        // The option key and value are stored together; a second set() with the same key on the
        // same object replaces the earlier value.
        return new GlideRequestOptions().set(option, t);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverride(int i) {
        // A single size applies to both dimensions, so withOverride(200) requests a 200 by 200
        // result, whereas withOverrideSize(200, 100) sets width 200 and height 100.
        return new GlideRequestOptions().override(i);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withOverrideSize(int i, int i2) {
        return new GlideRequestOptions().override(i, i2);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderResource(@DrawableRes int i) {
        return new GlideRequestOptions().placeholder(i);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSignature(@NonNull Key key) {
        return new GlideRequestOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSizeMultiplier(
            @FloatRange(from = 0.0d, to = 1.0d) float f) {
        // The multiplier scales the target size, so 0.5 on a 400 by 300 view asks for a 200 by 150
        // image; the annotation only marks the 0 to 1 range for lint.
        return new GlideRequestOptions().sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withSkipMemoryCache(boolean z) {
        return new GlideRequestOptions().skipMemoryCache(z);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDecodeType(@NonNull Class<?> cls) {
        return new GlideRequestOptions().decode(cls);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withTimeout(@IntRange(from = 0) int i) {
        // The timeout is given in milliseconds; the IntRange annotation is a lint hint and adds no
        // runtime check here.
        return new GlideRequestOptions().timeout(i);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideRequestOptions().downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withEncodeQuality(
            @IntRange(from = 0, to = 100) int i) {
        return new GlideRequestOptions().encodeQuality(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        // The cast holds because Glide's setters return either this object or a clone of it, and
        // the clone() override keeps the runtime type GlideRequestOptions.
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions frame(@IntRange(from = 0) long j) {
        return (GlideRequestOptions) super.frame(j);
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // After lock(), calling a setter on this same instance makes Glide throw, unless
        // auto-cloning is enabled, in which case the setter works on a copy instead.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> cls,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int i) {
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Settings present in the argument are merged onto this object and take precedence over
        // the values already held here; the receiver's own lock and auto-clone rules still apply.
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // Enables auto-cloning and locks the object, so from then on each setter returns a
        // modified copy; the shared* accessors rely on this to keep their cached instances
        // unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        // A value outside 0 to 1 is not checked here; whatever range check exists is left to the
        // superclass.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Returns an unlocked, non-auto-cloning copy whose runtime class is still
        // GlideRequestOptions, because the superclass copy keeps the receiver's class; every
        // downcast in this class depends on that.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions timeout(@IntRange(from = 0) int i) {
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> cls,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.transform(cls, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformationArr) {
        // The whole array is forwarded to the superclass, which applies the transformations to the
        // bitmap in the order they are given.
        return (GlideRequestOptions) super.transform(transformationArr);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformationArr) {
        return (GlideRequestOptions) super.transforms(transformationArr);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // Sets the compression format Glide uses when it encodes a decoded bitmap, for example
        // into its disk cache.
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int i) {
        // The quality value is passed through unchanged; the 0 to 100 bound comes from the
        // annotation only and is not checked in this method.
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int i) {
        // Takes a drawable resource id shown when the load fails; withErrorResource uses this
        // override, so its result is also GlideRequestOptions.
        return (GlideRequestOptions) super.error(i);
    }
}

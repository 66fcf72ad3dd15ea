/*
 * A Glide RequestManager that keeps its request builders and options in the project's
 * GlideRequestBuilder and GlideRequestOptions types. as() is the single place builders are made,
 * and the base class's asBitmap, asDrawable, asFile, asGif, download and load methods all build on
 * it. The overrides here therefore narrow the return types with casts instead of building anything
 * new. setRequestOptions wraps any plain RequestOptions so the stored options are always
 * GlideRequestOptions.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class YoliRequestManager extends RequestManager {
    @Override
    public void setRequestOptions(@NonNull RequestOptions newRequestOptions) {
        // Options already of the project's type are stored as they are. Any other options are
        // applied onto a new GlideRequestOptions, so the stored options are never a plain
        // RequestOptions.
        if (newRequestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(newRequestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(newRequestOptions));
        }
    }

    public YoliRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                              @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public YoliRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The base method returns this manager, so the cast only narrows the type.
        return (YoliRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    @NonNull
    public synchronized YoliRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (YoliRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The base class's typed entry points all come through here, so every builder this manager
        // produces is a GlideRequestBuilder.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<android.graphics.Bitmap> asBitmap() {
        // This cast, like those in the other as and load overrides, holds only because as() above
        // returns GlideRequestBuilder. The base method configures that builder and returns it.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<java.io.File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    public synchronized YoliRequestManager clearOnStop() {
        return (YoliRequestManager) super.clearOnStop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<java.io.File> download(@Nullable Object model) {
        // download and downloadOnly also end in as(), so the result is a GlideRequestBuilder of
        // File.
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<java.io.File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload goes through asDrawable before loading its model, so each returns a
        // GlideRequestBuilder of Drawable.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    public synchronized YoliRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Like applyDefaultRequestOptions, this returns the same manager. It runs through
        // setRequestOptions, so the new defaults are wrapped as well.
        return (YoliRequestManager) super.setDefaultRequestOptions(requestOptions);
    }
}

/*
 * Loads a URL into an ImageView by trying, in order, an optional delegate ImageLoader, Fresco when
 * the view is a SimpleDraweeView, and Glide for any other view or when the Fresco path throws.
 * Loading is refused up front when the view's host Activity is already destroyed. Placeholder,
 * error image and scale type come from the Options, with a drawable preferred over a resource id
 * where both are set. A Glide failure is logged, reported through Stat, and the method returns
 * false.
 */
package com.ixtavio.ca.core.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class FrescoImageLoader extends ImageLoader {

    private final Context context;
    /**
     * Optional delegate asked before Fresco and Glide; when it returns true nothing else runs for
     * this call.
     */
    private final ImageLoader  fallbackLoader;
    public FrescoImageLoader(Context context,@Nullable ImageLoader fallbackLoader) {
        this.context = context;
        this.fallbackLoader = fallbackLoader;
    }

    @Override
    public boolean loadImage(@NonNull ImageView imageView,@NonNull String httpUrl,@Nullable final Options options) {
        LogTool.i("ImageLoaderImpl", "loadImage: imageView = " + imageView + ", httpUrl = " + httpUrl + ", options = " + options);
        // When no Activity is found the destroyed check is skipped and loading goes ahead.
        Activity activity = FeedUtilities.scanForActivity(imageView.getContext());
        if (activity != null && activity.isDestroyed()) {
            LogTool.d("ImageLoaderImpl", "loadImage: activity isDestroyed");
            return false;
        }

        if(fallbackLoader != null && fallbackLoader.loadImage(imageView,httpUrl,options)){
            return true;
        }
        try {
            if(imageView instanceof SimpleDraweeView){
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView)imageView;
                // Only the placeholder is applied on the Fresco path, and error images and scale
                // type from Options are not used here; a resource id counts only when greater than
                // zero.
                if(options != null && simpleDraweeView.hasHierarchy()){
                    if(options.placeholderDrawable != null){
                        simpleDraweeView.getHierarchy().setPlaceholderImage(options.placeholderDrawable);
                    }else if(options.placeholderRes > 0){
                        simpleDraweeView.getHierarchy().setPlaceholderImage(options.placeholderRes);
                    }
                }
                simpleDraweeView.setImageURI(Uri.parse(httpUrl));
                return true;
            }
        }catch (Throwable ignore) {
        }
        // Any Throwable from the Fresco branch is swallowed and control falls through to Glide, so
        // a SimpleDraweeView that fails there is still loaded by Glide.
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView
                    .getContext())
                    .load(httpUrl);
            if(options != null){
                if(options.placeholderDrawable != null){
                    builder = builder.placeholder(options.placeholderDrawable);
                }else if(options.placeholderRes > 0){
                    builder = builder.placeholder(options.placeholderRes);
                }
                if(options.errorDrawable != null){
                    builder = builder.error(options.errorDrawable);
                }else if(options.errorRes > 0){
                    builder = builder.error(options.errorRes);
                }
                // Scale type is set on the view itself rather than on the request, before into()
                // starts the load.
                if(options.scaleType != null){
                    imageView.setScaleType(options.scaleType);
                }
            }
            builder.into(imageView);
            return true;
        } catch (Throwable e) {
            // Catching Throwable means errors as well as exceptions end here; the message and URL
            // are sent as a stat of type 1 using the constructor's context, not the view's.
            String message = FeedUtilities.getExceptionMessage(e);
            LogTool.w("ImageLoaderImpl", "FeedWarn loadImage: image loader not found!!");
            Stat.newStat(context, 1)
                    .putStatMsg(message)
                    .putStatUrl(httpUrl)
                    .fire();
            return false;
        }
    }

    @Override
    public void cancelLoad(@NotNull ImageView view) {

    }
}

/*
 * Wraps Glide image work in RxJava Singles so callers can ask whether an image is cached or warm
 * the cache for it. isPicInCache queries Glide with onlyRetrieveFromCache on the io scheduler and
 * emits true or false. picPrefetch starts a preload through ImageManager and emits success or
 * error from Glide's request listener. Both use the application context from AppContextHolder.
 */
package com.heytap.mid_kit.common.network.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.common.image.ImageManager;
import com.heytap.struct.webservice.executor.AppExecutors;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import app.AppContextHolder;

import org.jetbrains.annotations.NotNull;

import app.common3.BuildFlags;

public class PicPrefetch {

    public static Single<Boolean>  isPicInCache(String imgUrl){
          return   new Single<Boolean>() {
            @Override
            public void subscribeActual(@NotNull SingleObserver<? super Boolean> observer) {
                // onlyRetrieveFromCache makes the request fail instead of going to the network, so
                // a cache miss surfaces as an exception from future.get.
                RequestBuilder<?> file = Glide.with(AppContextHolder.getInstance().getContext())
                        .load(imgUrl).onlyRetrieveFromCache(true);

                boolean cacheExist = false;
                FutureTarget<?> future = file.submit();
                // The future is wrapped as the Disposable, so disposing the subscription cancels
                // the Glide request.
                Disposable disposable = Disposables.fromFuture(future);
                observer.onSubscribe(disposable);
                try {
                    // Blocks until Glide finishes; this is acceptable only because the Single is
                    // subscribed on the io scheduler.
                    cacheExist = future.get() != null;

                } catch (Exception e1) {
                    // not in cache
                } finally {
                    // The target is cleared on every path so the loaded resource is released back
                    // to Glide.
                    Glide.with(AppContextHolder.getInstance().getContext()).clear(future);
                }

                // No result is delivered after disposal; a cancelled get lands in the catch and
                // would otherwise report false.
                if (!disposable.isDisposed()) {
                    observer.onSuccess(cacheExist);
                }
            }
        }.subscribeOn(Schedulers.io());
    }

    /**
     * Emits a placeholder Object on success, so subscribers learn only whether the preload
     * completed.
     */
    public static Single picPrefetch(String imgUrl) {
        return Single.create(emitter -> {
            Context context = AppContextHolder.getInstance().getContext();
            ImageManager.getInstance().preloadImage(context, imgUrl, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug("PicPrefetch", "prefetch failed:" + imgUrl);
                    }
                    emitter.onError(new Exception("prefetch failed"));
                    // Returning false lets Glide continue its own handling of the failure, and the
                    // same holds for the ready resource below.
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    emitter.onSuccess(new Object());
                    return false;
                }
            });
            AppExecutors.networkIO();
        });
    }

}

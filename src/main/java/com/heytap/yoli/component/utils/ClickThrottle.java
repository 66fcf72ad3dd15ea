/*
 * Filters repeated clicks in two separate ways. isWithinInterval and its wrappers compare the
 * current time with one static timestamp shared by every caller in the process, so an accepted
 * click on one screen blocks a click on another inside the window. resetLastClickTime clears that
 * timestamp. setThrottledClickListener instead turns a view's clicks into an RxJava stream that
 * lets through only the first click in each 1500 ms window, with no shared state.
 */
package com.heytap.yoli.component.utils;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickThrottle {
    public static final long THROTTLE_INTERVAL_MS = 1500;

    public interface ClickAction<T> {
        void perform(T parameter);
    }

    /**
     * Changes only when a click is accepted. Zero, the start and reset value, lets the next call
     * pass.
     */
    private static long lastClickTime = 0;

    public static boolean isWithinInterval(long interval) {
        long now = System.currentTimeMillis();
        //如果间隔很小，则认为是快速点击，返回true，需要过滤
        //否则返回false，不过滤
        if ((Math.abs(now - lastClickTime)) < interval) {
            //如果快速点击了，则不把now赋值给lastClickTime
            //在快速滑动上次点击时间时依然会有效
            return true;
        } else {
            lastClickTime = now;
            return false;
        }
    }

    @SuppressLint("CheckResult")
    public static void setThrottledClickListener(ClickAction<View> action, @NonNull View clickView) {
        try {
            // throttleFirst emits the first click and drops the rest until 1500 ms have passed.
            // The returned Disposable is not stored.
            throttledClicks(clickView).throttleFirst(THROTTLE_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(new Consumer<View>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull View view) throws Exception {
                    action.perform(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isClickTooFast() {
        return isWithinInterval(THROTTLE_INTERVAL_MS);
    }

    @CheckResult
    @NonNull
    private static Observable<View> throttledClicks(@NonNull View view) throws Exception {
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(ObservableEmitter<View> emitter) throws Exception {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(view);
                        }
                    }
                };
                // Replaces any click listener already set on the view. The emitter sends the
                // subscribed view rather than the clicked one, which here is the same view.
                view.setOnClickListener(listener);
            }
        });
    }

    public static void resetLastClickTime() {
        lastClickTime = 0;
    }
}

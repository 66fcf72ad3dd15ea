/*
 * Static helpers for running code on Android's main thread. getMainLooperSafe supplies the main
 * Looper, preparing it if none exists. runOnMainThread runs a task inline when already on that
 * thread and posts it to a Handler otherwise. The delayed variant always posts, except that a
 * non-positive delay is passed to runOnMainThread.
 */
package com.renvivel.mgutil;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * @Description: 获取Android Main线程
 */
public class MainThreadUtils {

    /** 获取主线程执行的Looper */
    @Nullable
    public static Looper getMainLooperSafe(){

        Looper mainLooper = Looper.getMainLooper();

        if (mainLooper != null){
            return mainLooper;
        }else {
            // 容错，尝试创建主线程Looper，失败则返回null
            try {
                // prepareMainLooper binds the main Looper to the calling thread; it throws if one
                // is already prepared, and the catch then leads to null.
                Looper.prepareMainLooper();
                mainLooper = Looper.getMainLooper();

                return mainLooper;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** 主线程执行方法 */
    public static boolean runOnMainThread(@Nullable Runnable runnable){
        if (runnable == null) return false;

        Looper mainLooper = getMainLooperSafe();
        if (mainLooper == null) return false;

        // On the main thread the runnable finishes before this returns. Otherwise true only means
        // it was queued.
        if (Thread.currentThread() == mainLooper.getThread()){
            // 本身就是主线程
            runnable.run();
        }else {
            // 切换到主线程
            Handler handler = new Handler(mainLooper);
            handler.post(runnable);
        }

        return true;
    }

    /** 延时执行 */
    public static boolean runOnMainThreadDelayed(@Nullable Runnable runnable, long delayMills){
        if (runnable == null) return false;

        // A delay of zero or less can therefore run the task synchronously when called on the main
        // thread.
        if (delayMills <= 0){
            return runOnMainThread(runnable);
        }

        Looper mainLooper = getMainLooperSafe();
        if (mainLooper == null) return false;

        Handler handler = new Handler(mainLooper);
        handler.postDelayed(runnable, delayMills);
        return true;
    }

    /** 当前是否在主线程 */
    public static boolean isMainThread() {
        return (Thread.currentThread() == Looper.getMainLooper().getThread());
    }

}

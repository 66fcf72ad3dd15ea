/*
 * Keeps ad-wide switches in static fields, set and read through static methods and shared by the
 * whole process. It also has one lazily created instance whose fields track a single video ad
 * player and the ad data fetch. The instance flags are volatile, so a write on one thread is seen
 * by readers on other threads. retryCount and the static switches are plain fields.
 */
package com.teltenix.common;

public class AdSwitches {

    private static AdSwitches instance = null;

    //广告总开关
    public static boolean enabled = true;

    //广告发送日志开关
    private static boolean trackingEnabled = true;


    private static boolean cacheEnabled = false;

    //广告预处理功能开关
    private static boolean preloadEnabled = true;



    public static boolean isDebug = false;

    /** Whether the host app is in the background (MGTVAdFactory.setInback). */
    public static boolean inBack = false;

    /** Whether banner ads rotate by themselves (MGTVAdFactory.setStickMode). */
    private static boolean autoRotationEnabled = false;

    public static void setAutoRotationEnabled(boolean autoRotationEnabled) {
        AdSwitches.autoRotationEnabled = autoRotationEnabled;
    }

    //视频广告播放器需要达到就绪状态
    public volatile boolean ready = false;


    //视频广告播放器需要恢复暂停状态
    public volatile boolean paused = false;


    //视频广告播放器需要恢复播放状态
    public volatile boolean playing = false;


    //视频广告播放器需要恢复buffer状态
    public volatile boolean buffering = false;


    //视频广告播放器需要恢复seek状态
    public volatile boolean seeking = false;


    //视频广告播放器需要恢复静音状态
    public volatile boolean muted = false;

    //广告数据拉去完成
    public volatile boolean finished = false;
    
    //广告数据拉去错误
    public volatile boolean error = false;
    
    //广告数据拉去中错误重试次数
    public int retryCount = 0;
    

    private static boolean sdkEnabled = true;
    

 
    /**
     * Double-checked locking: the unlocked check keeps later calls free of the lock. The second
     * check, made under the class lock, stops a thread that waited on the lock from replacing the
     * instance another thread just created.
     */
    public static AdSwitches getInstance() {
        if (instance == null) {
            synchronized (AdSwitches.class) {
                if (instance == null) {
                    instance = new AdSwitches();
                }
            }
        }
        return instance;
    }
    
      
    public static void setTrackingEnabled(boolean trackingEnabled) {
        AdSwitches.trackingEnabled = trackingEnabled;
    }
    

    
    public static void setCacheEnabled(boolean cacheEnabled) {
        AdSwitches.cacheEnabled = cacheEnabled;
    }
    
    public static void setPreloadEnabled(boolean preloadEnabled) {
        AdSwitches.preloadEnabled = preloadEnabled;
    }
    
    
    

    /**
     * Reads the public field enabled, so a direct assignment and setEnabled both change what every
     * caller sees here.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    
    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }
    
    public static boolean isPreloadEnabled() {
        return preloadEnabled;
    }
    

    public static void setEnabled(boolean enabled) {
        AdSwitches.enabled = enabled;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isError() {
        return error;
    }

    public int getRetryCount() {
        return retryCount;
    }
    
    

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Plain int, unlike the volatile flags, and not range-checked, so a negative count is stored
     * as given.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    
    
    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }

}

package com.ixtavio.monitor.third.api;

import android.content.Context;
import android.view.View;

import com.ixtavio.monitor.third.impl.IAdVAMonitor;
import com.ixtavio.monitor.third.impl.ThirdMonitorImpl;

/**
 * 广告可见性监测对外统一的API接口， 用于对第三方厂商广告监测上报 <br>
 * 使用说明：<br>
 * 第一步：请用 {@link #init(Context)} 初始化 <br>
 * 第二步：请用 {@link #setTouristModeSwitch(Context,boolean)} 设置游客模式状态 <br>
 * 第三步：请用{@link #onExpose(Context, String, View)}在曝光调用 <br>
 *       请用{@link #onVideoExpose(Context, String, View, int)}在视频曝光调用 <br>
 *       请用{@link #onClick(Context, String)}在点击时调用 <br>
 *
 */
public class AdVAMonitor implements IAdVAMonitor {

    /**
     * private construct method.
     */
    private AdVAMonitor() {

    }

    private static volatile AdVAMonitor sAdVAMonitor;

    /**
     * 获取AdVAMonitor单例对象
     *
     * @return 返回AdVAMonitor单例
     */
    public static AdVAMonitor getInstance() {
        // Double-checked locking. The volatile field keeps other threads from seeing a partly
        // built instance.
        if (sAdVAMonitor == null) {
            synchronized (AdVAMonitor.class) {
                if (sAdVAMonitor == null) {
                    sAdVAMonitor = new AdVAMonitor();
                }
            }
        }
        return sAdVAMonitor;
    }

    /**
     * Every public call forwards to this single delegate, so behaviour lives in ThirdMonitorImpl.
     */
    private IAdVAMonitor mIAdVAMonitor = new ThirdMonitorImpl();

    /**
     * 对外可见性监测的点击上报接口
     *
     * @param context 上下文参数，非空
     * @param url     监测url
     */
    @Override
    public void onClick(Context context, String url) {
        mIAdVAMonitor.onClick(context, url);
    }

    /**
     * 对外可见性监测的曝光上报接口
     *
     * @param context 上下文参数，非空
     * @param url     监测url
     * @param view    原生广告（或者图片广告）曝光view
     */
    @Override
    public void onExpose(Context context, String url, View view) {
        mIAdVAMonitor.onExpose(context, url, view);
    }

    /**
     * 对外可见性监测的视频曝光上报接口
     *
     * @param context  上下文参数，非空
     * @param url      监测url
     * @param view     原生广告（或者图片广告）曝光view
     * @param playType 视频播放类型(自动或手动),请传入对应类型 VIDEO_PLAY_TYPE_AUTO, VIDEO_PLAY_TYPE_MANUAL
     */
    @Override
    public void onVideoExpose(Context context, String url, View view, int playType) {
        // This overload passes no exposure type, so the delegate chooses the default.
        mIAdVAMonitor.onVideoExpose(context, url, view, playType);
    }

    /**
     * VIDEO_PLAY_TYPE_UNKNOWN 未知类型
     * VIDEO_PLAY_TYPE_AUTO 自动播放
     * VIDEO_PLAY_TYPE_MANUAL 手动播放
     */
    public static final int VIDEO_PLAY_TYPE_UNKNOWN = 0;
    /**
     * Pass only these constants as playType; they are forwarded unchanged to the delegate.
     */
    public static final int VIDEO_PLAY_TYPE_AUTO = 1;
    public static final int VIDEO_PLAY_TYPE_MANUAL = 2;

    /**
     * 对外可见性监测的点击上报接口（重载方法）
     *
     * @param context    上下文参数，非空
     * @param url        监测url
     * @param clickScene 点击上报场景
     */
    @Override
    public void onClick(Context context, String url, int clickScene) {
        mIAdVAMonitor.onClick(context, url, clickScene);
    }

    /**
     * 对外可见性监测的曝光上报接口（重载方法）
     *
     * @param context   上下文参数，非空
     * @param url       监测url
     * @param view      原生广告（或者图片广告）曝光view
     * @param implScene 曝光类型
     */
    @Override
    public void onExpose(Context context, String url, View view, int implScene) {
        mIAdVAMonitor.onExpose(context, url, view, implScene);
    }

    /**
     * 对外可见性监测的视频曝光上报接口（重载方法）
     *
     * @param context   上下文参数，非空
     * @param url       监测url
     * @param view      原生广告（或者图片广告）曝光view
     * @param playType  视频播放类型(自动或手动),请传入对应类型 VIDEO_PLAY_TYPE_AUTO, VIDEO_PLAY_TYPE_MANUAL
     * @param implScene 曝光类型
     */
    @Override
    public void onVideoExpose(Context context, String url, View view, int playType, int implScene) {
        mIAdVAMonitor.onVideoExpose(context, url, view, playType, implScene);
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        // Call this first, as the class comment says, before setting tourist mode or reporting any
        // event.
        mIAdVAMonitor.init(context);
    }

    /**
     * 打开log工具的debug级别开关
     */
    @Override
    public void openDebugLog() {
        mIAdVAMonitor.openDebugLog();
    }

    /**
     * 打开上报检测埋点开关
     *
     * @param on
     */
    @Override
    public void setLogBuriedPointSwitch(boolean on) {
        mIAdVAMonitor.setLogBuriedPointSwitch(on);
    }

    /**
     * 设置游客模式开关
     *
     * @param context
     * @param touristMode 游客模式开关，true 为非游客状态，false 为游客状态
     */
    @Override
    public void setTouristModeSwitch(Context context, boolean touristMode) {
        // Per the parameter doc, true means non-tourist. The value is passed on as is, and any
        // inversion happens in the delegate.
        mIAdVAMonitor.setTouristModeSwitch(context, touristMode);
    }

    /**
     * 手动停止可见性曝光监测
     *
     * @param context
     * @param url 曝光监测url
     */
    @Override
    public void stop(Context context, String url) {
        // Stops visibility tracking for the given URL. The URL should match the one used for the
        // exposure it ends.
        mIAdVAMonitor.stop(context, url);
    }

}

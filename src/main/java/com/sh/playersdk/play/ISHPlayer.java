package com.sh.playersdk.play;

import android.content.Context;
import android.view.View;

import com.sh.playersdk.IPluginContext;

import java.util.Map;

/**
 * Contract shared by the host app and the player plugin. Many methods return a String, and the
 * javadoc on those methods says null or empty means success and anything else is a failure. So
 * callers should test for that rather than for a particular success value. Results of asynchronous
 * calls such as preview, switchResolution and the two load methods arrive only through the
 * listeners set below. Those listeners should therefore be registered before the call is made.
 */
public interface ISHPlayer {

    /**
     * 初始化播放器
     * @param pContext 插件统一上下文，由一键播提供给各插件，插件初始化时必传
     * @param pId 用户标识id，用来标识每一个用户。正式环境需要传一个真实的用户标识id
     * @desc 调用时机：播放器使用前，必须在Application的onCreate()方法中，或者在第一次使用前手动调用init()方法。
     */
    String init(IPluginContext pContext, String pId);

    /**
     * 获取显示视图
     * @param pContext 插件统一上下文，由一键播提供给各插件
     * @desc 返回的View传递给RelativeLayout等布局类显示，注意在重新获取前，之前的View需要先从父布局移除
     */
    View getDisplayView(Context pContext);

    /**
     * 用于让插件对播放状态进行预处理
     */
    void onActivityStart(boolean pIsStartByOneKeyPlay /* 激活是从一键播激活的吗？*/, boolean
            pIsStartFullScreen/*激活是全屏的吗？*/);

    /**
     * 用于让插件对播放状态进行预处理
     */
    void onActivityStop();

    /**
     * 播放器设置属性值，主要用来设置最大码率，首选码率 ,与 apk 同周期 全局有效
     * 若要指定播放器日志等级  参照  {@link android.util.Log} 的定义
     * <p>    setProperties(SHPlayerSetKey.LOG_LEVEL, android.util.Log.DEBUG); </p>
     * 示例：<p>   setProperties(SHPlayerSetKey.MAX_RESOLUTION, SHPlayerResolution.RES_HD); </p>
     */
    String setProperties(int pKey, Object pValue);

    /**
     * 准备视频无播放（更换下一集、初始化完成准备播放的时候调用该方法）
     * @param pTitle 视频标题
     * @param pPauseAdUrl 暂停广告url
     * <p>调用时机：播放准备阶段，如更换下一集、init完成准备播放时调用；</p>
     */
    void prepare(String pTitle, String pPauseAdUrl);

    /**
     * 预加载
     */
    void preload(String pTitle, String pPauseAdUrl);

    /**
     * 播放
     */
    void start();

    /**
     * 删除全部资源、影片生命周期结束时调用
     */
    void release();

    /**
     * 暂停
     * <p>调用时机：播放视频过程中暂停视频播放时调用；</p>
     */
    void pause();

    /**
     * Resumes playback after pause(), without reloading the video.
     */
    void play();

    /**
     * 设置播放光标（拖动，更新播放记忆配合getBookmark使用）
     * @param pPos 光标位置 单位：秒
     * <p>调用时机：播放视频过程中更新视频播放位置时调用，拖动光标触发回调；还有更新播放记忆也需要用到seekTo，更新完播放记忆再seek到相应位置，就能实现续播功能；</p>
     * <p>返回值：为空或null成功，其他失败</p>
     */
    String setBookmark(int pPos);

    /**
     * 设置播放光标（跳转到什么位置播放，暂停，更新播放记忆配合getBookmark使用）
     * @param pPos 光标位置 单位：秒
     * <p>调用时机：播放视频过程中更新视频播放位置时调用，拖动光标触发回调；还有更新播放记忆也需要用到seekTo，更新完播放记忆再seek到相应位置，就能实现续播功能；</p>
     */
    void seekTo(int pPos);

    /**
     * 设置窗口模式
     * @param sarType 视频显示方式（0-拉伸 1-等比 2-等比不裁切）
     * <p>调用时机：影片生命周期里随意调用；</p>
     * <p>返回值：为空或null成功，其他失败</p>
     */
    String setAspectRatio(int sarType);

    /**
     * 设置视频播放声音大小
     * @param pVolume 声音大小 范围0-100
     * @return 为空或null成功，其他失败
     */
    String setVolume(int pVolume);

    /**
     * 获取播放声音大小
     * @return 播放声音大小 范围0-100
     */
    int getVolume();

    /**
     *设置视频播放静音
     * @param pIsMute 是否静音 true 是 false 否
     * @return 为空或null成功，其他失败
     */
    String setMute(boolean pIsMute);

    /**
     * 设置视频播放倍速
     * @param speed  范围由 getPlaySpeedList 确定
     * @return 为空或null成功，其他失败
     */
    String setPlaySpeed(float speed);

    /**
     * 设置 播放接手
     * @param pBuffering true 正在缓冲 false 没有缓冲
     * @return 为空或null成功，其他失败
     */

    String setBufferStatus(boolean pBuffering);

    /**
     * 获取可调节的播放倍速列表
     * @return 可支持的倍速列表
     */

    float[] getPlaySpeedList();

    /**
     * 获取指定影片的播放地址
     * <p>调用时机：播放准备阶段(init完成后，或者已经有影片在播放，需要切换播放另一集、更多选集或者切换视频时)调用，需要在onVideoPrepared回调中拿到视频信息的详情播放地址、清晰度列表、视频长度等。</p>
     * @param pContentId 视频id
     * @param pDefinition 清晰度（可以参考SHPlayerResolution）
     * @desc 调用时机：播放之前调用，获取指定影片的播放地址，以及对应的状态
     */
    void preview(long pContentId, int pDefinition);

    /**
     * 切换清晰度
     * @param pDefinition 清晰度 （参考 SHPlayerResolution）
     * <p>示例：switchResolution(SHPlayerResolution.RES_HD);</p>
     * @desc 调用时机：播放过程中切换清晰度时调用，需要OnVideoResolutionChangedListener.onVideoResolutionChanged回调拿到是否调用成功。
     */
    void switchResolution(int pDefinition);

    /**
     * 获取所有清晰度（默认参考SHPlayerResolution）
     * @param pContentId 视频id
     * @param pDefinition 清晰度（可以参考SHPlayerResolution）
     * @desc 调用时机：view上的清晰度图/控制栏的齿轮（用户没有获取过影片信息可以调用这个）
     */
    void loadAllDefinitions(long pContentId, int pDefinition, LoadAllDefinitionsListener pListener);

    /**
     * 获取DLAN推送的列表
     * @param pContentId 视频id
     * @param pDefinition 清晰度（可以参考SHPlayerResolution）
     * @desc 调用时机：用户选择了指定清晰度之后
     */
    void loadDLNAUrl(long pContentId, int pDefinition, LoadPlayUrlListener pListener);

    /**
     * 获取当前播放状态
     * @desc 调用时机(按照优先级从高到低)：播放过程中查询播放状态使用 onCrash 意外崩溃时(后台常驻信息)；
     * */
    int getPlayerStatus();

    /**
     * 获取当前影片详情
     * @desc 调用时机(按照优先级从高到低)：播放过程中使用；意外崩溃时(后台常驻信息)；
     * */
    PlayerVideoInfo getCurrentVideoInfo();

    /**
     * 获取当前广告详情
     *  @desc 调用时机：播放过程中使用
     * * */
    PlayerAdInfo getCurrentAdInfo();

    /**
     * 获取当前影片播放进度(秒)
     * @desc 调用时机：播放过程中显示(光标)控制栏；意外崩溃时(后台常驻信息)
     * */
    int getCurrentPosition();

    /**
     * 获取当前倍速
     */
    float getCurrentPlaySpeed();

    /**
     * 获取网络实时速度，单位为 Kbps [暂不可用]
     */
    long getLoadingSpeed();

    /**
     * 获取当前进度条 缓冲进度
     */
    int getBufferPosition();

    /**
     * 获取当前清晰度
     * @desc 调用时机：view上的清晰度图/控制栏的齿轮；意外崩溃时(后台常驻信息)；切换选集显示时(全屏播放器整个生命周期结束时调用)；
     * */
    int getCurrentResolution();

    /**
     * 广告倒计时,广告播放过程中，1s 会勾调用一次，主要用于更新用于广告倒计时
     * @param pContId 广告倒计时
     */
    void adDisplay(int pContId);

    /**
     * 广告在iewidget上的点击事件
     *  @param pEventList 上报的参数
     *  @param pClickPos 点击位置
     */
    void adButtonClick(Map<String, String> pEventList, int pClickPos);

    /**
     * 关闭广告
     *  @param pClosePos 关闭广告的位置
     */
    void adClose(int pClosePos);

    /**
     *  获取播放器插件版本号
     */
    String getVersion();

    /**
     * 监听第一帧播放
     */
    void setOnFirstFrameListener(OnFirstFrameListener pListener);

    /**
     * 授权结果回调
     */
    void setOnAuthorizeResultListener(OnAuthorizeResultListener pListener);

    /**
     * SDK 错误信息回调
     */
    void setOnErrorListener(OnErrorListener pListener);

    /**
     * 影片状态回调 如果播放不报错  非常规信息后台不需要收集  走这里的回调即可
     * 如:暂停、停止、完成、可快进、缓冲等状态
     * 正常情况下：从开始播放/准备播放 → 停止/完成/错误  无论中间状态是什么  走到停止/完成/错误 三者之一 属于一个完整的周期
     */
    void setOnPlayStatusChangelistener(OnPlayStatusChangelistener pListener);

    /**
     * 播放准备回调
     */
    void setOnVideoPreparedListener(OnVideoPreparedListener pListener);

    /**
     * 广告准备回调
     */
    void setOnAdPreparedListener(OnAdPreparedListener pListener);
    /**
     * 暂停广告准备回调
     */
    void setOnPauseAdPreparedListener(OnPauseAdPreparedListener pListener);

    /**
     * 开始播放广告回调
     */
    void setOnAdStartPlayingListener(OnAdStartPlayingListener pListener);

    /**
     * 广告播放完成回调
     */
    void setOnAdCompleteListener(OnAdCompleteListener pListener);

    /**
     * 开始播放影片回调
     */
    void setOnVideoStartPlayingListener(OnVideoStartPlayingListener pListener);

    /**
     * 广告播放加载进度回调
     */
    void setOnAdLoadingListener(OnAdLoadingListener pListener);
    /**
     * 广告倒计时
     */
    void setOnAdCountdownListener(OnAdCountdownListener pListener);
    /**
     * 广告点击时(不触发播放状态回调)
     */
    void setOnAdClickListener(OnAdClickListener pListener);

    /**
     * 视频播放加载进度回调
     */
    void setOnVideoLoadingListener(OnVideoLoadingListener pListener);

    /**
     * 广告空回调
     */
    void setOnAdEmptyListener(OnAdEmptyListener pListener);

    /**
     * 清晰度切换中回调
     */
    void setOnVideoResolutionChangingListener(OnVideoResolutionChangingListener pListener);

    /**
     * 清晰度切换回调
     */
    void setOnVideoResolutionChangedListener(OnVideoResolutionChangedListener pListener);

    /**
     * 清晰度切换自动回调
     */
    void setOnVideoResolutionAutoChangedListener(OnVideoResolutionAutoChangedListener pListener);

    /**
     * 真 seek 完成回调 用户首次看到拖动画面 没有经过广告播放
     */
    void setOnSeekRealCompleteListener(OnSeekRealCompleteListener pListener);
}

package app.player2;

public interface LifecycleListener {

    default void init(){}

    //准备播放
    default void onPrepare(String url, Object extra){}
    //开始播放
    default void onStart(String url, Object extra){}
    //停止播放
    default void onStop(String url){}
    //暂停播放
    default void onPause(String url){}
    //恢复播放
    default void onResume(String url, Object extra){}
    //播放错误
    default void onError(String url){}
    //播放结束
    default void onComplete(String url){}
    //缓冲
    default void onBuffering(String url){}
    //进度变化
    default void onProgress(String url,Object extra){}
    //拖动
    default void onSeek(String url,Object extra){}
    //速度变化
    default void onSpeedChange(String url){}
    //音量变化
    default void onVolumeChange(String url){}
    //亮度变化
    default void onBrightnessChange(String url){}
    //锁屏
    default void onLock(String url){}
    //解锁屏幕
    default void onUnlock(String url, Object extra){}
    //重试
    default void onRetry(String url,Object extra){}
    //准备完毕
    default void onReady(String url,Object extra){}

    //视频播放区域点击关闭
    default void onClose(String url){}
    //进入全屏
    default void onFullscreen(String url){}
    //退出全屏
    default void onExit(String url, Object extra){}
    //关闭声音
    default void onMute(String url){}
    //打开声音
    default void onUnmute(String url){}

    //视频停留小窗
    default void onShow(String url,Object extra){}

    //关闭小窗
    default void onHide(String url){}

    //销毁
    default void onDestroy(String url ){}


}

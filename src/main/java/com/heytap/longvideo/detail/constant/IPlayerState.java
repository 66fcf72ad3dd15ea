package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @des 视频播放状态
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IPlayerState.START,     //初始状态
        IPlayerState.PREPARED,//准备播放
        IPlayerState.PLAYING,   //播放中
        IPlayerState.PAUSED,    //播放暂停
        IPlayerState.STOPPED,       //播放中止
        IPlayerState.COMPLETED,//播放完成

        IPlayerState.ERROR,//播放出错
        IPlayerState.IDLE,//空闲状态

        IPlayerState.VIDEO_INIT,//准备去加载资源
        IPlayerState.VIDEO_LOADING,//准备开始加载中
        IPlayerState.VIDEO_LOADED,//准备完毕

        IPlayerState.VIDEO_LOAD_ERROR//加载失败

}
)
public @interface IPlayerState {
    int START = 0x00;//播放为加载状态
    int PREPARED = 0x01;//资源加载已完成
    int PLAYING = 0x02;//播放中
    int PAUSED = 0x03;//暂停
    int STOPPED = 0x04;//停止播放
    int COMPLETED = 0x05;//播放完成

    int ERROR = 0x06;//播放错误
    int IDLE = 0x07;//空闲状态

    // These load states start at 0x100, above the playback states 0x00 to 0x07, so both sets can
    // share one int without clashing.
    int VIDEO_INIT = 0x100;//最初状态
    int VIDEO_LOADING = 0x110;//加载中
    int VIDEO_LOADED = 0x120;//加载已完成
    int VIDEO_LOAD_ERROR = 0x130;//资源加载错误
}

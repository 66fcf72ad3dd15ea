package player.contract;

import android.view.KeyEvent;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * 播放器事件监听器接口。
 */
public interface PlayerEventListener {
    /** 播放器屏幕模式变化 */
    void onScreenModeChanged(int screenMode);

    /** 全屏状态改变 */
    void onFullScreenChanged(boolean isFullScreen);

    /** 锁屏状态改变 */
    void onLockChanged(boolean isLock);

    /** 是否正在播放 */
    boolean isPlaying();

    /**
     * Sets the player's mute state.
     */
    void setMuted(boolean mIsMuted);

    /**
     * Receives the new brightness value.
     */
    void onBrightnessChanged(float brightness);

    /**
     * Passes key presses through to the player.
     */
    void onKeyDown(int keyCode, KeyEvent keyEvent);

    void onVideoDetailLoaded(VideoDetailBean videoDetailBean);
}

package com.heytap.heymedia.danmaku;

import android.view.TextureView;

/**
 * Implementations come from DanmakuPlayerBuilder.createPlayer, and the engine must be initialized
 * through HeyDanmaku.init first.
 */
public interface DanmakuPlayer {

    /**
     * Tag used for log output from player implementations.
     */
    String TAG = "HeyMedia-DanmakuPlayer";

    /**
     * 设置弹幕源
     * @param source
     */
    void setSource(Source source);

    /**
     * 获取弹幕编辑器
     * @return
     */
    DanmakuEditor getEditor();

    /**
     * 设置渲染位置
     * @param view
     */
    void setView(TextureView view);

    /**
     * 展示
     */
    void play();

    /**
     * 设置倍速
     * @param ratio times
     */
    void setSpeed(float ratio);

    /**
     * 设置渲染进度
     * @param timestampMs
     */
    void seekTo(long timestampMs);

    /**
     * 暂停
     */
    void pause();

    /**
     * 销毁播放器
     */
    void release();

    /**
     * 获取渲染结果
     * @return
     */
    Result getResult();

    /**
     * 获取相对当前显示位置的弹幕
     * 取点坐标相对于seek到timestamp时的传入的TextureView的宽高
     * @param x 点击的点的x坐标
     * @param y 点击的点的y坐标
     * @return 返回点击位置的弹幕
     */
    @Deprecated
    Danmaku mapDanmakuFromCurrentPosition(float x, float y);

    /**
     * 获取坐标点处的弹幕快照
     * @param x x坐标
     * @param y y坐标
     * @return 坐标点处对应弹幕
     */
    DanmakuSnapshot mapDanmakuFromPosition(float x, float y);

    /**
     * 弹幕播放器渲染监听
     */
    void setListener(Listener listener);

    /**
     * 弹幕播放器渲染事件回调
     */
    interface Listener {

        /**
         * 弹幕首次渲染回调
         * @param timestampMs
         */
        void onFirstFrameRendered(long timestampMs);
    }

}

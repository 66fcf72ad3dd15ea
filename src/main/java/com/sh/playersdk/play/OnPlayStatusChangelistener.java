package com.sh.playersdk.play;

/**
 * 播放器状态变化监听
 *
 */
public interface OnPlayStatusChangelistener {

    /**
     * 播放器处于空闲状态
     */
    void onIdle();

    /**
     * 播放器处于准备播放状态
     * **/
    void onPreparing(long pContentId, int pDefinition);
    /**
     * 播放器准备完成
     */
    void onPrepared();

    /**
     * 播放器处于开始播放状态
     */
    void onStarted();

    /**
     * 播放器处于暂停状态
     */
    void onPaused();

    /**
     * 播放器处于停止状态
     * */
    void onStopped();
    /**
     * 播放完成
     */
    void onCompleted();

    /**
     * 播放器处于已被释放状态
     */
    void onReleased();

}

/*
 * Callback contract for the screen-off and user-unlock events forwarded by ScreenStateReceiver.
 */
package app.drarenex;

public interface ScreenStateListener {

    /**
     * 锁屏处理
     */
    void onScreenOff();

    /**
     * 开屏处理
     */
    void onUserPresent();
}

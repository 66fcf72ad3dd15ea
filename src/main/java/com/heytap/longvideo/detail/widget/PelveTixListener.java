/*
 * Callbacks through which the tips view hands dismissal, action-button clicks, back clicks and
 * shown-type changes to outside handling.
 */
package com.heytap.longvideo.detail.widget;

/**
 * 点击某个tips回调出来, 外部处理相关逻辑
 */
public interface PelveTixListener extends PipDismissListener {

    /**
     * tips dismiss的时候
     */
    void onTipsDismiss();

    /**
     * 点击了tips的操作按钮.
     */
    void onTipsAction(int action, String actionText);

    void onBackClick();
    /**
     * 当前显示的tips
     */
    void onTipsTypeChanged(int tipsType);

}

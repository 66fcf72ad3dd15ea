/*
 * An abstract dialog contract in which implementations supply show with result, cancel and confirm
 * callbacks plus ExtInfo, react to night-mode changes and dismiss themselves. onDownloadStart is
 * an optional hook that does nothing by default.
 */
package com.ixtavio.ca.ui.common.view;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 移动网络流量弹窗 MobileDownloadDialog
 */
@Deprecated
public abstract class MobileDownloadDialog {

    /**
     * Implementations report the download size in bytes through this object.
     */
    public abstract static class ExtInfo {
        /**
         * 下载资源大小（单位字节）
         */
        public abstract long getByteCost();
    }

    /**
     * 显示弹窗
     *
     * @param extInfo       扩展信息 {@link ExtInfo}
     */
    public abstract void show(boolean showNative, Runnable resultAction,
                              Runnable cancelAction, Runnable confirmAction, ExtInfo extInfo);

    /**
     * 开始下载时回调，默认空实现
     */
    public void onDownloadStart(boolean isNative, @Nullable final ExtInfo extInfo) {
    }

    /**
     * 夜间模式切换时回调
     */
    public abstract void onModeChanged(boolean isNightMode);

    /**
     * 消除弹窗
     */
    public abstract void dismiss();


    // 忽略 view 参数，转调不带 View 的 show
    public void show(boolean isNative, View view, Runnable resultAction,
                     Runnable cancelAction, Runnable confirmAction, ExtInfo extInfo) {
        // Because the view is dropped here, a subclass that needs it must override this overload
        // as well.
        show(isNative, resultAction, cancelAction, confirmAction, extInfo);
    }

}

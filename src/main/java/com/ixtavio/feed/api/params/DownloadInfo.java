/*
 * Declares the read-only view of one download that implementations supply: package name, key,
 * name, channel, an int state, progress, total length and speed. It also exposes an optional
 * pass-through stat map and an optional link to a previous DownloadInfo.
 */
package com.ixtavio.feed.api.params;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Only getters are declared. The STATE_ constants give the int codes from 0 (unknown) to 9 that
 * pair with getState(). Callers following getLastDownloadInfo from one instance to an earlier one
 * stop at null.
 */
public abstract class DownloadInfo {
    /**
     * 未知状态
     */
    public static final int STATE_UNKNOWN = 0;
    /**
     * pending
     */
    public static final int STATE_PENDING = 1;
    /**
     * running
     */
    public static final int STATE_RUNNING = 2;
    /**
     * paused
     */
    public static final int STATE_PAUSED = 3;
    /**
     * 下载成功
     */
    public static final int STATE_SUCCESSFUL = 4;
    /**
     * 下载失败
     */
    public static final int STATE_FAILED = 5;
    /**
     * 安装中
     */
    public static final int STATE_INSTALLING = 6;
    /**
     * 安装成功
     */
    public static final int STATE_INSTALLED = 7;
    /**
     * 预订
     */
    public static final int STATE_RESERVED = 8;
    /**
     * 恢复应用状态失败
     */
    public static final int STATE_RESTORE_APP_FAILED = 9;


    /**
     * 下载包名
     */
    public abstract String getPackageName();

    /**
     * 下载Key
     */
    public abstract String getDownloadKey();

    /**
     * 获取下载标题
     */
    public abstract String getName();

    /**
     * 获取下载渠道
     */
    public abstract String getChannel();

    /**
     * 状态
     */
    public abstract int getState();

    /**
     * 获取进度
     */
    public abstract float getProgress();

    /**
     * 获取文件大小
     */
    public abstract long getTotalLength();

    /**
     * 下载速度
     */
    public abstract long getSpeed();

    /**
     * 获取上次下载信息
     */
    public abstract @Nullable
    DownloadInfo getLastDownloadInfo();

    /**
     * Nullable, so callers must handle a download that carries no stat map.
     */
    public abstract @Nullable
    Map<String, String> getStatTransparent();
}

package com.ixtavio.feed.api.params;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.Map;

/**
 * Tells the host about app downloads started from ads. Both callbacks do nothing unless
 * overridden.
 */
public class DownloadListener {

    /**
     * A download started.
     *
     * @param context  上下文
     * @param download the download task as the downloader knows it
     * @param extra    透传数据
     */
    public void onDownloadStart(@NonNull Context context, @NonNull Object download, @Nullable Map<String, String> extra) {
    }

    /**
     * 下载状态改变回调
     *
     * @param context      上下文
     * @param downloadInfo 下载信息
     * @param nativeAd     广告对象
     * @param extra        透传数据
     */
    public void onDownloadChanged(@NonNull Context context, @NonNull DownloadInfo downloadInfo, @Nullable FeedNativeAd nativeAd, @Nullable Map<String, String> extra) {
    }
}

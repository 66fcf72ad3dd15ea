package com.ixtavio.ca.core.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdInteractionListener;

/**
 * 辅助实现全屏广告展示，需要调用者提供 Activity
 */
public class FullScreenAdHelper {

    /**
     * All work is delegated; this class only fixes the constructor arguments and the two show
     * entry points.
     */
    private final com.ixtavio.ca.core.apiimpl.FullScreenAdHelper mFullScreenAdHelperImpl;

    public FullScreenAdHelper(@NonNull FeedAdNative adNative, @Nullable AbsAdViewFactory factory,
                              @NonNull AdInteractionListener listener) {
        // The factory may be null; the ad native and listener are required.
        mFullScreenAdHelperImpl = new com.ixtavio.ca.core.apiimpl.FullScreenAdHelper(adNative, factory, listener);
    }

    /** 全屏广告展示
     * @param activity 调用者的activity
     * @param uniqueAd 广告数据模型
     * @return true show成功 false show失败
     */
    public boolean show(@NonNull Activity activity, @NonNull UniqueAd uniqueAd) {
        return mFullScreenAdHelperImpl.showFullScreen(activity,uniqueAd);
    }

    /** 全屏广告展示
     * @param activity 调用者的activity
     * @param uniqueAdUid 广告数据的唯一标识
     * @return true show成功 false show失败
     */
    public boolean show(@NonNull Activity activity, @NonNull String uniqueAdUid) {
        // Looks the ad up by its uid instead of taking the object; false covers a failed show.
        return mFullScreenAdHelperImpl.showFullScreenByUid(activity, uniqueAdUid);
    }
}

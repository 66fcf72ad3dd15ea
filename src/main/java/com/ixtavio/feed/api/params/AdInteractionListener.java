package com.ixtavio.feed.api.params;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.Map;

/**
 * Media-side callbacks for ad events. Show, click, close and the advertorial H5 open must be
 * implemented; the rest default to doing nothing.
 */
public abstract class AdInteractionListener {

    /**
     * 广告跳转Deeplink/APP市场的结果：成功
     *
     * @see #openDeeplink(View, UniqueAd, String, Map)
     */
    public static final int OPEN_SUCCEEDED = 1;

    /**
     * 广告跳转Deeplink失败
     *
     * @see #openDeeplink(View, UniqueAd, String, Map)
     */
    public static final int OPEN_FAILED = 2;

    /**
     * 广告跳转Deeplink/APP市场未处理
     *
     * @see #openDeeplink(View, UniqueAd, String, Map)
     */
    public static final int OPEN_UNTREATED = 3;

    /**
     * 广告展示，上报
     */
    public abstract void onAdShow(@NonNull View view, @NonNull UniqueAd adData, @Nullable Map<String, String> extraData);

    /**
     * 广告点击监听，上报
     */
    public abstract void onAdClick(@NonNull View view, @NonNull UniqueAd adData, @Nullable Map<String, String> extraData);

    /**
     * 广告关闭事件回调，上报
     *
     * @param reason   关闭原因
     * @param feedback 具体的反馈数据
     */
    public abstract void onAdClose(@NonNull View view, @NonNull UniqueAd adData, int reason, String feedback, @Nullable Map<String, String> extraData);

    /**
     * 广告deeplink跳转结果回调
     *
     * @param url 需要跳转的deeplink
     * @return {@link #OPEN_SUCCEEDED}, {@link #OPEN_FAILED}, {@link #OPEN_UNTREATED}
     */
    public int openDeeplink(@NonNull View util, @NonNull UniqueAd adData, String url, @Nullable Map<String, String> extraData) {
        // Default reports the deeplink as untreated, so without an override the caller gets
        // OPEN_UNTREATED, never success or failure.
        return OPEN_UNTREATED;
    }

    /**
     * 广告跳转advertorial广告H5
     *
     * @param url 需要跳转的H5 url
     */
    public abstract int openAdvertorialH5(@NonNull View util, @NonNull UniqueAd adData, String url, @Nullable Map<String, String> extraData);

    /**
     * 广告交互区响应点击，上报
     */
    public void onAdInteractionClick(@NonNull View view, @NonNull UniqueAd adData, @Nullable Map<String, String> statTransparent) {

    }

    /**
     * 保存请求广告的Context信息
     */
    public void onAdRequestShownContext(@NonNull View view, @NonNull UniqueAd adData, @NonNull AdShownContext adShownContext, @Nullable Map<String, String> statTransparent) {

    }

    /**
     * 任务激励信息数据
     */
    public abstract static class RewardInfo {
        /**
         * Reward amount delivered with onRewardArrived.
         */
        public abstract int getAmount();
    }

    /**
     * 任务验证后激励奖励信息
     */
    public void onRewardArrived(@NonNull UniqueAd adData, @NonNull RewardInfo rewardInfo) {

    }
}

package com.ixtavio.feed.api;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.RecyclerAdHelperImpl;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

/**
 * 接入Recyclerview/List帮助类
 * <p>
 * 业务侧结合Adapter使用
 * {@link #containsItemViewType(int)},
 * {@link #getItemViewType(String)},
 * {@link #createHolderView(ViewGroup, int)},
 * {@link #bindHolderView(View, String)}
 */
public class RecyclerAdHelper {

    private final RecyclerAdHelperImpl mRecyclerAdHelper;

    /**
     * @param feedAdNative      广告加载器
     * @param fac               {@link AdViewFactory} AD View工厂
     * @param interactionListener 广告事件监听
     * @param configs           广告配置
     */
    public RecyclerAdHelper(@NonNull FeedAdNative feedAdNative, @NonNull AdViewFactory fac, @NonNull
            AdInteractionListener interactionListener, @NonNull AdConfigs configs) {
        // This constructor has no start index; the view-type start is whatever
        // RecyclerAdHelperImpl defaults to.
        mRecyclerAdHelper = new RecyclerAdHelperImpl(feedAdNative, fac, interactionListener, configs);
    }

    /**
     * @param feedAdNative      广告加载器
     * @param fac               {@link AdViewFactory} AD View工厂
     * @param startIndex        视图类型开始索引
     * @param interactionListener 广告事件监听
     * @param configs           广告配置
     */
    public RecyclerAdHelper(@NonNull FeedAdNative feedAdNative, @NonNull AdViewFactory fac,
                            int startIndex, @NonNull AdInteractionListener interactionListener,
                            @NonNull AdConfigs configs) {
        // startIndex offsets the ad view types, so they do not collide with the host adapter's own
        // types.
        mRecyclerAdHelper = new RecyclerAdHelperImpl(feedAdNative, fac, startIndex, interactionListener, configs, null);
    }

    /**
     * @param feedAdNative      广告加载器
     * @param itemFactory       {@link AbsAdViewFactory} AD View工厂
     * @param interactionListener 广告事件监听
     * @param configs           广告配置
     */
    public RecyclerAdHelper(@NonNull FeedAdNative feedAdNative, @NonNull AbsAdViewFactory itemFactory,
                            @NonNull AdInteractionListener interactionListener, @NonNull AdConfigs configs) {
        mRecyclerAdHelper = new RecyclerAdHelperImpl(feedAdNative, itemFactory, interactionListener, configs);
    }

    /**
     * @param helper     {@link RecyclerAdHelper} 支持与其他RecyclerAdHelper混用
     * @param itemFactory {@link AbsAdViewFactory} AD View工厂
     * @param feedAdNative 广告加载器
     */
    public RecyclerAdHelper(@NonNull FeedAdNative feedAdNative, @NonNull AbsAdViewFactory itemFactory,
                            @NonNull AdInteractionListener interactionListener, @NonNull AdConfigs configs,
                            @Nullable RecyclerAdHelper helper) {
        // Chains to another helper's impl with start index 0, so several helpers can share one
        // adapter.
        mRecyclerAdHelper = new RecyclerAdHelperImpl(feedAdNative, itemFactory, 0, interactionListener, configs,
                helper == null ? null : helper.mRecyclerAdHelper);
    }

    /**
     * @param feedAdNative   广告加载器
     * @param itemFactory    {@link AbsAdViewFactory} AD View工厂
     * @param startIndex     视图类型开始索引
     * @param interactionListener 广告事件监听
     * @param configs        广告配置
     */
    public RecyclerAdHelper(@NonNull FeedAdNative feedAdNative, @NonNull AbsAdViewFactory itemFactory,
                            int startIndex, @NonNull AdInteractionListener interactionListener,
                            @NonNull AdConfigs configs) {
        mRecyclerAdHelper = new RecyclerAdHelperImpl(feedAdNative, itemFactory, startIndex, interactionListener, configs, null);
    }

    /**
     * 创建广告HoldView
     *
     * @param parent       父容器
     * @param adapterIndex 视图类型
     * @return 对应广告TemplateNativeAdView
     */
    @NonNull
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int adapterIndex) {
        return mRecyclerAdHelper.createHolderView(parent, adapterIndex);
    }

    /**
     * @param target 可复用的View
     */
    @NonNull
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int adapterIndex, @Nullable View target) {
        // Returns a holder view for the view type; the target view is passed on as a candidate to
        // reuse.
        return mRecyclerAdHelper.obtainHolderView(parent, adapterIndex, target);
    }

    /**
     * 绑定广告AdView
     */
    public void bindHolderView(View holder, String adUid) {
        // The view should come from createHolderView, and adUid should be one this helper's loader
        // knows.
        this.mRecyclerAdHelper.bindHolderViewByUid(holder, adUid);
    }

    /**
     * @return 是否已经加载
     */
    public boolean containsAdUid(String feedAdUid) {
        return mRecyclerAdHelper.hasFeedAd(feedAdUid);
    }

    /**
     * @return 是否匹配当前业务
     */
    public boolean containsItemViewType(int viewType) {
        return mRecyclerAdHelper.containsViewType(viewType);
    }


    /**
     * 获取对应广告视频控制器
     */
    @Nullable
    public VideoController getVideoController(String adUid) {
        return mRecyclerAdHelper.getVideoController(adUid);
    }

    /**
     * @return 返回当前业务管理的ItemViewType的个数
     */
    public int getItemViewTypeCount() {
        return mRecyclerAdHelper.getViewTypeCount();
    }

    /**
     * @return 返回当前业务对应ItemViewType
     */
    public int getItemViewType(String adUid) {
        // The result is meant to be checked with containsItemViewType before it is used in an
        // adapter.
        return mRecyclerAdHelper.getItemViewTypeByUid(adUid);
    }

    /**
     * 业务类型开始的index
     */
    public int getItemViewTypeStartIndex() {
        return mRecyclerAdHelper.getViewTypeStartIndex();
    }

}

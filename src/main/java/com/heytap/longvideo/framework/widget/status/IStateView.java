package com.heytap.longvideo.framework.widget.status;

import android.view.View;

import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;

/**
 * Contract for a page container that switches between the loading, empty, error and no-network
 * states.
 */
public interface IStateView {
    /**
     * 隐藏容器状态View
     */
    void hideStateView();

    /**
     * 是否显示半屏顶部分edge
     */
    boolean newShowTwoLevelTopMargin();

    /**
     * 刷新容器状态View pageStatus状态
     */
    void refreshStateViewStyle();

    /**
     * 设置沉浸使用的字体/图标颜色信息
     * @param entity 颜色对象信息
     */
    void setImmerseColorEntity(ImmerseColorEntity entity);

    /**
     * 设置重试点击事件
     */
    void setOnReloadListener(View.OnClickListener listener);

    /**
     * PageStatusView 适配设计部 theme，切换状态背景以及文字颜色
     */
    void setStateViewDesignThemeRes(DesignThemeRes designThemeRes);

    /**
     * 展示为空状态布局
     */
    void showEmptyView();

    /**
     * 展示loading布局
     */
    void showLoadingCircleView();

    /**
     * 展示loading占位布局
     */
    void showLoadingPlaceHolderView();

    /**
     * 展示网络异常布局
     */
    void showNetworkErrorView();

    /**
     * 展示无网络布局
     */
    void showNoNetworkView();

    /**
     * 展示空状态布局，并自定义空状态提示语
     * @param msg 提示语
     * @param resId 如果需要换成其他动画，可通过此字段修改
     */
    void showSpecifiedStyleEmptyView(String msg, int resId);

    /**
     * 展示空状态布局，并自定义空状态提示语和Lottie动画尺寸
     * @param msg 提示语
     * @param resId 如果需要换成其他动画，可通过此字段修改
     * @param lottieW 动画宽度尺寸
     * @param lottieH 动画高度尺寸
     */
    void showSpecifiedStyleEmptyView(String msg, int resId, int lottieW, int lottieH);

    /**
     * Sets the top margin of the state view; an implementation may ignore it when the view is not
     * in a margin-aware parent.
     */
    void showTwoLevelTopMargin(int topMargin);
}

/*
 * Page status container that layers a LoadingView over the STPageStatusView base and drives both
 * through the IStateView calls. Each show or hide call goes through the private
 * showLoadingPlaceHolderView, which cancels any queued run of this Runnable and records in
 * mIsShowLoading whether the placeholder should show. When it should not, that method also hides
 * the LoadingView. Error, empty and circle states then hand off to the base view's state methods
 * and texts, while the placeholder state styles the mask from the design theme or immersion
 * settings.
 */
package com.heytap.longvideo.framework.widget.status;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.STPageStatusView;

public class StateView extends STPageStatusView implements IStateView, Runnable {

    private LoadingView loadingView;
    private boolean inImmerse = false;
    private ImmerseColorEntity immerseColorEntity;
    private DesignThemeRes designThemeRes;
    /**
     * Gate read by showLoading, also when run fires later; volatile makes the latest write visible
     * to whichever thread reads it.
     */
    private volatile boolean mIsShowLoading;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StateView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadingView = new LoadingView(context, attrs, defStyleAttr, defStyleRes);
        // -1, -1 is MATCH_PARENT for width and height, so the placeholder covers the whole status
        // area.
        addView(loadingView, -1, -1);
    }

    @Override
    public void run() {
        showLoading();
    }

    private void showLoading() {
        // Returns at once unless the last state request was the placeholder, so a stale run cannot
        // bring the loading view back.
        if (!mIsShowLoading) return;
        loadingView.setVisibility(View.VISIBLE);
        // A design theme wins over immersion and forces the immersive icon-colour case, which
        // selects the dark placeholder variant. With neither a theme nor immersion set, the mask
        // keeps whatever image it already had.
        if (designThemeRes != null) {
            loadingView.setImmerseStatus(true, true);
        } else if (inImmerse) {
            if (immerseColorEntity != null) {
                loadingView.setImmerseStatus(
                        immerseColorEntity.isListImmerseView(),
                        immerseColorEntity.getListIconColor()
                );
            } else {
                // Reached after setImmerseColorEntity(null); the default pick then uses whatever
                // immersion flags the LoadingView already holds.
                loadingView.setDefaultMaskDrawable();
            }
        }
        loadingView.showLoadingPlaceHolder();
    }

    @Override
    public void showLoadingPlaceHolderView() {
        // true keeps the LoadingView visible and shows its placeholder image before loadSuccess is
        // called on the base view.
        showLoadingPlaceHolderView(true);
        loadSuccess();
    }

    @Override
    public void showNetworkErrorView() {
        showLoadingPlaceHolderView(false);
        noNetWork();
        setRetryText(ResourceUtils.INSTANCE.getString4(R.string.framework_loading_error));
        setMsgText(ResourceUtils.INSTANCE.getString4(R.string.framework_error_view_message));
    }

    @Override
    public void showNoNetworkView() {
        showLoadingPlaceHolderView(false);
        noNetWork();
        setRetryText(ResourceUtils.INSTANCE.getString4(R.string.framework_loading_no_network));
        setMsgText(ResourceUtils.INSTANCE.getString4(R.string.framework_no_network_view_message));
    }

    @Override
    public void showEmptyView() {
        showLoadingPlaceHolderView(false);
        noData();
        setMsgText(ResourceUtils.INSTANCE.getString4(R.string.framework_empty_view_message));
    }

    @Override
    public void showSpecifiedStyleEmptyView(String msg, int resId) {
        showLoadingPlaceHolderView(false);
        noData();
        setNoData(msg, resId);
    }

    @Override
    public void showSpecifiedStyleEmptyView(String msg, int resId, int lottieW, int lottieH) {
        showLoadingPlaceHolderView(false);
        noData();
        setNoData(msg, resId);
        setLottieSize(lottieW, lottieH);
    }

    @Override
    public void showLoadingCircleView() {
        showLoadingPlaceHolderView(false);
        loadingMsg();
    }

    private void showLoadingPlaceHolderView(boolean isShowLoading) {
        // Cancels a pending post of this Runnable so a delayed run cannot replay the placeholder
        // after another state was chosen.
        removeCallbacks(this);
        mIsShowLoading = isShowLoading;
        if (!isShowLoading) loadingView.setVisibility(View.GONE);
        showLoading();
    }

    @Override
    public void hideStateView() {
        showLoadingPlaceHolderView(false);
        loadSuccess();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadingView.refreshMaskDrawable();
    }

    @Override
    public void setImmerseColorEntity(ImmerseColorEntity entity) {
        immerseColorEntity = entity;
        // Marks immersion even for a null entity; the text colour only switches to white when the
        // entity is list-immersive and uses icon colour.
        inImmerse = true;
        if (entity != null && entity.isListImmerseView() && entity.getListIconColor()) {
            setTvImmerseColor(R.color.c_ffffff);
        }
    }

    /**
     * 刷新容器状态View pageStatus状态
     */
    @Override
    public void refreshStateViewStyle() {
        if (designThemeRes != null) {
            refreshViewStyle(true, null);
        } else {
            // Without a design theme, the style follows the dark mode of the application context,
            // not of this view's context.
            boolean isBlack = DarkModeUtils.isDarkMode(AppContextHolder.getHolder().getContext());
            refreshViewStyle(isBlack, null);
        }
    }

    @Override
    public void setOnReloadListener(View.OnClickListener listener) {
        // The action is chosen from the retry text. After showNoNetworkView it equals the
        // no-network string and opens network settings; after showNetworkErrorView it holds the
        // loading-error string and runs the caller's listener. The retry view must be a TextView
        // for the cast.
        setOnRetryClickListener((view, isLoading) -> {
            String retryText = ((TextView) view).getText().toString();
            if (retryText.equals(ResourceUtils.INSTANCE.getString4(R.string.framework_loading_no_network))) {
                NetworkUtils.openNetworkSettings();
            } else {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        }, false);

    }

    @Override
    public void setStateViewDesignThemeRes(DesignThemeRes designThemeRes) {
        this.designThemeRes = designThemeRes;
        // A null theme only clears the field for later checks; the dark-mode and text-colour
        // changes made by an earlier theme stay in place.
        if (designThemeRes != null) {
            setIsForceDarkAllow(false);
            setDarkMode(true);
            setTvImmerseColor(R.color.immerse_title_white_90);
            refreshStateViewStyle();
        }
    }

    public void setLoadingMaskDrawableId(@DrawableRes int id) {
        loadingView.setMaskDrawableId(id);
    }

    @Override
    public void showTwoLevelTopMargin(int topMargin) {
        // Takes effect only when the parent supplied MarginLayoutParams, otherwise the call does
        // nothing; left, right and bottom margins are kept.
        if (getLayoutParams() instanceof MarginLayoutParams) {
            // 获取自身的 MarginLayoutParams
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            // 设置顶部间距
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            // 应用新的布局参数
            requestLayout();
        }
    }

    @Override
    public boolean newShowTwoLevelTopMargin() {
        return false;
    }
}

/*
 * Hosts a full-size LoadingView on top of a page-status view and switches between loading, empty,
 * network-error and no-network states. Each public show or hide call first cancels any pending
 * loading placeholder and then selects a state in the base view. Only showLoadingPlaceHolderView()
 * arms the placeholder, which appears after a fixed delay unless another state call comes first.
 * The delayed runnable reads the design theme and immerse colour set earlier through the setters
 * to pick the placeholder's style. The retry button opens network settings or calls the reload
 * listener, depending on the label it shows.
 */
package com.heytap.yoli.playlet.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.ellatia.utils.NetworkUtils;
import com.heytap.longvideo.framework.widget.status.IStateView;

public class StateView extends STPageStatusView implements IStateView {
    /**
     * Delay in milliseconds before the placeholder is shown. A state change inside this window
     * cancels it, so a quick load never flashes the placeholder.
     */
    private static final int PLACEHOLDER_DELAY_MS = 1024;
    /**
     * Created in the constructor and added as a MATCH_PARENT child, so it covers the whole state
     * view.
     */
    private LoadingView loadingView = null;
    private DesignThemeRes designThemeRes;
    private ImmerseColorEntity immerseColorEntity;
    /**
     * Tells "entity set to null", which means the plain default mask, apart from "never set",
     * which leaves the LoadingView's styling as it is.
     */
    private boolean immerseColorSet = false;
    /**
     * Written by each show or hide call and read later by the delayed runnable. False turns a
     * pending run into a no-op.
     */
    private volatile boolean placeholderShowing;
    /**
     * Kept as one instance so that removeCallbacks can cancel the exact runnable that was posted.
     */
    private final Runnable placeholderRunnable = () -> refreshLoadingStyle();

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadingView = new LoadingView(context, attrs, defStyleAttr, defStyleRes);
        // -1, -1 are MATCH_PARENT for width and height.
        addView(loadingView, -1, -1);
    }

    /**
     * Runs after the delay. A design theme takes priority and forces immersive mode with (true,
     * true). Otherwise a set immerse entity supplies both flags, a null entity gives the default
     * mask, and an unset one leaves the style alone.
     */
    private void refreshLoadingStyle() {
        if (!placeholderShowing) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        if (designThemeRes != null) {
            loadingView.setImmerseStatus(true, true);
        } else {
            if (immerseColorSet) {
                if (immerseColorEntity != null) {
                    loadingView.setImmerseStatus(immerseColorEntity.isListImmerseView(),
                            immerseColorEntity.getListIconColor());
                } else {
                    //普通非沉浸式
                    loadingView.setDefaultMaskDrawable();
                }
            }
        }
        loadingView.showLoadingPlaceHolder();
    }

    /**
     * The action is chosen by comparing the button's text with the no-network label that
     * showNoNetworkView sets. That state opens network settings, and any other retry calls the
     * listener, if one was given.
     */
    private static void handleRetryClick(OnClickListener listener, View view, boolean isRetryButtonClick) {
        TextView retryButton = (TextView) view;
        String str = retryButton.getText().toString();
        if (str.equals(ResourceUtils.INSTANCE.getString(R.string.STR_NO_NETWORK_OPEN_NET_WORK))) {
            NetworkUtils.openNetworkSettings();
        } else {
            if (null != listener) {
                listener.onClick(view);
            }
        }
    }

    private void showLoadingPlaceHolderView(boolean visible) {
        // Any earlier post is removed before reposting, so at most one placeholder run is pending.
        removeCallbacks(placeholderRunnable);
        placeholderShowing = visible;
        if (!visible) {
            // Hides the placeholder at once. The runnable is still reposted below, but it returns
            // early because the flag is false.
            loadingView.setVisibility(View.GONE);
        }
        postDelayed(placeholderRunnable, PLACEHOLDER_DELAY_MS);
    }

    @Override
    public void hideStateView() {
        showLoadingPlaceHolderView(false);
        loadSuccess();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the loading mask so that it follows the new configuration.
        loadingView.refreshMaskDrawable();
    }

    @Override
    public void refreshStateViewStyle() {
        // With a design theme the style is forced to dark. Otherwise it follows the application's
        // current dark-mode setting.
        if (designThemeRes != null) {
            //这里定死
            refreshViewStyle(true, null);
        } else {
            boolean darkMode = DarkModeUtils.isDarkMode(AppContextHolder.getHolder().getApplication());
            refreshViewStyle(darkMode, null);
        }
    }

    @Override
    public void setImmerseColorEntity(ImmerseColorEntity entity) {
        this.immerseColorEntity = entity;
        immerseColorSet = true;
        if (entity != null) {
            // The hint text gets the immersive colour only when both flags are true. Otherwise its
            // colour stays unchanged.
            if (entity.isListImmerseView() && entity.getListIconColor()) {
                setTvImmerseColor(R.color.v2_variable_video_page_network_hint_color);
            }
        }
    }

    @Override
    public void setStateViewDesignThemeRes(DesignThemeRes themeRes) {
        this.designThemeRes = themeRes;
        // Passing null only clears the field. Force-dark and dark-mode settings made by an earlier
        // call stay in effect.
        if (themeRes != null) {
            //这里禁用ForceDark
            setIsForceDarkAllow(false);
            setDarkMode(true);
            setTvImmerseColor(R.color.v2_yarvik_color_gray_6_ffb4b4b4);
            refreshStateViewStyle();
        }
    }

    @Override
    public void showEmptyView() {
        showLoadingPlaceHolderView(false);
        noData();
        setMsgText(ResourceUtils.INSTANCE.getString(R.string.STR_NO_VIDEO));
    }

    @Override
    public void showLoadingCircleView() {
        showLoadingPlaceHolderView(false);
        loadingMsg();
    }

    @Override
    public void showNetworkErrorView() {
        showLoadingPlaceHolderView(false);
        noNetWork();
        setRetryText(ResourceUtils.INSTANCE.getString(R.string.STR_NET_ERROR_RETRY));
        setMsgText(ResourceUtils.INSTANCE.getString(R.string.STR_LOADING_FAILED));
    }

    @Override
    public void showNoNetworkView() {
        showLoadingPlaceHolderView(false);
        noNetWork();
        // This label must match the string that handleRetryClick compares against, or the retry
        // button calls the listener instead of opening settings.
        setRetryText(ResourceUtils.INSTANCE.getString(R.string.STR_NO_NETWORK_OPEN_NET_WORK));
        setMsgText(ResourceUtils.INSTANCE.getString(R.string.STR_NO_NETWORK));
    }

    @Override
    public void showSpecifiedStyleEmptyView(String msgText, int retryTextGone) {
        showLoadingPlaceHolderView(false);
        noData();
        // Unlike showEmptyView, the message and the retry-text visibility come from the caller.
        setNoData(msgText, retryTextGone);
    }

    @Override
    public void showSpecifiedStyleEmptyView(String msgText, int retryTextGone, int width, int height) {
        showLoadingPlaceHolderView(false);
        noData();
        setNoData(msgText, retryTextGone);
        // Same as the two-argument overload, plus the animation is resized to the given width and
        // height.
        setLottieSize(width, height);
    }

    @Override
    public void showLoadingPlaceHolderView() {
        // The placeholder shows PLACEHOLDER_DELAY_MS later, unless another show or hide call
        // cancels it first.
        showLoadingPlaceHolderView(true);
        loadSuccess();
    }


    public void setLoadingMaskDrawableId(@DrawableRes int drawableId) {
        loadingView.setMaskDrawableId(drawableId);
    }

    @Override
    public void setOnReloadListener(OnClickListener listener) {
        setOnRetryClickListener((View view, boolean isRetryButtonClick) -> handleRetryClick(listener, view, isRetryButtonClick),
                false);
    }

    @Override
    public void showTwoLevelTopMargin(int topMargin) {
        // Applies only when the parent supplies margin layout params. Otherwise the call does
        // nothing.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // Only the top margin changes, and the other three margins are kept.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            requestLayout();
        }
    }

    @Override
    public boolean newShowTwoLevelTopMargin() {
        // Always false for this view.
        return false;
    }
}

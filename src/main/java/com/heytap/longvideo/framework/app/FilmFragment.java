/*
 * Base fragment that places a StateView over its content and exposes the IStateView calls
 * (loading, empty, error, no network) by forwarding to it, and that drives page reporting through
 * a FragmentReportManager tied to the lifecycle. The state view is created in onViewCreated and
 * added either at full size at once or, when limitStateViewHeight is true, after the container has
 * been laid out so a real height is available. A two-level top margin is kept in SharedIntState so
 * a value stored by one fragment is applied by the next fragment that opts in. onCreate sends an
 * app start report and creates the report manager; hide, pause, resume and destroy forward to that
 * manager, and pause and resume also tell the state view whether the page is visible.
 */
package com.heytap.longvideo.framework.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import report.FragmentReportManager;

import app.log4.YoliLog;
import app.statreport.FilmEventReportUtil;

import com.heytap.longvideo.framework.entity.TabEnterEntity;
import com.heytap.longvideo.framework.utils.SharedIntState;
import com.heytap.longvideo.framework.widget.status.IStateView;
import com.heytap.longvideo.framework.widget.status.StateView;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.app.BaseFragment;

import java.util.List;
import java.util.Map;

public class FilmFragment extends BaseFragment implements IStateView {
    /**
     * Null until onViewCreated; the show and hide methods below dereference it without a check, so
     * they must not be called earlier.
     */
    public StateView mStateView;
    /**
     * Wall-clock milliseconds recorded in onCreate.
     */
    public long createTime;
    /**
     * Created in onCreate, so it is null only before that.
     */
    private FragmentReportManager mFilmFragmentReportManager;

    @Override
    public void setStateViewDesignThemeRes(@Nullable DesignThemeRes designThemeRes) {
        YoliLog.debug("BaseFragment", "setDesignThemeRes designThemeRes:" + designThemeRes);
        if (mStateView != null) {
            mStateView.setStateViewDesignThemeRes(designThemeRes);
        }
    }

    @Override
    public void showNetworkErrorView() {
        // Made visible first because hideStateView sets it to GONE.
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showNetworkErrorView();
    }

    @Override
    public void showNoNetworkView() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showNoNetworkView();
    }

    @Override
    public void showSpecifiedStyleEmptyView(String emptyText, int emptyBg, int top, int bottom) {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showSpecifiedStyleEmptyView(emptyText, emptyBg, top, bottom);
    }

    @Override
    public void showSpecifiedStyleEmptyView(String emptyText, int emptyBg) {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showSpecifiedStyleEmptyView(emptyText, emptyBg);
    }

    @Override
    public void showEmptyView() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showEmptyView();
    }

    @Override
    public void hideStateView() {
        mStateView.setVisibility(View.GONE);
        mStateView.hideStateView();
    }

    @Override
    public void showLoadingCircleView() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showLoadingCircleView();
    }

    @Override
    public void showLoadingPlaceHolderView() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.showLoadingPlaceHolderView();
    }

    @Override
    public void setOnReloadListener(View.OnClickListener listener) {
        mStateView.setOnReloadListener(listener);
    }

    @Override
    public void refreshStateViewStyle() {
        mStateView.refreshStateViewStyle();
    }

    @Override
    public void setImmerseColorEntity(ImmerseColorEntity immerseColorEntity) {
        mStateView.setImmerseColorEntity(immerseColorEntity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to the fragment's root view, which must be a ViewGroup for the cast to work;
        // subclasses can pick another container.
        mStateView = new StateView(getContext());
        //使用页面的容器（在父视图中）
        View container = view;
        if (getStateViewContainer() != null) {
            container = getStateViewContainer();
        }
        if (limitStateViewHeight()) {
            View finalContainer1 = container;
            // Posted so it runs after layout, when the measured height is real; until then the
            // state view exists but is not attached.
            container.post(() -> {
                int measuredHeight = finalContainer1.getMeasuredHeight();
                int height = stateViewHeight();
                // A zero or negative override falls back to the container height: with
                // stateViewHeight 0 and a measured height of 1200, the view is added 1200 px tall.
                if (height <= 0) {
                    height = measuredHeight;
                }
                ((ViewGroup) finalContainer1).addView(mStateView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            });
        } else {
            ((ViewGroup) container).addView(mStateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (newShowTwoLevelTopMargin()) {
            // Reapplies the margin last stored by any fragment.
            showTwoLevelTopMargin(SharedIntState.getExtraValue());
        }
    }

    @Override
    public void showTwoLevelTopMargin(int topMarginPx) {
        // Stored before the null check so the value is kept even when the view is not yet created
        // and can be picked up by a later onViewCreated.
        SharedIntState.setExtraValue(topMarginPx);
        if (mStateView == null) {
            YoliLog.debug("BaseFragment", "showTwoLevelTopMargin mStateView == null");
            return;
        }
        mStateView.showTwoLevelTopMargin(topMarginPx);
    }

    public @Nullable
    View getStateViewContainer() {
        return null;
    }

    /**
     * 是否限制了状态视图的高度，默认情况不高度 为false，否则生命周期onViewCreated无法获取到真实高度
     */
    public Boolean limitStateViewHeight() {
        return false;
    }


    /**
     * Zero or a negative value means the container's measured height is used instead.
     */
    public int stateViewHeight() {
        return 0;
    }

    /**
     * 是否需要设置navigationHeight（带双层样式的页面）
     */
    @Override
    public boolean newShowTwoLevelTopMargin() {
        return false;
    }

    /**
     * 上报
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report is sent before createTime and the report manager are set.
        reportStartSDK();
        createTime = System.currentTimeMillis();
        mFilmFragmentReportManager = new FragmentReportManager(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mFilmFragmentReportManager != null) {
            //如果fragment切换了，页面标题需要更新
            mFilmFragmentReportManager.setPageTitle(getPageTitle());
            mFilmFragmentReportManager.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFilmFragmentReportManager != null) {
            // Guarded because onDestroy can run on an instance whose onCreate did not create the
            // manager.
            mFilmFragmentReportManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFilmFragmentReportManager != null) {
            // The title is refreshed before the pause is forwarded, so the pause is recorded under
            // the current title.
            mFilmFragmentReportManager.setPageTitle(getPageTitle());
            mFilmFragmentReportManager.onPause();
        }
        if (mStateView != null) {
            mStateView.setPageVisibilityChanged(View.GONE);
        }
    }

    public String getPageTitle() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFilmFragmentReportManager != null) {
            // Unlike onPause, the title is not refreshed here.
            mFilmFragmentReportManager.onResume();
        }
        if (mStateView != null) {
            mStateView.setPageVisibilityChanged(View.VISIBLE);
        }
    }


    public FragmentReportManager getReportManager() {
        return mFilmFragmentReportManager;
    }

    /**
     * Null means no extra common parameters are attached.
     */
    public Map<String, String> getStatMap() {
        //不需要附带的公参
        return null;
    }

    public void initPageStayData(boolean needImmersive, SourcePageInfoEntity sourcePageInfoEntity) {
        if (mFilmFragmentReportManager != null) {
            //页面停留
            mFilmFragmentReportManager.setSourcePageInfo(sourcePageInfoEntity);
            mFilmFragmentReportManager.initPageStay(needImmersive);
        }
    }

    //上报Tab
    public void initTabReport(View decorView, List<TabEnterEntity> entities, SourcePageInfoEntity
            sourcePageInfoEntity) {
        // Returns early if either the entities or the decor view is null; otherwise only the
        // source page info is passed on.
        if (entities == null) {
            return;
        }
        if (decorView == null) {
            return;
        }
        if (mFilmFragmentReportManager != null) {
            mFilmFragmentReportManager.setSourcePageInfo(sourcePageInfoEntity);
        }
    }

    private void reportStartSDK() {
        // Uses a fixed start mode of 0 and a fixed page id, unlike FilmActivity, which reads its
        // start mode from the intent.
        FilmEventReportUtil.reportAppStart(getContext(), 0, "100001");
    }
}

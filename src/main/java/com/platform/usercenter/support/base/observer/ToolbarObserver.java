/*
 * Binds a page's toolbar, app bar and content area from an inflated shared layout and attaches the
 * toolbar to the host BaseActivity as its action bar. The page constructs it first, which
 * registers it on the page's lifecycle, then calls initView with the root view once the layout
 * exists; the getters return null until then. initView offsets the content below the app bar after
 * layout and, for activity pages only, sizes a status-bar spacer.
 */
package com.platform.usercenter.support.base.observer;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.support.base.BaseActivity;
import com.platform.usercenter.support.base.BaseObserver;
import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.os.Version;
import com.support.appcompat.R;

public class ToolbarObserver extends BaseObserver {
    public IToolbarPage mToolbarPage;
    private View mRootView;
    private BaseActivity mActivity;
    private AppBarLayout mColorAppBarLayout;
    private COUIToolbar mToolbar;
    public ConstraintLayout mContentLayout;
    /**
     * Must be set before initView to take effect; it is read only there, where it adds
     * status-bar-height top padding to the app bar.
     */
    public boolean mIsNeedRedrawTranslucentBar = false;
    private View statusBar;
    /**
     * 网络异常页面
     */
    public View mNetErrorView;

    public ToolbarObserver(IToolbarPage page) {
        mToolbarPage = page;
        // The page's activity must be a BaseActivity, otherwise this cast throws.
        mActivity = (BaseActivity) mToolbarPage.getActivity();
        mToolbarPage.getLifecycle().addObserver(this);
    }

    /**
     * 实时校准 statusbar 数值
     */
    private void initStatusBar() {
        if (mToolbarPage instanceof BaseActivity) {
            // Fragment pages skip this; for activity pages the spacer is shown at the standard
            // status-bar height and kept transparent.
            statusBar = findViewById(R.id.status_bar_temp);
            statusBar.setVisibility(View.VISIBLE);
            int statusBarHeight = TranslucentBarUtil.getStatusBarStandardHeight(mActivity);
            statusBar.setLayoutParams(new AppBarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            // 需要颜色透明处理
            statusBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void initView(View rootView) {
        this.mRootView = rootView;
        // The root is stored even when the toolbar is off, so findViewById still works, but
        // nothing else is bound.
        if (!mToolbarPage.supportBaseToolBar()) {
            return;
        }
        mToolbar = findViewById(R.id.toolbar);
        mContentLayout = findViewById(2131362602);
        TextView appNameView = this.findViewById(R.id.app_bar_title);
        if (appNameView != null) {
            appNameView.setText(ApkInfoHelper.getAppName(mActivity, mActivity.getPackageName()));
        }

        mColorAppBarLayout = this.findViewById(R.id.app_bar_layout);
        mNetErrorView = this.findViewById(R.id.net_error_layout);
        if (mColorAppBarLayout != null) {
            //布局完成后再取高度
            mColorAppBarLayout.post(() -> {
                //获取AppBarLayout 高度
                int apllbarheight = mColorAppBarLayout.getMeasuredHeight();
                mContentLayout.setPadding(0, apllbarheight, 0, 0);
                mContentLayout.setClipToPadding(false);
            });
        }

        mActivity.setSupportActionBar(mToolbar);
        // Home-as-up makes BaseActivity.onOptionsItemSelected receive android.R.id.home and
        // finish; the action bar title is hidden and the page title is set on the toolbar instead.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle(mToolbarPage.getPageTitle());
        if (mIsNeedRedrawTranslucentBar && Version.hasL_MR1()) {
            int appBarH = TranslucentBarUtil.getStatusBarStandardHeight(mActivity);
            mColorAppBarLayout.setPadding(0, appBarH, 0, 0);
        }

        initStatusBar();
    }



    public COUIToolbar getToolbar() {
        return mToolbar;
    }

    public AppBarLayout getColorAppBarLayout() {
        return mColorAppBarLayout;
    }

    public View getErrorView() {
        return mNetErrorView;
    }

}

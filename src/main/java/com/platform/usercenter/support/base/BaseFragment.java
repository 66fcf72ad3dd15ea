/*
 * Base fragment that, when supportBaseToolBar() is true, builds its view from the shared toolbar
 * layout and inflates the subclass layout from getContentLayout() into its content area. onCreate
 * must run first: it binds the host activity, which must be a BaseActivity or the cast throws, and
 * it creates the ToolbarObserver that onCreateView passes the root view to. Lifecycle steps are
 * logged under getFragmentTag().
 */
package com.platform.usercenter.support.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.base.observer.ToolbarObserver;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.support.appcompat.R;

public abstract class BaseFragment extends Fragment implements IToolbarPage {
    public ToolbarObserver mToolbarObserver;
    public ConstraintLayout mContentLayout;
    public View mRootView;
    public BaseActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UCLogUtil.i(getFragmentTag(), "onCreate");
        mActivity = (BaseActivity) this.getActivity();
        // Created for every fragment, even without the toolbar, and registers itself on this
        // fragment's lifecycle.
        mToolbarObserver = new ToolbarObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (supportBaseToolBar()) {
            mRootView = inflater.inflate(R.layout.base_toolbar_content_layout, container, false);
            mContentLayout = mRootView.findViewById(2131362602);
            // A layout id of 0 means nothing is inflated and the content area stays empty.
            if (getContentLayout() != 0) {
                inflater.inflate(getContentLayout(), mContentLayout);
            }
            mToolbarObserver.initView(mRootView);
            return mRootView;
        } else {
            // Without the toolbar the default Fragment behaviour applies, so a subclass must
            // supply its own view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UCLogUtil.i(getFragmentTag(), "onResume");
    }

    @Override
    public boolean supportBaseToolBar() {
        return false;
    }

    /**
     * 布局到 content Layout
     *
     */
    public int getContentLayout() {
        return 0;
    }

    public String getFragmentTag() {
        // Each subclass logs under its own simple class name.
        return this.getClass().getSimpleName();
    }

    @Override
    public String getPageTitle() {
        return "";
    }

}

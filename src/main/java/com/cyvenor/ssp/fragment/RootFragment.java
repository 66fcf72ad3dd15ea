/*
 * Inflates its layout once and keeps it, and tracks a real-visibility state that depends on the
 * whole parent chain. Visibility is recomputed on resume, pause, hidden changes, user-visible-hint
 * changes and window attach. Each result goes to a BaseView interface, and each change goes to
 * setVisible, which subclasses override. Hidden changes are forwarded to every RootFragment child.
 * Entrance info and the SDK callback are stored and handed to a BaseVideoListView interface both
 * in the setters and after inflation, so they may be set before or after the view exists.
 */
package com.cyvenor.ssp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyvenor.ssp.SspViewInterface;
import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.callback.MgSspSdkCallback;
import com.cyvenor.ssp.viewcard.BaseVideoListView;
import com.cyvenor.ssp.viewcard.BaseView;

import java.util.List;

/**
 * VideoListView 可见状态变更回调
 */
public abstract class RootFragment extends SspFragment {

    /**
     * 根布局
     */
    public View rootView;
    public SspViewInterface viewInterface;
    public boolean visible;
    public EntranceInfo entranceInfo;
    private MgSspSdkCallback sdkCallback;

    /**
     * Last computed visibility; updateVisibility compares it with the new value to detect a
     * change.
     */
    @SuppressLint("MissingSaveStateAnnotation")
    private boolean realVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view survives onDestroyView, so a later onCreateView returns the same instance and
        // skips the listener and onViewInflated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Attaching to a window can make the fragment visible, so the state is
                    // recomputed.
                    refreshVisibility(RootFragment.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Both flags are cleared directly, without setVisible, so subclass overrides
                    // get no notification on detach.
                    realVisible = false;
                    visible = false;
                }
            });

            // Subclasses assign viewInterface here, so the checks below run only after it may
            // exist.
            onViewInflated();
            if (null != viewInterface && viewInterface instanceof BaseVideoListView) {
                ((BaseVideoListView) viewInterface).setMgSspSdkCallback(sdkCallback);
                ((BaseVideoListView) viewInterface).setInfo(entranceInfo);
            }
        }

        return rootView;
    }

    public void onViewInflated() {

    }

    public abstract int getLayoutId();

    /**
     * 由父 Fragment 调用，转发隐藏状态的变化
     */
    private void dispatchHiddenChanged(boolean hidden) {
        // It is private, so only onHiddenChanged in another RootFragment reaches it, which makes
        // the forwarding recurse down the whole child tree.
        onHiddenChanged(hidden);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragment.isVisible() is false while hidden, so the state is recomputed first.
        updateVisibility();
        List<Fragment> fragments = null;
        try {
            // getChildFragmentManager throws when the fragment has no host; a failure leaves
            // fragments null and ends the method.
            fragments = getChildFragmentManager().getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragments == null) {
            return;
        }

        for (Fragment fragment : fragments) {
            try {
                // Each child has its own try, so one failing child does not stop the others.
                if (!(fragment instanceof RootFragment)) {
                    continue;
                }
                ((RootFragment) fragment).dispatchHiddenChanged(hidden);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public boolean onClickBack() {
        if (viewInterface instanceof BaseVideoListView) {
            return ((BaseVideoListView) viewInterface).onBackPress();
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refresh state
        if (!updateVisibility()) {
            return;
        }

        List<Fragment> fragments = null;
        try {
            fragments = getChildFragmentManager().getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            try {
                if (!(fragment instanceof RootFragment)) {
                    continue;
                }
                ((RootFragment) fragment).updateVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 状态刷新
     */
    public static boolean refreshVisibility(RootFragment cf) {
        // Static entry point for the anonymous attach listener; returns whether the state changed.
        return cf.updateVisibility();
    }

    /**
     * Pushes the new value to a BaseView interface on every call, but calls setVisible only on a
     * change. For example, stored false and computed true returns true and calls setVisible(true),
     * while true then true returns false.
     */
    private boolean updateVisibility() {
        boolean visible1 = realVisible;
        realVisible = isFragmentVisible();
        if (null != viewInterface && viewInterface instanceof BaseView) {
            ((BaseView) viewInterface).setRealVisible(realVisible);
        }
        if (visible1 != realVisible) {
            setVisible(realVisible);
            return true;
        }

        return false;
    }

    /**
     * Returns true only when this fragment and every ancestor are resumed, visible and hinted
     * visible, so a child inside a hidden parent counts as not visible.
     */
    private boolean isFragmentVisible() {
        Fragment fragment = this;
        while (fragment != null) {
            if (!fragment.isResumed() || !fragment.isVisible() || !fragment.getUserVisibleHint()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }

    /**
     * 是否可见,Fragment子视图可见取决于它的上层父视图的状态
     */
    public boolean isRealVisible() {
        return realVisible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        StringBuilder builder = new StringBuilder();
        builder.append("可见性：").append(visible);
    }

    public void setEntranceInfo(EntranceInfo entranceInfo) {
        this.entranceInfo = entranceInfo;

        if (null != viewInterface && viewInterface instanceof BaseVideoListView) {
            ((BaseVideoListView) viewInterface).setInfo(entranceInfo);
        }
    }


    public void setSdkCallback(MgSspSdkCallback callback) {
        this.sdkCallback = callback;

        if (null != viewInterface && viewInterface instanceof BaseVideoListView) {
            ((BaseVideoListView) viewInterface).setMgSspSdkCallback(callback);
        }
    }

}

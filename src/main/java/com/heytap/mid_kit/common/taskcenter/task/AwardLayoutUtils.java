/*
 * Builds the draggable floating entry layout and wraps it in an activity or fragment presenter.
 * The synchronous path inflates the layout, adds it so it fills the given root, and hands it to
 * the presenter factory; it yields null when there is no activity or the device is special-shaped,
 * so each public getter can return null. A separate asynchronous path only inflates and passes the
 * view to a listener.
 */
package com.heytap.mid_kit.common.taskcenter.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter;
import com.heytap.mid_kit.common.taskcenter.awards.SimpleFragmentPresenter;
import com.heytap.mid_kit.common.view.DragFloatingActionLayout;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

public class AwardLayoutUtils {


    @Nullable
    private static DragFloatingActionLayout getDragFloatingActionLayout(Activity mActivity, ViewGroup flRootView) {
        if (mActivity == null) {
            return null;
        }

        //异形屏设备不显示浮标
        if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
            return null;
        }
        // The root is passed only with attachToRoot false; the view is attached by addView below,
        // where -1 for both sizes is MATCH_PARENT, so it fills flRootView. flRootView must be
        // non-null once an activity is given.
        DragFloatingActionLayout dragFloatingActionLayout
                = (DragFloatingActionLayout) LayoutInflater.from(mActivity).
                inflate(2131560273, flRootView, false);
        flRootView.addView(dragFloatingActionLayout, new ViewGroup.MarginLayoutParams(-1, -1));
        return dragFloatingActionLayout;
    }

    /**
     * Each call inflates and adds another layout, so calling twice on one root leaves two layouts
     * there.
     */
    public static SimpleActivityPresenter getSimpleActivityPresenter(Activity mActivity, ViewGroup flRootView) {
        DragFloatingActionLayout dragFloatingActionLayout = getDragFloatingActionLayout(mActivity, flRootView);
        if (dragFloatingActionLayout == null) return null;
        return SimpleActivityPresenter.newInstance(dragFloatingActionLayout);
    }

    public static SimpleFragmentPresenter getSimpleFragmentPresenter(Activity mActivity, ViewGroup flRootView) {
        DragFloatingActionLayout dragFloatingActionLayout = getDragFloatingActionLayout(mActivity, flRootView);
        if (dragFloatingActionLayout == null) return null;
        return SimpleFragmentPresenter.newInstance(dragFloatingActionLayout);
    }

    public static SimpleActivityPresenter getSimpleActivityPresenter(Activity mActivity, ViewGroup flRootView, String channelId) {
        DragFloatingActionLayout dragFloatingActionLayout = getDragFloatingActionLayout(mActivity, flRootView);
        if (dragFloatingActionLayout == null) return null;
        return SimpleActivityPresenter.newInstance(dragFloatingActionLayout, channelId);
    }


    /**
     * Unlike the getters, this skips the activity and device checks and does not add the result to
     * flRootView; the listener receives the inflated view and must attach it itself.
     */
    public static void createDragFloatingActionLayout(Activity mActivity, ViewGroup flRootView, AsyncLayoutInflater.OnInflateFinishedListener listener) {
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(mActivity);
        inflater.inflate(2131560273, flRootView, listener);
    }


    public static String END_BOTTOM_KEY = "END_BOTTOM_KEY";
}

// Stand-in for the maker's UI widget library (com.garberex.appcompat): a dialog fragment that shows a COUIPanelFragment in a COUIBottomSheetDialog.
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatDialogFragment;

public class COUIBottomSheetDialogFragment extends AppCompatDialogFragment {
    public interface OnDismissListener {
        void onDismiss();
    }

    private COUIBottomSheetDialog mBottomSheetDialog;
    private COUIPanelFragment mMainPanelFragment;
    private COUIBottomSheetDialog.BottomSheetDialogAnimatorListener animatorListener;
    private OnDismissListener onDismissListener;
    private boolean isShowInMaxHeight;
    private boolean draggable = true;
    private int height = -1;
    private int width = -1;
    private int containerId = View.NO_ID;

    public COUIBottomSheetDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new COUIBottomSheetDialog(requireContext(), getTheme());
        }
        mBottomSheetDialog.setIsShowInDialogFragment(true);
        mBottomSheetDialog.setIsShowInMaxHeight(isShowInMaxHeight);
        mBottomSheetDialog.setBottomSheetDialogAnimatorListener(animatorListener);
        if (height > 0) {
            mBottomSheetDialog.setHeight(height);
        }
        return mBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panelContainer = new FrameLayout(inflater.getContext());
        containerId = View.generateViewId();
        panelContainer.setId(containerId);
        return panelContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBottomSheetDialog != null) {
            if (mBottomSheetDialog.getContentView() != view) {
                mBottomSheetDialog.setContentView(view);
            }
            mBottomSheetDialog.setDraggable(draggable);
        }
        if (mMainPanelFragment != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(containerId, mMainPanelFragment).commitNow();
            mMainPanelFragment.onAdd(true);
            mMainPanelFragment.onShow(true);
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setMainPanelFragment(COUIPanelFragment fragment) { mMainPanelFragment = fragment; }

    public COUIPanelFragment getMainPanelFragment() { return mMainPanelFragment; }

    /** Shows another panel in place of the current one. */
    public void replacePanelFragment(COUIPanelFragment fragment) {
        if (fragment == null || containerId == View.NO_ID || !isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
        fragment.onAdd(false);
        fragment.onShow(false);
    }

    public void backToFirstPanel() {
        if (mMainPanelFragment != null) {
            replacePanelFragment(mMainPanelFragment);
        }
    }

    public COUIBottomSheetDialog getBottomSheetDialog() { return mBottomSheetDialog; }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) {
        isShowInMaxHeight = showInMaxHeight;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setIsShowInMaxHeight(showInMaxHeight);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setDraggable(draggable);
        }
    }

    public void setHeight(int height) {
        this.height = height;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setHeight(height);
        }
    }

    public void setWidth(int width) { this.width = width; }

    public void setBottomSheetDialogAnimatorListener(COUIBottomSheetDialog.BottomSheetDialogAnimatorListener listener) {
        animatorListener = listener;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.setBottomSheetDialogAnimatorListener(listener);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) { onDismissListener = listener; }



    public OnDismissListener getOnDismissListener() { return onDismissListener; }
}

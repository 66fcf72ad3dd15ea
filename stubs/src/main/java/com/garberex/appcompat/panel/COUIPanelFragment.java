// Stand-in for the maker's UI widget library (com.garberex.appcompat): a fragment shown as the page of a bottom-sheet panel: drag handle, toolbar, content.
package com.garberex.appcompat.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.garberex.appcompat.toolbar.COUIToolbar;

public class COUIPanelFragment extends Fragment {
    private View mPanelView;
    private View dragView;
    private COUIToolbar mToolbar;
    private COUIBottomSheetDialog.COUIDraggableLinearLayout draggableLinearLayout;
    private View contentView;
    private Boolean isShowOnFirstPanel = true;
    private android.content.DialogInterface.OnKeyListener dialogOnKeyListener;
    private View.OnTouchListener outSideViewOnTouchListener;

    public COUIPanelFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        COUIBottomSheetDialog.COUIDraggableLinearLayout root =
                new COUIBottomSheetDialog.COUIDraggableLinearLayout(inflater.getContext());
        draggableLinearLayout = root;
        dragView = root.getDragView();
        mToolbar = new COUIToolbar(inflater.getContext());
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(inflater.getContext());
        contentView = content;
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int contentResId = getContentResId();
        if (contentResId != 0) {
            inflater.inflate(contentResId, content, true);
        }
        mPanelView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** The layout put into the content area; 0 for none (subclasses add their own views). */
    public int getContentResId() {
        return 0;
    }

    public void initView(View panelView) {
    }

    public void onShow(Boolean isShowOnFirstPanel) {
        this.isShowOnFirstPanel = isShowOnFirstPanel;
    }

    public void onAdd(Boolean isShowOnFirstPanel) {
        this.isShowOnFirstPanel = isShowOnFirstPanel;
    }

    public void onHide() {
    }

    public Boolean isShowOnFirstPanel() { return isShowOnFirstPanel; }

    /** Shows a custom title bar in place of the toolbar, above the content. */
    public void setTitleView(View titleView) {
        if (draggableLinearLayout == null || titleView == null) return;
        int index = draggableLinearLayout.indexOfChild(mToolbar);
        if (mToolbar != null) mToolbar.setVisibility(View.GONE);
        if (titleView.getParent() instanceof ViewGroup) ((ViewGroup) titleView.getParent()).removeView(titleView);
        draggableLinearLayout.addView(titleView, index < 0 ? 0 : index + 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getPanelView() { return mPanelView; }

    public View getDragView() { return dragView; }

    public void setDragView(View dragView) { this.dragView = dragView; }

    public COUIToolbar getToolbar() { return mToolbar; }

    public void setToolbar(COUIToolbar toolbar) { this.mToolbar = toolbar; }

    /** The panel's column with its drag handle; a detached one when a subclass made its own view. */
    public COUIBottomSheetDialog.COUIDraggableLinearLayout getDraggableLinearLayout() {
        if (draggableLinearLayout == null && getContext() != null) {
            draggableLinearLayout = new COUIBottomSheetDialog.COUIDraggableLinearLayout(getContext());
        }
        return draggableLinearLayout;
    }

    public View getContentView() { return contentView; }

    public void setContentView(View contentView) { this.contentView = contentView; }

    public android.content.DialogInterface.OnKeyListener getDialogOnKeyListener() { return dialogOnKeyListener; }

    public void setDialogOnKeyListener(android.content.DialogInterface.OnKeyListener listener) { dialogOnKeyListener = listener; }

    public View.OnTouchListener getOutSideViewOnTouchListener() { return outSideViewOnTouchListener; }

    public void setOutSideViewOnTouchListener(View.OnTouchListener listener) { outSideViewOnTouchListener = listener; }
}

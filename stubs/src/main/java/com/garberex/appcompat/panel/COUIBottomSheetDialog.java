// Stand-in for the maker's UI widget library (com.garberex.appcompat): a bottom sheet dialog (a material BottomSheetDialog) with a drag handle and panel styling.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class COUIBottomSheetDialog extends BottomSheetDialog {
    public interface BottomSheetDialogAnimatorListener {
        default void onBottomSheetDialogExpanded() {
        }

        default void onBottomSheetDialogCollapsed() {
        }

        default void onBottomSheetDialogShowStart() {
        }

        default void onBottomSheetDialogDismissStart() {
        }
    }

    public interface OnOutSideViewTouchListener {
        boolean onTouch(View view, android.view.MotionEvent event);
    }

    /** The panel's top strip with the drag handle. */
    public static class COUIPanelBarView extends View {
        public COUIPanelBarView(Context context) {
            super(context);
        }
    }

    /** The panel's column: the drag handle on top, then the content. */
    public static class COUIDraggableLinearLayout extends LinearLayout {
        private final View dragView;

        public COUIDraggableLinearLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            dragView = new COUIPanelBarView(context);
            float d = context.getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (32 * d), (int) (4 * d));
            lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
            lp.topMargin = (int) (8 * d);
            lp.bottomMargin = (int) (8 * d);
            addView(dragView, lp);
        }

        private int sheetHeight;

        /**
         * The sheet's column is its height (setHeight) where the room under the sheet's top holds it,
         * else as tall as that room; a column taller than its room gives its last view what is left, so
         * its foot shows.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (sheetHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? sheetHeight : Math.min(sheetHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
            int over = getPaddingTop() + getPaddingBottom() - MeasureSpec.getSize(heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                over += child.getVisibility() == GONE ? 0 : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && over > 0 && last != null) {
                last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, last.getMeasuredHeight() - over), MeasureSpec.EXACTLY));
            }
        }

        public View getDragView() { return dragView; }

        public void setDragViewDrawableTintColor(int color) {
            dragView.setBackgroundColor(color);
        }
    }

    private boolean mAdjustResizeEnable = true;
    private boolean mIsShowInDialogFragment;
    private boolean mIsShowInMaxHeight;
    private boolean draggable = true;
    private boolean registerWindowInsetsListener = true;
    private int height = -1;
    private int panelBackgroundTintColor;
    private View contentView;
    private COUIDraggableLinearLayout dragableLinearLayout;
    private BottomSheetDialogAnimatorListener animatorListener;

    public COUIBottomSheetDialog(Context context) {
        super(context);
    }

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (animatorListener == null) {
                    return;
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    animatorListener.onBottomSheetDialogExpanded();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    animatorListener.onBottomSheetDialogCollapsed();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    private COUIDraggableLinearLayout ensureDragLayout() {
        if (dragableLinearLayout == null) {
            dragableLinearLayout = new COUIDraggableLinearLayout(getContext());
        }
        return dragableLinearLayout;
    }

    @Override
    public void setContentView(View view) {
        COUIDraggableLinearLayout layout = ensureDragLayout();
        if (contentView != null) {
            layout.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (layout.getParent() == null) {
            super.setContentView(layout);
        }
        applyHeight();
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    public View getContentView() { return contentView; }

    public COUIDraggableLinearLayout getDragableLinearLayout() { return ensureDragLayout(); }

    @Override
    public void show() {
        if (animatorListener != null) {
            animatorListener.onBottomSheetDialogShowStart();
        }
        super.show();
        applyOutsideMaskColor();
        if (mIsShowInMaxHeight) {
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void dismiss() {
        if (animatorListener != null && isShowing()) {
            animatorListener.onBottomSheetDialogDismissStart();
        }
        super.dismiss();
    }

    private Integer outsideMaskColor;

    /**
     * The colour laid over the screen outside the panel. The stand-in paints it on the sheet
     * container's outside area (material's "touch_outside" view) once the dialog has its views.
     */
    public void setOutsideMaskColor(int color) {
        outsideMaskColor = color;
        applyOutsideMaskColor();
    }

    private void applyOutsideMaskColor() {
        if (outsideMaskColor == null || getWindow() == null) {
            return;
        }
        int id = getContext().getResources().getIdentifier("touch_outside", "id", getContext().getPackageName());
        View outside = id != 0 ? getWindow().getDecorView().findViewById(id) : null;
        if (outside != null) {
            outside.setBackgroundColor(outsideMaskColor);
            getWindow().setDimAmount(0f);
        }
    }

    public void dismiss(boolean withAnim) {
        dismiss();
    }

    public void setHeight(int height) {
        this.height = height;
        applyHeight();
    }

    private void applyHeight() {
        if (height > 0 && dragableLinearLayout != null) {
            dragableLinearLayout.sheetHeight = height;
            dragableLinearLayout.requestLayout();
            getBehavior().setPeekHeight(height);
        }
    }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) { mIsShowInMaxHeight = showInMaxHeight; }

    public boolean isShowInMaxHeight() { return mIsShowInMaxHeight; }

    public void setIsShowInDialogFragment(boolean inFragment) { mIsShowInDialogFragment = inFragment; }

    public void setPeekHeight(int peekHeight) {
        getBehavior().setPeekHeight(peekHeight);
    }

    public void setNavColor(int color) {
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(color);
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        getBehavior().setDraggable(draggable);
    }

    public boolean isDraggable() { return draggable; }

    /** Sets the drag handle's height in px (1 leaves only a hairline). */
    public void setHideDragViewHeight(int height) {
        View dragView = ensureDragLayout().getDragView();
        ViewGroup.LayoutParams lp = dragView.getLayoutParams();
        lp.height = height;
        dragView.setLayoutParams(lp);
    }

    /** Whether the panel pads its content for the window insets; this stand-in applies no insets either way. */
    public void setShouldRegisterWindowInsetsListener(boolean register) {
        registerWindowInsetsListener = register;
    }

    public void setPanelBackgroundTintColor(int color) {
        panelBackgroundTintColor = color;
        ensureDragLayout().setBackgroundColor(color);
    }

    public int getPanelBackgroundTintColor() { return panelBackgroundTintColor; }

    public void setPanelDragViewDrawableTintColor(int color) {
        ensureDragLayout().setDragViewDrawableTintColor(color);
    }

    public void setPanelBackground(android.graphics.drawable.Drawable drawable) {
        ensureDragLayout().setBackground(drawable);
    }

    public void setBottomSheetDialogAnimatorListener(BottomSheetDialogAnimatorListener listener) {
        animatorListener = listener;
    }

    public void setOutSideViewTouchListener(OnOutSideViewTouchListener listener) {
    }

    public void applyOutsideMask() {
        if (getWindow() != null) {
            getWindow().setDimAmount(0.3f);
        }
    }

    public void refresh() {
        if (contentView != null) {
            contentView.requestLayout();
        }
    }

    public void updateLayoutWhileConfigChange(android.content.res.Configuration configuration) {
        refresh();
    }
}

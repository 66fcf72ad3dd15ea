// Stand-in for the maker's UI widget library (com.garberex.appcompat): a tooltip bubble shown next to an anchor view.
package com.garberex.appcompat.tooltips;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class COUIToolTips extends PopupWindow {
    public static final int ALIGN_TOP = 4;
    public static final int ALIGN_BOTTOM = 128;
    public static final int ALIGN_LEFT = 32;
    public static final int ALIGN_RIGHT = 16;

    public interface OnCloseIconClickListener {
        void onCloseIconClick();
    }

    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final TextView contentView;
    private OnCloseIconClickListener onCloseIconClickListener;

    public COUIToolTips(Context context) {
        this(context, 0);
    }

    public COUIToolTips(Context context, int style) {
        super(context);
        this.context = context;
        contentView = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(pad, pad, pad, pad);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xE6000000));
        contentView.setTextColor(0xFFFFFFFF);
    }

    public void setContent(CharSequence content) { contentView.setText(content); }

    public TextView getContentTextView() { return contentView; }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }

    public void setOnCloseIconClickListener(OnCloseIconClickListener listener) { onCloseIconClickListener = listener; }

    public void show(View anchor) {
        showWithDirection(anchor, ALIGN_BOTTOM);
    }

    public void show(View anchor, boolean anim) {
        showWithDirection(anchor, ALIGN_BOTTOM, anim);
    }

    public void showWithDirection(View anchor, int direction) {
        showWithDirection(anchor, direction, true);
    }

    public void showWithDirection(View anchor, int direction, boolean anim) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (direction == ALIGN_TOP) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - contentView.getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }

    public void dismissImmediately() { dismiss(); }
}

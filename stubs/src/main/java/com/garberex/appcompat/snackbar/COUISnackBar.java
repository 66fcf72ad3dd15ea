// Stand-in for the maker's UI widget library (com.garberex.appcompat): a snack bar: a message with an optional action, shown at the bottom of a container for a while.
package com.garberex.appcompat.snackbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUISnackBar extends LinearLayout {
    public interface OnStatusChangeListener {
        void onShown(COUISnackBar snackBar);

        void onDismissed(COUISnackBar snackBar);
    }

    private final TextView contentView;
    private final TextView actionView;
    private final ImageView iconView;
    private ViewGroup parentView;
    private int duration;
    private int marginBottom;
    private OnStatusChangeListener onStatusChangeListener;
    private final Runnable dismissRunnable = this::dismiss;

    public COUISnackBar(Context context) {
        this(context, null);
    }

    public COUISnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        addView(iconView);
        contentView = new TextView(context);
        addView(contentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        actionView.setVisibility(GONE);
        addView(actionView);
    }

    public static COUISnackBar make(View view, String content, int duration) {
        return make(view, content, duration, 0);
    }

    public static COUISnackBar make(View view, String content, int duration, int marginBottom) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        COUISnackBar bar = new COUISnackBar(parent.getContext());
        bar.parentView = parent;
        bar.setContentText(content);
        bar.setDuration(duration);
        bar.marginBottom = marginBottom;
        return bar;
    }

    static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            } else if (fallback == null && view instanceof ViewGroup) {
                fallback = (ViewGroup) view;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public void show() {
        if (parentView == null) {
            return;
        }
        if (getParent() == null) {
            ViewGroup.LayoutParams lp;
            if (parentView instanceof FrameLayout) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                flp.bottomMargin = marginBottom;
                lp = flp;
            } else {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            parentView.addView(this, lp);
            if (onStatusChangeListener != null) {
                onStatusChangeListener.onShown(this);
            }
        }
        removeCallbacks(dismissRunnable);
        if (duration > 0) {
            postDelayed(dismissRunnable, duration);
        }
    }

    public void dismiss() {
        removeCallbacks(dismissRunnable);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (onStatusChangeListener != null) {
                onStatusChangeListener.onDismissed(this);
            }
        }
    }

    public void dismiss(boolean withAnimation) {
        dismiss();
    }

    public void setContentText(String content) { contentView.setText(content); }

    public String getContentText() { return String.valueOf(contentView.getText()); }

    public void setMessage(String content) { setContentText(content); }

    public TextView getContentView() { return contentView; }

    public TextView getActionView() { return actionView; }

    public void setDuration(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }

    public void setOnAction(int resId, View.OnClickListener listener) {
        setOnAction(getResources().getString(resId), listener);
    }

    public void setOnAction(String actionText, View.OnClickListener listener) {
        actionView.setText(actionText);
        actionView.setVisibility(actionText == null || actionText.isEmpty() ? GONE : VISIBLE);
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void setActionText(String actionText) {
        actionView.setText(actionText);
        actionView.setVisibility(actionText == null || actionText.isEmpty() ? GONE : VISIBLE);
    }

    public void setAppIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setTextBold(boolean bold) {
        contentView.setTypeface(null, bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) { onStatusChangeListener = listener; }

    public ViewGroup getParentView() { return parentView; }
}

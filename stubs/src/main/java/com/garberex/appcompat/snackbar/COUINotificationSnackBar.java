// Stand-in for the maker's UI widget library (com.garberex.appcompat): a snack bar with a title, a sub-content line, an icon, a button and a close button.
package com.garberex.appcompat.snackbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUINotificationSnackBar extends COUISnackBar {
    private final TextView subContentView;
    private final ImageView closeView;
    private String subContent;

    public COUINotificationSnackBar(Context context) {
        super(context);
        subContentView = new TextView(context);
        addView(subContentView, 2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new ImageView(context);
        addView(closeView);
    }

    public static COUINotificationSnackBar make(View view, String title, String subContent, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        COUINotificationSnackBar bar = new COUINotificationSnackBar(parent.getContext());
        bar.attachTo(parent);
        bar.setContentText(title);
        bar.setSubContent(subContent);
        bar.setDuration(duration);
        return bar;
    }

    /** As {@link #make(View, String, String, int)}, shown marginBottom pixels above the parent's bottom. */
    public static COUINotificationSnackBar make(View view, String title, String subContent, int duration, int marginBottom) {
        COUINotificationSnackBar bar = make(view, title, subContent, duration);
        bar.setTranslationY(-marginBottom);
        return bar;
    }

    private void attachTo(ViewGroup parent) {
        try {
            java.lang.reflect.Field f = COUISnackBar.class.getDeclaredField("parentView");
            f.setAccessible(true);
            f.set(this, parent);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
        subContentView.setText(subContent);
    }

    public String getSubContent() { return subContent; }

    public LinearLayout getSnackBarLayout() { return this; }

    public void setNotificationIcon(Drawable icon) { setAppIcon(icon); }

    // The library's second argument (callers pass 0) does not change how the stand-in shows the icon.
    public void setNotificationIcon(Drawable icon, int iconType) { setAppIcon(icon); }

    public void setButtonClickListener(View.OnClickListener listener) {
        getActionView().setOnClickListener(listener);
        getActionView().setVisibility(VISIBLE);
    }

    public void setButtonText(String text) { setActionText(text); }

    public void setCloseButtonClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}

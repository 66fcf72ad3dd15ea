/*
 * Null-tolerant wrappers around common View, TextView, ImageView and Dialog calls: each checks its
 * target and does nothing on null, so callers can pass views that a layout may not contain.
 */
package com.ixtavio.ca.ui.common.util;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ViewUtilities {

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        // Views with no parent, or whose parent is not a ViewGroup such as a root view, are left
        // where they are.
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static void setVisibility(@Nullable View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    /**
     * Null entries are skipped and the loop carries on with the remaining views.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            try {
                // Any Throwable from dismiss is swallowed, so callers need no guard of their own
                // around it.
                dialog.dismiss();
            } catch (Throwable ignore) {
            }
        }
    }

    public static boolean performClick(View view) {
        // Returns false for a null view, otherwise the result of View.performClick, which is true
        // only when a click listener ran.
        return view != null && view.performClick();
    }


    public static void setAlpha(View v, float alpha) {
        if(v != null) {
            v.setAlpha(alpha);
        }
    }

    public static void setOnClickListener(@Nullable View view, @Nullable View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }
    public static void setImageResource(@Nullable ImageView view, int resId) {
        if (view == null) {
            return;
        }
        view.setImageResource(resId);
    }
    public static void setText(@Nullable TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
    }
    public static void setTextColor(@Nullable TextView view, int textColor) {
        if (view == null) {
            return;
        }
        view.setTextColor(textColor);
    }

    public static void setTextSize(@Nullable TextView view, int unit, float samico) {
        if (view == null) {
            return;
        }
        view.setTextSize(unit, samico);
    }
}

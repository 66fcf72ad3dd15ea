/*
 * Dialog that inflates a caller-given layout in its constructor. On create, it shows that layout
 * full-width at the bottom of the screen with wrap-content height. mView exists from construction,
 * so findView, setDefDismissBtn and setViewClickListener can wire up child views before the dialog
 * is shown. onCreate then installs the view as content and adjusts the window attributes.
 */
package com.heytap.longvideo.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.WindowUtils;

public class CommonBottomDialog extends Dialog {

    /**
     * Inflated with a null parent, so the root's XML layout_* attributes are not applied; stays
     * null if the inflater service is not returned.
     */
    private View mView;

    public CommonBottomDialog(@NonNull Context context, int layout) {
        super(context, R.style.Common_Bottom_Dialog_Theme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mView = inflater.inflate(layout, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Match-parent width with bottom gravity anchors the dialog as a full-width sheet along
        // the screen's bottom edge, as tall as its content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // 设置窗体位置
        window.setAttributes(layoutParams);
        WindowUtils.setWindowColor(window, getContext().getResources().getColor(R.color.black));
    }

    /**
     * Replaces the theme's enter and exit animation style on this dialog's window; does nothing
     * when there is no window.
     */
    public void setWindowAnimations(@StyleRes int windowAnimation) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(windowAnimation);
    }

    /**
     * Same as the first constructor, but uses the caller's theme instead of
     * Common_Bottom_Dialog_Theme.
     */
    public CommonBottomDialog(@NonNull Context context, int layout, @StyleRes int themeResId) {
        super(context, themeResId);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mView = inflater.inflate(layout, null);
        }
    }

    @NonNull
    public <T extends View> T findView(@IdRes int id) {
        // Searches only the inflated layout; T is inferred from the assignment target.
        return mView.findViewById(id);
    }

    /**
     * Makes the view with this id close the dialog when clicked.
     */
    public void setDefDismissBtn(@IdRes int id) {
        findView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setViewClickListener(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
    }
}

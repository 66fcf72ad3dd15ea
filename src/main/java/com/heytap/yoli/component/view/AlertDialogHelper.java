/*
 * Provides a "don't show again" checkbox view tied to a stored privacy-check preference, and sets
 * the text color of AlertDialog action buttons. In the checkbox view, the stored preference is the
 * source of truth: it sets the initial check state, and each click flips the preference and the
 * checkbox together. The button-color methods look buttons up on the given dialog and take the
 * color from the activity held by AppContextHolder. Missing buttons are skipped, so these calls
 * only take effect once the dialog has created its buttons.
 */
package com.heytap.yoli.component.view;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.AppContextHolder;
import app.pref.PrefsHelper;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.R;

/**
 * @Des AlertDialog 帮助辅助类
 */
public class AlertDialogHelper {

    /**
     * The view is inflated with a null parent, so the root's layout params from the XML are not
     * applied. The caller is expected to attach the returned view, for example as a dialog's
     * custom view.
     */
    public static View createDontShowAgainView(final Activity owner) {
        View view = owner.getLayoutInflater().inflate(R.layout.layout_common_checkbox,
                null);
        final COUICheckBox checkBox = view.findViewById(R.id.dialog_left_checkbox);
        // The box starts in whatever state was last saved, not in a fixed default.
        checkBox.setChecked(PrefsHelper.isPrivacyCheckState());

        checkBox.setOnClickListener((View view1) -> {
            onCheckBoxClick(checkBox, view1);
        });

        return view;
    }

    /**
     * The new state is worked out from the stored preference, not from the checkbox's own state.
     * Because the preference and the checkbox are always written together, they stay in step; for
     * example, stored true becomes false and the box is unchecked.
     */
    private static void onCheckBoxClick(COUICheckBox checkBox, View view1) {
        if (PrefsHelper.isPrivacyCheckState()) {
            PrefsHelper.setPrivacyCheckState(false);
            checkBox.setChecked(false);
        } else {
            PrefsHelper.setPrivacyCheckState(true);
            checkBox.setChecked(true);
        }
    }

    /**
     * 设置alertDialog 的positive 和 negative 按钮颜色
     *
     * @param alertDialog AlertDialog
     */
    public static void setActionButtonColors(androidx.appcompat.app.AlertDialog alertDialog) {
        if (alertDialog == null) {
            return;
        }

        Button negativeButton = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
        Button positiveButton = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
        // Both buttons must exist; if either is missing, neither is recolored.
        if (negativeButton != null && positiveButton != null) {
            negativeButton.setTextColor(AppContextHolder.getInstance().getActivity().getResources().getColor(R.color.color_global_blue_color));
            positiveButton.setTextColor(AppContextHolder.getInstance().getActivity().getResources().getColor(R.color.color_global_blue_color));
        }
    }

    /**
     * 设置alertDialog 的neutralButton 按钮颜色
     *
     * @param alertDialog AlertDialog
     */
    public static void setNeutralButtonColor(androidx.appcompat.app.AlertDialog alertDialog) {
        if (alertDialog == null) {
            return;
        }

        Button neutralButton = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            // setForceDarkAllowed only exists from API 29. Turning it off keeps the system's
            // force-dark pass from changing the blue text set below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                neutralButton.setForceDarkAllowed(false);
            }
            neutralButton.setTextColor(AppContextHolder.getInstance().getActivity().getResources().getColor(R.color.color_global_blue_color));
        }
    }
}

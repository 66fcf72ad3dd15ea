/*
 * Shows a danmu settings panel as a full-width dialog pinned to the top-start corner, with a
 * height chosen at construction. The fragment inflates the layout and forwards the panel's setting
 * events to an outer listener. It closes itself when the panel is clicked or its content area is
 * touched. Window size and placement are applied in onStart, after the dialog exists.
 */
package com.heytap.longvideo.detail.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.component.view.BaseDialogFragment;
import com.heytap.yoli.danmu.widget.DanMuSettingsPanelView;

import danmu.listener.DanmuActionListener;

public class DanMuSettingsDialog extends BaseDialogFragment {

    private DanmuActionListener listener;

    private DanMuSettingsPanelView settingsPanel;

    /**
     * The default height is MATCH_PARENT, so the window fills the screen height.
     */
    public DanMuSettingsDialog() {
        super();
        dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public DanMuSettingsDialog(int dialogHeight) {
        super();
        this.dialogHeight = dialogHeight;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(@NonNull View rootView) {
        View dialogContent = rootView.findViewById(R.id.layout_dm_settings);
        settingsPanel = rootView.findViewById(R.id.settings_panel);
        // The wrapper reads the listener field each time an event fires, so
        // setSettingChangedListener works before or after the view is built; with no listener set,
        // events are dropped.
        settingsPanel.setSettingChangedListener(new DanmuActionListener() {
            @Override
            public void onShow(int source) {
                if (listener != null) {
                    listener.onShow(source);
                }
            }

            @Override
            public void onHide(int source) {
                if (listener != null) {
                    listener.onHide(source);
                }
            }

            @Override
            public void onSelect(int source) {
                if (listener != null) {
                    listener.onSelect(source);
                }
            }

            @Override
            public void onDismiss(int source) {
                if (listener != null) {
                    listener.onDismiss(source);
                }
            }
        });

        settingsPanel.setOnClickListener(v -> {
            dismiss();
        });

        dialogContent.setOnTouchListener(this::onDialogTouch);
    }

    /**
     * Returns true for every event, so the content view takes the whole gesture and the dialog
     * closes on its first ACTION_DOWN.
     */
    private boolean onDialogTouch(View view, MotionEvent motionEvent) {
        dismiss();
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_no_shadow);
        // FLAG_NOT_FOCUSABLE keeps key focus off this window and also lets touches outside it pass
        // to the window behind.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_dm_settings, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is set here because onStart runs after onCreateDialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        params.gravity = Gravity.START | Gravity.TOP;
        getDialog().getWindow().setAttributes(params);
    }

    public void setSettingChangedListener(DanmuActionListener l) {
        this.listener = l;
    }
}

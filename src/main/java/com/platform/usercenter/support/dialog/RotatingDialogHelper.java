/*
 * Fills an already built AlertDialog's progress layout with text and ties its animation to window
 * attachment, playing when the decor view attaches to a window and pausing when it detaches.
 */
package com.platform.usercenter.support.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.anim.EffectiveAnimationView;
import com.support.appcompat.R;

/**
 * 旋转弹框
 */
public class RotatingDialogHelper {

    /**
     * The decor view must contain R.id.progress_tips, since that text view is used without a null
     * check; the animation view may be absent.
     */
    public static void setRotatingDialog(AlertDialog dialog, String content) {
        if (dialog == null || dialog.getWindow() == null || dialog.getWindow().getDecorView() == null) {
            return;
        }
        View view = dialog.getWindow().getDecorView();

        EffectiveAnimationView animationView = view.findViewById(R.id.progress);
        TextView textView = view.findViewById(R.id.progress_tips);
        textView.setText(content);

        // Because playback waits for the window to attach, this can be called before the dialog is
        // shown.
        view.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                if (animationView != null) {
                    animationView.playAnimation();
                }
            }
            @Override
            public void onWindowDetached() {
                if (animationView != null) {
                    animationView.pauseAnimation();
                }
            }
        });

    }

}

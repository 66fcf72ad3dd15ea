/*
 * Horizontal progress bar that creates and owns a ProgressController in its constructor. The
 * controller reads durationMs and useConfigDuration through the static accessors. It uses the
 * configured duration before the player reports one, and it also uses it in place of a longer
 * player duration when useConfigDuration is true.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 视频播放进度
 */
public class PlayerProgressBar extends ProgressBar {

    /**
     * When true and the configured duration is shorter than the player's, the bar fills over the
     * configured duration.
     */
    private boolean useConfigDuration = false;


    /**
     * Used as the fallback duration while the player reports none. Zero leaves the progress
     * unchanged.
     */
    private long durationMs;

    public void setDuration(long duration) {
        LogTool.d("ProgressBarView", "setDuration: " + duration);
        this.durationMs = duration;
    }

    private PlayerController controller;

    public PlayerProgressBar(Context context) {
        this(context, null);
    }

    public PlayerProgressBar(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the platform horizontal style, so a bar created in code draws as a line and
        // not as a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public PlayerProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller= new ProgressController(this, getContext());
    }

    public  static PlayerController getControllerOf(PlayerProgressBar instance) { return instance.controller; }
    public static boolean isUseConfigDuration(PlayerProgressBar instance) {
        return instance.useConfigDuration;
    }

    public static long getDurationOf(PlayerProgressBar instance) { return instance.durationMs; }

    public PlayerController getController() {
        return controller;
    }
    public void setUseConfigDuration(boolean useConfigDuration) {
        this.useConfigDuration = useConfigDuration;
    }
}

// Stand-in for the maker's UI widget library (com.garberex.appcompat): a seek bar (an android SeekBar) with its own listener type.
package com.garberex.appcompat.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class COUISeekBar extends SeekBar {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(COUISeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(COUISeekBar seekBar);

        void onStopTrackingTouch(COUISeekBar seekBar);
    }

    private int moveType;
    private float moveDamping;
    private boolean physicalEnabled;
    private boolean enableVibrator = true;

    public COUISeekBar(Context context) {
        super(context);
    }

    public COUISeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        if (listener == null) {
            super.setOnSeekBarChangeListener(null);
            return;
        }
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(COUISeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(COUISeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(COUISeekBar.this);
            }
        });
    }

    public void setProgress(int progress, boolean animate) { setProgress(progress, animate, false); }

    public void setProgress(int progress, boolean animate, boolean fromUser) { super.setProgress(progress, animate); }

    public void setSeekBarBackgroundColor(ColorStateList color) { setProgressBackgroundTintList(color); }

    public void setProgressColor(ColorStateList color) { setProgressTintList(color); }

    public void setSecondaryProgressColor(ColorStateList color) { setSecondaryProgressTintList(color); }

    public void setThumbColor(ColorStateList color) { setThumbTintList(color); }

    public void setEnableVibrator(boolean enable) { enableVibrator = enable; }

    public void setMoveType(int type) { moveType = type; }

    public int getMoveType() { return moveType; }

    public void setMoveDamping(float damping) { moveDamping = damping; }

    public void setPhysicalEnabled(boolean enabled) { physicalEnabled = enabled; }

    private float backgroundEnlargeScale = 1f;
    private float progressEnlargeScale = 1f;
    private int backgroundHeight = -1;
    private int progressHeight = -1;

    /** Scale of the background track while pressed. */
    public void setBackgroundEnlargeScale(float scale) { backgroundEnlargeScale = scale; }

    public float getBackgroundEnlargeScale() { return backgroundEnlargeScale; }

    /** Scale of the progress track while pressed. */
    public void setProgressEnlargeScale(float scale) { progressEnlargeScale = scale; }

    public float getProgressEnlargeScale() { return progressEnlargeScale; }

    public void setBackgroundHeight(int height) { backgroundHeight = height; requestLayout(); }

    public int getBackgroundHeight() { return backgroundHeight; }

    public void setProgressHeight(int height) { progressHeight = height; requestLayout(); }

    public int getProgressHeight() { return progressHeight; }
}

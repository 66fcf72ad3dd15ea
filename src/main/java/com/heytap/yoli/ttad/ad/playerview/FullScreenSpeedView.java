/*
 * A slide-in panel of six playback-speed buttons, from 0.5x to 2x, that sits over the player and
 * starts hidden. showSpeedPanel makes the view visible, highlights the button for the given speed
 * and slides the panel in from the right. Tapping a button, or the area to the left of the panel,
 * slides it out again and hides the view when the animation ends. A speed listener hears when the
 * panel is shown, when it is hidden, and when a different speed is picked, receiving both the new
 * and the previous value. mCurrentSpeed and mSelectedViewId are updated together and each holds
 * one of the six mapped speeds and its button id.
 */
package com.heytap.yoli.ttad.ad.playerview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.heytap.common.utils.toast.ToastEx;
import com.heytap.yoli.R;

import app.animation.EmptyAnimatorListener;

import org.jetbrains.annotations.NotNull;

public class FullScreenSpeedView extends LinearLayout {
    private TextView speed05View;
    private TextView speed075View;
    private TextView speed1View;
    private TextView speed125View;
    private TextView speed15View;
    private TextView speed2View;
    private View panelView;
    /**
     * Width of the panel in pixels, refreshed on each layout; it is both the slide distance and
     * the bound of the tap-outside area, and it is 0 until the first layout.
     */
    private int panelWidth;
    @IdRes
    private int mSelectedViewId = R.id.full_screen_speed_normal;
    private float mCurrentSpeed = 1.0f;

    /**
     * Maps each button id to the speed it selects; shared by all instances and filled once when
     * the class loads.
     */
    private static final SparseArray<Float> SPEED_VALUES = new SparseArray<>();

    static {
        SPEED_VALUES.put(R.id.full_screen_speed_05, 0.5f);
        SPEED_VALUES.put(R.id.full_screen_speed_075, 0.75f);
        SPEED_VALUES.put(R.id.full_screen_speed_normal, 1.0f);
        SPEED_VALUES.put(R.id.full_screen_speed_125, 1.25f);
        SPEED_VALUES.put(R.id.full_screen_speed_15, 1.5f);
        SPEED_VALUES.put(R.id.full_screen_speed_2, 2.0f);
    }

    private SpeedChangeListener mStateChangeListener;

    public FullScreenSpeedView(Context context) {
        super(context);
        initViews(context);
    }

    public FullScreenSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the panel layout as children of this view, so it must run before every
        // findViewById call below.
        LayoutInflater.from(context).inflate(R.layout.layout_full_screen_speed_panel, this);
        panelView = findViewById(R.id.speed_content);
        speed05View = (TextView) findViewById(R.id.full_screen_speed_05);
        speed075View = (TextView) findViewById(R.id.full_screen_speed_075);
        speed1View = (TextView) findViewById(R.id.full_screen_speed_normal);
        speed125View = (TextView) findViewById(R.id.full_screen_speed_125);
        speed15View = (TextView) findViewById(R.id.full_screen_speed_15);
        speed2View = (TextView) findViewById(R.id.full_screen_speed_2);
        speed05View.setOnClickListener(this::onSpeedHalfClick);
        speed075View.setOnClickListener(this::onSpeedThreeQuarterClick);
        speed1View.setOnClickListener(this::onSpeedNormalClick);
        speed125View.setOnClickListener(this::onSpeedOneQuarterClick);
        speed15View.setOnClickListener(this::onSpeedOneHalfClick);
        speed2View.setOnClickListener(this::onSpeedDoubleClick);
        // Records the width each time the panel is laid out, so animations started later use the
        // measured size.
        panelView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                panelWidth = right - left);
        // The view starts gone; showSpeedPanel makes it visible.
        setVisibility(GONE);
    }

    @IdRes
    private int speedToViewId(float speed) {
        // Compares for exact equality, so only a speed exactly equal to a mapped value matches;
        // any other value, for example 1.1f or 3.0f, maps to the normal-speed button.
        return speed == 0.5f ? R.id.full_screen_speed_05 :
                speed == 0.75f ? R.id.full_screen_speed_075 :
                        speed == 1.250f ? R.id.full_screen_speed_125 :
                                speed == 1.5f ? R.id.full_screen_speed_15 :
                                        speed == 2.0f ? R.id.full_screen_speed_2 :
                                                R.id.full_screen_speed_normal;
    }

    /**
     * The six click handlers behave the same and differ only in which button registers them.
     */
    private void onSpeedHalfClick(View view) {
        selectSpeedView((TextView) view);
    }

    private void onSpeedThreeQuarterClick(View view) {
        selectSpeedView((TextView) view);
    }

    private void onSpeedNormalClick(View view) {
        selectSpeedView((TextView) view);
    }

    private void onSpeedOneQuarterClick(View view) {
        selectSpeedView((TextView) view);
    }

    private void onSpeedOneHalfClick(View view) {
        selectSpeedView((TextView) view);
    }

    private void onSpeedDoubleClick(View view) {
        selectSpeedView((TextView) view);
    }

    /**
     * Looks up the tapped button's speed; if it differs from mCurrentSpeed, the listener is told
     * before any state changes, so it gets the previous speed from the still-old mSelectedViewId.
     * For example, tapping 1.5x while at 1.0x calls onSpeedChanged(1.5f, 1.0f). The panel is
     * hidden in every case, including a tap on the speed already selected.
     */
    private void selectSpeedView(TextView view) {
        int id = view.getId();
        float selectedSpeed = SPEED_VALUES.get(id, 1.0f);
        if (selectedSpeed != mCurrentSpeed) {
            if (mStateChangeListener != null) {
                float currentSpeed = SPEED_VALUES.get(mSelectedViewId, 1.0f);
                mStateChangeListener.onSpeedChanged(selectedSpeed, currentSpeed);
            }
            updateTextColors(id);
            mCurrentSpeed = selectedSpeed;
            mSelectedViewId = id;
            // Shows a toast built from the tapped button's own label.
            ToastEx.makeText(getContext(), getResources().getString(R.string.playing_speed_tips_mode, view.getText())).show();
        }
        hideSpeedPanel();
    }

    /**
     * Resets all six buttons to white, then colours only the chosen one, so exactly one stays
     * highlighted; the id passed in must be one of the six button ids.
     */
    private void updateTextColors(@IdRes int selectViewId) {
        int unselectColor = Color.rgb(255, 255, 255);
        speed05View.setTextColor(unselectColor);
        speed075View.setTextColor(unselectColor);
        speed1View.setTextColor(unselectColor);
        speed125View.setTextColor(unselectColor);
        speed15View.setTextColor(unselectColor);
        speed2View.setTextColor(unselectColor);

        TextView unselectColorView = findViewById(selectViewId);
        unselectColorView.setTextColor(getResources().getColor(R.color.view_speed_color));
    }

    /**
     * Slides the panel right by its own width over 340 ms, then makes the whole view gone and
     * notifies the listener once the animation ends.
     */
    public void hideSpeedPanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(panelView, "translationX", 0, panelWidth);
        animator.setDuration(340);
        animator.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                setVisibility(GONE);
                if (mStateChangeListener != null) {
                    mStateChangeListener.onSpeedViewHidden();
                }
            }
        });
        animator.start();
    }

    /**
     * 速度改变监听
     */
    public void setOnStateChangeListener(SpeedChangeListener speedChangeListener) {
        this.mStateChangeListener = speedChangeListener;
    }

    /**
     * 倍速改变状态监听
     */
    public interface SpeedChangeListener {

        /**
         * 速度改变
         */
        void onSpeedChanged(float selectedSpeed, float currentSpeed);

        /**
         * 倍速面板关闭
         */
        void onSpeedViewHidden();

        /**
         * 倍速面板打开
         */
        void onSpeedViewShown();
    }

    /**
     * A press left of the panel, where x is below the view width minus the panel width, closes the
     * panel and consumes the event. For example, with a 1080-pixel view and a 300-pixel panel, any
     * press at x below 780 closes it. Other touches get the default handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() < getWidth() - panelWidth) {
                hideSpeedPanel();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Syncs the selection to the given speed only when it differs from mCurrentSpeed, without
     * calling onSpeedChanged, so the panel reflects speed changes made elsewhere.
     */
    public void showSpeedPanel(float currentSpeed) {
        setVisibility(VISIBLE);
        if (mStateChangeListener != null) {
            mStateChangeListener.onSpeedViewShown();
        }
        if (currentSpeed != mCurrentSpeed) {
            int speedViewId = speedToViewId(currentSpeed);
            // Stores the mapped value rather than the argument, so an unmapped speed such as 1.1f
            // is recorded as 1.0f.
            mCurrentSpeed = SPEED_VALUES.get(speedViewId).floatValue();
            updateTextColors(speedViewId);
            mSelectedViewId = speedViewId;
        }

        // Posted to the panel's queue so the slide-in starts later, giving the just-shown panel a
        // chance to be laid out and set panelWidth; the panel moves from one width off to the
        // right back to 0.
        panelView.post(() -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(panelView, "translationX", panelWidth, 0);
            animator.setDuration(340);
            animator.start();
        });
    }
}

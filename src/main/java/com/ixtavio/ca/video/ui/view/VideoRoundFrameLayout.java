/*
 * A FrameLayout drawn over a RoundDrawable background whose corner radius comes from layout
 * attributes. setBackgroundColor changes the drawable's fill rather than replacing the background,
 * so the corners stay rounded. A press-feedback animation sees touches only when the layout
 * attribute enables it.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.ui.ca.api.view.PressFeedbackAnimationHelper;
import com.ixtavio.ca.ui.common.view.RoundDrawable;

public class VideoRoundFrameLayout extends FrameLayout {
    private final RoundDrawable roundDrawable;
    private final PressFeedbackAnimationHelper pressFeedbackHelper;
    private final boolean pressFeedbackEnabled;

    public VideoRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundDrawable = new RoundDrawable();
        // Calls super directly to install the round drawable as the background.
        super.setBackground(roundDrawable);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, defStyleAttr, 0);
        // Reads the radius and feedback flag by index in the RoundFrameLayout styleable,
        // defaulting to 0 and false. The array is recycled only after both reads.
        float cornerRadius = typedArray.getDimension(3, 0);
        pressFeedbackEnabled = typedArray.getBoolean(2, false);
        typedArray.recycle();
        roundDrawable.setRadius(cornerRadius);
        pressFeedbackHelper = new PressFeedbackAnimationHelper(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper is always built but gets events only when enabled; the superclass still
        // handles every event.
        if (pressFeedbackEnabled) {
            pressFeedbackHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Sets a single-colour fill on the round drawable, keeping its shape.
        roundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}

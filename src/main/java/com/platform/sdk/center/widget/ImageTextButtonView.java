/*
 * Icon-and-label button whose layout is inflated by initView from every constructor, which also
 * binds iconView and textView for the setters and getters. On touch it plays a short
 * scale-and-fade press animation and leaves normal touch handling to the superclass.
 */
package com.platform.sdk.center.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.yoli.R;

import org.jetbrains.annotations.NotNull;

public class ImageTextButtonView extends LinearLayout {

    public ImageView iconView;
    public TextView textView;
    public AnimatorSet animatorSet;

    /**
     * This constructor calls initView, so iconView and textView are set.
     */
    public ImageTextButtonView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        LinearLayout.inflate(context, R.layout.ac_layout_image_text_btn, this);
        iconView = findViewById(R.id.icon_view);
        textView = findViewById(R.id.text_view);
    }

    /**
     * Returns the label text, or null when it is empty; it never returns an empty string.
     */
    public String getTextViewInfo(){
        String mTxt = "";
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            mTxt = textView.getText().toString();
            return mTxt;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down fades to 0.8 alpha and then shrinks to 0.9 scale; up or cancel plays the reverse,
        // so the button returns to full size after any finished gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnimatorSet set = createPressAnimator(1.0f, 0.9f, 1.0f, 0.8f, 100L);
                set.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                AnimatorSet set2 = createPressAnimator(0.9f, 1.0f, 0.8f, 1.0f, 100L);
                set2.start();
                break;
            default:
                break;
        }
        // The animation is only a side effect; the event result comes from the superclass.
        return super.onTouchEvent(event);
    }

    /**
     * Null or empty text is ignored, leaving the previous label.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public ImageTextButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageTextButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NotNull
    public final AnimatorSet createPressAnimator(float startScale, float endScale, float startAlpha, float endAlpha, long duration) {
        // Cancelling the previous set stops a press and a release animation from running over each
        // other on quick taps.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator animatorScalX =
                ObjectAnimator.ofFloat(this, "scaleX", startScale, endScale);
        ObjectAnimator animatorScalY =
                ObjectAnimator.ofFloat(this, "scaleY", startScale, endScale);
        ObjectAnimator animatorAlpha =
                ObjectAnimator.ofFloat(this, "alpha", startAlpha, endAlpha);
        animatorSet.setDuration(duration);
        // Scale X and Y run together after alpha finishes, each lasting duration, so a full press
        // takes about 200 ms at 100 ms.
        animatorSet.play(animatorScalX).with(animatorScalY).after(animatorAlpha);
        return animatorSet;
    }

    public ImageView getImageView() {
        return iconView;
    }

    public void setImgDrawable(Drawable drawable){
        iconView.setImageDrawable(drawable);
    }

    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    public void setTextSize(float size){
        // The size is taken in pixels, not scaled pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}

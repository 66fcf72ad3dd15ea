/*
 * Draws a refresh header of three balls whose sizes pulse in turn while a refresh runs. The
 * constructor builds three looping scale animators and keeps their update listeners in a map.
 * onStartAnimator attaches those listeners and starts the animators; each update writes one entry
 * of scales and redraws, and dispatchDraw paints the balls from scales. onFinish detaches the
 * listeners, ends the animators and resets scales, and onStateChanged notifies registered
 * listeners on RefreshFinish. The paint colour follows the animating flag: animatingColor while
 * running, normalColor otherwise.
 */
package com.heytap.yoli.component.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CustomViewStyleable")
public class BallPulseHeader extends InternalAbstract implements RefreshHeader, RefreshFinishHost {
    public static final int DEFAULT_SIZE = 50;
    public int normalColor = 0xffeeeeee;
    public int animatingColor = 0xffe75946;
    public boolean normalColorSet;
    public boolean animatingColorSet;
    private float radius;
    private String msgText;
    public float[] scales = new float[]{1, 1, 1};
    public float spacing;
    public ArrayList<ValueAnimator> animators;
    public boolean animating = false;
    /**
     * Holds each animator's listener so onStartAnimator can attach it again after onFinish or
     * onDetachedFromWindow has removed all update listeners.
     */
    public Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public Paint paint;

    private List<RefreshFinishHost.OnRefreshFinishListener> refreshFinishListeners = new ArrayList<>();
    private TextView messageView;
    private View contentView;

    public BallPulseHeader(@NonNull Context context) {
        this(context, null);
    }

    public BallPulseHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(DimenExtendsKt.getPx(60));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        mSpinnerStyle = SpinnerStyle.Translate;
        if (ta.hasValue(2)) setNormalColor(ta.getColor(2, 0));
        if (ta.hasValue(0)) setAnimatingColor(ta.getColor(0, 0));
        ta.recycle();

        spacing = DimenExtendsKt.getPx(4);
        animators = new ArrayList<>();

        // Start delays of 120, 240 and 360 ms offset the three balls, so each 750 ms
        // shrink-to-0.3-and-back cycle reaches them in turn and the pulse travels left to right.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            // -1 repeats forever, so the loop stops only through onFinish or onDetachedFromWindow.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setTarget(i);
            scaleAnim.setStartDelay(delays[i]);
            // The listener is only stored here, not attached; onStartAnimator adds it, so scales
            // stay at 1 until a refresh starts.
            updateListeners.put(scaleAnim, valueAnimator -> {
                scales[index] = (Float) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        float circleSpacing = spacing;
        int width = getWidth();
        int height = getHeight();
        // Without a set radius, the radius comes from the shorter side: height 180 and spacing 12
        // give (180 - 24) / 14, about 11.1.
        float radius = this.radius > 0 ? this.radius : (Math.min(width, height) - circleSpacing * 2) / 14;
        // x is the left ball's centre, two radii plus one spacing left of the view centre, so the
        // middle ball is centred: width 1080, radius 10 and spacing 12 put the centres at 508, 540
        // and 572.
        float x = width / 2 - (radius * 2 + circleSpacing);
        float y = height / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling around the translated origin shrinks each ball about its own centre.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }

        // Children are drawn after the balls, so any child view paints over them.
        super.dispatchDraw(canvas);
    }

    public BallPulseHeader setAnimatingColor(@ColorInt int animatingColor) {
        this.animatingColor = animatingColor;
        this.animatingColorSet = true;

        // The paint only takes the new colour now if it matches the current state; otherwise
        // onStartAnimator or onFinish applies it later.
        if (this.animating) {
            paint.setColor(animatingColor);
        }
        return this;
    }

    public BallPulseHeader setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
        this.normalColorSet = true;

        if (!this.animating) {
            paint.setColor(normalColor);
        }
        return this;
    }

    public BallPulseHeader setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public float getRadius() {
        return this.radius;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animators != null) {
            for (int i = 0; i < this.animators.size(); i++) {
                this.animators.get(i).cancel();
                this.animators.get(i).removeAllListeners();
                this.animators.get(i).removeAllUpdateListeners();
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Update listeners are removed before end(), so end() does not write a final value into
        // scales after they have been reset to 1.
        if (this.animators != null && this.animating) {
            this.animating = false;
            this.scales = new float[]{1, 1, 1};
            for (ValueAnimator animator : this.animators) {
                if (animator != null) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
        paint.setColor(normalColor);
        return 0;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        // Guards against starting the animators twice and adding each listener a second time.
        if (this.animating) return;

        for (int i = 0; i < this.animators.size(); i++) {
            ValueAnimator animator = this.animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = this.updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        this.animating = true;
        paint.setColor(this.animatingColor);
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Listeners get this header on each transition into RefreshFinish, in the order they
            // were added.
            case RefreshFinish:
                for (RefreshFinishHost.OnRefreshFinishListener listener : refreshFinishListeners) {
                    listener.onRefreshFinish(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // A colour set through setAnimatingColor or setNormalColor wins; colours applied here
        // clear the flag again, so later calls of this method can still replace them.
        if (!this.animatingColorSet && colors.length > 1) {
            this.setAnimatingColor(colors[0]);
            this.animatingColorSet = false;
        }

        if (!this.normalColorSet) {
            if (colors.length > 1) {
                this.setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                // With a single colour, normalColor becomes a fixed colour composited over it.
                this.setNormalColor(ColorUtils.compositeColors(-1711276033, colors[0]));
            }
            this.normalColorSet = false;
        }
    }

    @Override
    public void addRefreshFinishListener(RefreshFinishHost.OnRefreshFinishListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        refreshFinishListeners.add(listener);
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public BallPulseHeader setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.mSpinnerStyle = mSpinnerStyle;
        return this;
    }

    public String getMsgText() {
        return msgText;
    }

    @Override
    public List<OnRefreshFinishListener> getRefreshFinishListener() {
        return refreshFinishListeners;
    }
}

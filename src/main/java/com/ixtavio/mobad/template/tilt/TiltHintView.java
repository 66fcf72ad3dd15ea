/*
 * Builds a hint overlay that asks the user to tilt the phone forward or tap a button, and animates
 * a phone icon as the device tilts. The constructor builds the view tree once, then builds the
 * arrow loop when animations are enabled and creates a TiltSensor when tilt is supported. bindData
 * then sets the label, shows the arrow and tip views in tilt mode, and configures the sensor.
 * show() reveals the root and starts the sensor, and the sensor calls back into onTiltProgress and
 * onTriggered. The destroyed flag is shared by every callback, the arrow restart and destroy(), so
 * work after teardown is skipped.
 */
package com.ixtavio.mobad.template.tilt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.AnimatorFactory;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.sensor.TiltSensor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class TiltHintView implements HintView, TiltSensor.TiltSensorListener {
    private Context context;
    private RelativeLayout root;
    private RelativeLayout contentLayout;
    private RelativeLayout buttonContainer;
    private BaseBlockView buttonView;
    private BaseTextView clickText;
    private TextView tipText;
    private RelativeLayout arrowContainer;
    private AnimatorSet arrowAnimSet;
    private LinearLayout arrowGroup;
    private ImageView arrowTop;
    private ImageView arrowBottom;
    private RelativeLayout iconContainer;
    private ImageView icon;
    private RoundedView fillView;
    private Animator entryAnimator;
    /**
     * Set by the first show() call so that later calls do nothing.
     */
    private boolean started = false;
    private boolean destroyed = false;
    /**
     * Tilt difference that counts as full progress in onTiltProgress; bindData only replaces it
     * with a positive value, so the divisor there is never zero.
     */
    private int maxAngle = 30;
    /**
     * Only passed on to the sensor in bindData; the delayed indicator reset in onTriggered does
     * not use it.
     */
    private int duration = 1000;
    private ShakeClickListener clickListener;
    private TiltSensor tiltSensor;
    private boolean tiltEnabled;
    private boolean animationEnabled;
    /**
     * Bottom padding of the content area, in dp, converted in initViews.
     */
    private int bottomPadding;

    public TiltHintView(Context context) {
        this.context = context;
        bottomPadding = 42;
        animationEnabled = TemplateHelper.isAnimationEnabled();
        tiltEnabled = TemplateHelper.isTiltSupported(context);

        initViews();
    }

    private void initViews() {
        root = new RelativeLayout(context);
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 260));
        contentLayout.setPadding(0, 0, 0, WinMgrTool.dip2px(context, bottomPadding));
        root.addView(contentLayout, rl);
        // The root stays invisible until show() reveals it, through the entry animator when animations are enabled.
        root.setVisibility(View.INVISIBLE);

        rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 84));
        buttonContainer = new RelativeLayout(context);
        // A generated id is needed because tipText is placed with an ABOVE rule that refers to
        // this container.
        buttonContainer.setId(View.generateViewId());
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(buttonContainer, rl);

        buttonView = new BaseBlockView(context);
        buttonView.setId(View.generateViewId());
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 312), WinMgrTool.dip2px(context, 60));
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable buttonBg = context.getResources().getDrawable(2131233309);
        buttonView.setBackground(buttonBg);
        buttonContainer.addView(buttonView, rl);

        clickText = new BaseTextView(context);
        clickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinMgrTool.dip2px(context, 18));
        clickText.setTextColor(Color.WHITE);
        clickText.setGravity(Gravity.CENTER);
        clickText.setEllipsize(TextUtils.TruncateAt.END);
        clickText.setSingleLine();
        clickText.setPadding(WinMgrTool.dip2px(context,34), WinMgrTool.dip2px(context,16), WinMgrTool.dip2px(context,34), WinMgrTool.dip2px(context,16));
        Drawable arrow = context.getResources().getDrawable(2131233332);
        // setCompoundDrawables draws a drawable with its own bounds, so they are set here: 16 dp
        // wide and 24 dp tall, shifted 1 dp down.
        arrow.setBounds(WinMgrTool.dip2px(context, 0), WinMgrTool.dip2px(context, 1), WinMgrTool.dip2px(context, 16), WinMgrTool.dip2px(context, 25));
        clickText.setCompoundDrawables(null, null, arrow, null);
        rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonView.addView(clickText, rl);

        tipText = new TextView(context);
        // tipText needs an id because arrowContainer is placed above it; the result stacks arrows
        // over tip over button from the bottom up.
        tipText.setId(View.generateViewId());
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tipText.setText("前倾手机");
        rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addRule(RelativeLayout.ABOVE, buttonContainer.getId());
        rl.bottomMargin = WinMgrTool.dip2px(context, 12);
        rl.topMargin = WinMgrTool.dip2px(context, 12);
        tipText.setTextColor(Color.WHITE);
        TemplateHelper.applyTextStyle(tipText);
        tipText.setVisibility(View.INVISIBLE);
        contentLayout.addView(tipText, rl);

        arrowContainer = new RelativeLayout(context);
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 84), WinMgrTool.dip2px(context, 84));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addRule(RelativeLayout.ABOVE, tipText.getId());
        contentLayout.addView(arrowContainer, rl);
        // Like tipText, this stays hidden unless bindData runs with tilt enabled.
        arrowContainer.setVisibility(View.INVISIBLE);

        arrowGroup = new LinearLayout(context);
        arrowGroup.setClipChildren(false);
        arrowGroup.setOrientation(LinearLayout.VERTICAL);
        arrowGroup.setGravity(Gravity.CENTER);
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 20), WinMgrTool.dip2px(context, 22));
        rl.topMargin = WinMgrTool.dip2px(context, 3);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowContainer.addView(arrowGroup, rl);
        arrowTop = new ImageView(context);
        arrowTop.setBackgroundResource(2131233338);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(WinMgrTool.dip2px(context, 18), WinMgrTool.dip2px(context, 10));
        arrowGroup.addView(arrowTop, ll);
        arrowBottom = new ImageView(context);
        arrowBottom.setBackgroundResource(2131233339);
        ll = new LinearLayout.LayoutParams(WinMgrTool.dip2px(context, 18), WinMgrTool.dip2px(context, 10));
        arrowGroup.addView(arrowBottom, ll);

        iconContainer = new RelativeLayout(context);
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        iconContainer.setPadding(0, 0, 0, WinMgrTool.dip2px(context, 2));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arrowContainer.addView(iconContainer, rl);
        icon = new ImageView(context);
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icon.setImageResource(2131233325);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        iconContainer.addView(icon, rl);
        fillView = new RoundedView(context);
        fillView.setCornerRadius(WinMgrTool.dip2px(context, 10));
        // 60% opaque white, which is alpha 153.
        fillView.setBackgroundColor(Color.argb((int)(0.6f * 255), 255, 255, 255));
        // The fill starts at zero height and is pinned to the container bottom, so growing its
        // height makes it rise upward over the icon.
        rl = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 28), WinMgrTool.dip2px(context, 0));
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconContainer.addView(fillView, rl);

        // This only builds the arrow AnimatorSet; it is first started from the entry animator's
        // end listener in show().
        if (animationEnabled) {
            startArrowAnimation();
        }
        if (tiltEnabled) {
            tiltSensor = new TiltSensor(context, this);
        }
    }

    private void startArrowAnimation() {
        // One cycle lasts as long as its longest child, 517 + 2500 = 3017 ms, after which the end
        // listener starts the set again.
        arrowAnimSet = new AnimatorSet();

        // The arrows drift 10 dp down and back once per float cycle.
        final float translateY = WinMgrTool.dip2px(context, 10);

        // 整体上下浮动 1.8s
        PropertyValuesHolder holder1TranslateY = PropertyValuesHolder.ofFloat("translationY", 0, translateY, 0);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(arrowGroup, holder1TranslateY);
        animator1.setDuration(1800);
        animator1.setStartDelay(167);

        // 第一组箭头透明度变化，2s
        PropertyValuesHolder holder2Alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.39f, 1f, 0.39f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(arrowTop, holder2Alpha);
        animator2.setDuration(2000);
        animator2.setStartDelay(167);

        // 第二组箭头，2.5s
        PropertyValuesHolder holder3Alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0.39f, 1f, 0.39f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(arrowBottom, holder3Alpha);
        animator3.setDuration(2500);
        animator3.setStartDelay(517);

        // Set on the AnimatorSet, the linear interpolator applies to all three child animators.
        arrowAnimSet.setInterpolator(new LinearInterpolator());
        arrowAnimSet.playTogether(animator1, animator2, animator3);
        arrowAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // destroy() sets destroyed before it calls end(), so the end callback that fires
                // then does not restart the loop.
                if (!destroyed) {
                    arrowAnimSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 直接显示为完全抬起状态
     */
    private void raiseIndicator() {
        if (destroyed) {
            return;
        }
        // Same values onTiltProgress gives at progress 1: fully opaque fill, 48 dp tall, lifted 3
        // dp and rotated 40 degrees about X.
        fillView.setAlpha(1f);
        ViewGroup.LayoutParams lp = fillView.getLayoutParams();
        lp.height = WinMgrTool.dip2px(context, 48);
        iconContainer.updateViewLayout(fillView, lp);

        iconContainer.setTranslationY(-WinMgrTool.dip2px(context, 3 * 1));
        iconContainer.setRotationX(40 * 1);
    }

    private void resetIndicator() {
        if (destroyed) {
            return;
        }
        // Puts the fill, lift and rotation back to their progress-0 values.
        fillView.setAlpha(0f);
        ViewGroup.LayoutParams lp = fillView.getLayoutParams();
        lp.height = WinMgrTool.dip2px(context, WinMgrTool.dip2px(context, 0));
        iconContainer.updateViewLayout(fillView, lp);

        iconContainer.setTranslationY(0);
        iconContainer.setRotationX(0);
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public void onTiltProgress(float initAngle, float currentAngle) {
        if (destroyed) {
            return;
        }
        // Progress is the absolute angle change over maxAngle, rounded to six places. For example,
        // with init 10, current 25 and maxAngle 30, the result is 15 / 30 = 0.5.
        final BigDecimal scale = new BigDecimal(Math.abs(currentAngle - initAngle)).divide(new BigDecimal(maxAngle), 6, RoundingMode.HALF_UP);
        final float progress = scale.floatValue();
        // Past full range the method returns without drawing, so the indicator keeps its last
        // value of at most 1.
        if (progress > 1f) {
            return;
        }
        fillView.setAlpha(progress);
        ViewGroup.LayoutParams lp = fillView.getLayoutParams();
        // With progress 0.5 this gives a 24 dp fill, a 1.5 dp lift and a 20 degree rotation, all
        // scaled linearly from the full-state values.
        lp.height = WinMgrTool.dip2px(context, 48 * progress);
        iconContainer.updateViewLayout(fillView, lp);

        iconContainer.setTranslationY(-WinMgrTool.dip2px(context, 3 * progress));
        iconContainer.setRotationX(40 * progress);
    }

    @Override
    public void onTriggered(int source, int[] coords) {
        if (destroyed) {
            return;
        }
        // Without a click listener the trigger is dropped entirely, and the indicator is not
        // raised.
        if (clickListener == null) {
            return;
        }
        raiseIndicator();
        clickListener.onTriggered(source, coords);
        // The reset always runs on the main looper after a fixed 1000 ms. If the view is destroyed
        // first, resetIndicator returns early.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                resetIndicator();
            }
        }, 1000);
    }

    @Override
    public void setButtonListener(MockEventListener listener) {
        buttonView.setMockEventListener(listener);
    }

    @Override
    public void setClickListener(ShakeClickListener clickListener) {
        this.clickListener = clickListener;
        // The same ShakeClickListener object receives the button's touch events and its clicks.
        buttonView.setOnTouchListener(clickListener);
        buttonView.setOnClickListener(clickListener);
    }


    @Override
    public void bindData(String buttonText, int duration, int maxAngle, Map<String, String> extras) {
        // Zero or negative values keep the current values, which default to 1000 and 30.
        if (duration > 0) {
            this.duration = duration;
        }
        if (maxAngle > 0) {
            this.maxAngle = maxAngle;
        }
        if (tiltEnabled) {
            // Prefixes "tilt forward or" to the label and adds "tap" only when the text lacks it.
            // For example, "点击下载" becomes "前倾或点击下载", and an empty text becomes "前倾或点击".
            if (TextUtils.isEmpty(buttonText) || !buttonText.contains("点击")) {
                clickText.setText("前倾或点击" + buttonText);
            } else {
                clickText.setText("前倾或" + buttonText);
            }

            arrowContainer.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);

            // tiltSensor exists only when tiltEnabled, which is why this call sits inside the tilt
            // branch.
            tiltSensor.configure(this.maxAngle, this.duration);
        } else {
            // Without tilt support the label only gets the "tap" prefix, and the arrows and tip
            // stay hidden.
            if (TextUtils.isEmpty(buttonText) || !buttonText.contains("点击")) {
                clickText.setText("点击" + buttonText);
            } else {
                clickText.setText(buttonText);
            }
        }
    }

    @Override
    public void show() {
        if (started) {
            return;
        }
        started = true;
        if (animationEnabled) {
            // The arrow loop is started only on this path; with animations disabled arrowAnimSet
            // is never built.
            entryAnimator = AnimatorFactory.createShowAnimator(root);

            entryAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The arrow loop and the tilt sensor only start once the entry animation has
                    // finished. With animations disabled, show() reveals the root and starts the
                    // tilt sensor directly, and there is no arrow loop.
                    arrowAnimSet.start();

                    if (tiltEnabled) {
                        tiltSensor.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            entryAnimator.start();
        } else {
            root.setVisibility(View.VISIBLE);
            if (tiltEnabled) {
                tiltSensor.start();
            }
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // pause and resume only stop and start the sensor; the arrow loop keeps running.
        if (tiltEnabled) {
            tiltSensor.stop();
        }
    }

    @Override
    public void resume() {
        if (tiltEnabled) {
            tiltSensor.start();
        }
    }

    @Override
    public void destroy() {
        // This must come first: the arrow end listener and the indicator methods read it during
        // the teardown steps below.
        destroyed = true;
        if (entryAnimator != null) {
            // Ending the entry animator can fire its end listener, which starts the arrow loop and
            // the sensor. Both are ended and stopped by the next steps, so this order leaves
            // neither running.
            entryAnimator.end();
        }
        if (arrowAnimSet != null) {
            arrowAnimSet.end();
        }
        if (tiltSensor != null) {
            tiltSensor.stop();
        }
        if (root != null) {
            // Detaching the children leaves root as an empty view for any holder that obtained it
            // through getView().
            root.removeAllViews();
        }
    }
}

/*
 * Builds a tilt-prompt overlay for an ad: a rounded call-to-action button, a hint line, and a
 * small card image that flips to show which way to tilt the phone. The constructor lays out the
 * views and, when tilt is supported, creates a TiltSensor2 that reports back through onTiltChanged
 * and onTapped, and builds a looping flip animation. bindData then sets the tilt limits and button
 * text and configures the sensor, and show registers the sensor and starts the loop. In one-way
 * mode with a working sensor, live tilt drives the card's pose directly instead of the loop. A
 * sensor trigger snaps the card to its full pose, reports a click and resets the card a second
 * later. destroy sets a flag that every callback checks before touching views.
 */
package com.ixtavio.mobad.template.tilt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.sensor.TiltSensor2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Acts both as the HintView a template shows and as the sensor's listener, so tilt progress and
 * tilt triggers arrive through onTiltChanged and onTapped.
 */
public class TiltView implements HintView, TiltSensor2.TiltListener {

    private Context context;

    private RelativeLayout rootLayout;

    private RelativeLayout contentLayout;

    private RelativeLayout buttonLayout;

    private BaseBlockView clickArea;
    private BaseTextView clickText;
    
    private TextView hintText;
    private RelativeLayout hintLayout;
    private RelativeLayout flipLayout;
    private ImageView flipImage;
    private RoundedView frontOverlay;
    private RoundedView backOverlay;

    /**
     * Stays null unless tilt is supported and animation is enabled; bindData and show only touch
     * it under those same two flags.
     */
    private AnimatorSet flipAnimator;

    /**
     * Set through setClickListener; onTapped reports nothing while this is null.
     */
    private ShakeClickListener clickListener;

    private TiltSensor2 tiltSensor;

    /**
     * Becomes true on the first show() and is never cleared, so the sensor is registered and the
     * loop started at most once by show().
     */
    private boolean visible = false;
    /**
     * Last accepted toDegrees from onTiltChanged; its sign picks the pose that syncRotation snaps
     * to, and at its default of 0 the back pose is chosen.
     */
    public float tiltAngle;
    /**
     * Lets bindData start or stop the loop only once, and only if show() already ran.
     */
    private boolean animationStarted = false;
    /**
     * Set by destroy(); checked by every callback and by the loop's restart so nothing touches
     * views that were torn down.
     */
    private boolean destroyed = false;

    /** 倾斜最大角度 **/
    private int maxAngle = 30;
    /**
     * Time value in ms handed to the sensor's configure; only a positive animTime replaces the
     * default of 2000.
     */
    private int interval = 2000;
    /** 倾斜双向响应：true开启，false关闭 **/
    private boolean twoWay = true;

    /**
     * Bottom padding of the content area, in dp, converted with dip2px in initViews.
     */
    private int bottomPadding;

    /** 是否开启动画 **/
    private boolean animEnabled;

    /** 是否开启倾斜 **/
    private boolean tiltEnabled;

    /**
     * Both feature flags are read once here, and every later branch depends on them, so changing
     * them after construction has no effect.
     */
    public TiltView(Context context) {
        this.context = context;
        this.bottomPadding = 42;
        this.animEnabled = TemplateHelper.isAnimationEnabled();
        this.tiltEnabled = TemplateHelper.isTiltSupported(context);

        initViews();
    }

    private void initViews() {
        rootLayout = new RelativeLayout(context);

        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 260f));

        contentLayout.setPadding(0, 0, 0, WinMgrTool.dip2px(context, bottomPadding));
        rootLayout.addView(contentLayout, rllp);
        // The whole overlay starts invisible, and the hint views below start invisible as well
        // until bindData runs on a tilt-capable device.
        rootLayout.setVisibility(View.INVISIBLE);

        rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 84f));
        buttonLayout = new RelativeLayout(context);
        // Generated ids are needed because the hint text and hint box are placed with ABOVE rules
        // that refer to these views.
        buttonLayout.setId(View.generateViewId());
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(buttonLayout, rllp);

        clickArea = new BaseBlockView(context);
        clickArea.setId(View.generateViewId());
        RelativeLayout.LayoutParams rltlp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 312f), WinMgrTool.dip2px(context, 60f));
        rltlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable clickBtnBg = context.getResources().getDrawable(2131233309);
        clickArea.setBackground(clickBtnBg);
        buttonLayout.addView(clickArea, rltlp);

        clickText = new BaseTextView(context);
        clickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinMgrTool.dip2px(context, 18f));
        clickText.setTextColor(Color.WHITE);
        clickText.setGravity(Gravity.CENTER);
        clickText.setEllipsize(TextUtils.TruncateAt.END);
        clickText.setSingleLine();
        clickText.setPadding(WinMgrTool.dip2px(context, 34f), WinMgrTool.dip2px(context, 16f), WinMgrTool.dip2px(context, 34f), WinMgrTool.dip2px(context, 16f));
        Drawable drawable = context.getResources().getDrawable(2131233332);
        drawable.setBounds(WinMgrTool.dip2px(context, 0f), WinMgrTool.dip2px(context, 1f), WinMgrTool.dip2px(context, 16f), WinMgrTool.dip2px(context, 25f));
        clickText.setCompoundDrawables(null, null, drawable, null);
        RelativeLayout.LayoutParams tvrlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvrlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        clickArea.addView(clickText, tvrlp);

        hintText = new TextView(context);
        hintText.setId(View.generateViewId());
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        hintText.setText("倾斜手机");
        RelativeLayout.LayoutParams hintTextLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hintTextLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Stacks the hint text directly above the 84dp button strip; the hint box is then stacked
        // above this text.
        hintTextLp.addRule(RelativeLayout.ABOVE, buttonLayout.getId());
        hintTextLp.bottomMargin = WinMgrTool.dip2px(context, 12f);
        hintTextLp.topMargin = WinMgrTool.dip2px(context, 12f);
        hintText.setTextColor(Color.WHITE);
        TemplateHelper.applyTextStyle(hintText);
        hintText.setVisibility(View.INVISIBLE);
        contentLayout.addView(hintText, hintTextLp);

        hintLayout = new RelativeLayout(context);
        hintLayout.setPadding(0, 0, 0, WinMgrTool.dip2px(context, 4f));
        RelativeLayout.LayoutParams anglePicLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 84f), WinMgrTool.dip2px(context, 84f));
        anglePicLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        anglePicLp.addRule(RelativeLayout.ABOVE, hintText.getId());
        contentLayout.addView(hintLayout, anglePicLp);
        hintLayout.setVisibility(View.INVISIBLE);

        flipLayout = new RelativeLayout(context);
        // The 30x48dp card sits at the bottom of the 84x84dp hint box; its image and both overlays
        // share that size, so rotating flipLayout turns all three together.
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hintLayout.addView(flipLayout, rlLp);

        flipImage = new ImageView(context);
        RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        flipImage.setImageResource(2131233325);
        flipImage.setScaleType(ImageView.ScaleType.FIT_XY);
        flipLayout.addView(flipImage, ivlp);

        frontOverlay = new RoundedView(context);
        frontOverlay.setCornerRadius(WinMgrTool.dip2px(context, 6f));
        frontOverlay.setBackgroundColor(Color.argb(0x99, 0xff, 0xff, 0xff));
        RelativeLayout.LayoutParams flplp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        flplp.addRule(RelativeLayout.CENTER_VERTICAL);
        // A left-edge pivot makes the front overlay's scaleX grow from the left, while the back
        // overlay below uses a right-edge pivot of 30dp and grows from the right.
        frontOverlay.setPivotX(0);
        frontOverlay.setAlpha(0);
        flipLayout.addView(frontOverlay, flplp);

        backOverlay = new RoundedView(context);
        backOverlay.setCornerRadius(WinMgrTool.dip2px(context, 6f));
        backOverlay.setBackgroundColor(Color.argb(0x99, 0xff, 0xff, 0xff));
        RelativeLayout.LayoutParams blplp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 30), WinMgrTool.dip2px(context, 48));
        blplp.addRule(RelativeLayout.CENTER_VERTICAL);
        backOverlay.setPivotX(WinMgrTool.dip2px(context, 30));
        backOverlay.setAlpha(0);
        flipLayout.addView(backOverlay, blplp);

        // tiltSensor is only created here, so every other sensor call is guarded by tiltEnabled,
        // or by a null check in destroy.
        if (tiltEnabled) {
            tiltSensor = new TiltSensor2(context, this);

            if (animEnabled) {
                startFlipAnimation();
            }
        }
    }

    /**
     * Builds but does not start the loop. Phases run in order: 500ms delay and 400ms, then 500ms
     * delay and 300ms, then 200ms, then 500ms delay and 200ms, which comes to 2600ms per cycle.
     */
    private void startFlipAnimation() {
        // Phase one turns the card 30 degrees while the front overlay widens and fades in from 0
        // to 1.
        ObjectAnimator frontAngleAnim = ObjectAnimator.ofFloat(flipLayout, "rotationY", 0, 30);
        PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder pvhA1 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator frontOverlayAnim = ObjectAnimator.ofPropertyValuesHolder(frontOverlay, pvhX1, pvhA1);
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(400);
        set1.playTogether(frontAngleAnim, frontOverlayAnim);
        set1.setStartDelay(500);

        // Phase two turns the card back to 0, fades the front overlay out and brings the back
        // overlay up to 0.8 scale and alpha.
        ObjectAnimator backAngleAnim = ObjectAnimator.ofFloat(flipLayout, "rotationY", 30, 0);
        ObjectAnimator frontOverlayAnim2 = ObjectAnimator.ofFloat(frontOverlay, "alpha", 1, 0);
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("scaleX", 0, (float)0.8);
        PropertyValuesHolder pvhA2 = PropertyValuesHolder.ofFloat("alpha", 0, (float)0.8);
        ObjectAnimator backOverlayAnim1 = ObjectAnimator.ofPropertyValuesHolder(backOverlay, pvhX2, pvhA2);
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(300);
        set2.playTogether(backAngleAnim, frontOverlayAnim2, backOverlayAnim1);
        set2.setStartDelay(500);

        // Phase three turns the card from 360 to 330, which looks like turning to -30 degrees from
        // the flat pose, and finishes the back overlay at 1.
        ObjectAnimator backAngleAnim2 = ObjectAnimator.ofFloat(flipLayout, "rotationY", 360, 330);
        PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("scaleX", (float)0.8, 1);
        PropertyValuesHolder pvhA3 = PropertyValuesHolder.ofFloat("alpha", (float)0.8, 1);
        ObjectAnimator backOverlayAnim2 = ObjectAnimator.ofPropertyValuesHolder(backOverlay, pvhX3, pvhA3);
        AnimatorSet set3 = new AnimatorSet();
        set3.setDuration(200);
        set3.playTogether(backAngleAnim2, backOverlayAnim2);

        // Phase four returns the card to 360, which looks flat, and fades the back overlay out, so
        // the next cycle starts from a matching pose.
        ObjectAnimator frontAngleAnim2 = ObjectAnimator.ofFloat(flipLayout, "rotationY", 330, 360);
        ObjectAnimator backOverlayAnim3 = ObjectAnimator.ofFloat(backOverlay, "alpha", 1, 0);
        AnimatorSet set4 = new AnimatorSet();
        set4.setDuration(200);
        set4.playTogether(frontAngleAnim2, backOverlayAnim3);
        set4.setStartDelay(500);

        flipAnimator = new AnimatorSet();
        flipAnimator.playSequentially(set1, set2, set3, set4);
        // Restarting from onAnimationEnd makes the set loop forever; destroy() sets the flag
        // before calling end(), so the end callback it fires does not start it again.
        flipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!destroyed) {
                    flipAnimator.start();
                }
            }
        });
    }

    /**
     * Snaps the card to the full pose for the last tilt direction before a click is reported:
     * front overlay at 30 degrees for a positive angle, back overlay at 330 otherwise.
     */
    private void syncRotation() {
        if (destroyed) {
            return;
        }
        if (tiltAngle > 0) {
            backOverlay.setAlpha(0);
            frontOverlay.setAlpha(1);
            frontOverlay.setScaleX(1);
            flipLayout.setRotationY(30);
        } else {
            frontOverlay.setAlpha(0);
            backOverlay.setAlpha(1);
            backOverlay.setScaleX(1);
            flipLayout.setRotationY(330);
        }
    }

    /**
     * Returns the card to flat with both overlays hidden; onTapped runs it 1000ms after a click.
     */
    private void resetState() {
        if (destroyed) {
            return;
        }
        frontOverlay.setAlpha(0);
        backOverlay.setAlpha(0);
        flipLayout.setRotationY(0);
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public void onTiltChanged(float fromDegrees, float toDegrees) {
        if (destroyed) {
            return;
        }
        // 仅单向倾斜且传感器可用时，按倾斜幅度同步翻转提示
        if (!twoWay && tiltSensor.isAvailable()) {
            // The ratio is computed as a BigDecimal rounded half-up to 6 places, so it is the
            // magnitude of the change divided by maxAngle; maxAngle stays positive because
            // bindData only accepts positive values.
            float absolute = new BigDecimal(Math.abs(toDegrees - fromDegrees))
                    .divide(new BigDecimal(maxAngle), 6, RoundingMode.HALF_UP)
                    .floatValue();
            // A move larger than maxAngle, such as 40 degrees against 30 (ratio 1.33), is skipped
            // entirely, and tiltAngle keeps its previous value.
            if (absolute <= 1f) {
                tiltAngle = toDegrees;
                if (toDegrees > 0) {
                    backOverlay.setAlpha(0);
                    frontOverlay.setAlpha(absolute);
                    frontOverlay.setScaleX(absolute);
                    flipLayout.setRotationY(absolute * 30f);
                } else {
                    frontOverlay.setAlpha(0);
                    backOverlay.setAlpha(absolute);
                    backOverlay.setScaleX(absolute);
                    flipLayout.setRotationY(360f - absolute * 30f);
                }
            }
        }
    }

    @Override
    public void onTapped(final int clickArea, int[] pos) {
        if (destroyed) {
            return;
        }
        if (clickListener != null) {
            syncRotation();
            clickListener.onTriggered(clickArea, pos);
            // The reset is posted on the main looper because it touches views; resetState checks
            // destroyed itself, in case destroy ran during the 1000ms delay.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetState();
                }
            }, 1000);
        }
    }

    @Override
    public void setButtonListener(MockEventListener listener) {
        this.clickArea.setMockEventListener(listener);
    }

    @Override
    public void setClickListener(ShakeClickListener listener) {
        this.clickListener = listener;
        // The same object handles both events: its onTouch records coordinates and its onClick
        // reports the tap, and onTapped also calls it through onTriggered.
        this.clickArea.setOnTouchListener(listener);
        this.clickArea.setOnClickListener(listener);
    }

    /** Whether the view can still be shown (until destroyed). */
    public boolean isAvailable() {
        return !destroyed;
    }

    /**
     * Reports to a template's listener: a tap on the button or a tilt trigger is an ad click (with
     * the touch's {downX, downY, upX, upY}; a tilt has none), a button click with no touch a mock event.
     */
    public void setListener(final com.ixtavio.mobad.template.Template.TemplateListener listener) {
        setButtonListener(new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View view, int type, boolean disallowClick) {
                if (listener != null) {
                    listener.onMockEventIntercepted(view, type, disallowClick);
                }
            }
        });
        // One array is shared by every touch on the button: DOWN fills slots 0 and 1, and UP fills
        // slots 2 and 3.
        final int[] points = new int[4];
        setClickListener(new ShakeClickListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                    points[0] = (int) event.getX();
                    points[1] = (int) event.getY();
                } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
                    points[2] = (int) event.getX();
                    points[3] = (int) event.getY();
                }
                // Returning false leaves the touch unconsumed, so the view's normal click handling
                // still runs and calls onClick.
                return false;
            }

            @Override
            public void onClick(View v) {
                // A clone is passed so that later touches, which overwrite points, do not change
                // the array the template already received.
                onTap(v, points.clone());
            }

            @Override
            public void onShake(int[] accelValue) {
            }

            @Override
            public void onTriggered(int source, int[] coords) {
                // The trigger source is ignored; the tilt is reported as a tap on the root view
                // with whatever coords the sensor path supplied.
                onTap(getView(), coords);
            }

            @Override
            public void onTap(View view, int[] areas) {
                if (listener != null) {
                    listener.onAdClick(view, areas);
                }
            }

            @Override
            public void onSlide(View view, int[] areas) {
            }
        });
    }

    /** bindData in the form the video templates give it: the tilt's interval (ms), angle, two-way flag and the ad text. */
    public void bindTilt(int animTime, int maxAngle, boolean twoWay, String adText) {
        // twoWay is set before bindData runs, and bindData gets no extra map, so the key lookup
        // there cannot override this value.
        this.twoWay = twoWay;
        bindData(adText, animTime, maxAngle, null);
    }

    @Override
    public void bindData(String adText, int animTime, int maxAngle, Map<String, String> extraRawData) {
        // Non-positive values keep the current settings, which are 2000 and 30 on first use.
        if (animTime > 0) {
            this.interval = animTime;
        }
        if (maxAngle > 0) {
            this.maxAngle = maxAngle;
        }
        // A boolean from the extra map overrides the two-way flag; a value other than "true" in
        // any letter case turns two-way off.
        if (extraRawData != null && extraRawData.containsKey("EXT_PARAM_KEY_TILT_TWOWAY")) {
            twoWay = Boolean.parseBoolean(extraRawData.get("EXT_PARAM_KEY_TILT_TWOWAY"));
        }

        if (tiltEnabled) {
            // Text that already has the click word only gets the tilt prefix, so "点击查看" becomes
            // "倾斜或点击查看", while "查看" becomes "倾斜或点击查看" through the else branch.
            if (!TextUtils.isEmpty(adText) && adText.contains("点击")) {
                clickText.setText("倾斜或"+adText);
            } else {
                clickText.setText("倾斜或点击"+adText);
            }
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);

            // The sensor gets the resolved values, so omitted or non-positive arguments pass on
            // the defaults or earlier settings.
            tiltSensor.configure(this.maxAngle, this.interval, twoWay);
            if (animEnabled) {
                if (visible) {
                    // This branch runs only when bindData comes after show(). Otherwise show()
                    // starts the loop itself, and animationStarted stays false.
                    if (!animationStarted) {
                        animationStarted = true;
                        if (twoWay || !tiltSensor.isAvailable()) {
                            if (!flipAnimator.isStarted()) {
                                flipAnimator.start();
                            }
                        } else {
                            if (flipAnimator.isStarted()) {
                                flipAnimator.cancel();
                            }
                        }
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(adText) && adText.contains("点击")) {
                // Without tilt support, the button keeps just the click wording and the hint views
                // stay invisible.
                clickText.setText(adText);
            } else {
                clickText.setText("点击"+adText);
            }
        }
    }

    @Override
    public void hide() {}

    @Override
    public void show() {
        // The visible flag makes repeated show() calls no-ops, so the sensor is registered only
        // once here.
        if (!visible) {
            visible = true;
            if (tiltEnabled) {
                tiltSensor.register();
                if (animEnabled) {
                    // The loop plays when both directions count, or when the sensor cannot report
                    // tilt. In one-way mode with a working sensor, onTiltChanged poses the card
                    // instead.
                    if (twoWay || !tiltSensor.isAvailable()) {
                        flipAnimator.start();
                    }
                }
            }
        }
    }

    @Override
    public void resume() {
        if (tiltEnabled) {
            tiltSensor.unregister();
        }
    }

    @Override
    public void pause() {
        if (tiltEnabled) {
            tiltSensor.register();
        }
    }

    @Override
    public void destroy() {
        // The flag is set first so that the end callback fired by end() and any pending reset or
        // tilt callback see the view as destroyed.
        destroyed = true;
        if (flipAnimator != null) {
            flipAnimator.end();
        }
        if (tiltSensor != null) {
            tiltSensor.unregister();
        }
        if (rootLayout != null) {
            // Removing the children detaches the button, hint and card views from the root
            // returned by getView().
            rootLayout.removeAllViews();
        }
    }
}

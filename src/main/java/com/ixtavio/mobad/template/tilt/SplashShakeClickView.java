/*
 * Builds a splash bottom bar as a tree of views in code and takes it through the host's calls. The
 * host constructs it, sets the listeners, calls updateText to fill the label and tune detection,
 * attaches getView, then calls startAnimation to reveal it. It passes onPause and onResume through
 * and calls release at the end. Around the tap area sit a circle with a phone icon and a hint
 * line, both hidden until updateText finds sensor support, plus a breathing rectangle for the
 * breath style. Shake detection compares each accelerometer reading with a baseline sample that is
 * refreshed on a timer.
 */
package com.ixtavio.mobad.template.tilt;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.AnimatorFactory;
import com.ixtavio.mobad.template.cmn.CornerImageView;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

import java.util.Map;

/**
 * Splash-ad bottom bar that fires on a tap or on a phone shake. The shake path needs sensor
 * support: the accelerometer is only registered once the bar shows, at the end of the show
 * animation or, with animations off, at once. Once one shake fires, later sensor events are
 * ignored for the life of this object.
 */
public class SplashShakeClickView implements SensorEventListener, AdLoadCallback {

	private Context context;
	private RelativeLayout rootLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout bottomLayout;
	private RelativeLayout circleLayout; // 中心圆包含icon和圆0
	private CornerImageView circleImage; // 大圆形图片
	private ImageView centerIcon; // 中心手机icon
	private CornerImageView breathView; // 圆角矩形图片（呼吸动画，只有breath样式才有）
	private BaseBlockView clickArea; // 外层可点击区域，圆角矩形
	private RoundedView maskView; // 遮罩
	private BaseTextView titleText; // 标题
	private TextView shakeHint; // 摇一摇提示

	/**
	 * Gets onShake from handleSensorEvent and is also installed as the tap area's touch and click
	 * listener, so one object serves both paths.
	 */
	private ShakeClickListener clickListener;

	private InteractionStyle shakeType;
	private SensorManager sensorManager;

	private Animator centerAnimator;
	private Animator breathAnimator;
	private Animator showAnimator;

	/**
	 * Bottom padding in dp from getBottomPadding, converted to pixels when contentLayout is built.
	 */
	private int bottomPadding;
	private boolean started = false;
	/**
	 * Set once the bar is shown; onResume checks it so a resume before the show does not start
	 * listening early.
	 */
	private boolean showEnded = false;

	private boolean sensorSupported;
	private boolean animationSupported;

	// 可配置参数
	private int sampleIntervalMs = 1000;
	/**
	 * Compared with the reading-to-baseline distance times 1000, so the default 13000 stands for a
	 * change of 13 m/s² in accelerometer units.
	 */
	private int shakeThreshold = 13000;

	// 运行时状态
	private long lastSampleTime = 0L;
	/**
	 * Baseline reading that later events are measured against; it only counts while lastSampleTime
	 * is positive.
	 */
	private float lastAccelX;
	private float lastAccelY;
	private float lastAccelZ;
	private boolean shakeTriggered = false;

	public SplashShakeClickView(Context context, InteractionStyle style, int templateId) {
		this.context = context;
		this.shakeType = style;
		this.bottomPadding = getBottomPadding(templateId);

		// Both capabilities are read once here; every later branch uses these cached flags.
		animationSupported = TemplateHelper.isAnimationSupported();
		sensorSupported = TemplateHelper.isSensorSupported(context);

		// initViews reads shakeType, bottomPadding and animationSupported, so all three must be
		// set before this call.
		initViews();
	}

	/**
	 * Maps a template id to a bottom padding in dp. Ids 3, 4, 11 and 12 give 30, and ids 0, 1, 5,
	 * 9 and 10 give 42. Any other id, such as 7, keeps the default 58.
	 */
	private int getBottomPadding(int templateId) {
		int padding = 58;
		switch (templateId) {
		case 4:
		case 3:
			padding = 30;
			break;
		case 5:
			padding = 42;
			break;
		case 0:
		case 1:
			padding = 42;
			break;
		case 9:
		case 10:
			padding = 42;
			break;
		case 11:
		case 12:
			padding = 30;
		}
		return padding;
	}

	private void initViews() {
		rootLayout = new RelativeLayout(context);
		rootLayout.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramContentLayout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.setPadding(0, 0, 0, WinMgrTool.dip2px(context, bottomPadding));
		rootLayout.addView(contentLayout, paramContentLayout);
		// Kept INVISIBLE until startAnimation runs.
		rootLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams paramBottomLayout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 84));
		bottomLayout = new RelativeLayout(context);
		// The id is needed because shakeHint is placed ABOVE this layout.
		bottomLayout.setId(View.generateViewId());
		paramBottomLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentLayout.addView(bottomLayout, paramBottomLayout);

		// 外层可点击区域
		clickArea = new BaseBlockView(context);
		// The id lets the mask view built in initAnimators align to this view's four edges.
		clickArea.setId(View.generateViewId());
		RelativeLayout.LayoutParams paramClickArea = new RelativeLayout.LayoutParams(
				WinMgrTool.dip2px(context, 312), WinMgrTool.dip2px(context, 60));
		paramClickArea.addRule(RelativeLayout.CENTER_IN_PARENT);
		Drawable drawableBg = context.getResources().getDrawable(R.drawable.splash_shake_rect_bg);
		clickArea.setBackground(drawableBg);
		bottomLayout.addView(clickArea, paramClickArea);
		// 提示文案
		titleText = SplashTextFactory.createTitleView(context);
		RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
		clickArea.addView(titleText, paramTitle);

		// Only the breath style gets this 334 by 80 dp rectangle. Centered in bottomLayout, it
		// extends past the 312 by 60 dp tap area by 11 dp on each side and 10 dp at top and
		// bottom.
		if (shakeType == InteractionStyle.SHAKE_BREATH) {
			// 呼吸矩形
			breathView = new CornerImageView(context);
			RelativeLayout.LayoutParams paramBreath = new RelativeLayout.LayoutParams(
					WinMgrTool.dip2px(context, 334), WinMgrTool.dip2px(context, 80));
			paramBreath.addRule(RelativeLayout.CENTER_IN_PARENT);
			breathView.setImageResource(R.drawable.splash_shake_breath_rect_bg);
            breathView.setScaleType(ImageView.ScaleType.FIT_XY);
            breathView.setImageSize(WinMgrTool.dip2px(context, 80));
			breathView.setCornerRadius(WinMgrTool.dip2px(context, 30));
			bottomLayout.addView(breathView, paramBreath);
		}

		// 摇一摇文案
		shakeHint = new TextView(context);
		// Given an id because circleLayout is placed ABOVE it, which stacks the circle, the hint
		// and the bar upward from the bottom.
		shakeHint.setId(View.generateViewId());
		shakeHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		shakeHint.setText("摇动手机");
		RelativeLayout.LayoutParams paramHint = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramHint.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramHint.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
		paramHint.bottomMargin = WinMgrTool.dip2px(context, 12);
		shakeHint.setTextColor(Color.WHITE);
		TemplateHelper.applyTextStyle(shakeHint);
		shakeHint.setVisibility(View.GONE);
		contentLayout.addView(shakeHint, paramHint);

		// 摇一摇Icon
		circleLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramCircleLayout = new RelativeLayout.LayoutParams(
				WinMgrTool.dip2px(context, 110), WinMgrTool.dip2px(context, 110));
		paramCircleLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramCircleLayout.addRule(RelativeLayout.ABOVE, shakeHint.getId());
		contentLayout.addView(circleLayout, paramCircleLayout);
		// Hidden, like shakeHint, until updateText finds sensor support; without it the tap bar is
		// the only visible part.
		circleLayout.setVisibility(View.GONE);
		// 圆0
		ImageView circle0 = new ImageView(context);
		RelativeLayout.LayoutParams paramCircle0 = new RelativeLayout.LayoutParams(
				WinMgrTool.dip2px(context, 84), WinMgrTool.dip2px(context, 84));
		paramCircle0.addRule(RelativeLayout.CENTER_IN_PARENT);
		circle0.setBackgroundResource(R.drawable.splash_shake_breath_circle_bg);
		circleLayout.addView(circle0, paramCircle0);
		//外圆
		circleImage = new CornerImageView(context);
		RelativeLayout.LayoutParams paramCircleImage = new RelativeLayout.LayoutParams(
				WinMgrTool.dip2px(context, 110), WinMgrTool.dip2px(context, 110));
		paramCircleImage.addRule(RelativeLayout.CENTER_IN_PARENT);
		circleImage.setScaleType(ImageView.ScaleType.FIT_XY);
		circleImage.setImageResource(R.drawable.splash_shake_breath_circle_rect);
		circleImage.setCornerRadius(WinMgrTool.dip2px(context, 28));
		circleImage.setImageSize(WinMgrTool.dip2px(context,110));
		circleLayout.addView(circleImage, paramCircleImage);

		// icon
		centerIcon = new ImageView(context);
		centerIcon.setImageResource(R.drawable.splash_shake_phone);
		centerIcon.setScaleType(ImageView.ScaleType.CENTER);
		// Reuses circle0's LayoutParams object, so the icon gets the same centered 84 by 84 dp
		// box, and a change to those params affects both views.
		circleLayout.addView(centerIcon, paramCircle0);

		// With animations off, the center and breath animators stay null; startAnimation then only
		// shows the bar, so they are never dereferenced.
		if (animationSupported) {
			initAnimators();
		}
	}

	/**
	 * Runs only when animations are supported, so maskView, centerAnimator and breathAnimator stay
	 * null otherwise. Later code either checks them for null or uses them only under the same
	 * flag.
	 */
	private void initAnimators() {
		// 遮罩view
		maskView = new RoundedView(context);
		RelativeLayout.LayoutParams paramMaskView = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramMaskView.addRule(RelativeLayout.ALIGN_LEFT, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_RIGHT, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_TOP, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_BOTTOM, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.CENTER_IN_PARENT);
		maskView.setBackgroundColor(Color.TRANSPARENT);
		maskView.setCornerRadius(WinMgrTool.dip2px(context, 60));
		bottomLayout.addView(maskView, paramMaskView);

		// 中心图动画
		centerAnimator = AnimatorFactory.createCenterAnimator(centerIcon);

		// breath模式的呼吸动画
		if (shakeType == InteractionStyle.SHAKE_BREATH) {
			// breathView exists only for the breath style, which matches this condition.
			breathAnimator = AnimatorFactory.createBreathAnimator(breathView);
		}
	}

	@Override
	public View getView() {
		return rootLayout;
	}

	@Override
	public void setOnClickListener(MockEventListener clickListener) {
		clickArea.setMockEventListener(clickListener);
	}

	/**
	 * The stored listener is used for onShake. A shake that arrives before this is set is still
	 * consumed and still stops the sensor.
	 */
	@Override
	public void setShakeListener(ShakeClickListener clickListener) {
		this.clickListener = clickListener;
		clickArea.setOnTouchListener(clickListener);
		clickArea.setOnClickListener(clickListener);
	}

	/**
	 * With sensor support, adds the shake prefix, adds the click word only when the text lacks it,
	 * and reveals the circle and hint. Without support, it only adds the click word when missing.
	 * A sampleInterval or threshold of zero or less keeps the current value, which is 1000 ms and
	 * 13000 by default.
	 */
	@Override
	public void updateText(String text, int sampleInterval, int threshold, Map<String, String> extras) {
		if (sensorSupported) {
			if (!TextUtils.isEmpty(text) && text.contains("点击")) {
				titleText.setText("摇动或" + text);
			} else {
				titleText.setText("摇动或点击" + text);
			}
			circleLayout.setVisibility(View.VISIBLE);
			shakeHint.setVisibility(View.VISIBLE);
		} else {
			if (!TextUtils.isEmpty(text) && text.contains("点击")) {
				titleText.setText(text);
			} else {
				titleText.setText("点击" + text);
			}
		}
		if (sampleInterval > 0) {
			sampleIntervalMs = sampleInterval;
		}
		if (threshold > 0) {
			shakeThreshold = threshold;
		}
	}

	@Override
	public void onShow() {
	}

	@Override
	public void startAnimation() {
		// started turns every later call into a no-op, so the show listener and sensor setup
		// happen once.
		if (!started) {
			started = true;
			if (animationSupported) {
				showAnimator = AnimatorFactory.createShowAnimator(rootLayout);
				showAnimator.addListener(new Animator.AnimatorListener() {
					// The sensor is registered only here, after the show animation, so no shake is
					// detected while the bar is still appearing. The breath loop starts for the
					// breath style whether or not sensors are supported.
					@Override
					public void onAnimationEnd(Animator animation) {
						showEnded = true;
						if (sensorSupported) {
							centerAnimator.start();
							registerSensor();
						}
						if (shakeType == InteractionStyle.SHAKE_BREATH) {
							breathAnimator.start();
						}
					}

					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});
				showAnimator.start();
			} else {
				// With animations off there is no show animator, so the bar appears at once and
				// showEnded is set directly.
				showEnded = true;
				rootLayout.setVisibility(View.VISIBLE);
				if (sensorSupported) {
					registerSensor();
				}
			}
		}
	}

	/**
	 * Returns early when already registered, which keeps a single registration. sensorManager is
	 * assigned before the accelerometer lookup, so on a device without one, later calls stop at
	 * the first check until unregisterSensor clears it.
	 */
	private void registerSensor() {
		if (sensorManager != null) {
			return;
		}
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return;
		}
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Clearing the baseline means the first event after a new registration only records a sample
	 * and cannot trigger.
	 */
	private void unregisterSensor() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}
		lastAccelX = lastAccelY = lastAccelZ = 0f;
		lastSampleTime = 0L;
	}

	/**
	 * Stops listening while paused and drops the baseline, so after onResume detection starts over
	 * from a fresh sample.
	 */
	@Override
	public void onPause() {
		if (sensorSupported) {
			unregisterSensor();
		}
		if (breathAnimator != null) {
			breathAnimator.pause();
		}
	}

	/**
	 * Registers only once the bar has been shown. The breath animator is resumed only if it
	 * exists, that is, for the breath style with animations on.
	 */
	@Override
	public void onResume() {
		if (sensorSupported && showEnded) {
			registerSensor();
		}
		if (breathAnimator != null) {
			breathAnimator.resume();
		}
	}

	/**
	 * Order matters here. Ending the show animator can run its end listener, which starts the
	 * center and breath animators and registers the sensor. Those are therefore ended, and the
	 * sensor unregistered, after it.
	 */
	@Override
	public void release() {
		if (showAnimator != null) {
			showAnimator.end();
		}
		if (breathAnimator != null) {
			breathAnimator.end();
		}
		if (centerAnimator != null) {
			centerAnimator.end();
		}

		unregisterSensor();

		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		handleSensorEvent(sensorEvent);
	}

	/**
	 * The first reading after registration becomes the baseline. Each later reading is measured by
	 * its straight-line distance from that baseline. For example, baseline (0, 0, 9.8) and reading
	 * (12, 5, 9.8) give sqrt(144 + 25) = 13, and 13 × 1000 reaches the default 13000. A reading of
	 * (10, 5, 9.8) gives about 11.18, which falls short.
	 */
	private void handleSensorEvent(SensorEvent event) {
		if (shakeTriggered || event == null || event.values == null || event.values.length < 3) {
			return;
		}
		// 初始化采样
		if (lastSampleTime <= 0L) {
			recordSample(event);
			return;
		}
		double amplitude = Math.sqrt(Math.pow((event.values[0] - lastAccelX), 2.0D)
                + Math.pow((event.values[1] - lastAccelY), 2.0D)
                + Math.pow((event.values[2] - lastAccelZ), 2.0D));
		float preAccelX = lastAccelX;
		float preAccelY = lastAccelY;
		float preAccelZ = lastAccelZ;

		// 检测摇动
		if (amplitude * 1000.0 >= shakeThreshold) {
			// 触发回调
			shakeTriggered = true;
			// shakeTriggered is already set at this point, so the shake is consumed and the sensor
			// dropped even when no listener is attached.
			if (clickListener != null) {
				// Each axis change from the baseline is scaled by 100 and truncated toward zero,
				// so 12.345 becomes 1234 and -0.019 becomes 0.
				int x = (int) ((event.values[0] - preAccelX) * 100);
				int y = (int) ((event.values[1] - preAccelY) * 100);
				int z = (int) ((event.values[2] - preAccelZ) * 100);
				int[] accelValue = new int[3];
				accelValue[0] = x;
				accelValue[1] = y;
				accelValue[2] = z;
				clickListener.onShake(accelValue);
				LogTool.d("SplashShakeClickView", "xacc2:" + event.values[0] + ",yacc2:" + event.values[1] + ",zacc2:"
						+ event.values[2] + ",xacc1:" + preAccelX + ",yacc1:" + preAccelY + ",zacc1:" + preAccelZ);
			}
			// Stops events right after the one shake and also zeroes the baseline.
			unregisterSensor();
			return;
		}

		// 到达采样窗口，记录新的参考值
		if ((SystemClock.elapsedRealtime() - lastSampleTime) >= sampleIntervalMs) {
			// The baseline is refreshed only after sampleIntervalMs. With the default 1000 ms, a
			// reading 1.4 s after the baseline is first compared with it and then, if it did not
			// trigger, becomes the new baseline.
			recordSample(event);
		}
	}

	/**
	 * elapsedRealtime counts milliseconds since boot, so a recorded time is positive and marks the
	 * baseline as set.
	 */
	private void recordSample(SensorEvent event) {
		lastAccelX = event.values[0];
		lastAccelY = event.values[1];
		lastAccelZ = event.values[2];
		lastSampleTime = SystemClock.elapsedRealtime();
	}

}

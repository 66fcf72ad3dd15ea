/*
 * Builds a compact splash bottom bar whose tap area holds a phone icon and a one-line title with a
 * trailing arrow in a horizontal row, and fires the host's listener on a tap or a phone shake. The
 * host constructs it, sets listeners, calls updateText to fill the title and tune detection,
 * attaches getView, then calls startAnimation. It relays onPause and onResume and finally calls
 * release. The accelerometer is registered only once the bar is shown. Each reading is compared
 * with a baseline sample refreshed on a timer, and the first reading far enough away reports once
 * to the shake listener.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.AnimatorFactory;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.ShakeContainerLayout;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

import java.util.Map;

public class SplashShakeInClickView implements SensorEventListener, AdLoadCallback {
	private Context context;
	private RelativeLayout rootLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout bottomLayout;
	private ImageView centerIcon;
	private BaseTextView titleText;

	private ShakeContainerLayout clickArea; // 外层可点击区域，圆角矩形
	private RoundedView maskView; // 遮罩

	/**
	 * Gets onShake and is also installed as the tap area's touch and click listener.
	 */
	private ShakeClickListener clickListener;

	private SensorManager sensorManager;

	private Animator centerAnimator;
	private Animator showAnimator;

	private int bottomPadding;
	private boolean started = false;
	/**
	 * Set when the bar is shown; onResume checks it so a resume before the show does not start
	 * listening.
	 */
	private boolean showEnded = false;

	private boolean sensorSupported;
	private boolean animationSupported;

	// 可配置参数
	private int sampleIntervalMs = 1000;
	/**
	 * Compared with the reading-to-baseline distance times 1000, so the default 13000 means a
	 * change of 13 m/s².
	 */
	private int shakeThreshold = 13000;

	// 运行时状态
	private long lastSampleTime = 0L;
	/**
	 * Baseline reading for shake detection; it only counts while lastSampleTime is positive.
	 */
	private float lastAccelX;
	private float lastAccelY;
	private float lastAccelZ;
	/**
	 * Never cleared, so after one shake every later event is ignored, even if onResume registers
	 * the sensor again.
	 */
	private boolean shakeTriggered = false;

	public SplashShakeInClickView(Context context) {
		this.context = context;
		// A fixed 30 dp bottom padding, with no choice by template.
		this.bottomPadding = 30;

		animationSupported = TemplateHelper.isAnimationSupported();
		sensorSupported = TemplateHelper.isSensorSupported(context);

		// initViews reads bottomPadding and animationSupported, so both must be set before this
		// call.
		initViews();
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
		// Stays invisible until startAnimation runs.
		rootLayout.setVisibility(View.INVISIBLE);
		// Lets contentLayout's children draw outside their own bounds instead of being clipped.
		contentLayout.setClipChildren(false);
		RelativeLayout.LayoutParams paramBottomLayout = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 84));
		bottomLayout = new RelativeLayout(context);
		bottomLayout.setId(View.generateViewId());
		paramBottomLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentLayout.addView(bottomLayout, paramBottomLayout);

		// 外层可点击区域
		clickArea = new ShakeContainerLayout(context);
		clickArea.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramClickArea = new RelativeLayout.LayoutParams(
				WinMgrTool.dip2px(context, 312), WinMgrTool.dip2px(context, 60));
		paramClickArea.addRule(RelativeLayout.CENTER_IN_PARENT);
		Drawable drawableBg = context.getResources().getDrawable(R.drawable.splash_shake_rect_bg);
		clickArea.setBackground(drawableBg);
		// The 13 dp side padding leaves 286 dp of the 312 dp width for the icon and title row.
		clickArea.setPadding(WinMgrTool.dip2px(context, 13),0, WinMgrTool.dip2px(context, 13), 0);
		clickArea.setGravity(Gravity.CENTER);
		bottomLayout.addView(clickArea, paramClickArea);
		// 语义化信息icon
		centerIcon = new ImageView(context);
		LinearLayout.LayoutParams paramCircleImage = new LinearLayout.LayoutParams(
				WinMgrTool.dip2px(context, 20), WinMgrTool.dip2px(context, 20));
		paramCircleImage.gravity = Gravity.CENTER_VERTICAL;
		paramCircleImage.rightMargin = WinMgrTool.dip2px(context, 6);
		centerIcon.setImageResource(R.drawable.splash_shake_phone);
		centerIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Hidden until updateText finds sensor support, so without it the row shows only the
		// title.
		centerIcon.setVisibility(View.GONE);
		clickArea.addView(centerIcon, paramCircleImage);

		// 提示文案
		titleText = new BaseTextView(context);
		// dip2px converts 18 dp to pixels and COMPLEX_UNIT_PX applies that value unchanged, giving
		// an 18 dp text size on any density.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinMgrTool.dip2px(context, 18));
		titleText.setTextColor(Color.WHITE);
		titleText.setGravity(Gravity.CENTER);
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		titleText.setSingleLine();
		Drawable drawable = context.getResources().getDrawable(R.drawable.splash_right_arrow);
		// setCompoundDrawables draws with these bounds: 6 to 15 dp across and 1 to 17 dp down, a 9
		// by 16 dp arrow shifted 6 dp right and 1 dp down in its slot.
		drawable.setBounds(WinMgrTool.dip2px(context, 6), WinMgrTool.dip2px(context, 1), WinMgrTool.dip2px(context, 15), WinMgrTool.dip2px(context, 17));
		titleText.setCompoundDrawables(null, null, drawable, null);
		titleText.setPadding(0, 0, WinMgrTool.dip2px(context, 9), 0);
		LinearLayout.LayoutParams paramTitle = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramTitle.gravity = Gravity.CENTER_VERTICAL;
		clickArea.addView(titleText, paramTitle);

		if (animationSupported) {
			initAnimators();
		}
	}

	/**
	 * Runs only with animations on, so maskView, centerAnimator and clickArea's id exist only
	 * then.
	 */
	private void initAnimators() {
		// 遮罩view
		maskView = new RoundedView(context);
		RelativeLayout.LayoutParams paramMaskView = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Matches clickArea's bounds.
		clickArea.setId(View.generateViewId());
		paramMaskView.addRule(RelativeLayout.ALIGN_LEFT, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_RIGHT, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_TOP, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.ALIGN_BOTTOM, clickArea.getId());
		paramMaskView.addRule(RelativeLayout.CENTER_IN_PARENT);
		maskView.setBackgroundColor(Color.TRANSPARENT);
		maskView.setCornerRadius(WinMgrTool.dip2px(context, 60));
		bottomLayout.addView(maskView, paramMaskView);

		// Animates the row's icon. It starts only after the show animation ends, and only with
		// sensor support.
		centerAnimator = AnimatorFactory.createCenterAnimator(centerIcon);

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
	 * The stored listener is used for onShake. A shake before this is set is still consumed and
	 * stops the sensor.
	 */
	@Override
	public void setShakeListener(ShakeClickListener clickListener) {
		this.clickListener = clickListener;
		clickArea.setOnTouchListener(clickListener);
		clickArea.setOnClickListener(clickListener);
	}

	/**
	 * With sensor support, adds the shake prefix, adds the click word only when the text lacks it,
	 * and shows the icon. Without support, it only adds the click word when missing. Non-positive
	 * sampleInterval or threshold values keep the current ones, 1000 ms and 13000 by default.
	 */
	@Override
	public void updateText(String text, int sampleInterval, int threshold, Map<String, String> extras) {
		if (sensorSupported) {
			if (!TextUtils.isEmpty(text) && text.contains("点击")) {
				titleText.setText("摇动或" + text);
			} else {
				titleText.setText("摇动或点击" + text);
			}
			centerIcon.setVisibility(View.VISIBLE);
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
		// Runs once.
		if (!started) {
			started = true;
			if (animationSupported) {
				showAnimator = AnimatorFactory.createShowAnimator(rootLayout);
				showAnimator.addListener(new Animator.AnimatorListener() {
					// The sensor is registered only here, so no shake is detected while the bar is
					// appearing. release ending the show animator can also run this callback.
					@Override
					public void onAnimationEnd(Animator animation) {
						showEnded = true;
						if (sensorSupported) {
							centerAnimator.start();
							registerSensor();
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
	 * Returns early when already registered. sensorManager is assigned before the accelerometer
	 * lookup, so without an accelerometer later calls stop at the first check until
	 * unregisterSensor clears it.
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
	 * Stops listening while paused; the baseline is dropped, so detection restarts from a fresh
	 * sample after onResume.
	 */
	@Override
	public void onPause() {
		if (sensorSupported) {
			unregisterSensor();
		}
	}

	@Override
	public void onResume() {
		if (sensorSupported && showEnded) {
			registerSensor();
		}
	}

	/**
	 * Order matters here. Ending the show animator can run its end listener, which starts the
	 * center animator and registers the sensor. That animator is therefore ended, and the sensor
	 * unregistered, after it.
	 */
	@Override
	public void release() {
		if (showAnimator != null) {
			showAnimator.end();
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
	 * The first reading after registration becomes the baseline, and later readings are measured
	 * by straight-line distance from it. For example, baseline (1, 2, 9) and reading (9, 12, 9)
	 * give sqrt(64 + 100) ≈ 12.81, and 12806 is below the default 13000 but would trigger with a
	 * threshold of 12000.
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
		double amplitude = Math.sqrt(Math.pow((event.values[0] - lastAccelX), 2.0)
                + Math.pow((event.values[1] - lastAccelY), 2.0)
                + Math.pow((event.values[2] - lastAccelZ), 2.0));
		float preAccelX = lastAccelX;
		float preAccelY = lastAccelY;
		float preAccelZ = lastAccelZ;

		// 检测摇动
		if (amplitude * 1000.0 >= shakeThreshold) {
			// 触发回调
			shakeTriggered = true;
			// shakeTriggered is already set, so the shake is consumed and the sensor dropped even
			// with no listener.
			if (clickListener != null) {
				// Each axis change from the baseline is scaled by 100 and truncated toward zero,
				// so 8.004 becomes 800.
				int x = (int) ((event.values[0] - preAccelX) * 100);
				int y = (int) ((event.values[1] - preAccelY) * 100);
				int z = (int) ((event.values[2] - preAccelZ) * 100);
				int[] accelValue = new int[3];
				accelValue[0] = x;
				accelValue[1] = y;
				accelValue[2] = z;
				clickListener.onShake(accelValue);
				LogTool.d("SplashShakeInClickView", "xacc2:" + event.values[0] + ",yacc2:" + event.values[1] + ",zacc2:"
						+ event.values[2] + ",xacc1:" + preAccelX + ",yacc1:" + preAccelY + ",zacc1:" + preAccelZ);
			}
			unregisterSensor();
			return;
		}

		// 到达采样窗口，记录新的参考值
		if ((SystemClock.elapsedRealtime() - lastSampleTime) >= sampleIntervalMs) {
			// The baseline is refreshed only after sampleIntervalMs, so each reading is compared
			// with a baseline at most about that old. A reading that did not trigger can become
			// the new baseline.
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

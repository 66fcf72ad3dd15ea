/*
 * Draws a battery icon: a rounded outline, a short head line to its right, and a filled bar whose
 * width follows the charge percentage. Sizes are fixed in the constructors. setPower stores the
 * level and the system power-save state and invalidates, and onDraw picks the fill color from
 * those two values on each draw.
 */
package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;

import app.log4.YoliLog;

import app.AppContextHolder;

/**
 * 电池view
 */
public class HeytapBatteryView extends View {
    private static final String TAG = "BatteryView";

    private final Context dpContext;

    private final int batteryWidth;
    private final int batteryHeight;
    private final int batteryLeft;
    private final int batteryTop;
    private final int batteryInsideMargin;
    private final int batteryInsideRadius;
    private final int batteryOutsideRadius;

    private final int batteryHeadHeight;
    private final int batteryHeadMargin;

    private final int penStrokeWidth;
    /**
     * Charge in percent; it starts at -1, which draws no fill until setPower is called.
     */
    private int mPower = -1;

    /**
     * Source of resources and of the power service; set by both constructors.
     */
    private Context context;

    private boolean powerSaveMode = false;

    /**
     * 绘制电池
     */
    public HeytapBatteryView(Context context) {
        super(context);
        dpContext = AppContextHolder.getInstance().getAppContext();

        batteryLeft = DimenExtendsKt.getPx(10.0f);
        batteryTop = 0;
        batteryWidth = DimenExtendsKt.getPx(21);
        batteryHeight = DimenExtendsKt.getPx(10.33f);

        batteryInsideMargin = DimenExtendsKt.getPx(1.67f);
        batteryInsideRadius = DimenExtendsKt.getPx(1.5f);
        batteryOutsideRadius = DimenExtendsKt.getPx(2.67f);

        batteryHeadHeight = DimenExtendsKt.getPx(3.00f);
        batteryHeadMargin = DimenExtendsKt.getPx(0.825f);

        penStrokeWidth = DimenExtendsKt.getPx(0.65f);
        this.context = context;
    }

    public HeytapBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dpContext = AppContextHolder.getInstance().getAppContext();

        batteryLeft = DimenExtendsKt.getPx(10.0f);
        batteryTop = 0;
        batteryWidth = DimenExtendsKt.getPx(21);
        batteryHeight = DimenExtendsKt.getPx(10.33f);

        batteryInsideMargin = DimenExtendsKt.getPx(1.67f);
        batteryInsideRadius = DimenExtendsKt.getPx(1.5f);
        batteryOutsideRadius = DimenExtendsKt.getPx(2.67f);

        batteryHeadHeight = DimenExtendsKt.getPx(3.00f);
        batteryHeadMargin = DimenExtendsKt.getPx(0.825f);

        penStrokeWidth = DimenExtendsKt.getPx(0.65f);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = context.getResources().getColor(R.color.battery_pen_color);
        int powerColor = context.getResources().getColor(R.color.battery_power_color);
        int powerSaveModeColor = context.getResources().getColor(R.color.battery_powersavemode_color);
        int powerLowColor = context.getResources().getColor(R.color.battery_powerlow_color);

        Paint penPaint = new Paint();
        penPaint.setColor(color);
        penPaint.setAntiAlias(true);
        penPaint.setStrokeWidth(penStrokeWidth);
        penPaint.setStyle(Paint.Style.STROKE);

        // Inset by half the stroke so the outline stays inside the battery box; the halving is
        // integer division.
        RectF batteryOuter = new RectF(
                batteryLeft + penStrokeWidth / 2,
                batteryTop + penStrokeWidth / 2,
                batteryLeft + batteryWidth - penStrokeWidth / 2,
                batteryTop + batteryHeight - penStrokeWidth / 2);

        canvas.drawRoundRect(batteryOuter, batteryOutsideRadius, batteryOutsideRadius, penPaint);

        float power = mPower / 100f;

        //画电池头
        int linex = batteryLeft + batteryWidth + batteryHeadMargin;
        // Centers the head vertically: a height of 30 px and a head of 10 px give a line from 10
        // to 20.
        int headTop = batteryTop + batteryHeight / 2 - batteryHeadHeight / 2;
        canvas.drawLine(linex, headTop,
                linex, headTop + batteryHeadHeight, penPaint);

        Paint powerPaint = new Paint(penPaint);
        powerPaint.setColor(powerColor);
        // The power-save color takes precedence; otherwise 20 percent or less uses the low color.
        if (powerSaveMode) {
            powerPaint.setColor(powerSaveModeColor);
        } else if (mPower <= 20) {
            powerPaint.setColor(powerLowColor);
        }
        powerPaint.setStyle(Paint.Style.FILL);
        // The fill spans the inner width times the fraction, truncated: an inner width of 53 at 50
        // percent gives 26 px. Zero or negative charge draws nothing.
        if (power > 0) {
            RectF powerInner = new RectF(
                    batteryLeft + batteryInsideMargin,
                    batteryTop + batteryInsideMargin,
                    (int) ((batteryWidth - 2 * batteryInsideMargin) * power) + batteryLeft + batteryInsideMargin,
                    batteryTop + batteryInsideMargin + batteryHeight - 2 * batteryInsideMargin);
            canvas.drawRoundRect(powerInner, batteryInsideRadius, batteryInsideRadius, powerPaint);
        }
    }

    public void setPower(int power) {
        // The power-save state is read fresh on every call, so a call with an unchanged level
        // still picks up a mode change.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        final boolean isPowerSaveMode = powerManager.isPowerSaveMode();
        YoliLog.info(TAG, "setPower: power: " + power + "  isSaveMode:  " + isPowerSaveMode);
        // The comparison uses the raw argument, so a repeated negative value never matches the
        // stored 0 and redraws each time.
        if (power == this.mPower && this.powerSaveMode == isPowerSaveMode) {
            return;
        }
        this.mPower = power;
        this.powerSaveMode = isPowerSaveMode;
        if (power < 0) {
            this.mPower = 0;
        }
        invalidate();
    }
}

/*
 * Draws a round remote-control pad with a centre button and four quarter-ring segments, highlights
 * the pressed area, and turns touches into RemoteControlListener calls. A press is mapped to an
 * area once, on ACTION_DOWN. A short tap fires the action on ACTION_UP, while holding starts a
 * timer that fires it after 300 ms and then every second. Areas 0, 1 and 3 act once per press
 * because actionEnabled stays false until the finger lifts, whereas areas 2 and 4 repeat on every
 * tick. isPlaying tracks the play/pause toggle locally, and setPlaying overrides it.
 */
package com.heytap.longvideo.detail.castscreen.widget;

import com.heytap.longvideo.detail.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.heytap.common.utils.ConvertUtils;
import com.heytap.yoli.component.utils.VibratorHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import remote.RemoteControlListener;

public class RemoteControllerView extends View {

    private static final String TAG = "RemoteControllerView";
    private static final long VIBRATE_DURATION_MS = 15;
    private static final int INTERVAL_DELAY_MS = 300;
    private static final int INTERVAL_PERIOD_MS = 1000;
    private int innerColor;
    private int outerColor;
    private int arcColor;
    private float centerX;
    private float centerY;
    /**
     * Radii are pixel values converted from dp; getSegmentIndex and the drawing use the same
     * values, so the hit areas match what is drawn.
     */
    private float outerRadius = ConvertUtils.dp2px(130F);
    private float innerRadius = ConvertUtils.dp2px(50F);
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint arcPaint;
    private AudioManager audioManager;
    private RemoteControlListener controllerListener = null;
    private boolean isPlaying = true;
    private int unusedCounter;
    private Disposable timerDisposable;
    /**
     * -1 means no area is pressed or the touch fell outside the pad, 0 is the centre circle, and 1
     * to 4 are the ring segments.
     */
    private int touchedSegment = -1;
    private int segmentCount = 4;     //扇形个数
    public int segmentAngle;     //每个扇形的角度
    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so -135 starts segment 1 at the
     * upper left, which makes it the top quarter.
     */
    private int startAngle = -135;      //起始角度
    private boolean longPressed = false;    //长按标志
    private boolean actionEnabled = true;   //事件触发标志
    private Context context;

    public RemoteControllerView(Context context) {
        this(context, null);
    }

    public RemoteControllerView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public RemoteControllerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        innerColor = context.getResources().getColor(R.color.white_20);
        outerColor = context.getResources().getColor(R.color.black_70);
        arcColor = context.getResources().getColor(R.color.white_10);
        // With four segments, each one covers 90 degrees.
        segmentAngle = 360 / segmentCount;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        arcPaint = new Paint();
    }

    private void drawBackground(Canvas canvas) {
        fillPaint.setColor(outerColor);
        fillPaint.setStyle(Paint.Style.FILL);
        //绘制外层圆盘
        canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
        fillPaint.setColor(innerColor);
        //绘制内层小圆盘
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
    }

    private void drawSegmentArc(Canvas canvas) {
        arcPaint.setColor(arcColor);
        // Nothing is highlighted for -1; index 0 fills the inner circle instead of drawing an arc.
        if (touchedSegment == -1) return;
        if (touchedSegment == 0) {
            arcPaint.setStrokeWidth(0);
            arcPaint.setStyle(Paint.Style.FILL);
            //画中心圆
            canvas.drawCircle(centerX, centerY, innerRadius, arcPaint);
            return;
        }
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke is as wide as the ring, and the arc runs along the ring's middle radius, so
        // the stroked arc covers exactly that segment's band from the inner to the outer radius.
        arcPaint.setStrokeWidth(outerRadius - innerRadius);
        //画扇形绘制区域
        RectF rec = new RectF(centerX - (outerRadius + innerRadius) / 2, centerY - (outerRadius + innerRadius) / 2, centerX + (outerRadius + innerRadius) / 2, centerY + (outerRadius + innerRadius) / 2);
        //绘制弧形,始终以顺时钟方向为正
        canvas.drawArc(rec, startAngle + segmentAngle * (touchedSegment - 1), segmentAngle, false, arcPaint);
    }

    /**
     * 得到点击点所在的扇形索引
     */
    public int getSegmentIndex(float touchedX, float touchedY) {
        int segment = -1;
        //在圆形区域以外
        if ((touchedX - centerX) * (touchedX - centerX) + (touchedY - centerY) * (touchedY - centerY) > outerRadius * outerRadius) {
            return segment;
        }
        //内层圆形区域
        if ((touchedX - centerX) * (touchedX - centerX) + (touchedY - centerY) * (touchedY - centerY) <= innerRadius * innerRadius) {
            return 0;
        }
        float xMinusCenterX = touchedX - centerX;
        float centerYMinuxY = centerY - touchedY;
        // touchPointAngle为触点与中心的连线与中心水平线的角度
        double touchPointAngle = (Math.atan(Math.abs(centerYMinuxY / xMinusCenterX))) * 180 / Math.PI;
        //点在第一象限
        if (xMinusCenterX >= 0 && centerYMinuxY >= 0) {
            touchPointAngle = touchPointAngle;
        }
        //点在第二象限
        else if (xMinusCenterX <= 0 && centerYMinuxY >= 0) {
            touchPointAngle = 180 - touchPointAngle;
        }
        //点在第三象限
        else if (xMinusCenterX <= 0 && centerYMinuxY <= 0) {
            touchPointAngle += 180;
        }
        //点在第四象限
        else if (xMinusCenterX >= 0 && centerYMinuxY <= 0) {
            touchPointAngle = 360 - touchPointAngle;
        }

        // Maps the angle to 2..6, then to 1..4. Example: straight right gives angle 0, ceil((360 +
        // 135) / 90) = 6, minus 4 gives segment 2; straight up gives 90, ceil(405 / 90) = 5, so
        // segment 1; left gives 4 and down gives 3.
        segment = (int) Math.ceil((360 - (touchPointAngle + startAngle)) / segmentAngle);

        if (segment > segmentCount) {
            segment -= segmentCount;
        }
        return segment;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    public void cancelTimer() {
        // Disposing stops the interval, so no further repeated actions fire.
        if (timerDisposable != null) timerDisposable.dispose();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        //根据 touchedSegment 的索引绘制选中的扇形区域
        drawSegmentArc(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Integer division happens before widening to float, so a width of 301 gives a centre of
        // 150.
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //找到索引并重绘
                touchedSegment = getSegmentIndex(event.getX(), event.getY());
                invalidate();

                // Fetched here because handleSegment plays its click sound through it, and
                // handleSegment runs only after a down event.
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                longPressed = false;
                // onSubscribe stores the disposable so that UP or CANCEL can stop the repeat.
                Observable.interval(INTERVAL_DELAY_MS, INTERVAL_PERIOD_MS, TimeUnit.MILLISECONDS).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                timerDisposable = disposable;
                            }

                            @Override
                            public void onNext(Long tick) {
                                // Marking a long press before acting stops the UP handler from
                                // firing the action a second time.
                                longPressed = true;
                                handleSegment();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                cancelTimer();
                            }
                        });
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only resets state and clears the highlight; no action fires.
                cancelTimer();
                longPressed = false;
                actionEnabled = true;
                if (touchedSegment >= 0) {
                    touchedSegment = -1;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                cancelTimer();
                //short click
                if (!longPressed) {
                    // Only a release before the first timer tick, under 300 ms, counts as a tap
                    // and triggers the action here.
                    handleSegment();
                }

                longPressed = false;
                // Re-enabling here lets the next press trigger the once-per-press areas again.
                actionEnabled = true;
                if (touchedSegment >= 0) {
                    touchedSegment = -1;
                    invalidate();
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view; move
        // events are ignored, so the area stays the one found on down.
        return true;
    }


    private void handleSegment() {
        if (touchedSegment >= 0 && controllerListener != null) {
            // Feedback plays on every call for the repeating areas 2 and 4, and for the others
            // only while their action has not yet fired in this press.
            if (touchedSegment == 2 || touchedSegment == 4 || actionEnabled) {
                VibratorHelper.vibrate(VIBRATE_DURATION_MS);
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }

            switch (touchedSegment) {
                case 0:
                    if (actionEnabled) {
                        actionEnabled = false;
                        // Calls onPause while isPlaying is true and onPlay otherwise, then flips
                        // the flag. setPlaying resyncs it from outside.
                        if (isPlaying) {
                            controllerListener.onPause();
                        } else {
                            controllerListener.onPlay();
                        }
                        isPlaying = !isPlaying;
                    }
                    break;
                case 1:
                    if (actionEnabled) {
                        actionEnabled = false;
                        controllerListener.onFastForward();
                    }
                    break;
                case 2:
                    controllerListener.onRewind();
                    break;
                case 3:
                    if (actionEnabled) {
                        actionEnabled = false;
                        controllerListener.onVolumeDown();
                    }
                    break;
                case 4:
                    controllerListener.onVolumeUp();
                    break;
                default:
                    break;
            }
        }
    }

    public void setPlaying(boolean playing) {
        // Resyncs the toggle from outside, so the next centre press sends the matching pause or
        // play.
        isPlaying = playing;
    }

    public void setRemoteControllerClickListener(RemoteControlListener controllerListener) {
        this.controllerListener = controllerListener;
    }
}

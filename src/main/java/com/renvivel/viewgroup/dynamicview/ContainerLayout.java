/*
 * RelativeLayout with two touch modes. With interactTouchEnabled off it detects small-movement
 * taps like the frame container and reports them to tapClickListener. With it on, clickType picks
 * the behaviour: 0 uses default handling, 2 adds a long-press timer, 3 separates scrolls from taps
 * by touchSlop, and any other value reports a tap on every up. It also forwards configuration,
 * window visibility and attach/detach events to optional listeners and keeps a weak reference to a
 * parent object.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.renvivel.mgutil.AdInteractionInfo;

import java.lang.ref.WeakReference;

/**
 * Description: RelativeLayout容器，支持普通点击回调以及按点击类型区分的交互触摸回调。
 */
public class ContainerLayout extends RelativeLayout {
    private float downX;
    private float downY;

    private float upX;
    private float upY;

    public boolean interactTouchEnabled = false;
    /**
     * Read only in interact mode; see the branches in onTouchEvent.
     */
    private int clickType;

    private float interactDownX;
    private float interactDownY;
    /**
     * In mode 2, ensures a gesture reports either the long press or the tap, never both; it is
     * reset on each DOWN.
     */
    private boolean callbackFired;
    /**
     * Multiplied by 1000 for postDelayed, so the default fires after 1000 ms.
     */
    public long longPressSeconds = 1;

    public InteractTouchCallback touchCallback;
    /**
     * Pixels, compared with a strict greater-than in mode 3: a 20px move still counts as a tap and
     * 21px as a scroll.
     */
    public long touchSlop = 20L;
    /**
     * Posted on DOWN in mode 2 and run on the UI thread; reports "cli_4" through the string-only
     * overload, with no coordinates.
     */
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchCallback != null && !callbackFired) {
                callbackFired = true;
                touchCallback.onTouch("cli_4");
            }
        }
    };

    public void setInteractTouch(boolean interactTouchEnabled) {
        this.interactTouchEnabled = interactTouchEnabled;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    private void dispatchTapClick(float rawX, float rawY, float xInView, float yInView) {
        if (tapClickListener != null) {
            tapClickListener.onClick(this, rawX, rawY, xInView, yInView, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interactTouchEnabled) {
            float x = event.getX();
            float y = event.getY();
            if (clickType == 0) {
                // Mode 0 hands the event to RelativeLayout even with interact mode on.
                return super.onTouchEvent(event);
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        interactDownX = x;
                        interactDownY = y;
                        if (2 == clickType) {
                            callbackFired = false;
                            // Posted on each DOWN; removed on UP or CANCEL.
                            postDelayed(longPressRunnable, longPressSeconds * 1000L);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float xInView;
                        float yInView;
                        if (2 == clickType) {
                            //清理掉长按事件
                            removeCallbacks(longPressRunnable);
                            // If the long press already fired, this UP reports nothing;
                            // callbackFired is only set when touchCallback exists.
                            if (!callbackFired) {
                                if (touchCallback != null) {
                                    callbackFired = true;
                                    xInView = event.getX();
                                    yInView = event.getY();
                                    AdInteractionInfo touchInfo = createTouchInfo(event.getRawX(), event.getRawY(), xInView, yInView);
                                    touchCallback.onTouch(this, touchInfo, "cli_1");
                                }
                            }
                        } else if (3 == clickType) {
                            // Offsets compare DOWN with UP only; MOVE events in between are
                            // ignored.
                            float xOffset = x - interactDownX;
                            float yOffset = y - interactDownY;
                            if (Math.abs(xOffset) > touchSlop || Math.abs(yOffset) > touchSlop) {
                                if (touchCallback != null) {
                                    touchCallback.onTouch("scroll");
                                }
                            } else {
                                if (touchCallback != null) {
                                    xInView = event.getX();
                                    yInView = event.getY();
                                    AdInteractionInfo touchInfo = createTouchInfo(event.getRawX(), event.getRawY(), xInView, yInView);
                                    touchCallback.onTouch(this, touchInfo, "cli_1");
                                }
                            }
                        } else {
                            // Any other clickType reports "cli_1" on every up, whatever the
                            // movement.
                            if (touchCallback != null) {
                                xInView = event.getX();
                                yInView = event.getY();
                                AdInteractionInfo touchInfo = createTouchInfo(event.getRawX(), event.getRawY(), xInView, yInView);
                                touchCallback.onTouch(this, touchInfo, "cli_1");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (2 == clickType) {
                            // Removing the runnable stops a long press from firing after the
                            // parent has taken the gesture.
                            removeCallbacks(longPressRunnable);
                        }
                        break;
                    default:
                        break;
                }
                // Claims every event in modes other than 0 so UP and CANCEL always arrive.
                return true;
            }
        } else {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = upX = event.getX();
                    downY = upY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    upY = event.getY();
                    // This uses the same AND rule as the frame container: only little motion on
                    // both axes counts as a tap.
                    if (Math.abs(upX - downX) < 5 && Math.abs(upY - downY) < 5) {
                        dispatchTapClick(event.getRawX(), event.getRawY(), upX, upY);
                    }
                    break;
            }
            // With no tap listener, super decides whether DOWN is claimed; if it isn't, this view
            // gets no UP and no tap is reported.
            if (tapClickListener != null) {
                return true;
            } else {
                return super.onTouchEvent(event);
            }
        }
    }

    private AdInteractionInfo createTouchInfo(float rawX, float rawY, float xInView, float yInView) {
        // Packs screen and local coordinates with the measured size for the callback.
        return new AdInteractionInfo(rawX, rawY, xInView, yInView, getMeasuredWidth(), getMeasuredHeight());
    }

    private ContainerLayoutClickEvent tapClickListener;

    public void setTapclickListener(ContainerLayoutClickEvent clickListener) {
        this.tapClickListener = clickListener;
    }

    public interface ContainerLayoutClickEvent {
        void onClick(View view, float x, float y, float xInView, float yInView, float measureW, float measureH);
    }

    public interface InteractTouchCallback {
        /**
         * Taps use this overload with coordinates; the long press and scroll use the string-only
         * one.
         */
        void onTouch(View view, AdInteractionInfo interactInfo, String clickArea);

        void onTouch(String clickType);
    }

    /**
     * 持有父布局的弱引用
     */
    private WeakReference<Object> parentViewRef;
    public Object getParentViewWrf() {
        if (parentViewRef != null) {
            return parentViewRef.get();
        }
        return null;
    }
    public void setParentViewWrf(Object mParentView) {
        this.parentViewRef = new WeakReference<>(mParentView);
    }

    public ContainerLayout(Context context) {
        super(context);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These overrides only call through to the superclass and add no behaviour.
     */
    @Override
    public boolean isInLayout() {
        return super.isInLayout();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return super.onHoverEvent(event);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }



    public interface OnConfigurationChangedListener {
        void onConfigurationChanged();
    }

    private OnConfigurationChangedListener configurationListener;

    public void setOnConfigurationChangedListener(OnConfigurationChangedListener configurationListener) {
        this.configurationListener = configurationListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (configurationListener != null) {
            configurationListener.onConfigurationChanged();
        }
    }

    public interface OnVibilityListener {
        void onVisibility(boolean visibility);
    }

    private OnVibilityListener vibilityListener;

    public void setVibilityListener(OnVibilityListener vibilityListener) {
        this.vibilityListener = vibilityListener;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // VISIBLE maps to true, INVISIBLE or GONE to false; the listener is notified on each
        // change the framework delivers.
        if (visibility == View.VISIBLE) {
            if (vibilityListener != null) {
                vibilityListener.onVisibility(true);
            }
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            if (vibilityListener != null) {
                vibilityListener.onVisibility(false);
            }
        }
    }

    public interface AttachedToWindowListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    private AttachedToWindowListener attachListener;

    public void setAttachedToWindowListener(AttachedToWindowListener listener) {
        this.attachListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called after super, so the view is fully attached when the listener runs.
        if (attachListener != null) {
            attachListener.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attachListener != null) {
            attachListener.onDetachedFromWindow();
        }
    }

    /**
     * Sets the same field as the public touchCallback.
     */
    public void setCallback(InteractTouchCallback callback) {
        this.touchCallback = callback;
    }
}

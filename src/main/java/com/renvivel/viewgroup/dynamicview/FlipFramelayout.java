package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ad.player.AdViewCallback;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.VASTFloatAd;

/**
 * Frame layout of a corner ad: put into the player's container by appear, taken out by
 * disappear; its children can be hidden and shown, and a tap on it is reported with its points.
 */
public class FlipFramelayout extends FrameLayout implements FlipViewGroup, CornerSchemeView<Object>,
        View.OnTouchListener, GestureDetector.OnGestureListener {

    /** The frame the ad's media plays in (set by subclasses after inflating). */
    public FrameLayout playerContainer;
    /** The frame the appear animation runs on. */
    public FrameLayout frameContainer;
    public boolean fullScreen;
    public AdViewCallback controlListener;
    public int scropContainerWidth;
    public int scropContainerHeight;
    private ViewGroup container;
    private ViewGroup.MarginLayoutParams containerParams;
    private CornerViewImp.EventAdapter eventListener;
    private Animation inAnimation;
    private Animation outAnimation;
    private boolean visible;
    private boolean interceptFlipTouch;
    private FlipViewGroup.OnFlipTouchEvent flipTouchEvent;
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;

    public FlipFramelayout(@NonNull Context context) {
        super(context);
    }

    public FlipFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setControlListener(AdViewCallback listener) {
        this.controlListener = listener;
    }

    public void setScropContainerWidth(int width) {
        this.scropContainerWidth = width;
    }

    public void setScropContainerHeight(int height) {
        this.scropContainerHeight = height;
    }

    @Override
    public void setOnFlipTouchEvent(boolean intercept, FlipViewGroup.OnFlipTouchEvent listener) {
        this.interceptFlipTouch = intercept;
        this.flipTouchEvent = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (flipTouchEvent != null) {
            trackTap(ev);
        }
        return interceptFlipTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flipTouchEvent != null) {
            trackTap(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackTap(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && flipTouchEvent != null) {
            flipTouchEvent.onTp(downX, downY, ev.getX(), ev.getY(), downRawX, downRawY);
        }
    }

    /** Fades the appear frame (or the whole layout) in, with the animation set for it if any. */
    public void playAppearAnimation() {
        View target = frameContainer != null ? frameContainer : this;
        Animation anim = inAnimation;
        if (anim == null) {
            anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(300L);
        }
        target.startAnimation(anim);
        showViews();
    }

    @Override
    public void hideViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /** Binds a corner ad to the layout; subclasses fill their views from it. */
    public void updateAd(VASTFloatAd ad) {
    }

    @Override
    public void setEventListener(CornerViewImp.EventAdapter listener) {
        this.eventListener = listener;
    }

    @Override
    public void appear(boolean animate) {
        ViewUtils.removeViewSafe(container, this);
        ViewUtils.addViewWithParams(container, this, containerParams);
        visible = true;
        if (animate) {
            playAppearAnimation();
        }
        if (eventListener != null) {
            eventListener.onAppear();
        }
    }

    @Override
    public void disappear(boolean animate) {
        if (animate && outAnimation != null) {
            startAnimation(outAnimation);
        }
        ViewUtils.removeViewSafe(container, this);
        visible = false;
        if (eventListener != null) {
            eventListener.onDisappear();
        }
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof VASTFloatAd) {
            updateAd((VASTFloatAd) data);
        }
    }

    @Override
    public boolean isVisiblity() {
        return visible;
    }

    @Override
    public CornerSchemeView prepareContainer(ViewGroup container, ViewGroup.MarginLayoutParams params) {
        this.container = container;
        this.containerParams = params;
        return this;
    }

    @Override
    public CornerViewImp setInterectAnimation(Animation in, Animation out) {
        this.inAnimation = in;
        this.outAnimation = out;
        return this;
    }

    @Override
    public View getSchemeView() {
        return this;
    }

    @Override
    public void startTurning() {
    }

    @Override
    public void stopTurning() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}

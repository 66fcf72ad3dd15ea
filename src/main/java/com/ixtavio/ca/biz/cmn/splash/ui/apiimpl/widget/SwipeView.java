/*
 * A swipe-up prompt for a splash ad: it plays a looping hint animation, shows titles, and turns an
 * upward fling into an ad click. bindData reads the required swipe distance and the allowed angle
 * from the ad's Interactive. onTouchEvent records the press point and checks the release point
 * against them. A swipe that passes calls performSwipeClick, which flags the template view and
 * calls adClickListener.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

public class SwipeView extends FrameLayout {
    private static final String TAG = "SwipeView";

    private FeedAd feedAd;
    private NativeAdTemplateView adTemplateView;

    private LottieAnimationView swipeAnimationView;

    private TextView titleView;
    private TextView subtitleView;

    public View.OnClickListener adClickListener;

    /**
     * Press position from ACTION_DOWN, compared with the release position in ACTION_UP.
     */
    private float downX = 0f;
    private float downY = 0f;

    /**
     * Pixel distance the finger must travel upward. Until bindData runs it is 0, and slideAngle is
     * 0, so only an exactly vertical upward release would pass.
     */
    private int slideDistance;
    /**
     * Largest allowed deviation from vertical, in degrees, compared with the angle computed in
     * onTouchEvent.
     */
    private int slideAngle;

    private Interactive interactive;

    public SwipeView(@NonNull Context context) {
        super(context);
    }

    public SwipeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // A clickable view returns true for ACTION_DOWN from super.onTouchEvent, which is what
        // lets this view receive the matching ACTION_UP.
        setClickable(true);
        swipeAnimationView = findViewById(R.id.swipe_lottie);

        titleView = findViewById(R.id.swipe_title);
        subtitleView = findViewById(R.id.swipe_subtitle);

        if (swipeAnimationView != null) {
            swipeAnimationView.setAnimation("lottie/ca_cmn_splash_swipe_screen.json");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float moveX = event.getX();
                float moveY = event.getY();
                // Positive xx means the finger moved left; positive yy means it moved up, since
                // screen y grows downward.
                float xx = downX - moveX;
                float yy = downY - moveY;
                LogTool.d(TAG, "move y is " + yy + " down x = " + downX + " down y = " + downY + " up x = " + moveX + " up y = " + moveY);
                // Only upward moves longer than slideDistance are measured, so yy is positive and
                // the division below cannot be by zero.
                if (yy > slideDistance) {
                    // Angle from vertical. For example, down (400, 800) and up (300, 500) give xx
                    // = 100 and yy = 300, so atan(1/3) is about 18.4 degrees, which passes when
                    // slideAngle is 30.
                    double angel = Math.toDegrees(Math.atan(xx / yy));
                    LogTool.d(TAG, "angel is " + angel);
                    if (Math.abs(angel) <= slideAngle) {
                        performSwipeClick();
                        // Consuming the release stops super from also reporting a normal click for
                        // the same gesture.
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        // Presses, taps and swipes that fail the checks go to the FrameLayout default handling.
        return super.onTouchEvent(event);
    }

    private void performSwipeClick() {
        try {
            LogTool.i(TAG, "swipeAdClick");
            // Without a listener a swipe does nothing, and no flag is added either.
            if(adClickListener != null) {
                NativeAdTemplateView adTemplateView = this.adTemplateView;
                if (adTemplateView != null) {
                    adTemplateView.addAdFlags(2);
                }
                adClickListener.onClick(this);
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "swipeAdClick", t);
        }
    }

    public void bindData(@NonNull FeedAd feedAd, @NonNull NativeAdTemplateView adTemplateView) {
        this.feedAd = feedAd;
        this.adTemplateView = adTemplateView;
        this.interactive = feedAd.getNativeAd().getInteractive();
        if (interactive != null) {
            if (swipeAnimationView != null) {
                swipeAnimationView.playAnimation();
            }
            slideDistance = interactive.getSlideStraightDistance();
            // The configured distance is passed through dip2px before it is compared with the
            // pixel touch deltas.
            slideDistance = WinMgrTool.dip2px(getContext(), slideDistance);
            slideAngle = interactive.getSlideOffsetAngle();

            boolean isDark = false;
            if (interactive.getTitleTextColor() != null) {
                isDark = "dark".contentEquals(interactive.getTitleTextColor());
            }
            // 设置标题.
            ViewUtilities.setTextColor(titleView, isDark ? Color.parseColor("#ff000000") : Color.parseColor("#ffffffff"));
            ViewUtilities.setTextColor(subtitleView, isDark ? Color.parseColor("#ff000000") : Color.parseColor("#d9ffffff"));
            ViewUtilities.setText(titleView, !TextUtils.isEmpty(interactive.getMainTitle()) ? interactive.getMainTitle() : "向上滑动");
            ViewUtilities.setText(subtitleView, "跳转详情页或第三方应用");
        }
        LogTool.i(TAG, "bindData: interactive = " + interactive);
    }

    /**
     * Only stops the animation; this view registers no listeners that need removing.
     */
    public void release() {
        if (swipeAnimationView != null) {
            swipeAnimationView.cancelAnimation();
        }
    }

    public void setAdClickListener(View.OnClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }
}

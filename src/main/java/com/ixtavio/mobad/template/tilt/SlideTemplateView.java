/*
 * Builds a full-screen interaction overlay with a slide track and title near the bottom, a hint
 * label above it, and a ring and dot that loop along a diamond-shaped path. In SLIDE_ANY_SPLASH
 * mode it also adds a hand overlay that covers the track. The constructor builds the view tree and
 * then attaches touchListener to touchArea. The AdLoadCallback methods expose the root view, wire
 * listeners, and start, pause, resume or end the animators. Each gesture on touchArea becomes at
 * most one tap or slide report, which reportSlide sends to the ShakeClickListener set through
 * setShakeListener.
 */
package com.ixtavio.mobad.template.tilt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.AnimatorFactory;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

import java.util.Map;

public class SlideTemplateView implements AdLoadCallback{
    private final Context context;
    private BaseBlockView rootView;
    private RelativeLayout touchArea;
    private InteractionStyle slideMode;
    /**
     * Minimum straight-line distance in pixels between press and release for a release to count as
     * a slide. It is 40% of 290dp, so if dip2px returns 580px, the threshold is 232px.
     */
    private final double slideDistance;
    private BaseBlockView slideTrack;
    private BaseTextView titleText;
    private TextView hintText;
    private ImageView outerRing;
    private ImageView innerDot;
    /**
     * Looping sets that each startAnimation call builds anew. They stay null until that call,
     * which is why the lifecycle methods check them.
     */
    private AnimatorSet innerDotAnimator;
    private AnimatorSet outerRingAnimator;
    private Animator hintAnimator;

    private RoundedView handView;
    private Animator handAnimator;

    private ShakeClickListener listener;
    /**
     * The listener that reportSlide notifies. It is set together with listener in
     * setShakeListener. While it is null, gestures are still marked as handled but nothing is
     * reported.
     */
    private ShakeClickListener activeListener;

    /**
     * Press and release positions in touchArea's local coordinates, taken from getX and getY and
     * truncated to int.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;

    /**
     * True once the current gesture has been reported. ACTION_DOWN resets it, so each press
     * reports at most once. It starts null, so the MOVE and UP branches rely on a preceding
     * ACTION_DOWN having set it.
     */
    private Boolean moved;

    private BaseBlockView ringContainer;
    private RelativeLayout slideBar;

    public SlideTemplateView(Context context, InteractionStyle slideMode) {
        this.context = context;
        this.slideMode = slideMode;
        slideDistance = WinMgrTool.dip2px(context, 290) * 0.4;

        // The views must exist before bindTouchListener can attach to touchArea.
        initViews();
        bindTouchListener();
    }

    private void initViews() {
        // root
        rootView = new BaseBlockView(context);
        ViewGroup.LayoutParams rootLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootLp);
        int vMargin = WinMgrTool.dip2px(context, 16);
        int hMargin = WinMgrTool.dip2px(context, 14);
        rootView.setPadding(hMargin, vMargin, hMargin, vMargin);
        //touchArea
        touchArea = new RelativeLayout(context);
        RelativeLayout.LayoutParams touchAreaLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(touchArea, touchAreaLp);
        // The whole overlay starts invisible, and no method here changes rootView's visibility.
        rootView.setVisibility(View.INVISIBLE);

        slideBar = new RelativeLayout(context);
        // Ids are generated so siblings can be placed with ABOVE rules: hintText sits above
        // slideBar, and ringContainer sits above hintText.
        slideBar.setId(View.generateViewId());
        RelativeLayout.LayoutParams slideBarLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        slideBarLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The root's bottom padding already adds vMargin, so subtracting it keeps the bar 54dp
        // above the root's edge: a 38dp margin plus 16dp of padding.
        slideBarLp.bottomMargin = WinMgrTool.dip2px(context, 54) - vMargin;
        touchArea.addView(slideBar, slideBarLp);

        //slideTrack
        slideTrack = new BaseBlockView(context);
        slideTrack.setId(View.generateViewId());
        // The 312 by 60 dp track is centered in the bar, and the title is centered inside the
        // track.
        RelativeLayout.LayoutParams slideTrackLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 312), WinMgrTool.dip2px(context, 60));
        slideTrackLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        Drawable trackBg = context.getResources().getDrawable(2131233309);
        slideTrack.setBackground(trackBg);
        slideBar.addView(slideTrack, slideTrackLp);

        titleText = SplashTextFactory.createTitleView(context);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        slideTrack.addView(titleText, titleLp);

        hintText = new TextView(context);
        hintText.setId(View.generateViewId());
        hintText.setText("滑动手机");
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        hintText.setTextColor(Color.WHITE);
        TemplateHelper.applyTextStyle(hintText);
        RelativeLayout.LayoutParams hintLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLp.addRule(RelativeLayout.ABOVE, slideBar.getId());
        hintLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        hintLp.bottomMargin = WinMgrTool.dip2px(context, 24);
        touchArea.addView(hintText, hintLp);

        // An 84dp square. The outer ring fills it and the 12dp dot sits at its center, so both
        // animate from the same origin.
        ringContainer = new BaseBlockView(context);
        RelativeLayout.LayoutParams ringLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 84), WinMgrTool.dip2px(context, 84));
        ringLp.addRule(RelativeLayout.ABOVE, hintText.getId());
        ringLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ringLp.bottomMargin = WinMgrTool.dip2px(context, 12);
        Drawable ringBackground = context.getDrawable(2131233250);
        ringContainer.setBackground(ringBackground);
        ringContainer.setId(View.generateViewId());
        touchArea.addView(ringContainer, ringLp);

        outerRing = new ImageView(context);
        outerRing.setBackgroundResource(2131233333);
        outerRing.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams outRingLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 84), WinMgrTool.dip2px(context, 84));
        outRingLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringContainer.addView(outerRing, outRingLp);

        innerDot = new ImageView(context);
        innerDot.setBackgroundResource(2131233334);
        innerDot.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams innerDotLp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(context, 12), WinMgrTool.dip2px(context, 12));
        innerDotLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ringContainer.addView(innerDot, innerDotLp);

        // Only SLIDE_ANY_SPLASH gets a hand overlay. In other modes handView stays null, and
        // startAnimation uses that to skip the hand animator.
        if (slideMode == InteractionStyle.SLIDE_ANY_SPLASH) {
            initHandView();
        }
    }

    @TargetApi(21)
    private void initHandView() {
        handView = new RoundedView(context);
        RelativeLayout.LayoutParams handLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligning all four edges to slideTrack makes the overlay match the track's bounds.
        // Because it is added after the track, it draws on top of it.
        handLp.addRule(RelativeLayout.ALIGN_LEFT, slideTrack.getId());
        handLp.addRule(RelativeLayout.ALIGN_RIGHT, slideTrack.getId());
        handLp.addRule(RelativeLayout.ALIGN_TOP, slideTrack.getId());
        handLp.addRule(RelativeLayout.ALIGN_BOTTOM, slideTrack.getId());
        handLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        handView.setBackgroundColor(Color.TRANSPARENT);
        handView.setRadius(WinMgrTool.dip2px(context, 60));
        slideBar.addView(handView, handLp);
    }

    private void bindTouchListener() {
        // touchArea fills the padded root, so presses anywhere inside the padding go through
        // touchListener.
        touchArea.setOnTouchListener(touchListener);
    }

    @Override
    public View getView() {
        return rootView;
    }


    @Override
    public void setOnClickListener(MockEventListener listener) {
        // Mock events are wired to the slide track only, not to touchArea.
        slideTrack.setMockEventListener(listener);
    }

    @Override
    public void setShakeListener(ShakeClickListener listener) {
        // The same listener receives the slide track's raw touches and clicks. Storing it as
        // activeListener also makes it the target for gestures that reportSlide derives from
        // touchArea.
        this.listener = listener;
        slideTrack.setOnTouchListener(this.listener);
        slideTrack.setOnClickListener(this.listener);
        this.activeListener = this.listener;
    }

    @Override
    public void updateText(String titleContent, int firstValue, int secondValue, Map<String, String> logoMap) {
        // The title shows titleContent after a fixed prefix.
        titleText.setText("滑动或点击" + titleContent);
    }

    @Override
    public void onShow() {
        // The hint animator is built once on the slide bar and then reused, so later calls restart
        // the same animator instead of creating new ones.
        if (hintAnimator == null) {
            hintAnimator = AnimatorFactory.createHintAnimator((View) slideBar);
        }
        // In other modes the animator is still created, so onPause, onResume and release find it
        // non-null, but nothing here starts it.
        if (slideMode == InteractionStyle.SLIDE_ANY_SPLASH) {
            hintAnimator.start();
        }
    }


    @Override
    public void startAnimation() {
        // Cubic Bezier easing curves that both end with a long, gentle approach to the final
        // value. They differ only in the first control point.
        PathInterpolator pathInterpolator0 = new PathInterpolator(0.17f, 0f, 0.1f, 1f);
        PathInterpolator pathInterpolator1 = new PathInterpolator(0.3f, 0f, 0.1f, 1f);

        // The dot moves 60px and the ring 26px along the same path, measured in raw pixels, so the
        // dot swings further than the ring. The dot also uses the first curve on its opening and
        // closing legs.
        innerDotAnimator = createSlideAnimator(innerDot, 60f, pathInterpolator0, pathInterpolator1);
        outerRingAnimator = createSlideAnimator(outerRing, 26f, pathInterpolator1, pathInterpolator1);

        innerDotAnimator.start();
        outerRingAnimator.start();
        // 仅在首次创建时启动手势动画
        if (handAnimator == null && handView != null) {
            handAnimator = AnimatorFactory.createHandAnimator(handView);
            handAnimator.start();
        }
    }

    /**
     * 创建滑动动画
     */
    private AnimatorSet createSlideAnimator(View target, float moveDistance, PathInterpolator interpolator0, PathInterpolator interpolator1) {
        // One pass has nine steps: five 483ms moves alternating with four 184ms holds, 3151ms in
        // all. For a distance d, the target visits (0,0), (-d,0), (0,-d), (d,0), (0,d) and returns
        // to (0,0), tracing a diamond left, up, right and down.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator xMove0 = ObjectAnimator.ofFloat(target, "translationX", 0f, -moveDistance);
        xMove0.setDuration(483);
        xMove0.setInterpolator(interpolator0);

        // Holds animate translationX from a value to itself, which works as a pause. translationY
        // is not touched, so it keeps whatever value the previous step left.
        ObjectAnimator xMove1 = ObjectAnimator.ofFloat(target, "translationX", -moveDistance, -moveDistance);
        xMove1.setDuration(184);

        // Negative translationY moves the view up, so this leg runs from the left point to the top
        // point.
        ObjectAnimator towardRight0 = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationX", -moveDistance, 0f),
                PropertyValuesHolder.ofFloat("translationY", 0f, -moveDistance));
        towardRight0.setDuration(483);
        towardRight0.setInterpolator(interpolator1);

        ObjectAnimator xMove2 = ObjectAnimator.ofFloat(target, "translationX", 0f, 0f);
        xMove2.setDuration(184);

        ObjectAnimator towardRight1 = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationX", 0f, moveDistance),
                PropertyValuesHolder.ofFloat("translationY", -moveDistance, 0f));
        towardRight1.setDuration(483);
        towardRight1.setInterpolator(interpolator1);

        ObjectAnimator xMove3 = ObjectAnimator.ofFloat(target, "translationX", moveDistance, moveDistance);
        xMove3.setDuration(184);

        ObjectAnimator towardCenter0 = ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat("translationX", moveDistance, 0f),
                PropertyValuesHolder.ofFloat("translationY", 0f, moveDistance));
        towardCenter0.setDuration(483);
        towardCenter0.setInterpolator(interpolator1);

        ObjectAnimator xMove4 = ObjectAnimator.ofFloat(target, "translationX", 0f, 0f);
        xMove4.setDuration(184);

        // Only translationY is animated here because towardCenter0 already left translationX at 0.
        ObjectAnimator downCenter0 = ObjectAnimator.ofFloat(target, "translationY", moveDistance, 0f);
        downCenter0.setDuration(483);
        downCenter0.setInterpolator(interpolator0);

        animatorSet.playSequentially(xMove0, xMove1, towardRight0, xMove2, towardRight1, xMove3, towardCenter0, xMove4, downCenter0);
        // Restarting on end makes the set loop forever. release removes this listener before
        // calling end, so ending the set does not start it again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                animatorSet.start();
            }
        });
        return animatorSet;
    }

    @Override
    public void onPause() {
        if (innerDotAnimator != null) {
            // pause keeps each set's current position, so onResume continues from that point
            // instead of starting over.
            innerDotAnimator.pause();
        }

        if (outerRingAnimator != null) {
            outerRingAnimator.pause();
        }

        if (handAnimator != null) {
            handAnimator.pause();
        }

        // Every animator is null-checked, so pause, resume and end can be called before
        // startAnimation or onShow has ever run.
        if (hintAnimator != null) {
            hintAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        if (innerDotAnimator != null) {
            innerDotAnimator.resume();
        }

        if (outerRingAnimator != null) {
            outerRingAnimator.resume();
        }

        if (handAnimator != null) {
            handAnimator.resume();
        }

        if (hintAnimator != null) {
            hintAnimator.resume();
        }
    }

    @Override
    public void release() {
        if (innerDotAnimator != null) {
            innerDotAnimator.removeAllListeners();
            innerDotAnimator.end();
        }

        if (outerRingAnimator != null) {
            outerRingAnimator.removeAllListeners();
            outerRingAnimator.end();
        }

        if (handAnimator != null) {
            handAnimator.end();
        }
        if (hintAnimator != null) {
            hintAnimator.end();
        }
    }

    /**
     * Returning true consumes every event, so touchArea receives the whole gesture. Actions are
     * compared without masking, so secondary-pointer actions match no branch and are simply
     * consumed.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) event.getX();
                downY = (int) event.getY();
                moved = false;
            } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                // Raw coordinates are screen-based to match getLocationOnScreen. The local x and y
                // are the values that get reported.
                int currentY = (int) event.getRawY();
                int moveX = (int) event.getRawX();
                int y = (int) event.getY();
                int x = (int) event.getX();
                Rect rect = new Rect();
                int[] location = new int[2];
                touchArea.getLocationOnScreen(location);
                rect.set(location[0], location[1], location[0] + touchArea.getWidth(), location[1] + touchArea.getHeight());
                // When the pointer's raw position falls outside touchArea's on-screen bounds, a slide is
                // reported during the move. This happens at most once per gesture, because
                // reportSlide sets moved.
                if (!rect.contains(moveX, currentY)) {
                    if (!moved) {
                        reportSlide(x, y);
                    }
                }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                upX = (int) event.getX();
                upY = (int) event.getY();

                int offsetsY = upY - downY;
                int offsetsX = upX - downX;
                // A release counts if it lands exactly on the press point, giving a tap, or
                // farther away than slideDistance, compared squared. With a 232px threshold, press
                // (100,500) and release (100,200) give 90000, more than 53824, so it is a slide; a
                // release at (100,400) gives 10000, so nothing is reported. Gestures already
                // reported during the move are skipped.
                if (((downY == upY && downX == upX) || (Math.pow(offsetsY, 2) + Math.pow(offsetsX, 2) > Math.pow(slideDistance, 2))) && !moved) {
                    reportSlide(upX, upY);
                }
            }
            return true;
        }
    };

    private void reportSlide(int upX, int upY) {
        // The array is ordered press x, press y, release x, release y.
        int[] motionEventAreas = {downX, downY, upX, upY};
        // moved is set before the listener check, so a gesture with no listener is still marked as
        // handled and is not reported later in the same press.
        moved = true;
        if (activeListener == null) {
            return;
        }

        // Identical press and release points mean a tap. Any difference, even one pixel, is
        // reported as a slide.
        if (downX == upX && downY == upY) {
            activeListener.onTap(this.rootView, motionEventAreas);

            // In SLIDE_ANY_SPLASH mode a tap calls onShow, which starts the existing hint animator
            // again.
            if (slideMode == InteractionStyle.SLIDE_ANY_SPLASH) {
                onShow();
            }
        } else {
            activeListener.onSlide(this.rootView, motionEventAreas);
        }
    }
}

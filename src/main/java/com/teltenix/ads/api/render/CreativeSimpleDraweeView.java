/*
 * ImageView that turns touches into ad click reports according to a clickType set by the host.
 * Type 0 leaves touches to ImageView, and type 1 reports every release as an ad click. Type 2
 * reports a long press after longPressDelay seconds, or a tap on release. Type 3 tells a swipe
 * from a tap by touchSlop, and any other value reports each release as a tap. Reports go to the
 * TouchListener either as onAdClick with the VAST ad or as onTouchClick with an AdInteractionInfo
 * built from raw and view coordinates and the measured size.
 */
package com.teltenix.ads.api.render;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.renvivel.mgutil.AdInteractionInfo;
import com.teltenix.model.VASTAd;

public class CreativeSimpleDraweeView extends ImageView {
    public CreativeSimpleDraweeView(Context context) {
        super(context);
    }

    private float downX;
    private float downY;
    /**
     * In seconds; multiplied by 1000 when the runnable is posted, so the default waits one second.
     */
    public long longPressDelay = 1;
    /**
     * Pixel distance on either axis above which a type 3 release counts as a swipe; the check is
     * strictly greater, so a 20-pixel move is still a tap.
     */
    public long touchSlop = 20;
    private TouchListener touchListener;
    private VASTAd vast;
    /**
     * Makes type 2 report at most once per gesture, whether by long press or release; reset on
     * each ACTION_DOWN.
     */
    private boolean clicked;
    private int clickType;

    /**
     * Runs after the delay unless ACTION_UP or ACTION_CANCEL removed it first; the clicked check
     * stops a second report if the release already counted.
     */
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if(touchListener != null && !clicked){
                clicked = true;
                touchListener.onAdClick(vast,"cli_4");
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // clickType starts at 0, so until setClickType is called ImageView handles every event
        // unchanged.
        if(clickType == 0){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if(2 == clickType){
                    clicked = false;
                    // Example: with the default delay the runnable is due 1000 ms later; holding
                    // for 1.2 s reports cli_4, and the release then finds clicked true and reports
                    // nothing.
                    postDelayed(longPressRunnable, longPressDelay * 1000);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if(2 == clickType){
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(2 == clickType){
                    removeCallbacks(longPressRunnable);
                    if(!clicked && touchListener != null){
                        clicked = true;
                        float x1 = event.getX();
                        float y1 = event.getY();
                        AdInteractionInfo interactionInfo = buildTapInfo(event.getRawX(), event.getRawY(), x1, y1);
                        touchListener.onTouchClick(this,interactionInfo,"cli_1");
                    }
                }
                else if(1 == clickType){
                    if(touchListener != null){
                        touchListener.onAdClick(vast,"cli_1");
                    }
                }
                else if(3 == clickType){
                    // Example: a press at (100, 100) and a release at (130, 100) move 30 px on x,
                    // above the slop of 20, so it is reported as a scroll.
                    float disX = x - downX;
                    float disY = y - downY;
                    if (Math.abs(disX) > touchSlop || Math.abs(disY) > touchSlop) {
                        if(touchListener != null){
                            touchListener.onAdClick(vast,"scroll");
                        }
                    } else {
                        if(touchListener != null){
                            float x1 = event.getX();
                            float y1 = event.getY();
                            AdInteractionInfo interactionInfo = buildClickInfo(event.getRawX(), event.getRawY(), x1, y1);
                            touchListener.onTouchClick(this,interactionInfo,"cli_1");
                        }
                    }
                }else{
                    if(touchListener != null){
                        float x1 = event.getX();
                        float y1 = event.getY();
                        AdInteractionInfo interactionInfo = buildClickInfo(event.getRawX(), event.getRawY(), x1, y1);
                        touchListener.onTouchClick(this,interactionInfo,"cli_1");
                    }
                }
                break;
        }
        // Consuming each event keeps the rest of the gesture coming to this view; ACTION_MOVE
        // itself is ignored.
        return true;
    }

    private AdInteractionInfo buildTapInfo(float rawX, float rawY, float x, float y) {
        AdInteractionInfo info = new AdInteractionInfo(rawX, rawY, x, y, getMeasuredWidth(),getMeasuredHeight());
        return info;
    }

    private AdInteractionInfo buildClickInfo(float rawX, float rawY, float x, float y) {
        AdInteractionInfo info = new AdInteractionInfo(rawX, rawY, x, y, getMeasuredWidth(),getMeasuredHeight());
        return info;
    }

    public static interface TouchListener {
        void onAdClick(VASTAd vast, String reportCode);
        void onTouchClick(View view, AdInteractionInfo info, String reportCode);
    }

    public void setTouch(TouchListener listener) {
        touchListener = listener;
    }
    public void setClickType(int clickType){
        this.clickType = clickType;
    }
}

package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a horizontal list (its first child). When the list stands at its end and the user keeps
 * pulling it to the left, the list follows the finger with resistance; let go past
 * {@link #TRIGGER_PERCENT} of the pull range and the listeners get {@code onTriggered} (a
 * drawer then opens its "more" page). A second child, if any, is the "more" arrow at the right
 * edge; with {@link #setNeedArrowAnimator(boolean)} it turns once the pull would trigger.
 */
public class SupportHorizontalPullLoadView extends FrameLayout {

    /** Percent of the pull range past which letting go triggers. */
    public static final int TRIGGER_PERCENT = 60;
    private static final float RESISTANCE = 0.5f;
    private static final long BACK_DURATION_MS = 200L;

    /** Listener with empty defaults; override what is needed. */
    public static class OnPullListenerAdapter {
        /** The pull stands at {@code percent} of the range (0..100). */
        public void onPull(int percent) {
        }

        /** The user let go past the trigger point. */
        public void onTriggered(int percent) {
        }

        /** The list went back to rest. */
        public void onReset() {
        }
    }

    private final List<OnPullListenerAdapter> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean needArrowAnimator;
    private float downX;
    private float downY;
    private float lastX;
    private boolean pulling;
    private float offset;

    public SupportHorizontalPullLoadView(Context context) {
        this(context, null);
    }

    public SupportHorizontalPullLoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportHorizontalPullLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedArrowAnimator(boolean need) {
        needArrowAnimator = need;
    }

    public void addOnPullListenerAdapter(OnPullListenerAdapter listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPullListenerAdapter(OnPullListenerAdapter listener) {
        listeners.remove(listener);
    }

    /** Ends a pull at once and puts the list back at rest. */
    public void stop() {
        pulling = false;
        offset = 0;
        View content = content();
        if (content != null) {
            content.animate().cancel();
            content.setTranslationX(0);
        }
        View arrow = arrow();
        if (arrow != null) {
            arrow.setRotation(0);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View arrow() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float maxOffset() {
        return Math.max(1, getWidth() / 4f);
    }

    private int percent() {
        return (int) Math.min(100, Math.abs(offset) * 100 / maxOffset());
    }

    private boolean atEnd() {
        View content = content();
        return content != null && !content.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy) && atEnd()) {
                    pulling = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-maxOffset(), Math.min(0, offset + (ev.getX() - lastX) * RESISTANCE));
                lastX = ev.getX();
                View content = content();
                if (content != null) {
                    content.setTranslationX(offset);
                }
                View arrow = arrow();
                if (arrow != null && needArrowAnimator) {
                    arrow.setRotation(percent() >= TRIGGER_PERCENT ? 180 : 0);
                }
                for (OnPullListenerAdapter l : new ArrayList<>(listeners)) {
                    l.onPull(percent());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int percent = percent();
                pulling = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && percent >= TRIGGER_PERCENT) {
                    for (OnPullListenerAdapter l : new ArrayList<>(listeners)) {
                        l.onTriggered(percent);
                    }
                }
                backToRest();
                return true;
            default:
                return true;
        }
    }

    private void backToRest() {
        offset = 0;
        View content = content();
        View arrow = arrow();
        if (arrow != null) {
            arrow.setRotation(0);
        }
        if (content == null) {
            return;
        }
        content.animate().translationX(0).setDuration(BACK_DURATION_MS).withEndAction(() -> {
            for (OnPullListenerAdapter l : new ArrayList<>(listeners)) {
                l.onReset();
            }
        }).start();
    }
}

/*
 * Lets the user drag a floating group of views by scrolling this FrameLayout's content, not by
 * moving the children. The group is a kite child with a horizontal and a vertical companion.
 * Layout places the kite by gravity and sets the two companions around it. Touch handling starts a
 * drag once the finger passes the touch slop, and scrolls through clamping methods. On release it
 * animates the horizontal scroll to the left or right edge and moves the horizontal companion to
 * the other side. Every scroll writes its position and that companion's gravity to a static
 * SparseArray keyed by a track id, and a later measure, focus gain and layout read it back.
 */
package com.heytap.mid_kit.common.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.heytap.yoli.R;

/**
 * Children come from the ids kite, kite_hor and kite_ver. Gravity is resolved against the layout
 * direction first, so the later checks can use LEFT and RIGHT directly.
 */
@SuppressLint("RtlHardcoded")
public class DragFloatingActionLayout extends FrameLayout {
    /**
     * Applied when the kite's LayoutParams gravity is -1, the unset value of
     * FrameLayout.LayoutParams.
     */
    private static final int DEFAULT_CHILD_GRAVITY = Gravity.BOTTOM | GravityCompat.END;
    /**
     * Valid keys into sStateStored; setRecordTrackId maps any other value to
     * SHORT_VIDEO_RECORD_TRACK.
     */
    public static final int SHORT_VIDEO_RECORD_TRACK = 1;
    public static final int SMALL_VIDEO_RECORD_TRACK = 2;
    /**
     * Upper bound for scrollY, recomputed in layoutContentChild from topEdgeOffset and the kite
     * height.
     */
    private int mTopEdgeOffset;
    /**
     * -1 means no bound was given through setArguments, and getClampY then takes its fallback
     * branch.
     */
    private int mBottomEdgeOffset = -1;
    /**
     * Gaps between the kite and the left and right edges of this view, set on each layout.
     * getClampX uses them to bound scrollX.
     */
    private int mLeftEdgeOffset;
    private int mRightEdgeOffset;
    private ViewGroup mKite;
    private ViewGroup mKiteHor;
    private ViewGroup mKiteVer;

    private boolean mRecordTrack;
    private int mRecordTrackId = SHORT_VIDEO_RECORD_TRACK;

    /**
     * Insets from each child edge, read from XML. When mLimit is set, a touch inside this border
     * band does not start a drag, and a down in the kite's band is marked as consumed.
     */
    private final int mTouchInChildLeftSlop;
    private final int mTouchInChildTopSlop;
    private final int mTouchInChildRightSlop;
    private final int mTouchInChildBottomSlop;

    /**
     * Cleared by setShow(false). While it is false, onInterceptTouchEvent takes every event and
     * onTouchEvent hands them to FrameLayout.
     */
    private boolean mOpaqueInterceptTouch = true;
    private boolean mDisallowIntercept;

    /**
     * Pending scroll and gravity to apply on the next layout. onRestoreState sets it and onLayout
     * clears it once applied.
     */
    private SavedState mSavedState;
    /**
     * Shared by all instances and keyed by track id, so a new view with the same id resumes the
     * last position.
     */
    public static final SparseArray<SavedState> sStateStored = new SparseArray<>();
    /**
     * All three use -1 for unset. mStartTop and mEndBottom come from setArguments. If mGravity is
     * set, springBack always returns to the left edge offset.
     */
    private int mStartTop = -1;
    private int mEndBottom = -1;
    private int mGravity = -1;

    private ValueAnimator mSpringBackAnim;

    /**
     * Set when the computed edge offsets change, so that onLayout re-snaps scrollX to the kite's
     * side.
     */
    private boolean mIsBoundsChanged;
    /**
     * verticalGravity caches the kite's vertical gravity from the last layout for getClampY.
     * topEdgeOffset is the raw value from setArguments, and a negative value means full height.
     */
    private int verticalGravity;
    private int topEdgeOffset;

    /**
     * Reused by springBack for getGlobalVisibleRect, so no Rect is allocated per release.
     */
    public final Rect temp = new Rect();
    private boolean mLimit;
    public int mLastX = 0;
    public int mLastY = 0;
    /**
     * -1 means no pointer is being tracked; both touch handlers skip ACTION_MOVE in that state.
     */
    public int mActivePointerId = -1;
    public boolean mIsBeingDragged;
    /**
     * True after a down lands in the kite's slop band. onTouchEvent then defers to FrameLayout for
     * the rest of the gesture.
     */
    public boolean mIsBeingConsumed = false;
    public int mTouchSlop;

    public DragFloatingActionLayout(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatingActionLayout(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        // Attributes are read by raw index, so the indices must match the styleable's order. Index
        // 0 is mLimit, and 1 to 4 are the bottom, left, right and top slops.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DragFloatingActionLayout);
        try {
            mLimit = array.getBoolean(0, true);
            mTouchInChildLeftSlop = array.getDimensionPixelSize(2, 0);
            mTouchInChildTopSlop = array.getDimensionPixelSize(4, 0);
            mTouchInChildRightSlop = array.getDimensionPixelSize(3, 0);
            mTouchInChildBottomSlop = array.getDimensionPixelSize(1, 0);
        } finally {
            array.recycle();
        }
        // Tracking is on by default, so every scrollTo records into sStateStored.
        // measureAllChildren also measures GONE children. setWillNotDraw(false) makes onDraw run.
        setRecordTrack(true);
        setMeasureAllChildren(true);
        setScrollContainer(false);
        setWillNotDraw(false);
    }

    /**
     * Any unknown id falls back to SHORT_VIDEO_RECORD_TRACK; for example, 5 becomes 1.
     */
    public void setRecordTrackId(int recordTrackId) {
        if (recordTrackId != SHORT_VIDEO_RECORD_TRACK
                && recordTrackId != SMALL_VIDEO_RECORD_TRACK) {
            recordTrackId = SHORT_VIDEO_RECORD_TRACK;
        }
        mRecordTrackId = recordTrackId;
    }

    public void setRecordTrack(boolean mRecordTrack) {
        this.mRecordTrack = mRecordTrack;
    }

    /**
     * While true, both touch handlers defer to FrameLayout, so no drag can start.
     */
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.mDisallowIntercept = disallowIntercept;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The layout methods use mKite and mKiteHor directly, so the inflated content is expected
        // to contain both ids.
        mKite = findViewById(R.id.kite);
        mKiteHor = findViewById(R.id.kite_hor);
        mKiteVer = findViewById(R.id.kite_ver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update listener from scrolling a view that is no longer attached.
        if (mSpringBackAnim != null && mSpringBackAnim.isRunning()) {
            mSpringBackAnim.cancel();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 1) {
            return;
        }

        layoutContentChild(changed, left, top, right, bottom);

        int scrollToX;
        int scrollToY;
        if (mSavedState != null) {
            scrollToX = mSavedState.scrollToX;
            // scrollY is capped at mTopEdgeOffset. super.scrollTo skips this class's clamping and
            // recording, so a restore does not write back to the store.
            scrollToY = Math.min(mSavedState.scrollToY, mTopEdgeOffset);
            super.scrollTo(scrollToX, scrollToY);
            mSavedState = null;
        } else if (mIsBoundsChanged || !ViewCompat.isLaidOut(this)) {
            int gravity = ((LayoutParams) mKite.getLayoutParams()).gravity;
            // With unset gravity the current scroll is kept, and mIsBoundsChanged stays true for
            // the next pass.
            if (gravity == -1) {
                return;
            }

            int offset;
            int layoutDirection = ViewCompat.getLayoutDirection(this);
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
            // The edge offset is chosen by the kite's resolved side. For example, with RIGHT
            // gravity and mRightEdgeOffset 40, it scrolls to x = -40, provided scrollX is not
            // already 40.
            if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.RIGHT) {
                offset = mLeftEdgeOffset;
            } else {
                offset = mRightEdgeOffset;
            }
            scrollToX = getScrollX();
            scrollToY = getScrollY();
            if (offset != scrollToX) {
                super.scrollTo(-offset, scrollToY);
            }
            mIsBoundsChanged = false;
        }
    }

    /**
     * Places the kite much as FrameLayout gravity does, with four differences. The top padding
     * comes from the parent. RIGHT gravity leaves room for the horizontal companion. TOP and
     * BOTTOM honour mStartTop and mEndBottom. The method then records the edge offsets and lays
     * out both companions.
     */
    public void layoutContentChild(boolean changed, int left, int top, int right, int bottom) {
        final int parentLeft = getPaddingLeft();
        final int parentRight = right - left - getPaddingRight();
        // Uses the parent's top padding rather than this view's, and needs the parent to be a
        // ViewGroup.
        final int parentTop = ((ViewGroup) getParent()).getPaddingTop();
        final int parentBottom = bottom - top - getPaddingBottom();

        final View child = mKite;
        if (child.getVisibility() == GONE) {
            return;
        }

        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int gravity = lp.gravity;
        if (gravity == -1) {
            gravity = DEFAULT_CHILD_GRAVITY;
        }

        // The horizontal companion's width plus its margins is subtracted only for RIGHT gravity,
        // so a companion placed to the kite's right still fits.
        int kiteHorWidth = 0;
        if (getChildCount() > 0) {
            View kiteHor = mKiteHor;
            LayoutParams lp1 = (LayoutParams) kiteHor.getLayoutParams();
            kiteHorWidth = kiteHor.getMeasuredWidth() + lp1.leftMargin + lp1.rightMargin;
        }

        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        this.verticalGravity = verticalGravity;
        int childLeft;
        int childTop;

        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                childLeft = parentLeft + (parentRight - parentLeft - width) / 2 +
                        lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.RIGHT:
                childLeft = parentRight - width - lp.rightMargin - kiteHorWidth;
                break;
            case Gravity.LEFT:
            default:
                childLeft = parentLeft + lp.leftMargin;
        }

        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                childTop = parentTop + (parentBottom - parentTop - height) / 2 +
                        lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                // mStartTop wins. Next, mEndBottom is used when it is within parentBottom +
                // parentTop. For example, mEndBottom 1500, height 200 and parentTop 50 give
                // childTop 1250.
                if (mStartTop != -1) {
                    childTop = mStartTop;
                } else if (mEndBottom != -1 && mEndBottom <= parentBottom + parentTop) {
                    childTop = mEndBottom - height - parentTop;
                } else {
                    childTop = parentBottom - height - lp.bottomMargin;
                }
                break;
            case Gravity.TOP:
            default:
                if (mStartTop != -1) {
                    childTop = mStartTop;
                } else {
                    childTop = parentTop + lp.topMargin;
                }
        }

        // Gap from the kite's right edge to this view's right edge. For example, width 1080,
        // childLeft 900 and kite width 150 give 30.
        int rightOffset = right - left - childLeft - width;
        if (childLeft != mLeftEdgeOffset || rightOffset != mRightEdgeOffset) {
            mIsBoundsChanged = true;
        }
        mLeftEdgeOffset = childLeft;
        mRightEdgeOffset = rightOffset;

        // A negative topEdgeOffset allows scrolling by the full height minus the kite height.
        // Otherwise 600 with a 200 kite gives 400, and 150 gives 0. The field's initial 0 gives 0.
        if (this.topEdgeOffset < 0) {
            mTopEdgeOffset = bottom - top - height;
        } else {
            mTopEdgeOffset = Math.max(this.topEdgeOffset - height, 0);
        }
        // childWidth and childHeight hold the kite's right and bottom coordinates, not sizes. The
        // companions receive them in their width and height parameters.
        int childWidth = childLeft + width;
        int childHeight = childTop + height;
        child.layout(childLeft, childTop, childWidth, childHeight);
        layoutHorizontalKiteChild(childLeft, childTop, childWidth, childHeight, width, height);
        layoutVerticalKiteChild(childLeft, childTop, childWidth, childHeight, width, height);
    }

    /**
     * Places the horizontal companion vertically centred on the kite. It goes right of the kite
     * unless its resolved gravity is LEFT, in which case it goes left. Here width and height are
     * the kite's right and bottom, and parentWidth and parentHeight are the kite's size.
     */
    private void layoutHorizontalKiteChild(int left, int top, int width, int height, int parentWidth,
                                           int parentHeight) {
        if (getChildCount() < 1) {
            return;
        }

        final View child = mKiteHor;
        if (child.getVisibility() == GONE) {
            return;
        }

        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // The saved gravity is copied before placement, so a restored side takes effect in this
        // pass. This works because onLayout clears mSavedState only after layoutContentChild.
        if (mSavedState != null) {
            int gravity = mSavedState.kiteGravity;
            if (gravity != lp.gravity) {
                lp.gravity = gravity;
            }
        }

        int childLeft;
        int childTop;
        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        final int absoluteGravity = Gravity.getAbsoluteGravity(lp.gravity, layoutDirection);
        if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
            childLeft = width + lp.leftMargin;
        } else {
            childLeft = left - childWidth - lp.rightMargin;
        }

        // For example, a kite top of 1000, kite height of 200 and child height of 80 give 1060
        // before the margin adjustment.
        childTop = top + (parentHeight - childHeight) / 2 +
                lp.topMargin - lp.bottomMargin;
        int childRight = childLeft + childWidth;
        int childBottom = childTop + childHeight;
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    /**
     * Needs at least two children. The vertical companion goes above the kite, or below when its
     * own vertical gravity is BOTTOM. It is left-aligned with the kite unless the horizontal
     * companion is on the LEFT, when it is right-aligned.
     */
    private void layoutVerticalKiteChild(int left, int top, int width, int height, int parentWidth,
                                         int parentHeight) {
        if (getChildCount() < 2) {
            return;
        }

        final View child = mKiteVer;
        if (child.getVisibility() == GONE) {
            return;
        }

        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        LayoutParams lp1 = (LayoutParams) mKiteHor.getLayoutParams();

        int childLeft;
        int childTop;
        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        int absoluteGravity = Gravity.getAbsoluteGravity(lp1.gravity, layoutDirection);
        int verticalGravity = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
            childLeft = left + lp.leftMargin;
        } else {
            childLeft = width - childWidth - lp.rightMargin;
        }

        if (verticalGravity != Gravity.BOTTOM) {
            childTop = top - childHeight - lp.bottomMargin;
        } else {
            childTop = height + lp.topMargin;
        }
        int childRight = childLeft + childWidth;
        int childBottom = childTop + childHeight;
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        onWindowFocusChangedCompat(hasWindowFocus);
    }

    /**
     * On gaining focus with tracking on, loads any stored state for the track id and requests a
     * layout so that onLayout applies it. Callers can also invoke it directly.
     */
    public void onWindowFocusChangedCompat(boolean hasWindowFocus) {
        if (hasWindowFocus && mRecordTrack) {
            onRestoreState();
            if (mSavedState != null) {
                requestLayout();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the spring-back runs, returning false drops the gesture.
        if (mSpringBackAnim != null && mSpringBackAnim.isRunning()) {
            return false;
        }

        if (mIsBeingConsumed) {
            return super.onTouchEvent(event);
        }

        if (!mOpaqueInterceptTouch) {
            return super.onTouchEvent(event);
        }

        if (mDisallowIntercept) {
            return super.onTouchEvent(event);
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down outside every visible child returns false, so this view gets no more
                // events for the gesture. A down inside returns true at the end and keeps the
                // stream.
                if (notInChild((int) event.getX(), (int) event.getY())) {
                    mIsBeingDragged = false;
                    return false;
                }
                mActivePointerId = event.getPointerId(0);
                mLastX = (int) event.getX();
                mLastY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerId = mActivePointerId;
                if (activePointerId == -1) {
                    break;
                }

                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }

                // Coordinates come from the first pointer; the index lookup only confirms that the
                // tracked pointer is still present.
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // When the slop is first crossed, the parent is asked not to intercept. The slop
                // is removed from each axis that passed it, so the content does not jump: slop 8
                // and deltaX 20 move by 12.
                if (!mIsBeingDragged && (Math.abs(deltaX) > mTouchSlop || Math.abs(deltaY) > mTouchSlop)) {
                    mIsBeingDragged = true;
                    mIsBeingConsumed = false;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (Math.abs(deltaX) > mTouchSlop) {
                        if (deltaX > 0) {
                            deltaX -= mTouchSlop;
                        } else {
                            deltaX += mTouchSlop;
                        }
                    }
                    if (Math.abs(deltaY) > mTouchSlop) {
                        if (deltaY > 0) {
                            deltaY -= mTouchSlop;
                        } else {
                            deltaY += mTouchSlop;
                        }
                    }
                }

                if (mIsBeingDragged) {
                    // Deltas are negated because scrolling by -d shifts the content by +d, so it
                    // follows the finger.
                    overScrollBy(-deltaX, -deltaY);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a real drag resets the tracking and springs back. Both up and cancel return
                // false.
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    mIsBeingConsumed = false;
                    mActivePointerId = -1;
                    mLastY = 0;
                    springBack();
                }
                return false;
        }
        return true;
    }

    /**
     * Adds the deltas to the current scroll and pre-clamps X. scrollTo then clamps both axes and
     * records the result.
     */
    public void overScrollBy(int overScrollX, int overScrollY) {
        int newScrollX = overScrollX + getScrollX();
        int newScrollY = overScrollY + getScrollY();
        int scrollToX = getClampX(newScrollX);
        scrollTo(scrollToX, newScrollY);
    }

    /**
     * Keeps the kite on screen horizontally. With left 30 and right 900, x = -1000 becomes -900
     * and x = 50 becomes 30.
     */
    public int getClampX(int x) {
        return x < 0 ? Math.max(-mRightEdgeOffset, x) : Math.min(x, mLeftEdgeOffset);
    }

    /**
     * With a bottom offset set, TOP gravity limits y to [-mBottomEdgeOffset, 0] and other
     * gravities to [0, mTopEdgeOffset]. For example, TOP with bottom 300 maps -500 to -300 and 20
     * to 0. When unset, anything below -1 becomes -1.
     */
    public int getClampY(int y) {
        if (mBottomEdgeOffset != -1) {
            return verticalGravity == Gravity.TOP ?
                    (y < -mBottomEdgeOffset ? -mBottomEdgeOffset : Math.min(y, 0)) :
                    (y > 0 ? Math.min(y, mTopEdgeOffset) : 0);
        } else {
            return y >= mBottomEdgeOffset ? Math.min(y, mTopEdgeOffset) : mBottomEdgeOffset;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int scrollToX = getClampX(x);
        int scrollToY = getClampY(y);
        super.scrollTo(scrollToX, scrollToY);
        if (mRecordTrack) {
            int key = mRecordTrackId;
            if (sStateStored.indexOfKey(key) >= 0 && sStateStored.get(key) != null) {
                SavedState savedState = sStateStored.get(key);
                savedState.scrollToX = scrollToX;
                savedState.scrollToY = scrollToY;
                // The companion's gravity is recorded only when there are more than one child;
                // otherwise the stored kiteGravity keeps its previous value.
                if (getChildCount() > 1) {
                    LayoutParams kiteHorLayoutParams = (LayoutParams) mKiteHor.getLayoutParams();
                    savedState.kiteGravity = kiteHorLayoutParams.gravity;
                }
            } else {
                SavedState savedState = onSaveState();
                sStateStored.put(key, savedState);
            }
        }
    }

    /**
     * Snapshots the current scroll. target is never set and stays 0, and kiteGravity stays 0 with
     * fewer than two children.
     */
    public SavedState onSaveState() {
        SavedState savedState = new SavedState(BaseSavedState.EMPTY_STATE);
        savedState.scrollToX = getScrollX();
        savedState.scrollToY = getScrollY();
        if (getChildCount() > 1) {
            LayoutParams kiteHorLayoutParams = (LayoutParams) mKiteHor.getLayoutParams();
            savedState.kiteGravity = kiteHorLayoutParams.gravity;
        }
        return savedState;
    }

    /**
     * Clears the entries for every track id, which affects all instances, as well as this view's
     * pending state.
     */
    public void clearRecordTrack() {
        if (sStateStored.size() > 0) {
            sStateStored.clear();
        }
        mSavedState = null;
    }

    /**
     * Sets mSavedState only when a non-null entry exists; an earlier pending state is otherwise
     * left untouched.
     */
    public void onRestoreState() {
        int key = mRecordTrackId;
        if (sStateStored.indexOfKey(key) >= 0) {
            SavedState savedState = sStateStored.get(key);
            if (savedState != null) {
                mSavedState = savedState;
            }
        }
    }

    /**
     * Parcelable snapshot. The constructor must read in the same order writeToParcel writes:
     * target, kiteGravity, scrollToX, scrollToY. toString leaves out kiteGravity.
     */
    public static class SavedState extends BaseSavedState {
        public int target;
        public int kiteGravity;
        public int scrollToX;
        public int scrollToY;

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            target = in.readInt();
            kiteGravity = in.readInt();
            scrollToX = in.readInt();
            scrollToY = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(target);
            out.writeInt(kiteGravity);
            out.writeInt(scrollToX);
            out.writeInt(scrollToY);
        }

        @Override
        public String toString() {
            return "DragFloatingActionLayout.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " target=" + target
                    + " scrollToX=" + scrollToX
                    + " scrollToY=" + scrollToY
                    + "}";
        }
    }

    /**
     * Does nothing when the gravity is unchanged. Otherwise it also updates the stored entry, so a
     * later restore uses the new side, and requests a layout.
     */
    public void setKiteHorGravity(int gravity) {
        if (mKiteHor != null) {
            LayoutParams kiteHorLayoutParams = (LayoutParams) mKiteHor.getLayoutParams();
            if (kiteHorLayoutParams.gravity != gravity) {
                kiteHorLayoutParams.gravity = gravity;
                if (mRecordTrack) {
                    SavedState savedState = sStateStored.get(mRecordTrackId);
                    if (savedState != null) {
                        savedState.kiteGravity = gravity;
                    }
                }
                requestLayout();
            }
        }
    }

    /**
     * Only stores the values; they take effect on the next layout. -1 leaves the start and end
     * positions unset, a negative topEdgeOffset means full height, and -1 for bottom selects the
     * fallback clamp.
     */
    public void setArguments(int startOffset, int endBottom, int topEdgeOffset, int bottomEdgeOffset) {
        mStartTop = startOffset;
        mEndBottom = endBottom;
        this.topEdgeOffset = topEdgeOffset;
        mBottomEdgeOffset = bottomEdgeOffset;
    }

    /**
     * Any value other than -1 makes springBack return to the left edge offset without changing the
     * companion's gravity.
     */
    public void setFinalGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Hides by alpha only, so the view still lays out and receives touches, which the flag then
     * routes away from dragging.
     */
    public void setShow(boolean show) {
        if (show) {
            setAlpha(1f);
            mOpaqueInterceptTouch = true;
        } else {
            setAlpha(0f);
            mOpaqueInterceptTouch = false;
        }
    }

    public void limitTouchSlop(boolean limit) {
        mLimit = limit;
    }

    /**
     * Returns true when the point hits no VISIBLE child. Child bounds are shifted by the scroll
     * because the content moves, not the children. For example, a child spanning 100 to 300 with
     * scrollX -50 shows at 150 to 350, and a left slop of 20 accepts x from 170.
     */
    private boolean notInChild(int x, int y) {
        int count = getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                int scrollX = getScrollX();
                int scrollY = getScrollY();
                if (mLimit) {
                    if (y >= child.getTop() - scrollY + mTouchInChildTopSlop &&
                            y < child.getBottom() - scrollY - mTouchInChildBottomSlop &&
                            x >= child.getLeft() - scrollX + mTouchInChildLeftSlop &&
                            x < child.getRight() - scrollX - mTouchInChildRightSlop) {
                        return false;
                    }
                } else {
                    if (y >= child.getTop() - scrollY && y < child.getBottom() - scrollY &&
                            x >= child.getLeft() - scrollX && x < child.getRight() - scrollX) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSpringBackAnim != null && mSpringBackAnim.isRunning()) {
            return false;
        }

        if (!mOpaqueInterceptTouch) {
            super.onInterceptTouchEvent(ev);
            return true;
        }

        if (mDisallowIntercept) {
            return super.onInterceptTouchEvent(ev);
        }

        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }

        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down in the kite's border band is intercepted and marked consumed. This view's
                // onTouchEvent then passes the gesture to FrameLayout, and the children do not
                // receive it.
                if (mLimit && mKite != null) {
                    if (shouldBeConsumed(mKite, (int) ev.getX(), (int) ev.getY())) {
                        mIsBeingConsumed = true;
                        return true;
                    }
                }
                if (notInChild((int) ev.getX(), (int) ev.getY())) {
                    mIsBeingDragged = false;
                    mIsBeingConsumed = false;
                    break;
                }
                mActivePointerId = ev.getPointerId(0);
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId == -1 || ev.findPointerIndex(mActivePointerId) == -1) {
                    break;
                }

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if ((Math.abs(x - mLastX) >= mTouchSlop) || (Math.abs(y - mLastY) >= mTouchSlop)) {
                    mIsBeingDragged = true;
                    mIsBeingConsumed = false;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mIsBeingConsumed = false;
                mActivePointerId = -1;
                mLastY = 0;
                break;
        }

        return mIsBeingDragged;
    }

    /**
     * True when the point is inside the child's scrolled bounds but outside the rectangle shrunk
     * by the slops. For example, with all slops 10 and a 100 by 100 child at scroll 0, (5, 50) is
     * true and (50, 50) is false.
     */
    public boolean shouldBeConsumed(View child, int x, int y) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        return y >= child.getTop() - scrollY && y < child.getBottom() - scrollY &&
                x >= child.getLeft() - scrollX && x < child.getRight() - scrollX &&
                (y < child.getTop() - scrollY + mTouchInChildTopSlop ||
                        y >= child.getBottom() - scrollY - mTouchInChildBottomSlop ||
                        x < child.getLeft() - scrollX + mTouchInChildLeftSlop ||
                        x >= child.getRight() - scrollX - mTouchInChildRightSlop);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && mRecordTrack) {
            onRestoreState();
        }
    }

    /**
     * Chooses a side by comparing the kite's on-screen centre with half of this view's width. Past
     * the middle, the companion moves to LEFT and the scroll targets -mRightEdgeOffset; otherwise
     * RIGHT and mLeftEdgeOffset. For example, scrollX 100 and left offset 30 give an offset of
     * -70.
     */
    public void springBack() {
        if (getChildCount() < 1) {
            return;
        }

        int width = getMeasuredWidth();
        View kite = mKite;
        temp.setEmpty();
        kite.getGlobalVisibleRect(temp);
        int midX = (int) (temp.left + temp.width() * 0.5f);
        int centerX = (int) (width * 0.5f);
        int offset;
        if (mGravity != -1) {
            offset = mLeftEdgeOffset - getScrollX();
        } else if (midX > centerX) {
            setKiteHorGravity(Gravity.LEFT);
            offset = -mRightEdgeOffset - getScrollX();
        } else {
            setKiteHorGravity(Gravity.RIGHT);
            offset = mLeftEdgeOffset - getScrollX();
        }

        // An offset of 0 means the kite is already at the edge, so no animator is created.
        if (offset != 0) {
            mSpringBackAnim = ValueAnimator.ofInt(0, offset);
            mSpringBackAnim.setDuration(Math.abs(offset));
            final int startScrollX = getScrollX();
            // Each animation frame scrolls to the start position plus the animated value through
            // overScrollBy, so the
            // horizontal clamp of getClampX still applies while springing back. The duration is
            // one millisecond per pixel, e.g. an offset of 300 animates for 300 ms.
            mSpringBackAnim.addUpdateListener(animation -> overScrollBy(
                    startScrollX + (int) animation.getAnimatedValue() - getScrollX(), 0));
            mSpringBackAnim.start();
        }
    }
}

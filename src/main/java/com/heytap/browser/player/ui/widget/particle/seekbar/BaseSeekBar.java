package com.heytap.browser.player.ui.widget.particle.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/**
 * A horizontal seek bar drawn by hand: a rounded background track, the progress over it and a
 * thumb at the progress end. Subclasses change the look by overriding {@link #drawTrack},
 * {@link #drawProgress} and {@link #drawThumb}, and hook the touch flow through
 * {@link #onSeekBarClick}, {@link #onTouchMove} and {@link #onTouchRelease}.
 * <p>
 * A tap (down and up without moving past the touch slop) jumps to the tapped place; a drag moves
 * the progress with the finger. The listener hears both as a tracking session.
 */
public class BaseSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(BaseSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(BaseSeekBar seekBar);

        void onStopTrackingTouch(BaseSeekBar seekBar);
    }

    private static final int DEFAULT_MAX = 100;
    private static final float DEFAULT_TRACK_HEIGHT_DP = 3f;
    private static final float DEFAULT_THUMB_HEIGHT_DP = 12f;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#33FFFFFF");
    private static final int DEFAULT_PROGRESS_COLOR = Color.WHITE;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The rect being drawn; after {@link #drawProgress} it spans the progress. */
    protected final RectF mTrackRect = new RectF();
    protected final RectF mThumbRect = new RectF();
    private final RectF mClipRect = new RectF();
    private final Path mClipPath = new Path();

    protected int mMinProgress = 0;
    protected int mMaxProgress = DEFAULT_MAX;
    private int mProgress = 0;
    private int mSecondaryProgressValue = 0;

    protected float mTrackHeight;
    protected float mCornerRadius;
    protected float mThumbHeight;
    protected float mThumbRadius;
    protected float mThumbInsetX = 0f;
    protected float mThumbInsetY = 0f;
    /** Space kept at each end of the track, so the thumb stays inside the view. */
    protected float mTrackStartOffset;

    protected boolean mDrawEnabled = true;
    protected boolean mShadowEnabled = false;

    @Nullable
    protected Bitmap mThumbBitmap;
    @Nullable
    private Drawable mThumb;

    protected int mActiveColor = DEFAULT_PROGRESS_COLOR;
    protected int mUntouchColor = DEFAULT_BACKGROUND_COLOR;
    protected int mCurrentThumbColor = DEFAULT_PROGRESS_COLOR;
    private int mBarBackgroundColor = DEFAULT_BACKGROUND_COLOR;

    @Nullable
    private ColorStateList mProgressColorList;
    @Nullable
    private ColorStateList mBarBackgroundColorList;

    private int mMoveType = 0;
    private int mSeekbarMinHeight = 0;

    @Nullable
    private OnSeekBarChangeListener mListener;

    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;
    private boolean mTracking;

    public BaseSeekBar(Context context) {
        this(context, null);
    }

    public BaseSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        float density = context.getResources().getDisplayMetrics().density;
        mTrackHeight = DEFAULT_TRACK_HEIGHT_DP * density;
        mCornerRadius = mTrackHeight / 2f;
        mThumbHeight = DEFAULT_THUMB_HEIGHT_DP * density;
        mThumbRadius = mThumbHeight / 2f;
        mTrackStartOffset = mThumbRadius;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshColors(false);
    }

    // ---- progress ----

    public synchronized int getMax() {
        return mMaxProgress;
    }

    public synchronized void setMax(int max) {
        if (max < mMinProgress) {
            max = mMinProgress;
        }
        if (max != mMaxProgress) {
            mMaxProgress = max;
            if (mProgress > max) {
                mProgress = max;
            }
            invalidate();
        }
    }

    public synchronized int getMin() {
        return mMinProgress;
    }

    public synchronized void setMin(int min) {
        if (min > mMaxProgress) {
            min = mMaxProgress;
        }
        if (min != mMinProgress) {
            mMinProgress = min;
            if (mProgress < min) {
                mProgress = min;
            }
            invalidate();
        }
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    public synchronized void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public synchronized int getSecondaryProgress() {
        return mSecondaryProgressValue;
    }

    public synchronized void setSecondaryProgress(int progress) {
        mSecondaryProgressValue = Math.max(mMinProgress, Math.min(progress, mMaxProgress));
        invalidate();
    }

    private void setProgressInternal(int progress, boolean fromUser) {
        int value = Math.max(mMinProgress, Math.min(progress, mMaxProgress));
        if (value == mProgress) {
            return;
        }
        mProgress = value;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, value, fromUser);
        }
    }

    public void setOnSeekBarChangeListener(@Nullable OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    public int getSeekbarMinHeight() {
        return mSeekbarMinHeight;
    }

    public void setSeekbarMinHeight(int minHeight) {
        if (mSeekbarMinHeight != minHeight) {
            mSeekbarMinHeight = minHeight;
            requestLayout();
        }
    }

    public void setMoveType(int moveType) {
        mMoveType = moveType;
    }

    public int getMoveType() {
        return mMoveType;
    }

    // ---- look ----

    @Nullable
    public Drawable getThumb() {
        return mThumb;
    }

    public void setThumb(@Nullable Drawable thumb) {
        mThumb = thumb;
        mThumbBitmap = thumb == null ? null : toBitmap(thumb);
        invalidate();
    }

    public void setProgressColor(@Nullable ColorStateList colors) {
        if (colors != null) {
            mProgressColorList = colors;
            refreshColors(true);
        }
    }

    public void setSeekBarBackgroundColor(@Nullable ColorStateList colors) {
        if (colors != null) {
            mBarBackgroundColorList = colors;
            refreshColors(true);
        }
    }

    public void setThumbColor(@Nullable ColorStateList colors) {
        setProgressColor(colors);
    }

    /**
     * Resolves the colour lists for the current drawable state: the active colour for progress
     * and thumb, the untouched colour for the background track.
     */
    protected void refreshColors(boolean invalidate) {
        mActiveColor = resolveStateColor(this, mProgressColorList, DEFAULT_PROGRESS_COLOR);
        mBarBackgroundColor = resolveStateColor(this, mBarBackgroundColorList, DEFAULT_BACKGROUND_COLOR);
        mUntouchColor = mBarBackgroundColor;
        mCurrentThumbColor = isEnabled() ? mActiveColor : mUntouchColor;
        if (invalidate) {
            invalidate();
        }
    }

    protected int resolveStateColor(View view, @Nullable ColorStateList colors, int defaultColor) {
        if (colors == null) {
            return defaultColor;
        }
        return colors.getColorForState(view.getDrawableState(), defaultColor);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        refreshColors(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshColors(true);
    }

    // ---- geometry ----

    protected boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    protected int getSeekBarCenterY() {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        return top + (bottom - top) / 2;
    }

    protected int getStart() {
        return getPaddingLeft();
    }

    protected int getEnd() {
        return getWidth() - getPaddingRight();
    }

    protected int getLeftPadding() {
        return getPaddingLeft();
    }

    protected int getRightPadding() {
        return getPaddingRight();
    }

    /** The rounded outline of the whole track, set before {@link #drawProgress} runs. */
    protected RectF getClipRect() {
        return mClipRect;
    }

    protected Path getClipPath() {
        return mClipPath;
    }

    /** Width over which progress moves from min to max. */
    protected float getSeekableWidth() {
        return Math.max(0f, getEnd() - getStart() - 2 * mTrackStartOffset);
    }

    private float progressToX(int progress, float rangeStart) {
        int range = mMaxProgress - mMinProgress;
        float fraction = range <= 0 ? 0f : (progress - mMinProgress) / (float) range;
        if (isRtl()) {
            return getStart() + mTrackStartOffset + rangeStart * (1f - fraction);
        }
        return getStart() + mTrackStartOffset + rangeStart * fraction;
    }

    private int xToProgress(float x) {
        float width = getSeekableWidth();
        if (width <= 0f) {
            return mProgress;
        }
        float fraction = (x - getStart() - mTrackStartOffset) / width;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (isRtl()) {
            fraction = 1f - fraction;
        }
        return mMinProgress + Math.round(fraction * (mMaxProgress - mMinProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(mThumbHeight, mTrackHeight)) + getPaddingTop() + getPaddingBottom();
        wanted = Math.max(wanted, mSeekbarMinHeight);
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas, getSeekableWidth());
    }

    /**
     * Draws the background track, then the progress ({@link #drawProgress}) and the thumb
     * ({@link #drawThumb}).
     */
    protected void drawTrack(Canvas canvas, float rangeStart) {
        if (!mDrawEnabled) {
            return;
        }
        int centerY = getSeekBarCenterY();
        float trackLeft = getStart() + mTrackStartOffset - mCornerRadius;
        float trackRight = getStart() + mTrackStartOffset + rangeStart + mCornerRadius;
        mClipRect.set(trackLeft, centerY - mTrackHeight / 2f, trackRight, centerY + mTrackHeight / 2f);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarBackgroundColor);
        canvas.drawRoundRect(mClipRect, mCornerRadius, mCornerRadius, mPaint);

        float progressX = progressToX(mProgress, rangeStart);
        float startX = isRtl() ? getStart() + mTrackStartOffset + rangeStart : getStart() + mTrackStartOffset;
        float left = Math.min(startX, progressX);
        float right = Math.max(startX, progressX);
        mThumbRect.set(progressX - mThumbRadius, centerY - mThumbHeight / 2f,
                progressX + mThumbRadius, centerY + mThumbHeight / 2f);
        drawProgress(canvas, centerY, left, right);
        drawThumb(canvas, centerY, mThumbRect.left, mThumbRect.right);
    }

    protected void drawProgress(Canvas canvas, int centerY, float left, float right) {
        mTrackRect.set(left, centerY - mTrackHeight / 2f, right, centerY + mTrackHeight / 2f);
        mPaint.setColor(mActiveColor);
        mClipPath.reset();
        mClipPath.addRoundRect(mClipRect, mCornerRadius, mCornerRadius, Path.Direction.CCW);
        canvas.save();
        canvas.clipPath(mClipPath);
        canvas.drawRect(mTrackRect, mPaint);
        canvas.restore();
    }

    protected void drawThumb(Canvas canvas, int centerY, float left, float right) {
        if (mThumbBitmap != null) {
            canvas.drawBitmap(mThumbBitmap, (left + right) / 2f - mThumbBitmap.getWidth() / 2f,
                    centerY - mThumbBitmap.getHeight() / 2f, mPaint);
            return;
        }
        mPaint.setColor(mCurrentThumbColor);
        canvas.drawRoundRect(left, centerY - mThumbHeight / 2f, right, centerY + mThumbHeight / 2f,
                mThumbRadius, mThumbRadius, mPaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                startTracking();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    onTouchMove(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    onSeekBarClick(event.getX());
                }
                onTouchRelease(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                onTouchRelease(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startTracking() {
        if (!mTracking) {
            mTracking = true;
            if (mListener != null) {
                mListener.onStartTrackingTouch(this);
            }
        }
    }

    /** A tap at x: the progress jumps there. */
    protected void onSeekBarClick(float x) {
        setProgressInternal(xToProgress(x), true);
    }

    /** A drag: the progress follows the finger. */
    protected void onTouchMove(@Nullable MotionEvent event) {
        if (event != null) {
            setProgressInternal(xToProgress(event.getX()), true);
        }
    }

    /** The finger is up (or the gesture cancelled): the tracking session ends. */
    protected void onTouchRelease(@Nullable MotionEvent event) {
        mDragging = false;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        if (mTracking) {
            mTracking = false;
            if (mListener != null) {
                mListener.onStopTrackingTouch(this);
            }
        }
    }
}

/*
 * A TextView that paints its own progress fill and centred text in place of the platform
 * background. init() takes the unfilled color from a ColorDrawable background, or else from the
 * text color at 20% alpha, and uses the text color as the fill color, then clears the real
 * background. On each draw, drawBackground computes mProgressPercent from progress, min and max,
 * and drawTextAbove reuses that stored fraction, so the two must run in that order. Both colors
 * are scaled by a brightness factor, and progress survives state restore as an int inside
 * SavedState.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;

class ProgressButton extends TextView {
    /**
     * Color of the part not yet covered by progress, stored before brightness scaling; it is set
     * through the overridden setBackgroundColor and never reaches the platform background.
     */
    private int mBackgroundColor;

    private Paint mBackgroundPaint;
    /**
     * Color of the covered part; init sets it to the text color.
     */
    private int mBackgroundCoverColor;

    private final RectF mBackgroundBounds = new RectF();

    /**
     * Kept within min..max when set through setProgress, but not when restored from SavedState or
     * when the range changes afterwards.
     */
    private float mProgress;
    private int mMinProgress;
    private int mMaxProgress;
    /**
     * Written by drawBackground on every draw and read by drawTextAbove in the same pass.
     */
    private float mProgressPercent;

    /**
     * Optional drawable stretched to the full view size and painted beneath the fill.
     */
    private Drawable mAreaBackground;
    private Paint mTextPaint;
    private int mTextCoverColor;
    /**
     * Multiplier applied to both background colors at draw time; setBrightness keeps it within
     * 0..1.
     */
    private float mBrightness;

    public ProgressButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTextCoverColor = Color.WHITE;
        mProgress = 0L;
        mMinProgress = 0;
        mMaxProgress = 100;
        mBrightness = 1f;

        // init reads the text color and background that the TextView constructor has already
        // applied from attrs.
        init();
    }

    private void drawBackground(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // Drawn first so that the progress rectangle paints over it.
        final Drawable areaBackground = mAreaBackground;
        if (areaBackground != null) {
            areaBackground.setBounds(0, 0, width, height);
            areaBackground.draw(canvas);
        }

        final RectF backgroundBounds = mBackgroundBounds;
        backgroundBounds.left = 0;
        backgroundBounds.top = 0;
        backgroundBounds.right = width;
        backgroundBounds.bottom = height;

        float mCurrentProgress = mProgress - mMinProgress;
        float mTotalProgress = mMaxProgress - mMinProgress;
        // Fraction of width that is filled, measured from the minimum: with range 0..100 and
        // progress 40, the fill covers 40% of the width. An empty range (max equal to min)
        // gives a non-finite fraction.
        mProgressPercent = (mCurrentProgress) / (mTotalProgress);

        // Brightness is applied at draw time, so changing it does not alter the stored colors.
        final int realBackgroundColor = getBrightnessColor(mBackgroundColor);
        final int realBackgroundCoverColor = getBrightnessColor(mBackgroundCoverColor);
        // Hard edge between the covered (progress) part and the remaining part.
        final Shader shader = new LinearGradient(
                0, 0, width, 0, new int[] { realBackgroundCoverColor, realBackgroundColor },
                new float[] { mProgressPercent, mProgressPercent + 0.001F }, Shader.TileMode.CLAMP);

        // With a shader set, the paint's alpha still scales the shader output, so this gives the
        // rectangle the fill color's alpha.
        if (!isBackgroundColorWithTransparency()) {
            mBackgroundPaint.setColor(realBackgroundCoverColor);
        }
        mBackgroundPaint.setShader(shader);

        canvas.drawRect(mBackgroundBounds, mBackgroundPaint);
    }

    private void drawTextAbove(Canvas canvas) {
        // Places the midpoint between ascent and descent at half the canvas height, which centres
        // the glyphs vertically.
        float baseLine = canvas.getHeight() / 2F - (mTextPaint.descent() / 2 + mTextPaint.ascent() / 2);
        String text = getText() != null ? getText().toString() : "";
        float textLength = mTextPaint.measureText(text);

        int width = getMeasuredWidth();

        int realTextColor = getCurrentTextColor();
        // X position of the progress edge in pixels.
        float progressPadding = mProgressPercent * width;
        float halfWidth = width / 2F;
        float halfTextLength = textLength / 2;
        float widthTextStart = halfWidth - halfTextLength;
        float widthTextEnd = halfWidth + halfTextLength;
        float halfWidthTextStart = (halfTextLength - halfWidth) + progressPadding;
        // The edge's position as a fraction of the text width: with width 200, text width 100 and
        // fraction 0.5, the edge sits at 100 and the text spans 50..150, giving (50 - 100 + 100) /
        // 100 = 0.5. For empty text the middle branch below can never be taken, so the zero
        // divisor is never used.
        float shaderPosition = (halfWidthTextStart) / (textLength);

        // The text is drawn in the normal text color when the edge lies left of the text, split
        // when the edge falls inside it, and entirely in the cover color once the edge passes its
        // end.
        if (progressPadding <= widthTextStart) {
            mTextPaint.setShader(null);
            mTextPaint.setColor(realTextColor);
        } else if (widthTextStart < progressPadding && progressPadding <= widthTextEnd) {
            // Progress edge lies inside the text: split the text color at that point.
            final Shader shader = new LinearGradient(
                    (width - textLength) / 2, 0, (width + textLength) / 2, 0,
                    new int[] { mTextCoverColor, realTextColor },
                    new float[] { shaderPosition, shaderPosition + 0.001F }, Shader.TileMode.CLAMP);
            mTextPaint.setColor(realTextColor);
            mTextPaint.setShader(shader);
        } else {
            mTextPaint.setShader(null);
            mTextPaint.setColor(mTextCoverColor);
        }
        // Always centred horizontally; the view's gravity and padding are not used.
        canvas.drawText(text, (width - textLength) / 2, baseLine, mTextPaint);
    }

    /**
     * Converts a size in the given TypedValue unit to pixels, using system resources when no
     * context is given.
     */
    private static float getTextRawSize(Context context, int unit, float size) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        return TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
    }

    private void init() {
        // Init background color.
        int color = getCurrentTextColor();
        mBackgroundCoverColor = color;
        Drawable drawable = getBackground();
        if (drawable instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) drawable).getColor());
        } else {
            // The fallback keeps the text color but scales its alpha to 20%: an opaque color gets
            // alpha 51.
            setBackgroundColor(Color.argb((int) (Color.alpha(color) * 0.2F),
                    Color.red(color), Color.green(color), Color.blue(color)));
        }
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getTextSize());

        // Fixed typeface; the TextView's own typeface is not copied to this paint.
        mTextPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API level R, the view is given a software layer that uses this paint.
            setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
        }

        // Removes the platform background so that only drawBackground paints behind the text.
        super.setBackground(null);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawTextAbove(canvas);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; progress is restored as is, without
        // clamping or invalidate.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mProgress = savedState.progress;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Progress is truncated: 42.7 is saved and restored as 42.
        return new SavedState(superState, (int) mProgress);
    }

    public void setAreaBackground(@Nullable Drawable background) {
        // An identity check: an equal but distinct drawable still triggers a redraw.
        if (mAreaBackground == background) {
            return;
        }

        mAreaBackground = background;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (mBackgroundColor == color) {
            return;
        }

        mBackgroundColor = color;
        invalidate();
    }

    public void setBackgroundCoverColor(int color) {
        if (mBackgroundCoverColor == color) {
            return;
        }

        mBackgroundCoverColor = color;
        invalidate();
    }

    public void setBrightness(float brightness) {
        if (Float.compare(brightness, mBrightness) == 0) {
            return;
        }
        // The early return compares the raw input, so a call with 1.5 while the brightness is
        // already 1 still clamps to 1 and redraws.
        mBrightness = FeedUtilities.clamp(brightness, 0F, 1F);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // This does not redraw or re-clamp the current progress; set the range before calling
        // setProgress so that its clamp uses the new bounds.
        this.mMaxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    public void setProgress(float progress) {
        if (Float.compare(progress, mProgress) == 0) {
            return;
        }

        // Clamped to the range: with 0..100, 130 becomes 100 and -5 becomes 0.
        float p = progress;
        if (p < mMinProgress) {
            p =  mMinProgress;
        }
        if (p > mMaxProgress) {
            p =  mMaxProgress;
        }
        mProgress = p;
        invalidate();
    }

    public void setTextCoverColor(int color) {
        if (mTextCoverColor == color) {
            return;
        }
        mTextCoverColor = color;
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // mTextPaint is null until init runs.
        if (mTextPaint != null) {
            mTextPaint.setTextSize(size);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (mTextPaint != null) {
            // Converts to pixels so that the paint matches the size TextView applies.
            mTextPaint.setTextSize(getTextRawSize(getContext(), unit, size));
        }
    }

    private int getBrightnessColor(int originalColor) {
        return FeedUtilities.getBrightnessColor(originalColor, mBrightness);
    }

    public int getBackgroundCoverColor() {
        return mBackgroundCoverColor;
    }

    /**
     * @return Default - false.
     */
    public boolean isBackgroundColorWithTransparency() {
        // Read only by drawBackground; when it returns true, the background paint keeps its
        // earlier color and alpha.
        return false;
    }

    public int getMaxProgress() {
        return this.mMaxProgress;
    }

    public int getMinProgress() {
        return this.mMinProgress;
    }

    public float getProgress() {
        return this.mProgress;
    }

    public int getTextCoverColor() {
        return mTextCoverColor;
    }

    /**
     * Adds the progress value after the standard View state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        private final int progress;

        public SavedState(Parcelable parcelable, int progress) {
            super(parcelable);
            this.progress = progress;
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            // Must be read in the same order writeToParcel writes.
            progress = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }
    }

}

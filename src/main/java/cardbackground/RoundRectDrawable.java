package cardbackground;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The card background: a rounded rectangle filled with the card colour, with a soft shadow
 * around it that runs from the dark shadow colour at the card's edge to the light one outside.
 * The padding it reports is the room the shadow takes (plus the top and bottom offsets), which
 * the card view gives its content.
 */
public class RoundRectDrawable extends Drawable {

    /**
     * Draws the rounded rectangle: drawRoundRect fills the card over its shadow, draw is the plain
     * fill used when the card has no shadow.
     */
    public interface Drawer {
        void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);

        void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
    }

    // Same factor as the platform card view: the shadow is offset down by 1.5 times its size.
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private static Drawer sDrawer;

    private final int mInsetShadow;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mCornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mEdgeShadowPaint;
    private final RectF mCardBounds = new RectF();
    private final Rect mContentPadding = new Rect();
    private final int mMinWidthDimension;
    private final int mMinHeightDimension;
    private float mCornerRadius;
    private Path mCornerShadowPath;
    private float mElevation;
    private float mMaxElevation;
    private float mShadowSize;
    private float mRawShadowSize;
    private float mMaxShadowSize;
    private float mRawMaxShadowSize;
    private boolean mDirty = true;
    private int mShadowStartColor;
    private final int mShadowEndColor;
    private boolean mAddPaddingForCorners = true;
    private boolean mPreventCornerOverlap = true;
    private ColorStateList mBackground;
    private int mTopOffset;
    private int mBottomOffset;

    public RoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius,
            float elevation, float maxElevation, int strokeLightColor, int strokeDarkColor,
            Rect contentPadding, int minWidthDimension, int minHeightDimension) {
        mShadowStartColor = strokeDarkColor;
        mShadowEndColor = strokeLightColor;
        mInsetShadow = Math.round(resources.getDisplayMetrics().density);
        setBackground(backgroundColor);
        mCornerShadowPaint.setStyle(Paint.Style.FILL);
        mCornerRadius = (int) (radius + .5f);
        mEdgeShadowPaint = new Paint(mCornerShadowPaint);
        mEdgeShadowPaint.setAntiAlias(false);
        if (contentPadding != null) {
            mContentPadding.set(contentPadding);
        }
        mMinWidthDimension = minWidthDimension;
        mMinHeightDimension = minHeightDimension;
        mElevation = elevation;
        setShadowSize(elevation, maxElevation);
    }

    public static void setDrawer(Drawer drawer) {
        sDrawer = drawer;
    }

    private void setBackground(ColorStateList color) {
        mBackground = (color == null) ? ColorStateList.valueOf(android.graphics.Color.TRANSPARENT) : color;
        mPaint.setColor(mBackground.getColorForState(getState(), mBackground.getDefaultColor()));
    }

    private int toEven(float value) {
        int i = (int) (value + .5f);
        if (i % 2 == 1) {
            return i - 1;
        }
        return i;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        mPreventCornerOverlap = preventCornerOverlap;
        mAddPaddingForCorners = preventCornerOverlap;
        invalidateSelf();
    }

    public int[] getStates() {
        return getState();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        mCornerShadowPaint.setAlpha(alpha);
        mEdgeShadowPaint.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mDirty = true;
    }

    private void setShadowSize(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0f) {
            throw new IllegalArgumentException("Invalid shadow size " + shadowSize + ". Must be >= 0");
        }
        if (maxShadowSize < 0f) {
            throw new IllegalArgumentException("Invalid max shadow size " + maxShadowSize + ". Must be >= 0");
        }
        shadowSize = toEven(shadowSize);
        maxShadowSize = toEven(maxShadowSize);
        if (shadowSize > maxShadowSize) {
            shadowSize = maxShadowSize;
        }
        if (mRawShadowSize == shadowSize && mRawMaxShadowSize == maxShadowSize) {
            return;
        }
        mRawShadowSize = shadowSize;
        mRawMaxShadowSize = maxShadowSize;
        mMaxElevation = maxShadowSize;
        mShadowSize = (int) (shadowSize * SHADOW_MULTIPLIER + mInsetShadow + .5f);
        mMaxShadowSize = maxShadowSize + mInsetShadow;
        mDirty = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        int vOffset = (int) Math.ceil(calculateVerticalPadding(mRawMaxShadowSize, mCornerRadius,
                mAddPaddingForCorners));
        int hOffset = (int) Math.ceil(calculateHorizontalPadding(mRawMaxShadowSize, mCornerRadius,
                mAddPaddingForCorners));
        padding.set(hOffset, vOffset + mTopOffset, hOffset, vOffset + mBottomOffset);
        return true;
    }

    private static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize * SHADOW_MULTIPLIER;
        }
    }

    private static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    /**
     * Extra room above and below the shadow padding.
     */
    public void setPadding(int topOffset, int bottomOffset) {
        mTopOffset = topOffset;
        mBottomOffset = bottomOffset;
        mDirty = true;
        invalidateSelf();
    }

    /**
     * Keeps the card view's content padding, which the minimum size makes room for.
     */
    public void setRestrictedPadding(Rect contentPadding) {
        if (contentPadding == null) {
            mContentPadding.setEmpty();
        } else {
            mContentPadding.set(contentPadding);
        }
        invalidateSelf();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        final int newColor = mBackground.getColorForState(stateSet, mBackground.getDefaultColor());
        if (mPaint.getColor() == newColor) {
            return false;
        }
        mPaint.setColor(newColor);
        mDirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return (mBackground != null && mBackground.isStateful()) || super.isStateful();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setRadius(float radius) {
        if (radius < 0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        radius = (int) (radius + .5f);
        if (mCornerRadius == radius) {
            return;
        }
        mCornerRadius = radius;
        mDirty = true;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mDirty) {
            buildComponents(getBounds());
            mDirty = false;
        }
        if (mShadowSize > 0f) {
            canvas.translate(0, mRawShadowSize / 2);
            drawShadow(canvas);
            canvas.translate(0, -mRawShadowSize / 2);
            if (sDrawer != null) {
                sDrawer.drawRoundRect(canvas, mCardBounds, mCornerRadius, mPaint);
            } else {
                canvas.drawRoundRect(mCardBounds, mCornerRadius, mCornerRadius, mPaint);
            }
        } else if (sDrawer != null) {
            sDrawer.draw(canvas, mCardBounds, mCornerRadius, mPaint);
        } else {
            canvas.drawRoundRect(mCardBounds, mCornerRadius, mCornerRadius, mPaint);
        }
    }

    private void drawShadow(Canvas canvas) {
        final float edgeShadowTop = -mCornerRadius - mShadowSize;
        final float inset = mCornerRadius + mInsetShadow + mRawShadowSize / 2;
        final boolean drawHorizontalEdges = mCardBounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = mCardBounds.height() - 2 * inset > 0;
        // LT
        int saved = canvas.save();
        canvas.translate(mCardBounds.left + inset, mCardBounds.top + inset);
        canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset, -mCornerRadius,
                    mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RB
        saved = canvas.save();
        canvas.translate(mCardBounds.right - inset, mCardBounds.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.width() - 2 * inset,
                    -mCornerRadius + mShadowSize, mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // LB
        saved = canvas.save();
        canvas.translate(mCardBounds.left + inset, mCardBounds.bottom - inset);
        canvas.rotate(270f);
        canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.height() - 2 * inset, -mCornerRadius,
                    mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RT
        saved = canvas.save();
        canvas.translate(mCardBounds.right - inset, mCardBounds.top + inset);
        canvas.rotate(90f);
        canvas.drawPath(mCornerShadowPath, mCornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, mCardBounds.height() - 2 * inset, -mCornerRadius,
                    mEdgeShadowPaint);
        }
        canvas.restoreToCount(saved);
    }

    private void buildShadowCorners() {
        RectF innerBounds = new RectF(-mCornerRadius, -mCornerRadius, mCornerRadius, mCornerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-mShadowSize, -mShadowSize);

        if (mCornerShadowPath == null) {
            mCornerShadowPath = new Path();
        } else {
            mCornerShadowPath.reset();
        }
        mCornerShadowPath.setFillType(Path.FillType.EVEN_ODD);
        mCornerShadowPath.moveTo(-mCornerRadius, 0);
        mCornerShadowPath.rLineTo(-mShadowSize, 0);
        mCornerShadowPath.arcTo(outerBounds, 180f, 90f, false);
        mCornerShadowPath.arcTo(innerBounds, 270f, -90f, false);
        mCornerShadowPath.close();
        float startRatio = mCornerRadius / (mCornerRadius + mShadowSize);
        mCornerShadowPaint.setShader(new RadialGradient(0, 0, mCornerRadius + mShadowSize,
                new int[]{mShadowStartColor, mShadowStartColor, mShadowEndColor},
                new float[]{0f, startRatio, 1f},
                Shader.TileMode.CLAMP));

        mEdgeShadowPaint.setShader(new LinearGradient(0, -mCornerRadius + mShadowSize, 0,
                -mCornerRadius - mShadowSize,
                new int[]{mShadowStartColor, mShadowStartColor, mShadowEndColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        mEdgeShadowPaint.setAntiAlias(false);
    }

    private void buildComponents(Rect bounds) {
        final float verticalOffset = mRawMaxShadowSize * SHADOW_MULTIPLIER;
        mCardBounds.set(bounds.left + mRawMaxShadowSize, bounds.top + verticalOffset + mTopOffset,
                bounds.right - mRawMaxShadowSize, bounds.bottom - verticalOffset - mBottomOffset);
        buildShadowCorners();
    }

    public float getRadius() {
        return mCornerRadius;
    }

    public void setElevation(float elevation) {
        mElevation = elevation;
        setShadowSize(elevation, mRawMaxShadowSize);
    }

    public float getElevation() {
        return mElevation;
    }

    public void setMaxElevation(float maxElevation) {
        setShadowSize(mRawShadowSize, maxElevation);
    }

    public float getMaxElevation() {
        return mMaxElevation;
    }

    /**
     * The shadow's colour at the card's edge; it fades to the light colour outside.
     */
    public void setShadowColor(int color) {
        mShadowStartColor = color;
        mDirty = true;
        invalidateSelf();
    }

    public float getMinWidth() {
        final float content = 2
                * Math.max(mRawMaxShadowSize, mCornerRadius + mInsetShadow + mRawMaxShadowSize / 2);
        float width = content + (mRawMaxShadowSize + mInsetShadow) * 2
                + mContentPadding.left + mContentPadding.right;
        return Math.max(width, mMinWidthDimension);
    }

    public float getMinHeight() {
        final float content = 2 * Math.max(mRawMaxShadowSize, mCornerRadius + mInsetShadow
                + mRawMaxShadowSize * SHADOW_MULTIPLIER / 2);
        float height = content + (mRawMaxShadowSize * SHADOW_MULTIPLIER + mInsetShadow) * 2
                + mContentPadding.top + mContentPadding.bottom + mTopOffset + mBottomOffset;
        return Math.max(height, mMinHeightDimension);
    }

    public void setColor(int color) {
        setColorStateList(ColorStateList.valueOf(color));
    }

    public void setColorStateList(@Nullable ColorStateList color) {
        setBackground(color);
        invalidateSelf();
    }

    public ColorStateList getColorStateList() {
        return mBackground;
    }
}

package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.util.ShapePathUtilities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * An ImageView with round corners, circle shape, border and mask support.
 * you may custom it's round radius.
 */
public class SimpleRoundImageView extends ImageView {

    /**
     * top-left
     */
    public static final int TOP_LEFT = 0;

    /**
     * top-right
     */
    public static final int TOP_RIGHT = 1;

    /**
     * bottom-right
     */
    public static final int BOTTOM_RIGHT = 2;

    /**
     * bottom-left
     */
    public static final int BOTTOM_LEFT = 3;

    /**
     * top-start
     */
    public static final int TOP_START = 4;

    /**
     * top-end
     */
    public static final int TOP_END = 5;

    /**
     * bottom-start
     */
    public static final int BOTTOM_START = 6;

    /**
     * bottom-end
     */
    public static final int BOTTOM_END = 7;

    /**
     * SRC_IN keeps only the image pixels that land where the rounded path was already drawn, so
     * the image is clipped to the path's shape.
     */
    private static final PorterDuffXfermode MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * the default mask color.
     */
    private static final int DEFAULT_MASK_COLOR = 0x26000000;

    private static final String TAG = "SimpleRoundImageView";

    /**
     * When set and the view is not a circle, the image path comes from ShapePathUtilities using
     * the single mRadiusValue instead of the per-corner mRadius array.
     */
    private boolean mIsSmoothRadius;
    private float mRadiusValue;
    /**
     * placeholder with none image
     */
    private Drawable mPlaceholder;

    /**
     * corner radius
     */
    private final float[] mRadius = new float[8];

    private Path mPath;
    private Path mBorderPath;

    /**
     * for characteristic of XFER mode
     */
    private Paint mDrawPaint;
    private Paint mRoundPaint;
    private Paint mRoundBorderPaint;
    private boolean mIsMaskEnabled = false;
    private int mMaskColor = DEFAULT_MASK_COLOR;
    /**
     * Starts true so the first draw or frame change builds the paths; any setter that changes the
     * shape sets it again.
     */
    private boolean mIsPathDirty = true;
    private boolean mIsRadiusEnabled = false;
    private boolean mIsRoundAsCircle;
    private boolean mIsRoundBorderEnabled = false;
    /**
     * Only takes effect in the paint after setRoundBorderWidth; the default of 1 is what onInitial
     * gives the stroke.
     */
    private float mRoundBorderWidth = 1f;

    /**
     * Interface definition for indices
     */
    @IntDef({TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT, TOP_START,
            TOP_END, BOTTOM_START, BOTTOM_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoundIndices {
    }

    public SimpleRoundImageView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleRoundImageView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundImageView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleImageView, defStyleAttr, 0);
        mIsRoundAsCircle = a.getBoolean(R.styleable.SimpleImageView_qhBetterRoundAsCircle, false);
        mIsSmoothRadius = a.getBoolean(R.styleable.SimpleImageView_qhSmoothRadius, false);

        // Runs before onInitial, yet it calls setRoundRadius, which marks the path dirty and posts
        // an invalidate; no path is built here, so mPath being null at this point is fine.
        resolveRoundRadiusAttributes(a);
        a.recycle();
        onInitial(context);

    }

    /**
     * check the round-path dirty state.
     */
    private void checkPathDirty() {
        if (mIsPathDirty) {
            mIsPathDirty = false;
            // The flag is cleared before the rebuild, so a path built from the current size and
            // radii is reused until a setter or frame change marks it dirty again.
            onUpdateRoundPath();
        }
    }

    /**
     * invalidate the round corner path.
     */
    private void invalidateRoundRadius() {
        mIsPathDirty = true;
        // postInvalidate rather than invalidate lets the radius setters be called from a non-UI
        // thread.
        postInvalidate();
    }

    /**
     * is this a net uri
     */
    private boolean isRequestUri(@Nullable Uri uri) {
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }

        // Only http and https count as network; content, file and scheme-less uris go to
        // ImageView's own loader.
        return scheme.equals("http") || scheme.equals("https");
    }

    /**
     * initial data
     */
    private void onInitial(Context context) {
        mRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The red and green colours only matter as opaque alpha: the path drawn with this paint
        // acts as a coverage mask, and onDraw sets green before each use anyway.
        mRoundPaint.setColor(Color.RED);

        mDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDrawPaint.setColor(Color.GREEN);

        mPath = new Path();

        mBorderPath = new Path();
        mRoundBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is centred on the border path, so half of the width falls on each side of it;
        // onUpdateRoundPath insets the path by that half.
        mRoundBorderPaint.setStrokeWidth(mRoundBorderWidth);
        mRoundBorderPaint.setAntiAlias(true);
        mRoundBorderPaint.setColor(Color.TRANSPARENT);
        mRoundBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * check state when round radius changed.
     */
    private void onRoundRadiusChanged() {
        boolean isRadiusEnabled = false;

        // The loop looks at both x and y slots, so one positive component on any corner is enough
        // to turn on the round drawing.
        for (int i = 0; i < mRadius.length; i++) {
            // radius greater than 0 means the round was enabled.
            if (mRadius[i] > 0) {
                isRadiusEnabled = true;
                break;
            }
        }
        mIsRadiusEnabled = isRadiusEnabled;
    }

    /**
     * update the round corner path
     */
    private void onUpdateRoundPath() {
        mPath.reset();
        mBorderPath.reset();

        // Half the stroke, never below 1px. With a 0.33dp border at 3x density (about 1px) the
        // inset is still 1px, so the whole stroke stays inside the view bounds.
        float offset = mRoundBorderWidth / 2f;
        offset = Math.max(offset, 1f);
        int width = Math.max(0, getWidth());
        int height = Math.max(0, getHeight());
        //在开启描边的基础上，会压缩图片显示区域，使得描边显示在外部
        float edge = mIsRoundBorderEnabled ? offset : 0;

        if (mIsRoundAsCircle) {
            // The border path and the image path share the same inset rect, so the stroke sits
            // exactly on the image edge.
            mBorderPath.addOval(edge, edge, width - edge,
                    height - edge, android.graphics.Path.Direction.CW);
            mPath.addOval(edge, edge, width - edge,
                    height - edge, android.graphics.Path.Direction.CW);
        } else {
            mBorderPath.addRoundRect(edge, edge, width - edge,
                    height - edge, mRadius, android.graphics.Path.Direction.CW);

            if (mIsSmoothRadius) {
                boolean topLeft = mRadius[0] > 0;
                boolean topRight = mRadius[2] > 0;
                boolean bottomLeft = mRadius[6] > 0;
                boolean bottomRight = mRadius[4] > 0;

                RectF rectF = new RectF(edge, edge,
                        width - edge, height - edge);
                // The call's result replaces mPath, so the reset at the top only clears whatever
                // this call returns next time.
                mPath = ShapePathUtilities.getRoundRectPath(mPath, rectF, mRadiusValue, topLeft, topRight, bottomLeft, bottomRight);

            } else {
                mPath.addRoundRect(edge, edge, width - edge,
                        height - edge, mRadius, android.graphics.Path.Direction.CW);
            }
        }
    }

    /**
     * resolve attrs related to round radius
     */
    private void resolveRoundRadiusAttributes(TypedArray a) {
        float radius = a.getDimension(R.styleable.SimpleImageView_qhBetterRoundRadius, 0);
        mRadiusValue = radius;
        // Zero or a negative radius leaves every corner at 0, so the corner flags are not read and
        // round drawing stays off unless qhBetterRoundAsCircle is set.
        if (radius <= 0) {
            return;
        }

        // set default radius of all corner
        setRoundRadius(radius);

        int roundingCornerFlags;
        int n = a.getIndexCount();
        // Every flag defaults to true: a corner is rounded unless some attribute that covers it is
        // set to false.
        boolean topStartRounding = true;
        boolean topEndRounding = true;
        boolean bottomStartRounding = true;
        boolean bottomEndRounding = true;
        boolean topStartBottomStartRounding = true;
        boolean topEndBottomEndRounding = true;
        boolean topStartBottomEndRounding = true;
        boolean topEndBottomStartRounding = true;
        // evaluate each attribute
        for (int i = 0; i != n; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topStart) {
                topStartRounding = a.getBoolean(attr, topStartRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topEnd) {
                topEndRounding = a.getBoolean(attr, topEndRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_bottomStart) {
                bottomStartRounding = a.getBoolean(attr, bottomStartRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_bottomEnd) {
                bottomEndRounding = a.getBoolean(attr, bottomEndRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topStartBottomStart) {
                topStartBottomStartRounding =
                        a.getBoolean(attr, topStartBottomStartRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topEndBottomEnd) {
                topEndBottomEndRounding =
                        a.getBoolean(attr, topEndBottomEndRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topStartBottomEnd) {
                topStartBottomEndRounding =
                        a.getBoolean(attr, topStartBottomEndRounding);
            } else if (attr == R.styleable.SimpleImageView_qhBetterRoundCorner_topEndBottomStart) {
                topEndBottomStartRounding =
                        a.getBoolean(attr, topEndBottomStartRounding);
            }
        }

        // parse direction of layout
        boolean isRtlLayout = getLayoutDirection()
                == LAYOUT_DIRECTION_RTL;

        // merge attributes to set rounding effect
        if (isRtlLayout) {
            // In RTL, start means right. A physical corner is rounded only if its own flag and its
            // paired flag both allow it; the flag pairs chosen here are not the same as in the LTR
            // branch.
            roundingCornerFlags =
                    (topStartRounding && topEndBottomEndRounding ? 1 << TOP_LEFT : 0)
                            | (topEndRounding && topStartBottomStartRounding ? 1 << TOP_RIGHT : 0)
                            | (bottomEndRounding && topStartBottomEndRounding ? 1 << BOTTOM_RIGHT : 0)
                            | (bottomStartRounding && topEndBottomStartRounding ? 1 << BOTTOM_LEFT : 0);
        } else {
            roundingCornerFlags =
                    (topStartRounding && topStartBottomStartRounding ? 1 << TOP_LEFT : 0)
                            | (topEndRounding && topEndBottomEndRounding ? 1 << TOP_RIGHT : 0)
                            | (bottomEndRounding && topEndBottomStartRounding ? 1 << BOTTOM_RIGHT : 0)
                            | (bottomStartRounding && topStartBottomEndRounding ? 1 << BOTTOM_LEFT : 0);
        }

        // update each corner radius value
        setRoundRadius(TOP_LEFT, (roundingCornerFlags & (1 << TOP_LEFT)) != 0 ? radius : 0);
        setRoundRadius(TOP_RIGHT, (roundingCornerFlags & (1 << TOP_RIGHT)) != 0 ? radius : 0);
        setRoundRadius(BOTTOM_LEFT,
                (roundingCornerFlags & (1 << BOTTOM_LEFT)) != 0 ? radius : 0);
        setRoundRadius(BOTTOM_RIGHT,
                (roundingCornerFlags & (1 << BOTTOM_RIGHT)) != 0 ? radius : 0);
    }

    /**
     * update specify related drawable state.
     */
    private void updateDrawable(Drawable drawable) {
        // The placeholder never gets the mask filter and keeps whatever filter it already has.
        if (drawable == null || drawable == mPlaceholder) {
            return;
        }
        if (!mIsMaskEnabled) {
            drawable.setColorFilter(null);
            return;
        }

        // SRC_ATOP paints the mask colour only over the drawable's non-transparent pixels; the
        // default 0x26000000 darkens them by about 15%.
        drawable.setColorFilter(new PorterDuffColorFilter(mMaskColor, PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * cancel the image load which may be running at present.
     */
    private void cancelLoad() {
        Providers.getInstance(getContext()).getImageLoader().cancelLoad(this);
    }

    /**
     * get the corresponding corner radius index from specify indices.
     */
    @RoundIndices
    private int getRectCornerIndexFromRoundIndices(@RoundIndices int roundIndices) {
        boolean isRtlLayout = getLayoutDirection()
                == LAYOUT_DIRECTION_RTL;
        int rectCornerIndices = roundIndices;
        switch (roundIndices) {
            case TOP_LEFT:
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
            case BOTTOM_LEFT:
                break;
            case TOP_START:
                rectCornerIndices = isRtlLayout ? TOP_RIGHT : TOP_LEFT;
                break;
            case BOTTOM_START:
                rectCornerIndices = isRtlLayout ? BOTTOM_RIGHT : BOTTOM_LEFT;
                break;
            case TOP_END:
                rectCornerIndices = isRtlLayout ? TOP_LEFT : TOP_RIGHT;
                break;
            case BOTTOM_END:
                rectCornerIndices = isRtlLayout ? BOTTOM_LEFT : BOTTOM_RIGHT;
                break;
            // Values outside the annotated range fall back to top-left instead of indexing past
            // the radius array.
            default:
                rectCornerIndices = TOP_LEFT;
                break;
        }

        return rectCornerIndices;
    }

    /**
     * if any radius of each corner is greater than 0, we assume that it was enabled.
     */
    private boolean isRoundCornerEnabled() {
        return mIsRoundAsCircle || mIsRadiusEnabled;
    }

    private void startLoad(Uri uri) {
        Providers.getInstance(getContext()).getImageLoader().loadImage(this, uri.toString(), null);
    }

    /**
     * for image
     *
     * @return true for drawable placeholder, otherwise false.
     */
    public boolean isPlaceholder() {
        Drawable drawable = getDrawable();
        return drawable == null || drawable == mPlaceholder;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no rounding or no image, this skips both offscreen layers and draws exactly like a
        // plain ImageView.
        if (!isRoundCornerEnabled() || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }

        checkPathDirty();

        int width = getWidth();
        int height = getHeight();

        // The outer layer isolates the mask, so SRC_IN combines only with the path drawn here and
        // not with what the parent has already drawn.
        int layer =
                canvas.saveLayer(0, 0, (float) width, (float) height, null, Canvas.ALL_SAVE_FLAG);

        mRoundPaint.setXfermode(null);
        mRoundPaint.setColor(Color.GREEN);
        canvas.drawPath(mPath, mRoundPaint);

        // draw image
        mRoundPaint.setXfermode(MODE);
        // The image goes into an inner layer whose paint has SRC_IN; when that layer is restored,
        // its pixels are kept only where the path covered the outer layer.
        int layer1 = canvas.saveLayer(0, 0, (float) width, (float) height, mRoundPaint,
                Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);

        // Both layers must be restored before the border is drawn; otherwise the border would also
        // be clipped by the mask.
        canvas.restoreToCount(layer1);
        canvas.restoreToCount(layer);

        if (mIsRoundBorderEnabled) {
            //draw boundary
            canvas.drawPath(mBorderPath, mRoundBorderPaint);
        }
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        if (changed) {
            // Rebuilt right away instead of waiting for the next draw, because the paths depend on
            // getWidth and getHeight.
            mIsPathDirty = true;
            checkPathDirty();
        }
        return changed;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Setting the placeholder does not cancel the load that setImageURI starts straight after
        // it.
        if (drawable != mPlaceholder) {
            cancelLoad();
            updateDrawable(drawable);
        }

        // A null drawable is ignored, so the old image stays; calling with null does not clear the
        // view.
        if (drawable != null) {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        // Cancelled first, so a network result from an earlier uri cannot replace the one set
        // here.
        cancelLoad();
        if (isRequestUri(uri)) {
            setImageDrawable(mPlaceholder);
            startLoad(uri);
        } else {
            super.setImageURI(uri);
        }
    }

    /**
     * for uri-string
     */
    public void setImageURI(@Nullable String uri) {
        // Null or empty strings are ignored and the current image is kept.
        if (!TextUtils.isEmpty(uri)) {
            Uri uriObj = Uri.parse(uri);
            setImageURI(uriObj);
        }
    }

    /**
     * You can modify the mask color through this method, but it will not take
     * effect until the mask is enabled by calling
     * {@link #setMaskEnabled(boolean)},
     * by default the mask color is set to {@code 0x26000000}.
     *
     * @see #setMaskEnabled(boolean)
     */
    public void setMaskColor(int color) {
        if (mMaskColor != color) {
            mMaskColor = color;

            if (mIsMaskEnabled) {
                updateDrawable(getDrawable());
                invalidate();
            }
        }
    }

    /**
     * Enables or disables mask layer on the image.
     * <p>
     *
     * @param enabled Set to {@code true} to enable mask layer, otherwise disable
     * it.
     * @see #setMaskColor(int)
     */
    public void setMaskEnabled(boolean enabled) {
        if (mIsMaskEnabled != enabled) {
            mIsMaskEnabled = enabled;
            updateDrawable(getDrawable());
            invalidate();
        }
    }

    /**
     * placeholder with the image resource, will be shown when loading net
     * images.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setPlaceholderImage(int resId) {
        setPlaceholderImage(getResources().getDrawable(resId));
    }

    /**
     * placeholder with the drawable resource, will be shown when loading net
     * images.
     */
    public void setPlaceholderImage(@Nullable Drawable drawable) {
        // Read before the field changes; if the view was showing the old placeholder or nothing,
        // the new placeholder replaces it.
        boolean isPlaceholder = isPlaceholder();

        mPlaceholder = drawable;
        if (isPlaceholder) {
            setImageDrawable(drawable);
        }
    }

    /**
     * if you want to remove the round corner effect, just pass in a zero.
     */
    public void setRoundRadius(float radius) {
        mRadiusValue = Math.max(0, radius);

        Arrays.fill(mRadius, mRadiusValue);
        onRoundRadiusChanged();
        invalidateRoundRadius();
    }

    public void setRoundRadius(@RoundIndices int cornerIndex, float radiusX, float radiusY) {
        int realCornerIndex = getRectCornerIndexFromRoundIndices(cornerIndex);
        // Negative values clamp to 0. Start and end indices are resolved against the current
        // layout direction at call time.
        mRadius[2 * realCornerIndex] = Math.max(0, radiusX);
        mRadius[2 * realCornerIndex + 1] = Math.max(0, radiusY);
        onRoundRadiusChanged();
        invalidateRoundRadius();
    }

    /**
     * specify the corner radius value of given corner index.
     */
    public void setRoundRadius(@RoundIndices int cornerIndex, float radius) {
        setRoundRadius(cornerIndex, radius, radius);
    }

    /**
     * if you want to drawable the image as a round shape, just switch to true.
     */
    public void setRoundAsCircle(boolean asCircle) {
        if (mIsRoundAsCircle != asCircle) {
            mIsRoundAsCircle = asCircle;
            invalidateRoundRadius();
        }
    }


    /**
     * Returns whether rounded border enabled.
     *
     * @return true to enable, otherwise false.
     */
    public boolean isRoundBorderEnabled() {
        return mIsRoundBorderEnabled;
    }

    /**
     * Sets whether the rounded border will be drawable.
     *
     * @param enabled Set {@code true} enable the rounded border, otherwise set
     *                {@code false} to disable it.
     */
    public void setRoundBorderEnabled(boolean enabled) {
        if (mIsRoundBorderEnabled != enabled) {
            mIsRoundBorderEnabled = enabled;
            // Marks the path dirty so the image and border insets are rebuilt on the next draw.
            invalidateRoundRadius();
        }
    }
    /**
     * Sets the width for rounded border, which only takes effect after enable it
     * by calling {@link #setRoundBorderEnabled(boolean)} explicitly.
     *
     * @param widthPx The border width to set.
     */
    public void setRoundBorderWidth(float widthPx) {
        mRoundBorderWidth = Math.max(0, widthPx);
        mRoundBorderPaint.setStrokeWidth(mRoundBorderWidth);
        invalidateRoundRadius();
    }

    /**
     * Sets border color for rounded border.
     *
     * @param color The border color to set.
     * @see #setRoundBorderEnabled(boolean)
     */
    public void setRoundBorderColor(int color) {
        mRoundBorderPaint.setColor(color);
        invalidate();
    }

    public void setSmoothRadius(boolean isSmooth) {
        mIsSmoothRadius = isSmooth;
        invalidateRoundRadius();
    }
}

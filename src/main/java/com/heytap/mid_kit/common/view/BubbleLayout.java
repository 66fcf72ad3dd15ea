/*
 * Draws a speech bubble behind a FrameLayout: a rounded rectangle with a triangular arrow on one
 * side. BubbleDrawable reads radius, arrow height and offset, gravity, orientation and colour from
 * the same styleable. On each draw it picks the arrow side from orientation, gravity and its
 * reverse flag. A calculate method then fills the shared body-rectangle and tip fields, which the
 * private draw turns into one filled path. With auto_reverse, the layout records its own resolved
 * gravity whenever its layout params are set. When a later layout pass finds that gravity changed,
 * it toggles the drawable's reverse flag and moves the first child's margin to the new arrow side.
 */
package com.heytap.mid_kit.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.heytap.yoli.R;

/**
 * Frame layout whose background is a bubble drawable with an indicator arrow.
 */
public class BubbleLayout extends FrameLayout {

    private boolean mAutoReverse;
    /**
     * -1 means no gravity recorded; resolveAbsoluteGravity also returns -1 for params that are not
     * FrameLayout.LayoutParams.
     */
    private int mGravity = -1;

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Only auto_reverse is read here; BubbleDrawable reads the drawing attributes from the
        // same attrs on its own.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        try {
            mAutoReverse = a.getBoolean(R.styleable.BubbleLayout_auto_reverse, false);
            Drawable drawable = new BubbleDrawable(context, attrs);
            setBackground(drawable);
        } finally {
            a.recycle();
        }
    }

    /**
     * Does nothing unless the parent's background is a BubbleDrawable. Each call toggles reverse,
     * so it must run exactly once per gravity change. The target's params must be
     * MarginLayoutParams or the cast fails.
     */
    static public void onGravityChanged(ViewGroup parent, View target) {
        if (!(parent.getBackground() instanceof BubbleDrawable)) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        BubbleDrawable bubbleDrawable = (BubbleDrawable) parent.getBackground();
        bubbleDrawable.reverse(!bubbleDrawable.reverse);
        // Recomputes the child's margins for the new side so content stays clear of the arrow.
        bubbleDrawable.resolveExtraMargin(layoutParams);
    }

    /**
     * Converts relative gravity to absolute using the view's layout direction; for example, END
     * under right-to-left becomes LEFT.
     */
    static public int resolveAbsoluteGravity(View view, ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            int layoutDirection = ViewCompat.getLayoutDirection(view);
            return Gravity.getAbsoluteGravity(((LayoutParams) lp).gravity, layoutDirection);
        }
        return -1;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child has its margins adjusted.
        if (mAutoReverse && getChildCount() > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // The isLaidOut check skips the first layout, whose baseline gravity setLayoutParams
            // has already recorded. The gravity checked is this view's own params from its
            // FrameLayout parent.
            if (ViewCompat.isLaidOut(this) && changed && lp instanceof LayoutParams) {
                int newGravity = resolveAbsoluteGravity(BubbleLayout.this, lp);
                // Flips only on a real change; moving from RIGHT to LEFT flips once, and moving
                // back flips again.
                if (mGravity != newGravity) {
                    mGravity = newGravity;
                    onGravityChanged(this, getChildAt(0));
                }
            }
        }
        // The margins are changed before super.onLayout, so children are placed with the new
        // margins in this same pass.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mAutoReverse) {
            // Records the baseline gravity that onLayout later compares against.
            mGravity = resolveAbsoluteGravity(BubbleLayout.this, params);
        }
        super.setLayoutParams(params);
    }

    /**
     * Path.addRoundRect with float coordinates, used in draw, needs API 21.
     */
    @TargetApi(21)
    static public class BubbleDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * LinearLayout.HORIZONTAL puts the arrow on the left or right edge; any other value puts
         * it on the top or bottom.
         */
        private int orientation;
        private int cornerRadius;
        private int indicatorHeight;
        private int indicatorOffset;
        private int gravity;
        /**
         * When true, an END/RIGHT arrow moves to the left and a TOP arrow moves to the bottom;
         * other gravities ignore it.
         */
        private boolean reverse;

        /**
         * The body rectangle and tip are written by the calculate methods and read by the private
         * draw, so a calculate method must run first.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;
        // arrow tip position
        public float px;
        public float py;
        // signed arrow depth, negative when the arrow points right or down
        public int height;

        /**
         * Builds the drawable in code, with reverse starting false and no attribute lookup.
         */
        public BubbleDrawable(int color, int gravity, int orientation, int cornerRadius, int indicatorHeight, int indicatorOffset) {
            super();

            this.gravity = gravity;
            this.orientation = orientation;
            this.cornerRadius = cornerRadius;
            this.indicatorHeight = indicatorHeight;
            this.indicatorOffset = indicatorOffset;

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color);
        }


        public BubbleDrawable(@NonNull Context context, @Nullable AttributeSet attrs) {
            super();

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
            try {
                // Defaults: radius and arrow height come from dimen resources, offset 0, gravity
                // END|CENTER_VERTICAL and orientation HORIZONTAL, which gives a right-side arrow
                // centred vertically.
                cornerRadius = a.getDimensionPixelOffset(R.styleable.BubbleLayout_corner_radius, context.getResources().getDimensionPixelOffset(R.dimen.default_corner_radius));
                indicatorHeight = a.getDimensionPixelOffset(R.styleable.BubbleLayout_indicator_height, context.getResources().getDimensionPixelOffset(R.dimen.default_indicator_height));
                indicatorOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_indicator_offset, 0);
                gravity = a.getInt(R.styleable.BubbleLayout_indicator_gravity, Gravity.END | Gravity.CENTER_VERTICAL);
                orientation = a.getInt(R.styleable.BubbleLayout_indicator_orientation, LinearLayout.HORIZONTAL);

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(a.getColor(R.styleable.BubbleLayout_color, context.getResources().getColor(R.color.color_ffffffff)));
            } finally {
                a.recycle();
            }
        }

        /**
         * Mirrors the side chosen in draw: the margin on the arrow side becomes indicatorHeight
         * and the opposite one becomes 0. Only left and right, or top and bottom, are touched.
         */
        public void resolveExtraMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
            if (orientation == LinearLayout.HORIZONTAL) {
                // Masking with HORIZONTAL_GRAVITY_MASK drops the relative bit, so END arrives as
                // RIGHT and START as LEFT.
                int targetGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                switch (targetGravity) {
                    case Gravity.RIGHT:
                    case Gravity.END: {
                        if (!reverse) {
                            marginLayoutParams.leftMargin = 0;
                            marginLayoutParams.rightMargin = indicatorHeight;
                        } else {
                            marginLayoutParams.leftMargin = indicatorHeight;
                            marginLayoutParams.rightMargin = 0;
                        }
                        break;
                    }
                    case Gravity.LEFT:
                    case Gravity.START:
                    default: {
                        marginLayoutParams.leftMargin = indicatorHeight;
                        marginLayoutParams.rightMargin = 0;
                        break;
                    }
                }
            } else {
                int targetGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                switch (targetGravity) {
                    case Gravity.TOP: {
                        if (!reverse) {
                            marginLayoutParams.topMargin = indicatorHeight;
                            marginLayoutParams.bottomMargin = 0;
                        } else {
                            marginLayoutParams.topMargin = 0;
                            marginLayoutParams.bottomMargin = indicatorHeight;
                        }
                        break;
                    }
                    case Gravity.BOTTOM:
                    default: {
                        marginLayoutParams.topMargin = 0;
                        marginLayoutParams.bottomMargin = indicatorHeight;
                        break;
                    }
                }
            }
        }

        /**
         * Arrow on top: the tip sits at y 0 and the body starts indicatorHeight lower.
         */
        public void calculateTop(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();

            float tipx;
            float tipy = 0;

            int boundOffset = indicatorOffset;

            int boundBottom = cornerRadius;
            boundBottom += indicatorHeight;

            int gravityFiltered = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (gravityFiltered) {
                case Gravity.LEFT:
                case Gravity.START: {
                    // Keeps the tip at least radius plus arrow height from the edge, so the arrow
                    // base clears the rounded corner. For example, with width 200, radius 8, arrow
                    // 6 and offset 0: LEFT gives 14, RIGHT gives min(200, 186) = 186, and center
                    // gives 100.
                    tipx = Math.max(boundOffset, boundBottom);
                    break;
                }
                case Gravity.RIGHT:
                case Gravity.END: {
                    tipx = Math.min(width - boundOffset, width - boundBottom);
                    break;
                }
                case Gravity.CENTER_HORIZONTAL:
                case Gravity.CENTER:
                default: {
                    tipx = (width + 0) * 0.5f;
                    break;
                }
            }

            left = 0;
            int tempLeft = 0;
            tempLeft += indicatorHeight;
            top = tempLeft;
            right = width;
            bottom = height;

            px = tipx;
            py = tipy;
            // A positive height puts the arrow base below the tip, on the body's top edge.
            this.height = indicatorHeight;
        }
        /**
         * Arrow on bottom: the tip is at the full height, and the body ends indicatorHeight above
         * it.
         */
        public void calculateBottom(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();

            float tipx;
            float tipy = height;

            int boundOffset = indicatorOffset;

            int boundBottom = cornerRadius;
            boundBottom += indicatorHeight;

            int gravityFiltered = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (gravityFiltered) {
                case Gravity.LEFT:
                case Gravity.START: {
                    tipx = Math.max(boundOffset, boundBottom);
                    break;
                }
                case Gravity.RIGHT:
                case Gravity.END: {
                    tipx = Math.min(width - boundOffset, width - boundBottom);
                    break;
                }
                case Gravity.CENTER_HORIZONTAL:
                case Gravity.CENTER:
                default: {
                    tipx = (width + 0) * 0.5f;
                    break;
                }
            }

            left = 0;
            top = 0;
            right = width;
            bottom = 0;

            int tempBottom = height;
            tempBottom -= indicatorHeight;
            bottom = tempBottom;

            px = tipx;
            py = tipy;
            // A negative height puts the arrow base above the tip, on the body's bottom edge.
            this.height = -indicatorHeight;
        }
        /**
         * Arrow on the right: the tip is at x = width and the body's right edge is width minus
         * indicatorHeight. For example, with height 100, TOP gravity, offset 20, radius 8 and
         * arrow 6, tipy = max(20, 14) = 20.
         */
        public void calculateRight(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();

            float tipx = width;
            float tipy;

            int boundOffset = indicatorOffset;

            int boundBottom = cornerRadius;
            boundBottom += indicatorHeight;

            int gravityFiltered = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (gravityFiltered) {
                case Gravity.TOP: {
                    tipy = Math.max(boundOffset, boundBottom);
                    break;
                }
                case Gravity.BOTTOM: {
                    tipy = Math.min(height - boundOffset, height - boundBottom);
                    break;
                }
                case Gravity.CENTER_VERTICAL:
                case Gravity.CENTER:
                default: {
                    tipy = (height + 0) * 0.5f;
                    break;
                }
            }

            left = 0;
            top = 0;
            right = 0;

            int tempRight = width;
            tempRight -= indicatorHeight;
            right = tempRight;
            bottom = height;

            px = tipx;
            py = tipy;
            this.height = -indicatorHeight;
        }
        /**
         * Arrow on the left: the tip is at x 0, the body starts at indicatorHeight, and the
         * positive height puts the base to the right of the tip.
         */
        public void calculateLeft(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();

            float tipx = 0;
            float tipy;

            int boundOffset = indicatorOffset;

            int boundBottom = cornerRadius;
            boundBottom += indicatorHeight;

            int gravityFiltered = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (gravityFiltered) {
                case Gravity.TOP: {
                    tipy = Math.max(boundOffset, boundBottom);
                    break;
                }
                case Gravity.BOTTOM: {
                    tipy = Math.min(height - boundOffset, height - boundBottom);
                    break;
                }
                case Gravity.CENTER_VERTICAL:
                case Gravity.CENTER:
                default: {
                    tipy = (height + 0) * 0.5f;
                    break;
                }
            }

            left = 0;
            int tempLeft = 0;
            tempLeft += indicatorHeight;
            left = tempLeft;
            top = 0;
            right = width;
            bottom = height;

            px = tipx;
            py = tipy;
            this.height = indicatorHeight;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();

            // Empty bounds skip drawing, which also avoids negative rectangle sizes.
            if (width == 0 || height == 0) {
                return;
            }

            // Horizontal END/RIGHT goes to the right side unless reversed; every other horizontal
            // gravity, including center and none, goes to the left whatever reverse is. Vertical
            // TOP goes to the top unless reversed; everything else goes to the bottom.
            if (orientation == LinearLayout.HORIZONTAL) {
                int targetGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                switch (targetGravity) {
                    case Gravity.RIGHT:
                    case Gravity.END: {
                        if (!reverse) {
                            calculateRight(canvas);
                        } else {
                            calculateLeft(canvas);
                        }
                        break;
                    }
                    case Gravity.LEFT:
                    case Gravity.START:
                    default: {
                        calculateLeft(canvas);
                        break;
                    }
                }
            } else {
                int targetGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                switch (targetGravity) {
                    case Gravity.TOP: {
                        if (!reverse) {
                            calculateTop(canvas);
                        } else {
                            calculateBottom(canvas);
                        }
                        break;
                    }
                    case Gravity.BOTTOM:
                    default: {
                        calculateBottom(canvas);
                        break;
                    }
                }
            }

            draw(canvas, left, top, right, bottom, px, py);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Reports translucent, since the bubble leaves transparent areas around the
            // arrow.
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * Invalidates only on an actual change; the child margins are updated separately through
         * resolveExtraMargin.
         */
        public void reverse(boolean reverse) {
            if (this.reverse != reverse) {
                this.reverse = reverse;
                invalidateSelf();
            }
        }

        /**
         * Builds one path: the rounded body plus a triangle from the tip back to a base offset by
         * the signed height. The base is 2 × indicatorHeight wide. For example, a left arrow with
         * tip (0, 50) and arrow 6 has its base at (6, 44) and (6, 56), on the body's left edge.
         */
        private void draw(Canvas canvas, float left, float top, float right, float bottom, float x, float y) {
            Path path = new Path();
            path.moveTo(0, 0);
            path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);

            path.moveTo(x, y);
            if (orientation == LinearLayout.HORIZONTAL) {
                path.lineTo(x + height, y - indicatorHeight);
                path.lineTo(x + height, y + indicatorHeight);
            } else {
                path.lineTo(x - indicatorHeight, y + height);
                path.lineTo(x + indicatorHeight, y + height);
            }
            path.lineTo(x, y);
            canvas.drawPath(path, mPaint);
        }
    }
}

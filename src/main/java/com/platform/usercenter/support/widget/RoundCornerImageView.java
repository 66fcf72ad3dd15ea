/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius for each corner,
 * read from styled attributes. init resolves the radii, onLayout stores the view size, and onDraw
 * builds the clip path from both before the image draws.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.heytap.yoli.R;

public class RoundCornerImageView extends AppCompatImageView {

  private int defaultRadius = 0;
  private int radius, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius;
  private float width, height;

  /**
   * Each constructor in the chain calls init, so the one-argument path reads the attributes three
   * times; every pass gives the same radii.
   */
  public RoundCornerImageView(Context context) {
    this(context, null);
    init(context,null);
  }

  public RoundCornerImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    init(context, attrs);
  }

  public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
    radius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_mws_radius, defaultRadius);
    leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_mws_leftTopRadius, defaultRadius);
    rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_mws_rightTopRadius, defaultRadius);
    rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_mws_rightBottomRadius, defaultRadius);
    leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundCornerImageView_mws_leftBottomRadius, defaultRadius);
    // A corner attribute left at 0, whether unset or set to 0, takes the shared radius. For
    // example, radius 16 with only rightTopRadius 8 gives 16, 8, 16, 16.
    if (defaultRadius == leftTopRadius) {
      leftTopRadius = radius;
    }
    if (defaultRadius == rightTopRadius) {
      rightTopRadius = radius;
    }
    if (defaultRadius == rightBottomRadius) {
      rightBottomRadius = radius;
    }
    if (defaultRadius == leftBottomRadius) {
      leftBottomRadius = radius;
    }
    typedArray.recycle();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Clipping is skipped when the view is too small to hold opposite corners, and before the
    // first layout while the height is still 0. For example, all radii at 16 need at least 32 by
    // 32.
    int defWidth = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
    int defHeight = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
    if (width >= defWidth && height >= defHeight && height > 0) {
      Path path = new Path();
      // Each corner is a quadratic curve with the rectangle's corner as control point, so it only
      // approximates a circular arc.
      path.moveTo(leftTopRadius, 0);
      path.lineTo(width - rightTopRadius, 0);
      path.quadTo(width, 0, width, rightTopRadius);
      path.lineTo(width, height - rightBottomRadius);
      path.quadTo(width, height, width - rightBottomRadius, height);
      path.lineTo(leftBottomRadius, height);
      path.quadTo(0, height, 0, height - leftBottomRadius);
      path.lineTo(0, leftTopRadius);
      path.quadTo(0, 0, leftTopRadius, 0);
      canvas.clipPath(path);
    }
    super.onDraw(canvas);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Cached for onDraw, which runs after layout.
    width = getWidth();
    height = getHeight();
  }
}

/*
 * Draws a rounded stroke border around its content and overlays a sweep-gradient light that
 * rotates along the same rounded outline. The view reads its styled attributes once in the
 * constructor and passes most settings on to a nested drawable that it owns. It sizes that
 * drawable in onSizeChanged and redraws whenever the drawable invalidates itself. The drawable
 * centres a SweepGradient on its bounds, using colors and positions from a ShaderConfig. On start
 * it fades in while rotating the gradient's local matrix from a start angle to an end angle.
 * onDraw paints the border first and the light second, so the light lies over the static border.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 最外层扫光边 View。
 * 扫光 view 参数
 * - borderEnabled 是否绘制边框
 * - borderRect 边框绘制区域
 * - borderWidth 边框线条宽度
 * - borderPaint 边框画笔
 * - corner 边框圆角
 * - lightDrawable 扫光动画 Drawable。该部分负责进行扫光相关的显示处理
 */
public class FlowLightView extends FrameLayout {

  /**
   * Stroke paint for the static border; its style is set in the constructor, and its color and
   * width come from setBorderColor and setBorderWith.
   */
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Inset by half the stroke width so a stroke centred on the path stays inside the view, e.g.
   * width 6 on a 200x100 view gives (3, 3, 197, 97).
   */
  private final RectF borderRect = new RectF();
  private boolean borderEnabled;
  private float borderWidth;
  private float corner;
  private FlowLightDrawable lightDrawable;

  public FlowLightView(@NonNull Context context) {
    this(context, null);
  }

  public FlowLightView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // FrameLayout skips onDraw by default; without this flag neither the border nor the light
    // would ever be painted.
    setWillNotDraw(false);
    // Each attribute falls back to the literal default beside it when the layout does not set it.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLightView,
        defStyleAttr, 0);
    boolean enableBoarder = typedArray.getBoolean(7, true);
    float boarderWidth = typedArray.getDimension(8, 6);
    int borderColor = typedArray.getColor(6,
        Color.parseColor("#33FFFFFF"));
    float startDegree = typedArray.getFloat(13, 90);
    float endDegree = typedArray.getFloat(10, -145);
    int shaderStartColor = typedArray.getColor(
        12,
        Color.parseColor("#FFFFFFFF"));
    int shaderEndColor = typedArray.getColor(
        14,
        Color.parseColor("#33FFFFFF")
    );
    float corner = typedArray.getDimension(9,
        Utils.convertDpToPixel(16));
    long duration = typedArray.getInt(5, 900);
    boolean keepLightAfterAnim = typedArray.getBoolean(11, false);
    typedArray.recycle();
    // The drawable must exist before the setter calls below, because every one of them passes its
    // value on to it; the callback sends its invalidateSelf calls to invalidateDrawable here.
    lightDrawable = new FlowLightDrawable();
    lightDrawable.setCallback(this);
    borderPaint.setStyle(Paint.Style.STROKE);
    // setBorderWith also pads the view by the border width, so children are laid out inside the
    // stroke.
    setEnableBorder(enableBoarder);
    setBorderColor(borderColor);
    setBorderWith(boarderWidth);
    setStartDegree(startDegree);
    setEndDegree(endDegree);
    setShaderColors(shaderStartColor, shaderEndColor);
    setCorner(corner);
    setAnimDuration(duration);
    setKeepLightAfterAnim(keepLightAfterAnim);
  }

  public void setShaderColors(int startColor, int endColor) {
    lightDrawable.setShaderColors(startColor, endColor);
  }

  public void setAnimDuration(long duration) {
    lightDrawable.setAnimDuration(duration);
  }

  /**
   * The drawable ignores a config whose color or position array is null or whose lengths differ.
   */
  public void setShaderConfig(@NonNull ShaderConfig shaderConfig) {
    lightDrawable.setShaderConfig(shaderConfig);
  }

  /**
   * The light drawable is neither background nor foreground, so the identity check plus
   * invalidate() is what makes onDraw run again on every rotation frame.
   */
  @Override
  public void invalidateDrawable(@NonNull Drawable drawable) {
    super.invalidateDrawable(drawable);
    if (drawable == lightDrawable) {
      invalidate();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the animator set so it no longer updates the drawable once the view has left the
    // window.
    lightDrawable.cancelAnimation();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (borderEnabled) {
      canvas.drawRoundRect(borderRect, corner, corner, borderPaint);
    }
    // Paints nothing unless startAnimation has run.
    lightDrawable.draw(canvas);

  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Recomputed here because setBorderWith reads getWidth/getHeight, which are still zero before
    // the first layout.
    borderRect.left = borderWidth / 2;
    borderRect.top = borderWidth / 2;
    borderRect.right = w - borderWidth / 2;
    borderRect.bottom = h - borderWidth / 2;
    // Drawable bounds cover the whole view; setBounds there also rebuilds the gradient around the
    // new centre.
    lightDrawable.setBounds(0, 0, w, h);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    // Only the first child added is clipped, to the stroke's inner radius, e.g. corner 16 px and
    // width 6 give 13 px.
    if (getChildCount() == 1) {
      Utils.setViewRoundOutline(child, corner - borderWidth / 2);
    }
  }

  public void setStartDegree(float startDegree) {
    lightDrawable.setStartDegree(startDegree);
  }

  public void setEndDegree(float endDegree) {
    lightDrawable.setEndDegree(endDegree);
  }

  public void setBorderColor(int borderColor) {
    borderPaint.setColor(borderColor);
    invalidate();
  }

  /**
   * Padding truncates the width, e.g. 6.5 px gives 6 px of padding while the stroke stays 6.5 px
   * wide; the drawable's stroke and inset change to match.
   */
  public void setBorderWith(float borderWith) {
    this.borderWidth = borderWith;
    int p = (int) borderWith;
    setPadding(p, p, p, p);
    borderPaint.setStrokeWidth(borderWith);
    lightDrawable.setStrokeWidth(borderWith);
    borderRect.set(borderWith / 2, borderWith / 2, getWidth() - borderWith / 2,
        getHeight() - borderWith / 2);
    invalidate();
  }

  /**
   * The border and the light share this radius so the light follows the border's outline.
   */
  public void setCorner(float corner) {
    this.corner = corner;
    lightDrawable.setCornerRadius(corner);
    invalidate();
  }

  public void setEnableBorder(boolean enableBorder) {
    this.borderEnabled = enableBorder;
    invalidate();
  }

  public void setKeepLightAfterAnim(boolean keepLightAfterAnim) {
    lightDrawable.setKeepLightAfterAnim(keepLightAfterAnim);
  }

  /**
   * Restarts from the start angle; any animation still running is cancelled first.
   */
  public void startAnimation() {
    lightDrawable.start();
  }

  /**
   * Clears the drawable's running flag, so the light disappears on the next draw.
   */
  public void stopAnimation() {
    lightDrawable.stop();
  }

  /**
   * Supplies the color and position arrays for the SweepGradient; both arrays must have the same
   * length.
   */
  public interface ShaderConfig {

    void setColors(int startColor, int endColor);

    float[] getPositions();

    int[] getColors();
  }

  /**
   * Seven stops give two bright peaks: one at 0/1, which is the same angle, and one at 0.5, on the
   * opposite side of the circle; between 0.08–0.42 and 0.58–0.92 the gradient holds the end color.
   */
  public static class DefaultShaderConfig implements ShaderConfig {

    private static final int defaultStartColor = Color.parseColor("#FFFFFFFF");
    private static final int defaultEndColor = Color.parseColor("#33FFFFFF");

    private float[] positions;
    private int[] colors;

    private int startColor = defaultStartColor;
    private int endColor = defaultEndColor;

    /**
     * Instances can only be created inside FlowLightView, as the drawable does for its default
     * config.
     */
    private DefaultShaderConfig() {
    }

    @Override
    public float[] getPositions() {
      // Created lazily and then reused, so every call returns the same array.
      if (positions == null) {
        positions = createDefaultPositions();
      }
      return positions;
    }

    @Override
    public int[] getColors() {
      if (colors == null) {
        colors = createDefaultColors();
      }
      return colors;
    }

    @Override
    public void setColors(int start, int end) {
      startColor = start;
      endColor = end;
      // Keeps the seven-slot pattern of the defaults so that each color still lines up with its
      // position.
      colors = new int[] {
          start, end, end, start,
          end, end, start,
      };
    }

    private int[] createDefaultColors() {
      int[] result = new int[] {
          defaultStartColor,
          defaultEndColor,
          defaultEndColor,
          defaultStartColor,
          defaultEndColor,
          defaultEndColor,
          defaultStartColor,
      };
      return result;
    }

    private float[] createDefaultPositions() {
      float[] result = new float[] {
          0f,
          0.08f,
          0.42f,
          0.5f,
          0.58f,
          0.92f,
          1.0f,
      };
      return result;
    }
  }

  /**
   * Paints the rotating light as a rounded stroke. Its appearance depends on setBounds (geometry
   * and shader), start (animation) and the running and keepLightAfterAnim flags (visibility).
   */
  public static class FlowLightDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final RectF boundsRect = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * Pixel defaults that apply until the owning view sets its own values.
     */
    private float cornerRadius = 48;
    private float strokeWidth = 6;
    private float startDegree;
    private float endDegree;
    /**
     * Rotation in degrees applied to the shader on each draw; the rotation animator updates it.
     */
    private float currentDegree;
    /**
     * True from start() until stop(); draw paints nothing while it is false.
     */
    private boolean running;
    private Animator animator;
    private long duration = 900;
    /**
     * When false, the light vanishes as soon as the animator finishes or is cancelled.
     */
    private boolean keepLightAfterAnim;
    @NonNull
    private ShaderConfig shaderConfig = new DefaultShaderConfig();

    public FlowLightDrawable() {
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      startDegree = 90f;
      endDegree = -90f;
      currentDegree = startDegree;

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      if (!running) {
        return;
      }
      // This check needs animator to be set, so before the first start only the running flag
      // matters.
      if (!keepLightAfterAnim && animator != null && !animator.isRunning()) {
        return;
      }
      matrix.reset();
      // Rotating the existing shader's matrix around the centre avoids building a new gradient
      // each frame; from 90 to -145 the peaks travel 235 degrees.
      matrix.setRotate(currentDegree, boundsRect.centerX(), boundsRect.centerY());
      Shader shader = paint.getShader();
      if (shader != null) {
        shader.setLocalMatrix(matrix);
      }
      canvas.drawRoundRect(arcRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    /**
     * The inset rectangle is measured from 0,0 using only the bounds' size, which matches the
     * owning view's setBounds(0, 0, w, h).
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
      super.setBounds(left, top, right, bottom);
      boundsRect.set(left, top, right, bottom);
      arcRect.left = arcRect.top = strokeWidth / 2;
      arcRect.right = boundsRect.width() - strokeWidth / 2;
      arcRect.bottom = boundsRect.height() - strokeWidth / 2;
      // The shader is rebuilt from the current config only here, so color changes reach the paint
      // through this method.
      Shader shader = new SweepGradient(
          boundsRect.centerX(),
          boundsRect.centerY(),
          shaderConfig.getColors(),
          shaderConfig.getPositions()
      );
      paint.setShader(shader);
    }

    /**
     * False until the first non-empty setBounds.
     */
    private boolean hasSize() {
      return boundsRect.width() != 0 && boundsRect.height() != 0;
    }

    public void setCornerRadius(float radius) {
      cornerRadius = radius;
      if (hasSize()) {
        invalidateSelf();
      }
    }

    public void setStrokeWidth(float width) {
      strokeWidth = width;
      paint.setStrokeWidth(width);
      updateBounds();
    }

    /**
     * Runs a 250 ms fade-in and the rotation together. The fade changes the paint's alpha, e.g. a
     * fraction of 0.5 gives alpha 127, and the rotation listener's invalidateSelf makes each
     * change visible.
     */
    public void start() {
      cancelAnimation();
      ValueAnimator alphaAnim = ValueAnimator.ofFloat(0f, 1f);
      alphaAnim.setDuration(250);
      alphaAnim.setInterpolator(new PathInterpolator(0.33f, 0f, 0.67f, 1f));
      alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          final float fraction = (float) animation.getAnimatedValue();
          setAlpha((int) (255 * fraction));
        }
      });
      ValueAnimator rotateAnim = ValueAnimator.ofFloat(startDegree, endDegree);
      rotateAnim.setDuration(duration);
      rotateAnim.setInterpolator(new PathInterpolator(0.3f, 0f, 0.1f, 1f));
      rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          currentDegree = (float) animation.getAnimatedValue();
          invalidateSelf();
        }
      });
      // Set before the set starts so that the first update frame is drawn.
      running = true;
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alphaAnim, rotateAnim);
      animatorSet.start();
      // Stored so that draw can check isRunning and cancelAnimation can stop it.
      animator = animatorSet;
    }

    public void setStartDegree(float startDegree) {
      this.startDegree = startDegree;
    }

    public void setEndDegree(float endDegree) {
      this.endDegree = endDegree;
    }

    /**
     * Zero or negative values are logged and ignored, so the previous duration, 900 ms by default,
     * stays.
     */
    public void setAnimDuration(long duration) {
      if (duration <= 0) {
        LogTool.e("FlowLightView", "set invalid during");
        return;
      }
      this.duration = duration;
    }

    public void setKeepLightAfterAnim(boolean keepLightAfterAnim) {
      this.keepLightAfterAnim = keepLightAfterAnim;
    }

    public void stop() {
      running = false;
      invalidateSelf();
    }

    /**
     * Leaves the running flag alone, so with keepLightAfterAnim the light stays at its last angle.
     */
    public void cancelAnimation() {
      if (animator != null && animator.isRunning()) {
        animator.cancel();
      }
    }

    /**
     * Runs setBounds again with the stored bounds to recompute the inset and the shader; before
     * the first sizing it does nothing, and the values take effect at the first layout.
     */
    private void updateBounds() {
      if (hasSize()) {
        setBounds(
            (int) boundsRect.left,
            (int) boundsRect.top,
            (int) boundsRect.right,
            (int) boundsRect.bottom
        );
        invalidateSelf();
      }
    }

    /**
     * Writes into whichever config is current, then rebuilds the shader if the drawable already
     * has a size.
     */
    public void setShaderColors(int startColor, int endColor) {
      shaderConfig.setColors(startColor, endColor);
      updateBounds();
    }

    public void setShaderConfig(@NonNull ShaderConfig shaderConfig) {
      int[] colors = shaderConfig.getColors();
      float[] positions = shaderConfig.getPositions();
      if (colors == null
          || positions == null
          || colors.length != positions.length) {
        LogTool.e("FlowLightView", "set invalid shader config");
        return;
      }
      // The new arrays reach the paint only when setBounds next runs.
      this.shaderConfig = shaderConfig;
    }
  }
}

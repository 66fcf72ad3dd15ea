/*
 * Draws a rounded download button with three layers. The first is a background in one of two
 * colours, chosen by whether progress is zero. The second is a fill whose width follows progress;
 * it is built in an offscreen bitmap and painted through a BitmapShader so the rounded shape masks
 * it. The third is centred text showing the percentage or a button label. Styled attributes are
 * read once in the constructor, while paints, the drawing rect and both bitmaps are built in
 * onMeasure, so a measure must happen before the first onDraw. setProgress and the finishButton
 * overloads only change state and call invalidate to redraw.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.heytap.yoli.R;

/**
 * 默认的下载加载控件
 *
 */
public class CommonDownloadProgress extends View implements DownLoadProgress {
    //描边宽度
    private int strokeWidth;
    //轨道颜色|等待中颜色
    private int trackColor;
    //圆角大小
    private int cornerRadius;
    //文字大小
    private int textSize;
    //进度条文字颜色
    private int progressTextColor;
    //无进度时字体颜色
    private int textColor;
    //进度条填充颜色
    private int progressColor;
    //无进度时背景颜色
    private int idleColor;
    //画笔
    private Paint strokePaint, fillPaint, textPaint;
    //文字bounds
    private Rect textBounds;

    //进度百分比
    private float progress;
    /**
     * Denominator for the fill width and ceiling for setProgress; progress 25 on a 400px-wide view
     * gives a 100px fill.
     */
    private float maxProgress = 100;
    //默认高度
    private int defaultHeight = 28;
    //是否展示百分比
    private boolean showPercent = false;

    //进度条绘制区域
    private RectF progressRect;
    /**
     * Colour painted into the clipped part of the cache bitmap; initPaints copies it from
     * progressColor.
     */
    private int fillColor;
    //按钮文字
    private String buttonText;

    /**
     * Rebuilt on every drawProgress call from the freshly drawn cacheBitmap.
     */
    public BitmapShader progressShader;
    /**
     * SRC_ATOP keeps the destination's alpha, so the source image only shows where the clipped
     * fill has already been painted.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    //待裁剪的bitmap，模拟进度条效果
    private Bitmap cacheBitmap;
    /**
     * Decoded from a drawable in initPaints, which runs again whenever the measured size changes.
     */
    private Bitmap sourceBitmap;
    // bitmap偏移量
    private float bitmapOffsetX;
    /**
     * Draws into cacheBitmap; created together with it, so it is replaced along with it.
     */
    private Canvas cacheCanvas;

    public CommonDownloadProgress(Context context) {
        this(context, null, 0);
    }

    public CommonDownloadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here, so attributes are always read; a null attrs
     * leaves every value at its default.
     */
    public CommonDownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    //读取自定义属性
    private void initAttrs(AttributeSet attrs) {
        // The getDimension/getColor indexes below are positions within this styleable array, and
        // each default applies when that attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadProgressViewStyle);
        try {
            //初始化
            textSize = (int) a.getDimension(5, dpToPx(13));
            progressColor = a.getColor(1, Color.parseColor("#F06000"));
            trackColor = a.getColor(3, Color.parseColor("#ffEEEFEF"));
            // getDimension returns pixels; with the defaults the radius is half the default
            // height.
            cornerRadius = (int) a.getDimension(2, dpToPx(defaultHeight) / 2);
            // The default of 2 is in raw pixels, not dp; this value insets progressRect on every
            // side and shrinks the cache bitmap.
            strokeWidth = (int) a.getDimension(0, 2);
            progressTextColor = a.getColor(4, Color.parseColor("#ff888888"));
        } catch (Exception e) {
            // If a read throws, the fields not yet assigned keep Java's zero defaults.
            e.printStackTrace();
        } finally {
            // In finally so the TypedArray is recycled even when a read throws.
            a.recycle();
        }
    }

    /**
     * 新建一个缓存的bitmap
     */
    private void createCacheBitmap() {
        // Each side is at least one pixel, so a small or zero measurement does not make
        // createBitmap throw. onMeasure rebuilds it when the measured size changes.
        cacheBitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth() - strokeWidth), Math.max(1, getMeasuredHeight() - strokeWidth), Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
    }


    /**
     * Paints the fill into the cache bitmap, overlays the source image with SRC_ATOP, then draws
     * the result through a shader clipped to the rounded rect; called from onDraw only when
     * progress is non-zero.
     */
    private void drawProgress(Canvas canvas) {
        //获得填充色
        fillPaint.setColor(fillColor);
        //底图宽度，用于裁剪
        float realWid = (progress / (maxProgress)) * getMeasuredWidth();
        // Clearing first stops a previous, wider fill from staying visible when progress drops.
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // save/restore limits the clip to the fill colour, so the bitmap drawn afterwards is not
        // clipped.
        cacheCanvas.save();
        //裁剪
        cacheCanvas.clipRect(0, 0, realWid, getMeasuredHeight());
        //填充底面
        cacheCanvas.drawColor(fillColor);
        cacheCanvas.restore();
        //关键
        fillPaint.setXfermode(xfermode);

        //绘制进度条图片
        cacheCanvas.drawBitmap(sourceBitmap, bitmapOffsetX, 0, fillPaint);
        // Cleared so the rounded-rect draw below blends normally onto the view canvas.
        fillPaint.setXfermode(null);
        //使用Canvas绘制显示时，需要把前面绘制到bitmap里面的内容当成Shader来载入，填充给一个画笔，用画笔去绘制进度条
        progressShader = new BitmapShader(cacheBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(progressShader);
        // The rounded rect gives the square cache its button outline, so corners stay rounded at
        // any progress.
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, fillPaint);
    }

    /**
     * Track colour while progress is non-zero, otherwise the idle colour set in initPaints; the
     * style is forced to FILL each time, overriding the STROKE set in initPaints.
     */
    private void drawBackground(Canvas canvas) {
        if (progress != 0) {
            //绘制底板颜色
            strokePaint.setColor(trackColor);
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, strokePaint);
        } else {
            strokePaint.setColor(idleColor);
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, strokePaint);
        }
    }

    /**
     * Centres the text horizontally by its measured bounds and vertically by font metrics; with
     * height 56, ascent -24 and descent 6 the baseline is (56 - 30) / 2 + 24 = 37.
     */
    private void drawText(Canvas canvas) {
        if (progress != 0) {
            textPaint.setColor(progressTextColor);
        } else {
            textPaint.setColor(textColor);
        }
        String tempPercent = getProgressText();
        textPaint.getTextBounds(tempPercent, 0, tempPercent.length(), textBounds);
        int textWid = textBounds.width();
        int textHeight = textBounds.height();
        float baselineY = ((getMeasuredHeight() - (textPaint.descent() - textPaint.ascent())) / 2) - textPaint.ascent();
        canvas.drawText(tempPercent, (getMeasuredWidth() - textWid) / 2, baselineY, textPaint);
    }

    private String getProgressText() {
        if(showPercent) {
            // The cast truncates, so 42.9 shows as "42%".
            return (int) progress + "%";
        } else {
            // This is empty before finishButton is given text.
            return buttonText == null ? "" : buttonText;
        }
    }

    /**
     * Order matters: the background first, the fill over it, the text on top; paints are null
     * until onMeasure has run initPaints.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        if (progress != 0) {
            drawProgress(canvas);
        }
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int finalWidth, finalHeight;
        // Width always takes the spec size whatever its mode.
        int specSizeWid = MeasureSpec.getSize(widthMeasureSpec);//获取widthMeasureSpec中的尺寸

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (specModeHeight == MeasureSpec.AT_MOST) {//如果是 wrap_content
            // wrap_content uses the fixed default height and ignores the AT_MOST limit from the
            // parent.
            finalHeight = dpToPx(defaultHeight);
        } else if (specModeHeight == MeasureSpec.EXACTLY || specModeHeight == MeasureSpec.UNSPECIFIED) {//明确指定了或未指定
            finalHeight = specSizeHeight;
        } else {
            finalHeight = 0;
        }
        finalWidth = specSizeWid;
        setMeasuredDimension(finalWidth, finalHeight);
        // Paints, rects and bitmaps are made on the first measure and again when the measured
        // size changes, because they need the measured size.
        if(cacheBitmap == null || progressRect.right != getMeasuredWidth() - strokeWidth
                || progressRect.bottom != getMeasuredHeight() - strokeWidth) {
            // The cacheBitmap null check runs first, so progressRect is already built whenever its
            // bounds are compared.
            initPaints();
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        textBounds = new Rect();
        progressRect = new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
        fillColor = progressColor;
        // These two colours are fixed here rather than read from attributes, and are reset on each
        // rebuild.
        textColor = Color.parseColor("#ff888888");
        //设置默认idle颜色
        idleColor = Color.parseColor("#0F000000");
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_progress_no_progress_source_img);
        bitmapOffsetX = -sourceBitmap.getWidth();

        // Runs last because the cache size depends on strokeWidth and the measured size set just
        // above.
        createCacheBitmap();
    }

    /**
     * 设置progress
     *
     * @param progress 进度
     */
    @Override
    public void setProgress(float progress) {
        // Switches the label to a percentage; values at or above maxProgress are capped (150
        // becomes 100), while values below zero are kept as given.
        showPercent = true;
        if (progress < maxProgress) {
            this.progress = progress;
        } else {
            //progress最大为100
            this.progress = maxProgress;
        }
        invalidate();
    }

    /**
     * 设置结束时的状态
     *
     * @param text      结束文案
     */
    @Override
    public void finishButton(CharSequence text) {
        // Shows buttonText instead of a percentage and leaves progress unchanged; null text keeps
        // the previous label.
        showPercent = false;
        if(text != null) {
            buttonText = text.toString();
        }
        invalidate();
    }
    /**
     * 设置结束时的状态，文本以及进度设置
     */
    @Override
    public void finishButton(float progress, CharSequence text) {
        // Sets progress without capping it; a non-zero value keeps the track colour and the fill
        // under the label.
        this.progress = progress;
        showPercent = false;
        if (text != null) {
            buttonText = text.toString();
        }
        invalidate();
    }

    @Override
    public void isFileDownload(boolean isFileDownload) {
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Truncates toward zero: 13dp at density 2.75 is 35.75, giving 35px.
        int px = (int) (dp * density);
        return px;
    }

    @Override
    public View getView() {
        return this;
    }

    public float getProgress() {
        return progress;
    }
}

package com.heytap.common.ad.market.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.common.ad.market.interf.IDownloadObserver;
import com.heytap.common.ad.market.interf.IDownloadStateView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Download/install button of market ads: a rounded background, a progress fill drawn over it while
 * a download runs, and a centred label. Progress runs from 0 to {@link #getMax()} (10000, so a
 * percent is multiplied by 100). State 0 is idle, 1 is downloading or paused.
 */
public class BrowserInstallLoadProgress extends View implements IDownloadObserver, IDownloadStateView {
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_DOWNLOADING = 1;

    /** Text style 0 is the long label ("download"), any other value the short one. */
    protected int mTextStyle;
    protected int mButtonStyle;

    protected final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected final Rect textRect = new Rect();
    protected String mTextView;
    @ColorInt
    protected int mTextColor = Color.BLACK;
    @ColorInt
    protected int mProgressTextColor = Color.WHITE;
    @ColorInt
    protected int mDefaultTextColor = Color.BLACK;
    protected float mDefaultTextSize;
    protected float mNormalTextSize;
    protected float mSmallTextSize;
    protected int mTextPadding;

    protected int mWidth;
    protected int mHeight;
    /** A height fixed by the caller (setHeigthAndWidth); 0 or less measures it from the text. */
    protected int mFixedHeight;
    protected int mMeasureWidth;

    protected Drawable mInstallDownloadBg;
    protected Drawable mInstallDownloadProgressBg;

    private int mState = STATE_DEFAULT;
    private int mMax = 10000;
    private int mProgress;
    private String mPkgName;
    private int mTextId;

    public BrowserInstallLoadProgress(Context context) {
        this(context, null);
    }

    public BrowserInstallLoadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserInstallLoadProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mNormalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        mSmallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        mDefaultTextSize = mNormalTextSize;
        mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        mTextPaint.setTextSize(mDefaultTextSize);
        mTextPaint.setColor(mTextColor);
        setClickable(true);
    }

    /** Sets the drawables and colours of one of the button styles; subclasses add their own. */
    public void initButtonStyle(int buttonStyle) {
        mButtonStyle = buttonStyle;
    }

    /** Fixes the button's width in pixels (0 or less measures it from its text again). */
    public void setmWidth(int width) {
        mWidth = width;
        requestLayout();
    }

    public void setButtonStyle(int style) {
        mButtonStyle = style;
        invalidate();
    }

    public int getButtonStyle() {
        return mButtonStyle;
    }

    public void setTextStyle(int textStyle) {
        mTextStyle = textStyle;
    }

    public int getTextStyle() {
        return mTextStyle;
    }

    // ---- IDownloadStateView ----

    @Override
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        mMax = max > 0 ? max : 1;
    }

    public int getMax() {
        return mMax;
    }

    @Override
    public void setText(@Nullable String text) {
        mTextView = text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mTextView;
    }

    /** Sets the label from a string resource and keeps its id. */
    public void setTextId(int resId) {
        mTextId = resId;
        setText(getResources().getString(resId));
    }

    public int getTextId() {
        return mTextId;
    }

    @Override
    public void setState(int state) {
        mState = state;
        invalidate();
    }

    public int getState() {
        return mState;
    }

    // ---- IDownloadObserver ----

    @Nullable
    @Override
    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    @Override
    public void refreshState(@Nullable ApkDownInfo info) {
    }

    @Override
    public void onDownloadStart() {
    }

    /** Shows the download progress of the observed package. */
    @Override
    public void onUpdate(@NotNull ApkDownInfo info) {
        if (info.getStatus() == DownStatus.RUNNING || info.getStatus() == DownStatus.PAUSED) {
            mState = STATE_DOWNLOADING;
            setProgress(Math.round(info.getCurrentPercent() * 100));
        } else {
            mState = STATE_DEFAULT;
            invalidate();
        }
    }

    // ---- colours and backgrounds ----

    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(ColorStateList colors) {
        if (colors != null) {
            setTextColor(colors.getColorForState(getDrawableState(), colors.getDefaultColor()));
        }
    }

    public void setInstallDownloadTextColor(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDefaultTextColor(int colorRes) {
        mDefaultTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setProgressTextColor(int colorRes) {
        mProgressTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setInstallDownloadBg(int drawableRes) {
        mInstallDownloadBg = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setInstallDownloadBg(Drawable drawable) {
        mInstallDownloadBg = drawable;
        invalidate();
    }

    public void setInstallDownloadProgressBg(int drawableRes) {
        mInstallDownloadProgressBg = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setTextSize(float px) {
        mDefaultTextSize = px;
        mNormalTextSize = px;
        mTextPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Takes the theme's background (color4) and text (color5) colours. */
    public void setDesignThemeRes(AdDesignThemeRes res) {
        if (res == null) {
            return;
        }
        mTextColor = res.getColor5();
        mDefaultTextColor = res.getColor5();
        mTextPaint.setColor(mTextColor);
        mInstallDownloadBg = getDesignThemeDrawable(res.getColor4());
        invalidate();
    }

    /** A rounded rectangle filled with the given colour, the shape of the button. */
    protected Drawable getDesignThemeDrawable(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics()));
        drawable.setColor(color);
        return drawable;
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = TextUtils.isEmpty(mTextView) ? 0 : (int) mTextPaint.measureText(mTextView);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int wantedWidth = textWidth + 2 * mTextPadding + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (fm.descent - fm.ascent) + mTextPadding + getPaddingTop() + getPaddingBottom();
        int w = mWidth > 0 ? mWidth : resolveSize(wantedWidth, widthMeasureSpec);
        int h = mFixedHeight > 0 ? mFixedHeight : resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(w, h);
        mMeasureWidth = w;
        if (mWidth <= 0) {
            mHeight = h;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMeasureWidth = w;
        mHeight = h;
    }

    protected void onDrawBg(Canvas canvas, int left, int top, int right, int bottom, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        int left = 0;
        int top = 0;
        int right = mMeasureWidth > 0 ? mMeasureWidth : getWidth();
        int bottom = mHeight > 0 ? mHeight : getHeight();
        onDrawBg(canvas, left, top, right, bottom, mInstallDownloadBg);
        boolean downloading = mState == STATE_DOWNLOADING;
        if (downloading && mInstallDownloadProgressBg != null && mProgress > 0) {
            int progressRight = left + (int) ((right - left) * (mProgress / (float) mMax));
            canvas.save();
            canvas.clipRect(left, top, progressRight, bottom);
            onDrawBg(canvas, left, top, right, bottom, mInstallDownloadProgressBg);
            canvas.restore();
        }
        if (!TextUtils.isEmpty(mTextView)) {
            mTextPaint.setColor(downloading ? mProgressTextColor : mTextColor);
            mTextPaint.getTextBounds(mTextView, 0, mTextView.length(), textRect);
            int textCenterY = (textRect.bottom + textRect.top) / 2;
            int textWidth = (int) mTextPaint.measureText(mTextView);
            int textStartX = left + ((right - left) - textWidth) / 2;
            canvas.drawText(mTextView, textStartX, (int) (bottom / 2.0F - textCenterY), mTextPaint);
        }
    }
}

/*
 * Download and install button that extends BrowserInstallLoadProgress with its own highlighted
 * rendering. mBtnStatus selects the drawing path: NORMAL hands onDraw to the parent's progress
 * rendering, while HIGHLIGHT and ANIMATION paint mUserDrawable with centred text in mUserColor.
 * Download updates arrive through onUpdate and refreshState. changeBtnStatus maps them: not
 * started or installed switches to highlight, and running, paused or preparing falls back to the
 * parent. Two palettes, highlight and custom, come from styled attributes, initButtonStyle or a
 * design theme; setHighLightMode chooses which palette the highlight path copies into
 * mUserDrawable and mUserColor.
 */
package com.heytap.common.ad.market.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.yoli.R;

import app.log4.YoliLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrowserInstallProgressCustom extends BrowserInstallLoadProgress {
    /**
     * 按钮状态
     */
    public static int BTN_STATUS_NORMAL = 0;
    public static int BTN_STATUS_HIGHLIGHT = 1;
    public static int BTN_STATUS_ANIMATION = 2;
    private static final String TAG = "BrowserInstallProgressCustom";

    private int mHighlightTextColor;  // 文字颜色
    private Drawable mHighlightDrawable;  // 默认的背景图片
    private int mCustomTextColor; // 自定义文字颜色
    private Drawable mCustomDrawable;  // 自定义背景
    /**
     * mCurrentTextColor and mCurrentDrawable hold the palette chosen last;
     * switchHighLightModeDirectly copies them into mUserColor and mUserDrawable, which are what
     * onDraw actually paints.
     */
    private int mCurrentTextColor;    // 当前文字颜色
    private Drawable mCurrentDrawable;  // 当前背景

    private Drawable mUserDrawable;   // 用户自定义背景
    private int mUserColor;     // 用户自定义颜色

    /**
     * Zero, which is NORMAL, until init calls setHighLightMode; that call leaves it at HIGHLIGHT
     * because mDownStatus is still null then.
     */
    private int mBtnStatus;      // 按钮动画状态， 默认是高亮状态，用于初始化状态

    private IStartDownloadListener mIStartDownloadListener;  // 下载开始监听器
    /**
     * Last recorded download status; RUNNING blocks switchHighlightMode and
     * updateInstallDownloadBg.
     */
    private DownStatus mDownStatus;

    public BrowserInstallProgressCustom(Context context) {
        this(context, null);
    }

    public BrowserInstallProgressCustom(Context context, AttributeSet attrs) {
        this(context, attrs, com.support.appcompat.R.attr.couiInstallLoadProgressStyle);
    }

    public BrowserInstallProgressCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // a.recycle in the finally block releases the TypedArray even if a lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BizcomAdInstallProgressCustom, defStyle, 0);
        try {
            // Attributes are read by position in the styleable array, with the given fallback
            // resource ids used when one is unset.
            boolean highlight = a.getBoolean(4, false);
            int highlightBg = a.getResourceId(2, 2131231737);
            mHighlightDrawable = ResourcesCompat.getDrawable(context.getResources(), highlightBg, null);
            mHighlightTextColor = a.getColor(3,
                    context.getResources().getColor(2131102675));
            int customBg = a.getResourceId(0, 2131233591);
            mCustomDrawable = ResourcesCompat.getDrawable(context.getResources(), customBg, null);
            mCustomTextColor = a.getColor(1,
                    context.getResources().getColor(2131102710));
            // initButtonStyle may overwrite the attribute palettes for styles 0 to 3, so it runs
            // before setHighLightMode copies the final palette into place.
            initButtonStyle(mButtonStyle);
            setHighLightMode(highlight);
        } finally {
            a.recycle();
        }
    }

    /**
     * 切换默认（非高亮）的显示模式
     */
    private void switchDefaultMode() {
        // Only changes the drawing path; the parent's progress rendering takes over on the next
        // draw.
        YoliLog.verbose(TAG, "switchDefaultMode  %d", this.mBtnStatus);
        mBtnStatus = BTN_STATUS_NORMAL;
        invalidate();
    }

    /**
     * 切换高亮显示模式
     */
    private void switchHighlightMode() {
        YoliLog.verbose(TAG, "switchHighlightMode  %d", this.mBtnStatus);
        //如果当前是正在下载状态不允许按钮切换成点击前文本
        if (mDownStatus != null && mDownStatus == DownStatus.RUNNING) {
            return;
        }
        switchHighLightModeDirectly();
    }

    /**
     * 根据下载任务的信息来确定按钮
     *
     * @param info 下载数据类
     */
    public void changeBtnStatus(ApkDownInfo info) {
        // A null info clears the recorded status, so the RUNNING guard no longer blocks the switch
        // to highlight.
        if (info == null) {
            mDownStatus = null;
            switchHighlightMode();
            return;
        }
        // The small text size is used only with text style 2 while installing; every other case
        // restores the normal size.
        if (mTextStyle == 2 && info.getStatus() == DownStatus.INSTALLING) {
            mDefaultTextSize = mSmallTextSize;
            mTextPaint.setTextSize(mDefaultTextSize);
        } else {
            mDefaultTextSize = mNormalTextSize;
            mTextPaint.setTextSize(mDefaultTextSize);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // The weighted Typeface.create overload exists only from API 28.
            mTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 500, false));
        }
        // The status is recorded before switching so that a previous RUNNING status does not block
        // the highlight. Statuses not handled here, such as INSTALLING, leave the mode as it is.
        if (info.getStatus() == DownStatus.UNINITIALIZED || info.getStatus() == DownStatus.INSTALLED) {
            mDownStatus = info.getStatus();
            switchHighlightMode();
        } else {
            if (info.getStatus() == DownStatus.RUNNING) {
                // Skips the switch when already NORMAL, which avoids an invalidate on every
                // progress tick.
                if (mBtnStatus != BTN_STATUS_NORMAL) {
                    switchDefaultMode();
                }
            } else if (info.getStatus() == DownStatus.PAUSED || info.getStatus() == DownStatus.PREPARE) {
                switchDefaultMode();
            }
        }
    }

    /**
     * 初始化按钮样式
     *
     * @param buttonStyle 按钮样式
     */
    @Override
    public void initButtonStyle(int buttonStyle) {
        // Styles 0, 2 and 3 load the same drawable and color for both palettes, so highlight and
        // custom look alike; style 1 uses separate ones, and any other value keeps the previous
        // palettes.
        super.initButtonStyle(buttonStyle);
        switch (buttonStyle) {
            case 0:
                mHighlightDrawable = ResourcesCompat.getDrawable(getResources(), 2131231650, null);
                mHighlightTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                mCustomDrawable = ResourcesCompat.getDrawable(getResources(), 2131231650, null);
                mCustomTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                break;
            case 1:
                mHighlightDrawable = ResourcesCompat.getDrawable(getResources(), 2131231649, null);
                mHighlightTextColor = ResourcesCompat.getColor(getResources(), 2131099913, null);
                mCustomDrawable = ResourcesCompat.getDrawable(getResources(), 2131233591, null);
                mCustomTextColor = ResourcesCompat.getColor(getResources(), 2131102711, null);
                break;
            case 2:
                mHighlightDrawable = ResourcesCompat.getDrawable(getResources(), 2131231651, null);
                mHighlightTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                mCustomDrawable = ResourcesCompat.getDrawable(getResources(), 2131231651, null);
                mCustomTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                break;
            case 3:
                mHighlightDrawable = ResourcesCompat.getDrawable(getResources(), 2131231645, null);
                mHighlightTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                mCustomDrawable = ResourcesCompat.getDrawable(getResources(), 2131231645, null);
                mCustomTextColor = ResourcesCompat.getColor(getResources(), 2131099884, null);
                break;
        }
    }

    @Override
    public void onUpdate(@NotNull ApkDownInfo info) {
        YoliLog.verbose(TAG, "onUpdate:%s", info);
        super.onUpdate(info);
        changeBtnStatus(info);

        // Recorded after changeBtnStatus, so the RUNNING guard in switchHighlightMode still sees
        // the previous status during that call.
        mDownStatus = info.getStatus();
    }

    /**
     * 根据下载状态刷新按钮
     *
     * @param info 下载数据类
     */
    @Override
    public void refreshState(@Nullable ApkDownInfo info) {
        super.refreshState(info);
        if (info != null) {
            // Only the not-started and installed states are handled here; the parent handles the
            // rest.
            switch (info.getStatus()) {
                case UNINITIALIZED:
                    mDownStatus = DownStatus.UNINITIALIZED;
                    switchHighlightMode();
                    break;
                case INSTALLED:
                    mDownStatus = DownStatus.INSTALLED;
                    switchHighlightMode();
                    break;
            }
        }

    }

    /**
     * 重置按钮状态
     *
     * @param hightlightMode 是否为高亮模式
     */
    public void resetMode(boolean hightlightMode) {
        if (hightlightMode) {
            mCurrentDrawable = mHighlightDrawable;
            mCurrentTextColor = mHighlightTextColor;
            switchHighlightMode();
        } else {
            // The custom palette stored here reaches mUserDrawable and mUserColor only on a later
            // switch to highlight.
            mCurrentDrawable = mCustomDrawable;
            mCurrentTextColor = mCustomTextColor;
            switchDefaultMode();
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        if (mBtnStatus == BTN_STATUS_NORMAL) {
            super.onDraw(canvas);
        } else {
            // In highlight and animation states nothing is drawn when mUserDrawable is null, and
            // no text is drawn when mTextView is null.
            int left = 0;
            int top = 0;
            int right = left + mMeasureWidth;
            int bottom = top + mHeight;
            if (mUserDrawable != null) {
                onDrawBg(canvas, left, top, right, bottom, mUserDrawable);
                if (mTextView != null) {
                    mTextPaint.getTextBounds(mTextView, 0, mTextView.length(), textRect);
                    // Text bounds are relative to the baseline, so top is negative; a height of 40
                    // with top -14 and bottom 2 gives a centre of -6 and a baseline at 26, which
                    // centres the glyphs vertically.
                    int textCenterY = (textRect.bottom + textRect.top) / 2;

                    mTextPaint.setColor(mUserColor);

                    int textWith = (int) mTextPaint.measureText(mTextView);

                    // Centres the text inside the width minus padding on both sides: width 200,
                    // text 80 and padding 10 give (200 - 80 - 20) / 2 + 10 = 60, so the text spans
                    // 60 to 140.
                    int textStartX = left + ((right - left) - textWith - 2 * mTextPadding) / 2 + mTextPadding;
                    canvas.drawText(this.mTextView, textStartX, (int) (bottom / 2.0F - textCenterY), mTextPaint);
                }
            }
        }
    }

    /**
     * 设置按钮样式
     */
    @Override
    public void setButtonStyle(int style) {
        super.setButtonStyle(style);
        // From NORMAL or ANIMATION this picks the custom palette and, unless a download is
        // running, still moves the button to the highlight path.
        initButtonStyle(style);
        setHighLightMode(mBtnStatus == BTN_STATUS_HIGHLIGHT);
    }

    /**
     * 设置自定义绘制的颜色
     *
     * @param colorRes 背景着色颜色
     */
    public void setCustomDrawableColor(@ColorInt int colorRes) {
        // Tints a freshly fetched drawable and stores it only as the current palette background;
        // with no invalidate here, it shows after the next switch to highlight.
        Drawable bgDrawable = ContextCompat.getDrawable(getContext(), 2131233591);
        if (bgDrawable == null) {
            return;
        }
        DrawableCompat.setTint(bgDrawable, colorRes);
        mCurrentDrawable = bgDrawable;
    }

    @Override
    public void setDesignThemeRes(AdDesignThemeRes res) {
        YoliLog.debug(TAG, "setDesignThemeRes " + res);
        super.setDesignThemeRes(res);

        // A null res leaves all palettes as they were.
        if (res != null) {
            mCurrentTextColor = res.getColor5();
            mHighlightTextColor = res.getColor5();
            mCustomTextColor = res.getColor5();
            mCurrentDrawable = getDesignThemeDrawable(res.getColor4());
            mHighlightDrawable = getDesignThemeDrawable(res.getColor4());
            mCustomDrawable = getDesignThemeDrawable(res.getColor4());
            mUserDrawable = getDesignThemeDrawable(res.getColor4());

            // Takes the parent's mTextColor as left by super.setDesignThemeRes, not color5, so the
            // drawn text follows the parent's color.
            mUserColor = mTextColor;

            mTextPaint.setColor(mTextColor);
            setText(mTextView);
            postInvalidate();
        }
    }

    /**
     * Writes the parent's size fields directly; postInvalidate can be called from a non-UI thread.
     */
    public void setHeigthAndWidth(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        this.mFixedHeight = height;
        postInvalidate();
    }

    /**
     * 设置高亮模式
     *
     * @param hightlightMode 是否为高亮模式
     */
    public void setHighLightMode(boolean hightlightMode) {
        // Passing false does not return to NORMAL; the button stays on the highlight path and
        // draws the custom palette.
        if (hightlightMode) {
            mCurrentDrawable = mHighlightDrawable;
            mCurrentTextColor = mHighlightTextColor;
        } else {
            mCurrentDrawable = mCustomDrawable;
            mCurrentTextColor = mCustomTextColor;
        }
        switchHighlightMode();
    }

    @Override
    public void setText(String text) {
        YoliLog.info(TAG, hashCode() + " old:" + mTextView + " new:" + text + "  getPkgName:" + getPkgName());
        super.setText(text);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        YoliLog.debug(TAG, "setTextColor color:" + color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        YoliLog.debug(TAG, "setTextColor ColorStateList:" + colors);
    }

    /**
     * 切换高亮显示模式
     */
    public void switchHighLightModeDirectly() {
        // Bypasses the RUNNING guard, and copies the current palette so that later changes to
        // mCurrent* do not show until the next switch.
        YoliLog.verbose(TAG, "switchHighLightModeDirectly  %d", this.mBtnStatus);
        mBtnStatus = BTN_STATUS_HIGHLIGHT;
        mUserDrawable = mCurrentDrawable;
        mUserColor = mCurrentTextColor;
        invalidate();
    }

    /**
     * 可更新下载中及下载暂停的背景
     *
     * @param drawable 背景
     */
    public void updateInstallDownloadBg(Drawable drawable) {
        // Background swaps are ignored while downloading. The ANIMATION state is drawn like
        // highlight but with this drawable and the unchanged mUserColor.
        if (mDownStatus == DownStatus.RUNNING) return;
        mUserDrawable = drawable;
        mBtnStatus = BTN_STATUS_ANIMATION;
        invalidate();
    }


    public DownStatus getDownStatus() {
        return mDownStatus;
    }

    public void initStatus(ApkDownInfo info) {
        // Unlike changeBtnStatus, a null info is ignored here and does not reset the button.
        if (info == null) {
            return;
        }
        changeBtnStatus(info);
    }

    public interface IStartDownloadListener {
        void onStart();
    }

    @Override
    public void onDownloadStart() {
        if (mIStartDownloadListener != null)
            mIStartDownloadListener.onStart();

    }

    public void setDownloadListener(IStartDownloadListener listener) {
        // Only one listener is kept; each call replaces the previous one, and onDownloadStart
        // skips notification when it is null.
        mIStartDownloadListener = listener;
    }

}

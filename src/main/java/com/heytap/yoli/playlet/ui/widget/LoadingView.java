/*
 * Shows either a loading spinner with text or a mask image while a page loads. The mask drawable
 * is chosen from device type, multi-window split, fold state and orientation, then from the
 * immerse flags and dark mode, and is decoded through ScaleImageView. maskApplied records whether
 * the current mask came from that automatic choice. refreshMaskDrawable uses it to redo the choice
 * after a layout change without overwriting a drawable set by setMaskDrawableId. showLoadingCircle
 * and showLoadingPlaceHolder switch which of the two is visible.
 */
package com.heytap.yoli.playlet.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.yoli.component.app.BaseVideoActivity;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.playlet.R;

public class LoadingView extends ConstraintLayout {
    private ScaleImageView scaleImage;
    private YoliCircleProgressBar progressBar;
    private TextView loadingText;
    /**
     * True only after setDefaultMaskDrawable; setMaskDrawableId clears it.
     */
    private boolean maskApplied = false;
    /**
     * Both immerse flags stay false until setImmerseStatus, so masks chosen earlier follow the
     * non-immerse, dark-mode rule in getMaskDrawable.
     */
    private boolean immerse;
    private boolean immerseFull;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.movie_board_loading_view, this);

        scaleImage = findViewById(R.id.scale_image);
        progressBar = findViewById(R.id.progress_bar);
        // loadText comes from the com.heytap.yoli R class, not the ellatia R class.
        loadingText = findViewById(com.heytap.yoli.R.id.loadText);
    }

    public void setMaskDrawableId(@DrawableRes int drawable) {
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        scaleImage.setConfig(Bitmap.Config.RGB_565).setImageDrawable(drawable);
        maskApplied = false;
    }

    public void refreshMaskDrawable() {
        // Redraws only when the mask is visible and was last set through setDefaultMaskDrawable,
        // so a layout change neither loads an image that is hidden nor replaces a custom one.
        if (scaleImage.getVisibility() == VISIBLE && maskApplied) {
            setDefaultMaskDrawable();
        }
    }

    public void setDefaultMaskDrawable() {
        // Re-evaluated on every call, so changes in split mode or orientation since the last call
        // are picked up.
        @DrawableRes int drawableId = getMaskDrawableId();
        scaleImage.setConfig(Bitmap.Config.RGB_565).setImageDrawable(drawableId);
        maskApplied = true;
    }

    /**
     * Always reloads the mask, so this call also marks the mask as automatic even if a custom
     * drawable was showing.
     */
    public void setImmerseStatus(boolean immerse, boolean immerseFull) {
        this.immerse = immerse;
        this.immerseFull = immerseFull;
        setDefaultMaskDrawable();
    }

    private @DrawableRes
    int getMaskDrawableId() {
        // Falls through to the default pair at the end whenever the context is not a
        // BaseVideoActivity or the device is neither a tablet nor a foldable.
        if (ResponsiveUtilsKt.isTabletDevice()) {
            if (getContext() instanceof BaseVideoActivity) {
                BaseVideoActivity baseActivity = (BaseVideoActivity) getContext();
                // 平板分屏
                if (ComponentUtils.INSTANCE.isSplitScreenSupported() && baseActivity.isInMultiWindowMode()) {
                    WindowSplitType windowSplitType = baseActivity.getDeviceStateViewModel().getWindowSplitType();
                    // Each known split type maps to its own pad drawable pair; any other split
                    // value uses the plain land pair.
                    if (windowSplitType == WindowSplitType.WINDOW_SPLIT_46) {
                        return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_pad_64, R.drawable.movie_mask_bg_land_pad_64);
                    } else if (windowSplitType == WindowSplitType.WINDOW_SPLIT_64) {
                        return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_pad_46, R.drawable.movie_mask_bg_land_pad_46);
                    } else if (windowSplitType == WindowSplitType.WINDOW_SPLIT_55) { // 1:1
                        return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_pad_55, R.drawable.movie_mask_bg_land_pad_55);
                    } else { // 普通
                        return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse, R.drawable.movie_mask_bg_land);
                    }
                }
                // 平板全屏
                boolean landscape = baseActivity.getResources().getDisplayMetrics().widthPixels > baseActivity.getResources().getDisplayMetrics().heightPixels;
                // Landscape means widthPixels strictly greater than heightPixels, so a square
                // display such as 1600x1600 takes the portrait pair.
                if (landscape) {
                    return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_pad_land, R.drawable.movie_mask_bg_land_pad_land);
                }
                return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_pad_port, R.drawable.movie_mask_bg_land_pad_port);
            }
        } else if (ResponsiveUtilsKt.isFoldDevice()) {
            // 折叠屏
            if (getContext() instanceof BaseVideoActivity) {
                BaseVideoActivity baseActivity = (BaseVideoActivity) getContext();
                // 折叠
                if (ResponsiveUtilsKt.isFolded(baseActivity)) {
                    // A folded device gets the same default pair as a device that is neither a
                    // tablet nor a foldable.
                    return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse, R.drawable.movie_mask_bg_land);
                }
                // 折叠屏内分屏
                WindowSplitType windowSplitType = ResponsiveUtilsKt.getWindowSplitType(baseActivity);
                // Only an even 55 split in multi-window gets the default pair; other cases fall
                // through to the orientation check below.
                if (ResponsiveUtilsKt.isInMultiWindow(baseActivity) && windowSplitType == WindowSplitType.WINDOW_SPLIT_55) {
                    return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse, R.drawable.movie_mask_bg_land);
                }
                // 折叠屏展开
                boolean landscape = baseActivity.getResources().getDisplayMetrics().widthPixels > baseActivity.getResources().getDisplayMetrics().heightPixels;
                if (landscape) {
                    return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_land, R.drawable.movie_mask_bg_land_land);
                }
                return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse_port, R.drawable.movie_mask_bg_land_port);
            }
        }
        return getMaskDrawable(R.drawable.movie_mask_bg_land_immerse, R.drawable.movie_mask_bg_land);
    }

    /**
     * With immerse and immerseFull both set it returns the immerse drawable, and with immerse
     * alone it returns the normal one. When immerse is false, dark mode decides; for example,
     * immerse=false in dark mode returns immerseDrawableId.
     */
    private int getMaskDrawable(int immerseDrawableId, int drawableId) {
        if (immerse) {
            if (immerseFull) {
                return immerseDrawableId;
            }
        } else {
            if (AppUtilsVideo.isDarkMode(getContext())) {
                return immerseDrawableId;
            }
        }
        return drawableId;
    }

    /**
     * Hiding the mask also makes refreshMaskDrawable do nothing until showLoadingPlaceHolder shows
     * the mask again.
     */
    public void showLoadingCircle() {
        scaleImage.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        loadingText.setVisibility(VISIBLE);
    }

    public void showLoadingPlaceHolder() {
        scaleImage.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        loadingText.setVisibility(GONE);
    }
}

/*
 * Loading panel that shows either a circular progress bar with a caption or a full-size
 * placeholder image, never both at once. The placeholder is picked by walking device type (tablet,
 * foldable, other), multi-window split type and screen orientation. A dark or light variant is
 * then chosen from the immersion flags or the system dark mode. A flag records whether the current
 * image came from that automatic pick, so refreshMaskDrawable can redo the pick after a
 * configuration change while leaving an explicitly set image alone.
 */
package com.heytap.longvideo.framework.widget.status;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.longvideo.framework.widget.ScaleImageView;
import com.heytap.yoli.component.app.BaseVideoActivity;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public class LoadingView extends ConstraintLayout {

    private ScaleImageView maskView;
    private YoliCircleProgressBar circleProgressBar;
    private TextView loadingTextView;
    /**
     * True while the mask holds the automatically chosen placeholder; false initially and after
     * setMaskDrawableId, which stops refreshMaskDrawable from overwriting that image.
     */
    private boolean useDefaultDrawable = false;
    private boolean isIconColor;
    private boolean isImmerseView;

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
        LayoutInflater.from(context).inflate(R.layout.framework_loading_view_layout, this);
        maskView = findViewById(R.id.miv_mask);
        circleProgressBar = findViewById(R.id.pb_progress);
        loadingTextView = findViewById(R.id.tv_loading);
    }

    // 沉浸页按图标颜色、非沉浸页按暗色模式选择深色占位图
    private int getMaskDrawable(int black9 , int black4){
        // Callers pass the _dark_ resource first. Example: an immersive page with isIconColor true
        // gets the dark variant even in system light mode, and with isIconColor false it gets the
        // light one even in dark mode.
        if (isImmerseView) {
            return isIconColor ? black9 : black4;
        } else {
            return AppUtilsVideo.isDarkMode(getContext()) ? black9 : black4;
        }
    }

    /**
     * Returns early only inside the tablet multi-window branch; every other path assigns
     * maskDrawableId and reaches the single return. A context that is not a BaseVideoActivity, a
     * folded foldable, an unfolded foldable in a 55 split and any non-tablet, non-fold device all
     * get the tablet_vertical_split_46 pair.
     */
    @DrawableRes
    private int getMaskDrawableId() {
        int maskDrawableId;
        if (ResponsiveUtilsKt.isTabletDevice()) {
            if (getContext() instanceof BaseVideoActivity) {
                BaseVideoActivity activity = (BaseVideoActivity) getContext();
                // Both the global multi-window switch and the activity's own multi-window state
                // must be true, otherwise orientation decides. Here the split type comes from the
                // activity's device-state view model, whereas the foldable branch asks
                // ResponsiveUtilsKt.
                if (ComponentUtils.INSTANCE.isMultiWindowEnabled() && activity.isInMultiWindowMode()) {
                    WindowSplitType splitType = activity.getDeviceStateViewModel().getWindowSplitType();
                    if (splitType == WindowSplitType.WINDOW_SPLIT_46) {
                        return getMaskDrawable(R.drawable.framework_fold_vertical_tablet_split_5_icon_min_placeholder_dark_ , R.drawable.framework_fold_vertical_tablet_split_5_icon_min_placeholder);
                    }else if (splitType == WindowSplitType.WINDOW_SPLIT_64) {
                        return getMaskDrawable(R.drawable.framework_fold_horizontal_tablet_split_5_2_icon_min_placeholder_dark_ , R.drawable.framework_fold_horizontal_tablet_split_5_2_icon_min_placeholder);
                    }else if (splitType == WindowSplitType.WINDOW_SPLIT_55) {
                        return getMaskDrawable(R.drawable.framework_tablet_horizontal_split_5_icon_min_placeholder_dark_ , R.drawable.framework_tablet_horizontal_split_5_icon_min_placeholder);
                    }else {
                        return getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
                    }
                } else {
                    // Orientation comes from the current display size: width strictly greater than
                    // height is landscape, so 2560x1600 gives landscape while a square 1600x1600
                    // counts as portrait.
                    int orientation = activity.getResources().getDisplayMetrics().widthPixels > activity.getResources().getDisplayMetrics().heightPixels ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_horizontal_icon_min_placeholder_dark_ , R.drawable.framework_tablet_horizontal_icon_min_placeholder);
                    }else {
                        maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_icon_min_placeholder);
                    }
                }
            }else {
                maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
            }

        } else if (ResponsiveUtilsKt.isFoldDevice()){
            if (getContext() instanceof BaseVideoActivity) {
                BaseVideoActivity activity = (BaseVideoActivity) getContext();
                if (ResponsiveUtilsKt.isFolded(activity)) {
                    maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
                } else {
                    WindowSplitType splitType = ResponsiveUtilsKt.getWindowSplitType(activity);
                    // A 55 split only counts while multi-window is active; any other split, or a
                    // 55 split outside multi-window, falls through to the orientation check.
                    if (ResponsiveUtilsKt.isInMultiWindow(activity) && splitType == WindowSplitType.WINDOW_SPLIT_55) {
                        maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
                    } else {
                        int orientation = activity.getResources().getDisplayMetrics().widthPixels > activity.getResources().getDisplayMetrics().heightPixels ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            maskDrawableId = getMaskDrawable(R.drawable.framework_fold_horizontal_icon_min_placeholder_dark_ ,R.drawable.framework_fold_horizontal_icon_min_placeholder);
                        } else {
                            maskDrawableId = getMaskDrawable(R.drawable.framework_fold_vertical_icon_min_placeholder_dark_ , R.drawable.framework_fold_vertical_icon_min_placeholder);
                        }
                    }
                }
            } else {
                maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
            }
        } else {
            maskDrawableId = getMaskDrawable(R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder_dark_ , R.drawable.framework_tablet_vertical_split_46_icon_min_placeholder);
        }
        return maskDrawableId;
    }

    public void refreshMaskDrawable() {
        // Skipped while the mask is hidden, so a configuration change during the circle state
        // leaves the image as it was until the next setDefaultMaskDrawable or setImmerseStatus.
        if (maskView.getVisibility() == VISIBLE && useDefaultDrawable) {
            setDefaultMaskDrawable();
        }
    }

    public void setDefaultMaskDrawable() {
        // RGB_565 is Android's 16-bit bitmap format with no alpha channel; setting the flag
        // afterwards makes later refreshMaskDrawable calls repeat this pick.
        maskView
                .ofBitmapConfig(Bitmap.Config.RGB_565)
                .setImageDrawable(getMaskDrawableId());
        useDefaultDrawable = true;
    }

    public void setImmerseStatus(boolean isImmerse, boolean isIconColor) {
        // Both fields are written before setDefaultMaskDrawable because getMaskDrawable reads
        // them; the call also replaces any image set through setMaskDrawableId.
        isImmerseView = isImmerse;
        this.isIconColor = isIconColor;
        setDefaultMaskDrawable();
    }

    public void showLoadingCircle() {
        // The two show methods toggle only the children; the LoadingView's own visibility is left
        // to its parent.
        maskView.setVisibility(View.GONE);
        circleProgressBar.setVisibility(View.VISIBLE);
        loadingTextView.setVisibility(View.VISIBLE);
    }

    public void showLoadingPlaceHolder() {
        maskView.setVisibility(View.VISIBLE);
        circleProgressBar.setVisibility(View.GONE);
        loadingTextView.setVisibility(View.GONE);
    }

    /**
     * Clears useDefaultDrawable, so a later refreshMaskDrawable keeps this image.
     */
    public void setMaskDrawableId(@DrawableRes int id) {
        maskView
                .ofBitmapConfig(Bitmap.Config.RGB_565)
                .setImageDrawable(id);
        useDefaultDrawable = false;
    }
}

/*
 * Turns drags on the player into seek, volume and brightness changes and shows a dialog for each
 * while the gesture lasts. A caller starts a gesture with one of the begin methods, which records
 * the starting value and sets gestureType. It then feeds movement to the matching update method
 * and ends with resetGesture, which also closes any open dialog. Volume and brightness belong to
 * the right and left 30% of the width. Their drags are scaled by a stored screen size, written to
 * the system volume or the window, and pushed into the play model, whose observed values feed back
 * through observePlayModel. bindPlayer must run before any update method, because those methods
 * read the play and view models.
 */
package com.heytap.longvideo.detail.player.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.framework.utils.DateFormatUtils;
import com.heytap.longvideo.framework.utils.BrightnessUtils;
import com.heytap.longvideo.framework.utils.HoverModeHelper;
import com.heytap.yoli.component.utils.volume.SystemVolumeManager;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.heytap.yoli.component.view.dialog.BrightnessDialog;
import com.heytap.yoli.component.view.dialog.VideoProcessDialog;
import com.heytap.yoli.component.view.dialog.VolumeDialog;

import app.log4.YoliLog;

import java.util.concurrent.TimeUnit;

import app.model2.VolumeBean;

import org.jetbrains.annotations.NotNull;

public class FilmPlayerGesturesUI extends FrameLayout {


    public static final String TAG = "FilmPlayerGesturesUI";
    /**
     * Drag length in pixels that corresponds to MAX_SEEK_DURATION_MS of seeking; a longer drag
     * seeks proportionally further.
     */
    private final long SEEK_DISTANCE_PX = DimenExtendsKt.getPx(360);
    private static final long MAX_SEEK_DURATION_MS = TimeUnit.SECONDS.toMillis(60);
    /**
     * Scale for the volume dialog only. The real volume stays in the device's 0..getMaxVolume
     * range and is converted to 0..255 just for display.
     */
    private static final int MAX_VOLUME = 255;
    private static final int MAX_BRIGHTNESS = 255;
    /**
     * Fraction of the width on each side that owns a gesture: the left part controls brightness,
     * the right part volume, and the middle neither.
     */
    private static final float LEFT_AREA_RATIO = 0.3f;
    private int currentBrightness;
    private int currentVolume;
    /**
     * Playback position when the seek gesture began; offsets are added to it, not to the last
     * shown position.
     */
    private long seekStartPosition;
    /**
     * gestureDownVolume and touchDownBrightness are fixed at gesture start. Each update therefore
     * computes from the original value plus the whole drag, rather than adding up small steps.
     */
    private int gestureDownVolume;
    private int touchDownBrightness;
    private int seekOffset;
    private float seekOffsetExact;
    private long showPosition;
    private int portraitScreenSize;
    private int landscapeScreenSize;
    /**
     * GESTURE_NONE is the idle state between resetGesture and the next successful begin call.
     */
    private static final int GESTURE_NONE = -1;
    private static final int GESTURE_SEEK = 0;
    private static final int GESTURE_VOLUME = 1;
    private static final int GESTURE_BRIGHTNESS = 2;
    private int gestureType = GESTURE_NONE;


    public VideoProcessDialog processDialog;
    private VolumeDialog volumeDialog;
    private BrightnessDialog brightnessDialog;
    private LifecycleOwner lifecycleOwner;
    private FilmDetailPlayModel playModel;
    private FilmDetailViewModel viewModel;
    /**
     * Window of the hosting Activity, resolved in the constructor and used for every brightness
     * read and write.
     */
    private Window activityWindow;

    /**
     * 计算上下滑动的偏移值 已经旋转屏幕
     */
    private int calculateScrollDelta(float end, float start, int value) {
        // Scales a drag to a value range as value * (end - start) * 2 / screen size, truncated
        // toward zero, so a drag across half the reference size covers the whole range. For
        // example, a size of 2000, a value of 15 and end - start = 400 give 15 * 400 * 2 / 2000 =
        // 6. The reference size is the width in hover mode and the height otherwise; with no hover
        // model it is 0 and the delta is 0.
        int result;
        if (HoverModeHelper.getHoverModel(getContext()) != null) {
            result =
                    HoverModeHelper.isHoverMode(HoverModeHelper.getHoverModel(getContext()))
                            ? landscapeScreenSize
                            : portraitScreenSize;
        } else {
            result = 0;
        }
        int volum;
        if (result != 0) {
            volum = (int) (value * (end - start) * 2 / result);
        } else {
            volum = 0;
        }
        return volum;
    }

    private Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; the view's context must lead to
        // one, or the cast fails.
        for (; !(context instanceof Activity) && context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
        }
        return (Activity) context;
    }

    public FilmPlayerGesturesUI(@NonNull Context context) {
        this(context, null);
    }

    public FilmPlayerGesturesUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmPlayerGesturesUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FilmPlayerGesturesUI(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScreenMetrics(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initScreenMetrics(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // activity is null unless the context is itself an Activity; the window below, by
        // contrast, is found by unwrapping.
        this.portraitScreenSize = ScreenUtils3.getAppScreenHeight(activity);
        this.landscapeScreenSize = ScreenUtils3.getAppScreenWidth(activity);
        // The screen sizes and the window are read only here; all later gesture math uses these
        // stored values.
        this.activityWindow = this.getActivityWindow();
    }

    private long seekOffsetToMillis(int value) {
        // Converts a pixel offset to milliseconds, multiplying before dividing to keep precision;
        // negative offsets give negative deltas. If SEEK_DISTANCE_PX were 1080, an offset of 540
        // px would give 540 * 60000 / 1080 = 30000 ms.
        return (long) value * MAX_SEEK_DURATION_MS / SEEK_DISTANCE_PX;
    }

    private void onBrightnessChanged(Float brightness) {
        YoliLog.error(TAG, "observePlayModel brightness = " + brightness);
        float brightnessValue = 1f * brightness;
        // The observed brightness is clamped to 0..255 and rounded before it reaches the window,
        // so 300 becomes 255 and 127.6 becomes 128.
        if (brightnessValue >= 255) {
            brightnessValue = 255;
        } else if (brightnessValue <= 0) {
            brightnessValue = 0;
        }
        brightnessValue = Math.round(brightnessValue);
        BrightnessUtils.setWindowBrightness(this.activityWindow, (int) brightnessValue);
    }

    private static void onVolumeChanged(VolumeBean it) {
        YoliLog.error(TAG, "observePlayModel volume = " + it);
        // Only events that allow it change the system volume; the float volume is rounded to the
        // nearest whole step.
        if (it.getAllowSetSysVolume()) {
            float value = it.getVolume();
            int setValue = (int) Math.round(value);
            SystemVolumeManager.INSTANCE.setVolume(setValue, 0);
        }
    }

    private void observePlayModel() {
        // Both observers are tied to lifecycleOwner, so they stop receiving values once that owner
        // is destroyed.
        this.playModel.getVideoDetailHolder().getBrightness().observe(this.lifecycleOwner, brightness -> this.onBrightnessChanged(brightness));
        this.playModel.getVideoDetailHolder().getPlayerEvent().observe(this.lifecycleOwner, volume -> onVolumeChanged(volume));
    }

    public float getTouchDownBrightnessPercent() {
        return this.touchDownBrightness / (float) MAX_BRIGHTNESS;
    }

    public float getCurrentBrightnessPercent() {
        return this.currentBrightness / (float) MAX_BRIGHTNESS;
    }

    public float getGestureDownVolumePercent() {
        return this.gestureDownVolume / (float) SystemVolumeManager.INSTANCE.getMaxVolume();
    }

    public float getCurrentVolumePercent() {
        return this.currentVolume / (float) SystemVolumeManager.INSTANCE.getMaxVolume();
    }

    public long getShowPosition() {
        return showPosition;
    }

    public void bindPlayer(FilmDetailPlayModel playModel, FilmDetailViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.playModel = playModel;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        // The holder is seeded with the current window brightness and system volume before
        // observing, so the model starts from the device's actual state.
        this.playModel.getVideoDetailHolder().setBrightness(BrightnessUtils.getWindowBrightness(this.activityWindow));
        float systemVolume = SystemVolumeManager.INSTANCE.getCurrentVolume();
        YoliLog.info(TAG, "initPlayModel currentVolume = " + systemVolume);
        this.playModel.getVideoDetailHolder().setPlayerEvent(new VolumeBean(systemVolume, true));
        observePlayModel();
    }

    public boolean isBrightnessGesture() {
        return gestureType == GESTURE_BRIGHTNESS;
    }

    public boolean isVolumeGesture() {
        return gestureType == GESTURE_VOLUME;
    }

    public void resetGesture() {
        // The dismiss methods also null the dialogs, so the next gesture builds fresh dialogs laid
        // out for the current size and orientation.
        gestureType = GESTURE_NONE;
        dismissAllDialogs();
    }

    public void beginSeekGesture(long startPos) {
        // Resetting both offsets keeps movement from an earlier seek out of this one.
        seekStartPosition = startPos;
        seekOffset = 0;
        seekOffsetExact = 0;
        gestureType = GESTURE_SEEK;
    }

    public void beginVolumeGesture(float x, float y) {
        // A touch outside the right-hand area leaves gestureType and the stored volumes unchanged.
        if (!isInVolumeArea(x, y)) return;
        gestureType = GESTURE_VOLUME;
        gestureDownVolume = SystemVolumeManager.INSTANCE.getCurrentVolume();
        currentVolume = gestureDownVolume;
    }

    public void beginBrightnessGesture(float x, float y) {
        // The same rule applies to the left-hand area; here the window brightness at touch-down
        // becomes the base.
        if (!isInBrightnessArea(x, y)) return;
        gestureType = GESTURE_BRIGHTNESS;
        touchDownBrightness = BrightnessUtils.getWindowBrightness(activityWindow);
        currentBrightness = touchDownBrightness;
    }

    public void dismissProcessDialog() {
        if (this.processDialog != null) {
            this.processDialog.dismiss();
            this.processDialog = null;
        }

    }

    public void dismissVolumeDialog() {
        if (this.volumeDialog != null) {
            this.volumeDialog.dismiss();
            this.volumeDialog = null;
        }

    }

    public void dismissBrightnessDialog() {
        if (this.brightnessDialog != null) {
            this.brightnessDialog.dismiss();
            this.brightnessDialog = null;
        }

    }

    public void dismissAllDialogs() {
        dismissVolumeDialog();
        dismissProcessDialog();
        dismissBrightnessDialog();
    }

    public boolean isInBrightnessArea(float x, float y) {
        // Only x is tested and y is ignored. With a width of 1000, x < 300 counts as brightness
        // and x > 700 as volume.
        return (x < getWidth() * LEFT_AREA_RATIO);
    }

    public boolean isInVolumeArea(float x, float y) {
        return (x > getWidth() * (1 - LEFT_AREA_RATIO));
    }

    public void updateSeekProgress(boolean landscape, float dx, long duration) {
        // The float dx accumulates exactly; the int offset takes the whole pixels of the total.
        seekOffsetExact += dx;
        // The int cast truncates toward zero while seekOffsetExact keeps the fraction for the next
        // call, so steps of 0.6 px give offsets 0, 1, 1, 2.
        seekOffset = (int) seekOffsetExact;
        long delta = seekOffsetToMillis(seekOffset);
        long pos = seekStartPosition + delta;
        if (pos < 0) pos = 0;
        // The position is clamped to 0..duration, and viewModel may then adjust it before display,
        // so the shown position can differ from the raw one.
        if (pos > duration) pos = duration;
        showSeekDialog(landscape, viewModel.adjustSeekPosition(pos), duration);
    }

    public void showSeekDialog(boolean isLandscape, long position, long duration) {
        if (processDialog == null) {
            processDialog = new VideoProcessDialog(getContext(), com.heytap.yoli.R.style.Dialog_VideoProcessDialog);
        }
        // Duration and size are applied only when the dialog is not already showing, so during one
        // gesture they stay as first set.
        if (!processDialog.isShowing()) {
            processDialog.setDuration(duration);
            processDialog.setDialogView(getWidth(), getHeight(), isLandscape);
            processDialog.show();
        }
        // showPosition keeps the adjusted position for getShowPosition; the progress bar receives
        // it truncated to int.
        showPosition = position;
        processDialog.setProgress((int) position);
        processDialog.setMessage(DateFormatUtils.formatDuration(position));
    }

    public void updateVolumeGesture(float startX, float startY, float endX, float endY, float value, boolean landscape) {
        // Both the start point and the current point must lie in the volume area. Sliding out
        // closes the dialog without changing the volume, while staying in closes the brightness
        // dialog so only one dialog is visible.
        if (!(isInVolumeArea(startX, startY) && isInVolumeArea(endX, endY))) {
            dismissVolumeDialog();
        } else {
            setVideoVolume(startY, endY, landscape);
            dismissBrightnessDialog();
        }
    }

    public void setVideoVolume(float start, float end, boolean landscape) {
        int maxVolume = SystemVolumeManager.INSTANCE.getMaxVolume();
        // Arguments go in as (start, end), so a drag down gives a positive delta. The result is
        // clamped to the device range.
        int delta = calculateScrollDelta(start, end, maxVolume);
        // With startY 1000, endY 600, a screen size of 2000 and a max volume of 15, delta is 15 *
        // 400 * 2 / 2000 = 6, so a base of 5 gives 11. A base of 12 would give 18, which is
        // clamped to 15.
        int volume = Math.max(0, Math.min(maxVolume, gestureDownVolume + delta));
        currentVolume = volume;
        YoliLog.info(TAG, "setVideoVolume currentVolume = " + volume);
        playModel.getVideoDetailHolder().setPlayerEvent(new VolumeBean(volume, true));
        // Integer math scales the volume to the dialog's 0..255 range: 11 of 15 shows as 11 * 255
        // / 15 = 187.
        showVolumeDialog(volume * MAX_VOLUME / maxVolume, landscape);
    }

    public void showVolumeDialog(int volume, boolean landscape) {
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(getContext(), com.heytap.yoli.R.style.Dialog_VideoProcessDialog);
            volumeDialog.setMode(0);
            // Size and orientation are set only when the dialog is created, so they last until
            // dismissVolumeDialog drops it.
            volumeDialog.setDialogView(getWidth(), getHeight(), landscape);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        volumeDialog.setVolume(volume);
    }

    public void updateBrightnessGesture(float startX, float startY, float endX, float endY, float value, boolean landscape) {
        boolean inBrightnessArea;
        areaCheck:
        {
            //根据手指的起始位置是否在屏幕1/3的位置
            if (isInBrightnessArea(startX, startY)) {
                // inBrightnessArea is true only when both points lie in the left area; the
                // labelled block exits early for that case.
                if (isInBrightnessArea(endX, endY)) {
                    inBrightnessArea = true;
                    break areaCheck;
                }
            }

            inBrightnessArea = false;
        }

        if (!inBrightnessArea) {
            dismissBrightnessDialog();
        } else {
            setScreenBrightness(startY, endY, landscape);
            dismissVolumeDialog();
        }

    }

    public void setScreenBrightness(float mDownY, float mOldY, boolean landscape) {
        // value is startY - endY, so moving the finger up, with y decreasing, gives a positive
        // value and a brighter screen.
        float value = -(mOldY - mDownY);
        int result;
        if (HoverModeHelper.getHoverModel(getContext()) != null) {
            result =
                    HoverModeHelper.isHoverMode(HoverModeHelper.getHoverModel(getContext()))
                            ? this.landscapeScreenSize
                            : this.portraitScreenSize;
        } else {
            result = 0;
        }

        if (result != 0) {
            // Uses the same scaling as calculateScrollDelta over a 0..255 range. A 400 px upward
            // drag on a size of 2000 gives 400 * 255 * 2 / 2000 = 102, so a base of 100 becomes
            // 202. With no hover model the size is 0 and the whole update is skipped.
            int offset = (int) (value * 255.0F * 2.0F / (float) result);
            if (this.touchDownBrightness + offset >= 255) {
                BrightnessUtils.setWindowBrightness(this.activityWindow, 255);
                this.currentBrightness = 255;
            } else if (this.touchDownBrightness + offset <= 0) {
                BrightnessUtils.setWindowBrightness(this.activityWindow, 0);
                this.currentBrightness = 0;
            } else {
                BrightnessUtils.setWindowBrightness(this.activityWindow, this.touchDownBrightness + offset);
                this.currentBrightness = this.touchDownBrightness + offset;
            }

            // Like currentBrightness, this value is clamped, so the holder and dialog get values
            // within 0..255.
            int currentBrightness = Math.max(0, Math.min(255, (int) ((float) this.touchDownBrightness * 255.0F / 255.0F + value * 255.0F * 2.0F / (float) result)));
            // The holder and the dialog receive the same recomputed value; the * 255 / 255 factor
            // leaves touchDownBrightness as it is.
            this.playModel.getVideoDetailHolder().setBrightness(currentBrightness);
            this.showBrightnessDialog(currentBrightness, landscape);
        }

    }

    public void showBrightnessDialog(int brightness, boolean landscape) {
        if (brightnessDialog == null) {
            brightnessDialog = new BrightnessDialog(getContext(), com.heytap.yoli.R.style.Dialog_VideoProcessDialog);
            brightnessDialog.setMode(0);
            // As with the volume dialog, size and orientation are fixed when the dialog is
            // created.
            brightnessDialog.setDialogView(getWidth(), getHeight(), landscape);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        brightnessDialog.setBrightness(brightness);
    }

    public Window getActivityWindow() {
        // Fails if the context does not lead to an Activity. It is called from the constructor, so
        // that must already hold when the view is built.
        return this.getActivity(this.getContext()).getWindow();
    }

}

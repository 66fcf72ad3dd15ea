/*
 * Shows a full-window settings panel over the video player with brightness and volume sliders, a
 * full-screen switch, an optional recommendation switch, and detail, share and settings entries.
 * The host feeds state in through setFullScreen and setListener. onCreateView inflates the
 * binding, seeds the sliders from system volume and brightness, and then wires the handlers. Each
 * user action goes to the listener, and the click entries also dismiss the dialog. onStart and
 * onConfigurationChanged lay the panel out as a bottom sheet in portrait or as a side strip
 * otherwise, and onResume resyncs the controls with current state.
 */
package com.oplus.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.seekbar.COUISeekBar;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.unified.comment.base.common.utils.DimenUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.volume.SystemVolumeManager;
import com.oplus.sysvideoplayer.R;
import com.oplus.sysvideoplayer.databinding.LocalCoreDialogVideoSettingBinding;
import com.oplus.video.utils.SettingDialogUtils;
import com.oplus.video.utils.WindowBrightnessUtils;

import local.video.prefs.ViewTypeConfig;
import app.log4.YoliLog;
import app.pref.PrefsHelper;

/**
 * dialog
 */
public class LocalVideoSettingDialog extends DialogFragment {
    public static final String TAG = "LocalVideoSettingDialog";
    /**
     * Upper bound of the volume slider, read from SystemVolumeManager in initView. It is 0 until
     * then, and updateVolumeIcon halves it to split the low and high icons.
     */
    public int maxVolume;
    /**
     * Type codes passed as the first argument of VideoSettingListener.onProgressChanged, so one
     * callback serves both sliders.
     */
    public static final int VOLUME_TYPE = 1;
    public static final int BRIGHTNESS_TYPE = 2;
    /**
     * The brightness slider runs from 0 to this value.
     */
    public static final int MAX_BRIGHTNESS = 255;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an int. It is added to a long
     * timestamp when recommendations are switched off.
     */
    public static final int ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;
    /**
     * Expiry stored when recommendations are switched on.
     */
    public static final long NO_EXPIRY = -1L;
    private LocalCoreDialogVideoSettingBinding binding;
    /**
     * Set by the host through setFullScreen and updated when the user toggles the switch; onResume
     * pushes it back onto the switch.
     */
    private boolean fullScreen;
    private VideoSettingListener listener;

    /**
     * Recomputes the window and panel layout for the current orientation. The window is set to
     * fill the screen, then the panel is sized. In portrait it is full width and 318 dp tall, with
     * a 48 dp bottom margin, bottom gravity and a bottom-sliding animation. Otherwise it is 300 dp
     * wide and full height, aligned to the end with a right-sliding animation. It reads binding,
     * so it must run after onCreateView, and it returns without effect when the dialog window or
     * context is missing.
     */
    private void updateWindowLayout() {
        final Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams panelParams = (LinearLayout.LayoutParams) binding.panelView.getLayoutParams();
        FrameLayout.LayoutParams cloudViewParams = (FrameLayout.LayoutParams) binding.localSettingView.getLayoutParams();
        if (isPortraitLayout(context)) {
            wlp.windowAnimations = R.style.DialogAnimBottom;
            panelParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            panelParams.height = DimenUtils.dp2px(context, 318F);
            panelParams.setMargins(0, 0, 0, DimenUtils.dp2px(context, 48F));
            binding.localSettingView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            binding.localSettingView.setBackgroundResource(R.drawable.yolisys_cloud_setting_round_us);
            binding.localSettingView.setPadding(DimenUtils.dp2px(context, 16F), 0, DimenUtils.dp2px(context, 16F), 0);
        } else {
            wlp.windowAnimations = R.style.DialogAnimRight;
            panelParams.width = DimenUtils.dp2px(context, 300F);
            panelParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            panelParams.setMargins(0, 0, 0, 0);
            binding.localSettingView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            binding.localSettingView.setBackgroundResource(R.drawable.yolisys_cloud_setting_us);
            binding.localSettingView.setPadding(DimenUtils.dp2px(context, 0F), DimenUtils.dp2px(context, 0F), DimenUtils.dp2px(context, 20F), DimenUtils.dp2px(context, 0F));
        }
        window.setAttributes(wlp);
        binding.panelView.setLayoutParams(panelParams);
        binding.localSettingView.setLayoutParams(cloudViewParams);
    }

    /**
     * Decides which layout updateWindowLayout uses, falling back to portrait for a null context.
     * On foldable devices it only counts as portrait when the device is folded and in portrait
     * orientation, so an unfolded device held upright gets the side-panel layout. On other devices
     * orientation alone decides.
     */
    private boolean isPortraitLayout(Context context) {
        if (context == null) {
            return true;
        }
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait;
        if (ResponsiveUtilsKt.isFoldDevice()) {
            isPortrait = ResponsiveUIConfig.newInstance(requireActivity()).getUiStatus().getValue() == UIConfig.Status.FOLD && orientation == Configuration.ORIENTATION_PORTRAIT;
        } else {
            isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        }

        return isPortrait;
    }


    /**
     * Each click entry notifies the listener, if one is set, and then closes the dialog.
     */
    private void onLocalSettingClick(View view) {
        if (listener != null) {
            listener.onSettingViewClick();
        }
        dismiss();
    }

    private void onVideoDetailClick(View view) {
        if (listener != null) {
            listener.onVideoDetailClick(view);
        }
        dismiss();
    }

    private void onVideoShareClick(View view) {
        if (listener != null) {
            listener.onVideoShareClick(view);
        }
        dismiss();
    }

    /**
     * Reads the switch after the click has toggled it and reports that state. Because fullScreen
     * follows the switch here, onResume finds them equal and leaves the switch alone.
     */
    private void onFullScreenSwitchClick(View view) {
        fullScreen = binding.fullScreenSwitch.isChecked();
        binding.fullScreenSwitch.setChecked(fullScreen);
        if (listener != null) {
            listener.onFullScreenChanged(fullScreen);
        }
    }

    /**
     * Only shows a toast for the new state. The stored expiry and the listener call come from
     * onVideoRecommendChanged, which fires on the checked change of the same tap.
     */
    private void onVideoRecommendClick(View view) {
        binding.videoRecommendSwitch.setChecked(binding.videoRecommendSwitch.isChecked());
        if (binding.videoRecommendSwitch.isChecked()) {
            Toast.makeText(getContext(), R.string.yoli_sys_video_recommend_on_tip, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.yoli_sys_video_recommend_off_tip, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switching on stores NO_EXPIRY; switching off stores now plus one week, so a tap at time t ms
     * stores t + 604,800,000. The preference is written before the listener hears of the change.
     */
    private void onVideoRecommendChanged(CompoundButton buttonView, boolean isChecked) {
        long currentTimeMillis = System.currentTimeMillis();
        long expiry = currentTimeMillis + ONE_WEEK_MILLIS;
        if (isChecked) {
            ViewTypeConfig.setRecommendExpireTime(NO_EXPIRY);
        } else {
            ViewTypeConfig.setRecommendExpireTime(expiry);
        }
        if (listener != null) {
            listener.onRecommendChanged(isChecked);
        }
    }

    private void bindListeners() {
        binding.localSettingView.setOnClickListener(view -> {
            onLocalSettingClick(view);
        });

        binding.videoDetail.setOnClickListener(view -> {
            onVideoDetailClick(view);
        });

        binding.videoShare.setOnClickListener(view -> {
            onVideoShareClick(view);
        });

        binding.fullScreenSwitch.setOnClickListener(view -> {
            onFullScreenSwitchClick(view);
        });

        binding.videoRecommendSwitch.setOnClickListener(view -> {
            onVideoRecommendClick(view);
        });

        binding.videoRecommendSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onVideoRecommendChanged(buttonView, isChecked);
        });

        binding.settingBrightnessSeekbar.setOnSeekBarChangeListener(new COUISeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(COUISeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded, so values set from code through
                // setBrightnessProgress, initView or onResume do not echo back to the listener.
                if (fromUser) {
                    binding.settingBrightnessImg.setRotation(progress);
                    if (listener != null) {
                        listener.onProgressChanged(BRIGHTNESS_TYPE, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(COUISeekBar seekBar) {
                // Marks the start of a brightness drag with the slider's progress at that moment;
                // onStopTrackingTouch sends the matching false with the final value.
                if (listener != null) {
                    listener.isBrightnessScrub(true, seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(COUISeekBar seekBar) {
                if (listener != null) {
                    listener.isBrightnessScrub(false, seekBar.getProgress());
                }
            }
        });
        binding.settingVolumeSeekbar.setOnSeekBarChangeListener(new COUISeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(COUISeekBar seekBar, int progress, boolean fromUser) {
                // As with brightness, setProgress calls from setVolumeProgress, initView or
                // onResume are not reported to the listener.
                if (fromUser) {
                    if (listener != null) {
                        listener.onProgressChanged(VOLUME_TYPE, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(COUISeekBar seekBar) {
                YoliLog.d(TAG, "onStartTrackingTouch()");
                if (listener != null) {
                    listener.isVolumeScrub(true, seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(COUISeekBar seekBar) {
                YoliLog.d(TAG, "onStopTrackingTouch()");
                if (listener != null) {
                    listener.isVolumeScrub(false, seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Seeds the controls from current state. Each slider's max is set before its progress, so a
     * starting value is not clamped by a smaller earlier max. maxVolume must also be assigned
     * before updateVolumeIcon runs.
     */
    private void initView() {
        int volume = SystemVolumeManager.INSTANCE.getCurrentVolume();
        maxVolume = SystemVolumeManager.INSTANCE.getMaxVolume();
        binding.settingVolumeSeekbar.setMax(maxVolume);
        setFullScreen(fullScreen);
        binding.videoRecommendSwitch.setChecked(ViewTypeConfig.isRecommendEnabled());
        binding.settingBrightnessSeekbar.setMax(MAX_BRIGHTNESS);
        binding.settingVolumeSeekbar.setProgress(volume);
        updateVolumeIcon(volume);
        // The initial brightness comes from the system setting, while onResume later reads the
        // activity window's brightness instead.
        binding.settingBrightnessSeekbar.setProgress(WindowBrightnessUtils.getSystemBrightness());
    }

    /**
     * Lets the host push a brightness value into the slider; it is ignored before the view exists.
     */
    public void setBrightnessProgress(int progress) {
        if (binding != null) {
            binding.settingBrightnessSeekbar.setProgress(progress);
        }
    }

    /**
     * Updates the icon and the slider together, and is ignored before the view exists.
     */
    public void setVolumeProgress(int progress) {
        if (binding != null) {
            updateVolumeIcon(progress);
            binding.settingVolumeSeekbar.setProgress(progress);
        }
    }

    /**
     * 动态更新声音icon
     *
     * @param progress 进度
     */
    public void updateVolumeIcon(int progress) {
        if (progress <= 0) {
            binding.settingVolumeImg.setImageResource(R.drawable.yoli_sys_ic_voice_none);
        } else if (progress <= maxVolume / 2) {
            binding.settingVolumeImg.setImageResource(R.drawable.yoli_sys_ic_voice_low);
        } else {
            binding.settingVolumeImg.setImageResource(R.drawable.yoli_sys_ic_voice_high);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The responsive config is flushed before relayout, so isPortraitLayout reads the fold
        // status for the new configuration.
        ResponsiveUIConfig.newInstance(requireActivity()).flush(requireActivity());
        updateWindowLayout();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // 设置dialog的样式
        Dialog dialog = new Dialog(
            requireActivity(), R.style.YoliSys_Video_SettingDialog_NoBackground);
        if (dialog.getWindow() != null) {
            // The window never takes focus. FLAG_DIM_BEHIND is set together with a dim amount of
            // 0, so the content behind the panel is not darkened.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().setDimAmount(0);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        binding = LocalCoreDialogVideoSettingBinding.inflate(inflater, container, false);
        // initView runs before bindListeners, so setting the first switch and slider values
        // triggers none of the handlers that write preferences or call the listener.
        initView();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否显示视频推荐相关的设置项
        if (!PrefsHelper.isShowVideoRecommendSetting()) {
            binding.videoRecommendTitle.setVisibility(View.GONE);
            binding.videoRecommendHint.setVisibility(View.GONE);
            binding.videoRecommendSwitch.setVisibility(View.GONE);
        }
        // Reapplies the host's full-screen state in case setFullScreen changed it while the dialog
        // was not in front.
        if (fullScreen != binding.fullScreenSwitch.isChecked()) {
            binding.fullScreenSwitch.setChecked(fullScreen);
        }
        // Volume and brightness may have changed outside the dialog, so both sliders are refreshed
        // on each resume. These are updates from code, so the listener is not called.
        int volume = SystemVolumeManager.INSTANCE.getCurrentVolume();
        binding.settingVolumeSeekbar.setProgress(volume);
        updateVolumeIcon(volume);
        if (getActivity() != null && getActivity().getWindow() != null) {
            binding.settingBrightnessSeekbar.setProgress(WindowBrightnessUtils.getWindowBrightness(getActivity().getWindow()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, which both hideSystemUi and updateWindowLayout
        // need; earlier, updateWindowLayout would return without effect.
        SettingDialogUtils.hideSystemUi(getDialog());
        updateWindowLayout();
    }

    /**
     * Only stores the flag, and the switch picks it up in onResume.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Every callback site checks for null, so without a listener the controls still work but
     * report nothing.
     */
    public void setListener(@NonNull VideoSettingListener listener) {
        this.listener = listener;
    }

    /**
     * 监听器
     */
    public interface VideoSettingListener {


        /**
         * 视频推荐开关变化
         *
         * @param isRecommend 是否推荐
         */
        default void onRecommendChanged(boolean isRecommend) {
        }
        /**
         * 点击本地设置按钮
         */
        default void onSettingViewClick() {
        }

        /**
         * 点击视频详情按钮
         *
         * @param view view
         */
        default void onVideoDetailClick(View view) {
        }

        /**
         * 点击分享按钮
         *
         * @param view view
         */
        default void onVideoShareClick(View view) {
        }

        /**
         * 值改变监听
         *
         * @param type  类型
         * @param value 值
         */
        default void onProgressChanged(int type, int value) {
        }

        /**
         * 点击全屏按钮
         *
         * @param fullScreen 是否全屏
         */
        default void onFullScreenChanged(boolean fullScreen) {
        }

        /**
         * 移动亮度监听
         *
         * @param isPressed          是否按压
         * @param currentBrightValue 当前亮度值
         */
        default void isBrightnessScrub(boolean isPressed, int currentBrightValue) {
        }

        /**
         * 移动音度监听
         *
         * @param isPressed          是否按压
         * @param currentBrightValue 当前volume
         */
        default void isVolumeScrub(boolean isPressed, int currentBrightValue) {
        }

    }
}

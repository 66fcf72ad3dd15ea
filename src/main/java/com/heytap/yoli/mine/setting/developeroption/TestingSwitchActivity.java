/*
 * Backs a developer screen of test environments and debug switches. onCreate inflates the view
 * binding and hides most rows when BuildFlags.isLiveEnv is set. For each switch it then sets the
 * checked state from its store (mostly PrefsHelper, some from PlayerConfig2, YoliSplashAdManager
 * or AdSpUtils) and only after that attaches a click listener to the switch layout that calls a
 * toggle method. A toggle inverts what the switch shows, updates the switch and writes the new
 * value back. Some toggles also act at once (grid mask, WebView debugging, FPS window, preview
 * flag), others show a toast asking for a restart. A few plain rows open dialogs (ticket stub
 * time, route jump, push test) or start a background file-size dump.
 */
package com.heytap.yoli.mine.setting.developeroption;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.garberex.appcompat.view.COUIGridMaskUtils;
import com.heytap.common.ad.scene.splash.YoliSplashAdManager;
import com.heytap.common.ad.sp.AdSpUtils;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.base.BaseFlexibleActivity;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.component.compat.PermissionCompat;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.FpsFloatWindow;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.component.utils.StatusBarUtils;
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityTestingSwitchBinding;
import com.heytap.yoli.videoshare.TransmitDialogs;

import app.log4.YoliLog;

import kotlin.Unit;

import app.pref.PrefsHelper;

import app.playback.PlayerConfig2;

import app.common3.BuildFlags;

import app.task3.NamedTask;

import app.monitor.FileSizeMonitor;

import app.webview2.ForcePreviewUrl;

/**
 * 测试环境和测试开关
 */
public class TestingSwitchActivity extends BaseFlexibleActivity {
    /**
     * Log tag used only by the ticket stub dialog's debug logging.
     */
    private static final String TAG = "TestingSwitchActivity";
    /**
     * Request code passed to PermissionCompat.requestOverlayPermission when the FPS switch is
     * turned on without overlay permission.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Assigned in onCreate before any listener exists, so every toggle and dialog below may assume
     * it is non-null; each one reads and writes its switch through this binding.
     */
    private YoliMineactlibActivityTestingSwitchBinding binding;

    /**
     * Shared toggle pattern: the new value is the inverse of what the switch currently shows, then
     * the switch and the stored pref are set to it. Example: the switch shows off, so checked is
     * true, the switch turns on and true is persisted. Because onCreate sets each switch from the
     * same pref before wiring it, the display and the stored value stay in step.
     */
    private void togglePushTestEnv(View v) {
        boolean checked = !binding.usePushTestEnvSwitch.isSwitchChecked();
        binding.usePushTestEnvSwitch.setChecked(checked);
        PrefsHelper.setUsePushTestEnv(checked);
    }

    private void toggleCreditTestEnv(View v) {
        boolean checked = !binding.useCreditTestEnvSwitch.isSwitchChecked();
        binding.useCreditTestEnvSwitch.setChecked(checked);
        PrefsHelper.setUseCreditTestEnv(checked);
    }

    /**
     * The pref is written before the switch is updated, unlike most toggles; the outcome is the
     * same because checked is computed first.
     */
    private void togglePluginPrior(View v) {
        boolean checked = !binding.pluginPriorButton.isSwitchChecked();
        PrefsHelper.setPluginPrior(checked);
        binding.pluginPriorButton.setChecked(checked);
    }

    private void toggleUpdateTestEnv(View v) {
        boolean checked = !binding.useUpdateTestEnvSwitch.isSwitchChecked();
        binding.useUpdateTestEnvSwitch.setChecked(checked);
        PrefsHelper.setUseUpdateTestEnv(checked);
    }

    /**
     * Branches on the switch's current display rather than computing an inverted value, because
     * turning on needs overlay permission and may not succeed.
     */
    private void toggleFpsDetect(View v) {
        if (!binding.fpsDetectSwitch.isSwitchChecked()) {
            // Only with overlay permission is the float window shown, the flag persisted as true
            // and the switch turned on.
            if (PermissionCompat.canDrawOverlays(this)) {
                FpsFloatWindow.INSTANCE.show();
                PrefsHelper.setFpsDetectEnabled(true);
                binding.fpsDetectSwitch.setChecked(true);
                ToastUtils.showToast(this, "帧率监测已打开", false);
            } else {
                // The permission request and the hint toast happen only when ComponentUtils allows
                // a float window; otherwise the tap does nothing visible.
                if (ComponentUtils.INSTANCE.canShowFloatWindow()) {
                    PermissionCompat.requestOverlayPermission(this, REQUEST_CODE);
                    ToastUtils.showToast(this, "请开启悬浮窗权限后，再开启fps检测开关", false);
                }
            }
        } else {
            // Turning off hides the window first, then stores false and unchecks the switch; no
            // permission check is needed on this path.
            FpsFloatWindow.INSTANCE.hide();
            PrefsHelper.setFpsDetectEnabled(false);
            binding.fpsDetectSwitch.setChecked(false);
            ToastUtils.showToast(this, "帧率监测已关闭", false);
        }
    }

    private void toggleBlockDetect(View v) {
        boolean checked = !binding.blockDetectSwitch.isSwitchChecked();
        binding.blockDetectSwitch.setChecked(checked);
        PrefsHelper.setBlockDetectEnabled(checked);

        // Reads the switch again after setChecked, so the toast reports the new state: on shows
        // "卡顿检测已打开", off shows "卡顿检测已关闭".
        if (binding.blockDetectSwitch.isSwitchChecked()) {
            ToastUtils.showToast(this, "卡顿检测已打开", false);
        } else {
            ToastUtils.showToast(this, "卡顿检测已关闭", false);
        }
    }

    private void toggleMixFeed(View v) {
        boolean checked = !binding.openMixFeedSwitch.isSwitchChecked();
        binding.openMixFeedSwitch.setChecked(checked);
        PrefsHelper.setOpenMixFeed(checked);
    }

    private void toggleDetailList(View v) {
        boolean checked = !binding.openDetailListSwitch.isSwitchChecked();
        binding.openDetailListSwitch.setChecked(checked);
        PrefsHelper.setOpenDetailList(checked);
    }

    private void toggleShortVideoFeed(View v) {
        boolean checked = !binding.openShortVideoFeedSwitch.isSwitchChecked();
        binding.openShortVideoFeedSwitch.setChecked(checked);
        PrefsHelper.setOpenShortVideoFeed(checked);
    }

    private void toggleSmallVideoFeed(View v) {
        boolean checked = !binding.openSmallVideoFeedSwitch.isSwitchChecked();
        binding.openSmallVideoFeedSwitch.setChecked(checked);
        PrefsHelper.setOpenSmallVideoFeed(checked);
    }

    private void toggleTopAdChange(View v) {
        boolean checked = !binding.openTopAdChangeSwitch.isSwitchChecked();
        binding.openTopAdChangeSwitch.setChecked(checked);
        PrefsHelper.setOpenTopAdChange(checked);
    }

    private void toggleFontSize(View v) {
        boolean checked = !binding.openFontSizeSwitch.isSwitchChecked();
        binding.openFontSizeSwitch.setChecked(checked);
        PrefsHelper.setOpenFontSize(checked);
    }

    private void toggleDebugInfo(View v) {
        boolean checked = !binding.showDebugInfoSwitch.isSwitchChecked();
        binding.showDebugInfoSwitch.setChecked(checked);
        PrefsHelper.setShowDebugInfo(checked);
    }

    private void toggleActivityPluginPrior(View v) {
        boolean checked = !binding.activityPluginPriorButton.isSwitchChecked();
        PrefsHelper.setActivityPluginPrior(checked);
        binding.activityPluginPriorButton.setChecked(checked);
    }

    private void toggleLogcatFormat(View v) {
        boolean checked = !binding.switchLogcatFormat.isSwitchChecked();
        binding.switchLogcatFormat.setChecked(checked);
        PrefsHelper.setLogcatFormat(checked);
    }

    private void toggleCloseStatistics(View v) {
        boolean checked = !binding.switchCloseStatistics.isSwitchChecked();
        binding.switchCloseStatistics.setChecked(checked);
        PrefsHelper.setCloseStatistics(checked);
    }

    private void toggleSearchbox(View v) {
        boolean checked = !binding.searchboxSwitch.isSwitchChecked();
        binding.searchboxSwitch.setChecked(checked);
        PrefsHelper.setSearchboxEnabled(checked);
    }

    private void toggleCloseDialogTimeLimit(View v) {
        boolean checked = !binding.switchCloseDialogTimeLimit.isSwitchChecked();
        binding.switchCloseDialogTimeLimit.setChecked(checked);
        PrefsHelper.setCloseDialogTimeLimit(checked);
    }

    private void toggleCloseDialogMinuteTimeLimit(View v) {
        boolean checked = !binding.switchCloseDialogMinuteTimeLimit.isSwitchChecked();
        binding.switchCloseDialogMinuteTimeLimit.setChecked(checked);
        PrefsHelper.setCloseDialogMinuteTimeLimit(checked);
    }

    private void toggleCloseDialogNoTimeLimit(View v) {
        boolean checked = !binding.switchCloseDialogNoTimeLimit.isSwitchChecked();
        binding.switchCloseDialogNoTimeLimit.setChecked(checked);
        PrefsHelper.setCloseDialogNoTimeLimit(checked);
    }

    private void toggleMockNewUser(View v) {
        boolean checked = !binding.switchMockSetNewUser.isSwitchChecked();
        binding.switchMockSetNewUser.setChecked(checked);
        PrefsHelper.setMockNewUser(checked);
    }

    private void toggleLocalTime(View v) {
        boolean checked = !binding.switchLocalTime.isSwitchChecked();
        binding.switchLocalTime.setChecked(checked);
        PrefsHelper.setUseLocalTime(checked);
    }

    private void toggleMockAllTaskDone(View v) {
        boolean checked = !binding.switchMockAllTaskDone.isSwitchChecked();
        binding.switchMockAllTaskDone.setChecked(checked);
        PrefsHelper.setMockAllTaskDone(checked);
    }

    /**
     * Besides storing the flag, this applies the grid mask to this activity at once.
     */
    private void toggleCouiGridMask(View view) {
        boolean checked = !binding.switchCouiGridMask.isSwitchChecked();
        binding.switchCouiGridMask.setChecked(checked);
        PrefsHelper.setCouiGridMask(checked);
        if (checked) {
            // The mask's margin type comes from the activity's current responsive UI model.
            COUIGridMaskUtils.injectMask(this, ResponsiveUtilsKt.getMarginType(getResponsiveUIModel()));
        } else {
            // Unchecking removes the mask from this activity straight away instead of waiting for
            // a restart.
            COUIGridMaskUtils.removeMask(this);
        }
    }

    private void toggleVipWillExpire(View view) {
        boolean checked = !binding.switchVipWillExpire.isSwitchChecked();
        binding.switchVipWillExpire.setChecked(checked);
        PrefsHelper.setVipWillExpire(checked);
    }

    private void toggleTaskForBenefit(View view) {
        boolean checked = !binding.taskForBenefit.isSwitchChecked();
        binding.taskForBenefit.setChecked(checked);
        PrefsHelper.setTaskForBenefit(checked);
    }

    private void togglePreAdVideo(View view) {
        boolean checked = !binding.preAdVideo.isSwitchChecked();
        binding.preAdVideo.setChecked(checked);
        PrefsHelper.setPreAdVideo(checked);
    }

    private void toggleCybeBexTesting(View view) {
        boolean checked = !binding.cybeBexTesting.isSwitchChecked();
        binding.cybeBexTesting.setChecked(checked);
        PrefsHelper.setCybeBexTesting(checked);
    }

    /**
     * Unlike most switches this one is stored through AdSpUtils, and onCreate reads it back with
     * isMobAdTestEnv.
     */
    private void toggleMobTestEnv(View view) {
        boolean checked = !binding.switchMobTestEnv.isSwitchChecked();
        binding.switchMobTestEnv.setChecked(checked);
        AdSpUtils.INSTANCE.setMobTestEnv(checked);
        // The toast tells the user to restart the app for the switch to take effect.
        ToastUtils.showToast(this, "重启App完成切换", true);
    }

    private void togglePushNotifyDuplicate(View v) {
        boolean checked = !binding.pushNotifyDuplicateSwitch.isSwitchChecked();
        binding.pushNotifyDuplicateSwitch.setChecked(checked);
        PrefsHelper.setPushNotifyDuplicate(checked);
    }

    /**
     * Persists the flag and mirrors the same value into ForcePreviewUrl's preview flag, so the
     * running process follows it without a restart.
     */
    private void toggleH5Gray(View v) {
        boolean checked = !binding.h5GraySwitch.isSwitchChecked();
        binding.h5GraySwitch.setChecked(checked);
        PrefsHelper.setH5Gray(checked);
        if (checked) {
            ForcePreviewUrl.INSTANCE.setPreviewEnabled(true);
        } else {
            ForcePreviewUrl.INSTANCE.setPreviewEnabled(false);
        }
    }

    /**
     * The toast uses String.format with the state word, "打开" for on or "关闭" for off, and asks the
     * user to kill the process for the change to take effect.
     */
    private void toggleOpenSoft(View v) {
        boolean checked = !binding.openSoftSwitch.isSwitchChecked();
        binding.openSoftSwitch.setChecked(checked);
        PrefsHelper.setOpenSoftDecode(checked);
        ToastUtils.showToast(this, String.format("软解开关已%s，请杀进程后生效",
                new Object[]{checked ? "打开" : "关闭"}), true);
    }

    /**
     * Edits the watch time, in minutes, needed to generate a ticket stub. Tapping outside or
     * cancelling closes the dialog without saving; only the confirm button writes a value.
     */
    private void showTicketStubDialog(View v) {
        Dialog dialog = DialogHelper.Companion.build(params -> {
            params.setTitle("观看生成票根所需时间");
            EditText editText = new EditText(v.getContext());
            // 30 is treated as the default: a stored 30 leaves the field empty with a hint, and
            // any other value is shown for editing. Example: stored 45 gives "45", stored 30 gives
            // an empty field.
            if (PrefsHelper.getTicketStubMatchTime() != 30) {
                editText.setText(PrefsHelper.getTicketStubMatchTime() + "");
            } else {
                editText.setHint("请输入大于0的观看时长(单位分钟),默认30分钟");
            }
            params.setCustomView(editText);
            params.setPositiveButton("确认", (dialog1, which) -> {
                // Starts at the default 30, so input that fails to parse is stored as 30. Example:
                // empty text or "abc" throws inside parseInt, the exception is only logged and 30
                // is saved.
                int redVal = 30;
                try {
                    redVal = Integer.parseInt(editText.getText().toString());
                } catch (Throwable throwable) {
                    YoliLog.debug(TAG, "ticketStubMatchTime: %s", throwable);
                }
                // The parsed value is stored as it is, with no range check here.
                PrefsHelper.setTicketStubMatchTime(redVal);
                // The toast repeats the value just saved, for example "设置成功45分钟".
                ToastUtils.showToast(TestingSwitchActivity.this, "设置成功" + redVal + "分钟", false);
                YoliLog.debug(TAG, "ticketStubMatchTime: %s", PrefsHelper.getTicketStubMatchTime());
                dialog1.dismiss();
            });
            params.setCancelable(true);
            // The builder lambda is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        }).createAlertDialog(v.getContext());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * In live-environment builds this hides every listed row, and in other builds it shows them.
     * The ticketStubMatchTime row is not set here, so its visibility comes from the layout.
     * onCreate calls this before wiring listeners.
     */
    private void updateSwitchVisibility() {
        boolean visibility;
        visibility = BuildFlags.isLiveEnv;
        int state;
        if (visibility) {
            state = View.GONE;
        } else {
            state = View.VISIBLE;
        }
        binding.arouter.setVisibility(state);
        binding.push.setVisibility(state);
        binding.h5GraySwitch.setVisibility(state);
        binding.openMixFeedSwitch.setVisibility(state);
        binding.openDetailListSwitch.setVisibility(state);
        binding.openShortVideoFeedSwitch.setVisibility(state);
        binding.openSmallVideoFeedSwitch.setVisibility(state);
        binding.openTopAdChangeSwitch.setVisibility(state);
        binding.openSoftSwitch.setVisibility(state);
        binding.fpsDetectSwitch.setVisibility(state);
        binding.openFontSizeSwitch.setVisibility(state);
        binding.showDebugInfoSwitch.setVisibility(state);
        binding.btnH265Downgrade.setVisibility(state);
        binding.leakCanarySwitch.setVisibility(state);
        binding.crashhanderSwitch.setVisibility(state);
        binding.pluginPriorButton.setVisibility(state);
        binding.activityPluginPriorButton.setVisibility(state);
        binding.acsUnlimitedShow.setVisibility(state);
        binding.ttAdEnvSwitch.setVisibility(state);
        binding.useUpdateTestEnvSwitch.setVisibility(state);
        binding.useCreditTestEnvSwitch.setVisibility(state);
        binding.usePushTestEnvSwitch.setVisibility(state);
        binding.pushNotifyDuplicateSwitch.setVisibility(state);
        binding.gslbSwitch.setVisibility(state);
        binding.chromeRemoteDebugSwitch.setVisibility(state);
        binding.blockDetectSwitch.setVisibility(state);
        binding.switchLogcatFormat.setVisibility(state);
        binding.switchCloseStatistics.setVisibility(state);
        binding.searchboxSwitch.setVisibility(state);
        binding.switchCloseDialogTimeLimit.setVisibility(state);
        binding.switchCloseDialogMinuteTimeLimit.setVisibility(state);
        binding.switchCloseDialogNoTimeLimit.setVisibility(state);
        binding.switchMockSetNewUser.setVisibility(state);
        binding.switchLocalTime.setVisibility(state);
        binding.switchMockAllTaskDone.setVisibility(state);
        binding.switchCouiGridMask.setVisibility(state);
        binding.switchVipWillExpire.setVisibility(state);
        binding.dumpFileSize.setVisibility(state);
        binding.taskForBenefit.setVisibility(state);
        binding.preAdVideo.setVisibility(state);
        binding.cybeBexTesting.setVisibility(state);
        binding.switchMobTestEnv.setVisibility(state);
    }

    /**
     * Lets a tester type an app route and open it through JumpHelper. The field starts filled with
     * a sample videodetail deep link so it can be edited rather than typed from scratch.
     */
    private void showRouteDialog(View v) {
        Dialog dialog = DialogHelper.Companion.build(params -> {
            params.setTitle("请输入路由路径");
            EditText editText = new EditText(v.getContext());
            editText.setText("yoli://yoli.com/yoli/videodetail?linkValue=467937257580482560&title=菲梦少女&videoEid=467937262336823296");
            params.setCustomView(editText);
            params.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String url = editText.getText().toString();
                    if (url.contains("yoli://yoli.com/yoli/")) {
                        JumpHelper.jump(url, TestingSwitchActivity.this);
                    } else {
                        Toast.makeText(TestingSwitchActivity.this, "你输入的规则不对: 要以 yoli://yoli.com/yoli/ 开头 ",
                                Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes on both paths, so after rejected input the tester has to
                    // reopen it.
                    dialog.dismiss();
                }
            });
            params.setCancelable(true);
            return Unit.INSTANCE;
        }).createAlertDialog(v.getContext());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * State lives in the YoliSplashAdManager singleton, not PrefsHelper, matching the
     * isUnLimitedShow read in onCreate.
     */
    private void toggleAcsUnlimitedShow(View v) {
        boolean checked = !binding.acsUnlimitedShow.isSwitchChecked();
        binding.acsUnlimitedShow.setChecked(checked);
        YoliSplashAdManager.getInstance().setUnLimitedShow(checked);
    }

    private void toggleTtAdEnv(View v) {
        boolean checked = !binding.ttAdEnvSwitch.isSwitchChecked();
        PrefsHelper.setTtAdTestEnv(checked);
        binding.ttAdEnvSwitch.setChecked(checked);
    }

    private void toggleLeakCanary(View v) {
        boolean checked = !binding.leakCanarySwitch.isSwitchChecked();
        binding.leakCanarySwitch.setChecked(checked);
        PrefsHelper.setLeakCanaryEnabled(checked);
    }

    private void toggleCrashHandler(View v) {
        boolean checked = !binding.crashhanderSwitch.isSwitchChecked();
        binding.crashhanderSwitch.setChecked(checked);
        PrefsHelper.setCrashHandlerEnabled(checked);
    }

    private void toggleGslb(View v) {
        // While a monkey run is detected the tap is only logged and the switch and pref stay
        // unchanged, so random automated taps cannot flip GSLB.
        if (SystemBarUtils.isMonkeyRunning()) {
            YoliLog.info("Developer", "isMonkey state");
            return;
        }
        boolean checked = !binding.gslbSwitch.isSwitchChecked();
        binding.gslbSwitch.setChecked(checked);
        PrefsHelper.setGslbEnabled(checked);
        // The toast asks the user to kill the process, since the GSLB change takes effect only
        // after a restart.
        ToastUtils.showToast(this, String.format("GSLB开关已%s，请杀进程后生效",
                new Object[] {checked ? "打开" : "关闭"}), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive styling is applied before the content view is set.
        ImmersiveUtils.applyImmersiveDefault(this);
        // The binding must exist before updateSwitchVisibility or any set-checked call below,
        // because all of them go through it.
        binding = YoliMineactlibActivityTestingSwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateSwitchVisibility();
        StatusBarUtils.INSTANCE.setupToolbarTitleLegacy(this, binding.contentLayout,
                "测试环境及开关");
        // The H.265 row reads and writes PlayerConfig2 directly instead of PrefsHelper; its toggle
        // is written inline.
        binding.btnH265Downgrade.setChecked(PlayerConfig2.isH265Downgraded());
        // Switch rows attach listeners to getSwitchLayout(), while plain action rows (push, ticket
        // stub, route, file dump) use the row's own click listener.
        binding.btnH265Downgrade.getSwitchLayout().setOnClickListener(v -> {
            boolean switchH265 = !binding.btnH265Downgrade.isSwitchChecked();
            PlayerConfig2.setH265Downgrade(switchH265);
            binding.btnH265Downgrade.setChecked(switchH265);
        });
        // Setting the checked state here only updates the display; WebView debugging itself is
        // enabled or disabled only when the switch is tapped.
        binding.chromeRemoteDebugSwitch.setChecked(PrefsHelper.isChromeRemoteDebug());
        binding.chromeRemoteDebugSwitch.getSwitchLayout().setOnClickListener(v -> {
            boolean switchDebug = !binding.chromeRemoteDebugSwitch.isSwitchChecked();
            binding.chromeRemoteDebugSwitch.setChecked(switchDebug);
            // WebView.setWebContentsDebuggingEnabled is process-wide, so the change applies to all
            // WebViews in the app at once, and the value is also persisted.
            WebView.setWebContentsDebuggingEnabled(switchDebug);
            PrefsHelper.setChromeRemoteDebug(switchDebug);
        });
        binding.pluginPriorButton.setChecked(PrefsHelper.isPluginPrior());
        binding.pluginPriorButton.getSwitchLayout().setOnClickListener(v -> togglePluginPrior(v));

        binding.activityPluginPriorButton.setChecked(PrefsHelper.isActivityPluginPrior());
        binding.activityPluginPriorButton.getSwitchLayout().setOnClickListener(v -> toggleActivityPluginPrior(v));

        // Static method reference, because opening the push test dialog needs only the clicked
        // view's context.
        binding.push.setOnClickListener(TestingSwitchActivity::launchPushPage);

        binding.pushNotifyDuplicateSwitch.setChecked(PrefsHelper.isPushNotifyDuplicate());
        binding.pushNotifyDuplicateSwitch.getSwitchLayout().setOnClickListener(v -> {
            togglePushNotifyDuplicate(v);
        });

        binding.h5GraySwitch.setChecked(PrefsHelper.isH5Gray());
        binding.h5GraySwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleH5Gray(v);
        });

        binding.ticketStubMatchTime.setOnClickListener(v -> showTicketStubDialog(v));

        binding.arouter.setOnClickListener(v -> showRouteDialog(v));

        binding.acsUnlimitedShow.setChecked(YoliSplashAdManager.getInstance().isUnLimitedShow());
        binding.acsUnlimitedShow.getSwitchLayout().setOnClickListener(v -> {
            toggleAcsUnlimitedShow(v);
        });

        binding.ttAdEnvSwitch.setChecked(PrefsHelper.isTtAdTestEnv());
        binding.ttAdEnvSwitch.getSwitchLayout().setOnClickListener(v -> toggleTtAdEnv(v));

        binding.leakCanarySwitch.setChecked(PrefsHelper.isLeakCanaryEnabled());
        binding.leakCanarySwitch.getSwitchLayout().setOnClickListener(v -> toggleLeakCanary(v));

        binding.crashhanderSwitch.setChecked(PrefsHelper.isCrashHandlerEnabled());
        binding.crashhanderSwitch.getSwitchLayout().setOnClickListener(v -> toggleCrashHandler(v));

        binding.gslbSwitch.setChecked(PrefsHelper.isGslbEnabled());
        binding.gslbSwitch.getSwitchLayout().setOnClickListener(v -> toggleGslb(v));

        binding.openSoftSwitch.setChecked(PrefsHelper.isOpenSoftDecode());
        binding.openSoftSwitch.getSwitchLayout().setOnClickListener(v -> toggleOpenSoft(v));

        binding.usePushTestEnvSwitch.setChecked(PrefsHelper.isUsePushTestEnv());
        binding.usePushTestEnvSwitch.getSwitchLayout().setOnClickListener(v -> togglePushTestEnv(v));

        binding.useCreditTestEnvSwitch.setChecked(PrefsHelper.isUseCreditTestEnv());
        binding.useCreditTestEnvSwitch.getSwitchLayout().setOnClickListener(v -> toggleCreditTestEnv(v));

        binding.useUpdateTestEnvSwitch.setChecked(PrefsHelper.isUseUpdateTestEnv());
        binding.useUpdateTestEnvSwitch.getSwitchLayout().setOnClickListener(v -> toggleUpdateTestEnv(v));

        // Like every switch row, the checked state is set from storage before the listener is
        // attached, so the first tap inverts the persisted value.
        binding.fpsDetectSwitch.setChecked(PrefsHelper.isFpsDetectEnabled());
        binding.fpsDetectSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleFpsDetect(v);
        });

        binding.blockDetectSwitch.setChecked(PrefsHelper.isBlockDetectEnabled());
        binding.blockDetectSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleBlockDetect(v);
        });

        binding.openMixFeedSwitch.setChecked(PrefsHelper.isOpenMixFeed());
        binding.openMixFeedSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleMixFeed(v);
        });

        binding.openDetailListSwitch.setChecked(PrefsHelper.isOpenDetailList());
        binding.openDetailListSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleDetailList(v);
        });
        binding.openShortVideoFeedSwitch.setChecked(PrefsHelper.isOpenShortVideoFeed());
        binding.openShortVideoFeedSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleShortVideoFeed(v);
        });
        binding.openSmallVideoFeedSwitch.setChecked(PrefsHelper.isOpenSmallVideoFeed());
        binding.openSmallVideoFeedSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleSmallVideoFeed(v);
        });
        binding.openTopAdChangeSwitch.setChecked(PrefsHelper.isOpenTopAdChange());
        binding.openTopAdChangeSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleTopAdChange(v);
        });
        binding.openFontSizeSwitch.setChecked(PrefsHelper.isOpenFontSize());
        binding.openFontSizeSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleFontSize(v);
        });
        binding.showDebugInfoSwitch.setChecked(PrefsHelper.isShowDebugInfo());
        binding.showDebugInfoSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleDebugInfo(v);
        });

        binding.switchLogcatFormat.setChecked(PrefsHelper.isLogcatFormat());
        binding.switchLogcatFormat.getSwitchLayout().setOnClickListener(v -> {
            toggleLogcatFormat(v);
        });
        binding.switchCloseStatistics.setChecked(PrefsHelper.isCloseStatistics());
        binding.switchCloseStatistics.getSwitchLayout().setOnClickListener(v -> {
            toggleCloseStatistics(v);
        });
        binding.searchboxSwitch.setChecked(PrefsHelper.isSearchboxEnabled());
        binding.searchboxSwitch.getSwitchLayout().setOnClickListener(v -> {
            toggleSearchbox(v);
        });
        binding.switchCloseDialogTimeLimit.setChecked(PrefsHelper.isCloseDialogTimeLimit());
        binding.switchCloseDialogTimeLimit.getSwitchLayout().setOnClickListener(v -> {
            toggleCloseDialogTimeLimit(v);
        });
        binding.switchCloseDialogMinuteTimeLimit.setChecked(PrefsHelper.isCloseDialogMinuteTimeLimit());
        binding.switchCloseDialogMinuteTimeLimit.getSwitchLayout().setOnClickListener(v -> {
            toggleCloseDialogMinuteTimeLimit(v);
        });
        binding.switchCloseDialogNoTimeLimit.setChecked(PrefsHelper.isCloseDialogNoTimeLimit());
        binding.switchCloseDialogNoTimeLimit.getSwitchLayout().setOnClickListener(v -> {
            toggleCloseDialogNoTimeLimit(v);
        });
        binding.switchMockSetNewUser.setChecked(PrefsHelper.isMockNewUser());
        binding.switchMockSetNewUser.getSwitchLayout().setOnClickListener(v -> {
            toggleMockNewUser(v);
        });
        binding.switchLocalTime.setChecked(PrefsHelper.isUseLocalTime());
        binding.switchLocalTime.getSwitchLayout().setOnClickListener(v -> {
            toggleLocalTime(v);
        });
        binding.switchMockAllTaskDone.setChecked(PrefsHelper.isMockAllTaskDone());
        binding.switchMockAllTaskDone.getSwitchLayout().setOnClickListener(v -> {
            toggleMockAllTaskDone(v);
        });
        binding.switchCouiGridMask.setChecked(PrefsHelper.isCouiGridMask());
        binding.switchCouiGridMask.getSwitchLayout().setOnClickListener(v -> {
            toggleCouiGridMask(v);
        });
        binding.switchVipWillExpire.setChecked(PrefsHelper.isVipWillExpire());
        binding.switchVipWillExpire.getSwitchLayout().setOnClickListener(v -> {
            toggleVipWillExpire(v);
        });
        // Starts the file-size dump; unlike its neighbours this row has no checked state.
        binding.dumpFileSize.setOnClickListener(this::runFileSizeDump);
        binding.taskForBenefit.setChecked(PrefsHelper.isTaskForBenefit());
        binding.taskForBenefit.getSwitchLayout().setOnClickListener(v -> {
            toggleTaskForBenefit(v);
        });
        binding.preAdVideo.setChecked(PrefsHelper.isPreAdVideo());
        binding.preAdVideo.getSwitchLayout().setOnClickListener(v -> {
            togglePreAdVideo(v);
        });
        binding.cybeBexTesting.setChecked(PrefsHelper.isCybeBexTesting());
        binding.cybeBexTesting.getSwitchLayout().setOnClickListener(v -> {
            toggleCybeBexTesting(v);
        });

        // The Mob ad test environment is read from AdSpUtils, the same store toggleMobTestEnv
        // writes.
        binding.switchMobTestEnv.setChecked(AdSpUtils.INSTANCE.isMobAdTestEnv());
        binding.switchMobTestEnv.getSwitchLayout().setOnClickListener(v -> {
            toggleMobTestEnv(v);
        });
    }

    /**
     * Opens the push test dialog from TransmitDialogs using the view's context; it touches no
     * activity state, hence static.
     */
    private static void launchPushPage(View v) {
        TransmitDialogs.showMcsTestDialog(v.getContext());
    }

    private void runFileSizeDump(View v) {
        // Runs logAllFileStats on the background executor as a task named "file_size", so the work
        // happens off the thread that handled the click.
        AppExecutors.runOnBackground(new NamedTask("file_size") {
            @Override
            public void execute() {
                FileSizeMonitor.INSTANCE.logAllFileStats();
            }
        });
    }

    /**
     * Only delegates to super; the overlay-permission result sent with REQUEST_CODE does not
     * change the FPS switch here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Backs a developer screen that shows device, account and session identifiers in dialogs and can
 * copy each one to the clipboard. Each row's click handler reads a value, builds a dialog through
 * DialogHelper with a Kotlin-style lambda, and gives the dialog a copy button that writes the
 * value to the clipboard, shows a toast, logs it and dismisses the dialog. The user agent and
 * buuid are read in the background by two NamedTask fields and shown on the main thread. onDestroy
 * removes those tasks from the background handler, and each task checks isActivityInvalid before
 * it does any work.
 */
package com.heytap.yoli.mine.setting.developeroption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.login.UserInfo;
import com.heytap.mid_kit.common.base.BaseFlexibleActivity;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.AccountOpenIdProvider;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.SettingConfigStore;
import com.heytap.yoli.component.utils.StatusBarUtils;
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityInformationCheckBinding;

import app.log4.YoliLog;

import kotlin.Unit;

import app.pref.PrefsHelper;

import app.task3.NamedTask;

import app.task3.UserAgent;

import app.service.ServiceRouter;

import app.AppContextHolder;

import app.common3.BuildFlags;

public class InformationCheckActivity extends BaseFlexibleActivity {

    private static final String LOG_TAG = "InformationCheckActivity";

    private YoliMineactlibActivityInformationCheckBinding binding;

    /**
     * Both tasks are built once in onCreate and posted again on each click, so the same instance
     * can be removed in onDestroy.
     */
    private NamedTask kkuaExecutor;
    private NamedTask buuidExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveUtils.applyImmersiveDefault(this);

        binding = YoliMineactlibActivityInformationCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run after setContentView, because it needs binding for its work.
        applyDeveloperPageVisibility();

        StatusBarUtils.INSTANCE.setupToolbarTitleLegacy(this, binding.contentLayout, "信息查看");

        // Builds the user agent in the background, then shows it on the main thread
        kkuaExecutor = new NamedTask("") {
            @Override
            public void execute() {
                if (isActivityInvalid()) {
                    return;
                }
                // The value is computed off the main thread, and only the finished string is
                // carried to the UI thread.
                String ua_v2 = UserAgent.getInstance().encodeV2(AppContextHolder.getInstance().getContext());
                // Dialogs must be shown on the main thread, so the task that runs in the
                // background hands the display step back to it.
                AppExecutors.runOnMainThread(() -> {
                    DialogHelper.Companion.build(dialogParams -> buildKkuaDialog(ua_v2, dialogParams)).showDialog(InformationCheckActivity.this);
                });
            }

            // The title comes from a string resource id rather than literal text; the returned
            // Unit.INSTANCE satisfies the Unit-returning function that DialogHelper.build expects.
            private Unit buildKkuaDialog(String ua_v2, DialogHelper.Params dialogParams) {
                dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
                dialogParams.setTitleRes(2131888930);
                dialogParams.setMessage(ua_v2);
                dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyKkua(ua_v2, dialogInterface, i));
                return Unit.INSTANCE;
            }

            // The toast text "复制成功" means "copied", and the copied value is appended to it.
            private void copyKkua(String ua_v2, DialogInterface dialogInterface, int i) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", ua_v2);
                clipboard.setPrimaryClip(clip);
                ToastEx.makeText(InformationCheckActivity.this, "复制成功" + ua_v2).show();
                YoliLog.info(LOG_TAG, "kkua:" + ua_v2);
                InformationCheckActivity.this.dismissDialog(dialogInterface);
            }
        };

        // Reads the buuid in the background, then shows it on the main thread
        buuidExecutor = new NamedTask("") {
            @Override
            public void execute() {
                if (isActivityInvalid()) {
                    return;
                }
                // String.valueOf turns a null result into the text "null", so the dialog always
                // has a message to show.
                String buuid = String.valueOf(SettingConfigStore.INSTANCE.getBuuid(InformationCheckActivity.this));
                AppExecutors.runOnMainThread(() -> {
                    DialogHelper.Companion.build(dialogParams -> buildBuuidDialog(buuid, dialogParams)).showDialog(InformationCheckActivity.this);
                });
            }

            private Unit buildBuuidDialog(String buuid, DialogHelper.Params dialogParams) {
                dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
                dialogParams.setTitle("buuid");
                dialogParams.setMessage(buuid);
                dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyBuuid(buuid, dialogInterface, i));
                return Unit.INSTANCE;
            }

            // The finally block dismisses the dialog even when a clipboard call throws; the
            // exception is only logged with its message.
            private void copyBuuid(String buuid, DialogInterface dialogInterface, int i) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", buuid);
                    clipboard.setPrimaryClip(clip);
                    YoliLog.info(LOG_TAG, "buuid:" + buuid);
                    // The toast is posted to the main thread rather than shown right away, so it
                    // appears after this click callback returns.
                    AppExecutors.runOnMainThread(() -> showCopiedToast(buuid));
                } catch (Exception e) {
                    YoliLog.info(LOG_TAG, e.getMessage());
                } finally {
                    InformationCheckActivity.this.dismissDialog(dialogInterface);
                }
            }

            private void showCopiedToast(String buuid) {
                ToastEx.makeText(InformationCheckActivity.this, "复制成功\n" + buuid).show();
            }
        };

        // Each row gets its own handler; the abt row uses rlLookUpAbt and the user-info row uses
        // rlUserInfo.
        binding.developerPushId.setOnClickListener(this::onPushIdClick);
        binding.kkua.setOnClickListener(this::onKkuaClick);
        binding.duid.setOnClickListener(this::onDuidClick);
        binding.buuid.setOnClickListener(this::onBuuidClick);
        binding.ouid.setOnClickListener(this::onOuidClick);
        binding.flutter.setOnClickListener(this::onFlutterClick);
        binding.rlLookUpAbt.setOnClickListener(this::onAbtClick);
        binding.rlUserInfo.setOnClickListener(this::onRlUserInfoClick);
    }

    /**
     * In the live environment seven rows are set to GONE, while rlLookUpAbt is never touched, so
     * the abt lookup stays reachable there. For example, with isLiveEnv true, the push id, kkua,
     * duid, ouid, buuid, flutter and user-info rows disappear.
     */
    private void applyDeveloperPageVisibility() {
        int visibility = BuildFlags.isLiveEnv ? View.GONE : View.VISIBLE;
        binding.developerPushId.setVisibility(visibility);
        binding.kkua.setVisibility(visibility);
        binding.duid.setVisibility(visibility);
        binding.ouid.setVisibility(visibility);
        binding.buuid.setVisibility(visibility);
        binding.flutter.setVisibility(visibility);
        binding.rlUserInfo.setVisibility(visibility);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks drops only a task that is still queued on the background handler and has
        // not started; a task already running relies on isActivityInvalid.
        AppExecutors.getBackgroundHandler().removeCallbacks(kkuaExecutor);
        AppExecutors.getBackgroundHandler().removeCallbacks(buuidExecutor);
    }

    /**
     * This is true once the activity is finishing, destroyed or has no window; the background
     * tasks call it so they don't build dialogs for a dead screen.
     */
    public final boolean isActivityInvalid() {
        return isFinishing() || isDestroyed() || getWindow() == null;
    }

    private void onPushIdClick(View view) {
        DialogHelper.Companion.build(dialogParams -> buildPushIdDialog(dialogParams)).showDialog(this);
    }

    private Unit buildPushIdDialog(DialogHelper.Params dialogParams) {
        dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
        dialogParams.setTitle("查看pushId");
        // The register id is read from PrefsHelper on each use, here and again in copyPushId, not
        // cached.
        dialogParams.setMessage(PrefsHelper.getRegisterId());
        dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyPushId(dialogInterface, i));
        return Unit.INSTANCE;
    }

    /**
     * PrefsHelper.getRegisterId() is called separately for the clip, the toast and the log line,
     * so each shows whatever value it returns at that moment.
     */
    private void copyPushId(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", PrefsHelper.getRegisterId());
        clipboard.setPrimaryClip(clip);
        ToastEx.makeText(InformationCheckActivity.this, "复制成功" + PrefsHelper.getRegisterId()).show();
        YoliLog.info(LOG_TAG, "pushId:" + PrefsHelper.getRegisterId());
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    private void onKkuaClick(View view) {
        // The click only schedules the task; the dialog appears later, when the task posts back to
        // the main thread.
        AppExecutors.runOnBackground(kkuaExecutor);
    }

    private void onDuidClick(View view) {
        // The duid is read once on the main thread at click time and captured for both the dialog
        // and the copy action.
        String duid = AccountOpenIdProvider.INSTANCE.getDuid();
        DialogHelper.Companion.build(dialogParams -> buildDuidDialog(duid, dialogParams)).showDialog(this);
    }

    private Unit buildDuidDialog(String duid, DialogHelper.Params dialogParams) {
        dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
        dialogParams.setTitle("查看duid");
        // When duid is null the message reads "该手机查询不到" ("not found on this phone"); this fallback
        // is for display only, and the copy button still receives the original duid.
        dialogParams.setMessage(duid != null ? duid : "该手机查询不到");
        dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyDuid(duid, dialogInterface, i));
        return Unit.INSTANCE;
    }

    private void copyDuid(String duid, DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", duid);
        clipboard.setPrimaryClip(clip);
        ToastEx.makeText(InformationCheckActivity.this, "复制成功" + duid).show();
        YoliLog.info(LOG_TAG, "duid:" + duid);
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    private void onBuuidClick(View view) {
        // Like onKkuaClick, this schedules the shared task; the buuid is read inside it, not here.
        AppExecutors.runOnBackground(buuidExecutor);
    }

    private void onOuidClick(View view) {
        String ouid = AccountOpenIdProvider.INSTANCE.getOuid();
        DialogHelper.Companion.build(dialogParams -> buildOuidDialog(ouid, dialogParams)).showDialog(this);
    }

    private Unit buildOuidDialog(String ouid, DialogHelper.Params dialogParams) {
        dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
        dialogParams.setTitle("查看ouid");
        // Same null fallback as for duid: only the message changes, and copyOuid receives the raw
        // ouid.
        dialogParams.setMessage(ouid != null ? ouid : "该手机查询不到");
        dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyOuid(ouid, dialogInterface, i));
        return Unit.INSTANCE;
    }

    private void copyOuid(String ouid, DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", ouid);
        clipboard.setPrimaryClip(clip);
        ToastEx.makeText(InformationCheckActivity.this, "复制成功" + ouid).show();
        YoliLog.info(LOG_TAG, "ouid:" + ouid);
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    private void onFlutterClick(View view) {
        // Opens the ARouter route "/flutter/app_list" with this activity as the navigation
        // context.
        ARouter.getInstance().build("/flutter/app_list").navigation(this);
    }

    private void onAbtClick(View view) {
        // The abt token is fetched through ServiceRouter from ICookieService at each click, so the
        // dialog shows the current value.
        String abtToken = ServiceRouter.getService(ICookieService.class).getAbtToken();
        DialogHelper.Companion.build(dialogParams -> buildAbtDialog(abtToken, dialogParams)).showDialog(this);
    }

    private Unit buildAbtDialog(String abtToken, DialogHelper.Params dialogParams) {
        dialogParams.setIconAttr(android.R.attr.alertDialogIcon);
        dialogParams.setTitle("查看abt");
        dialogParams.setMessage(abtToken);
        dialogParams.setPositiveButton("复制", (dialogInterface, i) -> copyAbt(abtToken, dialogInterface, i));
        return Unit.INSTANCE;
    }

    private void copyAbt(String abtToken, DialogInterface dialogInterface, int i) {
        // This goes through copyToClipboard, which skips the write when no ClipboardManager is
        // returned.
        copyToClipboard(abtToken);
        ToastEx.makeText(InformationCheckActivity.this, "复制成功" + abtToken).show();
        YoliLog.info(LOG_TAG, "abt:" + abtToken);
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    private void onRlUserInfoClick(View view) {
        onUserInfoClick(view);
    }

    /**
     * When the login service reports no registered user, only a "暂未登陆" ("not logged in") toast is
     * shown and no dialog opens.
     */
    private void onUserInfoClick(View view) {
        if (!ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
            ToastUtils.showToast(this, "暂未登陆", false);
            return;
        }
        // The user info comes from the login service's cache; no fresh fetch happens here.
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        DialogHelper.Companion.build(dialogParams -> buildUserInfoDialog(userInfo, dialogParams)).showDialog(this);
    }

    private Unit buildUserInfoDialog(UserInfo userInfo, DialogHelper.Params dialogParams) {
        // The message is the user info serialized to JSON; "确定" (OK) copies that JSON and "取消"
        // (Cancel) only dismisses the dialog.
        dialogParams.setTitle("用户信息").setMessage(JsonUnified.toJson(userInfo)).setPositiveButton("确定", (dialogInterface, i) -> copyUserInfo(userInfo, dialogInterface, i)).setNegativeButton("取消", (dialogInterface, i) -> InformationCheckActivity.this.cancelDialog(dialogInterface, i));
        return null;
    }

    private void copyUserInfo(UserInfo userInfo, DialogInterface dialogInterface, int i) {
        // The user info is serialized again here rather than reusing the displayed string, which
        // yields the same JSON for the same object.
        copyToClipboard(JsonUnified.toJson(userInfo));
        ToastEx.makeText(this, "用户信息复制成功").show();
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    /**
     * This is a shared helper used by the abt and user-info copy paths; the parameter holds any
     * text, not only user info.
     */
    private void copyToClipboard(String userInfo) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", userInfo);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    private void cancelDialog(DialogInterface dialogInterface, int i) {
        InformationCheckActivity.this.dismissDialog(dialogInterface);
    }

    /**
     * This is the single point where every dialog button closes its dialog, so all the copy and
     * cancel paths dismiss in the same way.
     */
    private void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}

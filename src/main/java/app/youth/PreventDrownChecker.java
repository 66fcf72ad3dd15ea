/*
 * Tracks a registered user's daily time in the app and, once the stored total reaches
 * YouthSettingStore's limit, shows a blocking dialog over the current activity. onResume binds the
 * activity and starts a CheckHandler loop that adds elapsed time every 30 seconds and reschedules
 * itself until a dialog is shown. onPause adds the last stretch, stops the loop and dismisses the
 * dialog. With the agreement accepted the dialog only offers to exit; otherwise it asks for a
 * password checked by a server request whose signed reply is verified locally. lastResumeTime,
 * preventDialog and the static dialogShowing flag are shared by all these paths.
 */
package app.youth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.edittext.COUIEditText;
import com.heytap.browser.tools.util.MD5Utils;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountSwitchCheckService;
import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult;
import com.heytap.yoli.youth_mode.business.viewModel.YouthViewModel;
import com.heytap.yoli.R;
import com.heytap.yoli.youth_mode.ui.ForgetPwdActivity;

import app.AppContextHolder;
import app.activitystack.ActivityStack;
import app.common3.BuildFlags;
import app.lifecycle.ActivityResumeUtils;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.toast2.CheckCodeSigner;
import app.toast2.ToastHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public class PreventDrownChecker {
    private static final String TAG = "RepeatePreventDrownChecker";
    /**
     * Message code for one check tick, used only as the what value of CheckHandler messages.
     */
    private static final int MSG_CHECK_PREVENT_DROWN = 100;
    /**
     * 30 * 1000 = 30000 ms between ticks while no dialog has stopped the loop.
     */
    private static final int CHECK_INTERVAL_MS = 30 * 1000;//每30s检测一次

    /**
     * Request codes that openForgetPwdPage turns into the "from" value: 100 gives "continue", 101
     * gives "close", and anything else an empty string.
     */
    public static final int REQUEST_CONTINUE = 100;
    public static final int REQUEST_CLOSE = 101;
    public static final String EXTRA_FORGET_PWD_FROM = "FORGET_PWD_FROM";

    public interface PwdVerifier {
        void onVerify(COUIEditText pwd, VerifyCallback callback);
    }
    public interface VerifyCallback {
        void onResult(boolean success);
    }

    /**
     * Created with Handler's no-argument constructor, so it runs on the looper of the thread that
     * first calls getInstance; that thread must have a looper.
     */
    private CheckHandler handler;

    /**
     * Start of the time span not yet added to the stored daily total; it is set on resume and
     * moved forward on each tick.
     */
    private long lastResumeTime;

    private AlertDialog preventDialog;
    /**
     * Static flag set when either dialog is shown and cleared by the verify dialog's dismiss or by
     * the exit button; isDialogShowing also checks the real dialog.
     */
    private static boolean dialogShowing = false;

    private static volatile PreventDrownChecker INSTANCE;

    private PreventDrownChecker() {
        handler = new CheckHandler();
        YouthSettingStore.getPreferences(); // 预先加载sp
    }

    private void bindActivity(Activity activity) {
        handler.setActivity(activity);
    }

    private void setDialog(AlertDialog dialog) {
        this.preventDialog = dialog;
    }

    /**
     * Double-checked locking; because INSTANCE is volatile, another thread cannot see a half-built
     * instance.
     */
    public static PreventDrownChecker getInstance() {
        if (INSTANCE == null) {
            synchronized (PreventDrownChecker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PreventDrownChecker();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The activity is bound before checking starts, so the immediate first tick finds it in the
     * weak reference.
     */
    public void onResume(Activity activity) {
        bindActivity(activity);
        lastResumeTime = System.currentTimeMillis();
        startChecking();
    }

    public void startChecking() {
        if (needsCheck()) {
            YoliLog.verbose(TAG, "startCheckPreventDrown");
            // Dropping any pending tick first keeps repeated resumes from running two loops at
            // once.
            handler.removeMessages(MSG_CHECK_PREVENT_DROWN);
            handler.sendEmptyMessage(MSG_CHECK_PREVENT_DROWN);
        }
    }

    private void stopChecking() {
        YoliLog.verbose(TAG, "stopCheckPreventDrown");
        handler.removeMessages(MSG_CHECK_PREVENT_DROWN);
    }

    private void continueChecking() {
        if (needsCheck()) {
            YoliLog.verbose(TAG, "continueCheckPreventDrown");
            handler.sendEmptyMessageDelayed(MSG_CHECK_PREVENT_DROWN, CHECK_INTERVAL_MS);
        }
    }

    public void onPause(Activity activity) {
        Activity rootActivity = ((ActivityStack) AppContextHolder.getInstance().getApplication()).getRootActivity();
        if (needsCheck() && !ServiceRouter.getService(IAccountSwitchCheckService.class).isAccountSwitching(rootActivity)) {
            String uuid = ServiceRouter.getService(IUniformLoginService.class).getUid();
            // Example: resumed at 1,000 ms and paused at 61,000 ms adds 60,000 ms to the user's
            // stored total for today. The addition is skipped while an account switch is in
            // progress.
            long time = System.currentTimeMillis() - lastResumeTime;
            long save = YouthSettingStore.getConsumeTime(uuid);
            YoliLog.verbose(TAG, "onPause:consume[%d], lastConsume[%d], then update",
                    (int) time, (int) save);
            YouthSettingStore.setConsumeTime(uuid, save + time);
        }
        // Stopping before dismissing leaves no tick pending. Dismissing a verify dialog runs its
        // dismiss listener, which reschedules only if ActivityResumeUtils still reports the
        // activity resumed.
        stopChecking();
        dismissDialog();
    }

    private void dismissDialog() {
        if (preventDialog != null && preventDialog.isShowing()) {
            preventDialog.dismiss();
        }
    }

    public static final void openForgetPwdPage(Activity activity, int requestCode) {
        if (activity == null) {
            YoliLog.error(TAG, "go2ForgetPwdAct fail, the activity is null");
            return;
        }
        String from = requestCode == REQUEST_CONTINUE ? "continue" : requestCode == REQUEST_CLOSE ? "close" : "";
        ForgetPwdActivity.startPage(activity, from, ServiceRouter.getService(IUniformLoginService.class).getRefreshToken());
    }


    /**
     * The static flag alone is not enough. The exit dialog has no dismiss listener, so after
     * onPause dismisses it the flag stays true while isShowing is false; this then returns false
     * and a new dialog can be shown.
     */
    private static boolean isDialogShowing() {
        if (!dialogShowing) {
            return false;
        }
        PreventDrownChecker checker = PreventDrownChecker.getInstance();
        AlertDialog dialog = checker.getDialog();
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    private static boolean isForgetPwdActivity(Activity activity) {
        return activity != null && activity instanceof ForgetPwdActivity;
    }

    /**
     * Exit button handler: it clears the flag, closes the dialog and asks the application's
     * ActivityStack to exit.
     */
    private static void exitApp(DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        dialogInterface.dismiss();
        ((ActivityStack) AppContextHolder.getInstance().getApplication()).exit();
    }

    /**
     * Builds the exit-only dialog, which cannot be cancelled by touch or back and has no dismiss
     * listener, so checking is not resumed after it.
     */
    private static Unit buildExitDialog(Activity activity, DialogHelper.Params params) {
        params.setTitleRes(R.string.ym_prevent_teeny_dialog_title)
                .setMessageRes(R.string.ym_youth_dialog_subtitle)
                .setNeutralButtonResWithColor(R.string.ym_youth_dialog_btn_exit, PreventDrownChecker::exitApp, activity.getResources().getColor(R.color.white))
                .setNeutralHighlight(true)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        return null;
    }

    /**
     * Returns true only when a dialog was actually shown; that true ends the tick loop in
     * handleMessage.
     */
    private static boolean showPreventDialog(Activity activity) {
        if (isDialogShowing()) {
            YoliLog.verbose(TAG, "need not show PreventDialog, because it showing");
            return false;
        }
        if (!ActivityResumeUtils.isResumed(activity)) {
            YoliLog.error(TAG, "showPreventDialogCore error, the activity is no longer resume");
            return false;
        }
        AlertDialog dialog = DialogHelper.Companion.build(params -> buildExitDialog(activity, params)).createAlertDialog(activity);
        dialog.show();
        PreventDrownChecker.getInstance().setDialog(dialog);
        TeenModeStats.reportTeenModeOpen(activity);
        dialogShowing = true;
        return true;
    }

    public static class CheckHandler extends Handler {
        /**
         * Held weakly so a queued tick does not keep a destroyed activity alive.
         */
        public WeakReference<Activity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_PREVENT_DROWN) {
                // Returning here schedules no next tick, so the loop stays stopped until onResume
                // binds a live activity again.
                if (activityRef == null || activityRef.get() == null) {
                    YoliLog.verbose(TAG, "activityRef is null or contain null");
                    return;
                }
                YoliLog.verbose(TAG, "receive MSG_CHECK_PREVENT_DROWN, check");
                accumulateTime(PreventDrownChecker.getInstance(), getActivity());
                // Each tick first adds its elapsed time, so the limit check sees the updated
                // total. The && short-circuits, so a dialog is attempted only after the limit is
                // reached.
                boolean show = YouthSettingStore.isConsumeTimeExceeded() && checkPreventDrown(getActivity());
                if (!show) {
                    // Reached both when the limit is not yet reached and when a dialog was
                    // refused, for example on the splash activity; continueChecking still
                    // schedules a tick only if needsCheck holds.
                    resumeChecking(PreventDrownChecker.getInstance());
                }
            }
        }

        public void setActivity(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        public Activity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }
    }

    /**
     * The caller's listener runs before the flag is cleared, but it only schedules a delayed tick,
     * so the flag is false by the time that tick runs.
     */
    private static void onDialogDismiss(DialogInterface.OnDismissListener listener, DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
        dialogShowing = false;
    }

    /**
     * The positive button gets a null handler here; its real listener is attached after show in
     * showPreventDialogWithVerify.
     */
    private static Unit buildVerifyDialog(View contentView, Activity activity, DialogInterface.OnDismissListener listener, DialogHelper.Params params) {
        params.setTitleRes(R.string.ym_prevent_teeny_dialog_title)
                .setCustomView(contentView)
                .setPositiveButtonResWithColor(R.string.ym_btn_go_verify, null, activity.getResources().getColor(R.color.color_FC9153))
                .setOnDismissListener(dialogInterface -> onDialogDismiss(listener, dialogInterface))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        return null;
    }

    private static boolean showPreventDialogWithVerify(@NonNull final Activity activity, PwdVerifier verifier, DialogInterface.OnDismissListener listener) {
        if (isDialogShowing()) {
            YoliLog.verbose(TAG, "need not show PreventDialog, because it showing");
            return false;
        }
        if (!ActivityResumeUtils.isResumed(activity)) {
            YoliLog.error(TAG, "showPreventDialogCore error, the activity is no longer resume");
            return false;
        }
        // Besides the checks shared with showPreventDialog, the verify dialog is not shown over
        // ForgetPwdActivity, which the dialog's own link opens.
        if (isForgetPwdActivity(activity)) {
            YoliLog.error(TAG, "showPreventDialogCore error, the activity is PwdForgetAct");
            return false;
        }

        View contentView = View.inflate(activity.getApplicationContext(), R.layout.layout_password_dialog, null);
        COUIEditText passWord = contentView.findViewById(R.id.youth_et_id_verify);
        TextView tvForgerPassWord = contentView.findViewById(R.id.tv_forget_psw);
        // The forget-password link opens that page with REQUEST_CONTINUE, so the page receives
        // "continue".
        tvForgerPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPwdPage(activity, REQUEST_CONTINUE);
            }
        });
        AlertDialog dialog = DialogHelper.Companion.build(params -> buildVerifyDialog(contentView, activity, listener,params)).createAlertDialog(activity);
        dialog.show();
        // getButton is called after show because AlertDialog creates its buttons when shown.
        // Replacing the button's listener keeps a click from dismissing the dialog; only
        // ConfirmCallbackImpl closes it, after a successful check.
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setOnClickListener(new ConfirmClickListener(dialog, verifier, passWord, activity));
        PreventDrownChecker.getInstance().setDialog(dialog);
        TeenModeStats.reportTeenModeOpen(activity);
        dialogShowing = true;
        return true;
    }

    /**
     * Shared entry for the first dialog and for re-showing after a failed check. It returns false
     * for a null or finishing activity, for the splash activity and during account switching.
     */
    private static boolean tryShowPreventDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
      // 引导页不弹出青少年模式弹窗
        if (ServiceRouter.getService(ISplashService.class).isSplashActivity(activity)) {
            YoliLog.verbose(TAG, "not showPreventDrownDialog because the activity is SplashActivity");
            return false;
        }
        //多账号切换中不弹窗
        if (ServiceRouter.getService(IAccountSwitchCheckService.class).isAccountSwitching(activity)) {
            YoliLog.verbose(TAG, "not showPreventDrownDialog because the activity is SplashActivity");
            return false;
        }
        // An accepted agreement leads to the exit-only dialog; otherwise the password dialog is
        // shown with the inline verifier and dismiss listener below.
        if (ServiceRouter.getService(IUniformLoginService.class).isAgreementAccepted()) {
            return showPreventDialog(activity);
        }
        return showPreventDialogWithVerify(activity, new PwdVerifier() {
            @Override
            public void onVerify(COUIEditText pwd, VerifyCallback callback) {
                String pw = pwd.getText().toString();
                // An empty password or a missing network reports false at once without a request,
                // leaving the dialog open with a toast.
                if (TextUtils.isEmpty(pw)) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    ToastHelper.showResToast(activity, R.string.ym_tip_pwd_is_nul, 0);
                } else if (!APIExtendKt.isNetworkConnected()) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    ToastHelper.showResToast(activity, R.string.ym_net_exception_tip, 0);
                } else {
                    // The password is replaced by MD5Utils.checkSum before it is sent.
                    verifyYouthPassword(MD5Utils.checkSum(pw), activity, callback);
                }
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 弹窗关闭时恢复检查
                if (ActivityResumeUtils.isResumed(activity)) {
                    resumeChecking(PreventDrownChecker.getInstance());
                }
            }
        });
      }

    public static boolean checkPreventDrown(Activity activity) {
        return tryShowPreventDialog(activity);
    }

    public static void accumulateTime(PreventDrownChecker checker, Context activity) {
        checker.accumulateConsumeTime(activity);
    }

    /**
     * Example: resumed at 0, a tick at 30,000 ms adds 30,000 and moves lastResumeTime to 30,000. A
     * pause at 45,000 then adds only 15,000, giving 45,000 in total with no span counted twice.
     */
    private void accumulateConsumeTime(Context activity) {
        Activity rootActivity = ((ActivityStack) AppContextHolder.getInstance().getApplication()).getRootActivity();
        if (needsCheck() && !ServiceRouter.getService(IAccountSwitchCheckService.class).isAccountSwitching(rootActivity)) {
            long now = System.currentTimeMillis();
            long consume = now - lastResumeTime;
            lastResumeTime = now;
            String uuid = ServiceRouter.getService(IUniformLoginService.class).getUid();
            long last = YouthSettingStore.getConsumeTime(uuid);
            YoliLog.verbose(TAG, "calConsumeTimeInMiddle:consume[%d], lastConsume[%d], then update", (int) consume, (int) last);
            YouthSettingStore.setConsumeTime(uuid, consume + last);
        }
    }

    public static void resumeChecking(PreventDrownChecker checker) {
        checker.continueChecking();
    }

    public static void showVerifyFailure(Activity activity) {
        showLoginError(activity);
    }

    public static void showFailureToast(Activity activity, String duration) {
        showErrorAndRetry(activity, duration);
    }

    private static void showLoginError(Activity activity) {
        if (activity == null) {
            return;
        }
        // A missing result or a request error shows the wrong-bind-phone message through the same
        // toast-and-retry path.
        showErrorAndRetry(activity, activity.getString(R.string.ym_wrong_bind_phone));
    }

    /**
     * While the verify dialog is still open, tryShowPreventDialog returns false through
     * isDialogShowing, so only the toast appears; a new dialog is shown only if none is showing.
     */
    private static void showErrorAndRetry(Activity activity, String errorMessage) {
        if (activity == null) {
            return;
        }
        ToastHelper.showTextToast(activity, errorMessage, 0);
        tryShowPreventDialog(activity);
    }

    private AlertDialog getDialog() {
        return preventDialog;
    }

    /**
     * True when the user is registered and either the agreement is accepted or youth mode is on
     * and was not closed today; && binds tighter than ||. Example: registered, no agreement, youth
     * on and closed today gives false. Debug builds log each input first.
     */
    private boolean needsCheck() {
        String uuid = ServiceRouter.getService(IUniformLoginService.class).getUid();
        if (BuildFlags.isDebug) {
            YoliLog.verbose(TAG, "isNeedCheckPreventDrown[isLocalLogin:%s] [uuid:%s] "
                            + "[getOpenYouthStatusFromPref:%s] [isCloseYouthToday:%s]",
                    String.valueOf(ServiceRouter.getService(IUniformLoginService.class).isRegistered()),
                    uuid,
                    String.valueOf(YouthSettingStore.isYouthOpen(uuid)),
                    String.valueOf(YouthSettingStore.isClosedToday(uuid)));
        }
        return ServiceRouter.getService(IUniformLoginService.class).isRegistered() &&
                (ServiceRouter.getService(IUniformLoginService.class).isAgreementAccepted() ||
                        YouthSettingStore.isYouthOpen(uuid) && !YouthSettingStore.isClosedToday(uuid));

    }

    public static void verifyYouthPassword(String pwd, Activity activity, VerifyCallback callback) {
        // elapsedRealtime as a string is a per-request value. It is sent with the password and
        // also fed into the local signature, so a reply signed for another request does not match.
        String randomStr = String.valueOf(SystemClock.elapsedRealtime());
        YouthViewModel.requestCheckCode(pwd, randomStr).subscribe(new SingleObserver<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResult<PbYouthCheckCodeResult.CheckCodeResult> checkCodeResultBaseResult) {
                PbYouthCheckCodeResult.CheckCodeResult result = checkCodeResultBaseResult.second;
                boolean validate = true;
                // Success needs a result, a true result flag and a server sign that equals,
                // ignoring case, the one computed locally from the result flag, lock time, retry
                // count and randomStr.
                if (result != null && result.getResult()) {
                    String localSign = CheckCodeSigner.sign(result.getResult(), result.getLockTime(), result.getRetryTimes(), randomStr);
                    if (result.getSign().equalsIgnoreCase(localSign)) {
                        if (ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
                            YouthSettingStore.setCloseToday(ServiceRouter.getService(IUniformLoginService.class).getUid());
                        }
                        TeenModeStats.reportTeenModePop(activity, true, TeenModeStats.TeenModeEvent.POP);
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        return;
                    }
                    validate = false;
                }
                // validate stays true when the result is missing or false and becomes false only
                // when the sign did not match.
                YoliLog.info(TAG, "RepeatePreventDrownChecker youth local sign equal net sign :" + validate);
                if (result == null) {
                    showVerifyFailure(activity);
                } else {
                    // A failed check that returned a result shows text built from the retry count
                    // and lock time, then tries to show the dialog again.
                    showFailureToast(activity, ToastHelper.getDurationText(activity, result.getRetryTimes(), result.getLockTime()));
                }
                TeenModeStats.reportTeenModePop(activity, false, TeenModeStats.TeenModeEvent.POP);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error counts as a failure: it shows the login error toast, sends a
                // failed pop report and reports a false result.
                YoliLog.error(TAG,"checkPwd:%s", e.getMessage());
                showVerifyFailure(activity);
                TeenModeStats.reportTeenModePop(activity, false, TeenModeStats.TeenModeEvent.POP);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }
}

/*
 * Decides whether a promotional popup may appear and builds it: a gift/exchange dialog, an
 * operation dialog, a privaRia dialog, and subscribe, shortcut and weak notice views. It reports
 * each popup's show, click and dismiss to the caller's PopDialogStatusListener and sends
 * statistics. Each show method first runs its gates (network, canShowByV2B, landscape filtering,
 * an attached fragment), then creates the view and wires its listeners. It keeps the view in a
 * field so dismissDialogs can close it later. Reporting reads activityId, dialogType, startTime,
 * sourcePageInfo and reporter, so these setters must be called before a popup shows. Click
 * handlers and dismiss listeners share clickResult and suppressDismissCallback.
 */
package com.heytap.longvideo.activity.ui;

import com.heytap.longvideo.yolicampaign.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy;
import com.heytap.longvideo.activity.repository.DialogConfigRepository;
import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShortCutNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.SubscribeNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.state3.LinkRouter;
import app.state3.StringListHolder;
import app.popup.PopDialogStatusListener;
import app.service.ServiceRouter;
import app.statistics3.StatisticsReporter;

import java.util.Objects;

public class FilmActivityDialogManager {
    private static final String TAG = "DialogConfig_FilmActivityDialogManager";
    /**
     * Only the type 6 button uses this prefix; bean.vipType is appended as given, so a vipType of
     * "2" gives the prefix followed by "2".
     */
    private static final String VIP_TASK_URL_PREFIX =
            "yoli://yoli.com/CybeBex/fullScreen?vipType=";
    /**
     * Receives the activityId when the gift dialog is closed through onClose, and in
     * dismissDialogs when the stored dialogType is 1.
     */
    private final DialogUpdater updater;
    /**
     * The popup fields below hold the most recent instance of each kind, so dismissDialogs can
     * find and close it; a new show call replaces the earlier reference.
     */
    private FilmActivityGiftDialog giftDialog;
    private FilmOperationDialog operationDialog;
    private SubscribeNoticeView subscribeNoticeView;
    private String activityId;
    private int dialogType;
    /**
     * "1" for a confirm or button click, "2" for a close; it is still null if no click has
     * happened when a report is sent.
     */
    private String clickResult;
    /**
     * Base time for reportShowDuration; it is 0 until setStartTime is called.
     */
    private long startTime;
    private SourcePageInfoEntity sourcePageInfo;
    private IActivityService.ActivityInfoBean2 reporter;
    /**
     * Set just before the manager dismisses a dialog itself, so the dismiss listener does not send
     * a second onDismiss. The gift and privacy dialogs' listeners reset it to false after every
     * dismiss.
     */
    private boolean suppressDismissCallback = false;
    private WeakNoticeView weakNoticeView;
    private FilmOperationDialog privaRiaDialog;
    /**
     * Looked up once at construction; canShowByV2B reads night mode and first launch from it on
     * every check.
     */
    private IV2BServiceProxy v2bService = ServiceRouter.getService(IV2BServiceProxy.class);
    private ShortCutPinNoticeView shortCutPinNoticeView;

    public FilmActivityDialogManager(DialogUpdater updater) {
        this.updater = updater;
    }

    /**
     * Success shows the fixed success string; otherwise the server message code is mapped through
     * getErrorMessage.
     */
    private void showResultToast(IActivityService.ActivityLaunchParams launchParams, DialogConfigRepository.GiftResult giftResult) {
        if (giftResult.getSuccess()) {
            ToastUtils.showToast(launchParams.context.getString(R.string.task_for_partner_task_for_vip_success));
        } else {
            ToastUtils.showToast(getErrorMessage(launchParams.context, giftResult.getMessage()));
        }
    }

    /**
     * Returns false when canShowByV2B fails, or when the app is in landscape and the type is 1, 2,
     * 3, 4 or 9. For example, type 6 in landscape passes and type 3 in landscape is rejected.
     */
    private boolean filterShowCondition(int dialogType) {
        boolean canShowingByV2B = this.canShowByV2B();
        YoliLog.info(TAG, "filterShowCondition.canShowingByV2B:" + canShowingByV2B + ", isShowingSelectedFilmGuide = ");
        //是否可以通过contarl判断
        if (!canShowingByV2B) {
            return false;
        }
        // The orientation comes from the application-wide context, not from the context passed to
        // the show method.
        if (Configuration.ORIENTATION_LANDSCAPE == AppContextHolder.getInstance().getContext().getResources().getConfiguration().orientation) {
            if (dialogType == 1 || dialogType == 2 || dialogType == 3 || dialogType == 4 || dialogType == 9) {
                YoliLog.info(TAG, "filterShowCondition return");
                return false;
            }
        }
        return true;
    }

    /**
     * The code must be non-null, because a switch on a null String throws NullPointerException.
     * "19001" and "19002" both map to the not-logged-in text, and any unlisted code falls back to
     * the generic failure text.
     */
    private String getErrorMessage(Context context, String code) {
        switch (code) {
            case "19002":
            case "19001":
                return context.getString(R.string.task_for_partner_not_login);
            case "1403":
                return context.getString(R.string.task_for_partner_integral_use_up);
            case "19006":
                return context.getString(R.string.task_for_partner_task_for_vip_failed);
            default:
                return context.getString(R.string.task_for_partner_task_fail);
        }
    }

    /**
     * Builds and wires the gift dialog but does not show it; showExchangeDialog then calls
     * loadAndShow. A jumpType of 0 opens deeplink as a deeplink, and any other value opens it
     * through the mine-tab credits URL.
     */
    private void showGiftDialogInternal(Context context, String activityId, String deeplink, int jumpType, @NonNull PopDialogStatusListener statusListener, int showDialogType) {
        giftDialog = new FilmActivityGiftDialog(context);
        giftDialog.setActionListener(new FilmActivityGiftDialog.GiftDialogActionListener() {
            @Override
            public void onConfirm() {
                clickResult = "1";
                statusListener.onClick();
                if (jumpType == 0) {
                    LinkRouter.openDeeplink(context, deeplink);
                } else {
                    ServiceRouter.getService(IMineTabService.class).openCreditsUrl(context, deeplink);
                }
                // The flag is set before dismiss so the dismiss listener skips onDismiss. The
                // caller receives onClick but no onDismiss on this path.
                suppressDismissCallback = true;
                giftDialog.dismiss();
                clickResult = "1";
                reportConfirm();
            }

            @Override
            public void onClose() {
                // Here the dismiss listener is suppressed and onDismiss is sent directly, followed
                // by updater.update, so the caller gets exactly one onDismiss.
                suppressDismissCallback = true;
                giftDialog.dismiss();
                statusListener.onDismiss(activityId, showDialogType);
                updater.update(activityId);
                clickResult = "2";
                reportDismiss();
            }
        });
        // Dismisses not started by onConfirm or onClose, such as the back key, still reach the
        // caller here; the flag is then cleared for the next dismiss.
        giftDialog.setOnDismissListener(dialog -> {
            if (!suppressDismissCallback) {
                statusListener.onDismiss(activityId, showDialogType);
            }
            suppressDismissCallback = false;
        });
        // The show listener of each of the three dialogs only reports the show duration measured
        // from startTime.
        giftDialog.setOnShowListener(this::onGiftShown);
    }

    private void createOperationDialog(Context context, IActivityService.ActivityConfigBean bean, int showDialogType, @NonNull PopDialogStatusListener statusListener) {
        // Type 4 alone closes on an outside touch.
        operationDialog = new FilmOperationDialog(context, showDialogType);
        if (showDialogType == 4) {
            operationDialog.setCanceledOnTouchOutside(true);
        }
        // Click and visibility callbacks are bound before setBean hands the data to the dialog.
        bindOperationCallbacks(context, bean, showDialogType, statusListener);
        operationDialog.setBean(bean);
    }

    private void bindOperationCallbacks(Context context, IActivityService.ActivityConfigBean bean, int showDialogType, @NonNull PopDialogStatusListener statusListener) {
        // If no operation dialog exists, the caller is told it was dismissed instead of anything
        // being bound.
        if (operationDialog == null) {
            statusListener.onDismiss(activityId, showDialogType);
            return;
        }
        operationDialog.setClickListener(new FilmOperationDialog.OperationClickListener() {
            @Override
            public void onCloseClick() {
                // This dialog's VisibilityListener never reads suppressDismissCallback, so close
                // and button clicks leave the onDismiss report to that listener.
                suppressDismissCallback = false;
                if (operationDialog != null) {
                    operationDialog.dismiss();
                }
                clickResult = "2";
                reportDismiss();
            }

            @Override
            public void onJumpClick() {
                // Opens the jump link and closes the dialog without sending a click report.
                LinkRouter.openLink(context, bean.jumpLink, bean.jumpDeeplink, bean.linkSource);
                if (operationDialog != null) {
                    operationDialog.dismiss();
                }
            }

            @Override
            public void onButtonClick() {
                clickResult = "1";
                statusListener.onClick();
                // Type 3 opens the button link, type 9 the jump link, and type 6 the button link
                // with a deeplink built from VIP_TASK_URL_PREFIX. Any other type opens nothing but
                // still closes the dialog and reports a confirm.
                if (showDialogType == 3) {
                    LinkRouter.openLink(context, bean.buttonLink, bean.buttonDeeplink, bean.linkSource);
                } else if (showDialogType == 9) {
                    LinkRouter.openLink(context, bean.jumpLink, bean.jumpDeeplink, bean.linkSource);
                } else if (showDialogType == 6) {
                    LinkRouter.openLink(context, bean.buttonLink, VIP_TASK_URL_PREFIX + bean.vipType, bean.linkSource);
                }
                suppressDismissCallback = false;
                if (operationDialog != null) {
                    operationDialog.dismiss();
                }
                clickResult = "1";
                reportConfirm();
            }
        });
        operationDialog.setDismissListener(new FilmOperationDialog.VisibilityListener() {
            @Override
            public void onDismiss() {
                statusListener.onDismiss(activityId, showDialogType);
            }

            @Override
            public void onShow() {
                statusListener.onShow(activityId, showDialogType);
            }
        });
        operationDialog.setOnShowListener(this::onOperationShown);
    }

    private void createPrivaRiaDialog(Context context, String activityId, @NonNull PopDialogStatusListener statusListener, int dialogType) {
        // The activityId parameter shadows the field: the click handlers report the parameter,
        // while the visibility listener reports the field.
        privaRiaDialog = new FilmOperationDialog(context, dialogType);
        privaRiaDialog.setClickListener(new FilmOperationDialog.OperationClickListener() {
            @Override
            public void onCloseClick() {
                suppressDismissCallback = true;
                privaRiaDialog.dismiss();
                if (statusListener != null) {
                    statusListener.onDismiss(String.valueOf(activityId), dialogType);
                }
                clickResult = "2";
                reportDismiss();
            }

            @Override
            public void onJumpClick() {

            }

            @Override
            public void onButtonClick() {
                clickResult = "1";
                if (statusListener != null) {
                    // The caller is told of the dismiss with fixed type 2 before the dialog
                    // closes; the flag then blocks the listener's duplicate.
                    statusListener.onDismiss(String.valueOf(activityId), 2);
                }
                suppressDismissCallback = true;
                privaRiaDialog.dismiss();
                clickResult = "1";
                reportConfirm();
            }
        });
        privaRiaDialog.setDismissListener(new FilmOperationDialog.VisibilityListener() {
            @Override
            public void onDismiss() {
                // Only dismisses not started by a click reach here unsuppressed; they report the
                // field activityId with fixed type 2.
                if (!suppressDismissCallback) {
                    statusListener.onDismiss(FilmActivityDialogManager.this.activityId, 2);
                }
                suppressDismissCallback = false;
            }

            @Override
            public void onShow() {
                statusListener.onShow(FilmActivityDialogManager.this.activityId, 2);
            }
        });
        privaRiaDialog.setOnShowListener(this::onPrivaRiaShown);
    }

    private void onGiftShown(DialogInterface dialog) {
        reportShowDuration();
    }

    private void onOperationShown(DialogInterface dialog) {
        reportShowDuration();
    }

    private void onPrivaRiaShown(DialogInterface dialog) {
        reportShowDuration();
    }

    private void observeExchangeResult(IActivityService.ActivityLaunchParams activityLaunchParams2, DialogConfigRepository dialogConfigRepository) {
        observeResultLiveData(activityLaunchParams2, dialogConfigRepository);
    }

    /**
     * Each call adds a separate observer tied to the fragment's lifecycle. LiveData delivers only
     * while that fragment is at least started and removes the observer when it is destroyed.
     */
    private void observeResultLiveData(IActivityService.ActivityLaunchParams launchParams, DialogConfigRepository repository) {
        repository.getGiftLiveData()
                .observe(launchParams.fragment, giftResult -> showResultToast(launchParams, giftResult));
    }

    @SuppressLint("MissingPermission")
    public boolean showSubscribeNoticeView(IActivityService.ActivityLaunchParams launchParams, DialogConfigRepository repository, SubscribeNoticeViewConfig config, final PopDialogStatusListener statusListener) {
        // Gates run in this order: network, canShowByV2B, already-subscribed sid, then an attached
        // fragment with a view. The first one that fails returns false.
        if (!NetworkUtils.isNetworkConnected()) {
            YoliLog.info(TAG, "network not connected!");
            return false;
        }
        Boolean canShowingByV2B = canShowByV2B();
        YoliLog.info(TAG, "showSubscribeFilmView.canShowingByV2B:" + canShowingByV2B);
        if (!canShowingByV2B) {
            return false;
        }
        // A sid already in the shared StringListHolder list means the user has subscribed, so no
        // notice is shown.
        if (StringListHolder.INSTANCE.getItems().contains(config.getSid())) {
            YoliLog.info(TAG, "showSubscribeFilmView: has subscribed, sid = %s", config.getSid());
            return false;
        }
        final Fragment fragment = launchParams.fragment;
        if (fragment == null || fragment.getView() == null || !fragment.isAdded()) {
            YoliLog.info(TAG, "showSubscribeFilmView: fragment not attached!");
            return false;
        }

        subscribeNoticeView = new SubscribeNoticeView(launchParams.context);

        // This view reports to the caller with type 7. The config is registered with
        // IDialogConfigService while visible and unregistered on dismiss.
        subscribeNoticeView.setListener(new SubscribeNoticeView.SubscribeNoticeListener() {
            @Override
            public void onShown(@NonNull SubscribeNoticeViewConfig config) {
                ServiceRouter.getService(IDialogConfigService.class).registerShownOperationDialog(config);
                statusListener.onShow((config.getId() + ""), 7);
            }

            @Override
            public void onDismiss(@NonNull String reason, @NonNull SubscribeNoticeViewConfig config) {
                ServiceRouter.getService(IDialogConfigService.class).unregisterShownOperationDialog(config);
                statusListener.onDismiss((config.getId() + ""), 7);
            }

            @Override
            public void onSubscribeClick(@NonNull SubscribeNoticeViewConfig config) {

            }

            @Override
            public void onBackgroundClick(@NonNull SubscribeNoticeViewConfig config) {

            }
        });

        subscribeNoticeView.setDataAndShow(launchParams, config);
        // True means display was requested, not that the view actually appeared.
        return true;
    }

    @SuppressLint("MissingPermission")
    public boolean showShortcutNoticeView(IActivityService.ActivityLaunchParams launchParams, DialogConfigRepository repository,
                                          final ShortCutNoticeViewConfig config, final PopDialogStatusListener statusListener) {
        //判断网络
        if (!NetworkUtils.isNetworkConnected()) {
            YoliLog.info(TAG, "showShortcutNoticeView network not connected!");
            return false;
        }
        Boolean canShowingByV2B = canShowByV2B();
        YoliLog.info(TAG, "showShortcutNoticeView.canShowingByV2B:" + canShowingByV2B);
        if (!canShowingByV2B) {
            return false;
        }
        final Fragment fragment = launchParams.fragment;
        if (fragment == null || fragment.getView() == null || !fragment.isAdded()) {
            YoliLog.info(TAG, "showShortcutNoticeView: fragment not attached!");
            return false;
        }

        shortCutPinNoticeView = new ShortCutPinNoticeView(launchParams.context, null, 0);

        // Uses type 8 and the same register/unregister pairing as the subscribe notice.
        shortCutPinNoticeView.setListener(new ShortCutPinNoticeView.Listener() {
            @Override
            public void onShow(@NonNull ShortCutNoticeViewConfig config) {
                ServiceRouter.getService(IDialogConfigService.class).registerShownOperationDialog(config);
                statusListener.onShow((config.getId() + ""), 8);
            }

            @Override
            public void onDismiss(@NonNull String reason, @NonNull ShortCutNoticeViewConfig config) {
                ServiceRouter.getService(IDialogConfigService.class).unregisterShownOperationDialog(config);
                statusListener.onDismiss((config.getId() + ""), 8);
                // The field is cleared so dismissDialogs does not close a view that is already
                // gone.
                shortCutPinNoticeView = null;
            }

            @Override
            public void onPinRequested(@NonNull ShortCutNoticeViewConfig config) {
            }
        });
        shortCutPinNoticeView.show2(launchParams, config);
        return true;
    }

    public void showExchangeDialog(Context context, VipExchangeConfigEntity exchangeConfig, @NonNull PopDialogStatusListener statusListener, int dialogType) {
        YoliLog.info(TAG, "showExchangeDialog.");
        // A missing picUrl always aborts; a missing jumpUrl aborts only for type 1.
        if (exchangeConfig == null || TextUtils.isEmpty(exchangeConfig.getPicUrl())) {
            YoliLog.error(TAG, "imageUrl is null---");
            return;
        }
        if (dialogType == 1 && TextUtils.isEmpty(exchangeConfig.getJumpUrl())) {
            YoliLog.error(TAG, "deeplink is null---");
            return;
        }
        if (!filterShowCondition(dialogType)) {
            YoliLog.error(TAG, "showExchangeDialog filterShowCondition return.");
            return;
        }
        showGiftDialogInternal(context, exchangeConfig.getActivityId(), exchangeConfig.getJumpUrl(),
                exchangeConfig.getJumpType(), statusListener, dialogType);
        giftDialog.loadAndShow(exchangeConfig);
        // onShow fires right after the load request, always with type 1 whatever dialogType is.
        // The dialog itself appears only once its image preload succeeds.
        statusListener.onShow(exchangeConfig.getActivityId(), 1);
    }

    /**
     * 展示运营弹框
     *
     * @param bean           数据对象
     * @param dialogType     弹框类型
     * @param statusListener 回调
     * @return 展示弹框 是否成功
     */
    public boolean showOperationDialog(Context context, IActivityService.ActivityConfigBean bean, @NonNull PopDialogStatusListener statusListener, int dialogType) {
        YoliLog.info(TAG, "showOperationDialog.");
        // bean must be non-null here; only an empty imageUrl is rejected.
        if (TextUtils.isEmpty(bean.imageUrl)) {
            YoliLog.error(TAG, "showOperationDialog imageUrl is null---");
            return false;
        }
        if (!filterShowCondition(dialogType)) {
            YoliLog.error(TAG, "showOperationDialog filterShowCondition return.");
            return false;
        }
        // Returns true once the dialog is created and wired; this method never calls show on it.
        createOperationDialog(context, bean, dialogType, statusListener);
        return true;
    }

    public void showPrivaRiaDialog(Context context, IActivityService.ActivityConfigBean bean, @NonNull PopDialogStatusListener statusListener, int dialogType) {
        YoliLog.info(TAG, "showPrivaRiaDialog.");
        if (bean == null || TextUtils.isEmpty(bean.imageUrl)) {
            YoliLog.error(TAG, "showPrivaRiaDialog imageUrl is null---");
            return;
        }
        if (!filterShowCondition(dialogType)) {
            YoliLog.error(TAG, "showPrivaRiaDialog filterShowCondition return.");
            return;
        }
        // bean.id serves as the activityId for this dialog's reports.
        createPrivaRiaDialog(context, bean.id, statusListener, dialogType);
        privaRiaDialog.setBean(bean);
    }

    @SuppressLint("MissingPermission")
    public boolean showWeakNoticeView(IActivityService.ActivityLaunchParams launchParams, DialogConfigRepository repository, BaseDialogConfig config, PopDialogStatusListener statusListener) {
        if (!NetworkUtils.isNetworkConnected()) {
            YoliLog.info(TAG, "network not connected!");
            return false;
        }
        // The fragment must exist, have a view and be added, because the notice is attached into
        // that view.
        if (launchParams.fragment == null) {
            YoliLog.info(TAG, "fragment is null, can not add view in it!");
            return false;
        }
        Boolean canShowingByV2B = canShowByV2B();
        YoliLog.info(TAG, "showWeakNoticeView.canShowingByV2B:" + canShowingByV2B);
        if (!canShowingByV2B) {
            return false;
        }
        final Fragment fragment = launchParams.fragment;
        if (fragment == null || fragment.getView() == null || !fragment.isAdded()) {
            return false;
        }
        weakNoticeView = new WeakNoticeView(launchParams.context, fragment, null);
        // Only the "privaRiaNotice" type observes the gift result LiveData to show a success or
        // error toast.
        if (Objects.equals(config.getType(), "privaRiaNotice")) {
            weakNoticeView.setOnViewListener(() -> observeExchangeResult(launchParams, repository));
        }
        // The fragment's root view must be a ViewGroup, or the cast throws ClassCastException. The
        // result of WeakNoticeView.show becomes this method's return value.
        return weakNoticeView.show(config, launchParams, repository, statusListener, (ViewGroup) fragment.getView());
    }




    /**
     * Closes each tracked popup that is showing and belongs to context, then clears its field. A
     * null context matches every popup through isSameContext. The subscribe notice is closed
     * without a context check.
     */
    public void dismissDialogs(Context context) {
        if (giftDialog != null && giftDialog.isShowing() && isSameContext(giftDialog.getHostContext(), context)) {
            // Uses the stored dialogType from setDialogType, not the type the dialog was shown
            // with. The flag is not set, so the gift dismiss listener also sends onDismiss.
            if (dialogType == 1) {
                updater.update(activityId);
            }
            giftDialog.dismiss();
            giftDialog = null;
        }

        if (privaRiaDialog != null && privaRiaDialog.isShowing() && isSameContext(privaRiaDialog.getMContext(), context)) {
            privaRiaDialog.dismiss();
            privaRiaDialog = null;
        }

        if (operationDialog != null && operationDialog.isShowing() && isSameContext(operationDialog.getMContext(), context)) {
            operationDialog.dismiss();
            operationDialog = null;
        }

        if (weakNoticeView != null && weakNoticeView.isShownFlag() && isSameContext(weakNoticeView.getMContext(), context)) {
            weakNoticeView.dismiss(false);
            weakNoticeView = null;
        }

        if (shortCutPinNoticeView != null && shortCutPinNoticeView.isAttached() && isSameContext(shortCutPinNoticeView.getMContext(), context)) {
            shortCutPinNoticeView.closeDialog("full_screen");
            shortCutPinNoticeView = null;
        }

        if (subscribeNoticeView != null && subscribeNoticeView.isShowing()) {
            subscribeNoticeView.dismissView(false);
            subscribeNoticeView = null;
        }
    }


    //是否可以通过control判断
    private boolean canShowByV2B() {
        // Night mode or first launch alone is enough to block every popup kind gated by this
        // check.
        return !v2bService.isNightMode() && !v2bService.isFirstLaunch();
    }

    public void reportShowDuration() {
        // Elapsed milliseconds since startTime; with startTime 1000 and a current time of 4500
        // this gives "3500".
        String duration = String.valueOf(System.currentTimeMillis() - startTime);
        StatisticsReporter.reportModuleExposure(AppContextHolder.getInstance().getContext(), reporter, getDialogTypeName(), activityId, duration, sourcePageInfo);
    }

    private String getDialogTypeName() {
        // Type 1 is labelled "vip_exchange" and every other type "vip_gift".
        return dialogType == 1 ? "vip_exchange" : "vip_gift";
    }

    private boolean isSameContext(Context dialogContext, Context lifecycleContex) {
        // Compares by identity, not equals; a null on either side counts as a match, which lets
        // dismissAll close everything.
        return dialogContext == null || lifecycleContex == null || dialogContext == lifecycleContex;
    }

    public void reportConfirm() {
        // reportConfirm and reportDismiss send the same event; only the current clickResult tells
        // them apart.
        StatisticsReporter.reportModuleClick(AppContextHolder.getInstance().getContext(), reporter, getDialogTypeName(), activityId, clickResult, sourcePageInfo);
    }

    public void reportDismiss() {
        StatisticsReporter.reportModuleClick(AppContextHolder.getInstance().getContext(), reporter, getDialogTypeName(), activityId, clickResult, sourcePageInfo);
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSourcePageInfo(SourcePageInfoEntity sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    public void setReporter(IActivityService.ActivityInfoBean2 reporter) {
        this.reporter = reporter;
    }

    public void dismissAll() {
        dismissDialogs(null);
    }

    /**
     * Called with an activityId when a gift popup is closed through its close action, or is closed
     * by dismissDialogs while the stored type is 1.
     */
    public interface DialogUpdater {
        void update(String activityId);
    }
}

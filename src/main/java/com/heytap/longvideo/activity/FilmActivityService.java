/*
 * Routes pop-up and notice configurations to the right dialog or notice view and passes show and
 * dismiss status back to the caller's listener. showPopup asks the dialog config service for a
 * configuration at a position, then on the fragment's lifecycle hands the result to
 * showDialogByType, which picks a show method by config subclass. Most dialog paths turn the
 * config into an ActivityConfigBean and hand it to the shared dialog manager, or to the repository
 * for openVipPage and the PrivaRia dialog. init must run before any other call, because it creates
 * both the manager and the repository that every method uses.
 */
package com.heytap.longvideo.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.activity.repository.DialogConfigRepository;
import com.heytap.longvideo.activity.ui.FilmActivityDialogManager;
import com.heytap.longvideo.activity.ui.WeakNoticeView;
import com.heytap.longvideo.activity.ui.vontract.VontractDialog;
import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.activity.webservice.bean.VontractEntity;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig;
import com.heytap.mid_kit.common.dialogconfig.DialogConfigManager;
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils;
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.EpisodeDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.LvAdTaskV2DialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.OperationNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShortCutNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.SignVipDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.SubscribeNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.PrivaRiaDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.bean.PrivaRiaNoticeViewConfig;
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

import app.common3.BuildFlags;
import app.dialog.DialogResultCallback;
import app.log4.YoliLog;
import app.popup.PopDialogStatusListener;
import app.popup.WeakPopListener;
import app.service.ServiceRouter;

import java.lang.ref.WeakReference;

/**
 * ARouter registers this class under this path so it can be looked up through routing instead of
 * being built directly.
 */
@Route(path = "/activity/service/film_activity")
public class FilmActivityService implements IActivityService, DialogConfigRepository.DialogConfigCallback {

    /**
     * Tag shared by every log line in this class; the prefix groups them with the other
     * dialog-config logs.
     */
    private static final String TAG = "DialogConfig_" + FilmActivityService.class.getSimpleName();
    /**
     * Created in init; holds the activity id, start time and dialog type of the current dialog,
     * which the show methods set before each show.
     */
    private FilmActivityDialogManager dialogController;
    /**
     * Created in init with this service as its callback; fetches VIP exchange and PrivaRia data
     * and records closed activities.
     */
    private DialogConfigRepository activityRepository;

    @Override
    public void openVipPage(Context context, VipTypeParams vipTypeParams, PopDialogStatusListener statusListener){
        // Delegates fully to the repository; whether and when the status listener is called is
        // decided there.
        activityRepository.fetchVipExchangeConfig(context, vipTypeParams, statusListener);
    }

    @Override
    public void attachFragment(@Nullable Fragment fragment) {
        // A missing fragment or a fragment without a view is ignored silently.
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        // findViewWithTag returns the first matching view in the fragment's view tree, so only one
        // notice is dismissed per call.
        WeakNoticeView weakNoticeView = fragment.getView().findViewWithTag("weak_notice_view_tag");
        if (weakNoticeView != null) {
            weakNoticeView.dismissAsOther();
        }
    }

    /**
     * PrivaRia notices and operation notices share the manager's weak-notice path; the boolean
     * says whether a view was shown.
     */
    private boolean showPrivaRiaNotice(PrivaRiaNoticeViewConfig privaRiaNoticeViewConfig, ActivityLaunchParams activityLaunchParams, PopDialogStatusListener popDialogStatusListener) {
        return dialogController.showWeakNoticeView(activityLaunchParams, activityRepository, privaRiaNoticeViewConfig, popDialogStatusListener);
    }

    private boolean showOperationNotice(OperationNoticeViewConfig privaRiaNoticeViewConfig, ActivityLaunchParams activityLaunchParams, PopDialogStatusListener popDialogStatusListener) {
        return dialogController.showWeakNoticeView(activityLaunchParams, activityRepository, privaRiaNoticeViewConfig, popDialogStatusListener);
    }

    /**
     * Returns the manager's answer, so a false here makes showDialogByType report a position
     * change.
     */
    private boolean showSubscribeNotice(SubscribeNoticeViewConfig subscribeNoticeViewConfig, ActivityLaunchParams activityLaunchParams, PopDialogStatusListener popDialogStatusListener) {
        return dialogController.showSubscribeNoticeView(activityLaunchParams, activityRepository, subscribeNoticeViewConfig, popDialogStatusListener);
    }

    /**
     * Same pattern as the other notices, through the manager's shortcut notice view.
     */
    private boolean showShortcutNotice(ShortCutNoticeViewConfig shortCutNoticeViewConfig, ActivityLaunchParams activityLaunchParams, PopDialogStatusListener popDialogStatusListener) {
        return dialogController.showShortcutNoticeView(activityLaunchParams, activityRepository, shortCutNoticeViewConfig, popDialogStatusListener);
    }


    private boolean showEpisodeDialog(EpisodeDialogConfig episodeDialogConfig, ActivityLaunchParams activityResult, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // A null config counts as not shown, so the caller moves the listener on to the next
        // position.
        if (episodeDialogConfig == null) {
            return false;
        }
        ActivityConfigBean bean = buildDialogInfo(activityResult, episodeDialogConfig);
        // Dialog type 9 is both stored as the manager's current type and passed to its show call.
        return showOperationDialog(activityResult.context, bean, 9, popDialogStatusListener);
    }

    private boolean showPrivaRiaDialog(PrivaRiaDialogConfig privaRiaDialogConfig, ActivityLaunchParams activityResult, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // Built by hand rather than through buildDialogInfo: it carries no link or button fields,
        // and its extra tag is fixed as "vip_Gift".
        ActivityConfigBean activityConfigBean = new ActivityConfigBean();
        activityConfigBean.width = privaRiaDialogConfig.getId();
        activityConfigBean.height = privaRiaDialogConfig.getPriority();
        activityConfigBean.name = privaRiaDialogConfig.getType();
        activityConfigBean.code = privaRiaDialogConfig.getStrategyId();
        activityConfigBean.desc = privaRiaDialogConfig.getVipType();
        activityConfigBean.url = privaRiaDialogConfig.getPicUrl();
        // The dialog manager reads the id, picture and vip type under these names.
        activityConfigBean.id = String.valueOf(privaRiaDialogConfig.getId());
        activityConfigBean.imageUrl = privaRiaDialogConfig.getPicUrl();
        activityConfigBean.vipType = privaRiaDialogConfig.getVipType();
        // The display interval travels in retryCount, the same slot buildDialogInfo uses.
        activityConfigBean.retryCount = privaRiaDialogConfig.getDisplayInterval();
        // Auto-disappear seconds are copied only when set; otherwise maxShowCount keeps whatever
        // default the bean has.
        if (privaRiaDialogConfig.getAutoDisappearSeconds() != null) {
            activityConfigBean.maxShowCount = privaRiaDialogConfig.getAutoDisappearSeconds();
        }
        activityConfigBean.sceneId = activityResult.sceneId;
        activityConfigBean.sceneName = activityResult.sceneName;
        activityConfigBean.extra = "vip_Gift";
        // Unlike the operation dialogs, the manager's activity id, start time and type are not set
        // here; the result is whatever the repository fetch returns.
        return requestPrivaRiaDialog(activityResult.context, activityConfigBean, popDialogStatusListener);
    }


    private boolean requestPrivaRiaDialog(Context context, ActivityConfigBean activityConfigBean, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // The repository is asked under the "privaRia" key with the prepared bean.
        return activityRepository.fetchPrivaRia(context,"privaRia", activityConfigBean, popDialogStatusListener);
    }

    /**
     * This path bypasses the dialog manager entirely, so the manager's activity id, start time and
     * type stay as the previous dialog left them.
     */
    private boolean showSignVipDialog(SignVipDialogConfig signVipDialogConfig, ActivityLaunchParams activityResult, @NonNull PopDialogStatusListener popDialogStatusListener) {
        YoliLog.debug(TAG, "sign vip dialog activityID --> " + signVipDialogConfig.getId());
        VontractEntity.ActivityBase.ActivityInfo activityInfo = new VontractEntity.ActivityBase.ActivityInfo();
        activityInfo.setActivityId(String.valueOf(signVipDialogConfig.getId()));
        activityInfo.setPicUrl(signVipDialogConfig.getPicUrl());
        activityInfo.setDesc(signVipDialogConfig.getDesc());
        activityInfo.setVipProtocolUrl(signVipDialogConfig.getVipProtocolUrl());
        activityInfo.setRenewProtocolUrl(signVipDialogConfig.getRenewProtocolUrl());
        activityInfo.setDisplayInterval(signVipDialogConfig.getDisplayInterval());
        activityInfo.setDarkColor(signVipDialogConfig.getDarkColor());
        activityInfo.setDeepLink(signVipDialogConfig.getDeepLink());
        // The full config is kept on the activity info alongside the individual fields copied
        // above.
        activityInfo.setSourceConfig(signVipDialogConfig);
        activityInfo.setAutoDisappearSeconds(signVipDialogConfig.getAutoDisappearSeconds());
        // The scene id and scene name of the launch are carried as the sid and the detail doc id.
        activityInfo.setSid(activityResult.sceneId);
        activityInfo.setDetailTopdocID(activityResult.sceneName);
        VontractDialog vontractDialog = new VontractDialog(activityResult.context);
        // The dialog's own show and dismiss events are forwarded to the status listener, keyed by
        // the config id.
        vontractDialog.setListener(new VontractDialog.VontractListener() {
            @Override
            public void onDismiss() {
                popDialogStatusListener.onDismiss(String.valueOf(signVipDialogConfig.getId()), 1);
            }

            @Override
            public void onShow() {
                popDialogStatusListener.onShow(String.valueOf(signVipDialogConfig.getId()), 1);
            }
        });
        vontractDialog.setCanceledOnTouchOutside(true);
        // true is returned once preloading starts, so for this config type the caller never
        // reports a position change, whatever the dialog later does.
        vontractDialog.preloadAndShow(activityInfo);
        return true;
    }

    @Override
    public void showGiftDialog(final Context context, final ActivityConfigBean activityConfigBean, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // A null bean is only logged; the status listener is not called in that case.
        if (activityConfigBean != null) {
            // The config id travels in the bean's width field, per the mapping used when the bean
            // is built.
            int activityID = activityConfigBean.width;
            YoliLog.debug(TAG, "gift dialog activityID --> " + activityID);
            dialogController.setActivityId(String.valueOf(activityID));
            dialogController.setStartTime(System.currentTimeMillis());
            // Dialog type 2 is set on the manager and also passed to its show call.
            dialogController.setDialogType(2);
            dialogController.showPrivaRiaDialog(context, activityConfigBean, popDialogStatusListener, 2);
        } else {
            YoliLog.debug(TAG, "PrivaRia data is null!");
        }
    }

    private boolean showGenericDialog(BaseDialogConfig dialogConfig, ActivityLaunchParams activityResult, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // Fallback for config subclasses not matched earlier; shown as an operation dialog of type
        // 3.
        ActivityConfigBean bean = buildDialogInfo(activityResult, dialogConfig);
        return showOperationDialog(activityResult.context, bean, 3, popDialogStatusListener);
    }

    private boolean showAdTaskDialog(LvAdTaskV2DialogConfig adTaskDialogConfig, ActivityLaunchParams activityResult, @NonNull PopDialogStatusListener popDialogStatusListener) {
        if (adTaskDialogConfig == null) {
            return false;
        }
        // The VIP-type check is skipped on special-shaped devices or when the config has no VIP
        // type. Otherwise, if a current task VIP type exists and differs, the dialog is refused:
        // config "A" with current task "B" returns false, while config "A" with no current task
        // type is shown.
        if (!ResponsiveUtilsKt.isSpecialShapedDevice()&& adTaskDialogConfig.getVipType()!=null) {
            if (CybeBexTaskUtils.INSTANCE.getCurrentTaskVipType()!=null){
                if (!adTaskDialogConfig.getVipType().equals(CybeBexTaskUtils.INSTANCE.getCurrentTaskVipType())){
                    return false;
                }
            }
        }
        ActivityConfigBean bean = buildDialogInfo(activityResult, adTaskDialogConfig);
        // Ad task dialogs use operation dialog type 6.
        return showOperationDialog(activityResult.context, bean, 6, popDialogStatusListener);

    }

    /**
     * Builds the bean with the same field-name mapping as showPrivaRiaDialog. The extra tag is
     * chosen by the config subclass: "viptask_popup", "task_get_video" or "generic_popup".
     */
    private ActivityConfigBean buildDialogInfo(ActivityLaunchParams activityResult, @NonNull BaseDialogConfig dialogConfig) {
        ActivityConfigBean bean = new ActivityConfigBean();
        bean.width = dialogConfig.getId();
        bean.height = dialogConfig.getPriority();
        bean.name = dialogConfig.getType();
        bean.code = dialogConfig.getStrategyId();
        bean.url = dialogConfig.getPicUrl();
        // Link type, link value and backup link value are carried in priority, tag and bgColor
        // respectively.
        bean.priority = dialogConfig.getLinkType();
        bean.tag = dialogConfig.getLinkValue();
        bean.bgColor = dialogConfig.getBackupLinkValue();
        bean.retryCount = dialogConfig.getDisplayInterval();
        // The original config object rides along on the bean, so the receiver can read fields this
        // mapping does not copy.
        bean.dialogConfig = dialogConfig;
        // The dialog manager reads the id, picture and jump links under these names.
        bean.id = String.valueOf(dialogConfig.getId());
        bean.imageUrl = dialogConfig.getPicUrl();
        bean.jumpLink = dialogConfig.getLinkValue();
        bean.jumpDeeplink = dialogConfig.getBackupLinkValue();
        // Only ad task and episode configs get button fields; for all other configs showType,
        // source, channel and buttonLink stay unset.
        if (dialogConfig instanceof LvAdTaskV2DialogConfig) {
            LvAdTaskV2DialogConfig adTaskDialogConfig = (LvAdTaskV2DialogConfig) dialogConfig;
            bean.showType = adTaskDialogConfig.getButtonLinkType();
            bean.source = adTaskDialogConfig.getButtonLinkValue();
            bean.channel = adTaskDialogConfig.getButtonPicUrl();
            bean.extra = "viptask_popup";
            // The ad task VIP type is written to both desc and vipType.
            bean.desc = adTaskDialogConfig.getVipType();
            bean.vipType = adTaskDialogConfig.getVipType();
            bean.buttonLink = adTaskDialogConfig.getButtonLinkValue();
        } else if (dialogConfig instanceof EpisodeDialogConfig) {
            EpisodeDialogConfig episodeDialogConfig = (EpisodeDialogConfig) dialogConfig;
            bean.showType = episodeDialogConfig.getButtonLinkType();
            bean.source = episodeDialogConfig.getButtonLinkValue();
            bean.channel = episodeDialogConfig.getButtonPicUrl();
            bean.extra = "task_get_video";
            bean.buttonLink = episodeDialogConfig.getButtonLinkValue();
        } else {
            bean.extra = "generic_popup";
        }
        // Auto-disappear seconds are copied only when present, as in showPrivaRiaDialog.
        if (dialogConfig.getAutoDisappearSeconds() != null) {
            bean.maxShowCount = dialogConfig.getAutoDisappearSeconds();
        }
        bean.sceneId = activityResult.sceneId;
        bean.sceneName = activityResult.sceneName;

        return bean;
    }


    @Override
    public void showExchangeDialog(final Context context, VipExchangeConfigEntity vipExchangeConfig, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // A null config is only logged; the listener is not notified.
        if (vipExchangeConfig != null) {
            String activityID = vipExchangeConfig.getActivityId();
            YoliLog.debug(TAG, "exchange dialog activityID --> " + activityID);
            dialogController.setActivityId(activityID);
            dialogController.setStartTime(System.currentTimeMillis());
            dialogController.setDialogType(1);
            // Exchange dialogs use type 1, which is set on the manager and passed to its show
            // call.
            dialogController.showExchangeDialog(context, vipExchangeConfig, popDialogStatusListener, 1);
        } else {
            YoliLog.debug(TAG, "VipExchangeConfigEntity data is null!");
        }
    }



    private boolean showOperationDialog(final Context context, ActivityConfigBean objData, int dialogType, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // width holds the config id, so this is the id that was copied in buildDialogInfo.
        int activityID = objData.width;
        YoliLog.debug(TAG, "operation dialog activityID --> " + activityID);
        // Activity id, start time and type are set on the manager before the show call, replacing
        // whatever the previous dialog left there.
        dialogController.setActivityId(String.valueOf(activityID));
        dialogController.setStartTime(System.currentTimeMillis());
        dialogController.setDialogType(dialogType);
        return dialogController.showOperationDialog(context, objData, popDialogStatusListener, dialogType);
    }

    @Override
    public void reportActivityData(ActivityInfoBean2 reportData, Object obj) {
        dialogController.setReporter(reportData);
        // An unchecked cast: a non-null obj of any other type throws ClassCastException; a null
        // obj passes through as null.
        SourcePageInfoEntity sourcePageInfo = (SourcePageInfoEntity) obj;
        dialogController.setSourcePageInfo(sourcePageInfo);

    }

    @Override
    public void dismissActivity() {
        // Only asks the manager to report how long the dialog was shown; nothing is dismissed
        // here.
        dialogController.reportShowDuration();
    }

    @Override
    public void init(Context context) {
        // Must run before any other method, since every method uses these two fields.
        activityRepository = new DialogConfigRepository(this);
        // When the manager reports a closed activity id, it is passed to updateActivityId and
        // recorded by the repository.
        dialogController = new FilmActivityDialogManager(activeActivityId -> this.updateActivityId(activeActivityId));
    }

    @Override
    public void dismissDialogs(Context context) {
        dialogController.dismissDialogs(context);
    }

    @Override
    public void showPopup(@NonNull ActivityLaunchParams activityResult, PopPositionConfig position, @NonNull PopDialogStatusListener popDialogStatusListener) {
        // On missing input the listener is told to move on right away, with position passed as
        // given, even when it is null.
        if (activityResult == null || position == null) {
            YoliLog.debug(TAG, "requestShowDialog: business data is null!");
            popDialogStatusListener.onPositionChanged(position);
            return;
        }

        // Showing dialogs are dismissed only when the new request targets a different position
        // from the one already showing.
        dismissOnPositionChange(position);

        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "requestShowDialog: getDialogConfig");
        }
        // Held weakly so a pending config request does not keep the launch params alive; onCancel
        // clears it explicitly.
        WeakReference<ActivityLaunchParams> dialogContextRef = new WeakReference<>(activityResult);
        DialogResultCallback callback = new DialogResultCallback() {
            @Override
            public void onResult(@Nullable BaseDialogConfig popDialogInfo, @Nullable String noDialogReason) {
                // A cleared reference means the request was cancelled or the params were
                // collected, so the position is released without showing anything.
                ActivityLaunchParams context = dialogContextRef.get();
                if (context == null) {
                    YoliLog.info(TAG, "requestShowDialog: getDialogConfig skip for dialogContextRef is cleared");
                    popDialogStatusListener.onPositionChanged(position);
                    return;
                }
                // No config for this position: the reason is logged and the listener moves on.
                if (popDialogInfo == null) {
                    YoliLog.debug(TAG, "requestShowDialog: getDialogConfig popDialogInfo is null!, reason:" + noDialogReason);
                    popDialogStatusListener.onPositionChanged(position);
                    return;
                }
                // The listener is wrapped in WeakPopListener before being handed to the show
                // methods.
                WeakPopListener weakPopListener = new WeakPopListener(popDialogStatusListener);
                // The actual show is deferred through showWithLifecycle on the launch fragment
                // rather than run directly here.
                LifecycleDialogKt.showWithLifecycle(context.fragment, () -> showDialog(popDialogInfo, context, position, weakPopListener));
            }
            private Boolean showDialog(BaseDialogConfig popDialogInfo,ActivityLaunchParams activityResult,PopPositionConfig position,WeakPopListener popDialogStatusListener){
                return showDialogByType(popDialogInfo, activityResult, position, popDialogStatusListener);
            }
            @Override
            public void onCancel() {
                // After a cancel, any later onResult finds the reference empty and takes the skip
                // branch.
                dialogContextRef.clear();
            }
        };
        // The launch lifecycle is passed along with the callback, so the config service can act on
        // it.
        ServiceRouter.getService(IDialogConfigService.class).showPopDialog(position, activityResult.lifecycle, callback);
    }

    private void dismissOnPositionChange(PopPositionConfig position) {
        // clearActivity dismisses every dialog the manager holds, not only those at the old
        // position.
        if (!DialogConfigManager.INSTANCE.isSameShowingDialogPosition(position)) {
            clearActivity();
        }
    }

    private boolean showDialogByType(@NonNull BaseDialogConfig popDialogInfo, @NonNull ActivityLaunchParams activityResult, PopPositionConfig position, @NonNull PopDialogStatusListener popDialogStatusListener) {
        boolean showDialog;
        // The first matching subclass wins, so the order of these checks decides the handler for
        // any config that matches more than one; unmatched configs fall through to the generic
        // dialog.
        if (popDialogInfo instanceof SignVipDialogConfig) {
            showDialog = showSignVipDialog((SignVipDialogConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof PrivaRiaDialogConfig) {
            showDialog = showPrivaRiaDialog((PrivaRiaDialogConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof LvAdTaskV2DialogConfig) {
            showDialog = showAdTaskDialog((LvAdTaskV2DialogConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof PrivaRiaNoticeViewConfig) {
            showDialog = showPrivaRiaNotice((PrivaRiaNoticeViewConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof OperationNoticeViewConfig) {
            showDialog = showOperationNotice((OperationNoticeViewConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof SubscribeNoticeViewConfig) {
            showDialog = showSubscribeNotice((SubscribeNoticeViewConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof ShortCutNoticeViewConfig) {
            showDialog = showShortcutNotice((ShortCutNoticeViewConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else if (popDialogInfo instanceof EpisodeDialogConfig) {
            showDialog = showEpisodeDialog((EpisodeDialogConfig) popDialogInfo, activityResult, popDialogStatusListener);
        } else {
            showDialog = showGenericDialog(popDialogInfo, activityResult, popDialogStatusListener);
        }
        // Every handler that returns false releases the position, so the caller can try its next
        // pop-up.
        if (!showDialog) {
            popDialogStatusListener.onPositionChanged(position);
        }
        return showDialog;
    }

    private void updateActivityId(String activityID) {
        YoliLog.debug(TAG, "update activity id -->" + activityID);
        // Invoked through the manager's close callback set up in init.
        activityRepository.recordActivityClose(activityID);
    }

    @Override
    public void clearActivity() {
        // Dismisses everything the manager holds; also called from showPopup when the position
        // changes.
        dialogController.dismissAll();
    }
}

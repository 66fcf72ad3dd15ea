/*
 * Reacts to app-install events by telling the user that an app has finished installing.
 * AcrossFireR ties itself to a FragmentActivity's lifecycle and observes the LiveDataBus channel
 * named KEY, where each String posted is a package name. In the foreground, a package that belongs
 * to the current member task is left to the task logic, which shows a snackbar once every task
 * package is installed. Any other package gets an AppInstallToast on the top activity, with the
 * app icon, label and an open action. In the background, a system notification is posted instead,
 * debounced per package for 5 s through a static map.
 */
package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garberex.appcompat.snackbar.COUISnackBar;
import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.ad.bean.AdRedPacketStatus;
import com.heytap.common.ad.utils.AdRedPacketHelper;
import com.heytap.common.ad.widget.CommonAppInstallCustomToast;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.mid_kit.common.bean.CurrentTaskInfo;
import com.heytap.mid_kit.common.notification.AppInstalledNotificationUtil;
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils;
import com.heytap.mid_kit.common.utils.Utils;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.commoninterface.cybebex.provide.connector.ICybeBexInterestsService;
import com.heytap.yoli.component.extendskt.CouiViewsKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.AppPackageUtils;
import com.heytap.yoli.component.utils.SystemBarUtils;

import app.activitystack.ActivityStack;
import app.AppContextHolder;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInstallToast extends CommonAppInstallCustomToast {

    public AppInstallToast(@NonNull Context context) {
        super(context);
        // Uses the same placement as AdCustomToast: tab bar height plus 48, so the toast clears
        // the bottom tabs.
        setPosition(ServiceRouter.getService(
                IMainTabService.class).getTabBarHeight() + 48);
    }

    /**
     * 监听应用安装完成事件
     */
    public static class AcrossFireR implements Observer<Object>, DefaultLifecycleObserver {

        /**
         * LiveDataBus 事件 key
         */
        public static final String KEY = "com.heytap.mid_kit.common.view.AcrossFireR";

        public static final String TAG = "AcrossFireR";

        /**
         * Cleared in onDestroy; onChanged reads it to build strings, check foreground state and
         * find a fallback host.
         */
        public FragmentActivity activity;

        /**
         * Static, so the 5 s debounce is shared by every AcrossFireR instance and outlives any one
         * activity. Keys are package names, values are the last notification times in ms, and
         * entries are never removed.
         */
        private static final Map<String, Long> mInstallNotifyMap = new HashMap<>();

        /**
         * 为 true 时不再处理安装完成事件
         */
        private boolean isNotShowFinish = false;

        /**
         * Constructing the object is what registers it; the returned instance is needed only to
         * call notShowFinish later.
         */
        public static AcrossFireR build(FragmentActivity activity) {
            return new AcrossFireR(activity);
        }

        public AcrossFireR(FragmentActivity activity) {
            this.activity = activity;
            // Lifecycle registration is what makes onDestroy run when the activity is destroyed.
            activity.getLifecycle().addObserver(this);
            // The activity is passed as the owner, so the bus subscription is bound to that
            // activity's lifecycle.
            LiveDataBus.get().with(KEY).observe(activity, this);
            YoliLog.verbose(TAG, "create");
        }

        /**
         * 安装的应用属于当前会员任务时返回 true，任务应用全部安装后提示用户
         */
        private boolean checkCybeBexInstall(FragmentActivity activity, String packageName) {
            // With no current task, the method returns false and the generic install toast is
            // shown instead.
            CurrentTaskInfo currentTaskInfo = CybeBexTaskUtils.INSTANCE.getCurrentTaskInfo();
            if (currentTaskInfo != null) {
                ActivityInfoBean activityInfoBean = currentTaskInfo.getActivityInfoBean();
                // Fetches the locally stored package list for the task's activity id, period id
                // and vip type.
                List<String> pkgs = CybeBexTaskUtils.INSTANCE.getLocalTaskListById(activityInfoBean.getActivityId(), activityInfoBean.getPeriodId(), activityInfoBean.getVipType());
                if (pkgs == null) {
                    return false;
                }
                // The flag records whether the new package belongs to the task; the loop keeps
                // going so installedCount covers every listed package.
                boolean b = false;
                int installedCount = 0;
                // 判断当前安装包是否需要安装
                // 判断当前的应用是否已经安装
                for (String pkg : pkgs) {
                    if (packageName.equals(pkg)) {
                        b = true;
                    }
                    // Counts installed packages, including the one just installed. For example,
                    // with list [A, B, C] and A already present, installing B gives a count of 2,
                    // which is not 3, so no snackbar appears; installing C later brings the count
                    // to 3.
                    if (AppUtils.isApkInstalled(AppContextHolder.getInstance().getApplication(), pkg)) {
                        installedCount++;
                    }
                }
                // 不满足激活安装包，直接跳出
                if (!b) {
                    return false;
                }
                // An empty list never reaches here, since the match flag stays false and the
                // method returned above.
                if (installedCount == pkgs.size()) {
                    View decorView = activity.getWindow().getDecorView();
                    // Posting to the decor view runs the snackbar code on the UI thread's message
                    // queue, after the current work finishes.
                    decorView.post(() -> {
                        // The snackbar stays up for 5000 ms.
                        final COUISnackBar toast = COUISnackBar.make(decorView, activity.getString(R.string.to_open_vip_customize_tip), 5000);
                        CouiViewsKt.setSingleLine2(toast, 1);
                        toast.setOnAction(R.string.to_open_vip_customize_btn_text, view -> {
                            // The action opens the long-video detail page for the task's sid, with
                            // the task panel opened in its complete state.
                            JumpHelper.jump("app://video.example/detail/longvideo/videodetail?linkValue=" + currentTaskInfo.getSid() + "&taskPanelOpenType=complete", AppContextHolder.getInstance().getApplication());
                        });
                        toast.show();
                    });
                }
                // Returns true for any task package, even when some are still missing, so the
                // generic toast is suppressed for task apps.
                return true;
            }
            return false;
        }

        /**
         * Returns true when the same package was recorded under 5000 ms ago. Otherwise it records
         * the current time and returns false. A suppressed event does not refresh the time: events
         * at 0, 3000 and 6000 ms give shown, suppressed, shown.
         */
        private boolean isHandedInstallEvent(String packageName) {
            // 如果包含了，判断时间是否大于5s
            if (mInstallNotifyMap.containsKey(packageName)) {
                // 符合在事件范围内的，不做相关操作
                if (System.currentTimeMillis() - mInstallNotifyMap.get(packageName) < 5000) {
                    return true;
                }
            }
            mInstallNotifyMap.put(packageName, System.currentTimeMillis());
            return false;
        }

        @Override
        public void onChanged(Object o) {
            // notShowFinish sets this flag once for good, after which every event is ignored.
            if (isNotShowFinish) {
                return;
            }
            // Payloads that are not Strings are dropped without any action.
            if (o instanceof String) {
                String packageName = (String) o;
                if (SystemBarUtils.isAppInForeground(activity)) {
                    // 会员任务的应用安装由任务逻辑处理
                    if (checkCybeBexInstall(activity, packageName)) {
                        return;
                    }
                    // Casts the Application to ActivityStack to show the toast on whichever
                    // FragmentActivity is on top, falling back to the observer's own activity.
                    FragmentActivity currentFragmentActivity = ((ActivityStack) AppContextHolder.getInstance().getApplication()).getCurrentFragmentActivity();
                    if (currentFragmentActivity == null) {
                        currentFragmentActivity = activity;
                    }
                    AppInstallToast toast = new AppInstallToast(currentFragmentActivity);
                    String appName = AppPackageUtils.Companion.getAppLabel(activity.getApplicationContext(), packageName).toString();
                    toast.setMessage(activity.getString(R.string.install_finished_message, appName));
                    toast.setActionText(R.string.install_finished_action);
                    toast.setAppIcon(packageName);
                    toast.setOnClickListener(view -> {
                        // Tapping marks the package's red-packet status as RECEIVE, launches the
                        // app, and records the package as the interests source.
                        AdRedPacketHelper.Companion.setRedPacketStatus(packageName, AdRedPacketStatus.RECEIVE);
                        AppUtils.openApp(AppContextHolder.getInstance().getApplication(), packageName);
                        ServiceRouter.getService(ICybeBexInterestsService.class).setInterestsSource(packageName);
                    });
                    toast.setTextBold();
                    toast.show();
                    // The token check only feeds a debug log line and does not affect the toast.
                    YoliLog.debug("AdCustomToast", "   isTokenEnabled  " + Utils.isTokenEnabled(activity));
                } else {
                    // 应用不在前台时发送安装完成通知
                    if (isHandedInstallEvent(packageName)) {
                        return;
                    }
                    String appName = AppPackageUtils.Companion.getAppLabel(activity.getApplicationContext(), packageName).toString();
                    String string = activity.getString(R.string.install_finished_button_message, appName);
                    String open;
                    open = activity.getString(R.string.install_finished_button);
                    try {
                        // If the package cannot be resolved, NameNotFoundException is caught and
                        // logged, and no notification appears.
                        AppInstalledNotificationUtil.showNotification(activity, string, open, packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        YoliLog.error(TAG, e.toString());
                    }
                }
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            // Removes the KEY channel from the bus and drops the activity reference.
            LiveDataBus.get().remove(KEY);
            activity = null;
            YoliLog.verbose(TAG, "destroy");
        }
        /**
         * There is no way to undo this; the instance stays silent for the rest of its life.
         */
        public void notShowFinish() {
            this.isNotShowFinish = true;
        }
    }

    /**
     * Loads the icon through the toast's own context.
     */
    public void setAppIcon(String packageName) {
        setIcon(AppPackageUtils.getAppIcon(getContext(), packageName));
    }
}

/*
 * Explains the online video service and lets the user turn it off. The close button opens a
 * confirmation dialog, which is skipped when ClickThrottle reports a click within 800 ms and is
 * otherwise logged as a page view. Confirming disables online video in preferences, records the
 * choice and relaunches the local video index in a fresh task. Cancelling just dismisses the
 * dialog and logs the choice.
 */
package com.oplus.video.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.mid_kit.common.base.BaseFlexibleActivity;
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.ImmersiveUtils;
import com.heytap.yoli.component.utils.StatusBarUtils;
import com.oplus.sysvideoplayer.R;
import com.oplus.sysvideoplayer.databinding.YoliSysActivityOnlineVideoServiceExplainBinding;

import kotlin.Unit;
import app.pref.PrefsHelper;
import stat.CloseOnlineServerStat;

/**
 * 在线视频服务说明页
 */
@Route(path = "/YoliSystemVideo/online_video_service_explain")
public class OnlineVideoServiceExplainActivity extends BaseFlexibleActivity {
    private String TAG = "OnlineVideoServiceExplainActivity";
    private YoliSysActivityOnlineVideoServiceExplainBinding binding;

    /**
     * 跳转到本地视频首页
     */
    private void navigateToLocalVideo() {
        // NEW_TASK with CLEAR_TASK drops the existing back stack, and finish closes this page as
        // well.
        ARouter.getInstance()
            .build("/local_video/local_video_index")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this);
        finish();
    }

    private void onConfirmClick(DialogInterface v, int which) {
        // The preference is written before navigating, so the local index starts with online video
        // already disabled.
        PrefsHelper.setOnlineVideoEnabled(false);
        CloseOnlineServerStat.reportClick(this, "OK");
        v.dismiss();
        MineModelStatUtils.chooseSwitch(this, 0, "onlineVideo", 2);
        navigateToLocalVideo();
    }

    private void onCancelClick(DialogInterface v, int which) {
        v.dismiss();
        CloseOnlineServerStat.reportClick(this, "cancel");
    }

    /**
     * Builds the dialog with a title and message, a tinted confirm button routed to onConfirmClick
     * and a cancel button routed to onCancelClick.
     */
    private Unit buildServiceDialog(DialogHelper.Params p1) {
        p1.setWindowGravity(80)
            .setTitleRes(R.string.yoli_sys_video_service_dialog_title)
            .setMessage(R.string.yoli_sys_video_service_dialog_content)
            .setPositiveButtonResWithColor(R.string.yoli_sys_video_service_dialog_confirm, this::onConfirmClick, getApplication().getResources().getColor(R.color.yoli_video_core_CO13))
            .setNegativeButton(R.string.yoli_sys_video_service_dialog_cancel, this::onCancelClick);
        return null;
    }

    private void showServiceDialog() {
        // Repeated taps inside the interval return here, so they produce neither a second dialog
        // nor a second page-view report.
        if (ClickThrottle.isWithinInterval(800L)) {
            return;
        }
        CloseOnlineServerStat.reportPageView(this);
        DialogHelper.Companion.build(this::buildServiceDialog).showDialog(this);
    }

    /**
     * 跳转页面
     * @param context context
     */
    public static void start(Context context) {
        // Starts the page directly by class, outside the ARouter route declared on it.
        Intent intent = new Intent(context, OnlineVideoServiceExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive styling is applied before the content view is set.
        ImmersiveUtils.applyImmersiveDefault(this);
        binding = YoliSysActivityOnlineVideoServiceExplainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        StatusBarUtils.INSTANCE.setupToolbar(this, binding.containerLayout, R.string.yoli_sys_video_service_explain_title);
        binding.onlineVideoServicesExplainClose.setOnClickListener(v -> {
            showServiceDialog();
        });
    }

    @Override
    public String trackPageID() {
        // Page id used for tracking.
        return "online_mode";
    }
}

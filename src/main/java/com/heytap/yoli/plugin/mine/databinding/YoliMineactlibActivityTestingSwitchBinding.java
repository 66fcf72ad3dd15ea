/*
 * Holds typed references to the views of the yoli_mineactlib_activity_testing_switch layout: a
 * CoordinatorLayout root, a COUIScrollView content area and many CommonSettingItemView rows.
 * Callers either inflate the layout through the two inflate overloads, which both end in bind, or
 * call bind on a view tree they already have. bind looks up each required id under the root in a
 * fixed order and builds the binding only when all are found. The first missing id aborts with a
 * NullPointerException that names that resource. All fields are final and set once, so the binding
 * keeps the views found at bind time for its whole life.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.scrollview.COUIScrollView;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActivityTestingSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonSettingItemView acsUnlimitedShow;

  @NonNull
  public final CommonSettingItemView activityPluginPriorButton;

  @NonNull
  public final CommonSettingItemView arouter;

  @NonNull
  public final CommonSettingItemView blockDetectSwitch;

  @NonNull
  public final CommonSettingItemView btnH265Downgrade;

  @NonNull
  public final CommonSettingItemView chromeRemoteDebugSwitch;

  /**
   * The only bound child that is not a CommonSettingItemView; bind finds it under the id
   * content_layout and expects it to be a COUIScrollView.
   */
  @NonNull
  public final COUIScrollView contentLayout;

  @NonNull
  public final CommonSettingItemView crashhanderSwitch;

  @NonNull
  public final CommonSettingItemView dumpFileSize;

  @NonNull
  public final CommonSettingItemView fpsDetectSwitch;

  @NonNull
  public final CommonSettingItemView gslbSwitch;

  @NonNull
  public final CommonSettingItemView h5GraySwitch;

  @NonNull
  public final CommonSettingItemView leakCanarySwitch;

  @NonNull
  public final CommonSettingItemView openDetailListSwitch;

  @NonNull
  public final CommonSettingItemView openFontSizeSwitch;

  @NonNull
  public final CommonSettingItemView openMixFeedSwitch;

  @NonNull
  public final CommonSettingItemView openShortVideoFeedSwitch;

  @NonNull
  public final CommonSettingItemView openSmallVideoFeedSwitch;

  @NonNull
  public final CommonSettingItemView openSoftSwitch;

  @NonNull
  public final CommonSettingItemView openTopAdChangeSwitch;

  @NonNull
  public final CommonSettingItemView pluginPriorButton;

  @NonNull
  public final CommonSettingItemView preAdVideo;

  @NonNull
  public final CommonSettingItemView push;

  @NonNull
  public final CommonSettingItemView pushNotifyDuplicateSwitch;

  @NonNull
  public final CommonSettingItemView searchboxSwitch;

  @NonNull
  public final CommonSettingItemView showDebugInfoSwitch;

  @NonNull
  public final CommonSettingItemView switchCloseDialogMinuteTimeLimit;

  @NonNull
  public final CommonSettingItemView switchCloseDialogNoTimeLimit;

  @NonNull
  public final CommonSettingItemView switchCloseDialogTimeLimit;

  @NonNull
  public final CommonSettingItemView switchCloseStatistics;

  @NonNull
  public final CommonSettingItemView switchCouiGridMask;

  @NonNull
  public final CommonSettingItemView switchLocalTime;

  @NonNull
  public final CommonSettingItemView switchLogcatFormat;

  @NonNull
  public final CommonSettingItemView switchMobTestEnv;

  @NonNull
  public final CommonSettingItemView switchMockAllTaskDone;

  @NonNull
  public final CommonSettingItemView switchMockSetNewUser;

  @NonNull
  public final CommonSettingItemView switchVipWillExpire;

  @NonNull
  public final CommonSettingItemView taskForBenefit;

  /**
   * Filled from the view with id task_for_vip_testing, so the field name does not match the layout
   * id; search by the id when editing the layout.
   */
  @NonNull
  public final CommonSettingItemView cybeBexTesting;

  @NonNull
  public final CommonSettingItemView ticketStubMatchTime;

  @NonNull
  public final CommonSettingItemView ttAdEnvSwitch;

  @NonNull
  public final CommonSettingItemView useCreditTestEnvSwitch;

  @NonNull
  public final CommonSettingItemView usePushTestEnvSwitch;

  @NonNull
  public final CommonSettingItemView useUpdateTestEnvSwitch;

  private YoliMineactlibActivityTestingSwitchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonSettingItemView acsUnlimitedShow,
      @NonNull CommonSettingItemView activityPluginPriorButton,
      @NonNull CommonSettingItemView arouter, @NonNull CommonSettingItemView blockDetectSwitch,
      @NonNull CommonSettingItemView btnH265Downgrade,
      @NonNull CommonSettingItemView chromeRemoteDebugSwitch,
      @NonNull COUIScrollView contentLayout, @NonNull CommonSettingItemView crashhanderSwitch,
      @NonNull CommonSettingItemView dumpFileSize, @NonNull CommonSettingItemView fpsDetectSwitch,
      @NonNull CommonSettingItemView gslbSwitch, @NonNull CommonSettingItemView h5GraySwitch,
      @NonNull CommonSettingItemView leakCanarySwitch,
      @NonNull CommonSettingItemView openDetailListSwitch,
      @NonNull CommonSettingItemView openFontSizeSwitch,
      @NonNull CommonSettingItemView openMixFeedSwitch,
      @NonNull CommonSettingItemView openShortVideoFeedSwitch,
      @NonNull CommonSettingItemView openSmallVideoFeedSwitch,
      @NonNull CommonSettingItemView openSoftSwitch,
      @NonNull CommonSettingItemView openTopAdChangeSwitch,
      @NonNull CommonSettingItemView pluginPriorButton, @NonNull CommonSettingItemView preAdVideo,
      @NonNull CommonSettingItemView push,
      @NonNull CommonSettingItemView pushNotifyDuplicateSwitch,
      @NonNull CommonSettingItemView searchboxSwitch,
      @NonNull CommonSettingItemView showDebugInfoSwitch,
      @NonNull CommonSettingItemView switchCloseDialogMinuteTimeLimit,
      @NonNull CommonSettingItemView switchCloseDialogNoTimeLimit,
      @NonNull CommonSettingItemView switchCloseDialogTimeLimit,
      @NonNull CommonSettingItemView switchCloseStatistics,
      @NonNull CommonSettingItemView switchCouiGridMask,
      @NonNull CommonSettingItemView switchLocalTime,
      @NonNull CommonSettingItemView switchLogcatFormat,
      @NonNull CommonSettingItemView switchMobTestEnv,
      @NonNull CommonSettingItemView switchMockAllTaskDone,
      @NonNull CommonSettingItemView switchMockSetNewUser,
      @NonNull CommonSettingItemView switchVipWillExpire,
      @NonNull CommonSettingItemView taskForBenefit,
      @NonNull CommonSettingItemView cybeBexTesting,
      @NonNull CommonSettingItemView ticketStubMatchTime, @NonNull CommonSettingItemView ttAdEnvSwitch,
      @NonNull CommonSettingItemView useCreditTestEnvSwitch,
      @NonNull CommonSettingItemView usePushTestEnvSwitch,
      @NonNull CommonSettingItemView useUpdateTestEnvSwitch) {
    this.rootView = rootView;
    this.acsUnlimitedShow = acsUnlimitedShow;
    this.activityPluginPriorButton = activityPluginPriorButton;
    this.arouter = arouter;
    this.blockDetectSwitch = blockDetectSwitch;
    this.btnH265Downgrade = btnH265Downgrade;
    this.chromeRemoteDebugSwitch = chromeRemoteDebugSwitch;
    this.contentLayout = contentLayout;
    this.crashhanderSwitch = crashhanderSwitch;
    this.dumpFileSize = dumpFileSize;
    this.fpsDetectSwitch = fpsDetectSwitch;
    this.gslbSwitch = gslbSwitch;
    this.h5GraySwitch = h5GraySwitch;
    this.leakCanarySwitch = leakCanarySwitch;
    this.openDetailListSwitch = openDetailListSwitch;
    this.openFontSizeSwitch = openFontSizeSwitch;
    this.openMixFeedSwitch = openMixFeedSwitch;
    this.openShortVideoFeedSwitch = openShortVideoFeedSwitch;
    this.openSmallVideoFeedSwitch = openSmallVideoFeedSwitch;
    this.openSoftSwitch = openSoftSwitch;
    this.openTopAdChangeSwitch = openTopAdChangeSwitch;
    this.pluginPriorButton = pluginPriorButton;
    this.preAdVideo = preAdVideo;
    this.push = push;
    this.pushNotifyDuplicateSwitch = pushNotifyDuplicateSwitch;
    this.searchboxSwitch = searchboxSwitch;
    this.showDebugInfoSwitch = showDebugInfoSwitch;
    this.switchCloseDialogMinuteTimeLimit = switchCloseDialogMinuteTimeLimit;
    this.switchCloseDialogNoTimeLimit = switchCloseDialogNoTimeLimit;
    this.switchCloseDialogTimeLimit = switchCloseDialogTimeLimit;
    this.switchCloseStatistics = switchCloseStatistics;
    this.switchCouiGridMask = switchCouiGridMask;
    this.switchLocalTime = switchLocalTime;
    this.switchLogcatFormat = switchLogcatFormat;
    this.switchMobTestEnv = switchMobTestEnv;
    this.switchMockAllTaskDone = switchMockAllTaskDone;
    this.switchMockSetNewUser = switchMockSetNewUser;
    this.switchVipWillExpire = switchVipWillExpire;
    this.taskForBenefit = taskForBenefit;
    this.cybeBexTesting = cybeBexTesting;
    this.ticketStubMatchTime = ticketStubMatchTime;
    this.ttAdEnvSwitch = ttAdEnvSwitch;
    this.useCreditTestEnvSwitch = useCreditTestEnvSwitch;
    this.usePushTestEnvSwitch = usePushTestEnvSwitch;
    this.useUpdateTestEnvSwitch = useUpdateTestEnvSwitch;
  }

  /**
   * Gives back the CoordinatorLayout root, which is the view to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * element's layout_ attributes are not applied; use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static YoliMineactlibActivityTestingSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityTestingSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params for the root element.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_testing_switch, parent, false);
    // Attaching is done here by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a CoordinatorLayout holding every id looked up
   * below; a different tree fails either with the missing-id error or with a ClassCastException at
   * the final cast.
   */
  @NonNull
  public static YoliMineactlibActivityTestingSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error code
    // after it, where id still holds the last id tried. For example, if acs_unlimited_show is
    // found but activity_plugin_prior_button is not, id is R.id.activity_plugin_prior_button and
    // the message names it, even when later ids are missing too.
    missingId: {
      id = R.id.acs_unlimited_show;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when no view has this id.
      CommonSettingItemView acsUnlimitedShow = ViewBindings.findChildViewById(rootView, id);
      if (acsUnlimitedShow == null) {
        break missingId;
      }

      id = R.id.activity_plugin_prior_button;
      CommonSettingItemView activityPluginPriorButton = ViewBindings.findChildViewById(rootView, id);
      if (activityPluginPriorButton == null) {
        break missingId;
      }

      id = R.id.arouter;
      CommonSettingItemView arouter = ViewBindings.findChildViewById(rootView, id);
      if (arouter == null) {
        break missingId;
      }

      id = R.id.block_detect_switch;
      CommonSettingItemView blockDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockDetectSwitch == null) {
        break missingId;
      }

      id = R.id.btn_h265_downgrade;
      CommonSettingItemView btnH265Downgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnH265Downgrade == null) {
        break missingId;
      }

      id = R.id.chrome_remote_debug_switch;
      CommonSettingItemView chromeRemoteDebugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chromeRemoteDebugSwitch == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view with this id is not a COUIScrollView the
      // assignment throws ClassCastException instead of taking the missing-id path.
      id = R.id.content_layout;
      COUIScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // From here on the order of the lookups only decides which id the error reports first; it
      // has no effect on a successful bind.
      id = R.id.crashhander_switch;
      CommonSettingItemView crashhanderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (crashhanderSwitch == null) {
        break missingId;
      }

      id = R.id.dump_file_size;
      CommonSettingItemView dumpFileSize = ViewBindings.findChildViewById(rootView, id);
      if (dumpFileSize == null) {
        break missingId;
      }

      id = R.id.fps_detect_switch;
      CommonSettingItemView fpsDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpsDetectSwitch == null) {
        break missingId;
      }

      id = R.id.gslb_switch;
      CommonSettingItemView gslbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gslbSwitch == null) {
        break missingId;
      }

      id = R.id.h5_gray_switch;
      CommonSettingItemView h5GraySwitch = ViewBindings.findChildViewById(rootView, id);
      if (h5GraySwitch == null) {
        break missingId;
      }

      id = R.id.leak_canary_switch;
      CommonSettingItemView leakCanarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (leakCanarySwitch == null) {
        break missingId;
      }

      id = R.id.open_detail_list_switch;
      CommonSettingItemView openDetailListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openDetailListSwitch == null) {
        break missingId;
      }

      id = R.id.open_font_size_switch;
      CommonSettingItemView openFontSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openFontSizeSwitch == null) {
        break missingId;
      }

      id = R.id.open_mix_feed_switch;
      CommonSettingItemView openMixFeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openMixFeedSwitch == null) {
        break missingId;
      }

      id = R.id.open_short_video_feed_switch;
      CommonSettingItemView openShortVideoFeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openShortVideoFeedSwitch == null) {
        break missingId;
      }

      id = R.id.open_small_video_feed_switch;
      CommonSettingItemView openSmallVideoFeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSmallVideoFeedSwitch == null) {
        break missingId;
      }

      id = R.id.open_soft_switch;
      CommonSettingItemView openSoftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openSoftSwitch == null) {
        break missingId;
      }

      id = R.id.open_top_ad_change_switch;
      CommonSettingItemView openTopAdChangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openTopAdChangeSwitch == null) {
        break missingId;
      }

      id = R.id.plugin_prior_button;
      CommonSettingItemView pluginPriorButton = ViewBindings.findChildViewById(rootView, id);
      if (pluginPriorButton == null) {
        break missingId;
      }

      id = R.id.pre_ad_video;
      CommonSettingItemView preAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (preAdVideo == null) {
        break missingId;
      }

      // The field name and id here are plain push; keep both in step with the layout when
      // renaming.
      id = R.id.push;
      CommonSettingItemView push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.push_notify_duplicate_switch;
      CommonSettingItemView pushNotifyDuplicateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotifyDuplicateSwitch == null) {
        break missingId;
      }

      id = R.id.searchbox_switch;
      CommonSettingItemView searchboxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchboxSwitch == null) {
        break missingId;
      }

      id = R.id.show_debug_info_switch;
      CommonSettingItemView showDebugInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showDebugInfoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_close_dialog_minute_time_limit;
      CommonSettingItemView switchCloseDialogMinuteTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseDialogMinuteTimeLimit == null) {
        break missingId;
      }

      id = R.id.switch_close_dialog_no_time_limit;
      CommonSettingItemView switchCloseDialogNoTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseDialogNoTimeLimit == null) {
        break missingId;
      }

      id = R.id.switch_close_dialog_time_limit;
      CommonSettingItemView switchCloseDialogTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseDialogTimeLimit == null) {
        break missingId;
      }

      id = R.id.switch_close_statistics;
      CommonSettingItemView switchCloseStatistics = ViewBindings.findChildViewById(rootView, id);
      if (switchCloseStatistics == null) {
        break missingId;
      }

      id = R.id.switch_coui_grid_mask;
      CommonSettingItemView switchCouiGridMask = ViewBindings.findChildViewById(rootView, id);
      if (switchCouiGridMask == null) {
        break missingId;
      }

      id = R.id.switch_local_time;
      CommonSettingItemView switchLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (switchLocalTime == null) {
        break missingId;
      }

      id = R.id.switch_logcat_format;
      CommonSettingItemView switchLogcatFormat = ViewBindings.findChildViewById(rootView, id);
      if (switchLogcatFormat == null) {
        break missingId;
      }

      id = R.id.switch_mob_test_env;
      CommonSettingItemView switchMobTestEnv = ViewBindings.findChildViewById(rootView, id);
      if (switchMobTestEnv == null) {
        break missingId;
      }

      id = R.id.switch_mock_all_task_done;
      CommonSettingItemView switchMockAllTaskDone = ViewBindings.findChildViewById(rootView, id);
      if (switchMockAllTaskDone == null) {
        break missingId;
      }

      id = R.id.switch_mock_set_new_user;
      CommonSettingItemView switchMockSetNewUser = ViewBindings.findChildViewById(rootView, id);
      if (switchMockSetNewUser == null) {
        break missingId;
      }

      id = R.id.switch_vip_will_expire;
      CommonSettingItemView switchVipWillExpire = ViewBindings.findChildViewById(rootView, id);
      if (switchVipWillExpire == null) {
        break missingId;
      }

      id = R.id.task_for_benefit;
      CommonSettingItemView taskForBenefit = ViewBindings.findChildViewById(rootView, id);
      if (taskForBenefit == null) {
        break missingId;
      }

      // Here the field is cybeBexTesting but the id is task_for_vip_testing; the same name pair
      // appears in the constructor call below.
      id = R.id.task_for_vip_testing;
      CommonSettingItemView cybeBexTesting = ViewBindings.findChildViewById(rootView, id);
      if (cybeBexTesting == null) {
        break missingId;
      }

      id = R.id.ticket_stub_match_time;
      CommonSettingItemView ticketStubMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketStubMatchTime == null) {
        break missingId;
      }

      id = R.id.tt_ad_env_switch;
      CommonSettingItemView ttAdEnvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ttAdEnvSwitch == null) {
        break missingId;
      }

      id = R.id.use_credit_test_env_switch;
      CommonSettingItemView useCreditTestEnvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useCreditTestEnvSwitch == null) {
        break missingId;
      }

      id = R.id.use_push_test_env_switch;
      CommonSettingItemView usePushTestEnvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usePushTestEnvSwitch == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means every id before it was found.
      id = R.id.use_update_test_env_switch;
      CommonSettingItemView useUpdateTestEnvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useUpdateTestEnvSwitch == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a tree missing an id reports that id
      // before any root type mismatch shows up. The arguments must stay in the same order as the
      // constructor's parameters, because most of them share the type CommonSettingItemView and a
      // swap would still compile.
      return new YoliMineactlibActivityTestingSwitchBinding((CoordinatorLayout) rootView,
          acsUnlimitedShow, activityPluginPriorButton, arouter, blockDetectSwitch, btnH265Downgrade,
          chromeRemoteDebugSwitch, contentLayout, crashhanderSwitch, dumpFileSize, fpsDetectSwitch,
          gslbSwitch, h5GraySwitch, leakCanarySwitch, openDetailListSwitch, openFontSizeSwitch,
          openMixFeedSwitch, openShortVideoFeedSwitch, openSmallVideoFeedSwitch, openSoftSwitch,
          openTopAdChangeSwitch, pluginPriorButton, preAdVideo, push, pushNotifyDuplicateSwitch,
          searchboxSwitch, showDebugInfoSwitch, switchCloseDialogMinuteTimeLimit,
          switchCloseDialogNoTimeLimit, switchCloseDialogTimeLimit, switchCloseStatistics,
          switchCouiGridMask, switchLocalTime, switchLogcatFormat, switchMobTestEnv,
          switchMockAllTaskDone, switchMockSetNewUser, switchVipWillExpire, taskForBenefit,
          cybeBexTesting, ticketStubMatchTime, ttAdEnvSwitch, useCreditTestEnvSwitch,
          usePushTestEnvSwitch, useUpdateTestEnvSwitch);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/arouter when that view is missing; it throws Resources.NotFoundException if id is not a
    // valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

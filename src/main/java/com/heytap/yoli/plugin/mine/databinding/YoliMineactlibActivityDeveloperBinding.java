/*
 * Wraps the inflated developer options layout, whose root is a LinearLayout, and exposes eighteen
 * setting item views plus a nested header binding that it creates for one child. inflate inflates
 * the layout resource and then calls bind, while bind can also be called directly on a view that
 * is already inflated. bind resolves each child by ID in declaration order, builds the header's
 * own binding as soon as its view is found, and either returns a complete instance or throws on
 * the first missing view.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

/** Binding for {@code R.layout.yoli_mineactlib_activity_developer}. */
public final class YoliMineactlibActivityDeveloperBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each setting item field is filled once from the view whose ID is the snake_case form of its
   * name; bravoVikButton is the one exception.
   */
  @NonNull
  public final CommonSettingItemView chooseSplashAdSource;

  @NonNull
  public final CommonSettingItemView currentSource;

  @NonNull
  public final CommonSettingItemView developerGetCaAdToken;

  /**
   * A nested binding rather than a View: the header's inner views are reached through this object,
   * and its root is the view found under R.id.developer_header.
   */
  @NonNull
  public final YoliVideocomMineHeaderBinding developerHeader;

  @NonNull
  public final CommonSettingItemView developerHttpsSetting;

  @NonNull
  public final CommonSettingItemView developerJumpH5JsTestPage;

  @NonNull
  public final CommonSettingItemView developerJumpLogPage;

  @NonNull
  public final CommonSettingItemView developerJumpOldTaskCenter;

  @NonNull
  public final CommonSettingItemView developerJumpShortVideoNewFeedPage;

  @NonNull
  public final CommonSettingItemView developerJumpTaskCenterOfByEsp;

  @NonNull
  public final CommonSettingItemView developerJumpTaskCenterTestPage;

  @NonNull
  public final CommonSettingItemView developerNewH5FullJsapi;

  @NonNull
  public final CommonSettingItemView developerSwitchTestEnv;

  @NonNull
  public final CommonSettingItemView developerToolTrack;

  @NonNull
  public final CommonSettingItemView dynamicFeatureDevToolsRoot;

  @NonNull
  public final CommonSettingItemView loginToastButton;

  @NonNull
  public final CommonSettingItemView longvideoNetworkTimeoutToTensecond;

  /**
   * Filled from R.id.stat_visualize_button rather than an ID matching the field name, so search
   * the layout for that ID when tracing this item.
   */
  @NonNull
  public final CommonSettingItemView bravoVikButton;

  @NonNull
  public final CommonSettingItemView videoPlayTest;

  /**
   * Private and called only from bind once every lookup has succeeded; the parameter order must
   * stay aligned with the argument list in bind's return.
   */
  private YoliMineactlibActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSettingItemView chooseSplashAdSource,
      @NonNull CommonSettingItemView currentSource,
      @NonNull CommonSettingItemView developerGetCaAdToken,
      @NonNull YoliVideocomMineHeaderBinding developerHeader,
      @NonNull CommonSettingItemView developerHttpsSetting,
      @NonNull CommonSettingItemView developerJumpH5JsTestPage,
      @NonNull CommonSettingItemView developerJumpLogPage,
      @NonNull CommonSettingItemView developerJumpOldTaskCenter,
      @NonNull CommonSettingItemView developerJumpShortVideoNewFeedPage,
      @NonNull CommonSettingItemView developerJumpTaskCenterOfByEsp,
      @NonNull CommonSettingItemView developerJumpTaskCenterTestPage,
      @NonNull CommonSettingItemView developerNewH5FullJsapi,
      @NonNull CommonSettingItemView developerSwitchTestEnv,
      @NonNull CommonSettingItemView developerToolTrack,
      @NonNull CommonSettingItemView dynamicFeatureDevToolsRoot,
      @NonNull CommonSettingItemView loginToastButton,
      @NonNull CommonSettingItemView longvideoNetworkTimeoutToTensecond,
      @NonNull CommonSettingItemView bravoVikButton,
      @NonNull CommonSettingItemView videoPlayTest) {
    this.rootView = rootView;
    this.chooseSplashAdSource = chooseSplashAdSource;
    this.currentSource = currentSource;
    this.developerGetCaAdToken = developerGetCaAdToken;
    this.developerHeader = developerHeader;
    this.developerHttpsSetting = developerHttpsSetting;
    this.developerJumpH5JsTestPage = developerJumpH5JsTestPage;
    this.developerJumpLogPage = developerJumpLogPage;
    this.developerJumpOldTaskCenter = developerJumpOldTaskCenter;
    this.developerJumpShortVideoNewFeedPage = developerJumpShortVideoNewFeedPage;
    this.developerJumpTaskCenterOfByEsp = developerJumpTaskCenterOfByEsp;
    this.developerJumpTaskCenterTestPage = developerJumpTaskCenterTestPage;
    this.developerNewH5FullJsapi = developerNewH5FullJsapi;
    this.developerSwitchTestEnv = developerSwitchTestEnv;
    this.developerToolTrack = developerToolTrack;
    this.dynamicFeatureDevToolsRoot = dynamicFeatureDevToolsRoot;
    this.loginToastButton = loginToastButton;
    this.longvideoNetworkTimeoutToTensecond = longvideoNetworkTimeoutToTensecond;
    this.bravoVikButton = bravoVikButton;
    this.videoPlayTest = videoPlayTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind requires; the parent is
    // used only to build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_developer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityDeveloperBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing lookup's ID survives the break and can be
    // reported.
    int id;
    // Any null lookup breaks out of this block to the exception below; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.choose_splash_ad_source;
      CommonSettingItemView chooseSplashAdSource = ViewBindings.findChildViewById(rootView, id);
      if (chooseSplashAdSource == null) {
        break missingId;
      }

      id = R.id.current_source;
      CommonSettingItemView currentSource = ViewBindings.findChildViewById(rootView, id);
      if (currentSource == null) {
        break missingId;
      }

      id = R.id.developer_get_ca_ad_token;
      CommonSettingItemView developerGetCaAdToken = ViewBindings.findChildViewById(rootView, id);
      if (developerGetCaAdToken == null) {
        break missingId;
      }

      id = R.id.developer_header;
      // Looked up as a plain View because the header is exposed as a binding rather than as a
      // concrete view type.
      View developerHeader = ViewBindings.findChildViewById(rootView, id);
      if (developerHeader == null) {
        break missingId;
      }
      // The header's binding is built right away, before the remaining lookups, from the view just
      // found; the local name differs from the field so the raw view and the binding can coexist.
      YoliVideocomMineHeaderBinding binding_developerHeader = YoliVideocomMineHeaderBinding.bind(developerHeader);

      id = R.id.developer_https_setting;
      CommonSettingItemView developerHttpsSetting = ViewBindings.findChildViewById(rootView, id);
      if (developerHttpsSetting == null) {
        break missingId;
      }

      id = R.id.developer_jump_h5_js_test_page;
      CommonSettingItemView developerJumpH5JsTestPage = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpH5JsTestPage == null) {
        break missingId;
      }

      id = R.id.developer_jump_log_page;
      CommonSettingItemView developerJumpLogPage = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpLogPage == null) {
        break missingId;
      }

      id = R.id.developer_jump_old_task_center;
      CommonSettingItemView developerJumpOldTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpOldTaskCenter == null) {
        break missingId;
      }

      id = R.id.developer_jump_short_video_new_feed_page;
      CommonSettingItemView developerJumpShortVideoNewFeedPage = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpShortVideoNewFeedPage == null) {
        break missingId;
      }

      id = R.id.developer_jump_task_center_of_by_esp;
      CommonSettingItemView developerJumpTaskCenterOfByEsp = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpTaskCenterOfByEsp == null) {
        break missingId;
      }

      id = R.id.developer_jump_task_center_test_page;
      CommonSettingItemView developerJumpTaskCenterTestPage = ViewBindings.findChildViewById(rootView, id);
      if (developerJumpTaskCenterTestPage == null) {
        break missingId;
      }

      id = R.id.developer_new_h5_full_jsapi;
      CommonSettingItemView developerNewH5FullJsapi = ViewBindings.findChildViewById(rootView, id);
      if (developerNewH5FullJsapi == null) {
        break missingId;
      }

      id = R.id.developer_switch_test_env;
      CommonSettingItemView developerSwitchTestEnv = ViewBindings.findChildViewById(rootView, id);
      if (developerSwitchTestEnv == null) {
        break missingId;
      }

      id = R.id.developer_tool_track;
      CommonSettingItemView developerToolTrack = ViewBindings.findChildViewById(rootView, id);
      if (developerToolTrack == null) {
        break missingId;
      }

      id = R.id.dynamic_feature_dev_tools_root;
      CommonSettingItemView dynamicFeatureDevToolsRoot = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFeatureDevToolsRoot == null) {
        break missingId;
      }

      id = R.id.login_toast_button;
      CommonSettingItemView loginToastButton = ViewBindings.findChildViewById(rootView, id);
      if (loginToastButton == null) {
        break missingId;
      }

      id = R.id.longvideo_network_timeout_to_tensecond;
      CommonSettingItemView longvideoNetworkTimeoutToTensecond = ViewBindings.findChildViewById(rootView, id);
      if (longvideoNetworkTimeoutToTensecond == null) {
        break missingId;
      }

      // The ID and the field name differ here, so renaming either side will not update the other.
      id = R.id.stat_visualize_button;
      CommonSettingItemView bravoVikButton = ViewBindings.findChildViewById(rootView, id);
      if (bravoVikButton == null) {
        break missingId;
      }

      id = R.id.video_play_test;
      CommonSettingItemView videoPlayTest = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTest == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws a ClassCastException after all
      // lookups have passed.
      return new YoliMineactlibActivityDeveloperBinding((LinearLayout) rootView,
          chooseSplashAdSource, currentSource, developerGetCaAdToken, binding_developerHeader,
          developerHttpsSetting, developerJumpH5JsTestPage, developerJumpLogPage,
          developerJumpOldTaskCenter, developerJumpShortVideoNewFeedPage,
          developerJumpTaskCenterOfByEsp, developerJumpTaskCenterTestPage, developerNewH5FullJsapi,
          developerSwitchTestEnv, developerToolTrack, dynamicFeatureDevToolsRoot, loginToastButton,
          longvideoNetworkTimeoutToTensecond, bravoVikButton, videoPlayTest);
    }
    // Example: if only developer_switch_test_env is missing, twelve lookups succeed, the
    // thirteenth breaks out with id still holding that ID, and its resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

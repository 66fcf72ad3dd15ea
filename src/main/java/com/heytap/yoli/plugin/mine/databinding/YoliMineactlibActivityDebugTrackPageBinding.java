/*
 * Wraps the inflated debug track page layout, whose root is a CoordinatorLayout, and holds typed
 * references to one scroll view and fifteen setting item views found inside it. Callers either use
 * inflate, which inflates the layout resource and passes the result to bind, or call bind directly
 * on a view that is already inflated. bind looks up every view by ID in a fixed order and either
 * returns a fully populated binding whose fields never change again or throws on the first absent
 * view, so a returned instance never holds a null field.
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

/** Binding for {@code R.layout.yoli_mineactlib_activity_debug_track_page}. */
public final class YoliMineactlibActivityDebugTrackPageBinding implements ViewBinding {
  /**
   * Private so that the layout root is reachable only through getRoot; it is the same view object
   * that was handed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The scroll view with ID content_layout; in this layout that ID must be a scroll view, whereas
   * other layouts in this package use the same ID for a card view.
   */
  @NonNull
  public final COUIScrollView contentLayout;

  /**
   * This and each following switch field holds the setting item whose ID is the snake_case form of
   * its name, for example switchAlgTransparent comes from R.id.switch_alg_transparent.
   */
  @NonNull
  public final CommonSettingItemView switchAlgTransparent;

  @NonNull
  public final CommonSettingItemView switchContentStrategy;

  @NonNull
  public final CommonSettingItemView switchIssuedReason;

  @NonNull
  public final CommonSettingItemView switchModuleId;

  @NonNull
  public final CommonSettingItemView switchModulePos;

  @NonNull
  public final CommonSettingItemView switchModuleStrategy;

  @NonNull
  public final CommonSettingItemView switchModuleTitle;

  @NonNull
  public final CommonSettingItemView switchModuleType;

  @NonNull
  public final CommonSettingItemView switchPageConfigure;

  @NonNull
  public final CommonSettingItemView switchPageStrategy;

  @NonNull
  public final CommonSettingItemView switchPageValue;

  @NonNull
  public final CommonSettingItemView switchPosition;

  @NonNull
  public final CommonSettingItemView switchRaceStrategy;

  @NonNull
  public final CommonSettingItemView switchTemplate;

  @NonNull
  public final CommonSettingItemView switchTrack;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the parameter order
   * here must match the argument order in bind's return statement exactly.
   */
  private YoliMineactlibActivityDebugTrackPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIScrollView contentLayout, @NonNull CommonSettingItemView switchAlgTransparent,
      @NonNull CommonSettingItemView switchContentStrategy,
      @NonNull CommonSettingItemView switchIssuedReason,
      @NonNull CommonSettingItemView switchModuleId,
      @NonNull CommonSettingItemView switchModulePos,
      @NonNull CommonSettingItemView switchModuleStrategy,
      @NonNull CommonSettingItemView switchModuleTitle,
      @NonNull CommonSettingItemView switchModuleType,
      @NonNull CommonSettingItemView switchPageConfigure,
      @NonNull CommonSettingItemView switchPageStrategy,
      @NonNull CommonSettingItemView switchPageValue,
      @NonNull CommonSettingItemView switchPosition,
      @NonNull CommonSettingItemView switchRaceStrategy,
      @NonNull CommonSettingItemView switchTemplate, @NonNull CommonSettingItemView switchTrack) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.switchAlgTransparent = switchAlgTransparent;
    this.switchContentStrategy = switchContentStrategy;
    this.switchIssuedReason = switchIssuedReason;
    this.switchModuleId = switchModuleId;
    this.switchModulePos = switchModulePos;
    this.switchModuleStrategy = switchModuleStrategy;
    this.switchModuleTitle = switchModuleTitle;
    this.switchModuleType = switchModuleType;
    this.switchPageConfigure = switchPageConfigure;
    this.switchPageStrategy = switchPageStrategy;
    this.switchPageValue = switchPageValue;
    this.switchPosition = switchPosition;
    this.switchRaceStrategy = switchRaceStrategy;
    this.switchTemplate = switchTemplate;
    this.switchTrack = switchTrack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityDebugTrackPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityDebugTrackPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, and the parent serves only to build matching layout params; attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_debug_track_page, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityDebugTrackPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the exception below; the block is only left normally through that return.
    missingId: {
      // Each ID is stored before its lookup, so a failure reports this exact view.
      id = R.id.content_layout;
      COUIScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.switch_alg_transparent;
      CommonSettingItemView switchAlgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (switchAlgTransparent == null) {
        break missingId;
      }

      id = R.id.switch_content_strategy;
      CommonSettingItemView switchContentStrategy = ViewBindings.findChildViewById(rootView, id);
      if (switchContentStrategy == null) {
        break missingId;
      }

      id = R.id.switch_issued_reason;
      CommonSettingItemView switchIssuedReason = ViewBindings.findChildViewById(rootView, id);
      if (switchIssuedReason == null) {
        break missingId;
      }

      id = R.id.switch_module_id;
      CommonSettingItemView switchModuleId = ViewBindings.findChildViewById(rootView, id);
      if (switchModuleId == null) {
        break missingId;
      }

      id = R.id.switch_module_pos;
      CommonSettingItemView switchModulePos = ViewBindings.findChildViewById(rootView, id);
      if (switchModulePos == null) {
        break missingId;
      }

      id = R.id.switch_module_strategy;
      CommonSettingItemView switchModuleStrategy = ViewBindings.findChildViewById(rootView, id);
      if (switchModuleStrategy == null) {
        break missingId;
      }

      id = R.id.switch_module_title;
      CommonSettingItemView switchModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchModuleTitle == null) {
        break missingId;
      }

      id = R.id.switch_module_type;
      CommonSettingItemView switchModuleType = ViewBindings.findChildViewById(rootView, id);
      if (switchModuleType == null) {
        break missingId;
      }

      id = R.id.switch_page_configure;
      CommonSettingItemView switchPageConfigure = ViewBindings.findChildViewById(rootView, id);
      if (switchPageConfigure == null) {
        break missingId;
      }

      id = R.id.switch_page_strategy;
      CommonSettingItemView switchPageStrategy = ViewBindings.findChildViewById(rootView, id);
      if (switchPageStrategy == null) {
        break missingId;
      }

      id = R.id.switch_page_value;
      CommonSettingItemView switchPageValue = ViewBindings.findChildViewById(rootView, id);
      if (switchPageValue == null) {
        break missingId;
      }

      id = R.id.switch_position;
      CommonSettingItemView switchPosition = ViewBindings.findChildViewById(rootView, id);
      if (switchPosition == null) {
        break missingId;
      }

      id = R.id.switch_race_strategy;
      CommonSettingItemView switchRaceStrategy = ViewBindings.findChildViewById(rootView, id);
      if (switchRaceStrategy == null) {
        break missingId;
      }

      id = R.id.switch_template;
      CommonSettingItemView switchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (switchTemplate == null) {
        break missingId;
      }

      id = R.id.switch_track;
      CommonSettingItemView switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, otherwise this cast throws a ClassCastException even
      // after all lookups have succeeded.
      return new YoliMineactlibActivityDebugTrackPageBinding((CoordinatorLayout) rootView,
          contentLayout, switchAlgTransparent, switchContentStrategy, switchIssuedReason,
          switchModuleId, switchModulePos, switchModuleStrategy, switchModuleTitle,
          switchModuleType, switchPageConfigure, switchPageStrategy, switchPageValue,
          switchPosition, switchRaceStrategy, switchTemplate, switchTrack);
    }
    // Example: if only switch_position is absent, the first twelve lookups succeed, the thirteenth
    // breaks out with id still set to R.id.switch_position, and the resource name of that ID is
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

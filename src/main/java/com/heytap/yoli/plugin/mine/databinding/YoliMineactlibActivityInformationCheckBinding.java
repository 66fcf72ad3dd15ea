/*
 * Binds the views of an information-check screen layout to typed fields, so callers reach each row
 * without repeated lookups. Inflating creates the view hierarchy from the layout and hands its
 * root to bind, which finds each required child by ID in a fixed order and stops at the first one
 * that is absent. The resulting object holds the root coordinator layout plus nine child
 * references, all set once in the private constructor and never reassigned.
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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActivityInformationCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to this type, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonSettingItemView buuid;

  @NonNull
  public final COUICardView contentLayout;

  @NonNull
  public final CommonSettingItemView developerPushId;

  @NonNull
  public final CommonSettingItemView duid;

  @NonNull
  public final CommonSettingItemView flutter;

  @NonNull
  public final CommonSettingItemView kkua;

  @NonNull
  public final CommonSettingItemView ouid;

  @NonNull
  public final CommonSettingItemView rlLookUpAbt;

  @NonNull
  public final CommonSettingItemView rlUserInfo;

  /**
   * Private, so instances come only from bind, which has already checked every child for null.
   */
  private YoliMineactlibActivityInformationCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonSettingItemView buuid, @NonNull COUICardView contentLayout,
      @NonNull CommonSettingItemView developerPushId, @NonNull CommonSettingItemView duid,
      @NonNull CommonSettingItemView flutter, @NonNull CommonSettingItemView kkua,
      @NonNull CommonSettingItemView ouid, @NonNull CommonSettingItemView rlLookUpAbt,
      @NonNull CommonSettingItemView rlUserInfo) {
    this.rootView = rootView;
    this.buuid = buuid;
    this.contentLayout = contentLayout;
    this.developerPushId = developerPushId;
    this.duid = duid;
    this.flutter = flutter;
    this.kkua = kkua;
    this.ouid = ouid;
    this.rlLookUpAbt = rlLookUpAbt;
    this.rlUserInfo = rlUserInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityInformationCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityInformationCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_information_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityInformationCheckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after the block can name the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, reaching the throw with
    // id still set to the missing view's ID.
    missingId: {
      id = R.id.buuid;
      CommonSettingItemView buuid = ViewBindings.findChildViewById(rootView, id);
      if (buuid == null) {
        break missingId;
      }

      id = R.id.content_layout;
      COUICardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.developer_push_id;
      CommonSettingItemView developerPushId = ViewBindings.findChildViewById(rootView, id);
      if (developerPushId == null) {
        break missingId;
      }

      id = R.id.duid;
      CommonSettingItemView duid = ViewBindings.findChildViewById(rootView, id);
      if (duid == null) {
        break missingId;
      }

      id = R.id.flutter;
      CommonSettingItemView flutter = ViewBindings.findChildViewById(rootView, id);
      if (flutter == null) {
        break missingId;
      }

      id = R.id.kkua;
      CommonSettingItemView kkua = ViewBindings.findChildViewById(rootView, id);
      if (kkua == null) {
        break missingId;
      }

      id = R.id.ouid;
      CommonSettingItemView ouid = ViewBindings.findChildViewById(rootView, id);
      if (ouid == null) {
        break missingId;
      }

      id = R.id.rl_look_up_abt;
      CommonSettingItemView rlLookUpAbt = ViewBindings.findChildViewById(rootView, id);
      if (rlLookUpAbt == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      CommonSettingItemView rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new YoliMineactlibActivityInformationCheckBinding((CoordinatorLayout) rootView, buuid,
          contentLayout, developerPushId, duid, flutter, kkua, ouid, rlLookUpAbt, rlUserInfo);
    }
    // Turns the numeric ID into its resource name, so a missing duid row yields a message ending
    // in that row's resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

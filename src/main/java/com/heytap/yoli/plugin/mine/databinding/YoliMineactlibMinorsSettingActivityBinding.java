/*
 * Binds the minors setting activity layout. inflate builds the tree from
 * R.layout.yoli_mineactlib_minors_setting_activity and passes its root to bind, which looks up
 * eight child views by id in a fixed order. The CoordinatorLayout root serves as both getRoot()
 * and rootLayout. If a child is absent, bind stops at that one and throws a NullPointerException
 * naming it, and the later lookups never run. Every field is final and set once in the private
 * constructor, so a returned binding has every view present.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibMinorsSettingActivityBinding implements ViewBinding {
  /**
   * The root view returned by getRoot(); it is the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final ConstraintLayout consView;

  @NonNull
  public final LinearLayout llReadProtocol;

  @NonNull
  public final FrameLayout minorsRootView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView tvProtocol;

  private YoliMineactlibMinorsSettingActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnClose, @NonNull ConstraintLayout btnLayout, @NonNull TextView btnOpen,
      @NonNull COUICheckBox checkBox, @NonNull ConstraintLayout consView,
      @NonNull LinearLayout llReadProtocol, @NonNull FrameLayout minorsRootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnOpen = btnOpen;
    this.checkBox = checkBox;
    this.consView = consView;
    this.llReadProtocol = llReadProtocol;
    this.minorsRootView = minorsRootView;
    this.rootLayout = rootLayout;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibMinorsSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibMinorsSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand below. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.yoli_mineactlib_minors_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibMinorsSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, if btn_open is absent, btn_close and
    // btn_layout have already been found, id stays at R.id.btn_open, and the check_box lookup
    // never runs.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.check_box;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // COUICheckBox fails with ClassCastException at this assignment instead of being reported as
      // missing.
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cons_view;
      ConstraintLayout consView = ViewBindings.findChildViewById(rootView, id);
      if (consView == null) {
        break missingId;
      }

      id = R.id.ll_read_protocol;
      LinearLayout llReadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llReadProtocol == null) {
        break missingId;
      }

      id = R.id.minors_root_view;
      FrameLayout minorsRootView = ViewBindings.findChildViewById(rootView, id);
      if (minorsRootView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after the first seven children have been found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new YoliMineactlibMinorsSettingActivityBinding((CoordinatorLayout) rootView, btnClose,
          btnLayout, btnOpen, checkBox, consView, llReadProtocol, minorsRootView, rootLayout,
          tvProtocol);
    }
    // Resolves the failed int id to its resource name for the message, for example one ending in
    // id/tv_protocol when that text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

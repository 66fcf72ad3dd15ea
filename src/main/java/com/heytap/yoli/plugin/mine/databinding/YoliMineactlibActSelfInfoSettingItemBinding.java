/*
 * Wraps the self-info setting item layout, a LinearLayout row that holds an arrow image, a
 * RelativeLayout for the double-line variant with title, subtitle and extra TextViews, and a
 * single-line title TextView. inflate creates the view tree and forwards the root to bind. bind
 * finds each child by id, takes rootLayout from the root itself, and either returns a complete
 * instance or throws with the first missing id. Both the single-line and double-line views are
 * required, so a layout lacking either set fails to bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActSelfInfoSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutDouble;

  /**
   * Refers to the same object as rootView, exposed publicly under a separate name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDoubleExtra;

  @NonNull
  public final TextView tvDoubleSubtitle;

  @NonNull
  public final TextView tvDoubleTitle;

  @NonNull
  public final TextView tvSingleTitle;

  private YoliMineactlibActSelfInfoSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout layoutDouble,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvDoubleExtra,
      @NonNull TextView tvDoubleSubtitle, @NonNull TextView tvDoubleTitle,
      @NonNull TextView tvSingleTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutDouble = layoutDouble;
    this.rootLayout = rootLayout;
    this.tvDoubleExtra = tvDoubleExtra;
    this.tvDoubleSubtitle = tvDoubleSubtitle;
    this.tvDoubleTitle = tvDoubleTitle;
    this.tvSingleTitle = tvSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActSelfInfoSettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActSelfInfoSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item's own root. Attaching is then
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_mineactlib_act_self_info_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActSelfInfoSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. The first null breaks out with id still set to that view's
    // id, and later lookups are skipped.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_double;
      RelativeLayout layoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutDouble == null) {
        break missingId;
      }

      // The root is taken by casting and not by an id lookup, so this step cannot break out. It
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_double_extra;
      TextView tvDoubleExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleExtra == null) {
        break missingId;
      }

      id = R.id.tv_double_subtitle;
      TextView tvDoubleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleSubtitle == null) {
        break missingId;
      }

      // This id is spelled tv_doubleTitle, unlike its snake_case neighbours, and the layout must
      // use that exact spelling for the lookup to succeed.
      id = R.id.tv_doubleTitle;
      TextView tvDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView and rootLayout are passed the same
      // object.
      return new YoliMineactlibActSelfInfoSettingItemBinding((LinearLayout) rootView, ivArrow,
          layoutDouble, rootLayout, tvDoubleExtra, tvDoubleSubtitle, tvDoubleTitle, tvSingleTitle);
    }
    // Converts the last recorded id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

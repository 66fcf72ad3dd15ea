/*
 * Binds a ConstraintLayout root to three image views and a text view looked up by id, and also
 * exposes the root a second time as floatRoot. Both inflate overloads inflate the layout and pass
 * the root to bind. bind performs the lookups in a fixed order, casts the root, and constructs the
 * holder only when every child is found. Otherwise it throws for the first missing id.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetFloatBackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatBg;

  @NonNull
  public final ConstraintLayout floatRoot;

  @NonNull
  public final ImageView ivAppAppIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvBack;

  private YoliWidgetFloatBackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatBg, @NonNull ConstraintLayout floatRoot,
      @NonNull ImageView ivAppAppIcon, @NonNull ImageView ivArrow, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.floatBg = floatBg;
    this.floatRoot = floatRoot;
    this.ivAppAppIcon = ivAppAppIcon;
    this.ivArrow = ivArrow;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetFloatBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetFloatBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only shapes the root's layout
    // params, and the explicit addView below attaches it. That addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_widget_float_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetFloatBackViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from this block leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.float_bg;
      ImageView floatBg = ViewBindings.findChildViewById(rootView, id);
      if (floatBg == null) {
        break missingId;
      }

      // floatRoot is not looked up: it is the root itself, so this field and getRoot return the
      // same object. The cast runs between lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException after float_bg is found and before the icon lookup.
      ConstraintLayout floatRoot = (ConstraintLayout) rootView;

      // The lookup order is float_bg, iv_app_app_icon, iv_arrow, tv_back. If iv_arrow is missing,
      // the exception names iv_arrow and tv_back is never searched.
      id = R.id.iv_app_app_icon;
      ImageView ivAppAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. This cast already succeeded when
      // floatRoot was assigned, so it cannot fail at this point.
      return new YoliWidgetFloatBackViewBinding((ConstraintLayout) rootView, floatBg, floatRoot,
          ivAppAppIcon, ivArrow, tvBack);
    }
    // Only a break reaches this line, so id names a child that is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

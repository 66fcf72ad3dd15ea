/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root holding two
 * COUIButtons, a DrawableView and two TextViews. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on an
 * existing root. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetAddFloatBackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnBack;

  @NonNull
  public final COUIButton btnBackAdd;

  @NonNull
  public final DrawableView cover;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after it has found every view non-null.
   */
  private YoliWidgetAddFloatBackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnBack, @NonNull COUIButton btnBackAdd, @NonNull DrawableView cover,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackAdd = btnBackAdd;
    this.cover = cover;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetAddFloatBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetAddFloatBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(2131560355, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetAddFloatBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break lands below with the missing one; e.g. if
    // btn_back is found but btn_back_add is not, the message ends with btn_back_add's resource
    // name.
    missingId: {
      id = R.id.btn_back;
      COUIButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_add;
      COUIButton btnBackAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAdd == null) {
        break missingId;
      }

      id = R.id.cover;
      DrawableView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YoliWidgetAddFloatBackDialogBinding((ConstraintLayout) rootView, btnBack,
          btnBackAdd, cover, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

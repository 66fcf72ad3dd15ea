/*
 * Binds an icon item: a ConstraintLayout root containing an image view and a name label. bind
 * looks up the two children in order and jumps to a shared error that names the first missing id.
 * It then reuses the root itself as itemRoot.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.R;

public final class YoliDatalistIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconName;

  @NonNull
  public final DrawableView img;

  /**
   * Refers to the root view, not to a child, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  private YoliDatalistIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconName, @NonNull DrawableView img,
      @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.iconName = iconName;
    this.img = img;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.yoli_datalist_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistIconItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup. If icon_name is found but img is not, id holds R.id.img
    // when the block is left, so the exception names img.
    missingId: {
      id = R.id.icon_name;
      TextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      id = R.id.img;
      DrawableView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is made because itemRoot is the root itself. The cast throws ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      return new YoliDatalistIconItemBinding((ConstraintLayout) rootView, iconName, img, itemRoot);
    }
    // Runs only after a break, and the name comes from the resources of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the minors_password_layout tree: a CoordinatorLayout root over a
 * ConstraintLayout, a COUIScrollView, a COUISimpleLock, a COUINumericKeyboard and four TextViews.
 * Callers either inflate the layout, which runs bind on the new root, or call bind on an existing
 * root. bind resolves the eight child ids in the order the fields are declared and needs every one
 * present. The first absent id stops the search and is named in a NullPointerException.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.lockview.COUINumericKeyboard;
import com.garberex.appcompat.lockview.COUISimpleLock;
import com.garberex.appcompat.scrollview.COUIScrollView;
import com.heytap.longvideo.detail.R;

public final class MinorsPasswordLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the View return type of the
   * ViewBinding contract to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView minorsForgetPwd;

  @NonNull
  public final COUINumericKeyboard minorsKeyboards;

  @NonNull
  public final COUISimpleLock minorsPassword;

  @NonNull
  public final COUIScrollView minorsSmartLayout;

  @NonNull
  public final TextView minorsTvSafe;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private MinorsPasswordLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView minorsForgetPwd,
      @NonNull COUINumericKeyboard minorsKeyboards, @NonNull COUISimpleLock minorsPassword,
      @NonNull COUIScrollView minorsSmartLayout, @NonNull TextView minorsTvSafe,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.minorsForgetPwd = minorsForgetPwd;
    this.minorsKeyboards = minorsKeyboards;
    this.minorsPassword = minorsPassword;
    this.minorsSmartLayout = minorsSmartLayout;
    this.minorsTvSafe = minorsTvSafe;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control, done only by the addView
    // below, while the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.minors_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsPasswordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this fixed order, so a layout missing both minors_password and title
      // reports minors_password, the earlier of the two.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.minors_forget_pwd;
      TextView minorsForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (minorsForgetPwd == null) {
        break missingId;
      }

      id = R.id.minors_keyboards;
      COUINumericKeyboard minorsKeyboards = ViewBindings.findChildViewById(rootView, id);
      if (minorsKeyboards == null) {
        break missingId;
      }

      id = R.id.minors_password;
      COUISimpleLock minorsPassword = ViewBindings.findChildViewById(rootView, id);
      if (minorsPassword == null) {
        break missingId;
      }

      id = R.id.minors_smart_layout;
      COUIScrollView minorsSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (minorsSmartLayout == null) {
        break missingId;
      }

      id = R.id.minors_tv_safe;
      TextView minorsTvSafe = ViewBindings.findChildViewById(rootView, id);
      if (minorsTvSafe == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all eight views were found
      // and none of the @NonNull fields is null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MinorsPasswordLayoutBinding((CoordinatorLayout) rootView, containerLayout,
          minorsForgetPwd, minorsKeyboards, minorsPassword, minorsSmartLayout, minorsTvSafe,
          subTitle, title);
    }
    // getResourceName turns the int id back into its package:type/entry string, so the message
    // names the view rather than a bare number; it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the set-password screen. `inflate` builds yoli_mine_aldatec_activity_set_pwd, and `bind`
 * resolves the container, the forget-password text, the numeric keyboard, the simple-lock password
 * view, the scroll view and three text views into final fields. Lookups run one at a time in a
 * fixed order, and the first absent view ends the chain with a NullPointerException carrying that
 * view's resource name. All ids come from this module's R class except the title's, whose constant
 * is taken from androidx.media.R.
 */
package com.heytap.yoli.plugin.mine.databinding;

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
import com.heytap.yoli.plugin.mine.R;

/**
 * Binding for yoli_mine_aldatec_activity_set_pwd: a CoordinatorLayout root and eight required
 * views.
 */
public final class YoliMineAldatecActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final COUINumericKeyboard keyboards;

  @NonNull
  public final COUISimpleLock password;

  @NonNull
  public final COUIScrollView smartLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSafe;

  /**
   * `bind` is the only caller, and it passes only views it has verified as non-null.
   */
  private YoliMineAldatecActivitySetPwdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView forgetPwd,
      @NonNull COUINumericKeyboard keyboards, @NonNull COUISimpleLock password,
      @NonNull COUIScrollView smartLayout, @NonNull TextView textView, @NonNull TextView title,
      @NonNull TextView tvSafe) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.forgetPwd = forgetPwd;
    this.keyboards = keyboards;
    this.password = password;
    this.smartLayout = smartLayout;
    this.textView = textView;
    this.title = title;
    this.tvSafe = tvSafe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineAldatecActivitySetPwdBinding bind(@NonNull View rootView) {
    // Lookup order is container_layout, forget_pwd, keyboards, password, smart_layout, textView,
    // title, tv_safe. If keyboards is missing, the later ids are never searched and the message
    // names keyboards.
    int id;
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.keyboards;
      // `findChildViewById` is generic, so a view with this id that is not a COUINumericKeyboard
      // throws ClassCastException on this assignment rather than the missing-view error.
      COUINumericKeyboard keyboards = ViewBindings.findChildViewById(rootView, id);
      if (keyboards == null) {
        break missingId;
      }

      id = R.id.password;
      COUISimpleLock password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      COUIScrollView smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This id constant comes from androidx.media.R instead of this module's R. The lookup
      // matches whatever value that constant holds, and the error message on failure uses its
      // name.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all eight lookups succeed. A different
      // root type throws ClassCastException here.
      return new YoliMineAldatecActivitySetPwdBinding((CoordinatorLayout) rootView,
          containerLayout, forgetPwd, keyboards, password, smartLayout, textView, title, tvSafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineAldatecActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineAldatecActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` supplies LayoutParams only; the view is added to it through `addView` and only when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.yoli_mine_aldatec_activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

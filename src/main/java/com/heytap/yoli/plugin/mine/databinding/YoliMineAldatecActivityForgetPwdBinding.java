/*
 * Wraps the forget-password screen's view tree in typed references. `inflate` builds
 * yoli_mine_aldatec_activity_forget_pwd and passes its root to `bind`. `bind` resolves each
 * required child by id and either returns one immutable instance or throws, naming the first id it
 * could not find. Callers then reach the CoordinatorLayout through `getRoot` and the button, code
 * input and text views through final fields that never change after construction.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.edittext.COUICodeInputView;
import com.heytap.yoli.plugin.mine.R;

/**
 * Binding for yoli_mine_aldatec_activity_forget_pwd: a CoordinatorLayout root with six required
 * views.
 */
public final class YoliMineAldatecActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUIButton btnEnter;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final COUICodeInputView edVarietyCodeNum;

  @NonNull
  public final TextView tvGetVarietyCodeBtn;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * The constructor is private, so `bind` is the only way to make an instance, and every argument
   * it passes has already been checked for null.
   */
  private YoliMineAldatecActivityForgetPwdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIButton btnEnter, @NonNull LinearLayout containerLayout,
      @NonNull COUICodeInputView edVarietyCodeNum, @NonNull TextView tvGetVarietyCodeBtn,
      @NonNull TextView tvPhoneName, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.containerLayout = containerLayout;
    this.edVarietyCodeNum = edVarietyCodeNum;
    this.tvGetVarietyCodeBtn = tvGetVarietyCodeBtn;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineAldatecActivityForgetPwdBinding bind(@NonNull View rootView) {
    // `id` always holds the id being looked up, so after a break it still names the missing view.
    // For example, if btn_enter is found but container_layout is not, the message ends with that
    // view's resource name in package:id/container_layout form.
    int id;
    // Any break skips the return and falls through to the throw below. Lookups stop at the first
    // absent view, so only one missing id is ever reported.
    missingId: {
      id = R.id.btn_enter;
      COUIButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ed_variety_code_num;
      COUICodeInputView edVarietyCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (edVarietyCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_get_variety_code_btn;
      TextView tvGetVarietyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVarietyCodeBtn == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root type throws ClassCastException here,
      // after all six lookups have succeeded.
      return new YoliMineAldatecActivityForgetPwdBinding((CoordinatorLayout) rootView, btnEnter,
          containerLayout, edVarietyCodeNum, tvGetVarietyCodeBtn, tvPhoneName, tvPhoneNum);
    }
    // `getResourceName` turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineAldatecActivityForgetPwdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams generated from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineAldatecActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes `inflate` return the layout's own root instead of the
    // parent, while still letting `parent` supply LayoutParams. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.yoli_mine_aldatec_activity_forget_pwd, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

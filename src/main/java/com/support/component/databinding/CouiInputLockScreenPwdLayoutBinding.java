/*
 * Binds the lock-screen password input layout: a ConstraintLayout root with a password input view
 * and an image view. The inflate overloads create the tree and pass its root to bind. bind finds
 * both children by id, input view first, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.input.COUILockScreenPwdInputView;
import com.support.appcompat.R;

public final class CouiInputLockScreenPwdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUILockScreenPwdInputView couiLockScreenPwdInputView;

  @NonNull
  public final ImageView ivIntputNext;

  private CouiInputLockScreenPwdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUILockScreenPwdInputView couiLockScreenPwdInputView,
      @NonNull ImageView ivIntputNext) {
    this.rootView = rootView;
    this.couiLockScreenPwdInputView = couiLockScreenPwdInputView;
    this.ivIntputNext = ivIntputNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiInputLockScreenPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiInputLockScreenPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ConstraintLayout root; attaching, if
    // asked for, is done afterwards with addView on a non-null parent.
    View root = inflater.inflate(R.layout.coui_input_lock_screen_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiInputLockScreenPwdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both children are absent, only couiLockScreenPwdInputView is reported, because its lookup
    // runs first.
    missingId: {
      id = R.id.couiLockScreenPwdInputView;
      COUILockScreenPwdInputView couiLockScreenPwdInputView = rootView.findViewById(id);
      if (couiLockScreenPwdInputView == null) {
        break missingId;
      }

      id = R.id.ivIntputNext;
      ImageView ivIntputNext = rootView.findViewById(id);
      if (ivIntputNext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new CouiInputLockScreenPwdLayoutBinding((ConstraintLayout) rootView,
          couiLockScreenPwdInputView, ivIntputNext);
    }
    // Converts the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

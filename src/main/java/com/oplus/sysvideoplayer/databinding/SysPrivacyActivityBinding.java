/*
 * Wraps the privacy screen layout, a FrameLayout root with no bound children, in a ViewBinding.
 * Both inflate overloads reach bind, which rejects a null view with a NullPointerException
 * labelled rootView and casts any other view to FrameLayout.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;

import java.util.Objects;

public final class SysPrivacyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SysPrivacyActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sys_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPrivacyActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new SysPrivacyActivityBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the preference_footer layout, whose root is a FrameLayout. bind does no child lookup and
 * stores that same root both privately and in the public field named preferenceHeader.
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

public final class PreferenceFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferenceHeader;

  private PreferenceFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preferenceHeader) {
    this.rootView = rootView;
    this.preferenceHeader = preferenceHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching, when requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceFooterBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and a root that is not a
    // FrameLayout throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout preferenceHeader = (FrameLayout) rootView;

    return new PreferenceFooterBinding((FrameLayout) rootView, preferenceHeader);
  }
}

/*
 * View binding for the yoli_v2b_loading layout. inflate builds the layout and can add it to a
 * parent, then hands the root to bind. bind casts the root to FrameLayout and looks up the
 * required v2b_loading child, so rootView and parent always point at the same view. A missing
 * child fails fast with an error naming the absent id.
 */
package com.heytap.longvideo.browserport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.browserport.R;

public final class YoliV2bLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final LinearLayout v2bLoading;

  private YoliV2bLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parent,
      @NonNull LinearLayout v2bLoading) {
    this.rootView = rootView;
    this.parent = parent;
    this.v2bLoading = v2bLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliV2bLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliV2bLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the root is added only in the branch below;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.yoli_v2b_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliV2bLoadingBinding bind(@NonNull View rootView) {
    // The root is both the parent field and the stored rootView; a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout parent = (FrameLayout) rootView;

    LinearLayout v2bLoading = ViewBindings.findChildViewById(rootView, R.id.v2b_loading);
    if (v2bLoading == null) {
      // The full resource name makes the error message name the exact missing view.
      String missingId = rootView.getResources().getResourceName(R.id.v2b_loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new YoliV2bLoadingBinding((FrameLayout) rootView, parent, v2bLoading);
  }
}

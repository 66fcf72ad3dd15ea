/*
 * Binds a layout that consists of a single TextView, so the root and tvNoMore are one object;
 * inflate creates it and bind checks and casts it.
 */
package com.heytap.yoli.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TellaToHomeNoMoreDataBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView tvNoMore;

  private TellaToHomeNoMoreDataBinding(@NonNull TextView rootView, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToHomeNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeNoMoreDataBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, and the constructor would
    // otherwise store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and no child lookup is needed.
    TextView tvNoMore = (TextView) rootView;

    return new TellaToHomeNoMoreDataBinding((TextView) rootView, tvNoMore);
  }
}

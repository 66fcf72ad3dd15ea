/*
 * Wraps a layout whose root is itself a single text view, so the binding has no child fields and
 * getRoot returns that text view. bind performs no id lookups.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.longvideo.detail.R;

public final class FilmReportAdapterTiltleBinding implements ViewBinding {
  @NonNull
  private final COUITextView rootView;

  private FilmReportAdapterTiltleBinding(@NonNull COUITextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public COUITextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmReportAdapterTiltleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmReportAdapterTiltleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.film_report_adapter_tiltle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmReportAdapterTiltleBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard, and its
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a COUITextView throws ClassCastException here.
    return new FilmReportAdapterTiltleBinding((COUITextView) rootView);
  }
}

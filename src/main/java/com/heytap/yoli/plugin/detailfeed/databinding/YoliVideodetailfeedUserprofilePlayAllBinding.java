/*
 * Binds a layout made of a single TextView, so the root and tvPlayAll are the same view and bind
 * performs no child lookups, only a null check and a cast. The inflate overloads create the view,
 * attach it to the parent when asked, and finish in bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofilePlayAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlayAll;

  private YoliVideodetailfeedUserprofilePlayAllBinding(@NonNull TextView rootView,
      @NonNull TextView tvPlayAll) {
    this.rootView = rootView;
    this.tvPlayAll = tvPlayAll;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofilePlayAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofilePlayAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_play_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofilePlayAllBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    TextView tvPlayAll = (TextView) rootView;

    return new YoliVideodetailfeedUserprofilePlayAllBinding((TextView) rootView, tvPlayAll);
  }
}

/*
 * Binds ellatia_home_item_no_more_data, whose root view is itself the single TextView, so no child
 * lookup is needed and bind never reports a missing id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.playlet.R;

/**
 * getRoot() and tvNoMore refer to the same TextView object.
 */
public final class EllatiaHomeItemNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNoMore;

  private EllatiaHomeItemNoMoreDataBinding(@NonNull TextView rootView, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaHomeItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaHomeItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ellatia_home_item_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaHomeItemNoMoreDataBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, so it fails with the message rootView
    // rather than inside the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with a ClassCastException.
    TextView tvNoMore = (TextView) rootView;

    return new EllatiaHomeItemNoMoreDataBinding((TextView) rootView, tvNoMore);
  }
}

/*
 * Wraps the fragment_search_detail_common_footer layout, whose root is a single TextView with no
 * children to look up. inflate expands it detached and adds it to the parent only when asked. bind
 * checks only for null and then casts.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.searchvideo.R;

public final class FragmentSearchDetailCommonFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentSearchDetailCommonFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailCommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDetailCommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_detail_common_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailCommonFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case; it is reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new FragmentSearchDetailCommonFooterBinding((TextView) rootView);
  }
}

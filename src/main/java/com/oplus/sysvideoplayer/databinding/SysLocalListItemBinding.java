/*
 * Wraps a layout whose root is a RecyclerView, exposing it both through getRoot and as
 * unifiedList. bind does no child lookups, only a null check and a cast.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;

public final class SysLocalListItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView unifiedList;

  private SysLocalListItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView unifiedList) {
    this.rootView = rootView;
    this.unifiedList = unifiedList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SysLocalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysLocalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent, if requested, happens after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_local_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysLocalListItemBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path, so the only checks are this null test and the
    // cast below. The cast throws ClassCastException if the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView unifiedList = (RecyclerView) rootView;

    return new SysLocalListItemBinding((RecyclerView) rootView, unifiedList);
  }
}

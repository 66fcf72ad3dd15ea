/*
 * Binds the time-picker content fragment layout: a FrameLayout root around one
 * COUIExpandableRecyclerView. `bind` finds the list by expand_list and throws a
 * NullPointerException carrying that resource name if it is absent. `inflate` builds
 * yoli_mine_time_picker_content_fragment and passes its root straight to `bind`.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.expandable.COUIExpandableRecyclerView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineTimePickerContentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final COUIExpandableRecyclerView expandList;

  private YoliMineTimePickerContentFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull COUIExpandableRecyclerView expandList) {
    this.rootView = rootView;
    this.expandList = expandList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineTimePickerContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_list;
      // There is only one lookup, so a failure always names expand_list.
      COUIExpandableRecyclerView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new YoliMineTimePickerContentFragmentBinding((FrameLayout) rootView, expandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineTimePickerContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineTimePickerContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; `attachToParent` true with a null parent throws
    // NullPointerException at `addView`.
    View root = inflater.inflate(R.layout.yoli_mine_time_picker_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

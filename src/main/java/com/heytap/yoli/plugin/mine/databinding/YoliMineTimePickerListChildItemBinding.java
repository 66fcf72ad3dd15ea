/*
 * Binds a time-picker list child item whose root is a COUICardListSelectedItemLayout holding one
 * COUITimeLimitPicker. `bind` requires the timePicker id and otherwise fails with a
 * NullPointerException naming it. `inflate` creates yoli_mine_time_picker_list_child_item and
 * delegates to `bind`.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.picker.COUITimeLimitPicker;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineTimePickerListChildItemBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  /**
   * The only child exposed; the root itself is reached through `getRoot`, already typed as the
   * card-list item layout.
   */
  @NonNull
  public final COUITimeLimitPicker timePicker;

  private YoliMineTimePickerListChildItemBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUITimeLimitPicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineTimePickerListChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timePicker;
      // `findChildViewById` searches only below `rootView`, so the root itself is never matched
      // even if it carries this id.
      COUITimeLimitPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root must be a COUICardListSelectedItemLayout, or this cast throws ClassCastException.
      return new YoliMineTimePickerListChildItemBinding((COUICardListSelectedItemLayout) rootView, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineTimePickerListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineTimePickerListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with `attachToParent` false yields a detached view that already has that
    // parent's LayoutParams.
    View root = inflater.inflate(R.layout.yoli_mine_time_picker_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

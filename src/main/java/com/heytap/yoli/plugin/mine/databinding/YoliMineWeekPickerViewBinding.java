/*
 * Binds a week picker: a ConstraintLayout root holding seven COUIChip views, one per weekday id.
 * `bind` looks the chips up in alphabetical order (friday, monday, saturday, sunday, thursday,
 * tuesday, wednesday) and throws a NullPointerException naming the first missing id. The root is
 * exposed twice, through `getRoot` and through the public `rootView` field, and both hold the same
 * object.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.chip.COUIChip;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineWeekPickerViewBinding implements ViewBinding {
  /**
   * Backs `getRoot`; the trailing underscore keeps it apart from the public `rootView` field
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final COUIChip friday;

  @NonNull
  public final COUIChip monday;

  /**
   * The same object as `rootView_`. `bind` fills it by casting its argument, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final COUIChip saturday;

  @NonNull
  public final COUIChip sunday;

  @NonNull
  public final COUIChip thursday;

  @NonNull
  public final COUIChip tuesday;

  @NonNull
  public final COUIChip wednesday;

  /**
   * The constructor receives the root twice, once for `getRoot` and once for the public field.
   */
  private YoliMineWeekPickerViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull COUIChip friday, @NonNull COUIChip monday, @NonNull ConstraintLayout rootView,
      @NonNull COUIChip saturday, @NonNull COUIChip sunday, @NonNull COUIChip thursday,
      @NonNull COUIChip tuesday, @NonNull COUIChip wednesday) {
    this.rootView_ = rootView_;
    this.friday = friday;
    this.monday = monday;
    this.rootView = rootView;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static YoliMineWeekPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.friday;
      COUIChip friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      COUIChip monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      // No lookup is done for the root, because `findChildViewById` only searches below it, so the
      // root is cast and reused. A root that is not a ConstraintLayout throws ClassCastException
      // here, after friday and monday are found but before the remaining chips are searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.saturday;
      COUIChip saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      COUIChip sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      COUIChip thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      COUIChip tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      COUIChip wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The first argument repeats the cast from above, so `rootView_` and `rootView` end up as
      // the same instance.
      return new YoliMineWeekPickerViewBinding((ConstraintLayout) rootView, friday, monday, layout,
          saturday, sunday, thursday, tuesday, wednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineWeekPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineWeekPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; if `attachToParent` is true with a null parent,
    // `addView` throws NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mine_week_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

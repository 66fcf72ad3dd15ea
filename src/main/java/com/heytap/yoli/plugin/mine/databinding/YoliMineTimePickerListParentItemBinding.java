/*
 * Binds a time-picker list parent item built from two included groups. `bind` locates the
 * timePickGroup and weekPickGroup views under the card-list root and wraps each in its own binding
 * class. Callers then reach the groups' inner views through those two nested bindings rather than
 * through fields here. `inflate` builds yoli_mine_time_picker_list_parent_item and delegates to
 * `bind`.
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
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineTimePickerListParentItemBinding implements ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  /**
   * A binding class from this same package, not a View; the group's root is available through its
   * `getRoot`.
   */
  @NonNull
  public final YoliMineOutagePeriodTimeParentGroupBinding timePickGroup;

  @NonNull
  public final YoliMineOutagePeriodWeekParentGroupBinding weekPickGroup;

  private YoliMineTimePickerListParentItemBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull YoliMineOutagePeriodTimeParentGroupBinding timePickGroup,
      @NonNull YoliMineOutagePeriodWeekParentGroupBinding weekPickGroup) {
    this.rootView = rootView;
    this.timePickGroup = timePickGroup;
    this.weekPickGroup = weekPickGroup;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineTimePickerListParentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timePickGroup;
      // Found as a plain View and converted to its binding only after the null check.
      View timePickGroup = ViewBindings.findChildViewById(rootView, id);
      if (timePickGroup == null) {
        break missingId;
      }
      // The time group is bound before the week group is looked up. If weekPickGroup is missing,
      // this binding is built and then dropped when the throw happens.
      YoliMineOutagePeriodTimeParentGroupBinding binding_timePickGroup = YoliMineOutagePeriodTimeParentGroupBinding.bind(timePickGroup);

      // Reassigning `id` before the lookup makes the error message name weekPickGroup if this
      // lookup fails.
      id = R.id.weekPickGroup;
      View weekPickGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekPickGroup == null) {
        break missingId;
      }
      YoliMineOutagePeriodWeekParentGroupBinding binding_weekPickGroup = YoliMineOutagePeriodWeekParentGroupBinding.bind(weekPickGroup);

      // The root must be a COUICardListSelectedItemLayout, or this cast throws ClassCastException.
      return new YoliMineTimePickerListParentItemBinding((COUICardListSelectedItemLayout) rootView,
          binding_timePickGroup, binding_weekPickGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineTimePickerListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineTimePickerListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` true requires a non-null parent, otherwise `addView` throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mine_time_picker_list_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a layout whose root is itself the RecyclerView. No child lookups are needed, so bind only
 * checks for null and casts.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.datalist.R;

public final class YoliDatalistIconGroupItemStyleBBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so the root is reachable both through getRoot and through this
   * field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private YoliDatalistIconGroupItemStyleBBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistIconGroupItemStyleBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistIconGroupItemStyleBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.yoli_datalist_icon_group_item_style_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistIconGroupItemStyleBBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation, so a null argument fails here with the
    // message rootView instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new YoliDatalistIconGroupItemStyleBBinding((RecyclerView) rootView, recyclerView);
  }
}

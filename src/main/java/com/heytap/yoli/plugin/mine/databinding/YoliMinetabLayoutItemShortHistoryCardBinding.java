/*
 * Binds the short-history card layout, a ConstraintLayout root that is also exposed as
 * shortHistoryRoot, with a checkbox, a recycler and an included title section. bind finds the
 * checkbox and recycler by id, then finds the title view and binds it through its own binding
 * class. As a result, the title's children are reached through a nested binding rather than a raw
 * view. Any child absent by id ends in an exception naming it. inflate creates the layout and
 * hands the root to bind.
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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.view.SupportMoreNearRecyclerView;

public final class YoliMinetabLayoutItemShortHistoryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final SupportMoreNearRecyclerView shortHistoryRecycler;

  @NonNull
  public final ConstraintLayout shortHistoryRoot;

  @NonNull
  public final YoliMinetabItemHistoryTitleShortMoreBinding shortHistoryTitle;

  private YoliMinetabLayoutItemShortHistoryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox checkBox,
      @NonNull SupportMoreNearRecyclerView shortHistoryRecycler,
      @NonNull ConstraintLayout shortHistoryRoot,
      @NonNull YoliMinetabItemHistoryTitleShortMoreBinding shortHistoryTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.shortHistoryRecycler = shortHistoryRecycler;
    this.shortHistoryRoot = shortHistoryRoot;
    this.shortHistoryTitle = shortHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutItemShortHistoryCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutItemShortHistoryCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_minetab_layout_item_short_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutItemShortHistoryCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.short_history_recycler;
      SupportMoreNearRecyclerView shortHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shortHistoryRecycler == null) {
        break missingId;
      }

      // This is the root itself, not a child. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout shortHistoryRoot = (ConstraintLayout) rootView;

      id = R.id.short_history_title;
      // Typed as plain View because it only serves as the handle for the nested binding below.
      View shortHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortHistoryTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the title view was found here, so a missing
      // short_history_title is reported by this method rather than by the nested one.
      YoliMinetabItemHistoryTitleShortMoreBinding binding_shortHistoryTitle = YoliMinetabItemHistoryTitleShortMoreBinding.bind(shortHistoryTitle);

      return new YoliMinetabLayoutItemShortHistoryCardBinding((ConstraintLayout) rootView, checkBox,
          shortHistoryRecycler, shortHistoryRoot, binding_shortHistoryTitle);
    }
    // If check_box is missing, the later lookups never run and the message names check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

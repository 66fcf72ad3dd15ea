/*
 * Binds the long channel fragment container. inflate builds the layout, and bind fetches a
 * top-line view and a COUIRecyclerView by their quick_app_channel ids under a ConstraintLayout
 * root. The top line is looked up first, then the recycler view. The first one that is absent
 * aborts binding with a NullPointerException carrying its resource name, so a returned binding
 * always holds both views.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitLongChannelFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so the layout may use any widget for the top line.
   */
  @NonNull
  public final View draneMexChannelIndicatorTopLine;

  @NonNull
  public final COUIRecyclerView draneMexChannelRecyclerView;

  private YoliStablesuitLongChannelFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View draneMexChannelIndicatorTopLine,
      @NonNull COUIRecyclerView draneMexChannelRecyclerView) {
    this.rootView = rootView;
    this.draneMexChannelIndicatorTopLine = draneMexChannelIndicatorTopLine;
    this.draneMexChannelRecyclerView = draneMexChannelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitLongChannelFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitLongChannelFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind sees its own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_long_channel_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitLongChannelFragmentContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still naming the missing view.
    missingId: {
      id = R.id.quick_app_channel_indicator_top_line;
      View draneMexChannelIndicatorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (draneMexChannelIndicatorTopLine == null) {
        break missingId;
      }

      // This is reached only once the top line was found. If the recycler view is missing, id now
      // holds quick_app_channel_recycler_view, and that is the name reported.
      id = R.id.quick_app_channel_recycler_view;
      COUIRecyclerView draneMexChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draneMexChannelRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YoliStablesuitLongChannelFragmentContainerBinding((ConstraintLayout) rootView,
          draneMexChannelIndicatorTopLine, draneMexChannelRecyclerView);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the short channel fragment container. inflate builds the layout, and bind fetches four
 * children of the ConstraintLayout root by their quick_app ids: a top-line view, a page status
 * view, a recycler view and a refresh message text. The lookups run in that fixed order. The first
 * missing view stops binding with a NullPointerException naming its id, so a returned binding
 * always has all four.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitShortChannelFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so any widget can serve as the top line.
   */
  @NonNull
  public final View draneMexChannelIndicatorTopLine;

  @NonNull
  public final STPageStatusView draneMexChannelPageStatus;

  @NonNull
  public final COUIRecyclerView draneMexChannelRecyclerView;

  /**
   * This holds the TextView found under quick_app_refresh_message.
   */
  @NonNull
  public final TextView draneMexRefreshMessage;

  private YoliStablesuitShortChannelFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View draneMexChannelIndicatorTopLine,
      @NonNull STPageStatusView draneMexChannelPageStatus,
      @NonNull COUIRecyclerView draneMexChannelRecyclerView,
      @NonNull TextView draneMexRefreshMessage) {
    this.rootView = rootView;
    this.draneMexChannelIndicatorTopLine = draneMexChannelIndicatorTopLine;
    this.draneMexChannelPageStatus = draneMexChannelPageStatus;
    this.draneMexChannelRecyclerView = draneMexChannelRecyclerView;
    this.draneMexRefreshMessage = draneMexRefreshMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitShortChannelFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitShortChannelFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its own root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_short_channel_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitShortChannelFragmentContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.quick_app_channel_indicator_top_line;
      View draneMexChannelIndicatorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (draneMexChannelIndicatorTopLine == null) {
        break missingId;
      }

      // Only reached after the top line was found. If the page status view is absent, the message
      // names quick_app_channel_page_status even when later views are also missing.
      id = R.id.quick_app_channel_page_status;
      STPageStatusView draneMexChannelPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (draneMexChannelPageStatus == null) {
        break missingId;
      }

      id = R.id.quick_app_channel_recycler_view;
      COUIRecyclerView draneMexChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draneMexChannelRecyclerView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all four ids resolved under the
      // root.
      id = R.id.quick_app_refresh_message;
      TextView draneMexRefreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (draneMexRefreshMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new YoliStablesuitShortChannelFragmentContainerBinding((ConstraintLayout) rootView,
          draneMexChannelIndicatorTopLine, draneMexChannelPageStatus, draneMexChannelRecyclerView,
          draneMexRefreshMessage);
    }
    // The numeric id left by the failing lookup is turned into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

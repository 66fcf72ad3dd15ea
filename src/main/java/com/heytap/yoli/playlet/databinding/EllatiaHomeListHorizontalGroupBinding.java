/*
 * Gives typed access to ellatia_home_list_horizontal_group, a title TextView and a
 * ScrollingNearRecyclerView inside a ConstraintLayout root. inflate builds the view tree and
 * delegates to bind. bind resolves the two children in order and stops at the first one that is
 * absent, turning its id into a resource name for the exception.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.playlet.R;

/**
 * Binding for ellatia_home_list_horizontal_group. lanternGroupContainer is the root
 * ConstraintLayout itself, and only the other two children are looked up by id.
 */
public final class EllatiaHomeListHorizontalGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ScrollingNearRecyclerView horizontalGroupRv;

  /**
   * Holds the same ConstraintLayout as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout lanternGroupContainer;

  private EllatiaHomeListHorizontalGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyTitle, @NonNull ScrollingNearRecyclerView horizontalGroupRv,
      @NonNull ConstraintLayout lanternGroupContainer) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.horizontalGroupRv = horizontalGroupRv;
    this.lanternGroupContainer = lanternGroupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached afterwards by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ellatia_home_list_horizontal_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaHomeListHorizontalGroupBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // historyTitle is checked first, so if both children are absent the exception names
      // history_title.
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_group_rv;
      ScrollingNearRecyclerView horizontalGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroupRv == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root. It is assigned after both child
      // checks, so a wrong root type throws ClassCastException only once both children are
      // present.
      ConstraintLayout lanternGroupContainer = (ConstraintLayout) rootView;

      return new EllatiaHomeListHorizontalGroupBinding((ConstraintLayout) rootView, historyTitle,
          horizontalGroupRv, lanternGroupContainer);
    }
    // This is reached only through a break, so id holds the resource id of whichever child lookup
    // failed, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

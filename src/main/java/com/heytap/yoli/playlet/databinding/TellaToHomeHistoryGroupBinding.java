/*
 * Binds the home history group layout: a ConstraintLayout root containing a horizontal scrolling
 * list. bind looks up only the list by id and takes the container directly from the root. As a
 * result, lanternGroupContainer and getRoot return the same object. If the list is absent, bind
 * throws with that id's resource name.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.playlet.R;

public final class TellaToHomeHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingNearRecyclerView horizontalGroupRv;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout lanternGroupContainer;

  private TellaToHomeHistoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingNearRecyclerView horizontalGroupRv,
      @NonNull ConstraintLayout lanternGroupContainer) {
    this.rootView = rootView;
    this.horizontalGroupRv = horizontalGroupRv;
    this.lanternGroupContainer = lanternGroupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToHomeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives this layout's root. With attachToParent
    // true and a null parent, addView would fail.
    View root = inflater.inflate(R.layout.short_drama_home_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeHistoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can ever be reported missing is horizontalGroupRv.
    missingId: {
      id = R.id.horizontalGroupRv;
      ScrollingNearRecyclerView horizontalGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroupRv == null) {
        break missingId;
      }

      // A cast rather than a lookup: the container is the root itself, so it cannot be missing,
      // but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout lanternGroupContainer = (ConstraintLayout) rootView;

      return new TellaToHomeHistoryGroupBinding((ConstraintLayout) rootView, horizontalGroupRv,
          lanternGroupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root, also exposed as lanternGroupContainer, holds a
 * ScrollingNearRecyclerView. inflate builds the view, and bind resolves the recycler view by id.
 * If that view is absent, bind fails with a NullPointerException naming the id.
 */
package com.heytap.yoli.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;

public final class TellaToHomeRankGroupBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ScrollingNearRecyclerView horizontalGroupRv;

  @NonNull public final ConstraintLayout lanternGroupContainer;

  private TellaToHomeRankGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static TellaToHomeRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that when asked. This way bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(2131559571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeRankGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = 2131363517;
      // This is the only lookup, so a missing-view error from this binding always names this
      // recycler view's id.
      ScrollingNearRecyclerView horizontalGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroupRv == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of the wrong type surfaces as
      // ClassCastException only once the child has been found.
      ConstraintLayout lanternGroupContainer = (ConstraintLayout) rootView;

      return new TellaToHomeRankGroupBinding((ConstraintLayout) rootView, horizontalGroupRv,
          lanternGroupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

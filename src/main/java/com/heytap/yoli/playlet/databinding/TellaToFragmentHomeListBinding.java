/*
 * Binds the home list layout, whose FrameLayout root holds a refresh layout, drama list, nested
 * scroll view and state view. bind checks the required children by id, then reuses the root itself
 * for the public rootView field. As a result, rootView and getRoot give the same object. Any
 * missing child stops bind with an exception naming the first id absent in lookup order.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.playlet.ui.widget.StateView;
import com.heytap.yoli.tellaTo.widget.SlideConflictRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TellaToFragmentHomeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same FrameLayout object as the public rootView field, because
   * bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final SlideConflictRecyclerView recyclerDrama;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateView stateView;

  private TellaToFragmentHomeListBinding(@NonNull FrameLayout rootView_,
      @NonNull SlideConflictRecyclerView recyclerDrama,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull StateView stateView) {
    this.rootView_ = rootView_;
    this.recyclerDrama = recyclerDrama;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TellaToFragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout_ attributes are not applied and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToFragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.short_drama_fragment_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToFragmentHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerDrama;
      SlideConflictRecyclerView recyclerDrama = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrama == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root itself by cast, with no lookup, so this view can never be reported
      // missing. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // The id constant is read from androidx.transition.R rather than this module's R, so the
      // lookup succeeds only if the scroll view carries that same id value.
      id = androidx.transition.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is passed twice, once cast directly and once as rootView_, so both root fields
      // refer to one object.
      return new TellaToFragmentHomeListBinding((FrameLayout) rootView, recyclerDrama,
          refreshLayout, rootView_, scrollView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

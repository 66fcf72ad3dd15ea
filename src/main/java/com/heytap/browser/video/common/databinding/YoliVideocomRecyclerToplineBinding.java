/*
 * Binds a layout whose LinearLayout root contains a divider view and a COUIRecyclerView. The
 * inflate overloads create the tree, optionally attach it, and hand it to bind. bind resolves both
 * children by ID, fails with a NullPointerException that names the first missing one, and
 * otherwise returns the holder.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.appcompat.R;

public final class YoliVideocomRecyclerToplineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dividerLine is typed as a plain View because only its presence and position are needed from
   * it.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final COUIRecyclerView recyclerview;

  private YoliVideocomRecyclerToplineBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull COUIRecyclerView recyclerview) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomRecyclerToplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomRecyclerToplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the next step so
    // the return value stays the LinearLayout root.
    View root = inflater.inflate(2131560259, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomRecyclerToplineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider ID comes from the imported support appcompat R class, not from this module's
      // own IDs, so the layout must use that same library ID for the lookup to succeed.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // If the divider was found but the recycler view is missing, id now holds this value, and
      // the exception below reports the recycler view's ID.
      id = 2131364980;
      COUIRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new YoliVideocomRecyclerToplineBinding((LinearLayout) rootView, dividerLine,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

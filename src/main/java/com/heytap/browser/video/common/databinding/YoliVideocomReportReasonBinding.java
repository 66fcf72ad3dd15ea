/*
 * Binds a report reason layout whose CardView root contains a single COUIRecyclerView. The inflate
 * overloads produce the tree and pass it to bind, which requires the recycler view to be present
 * before constructing the holder.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomReportReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * reportRv is the only child reference. The recycler view's adapter and items are supplied
   * elsewhere.
   */
  @NonNull
  public final COUIRecyclerView reportRv;

  private YoliVideocomReportReasonBinding(@NonNull CardView rootView,
      @NonNull COUIRecyclerView reportRv) {
    this.rootView = rootView;
    this.reportRv = reportRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView root. It is attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131560262, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomReportReasonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the same failure path as the multi-view bindings even though only
    // one lookup can fail.
    missingId: {
      id = 2131365025;
      COUIRecyclerView reportRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRv == null) {
        break missingId;
      }

      // Constructed only when reportRv was found. The root must be a CardView or the cast throws
      // ClassCastException.
      return new YoliVideocomReportReasonBinding((CardView) rootView, reportRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

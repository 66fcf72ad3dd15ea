/*
 * Binds a layout whose LinearLayout root holds two RelativeLayout containers (bottom and top) and
 * a RecyclerView. The inflate methods inflate without attaching, optionally add the root to the
 * parent, and call bind. bind looks the three children up in the order bottomBannerContainer,
 * recyclerView, then topBannerContainer, and builds the holder only if all are found. If any
 * lookup fails it throws a NullPointerException carrying the resource name of the first view that
 * was missing.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliWidgetCommentReportMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomBannerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topBannerContainer;

  private YoliWidgetCommentReportMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomBannerContainer, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topBannerContainer) {
    this.rootView = rootView;
    this.bottomBannerContainer = bottomBannerContainer;
    this.recyclerView = recyclerView;
    this.topBannerContainer = topBannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentReportMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentReportMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the LinearLayout root, which bind then casts.
    View root = inflater.inflate(2131560395, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentReportMainLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362196;
      // The lookup is typed by the assignment target, so a view with this id that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout bottomBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerContainer == null) {
        break missingId;
      }

      id = 2131364979;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131365854;
      RelativeLayout topBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBannerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new YoliWidgetCommentReportMainLayoutBinding((LinearLayout) rootView,
          bottomBannerContainer, recyclerView, topBannerContainer);
    }
    // id still holds whichever lookup failed first; for example, if recyclerView is absent the
    // second id's name is reported even though bottomBannerContainer was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

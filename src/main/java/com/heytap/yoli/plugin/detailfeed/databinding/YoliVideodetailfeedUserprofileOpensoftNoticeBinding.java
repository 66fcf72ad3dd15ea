/*
 * Binds a notice layout rooted at a CoordinatorLayout and exposes a container, a notice text view,
 * a loading indicator and a nested scroll view. Both inflate overloads inflate without attaching
 * and pass the new root to bind. bind finds the four children in order and throws on the first one
 * that is missing, naming its id.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileOpensoftNoticeBinding implements ViewBinding {
  /**
   * The layout's own root; bind casts the given view to CoordinatorLayout when it constructs the
   * binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView noticTextview;

  @NonNull
  public final YoliCircleProgressBar refreshLoading;

  @NonNull
  public final NestedScrollView scrollView;

  private YoliVideodetailfeedUserprofileOpensoftNoticeBinding(
      @NonNull CoordinatorLayout rootView, @NonNull RelativeLayout containerLayout,
      @NonNull TextView noticTextview, @NonNull YoliCircleProgressBar refreshLoading,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.noticTextview = noticTextview;
    this.refreshLoading = refreshLoading;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileOpensoftNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileOpensoftNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_opensoft_notice, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileOpensoftNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order container_layout, notic_textview, refresh_loading, scroll_view, and
    // the first absent one is the one reported.
    missingId: {
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.notic_textview;
      TextView noticTextview = ViewBindings.findChildViewById(rootView, id);
      if (noticTextview == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      YoliCircleProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new YoliVideodetailfeedUserprofileOpensoftNoticeBinding((CoordinatorLayout) rootView,
          containerLayout, noticTextview, refreshLoading, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

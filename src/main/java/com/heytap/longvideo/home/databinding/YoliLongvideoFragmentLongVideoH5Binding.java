/*
 * Gives typed access to the long-video H5 fragment layout: a loading container, a circular
 * progress bar and a nested-scrolling web view inside a root ConstraintLayout. inflate optionally
 * adds the root to a parent and then calls bind. bind throws with the name of the first missing
 * view instead of returning a partial binding.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;
import com.heytap.mid_kit.common.widget.NestedSupportWebView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class YoliLongvideoFragmentLongVideoH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final YoliCircleProgressBar refreshColorLoading;

  @NonNull
  public final NestedSupportWebView webDetail;

  private YoliLongvideoFragmentLongVideoH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingView, @NonNull YoliCircleProgressBar refreshColorLoading,
      @NonNull NestedSupportWebView webDetail) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.refreshColorLoading = refreshColorLoading;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliLongvideoFragmentLongVideoH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliLongvideoFragmentLongVideoH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.yoli_longvideo_fragment_long_video_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliLongvideoFragmentLongVideoH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order; the first null breaks out with id naming the missing view.
    missingId: {
      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_color_loading;
      YoliCircleProgressBar refreshColorLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshColorLoading == null) {
        break missingId;
      }

      id = R.id.web_detail;
      NestedSupportWebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new YoliLongvideoFragmentLongVideoH5Binding((ConstraintLayout) rootView, loadingView,
          refreshColorLoading, webDetail);
    }
    // Converts the numeric ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

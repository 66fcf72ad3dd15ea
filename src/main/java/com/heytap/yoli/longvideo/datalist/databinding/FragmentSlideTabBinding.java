/*
 * Binds a slide-tab fragment layout with a FrameLayout root holding a loading indicator, a retry
 * section with two texts, and a NestedHorizontalRecyclerView for the cards. Both inflate overloads
 * end in bind, which resolves the five children by id in order. It throws a NullPointerException
 * naming the first missing one, so a returned binding never holds a null view.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.NestedHorizontalRecyclerView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.longvideo.datalist.R;

public final class FragmentSlideTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YoliCircleProgressBar pbLoading;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final NestedHorizontalRecyclerView rvSlideTabCard;

  @NonNull
  public final TextView tvReloadFail;

  @NonNull
  public final TextView tvRetry;

  private FragmentSlideTabBinding(@NonNull FrameLayout rootView,
      @NonNull YoliCircleProgressBar pbLoading, @NonNull LinearLayout retryContainer,
      @NonNull NestedHorizontalRecyclerView rvSlideTabCard, @NonNull TextView tvReloadFail,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.retryContainer = retryContainer;
    this.rvSlideTabCard = rvSlideTabCard;
    this.tvReloadFail = tvReloadFail;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the root itself. The addView below does
    // that when requested, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_slide_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the current lookup. For example, if pb_loading and retry_container are found
      // but rv_slide_tab_card is not, the break leaves id at R.id.rv_slide_tab_card and the
      // message names it.
      id = R.id.pb_loading;
      YoliCircleProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.retry_container;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.rv_slide_tab_card;
      NestedHorizontalRecyclerView rvSlideTabCard = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideTabCard == null) {
        break missingId;
      }

      id = R.id.tv_reload_fail;
      TextView tvReloadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadFail == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of the wrong type shows up as a
      // ClassCastException rather than the missing-id error.
      return new FragmentSlideTabBinding((FrameLayout) rootView, pbLoading, retryContainer,
          rvSlideTabCard, tvReloadFail, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the h5 detail activity layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds each required child by id and stores
 * them in a holder of final fields. The root view is exposed twice: privately through getRoot and
 * publicly as detailRoot. Callers either inflate through this class or pass an already inflated
 * root to bind. Either way, a holder exists only once every listed child was found.
 */
package com.heytap.yoli.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.EnhanceWebView;
import com.heytap.yoli.h5.R;
import com.heytap.yoli.h5.widget.HtmlToolbar;

public final class YoliH5ActivityHtmlDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailRoot;

  @NonNull
  public final HtmlToolbar h5Toolbar;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final View preView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found only while the stub is still in the hierarchy, so bind has to run before the stub is
   * inflated.
   */
  @NonNull
  public final ViewStub stubInterceptTip;

  @NonNull
  public final View topLine;

  @NonNull
  public final EnhanceWebView webDetail;

  /**
   * Private, so holders come only from bind, which has already checked every argument for null.
   */
  private YoliH5ActivityHtmlDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailRoot, @NonNull HtmlToolbar h5Toolbar,
      @NonNull LinearLayout loading, @NonNull View preView, @NonNull ProgressBar progressBar,
      @NonNull ViewStub stubInterceptTip, @NonNull View topLine,
      @NonNull EnhanceWebView webDetail) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.h5Toolbar = h5Toolbar;
    this.loading = loading;
    this.preView = preView;
    this.progressBar = progressBar;
    this.stubInterceptTip = stubInterceptTip;
    this.topLine = topLine;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliH5ActivityHtmlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout attributes into
    // LayoutParams, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliH5ActivityHtmlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params fit it, and attaching is done separately
    // below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_h5_activity_html_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliH5ActivityHtmlDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the detail root. A root that is not a RelativeLayout fails this cast
      // with ClassCastException rather than the missing-view error.
      RelativeLayout detailRoot = (RelativeLayout) rootView;

      // Checks run in field order, so if both loading and topLine are absent, the error names
      // loading.
      id = R.id.h5Toolbar;
      HtmlToolbar h5Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (h5Toolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stubInterceptTip;
      ViewStub stubInterceptTip = ViewBindings.findChildViewById(rootView, id);
      if (stubInterceptTip == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.webDetail;
      EnhanceWebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      return new YoliH5ActivityHtmlDetailBinding((RelativeLayout) rootView, detailRoot, h5Toolbar,
          loading, preView, progressBar, stubInterceptTip, topLine, webDetail);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

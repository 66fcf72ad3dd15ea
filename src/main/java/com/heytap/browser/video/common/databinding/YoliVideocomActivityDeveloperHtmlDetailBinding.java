/*
 * Holds typed references to every view of the developer HTML detail layout, so an activity can
 * reach them without repeated lookups. Both inflate overloads funnel into bind, which resolves
 * each required child by resource id and either returns a fully populated instance or throws
 * naming the first id it could not find. The root view must be a ConstraintLayout, and it doubles
 * as detailRoot.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.mid_kit.common.view.EnhanceWebView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class YoliVideocomActivityDeveloperHtmlDetailBinding implements ViewBinding {
  /**
   * The inflated layout root; the same object as detailRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView backImgBtn;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout detailRoot;

  @NonNull
  public final View dvLine;

  @NonNull
  public final ImageView finishImgBtn;

  @NonNull
  public final LinearLayout htmlHeader;

  @NonNull
  public final ImageView htmlShare;

  @NonNull
  public final YoliCircleProgressBar loading;

  @NonNull
  public final View preView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final EnhanceWebView webDetail;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private YoliVideocomActivityDeveloperHtmlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView backImgBtn,
      @NonNull ConstraintLayout detailRoot, @NonNull View dvLine, @NonNull ImageView finishImgBtn,
      @NonNull LinearLayout htmlHeader, @NonNull ImageView htmlShare,
      @NonNull YoliCircleProgressBar loading, @NonNull View preView,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull View topLine,
      @NonNull EnhanceWebView webDetail) {
    this.rootView = rootView;
    this.back = back;
    this.backImgBtn = backImgBtn;
    this.detailRoot = detailRoot;
    this.dvLine = dvLine;
    this.finishImgBtn = finishImgBtn;
    this.htmlHeader = htmlHeader;
    this.htmlShare = htmlShare;
    this.loading = loading;
    this.preView = preView;
    this.progressBar = progressBar;
    this.title = title;
    this.topLine = topLine;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomActivityDeveloperHtmlDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomActivityDeveloperHtmlDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; attaching is
    // done separately below so that root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.yoli_videocom_activity_developer_html_detail, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomActivityDeveloperHtmlDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the constructor call.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_img_btn;
      ImageView backImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImgBtn == null) {
        break missingId;
      }

      // Taken from the root itself rather than a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout detailRoot = (ConstraintLayout) rootView;

      id = R.id.dv_line;
      View dvLine = ViewBindings.findChildViewById(rootView, id);
      if (dvLine == null) {
        break missingId;
      }

      id = R.id.finish_img_btn;
      ImageView finishImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishImgBtn == null) {
        break missingId;
      }

      id = R.id.html_header;
      LinearLayout htmlHeader = ViewBindings.findChildViewById(rootView, id);
      if (htmlHeader == null) {
        break missingId;
      }

      id = R.id.html_share;
      ImageView htmlShare = ViewBindings.findChildViewById(rootView, id);
      if (htmlShare == null) {
        break missingId;
      }

      id = R.id.loading;
      YoliCircleProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pre_view;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.web_detail;
      EnhanceWebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first one checked is
      // reported.
      return new YoliVideocomActivityDeveloperHtmlDetailBinding((ConstraintLayout) rootView, back,
          backImgBtn, detailRoot, dvLine, finishImgBtn, htmlHeader, htmlShare, loading, preView,
          progressBar, title, topLine, webDetail);
    }
    // Reached only through a break; turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the full report dialog layout: a LinearLayout root with a
 * frame, a constraint layout, a title container and title text, a recycler list, a page status
 * view and a submit button. Both inflate overloads build the view tree and pass it to bind, and a
 * caller may also call bind directly on a tree it already has. bind looks up seven required
 * children in a fixed order and builds the object only when all of them are found. If one is
 * absent, it throws instead, naming the first absent id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.STPageStatusView;

public final class FilmFullReportDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given view to it. A root of any other type fails
   * with ClassCastException, but only after all seven child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTouchDismissContent;

  @NonNull
  public final ConstraintLayout reportContentRoot;

  @NonNull
  public final RecyclerView reportRecyclerview;

  @NonNull
  public final STPageStatusView reportStatusView;

  @NonNull
  public final COUIButton reportSubmit;

  @NonNull
  public final COUITextView reportTitle;

  @NonNull
  public final LinearLayoutCompat reportTitleRoot;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it.
   */
  private FilmFullReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTouchDismissContent, @NonNull ConstraintLayout reportContentRoot,
      @NonNull RecyclerView reportRecyclerview, @NonNull STPageStatusView reportStatusView,
      @NonNull COUIButton reportSubmit, @NonNull COUITextView reportTitle,
      @NonNull LinearLayoutCompat reportTitleRoot) {
    this.rootView = rootView;
    this.flTouchDismissContent = flTouchDismissContent;
    this.reportContentRoot = reportContentRoot;
    this.reportRecyclerview = reportRecyclerview;
    this.reportStatusView = reportStatusView;
    this.reportSubmit = reportSubmit;
    this.reportTitle = reportTitle;
    this.reportTitleRoot = reportTitleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFullReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFullReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching, when
    // asked, is done by addView below, and parent must then be non-null or that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.film_full_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFullReportDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself. A null
      // result breaks out at once, so later ids are never searched and only the first missing one
      // is reported.
      id = R.id.fl_touch_dismiss_content;
      FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (flTouchDismissContent == null) {
        break missingId;
      }

      id = R.id.report_content_root;
      ConstraintLayout reportContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (reportContentRoot == null) {
        break missingId;
      }

      id = R.id.report_recyclerview;
      RecyclerView reportRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerview == null) {
        break missingId;
      }

      id = R.id.report_statusView;
      STPageStatusView reportStatusView = ViewBindings.findChildViewById(rootView, id);
      if (reportStatusView == null) {
        break missingId;
      }

      id = R.id.report_submit;
      COUIButton reportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmit == null) {
        break missingId;
      }

      id = R.id.report_title;
      COUITextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.report_title_root;
      LinearLayoutCompat reportTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleRoot == null) {
        break missingId;
      }

      return new FilmFullReportDialogBinding((LinearLayout) rootView, flTouchDismissContent,
          reportContentRoot, reportRecyclerview, reportStatusView, reportSubmit, reportTitle,
          reportTitleRoot);
    }
    // getResourceName turns the int id into its full "package:type/name" form. For example, a
    // missing title text gives a message ending with the full name of report_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

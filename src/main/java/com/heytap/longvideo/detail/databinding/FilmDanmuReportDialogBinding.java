/*
 * Binds a LinearLayoutCompat root holding a DanMuReportPanelView and an outer view. inflate
 * produces the tree, and bind locates the panel first and the outer view second. The private
 * constructor stores both in final fields, so the binding stays tied to that one tree.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.danmu.widget.DanMuReportPanelView;

public final class FilmDanmuReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DanMuReportPanelView danMuReportPanel;

  @NonNull
  public final View outView;

  private FilmDanmuReportDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DanMuReportPanelView danMuReportPanel, @NonNull View outView) {
    this.rootView = rootView;
    this.danMuReportPanel = danMuReportPanel;
    this.outView = outView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDanmuReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDanmuReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; attachToParent only decides whether parent.addView runs
    // afterwards. When a parent is given, the root still receives layout params built from that
    // parent.
    View root = inflater.inflate(2131558940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDanmuReportDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362795;
      DanMuReportPanelView danMuReportPanel = ViewBindings.findChildViewById(rootView, id);
      if (danMuReportPanel == null) {
        break missingId;
      }

      id = 2131364588;
      View outView = ViewBindings.findChildViewById(rootView, id);
      if (outView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new FilmDanmuReportDialogBinding((LinearLayoutCompat) rootView, danMuReportPanel,
          outView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayoutCompat root holding a DanMuSettingsPanelView and an outer view. Both inflate
 * overloads end in bind. bind resolves the panel and then the outer view, and reports the first
 * missing one by resource name.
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

import com.heytap.yoli.danmu.widget.DanMuSettingsPanelView;

public final class FilmDanmuSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DanMuSettingsPanelView danMuSettingPanel;

  @NonNull
  public final View outView;

  private FilmDanmuSettingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DanMuSettingsPanelView danMuSettingPanel, @NonNull View outView) {
    this.rootView = rootView;
    this.danMuSettingPanel = danMuSettingPanel;
    this.outView = outView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDanmuSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDanmuSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDanmuSettingDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The panel is looked up before the outer view, so a layout lacking both reports only the
      // panel's id.
      id = 2131362796;
      DanMuSettingsPanelView danMuSettingPanel = ViewBindings.findChildViewById(rootView, id);
      if (danMuSettingPanel == null) {
        break missingId;
      }

      id = 2131364588;
      View outView = ViewBindings.findChildViewById(rootView, id);
      if (outView == null) {
        break missingId;
      }

      return new FilmDanmuSettingDialogBinding((LinearLayoutCompat) rootView, danMuSettingPanel,
          outView);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing view without any lookup of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

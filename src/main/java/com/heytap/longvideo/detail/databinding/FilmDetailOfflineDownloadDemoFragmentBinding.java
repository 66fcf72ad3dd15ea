/*
 * Binds the layout film_detail_offline_download_demo_fragment, a ConstraintLayout root with six
 * Buttons and a TextView, to final fields. inflate builds the tree without attaching it, adds it
 * to parent only when attachToParent is true, and hands the root to bind. bind fetches all seven
 * children by ID in declaration order and returns a binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * Each instance holds the views of one inflated tree. The fields are final and set only by the
 * private constructor, so a binding never mixes views from different inflations.
 */
public final class FilmDetailOfflineDownloadDemoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnShowTask;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailOfflineDownloadDemoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btnDeleteAll, @NonNull Button btnResume, @NonNull Button btnShowTask,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnDeleteAll = btnDeleteAll;
    this.btnResume = btnResume;
    this.btnShowTask = btnShowTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineDownloadDemoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineDownloadDemoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false regardless of attachToParent, so the returned view is
    // always the layout root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.film_detail_offline_download_demo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineDownloadDemoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Seven sequential lookups share one id variable. For example, if btn_resume and tv_title are
    // both missing, btn1 through btn_delete_all succeed, id becomes R.id.btn_resume, and that name
    // appears in the message.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_delete_all;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btn_show_task;
      Button btnShowTask = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmDetailOfflineDownloadDemoFragmentBinding((ConstraintLayout) rootView, btn1,
          btn2, btn3, btnDeleteAll, btnResume, btnShowTask, tvTitle);
    }
    // The message joins the fixed prefix with the full resource name of the missing view.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}

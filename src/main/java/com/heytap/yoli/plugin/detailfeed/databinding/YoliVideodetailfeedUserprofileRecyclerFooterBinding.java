/*
 * Binds the footer row of the user-profile recycler list, whose LinearLayoutCompat root holds a
 * ProgressBar and a text view. Inflation goes through inflate, which always ends in bind; bind
 * looks up each required child by id and fails fast, naming the first one it cannot find.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileRecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar refreshLoading;

  @NonNull
  public final AppCompatTextView refreshText;

  /**
   * Holds the same object as rootView; bind fills both from casts of the one view it is given.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private YoliVideodetailfeedUserprofileRecyclerFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar refreshLoading, @NonNull AppCompatTextView refreshText,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.refreshLoading = refreshLoading;
    this.refreshText = refreshText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; with true, LayoutInflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerFooterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves it set to the
    // first missing child; e.g. if refresh_loading is found but refresh_text is not, the exception
    // names refresh_text.
    missingId: {
      id = R.id.refresh_loading;
      ProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      AppCompatTextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new YoliVideodetailfeedUserprofileRecyclerFooterBinding((LinearLayoutCompat) rootView,
          refreshLoading, refreshText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to a list item's three text views so callers need not look them up
 * again. Both inflate overloads end in bind, which finds each child by id and either builds the
 * holder or throws when one is absent. The fields are final, so the references are fixed once bind
 * returns.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCoreAdapterItemLegibilityNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvLegibility;

  private FilmCoreAdapterItemLegibilityNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescribe, @NonNull TextView tvDownloadTips,
      @NonNull TextView tvLegibility) {
    this.rootView = rootView;
    this.tvDescribe = tvDescribe;
    this.tvDownloadTips = tvDownloadTips;
    this.tvLegibility = tvLegibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreAdapterItemLegibilityNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreAdapterItemLegibilityNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can take layout params from it, while
    // the add is left to the check below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.film_core_adapter_item_legibility_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreAdapterItemLegibilityNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are tried in a fixed order and id always holds the one being tried, so a break
    // leaves it naming the first missing view; for example, if tv_download_tips is absent,
    // tv_legibility is never searched and the message names tv_download_tips.
    missingId: {
      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      TextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_legibility;
      TextView tvLegibility = ViewBindings.findChildViewById(rootView, id);
      if (tvLegibility == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FilmCoreAdapterItemLegibilityNormalBinding((ConstraintLayout) rootView,
          tvDescribe, tvDownloadTips, tvLegibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the four child views of a list item: a DrawableView tag and three
 * text views. The inflate overloads inflate the item layout and pass its root to bind. bind looks
 * up every child by id, then either returns a holder with final fields or throws on the first id
 * it cannot find.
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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmCoreAdapterItemLegibilityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image tag view; it is the first child bind checks, so its absence is reported before any
   * text view is searched.
   */
  @NonNull
  public final DrawableView dvTag;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvLegibility;

  private FilmCoreAdapterItemLegibilityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView dvTag, @NonNull TextView tvDescribe, @NonNull TextView tvDownloadTips,
      @NonNull TextView tvLegibility) {
    this.rootView = rootView;
    this.dvTag = dvTag;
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
  public static FilmCoreAdapterItemLegibilityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreAdapterItemLegibilityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout params still come from parent. The optional addView
    // below is the only place the root joins the parent, and it needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.film_core_adapter_item_legibility_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreAdapterItemLegibilityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still set to that view's id. The code after
    // the block turns the id into a resource name for the exception; for example, a missing dv_tag
    // stops the search at once and the error names dv_tag.
    missingId: {
      id = R.id.dv_tag;
      DrawableView dvTag = ViewBindings.findChildViewById(rootView, id);
      if (dvTag == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, so a layout whose root is of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new FilmCoreAdapterItemLegibilityVipBinding((ConstraintLayout) rootView, dvTag,
          tvDescribe, tvDownloadTips, tvLegibility);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

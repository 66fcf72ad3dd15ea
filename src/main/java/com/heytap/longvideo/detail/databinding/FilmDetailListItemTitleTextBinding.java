/*
 * Holds typed references to the film_detail_list_item_title_text layout: a LinearLayout root with
 * an image and a title text. The inflate overloads build the tree and pass it to bind. bind finds
 * title_iv, casts the root, finds tv_title, and returns the holder or throws a
 * NullPointerException that names the missing view.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleIv;

  /**
   * This is the root LinearLayout, the same instance that getRoot returns. It is obtained by a
   * cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailListItemTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleIv, @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleIv = titleIv;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.film_detail_list_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemTitleTextBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. For example, if title_iv is present but tv_title is
    // missing, the break comes with id set to R.id.tv_title, and that name is reported.
    missingId: {
      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A non-LinearLayout root fails with
      // ClassCastException only after title_iv has been found.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmDetailListItemTitleTextBinding((LinearLayout) rootView, titleIv, titleLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the film_framework_layout_emptyview layout, whose views go straight into a parent supplied
 * by the caller, so that parent acts as the root. inflate adds the layout's views to the parent
 * and then passes the parent itself to bind. bind finds an ImageView and a TextView among the
 * parent's descendants and throws, naming the id, if either one is absent.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;

public final class FilmFrameworkLayoutEmptyviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView tvCommonEmptyMsg;

  private FilmFrameworkLayoutEmptyviewBinding(@NonNull View rootView,
      @NonNull ImageView emptyIv, @NonNull TextView tvCommonEmptyMsg) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.tvCommonEmptyMsg = tvCommonEmptyMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the argument's name. Without a
    // parent, the inflated views would have nowhere to be added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.film_framework_layout_emptyview, parent);
    // bind receives the parent, not a newly created child, so getRoot later returns the caller's
    // own ViewGroup together with any views it already held.
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_iv is checked before tv_common_empty_msg, so when both are missing the message names
      // empty_iv.
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.tv_common_empty_msg;
      TextView tvCommonEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonEmptyMsg == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutEmptyviewBinding(rootView, emptyIv, tvCommonEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

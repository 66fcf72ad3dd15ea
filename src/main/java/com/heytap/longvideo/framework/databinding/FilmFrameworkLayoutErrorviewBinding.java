/*
 * Binds the film_framework_layout_errorview layout, which is inflated directly into a caller's
 * parent, so the parent acts as the root. inflate requires a parent, attaches the layout's views
 * to it, and binds against the parent. bind looks up an ImageView and two TextViews in a fixed
 * order and builds the holder only when all three exist. Otherwise it throws, naming the first
 * missing id.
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

public final class FilmFrameworkLayoutErrorviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCommonErrorAction;

  @NonNull
  public final TextView tvCommonErrorMsg;

  private FilmFrameworkLayoutErrorviewBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView tvCommonErrorAction, @NonNull TextView tvCommonErrorMsg) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvCommonErrorAction = tvCommonErrorAction;
    this.tvCommonErrorMsg = tvCommonErrorMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutErrorviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check turns a missing parent into an exception naming the argument, before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.film_framework_layout_errorview, parent);
    // Because bind searches the whole parent, any view the parent already held with one of these
    // ids can be matched in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_common_error_action;
      TextView tvCommonErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorAction == null) {
        break missingId;
      }

      // The order is iv, then tv_common_error_action, then tv_common_error_msg. For example, if
      // only the message TextView is absent, the exception names tv_common_error_msg.
      id = R.id.tv_common_error_msg;
      TextView tvCommonErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorMsg == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutErrorviewBinding(rootView, iv, tvCommonErrorAction,
          tvCommonErrorMsg);
    }
    // id holds the last value assigned before the break, which is the lookup that failed.
    // getResourceName expands it to a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

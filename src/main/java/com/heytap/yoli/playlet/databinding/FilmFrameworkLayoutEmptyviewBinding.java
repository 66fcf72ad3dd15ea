/*
 * Ties an empty-message layout to its image and text views. Unlike the other bindings, inflate
 * adds the layout's views straight into the given parent and binds that parent, so the parent
 * becomes the binding's root. bind finds the image, then the message text, and throws, naming the
 * resource, at the first one missing.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class FilmFrameworkLayoutEmptyviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView tvCommonEmptyMsg;

  /**
   * Private; the root here can be any View, since it is whatever parent or view was passed to
   * bind.
   */
  private FilmFrameworkLayoutEmptyviewBinding(@NonNull View rootView, @NonNull ImageView emptyIv,
      @NonNull TextView tvCommonEmptyMsg) {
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
    // Fails fast with a clear message, since the layout is always inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent, which is why the parent,
    // not an inflated root, is bound next.
    inflater.inflate(R.layout.film_framework_layout_emptyview, parent);
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up the image first, then the message text; id keeps the current one so a break reports
    // the first missing id.
    missingId: {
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

      // No cast is needed because the root is kept as a plain View.
      return new FilmFrameworkLayoutEmptyviewBinding(rootView, emptyIv, tvCommonEmptyMsg);
    }
    // Reached only by a break; puts the resource name into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

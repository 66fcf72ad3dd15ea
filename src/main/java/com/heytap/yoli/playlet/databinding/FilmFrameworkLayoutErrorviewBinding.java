/*
 * Ties an error-message layout to its image, action text and message text. inflate adds the
 * layout's views straight into the given parent and binds that parent, so the parent becomes the
 * root. bind looks up the three children in order and throws, naming the resource of the first one
 * missing. The whole layout must exist inside that parent, and the action text must exist there
 * too, or binding fails.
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

public final class FilmFrameworkLayoutErrorviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCommonErrorAction;

  @NonNull
  public final TextView tvCommonErrorMsg;

  /**
   * Private; the root is kept as a plain View because it is whichever view bind received.
   */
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
    // Rejects a null parent up front, because inflating needs somewhere to attach the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent, which is why bind is called on the parent and not
    // on a new root.
    inflater.inflate(R.layout.film_framework_layout_errorview, parent);
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks the image, then the action text, then the message text; id tracks the current one, so
    // a break reports the first missing id.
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

      id = R.id.tv_common_error_msg;
      TextView tvCommonErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorMsg == null) {
        break missingId;
      }

      // No cast on the root, so any View that holds the three children can be bound.
      return new FilmFrameworkLayoutErrorviewBinding(rootView, iv, tvCommonErrorAction,
          tvCommonErrorMsg);
    }
    // Reached only by a break; the resource name in the message shows which of the three views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog layout, whose LinearLayout root holds a ConstraintLayout content area, an image
 * card, a close ImageButton and two TextViews. inflate creates R.layout.film_vontract_dialog and
 * passes its root to bind. bind checks the five children in order and throws, naming the first one
 * that is missing. Here the root is a LinearLayout, and content is a separate ConstraintLayout
 * found beneath it.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Fields are final and assigned only by the private constructor, which bind calls after every
 * lookup succeeds.
 */
public final class FilmVontractDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawableView imgCard;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final TextView txtDescribe;

  @NonNull
  public final TextView txtProtocols;

  private FilmVontractDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull DrawableView imgCard,
      @NonNull ImageButton imgbtnClose, @NonNull TextView txtDescribe,
      @NonNull TextView txtProtocols) {
    this.rootView = rootView;
    this.content = content;
    this.imgCard = imgCard;
    this.imgbtnClose = imgbtnClose;
    this.txtDescribe = txtDescribe;
    this.txtProtocols = txtProtocols;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmVontractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmVontractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.film_vontract_dialog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmVontractDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if content and img_card exist but imgbtn_close does not, id is left as
    // R.id.imgbtn_close, the last two lookups are skipped, and the exception names imgbtn_close.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_card;
      DrawableView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgbtn_close;
      ImageButton imgbtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnClose == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribe == null) {
        break missingId;
      }

      id = R.id.txt_protocols;
      TextView txtProtocols = ViewBindings.findChildViewById(rootView, id);
      if (txtProtocols == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FilmVontractDialogBinding((LinearLayout) rootView, content, imgCard, imgbtnClose,
          txtDescribe, txtProtocols);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

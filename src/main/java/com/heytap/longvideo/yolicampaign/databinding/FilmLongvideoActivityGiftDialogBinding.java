/*
 * Binds a dialog layout whose LinearLayout root contains a constraint content area, a close button
 * and an image view. bind finds the three views by id, in field order, and builds the binding, or
 * throws naming the first id that cannot be found.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Nothing is created or changed after construction; the fields only point into the view tree
 * passed to bind.
 */
public final class FilmLongvideoActivityGiftDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final DrawableView ivDeeplink;

  private FilmLongvideoActivityGiftDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageButton ivClose,
      @NonNull DrawableView ivDeeplink) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivDeeplink = ivDeeplink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLongvideoActivityGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLongvideoActivityGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, affects only the root's layout parameters here; attaching happens
    // afterwards and only on request.
    View root = inflater.inflate(R.layout.film_longvideo_activity_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLongvideoActivityGiftDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, an absent iv_close leaves id at iv_close when
    // the block exits, while iv_deeplink is not checked at all.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_deeplink;
      DrawableView ivDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (ivDeeplink == null) {
        break missingId;
      }

      return new FilmLongvideoActivityGiftDialogBinding((LinearLayout) rootView, content, ivClose,
          ivDeeplink);
    }
    // The exception is an unchecked NullPointerException, so an absent view fails at bind time
    // rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

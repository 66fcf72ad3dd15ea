/*
 * Gives typed access to a layout's views: two DrawableViews, an ImageView and three TextViews
 * inside a ConstraintLayout root. inflate creates the view tree and passes its root to bind, which
 * checks each child id in turn and builds the instance; a missing child ends in a
 * NullPointerException naming its id. The root is exposed both through getRoot and through the
 * adContent field.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidBigPicAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView adAvatar;

  /**
   * Same object as rootView; bind takes it by cast, not by a child search.
   */
  @NonNull
  public final ConstraintLayout adContent;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adFeedback;

  @NonNull
  public final TextView adImageLogo;

  @NonNull
  public final DrawableView adPic;

  @NonNull
  public final TextView adTitle;

  private YoliWidgetCommentAndroidBigPicAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView adAvatar, @NonNull ConstraintLayout adContent,
      @NonNull TextView adDesc, @NonNull ImageView adFeedback, @NonNull TextView adImageLogo,
      @NonNull DrawableView adPic, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adAvatar = adAvatar;
    this.adContent = adContent;
    this.adDesc = adDesc;
    this.adFeedback = adFeedback;
    this.adImageLogo = adImageLogo;
    this.adPic = adPic;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidBigPicAdItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidBigPicAdItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must return the layout root itself for bind to work, hence false here and the manual
    // addView; attachToParent true with a null parent throws.
    View root = inflater.inflate(2131560356, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidBigPicAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so that a break reports the id
    // just tried; e.g. a missing ad_pic yields its resource name after avatar, desc, feedback and
    // logo were found.
    missingId: {
      id = R.id.ad_avatar;
      DrawableView adAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adAvatar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type fails with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout adContent = (ConstraintLayout) rootView;

      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_feedback;
      ImageView adFeedback = ViewBindings.findChildViewById(rootView, id);
      if (adFeedback == null) {
        break missingId;
      }

      id = R.id.ad_image_logo;
      TextView adImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (adImageLogo == null) {
        break missingId;
      }

      id = R.id.ad_pic;
      DrawableView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      return new YoliWidgetCommentAndroidBigPicAdItemBinding((ConstraintLayout) rootView, adAvatar,
          adContent, adDesc, adFeedback, adImageLogo, adPic, adTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

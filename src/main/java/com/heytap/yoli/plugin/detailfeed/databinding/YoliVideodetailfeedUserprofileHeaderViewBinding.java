/*
 * Binds a layout inflated straight into a caller's parent and exposes typed references to a follow
 * button, an avatar, a source icon and six text views for the username, the description, and the
 * fans and view labels and numbers. The parent acts as the root. bind looks up all nine children
 * in a fixed order and throws a NullPointerException naming the first id that is absent, so an
 * instance is built only when every field can be set.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileHeaderViewBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the parent that received the layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final COUIButton btnFollow;

  @NonNull
  public final DrawableView dvAvatar;

  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFansLabel;

  @NonNull
  public final AppCompatTextView tvFansNumber;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvViewLabel;

  @NonNull
  public final AppCompatTextView tvViewNumber;

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private YoliVideodetailfeedUserprofileHeaderViewBinding(@NonNull View rootView,
      @NonNull COUIButton btnFollow, @NonNull DrawableView dvAvatar,
      @NonNull AppCompatImageView ivSource, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvFansLabel, @NonNull AppCompatTextView tvFansNumber,
      @NonNull AppCompatTextView tvUsername, @NonNull AppCompatTextView tvViewLabel,
      @NonNull AppCompatTextView tvViewNumber) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.dvAvatar = dvAvatar;
    this.ivSource = ivSource;
    this.tvDesc = tvDesc;
    this.tvFansLabel = tvFansLabel;
    this.tvFansNumber = tvFansNumber;
    this.tvUsername = tvUsername;
    this.tvViewLabel = tvViewLabel;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime; this test fails with a named exception
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with parent as root and attachment on, so the layout's views become the parent's
    // children and parent itself is bound below.
    inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileHeaderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, from btn_follow to tv_view_number; if both dv_avatar and tv_desc
    // are missing, only dv_avatar is reported, because it is checked first.
    missingId: {
      id = R.id.btn_follow;
      COUIButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.dv_avatar;
      DrawableView dvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_source;
      AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fans_label;
      AppCompatTextView tvFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      AppCompatTextView tvFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_view_label;
      AppCompatTextView tvViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      AppCompatTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      return new YoliVideodetailfeedUserprofileHeaderViewBinding(rootView, btnFollow, dvAvatar,
          ivSource, tvDesc, tvFansLabel, tvFansNumber, tvUsername, tvViewLabel, tvViewNumber);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

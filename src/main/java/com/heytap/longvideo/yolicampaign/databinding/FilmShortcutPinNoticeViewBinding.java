/*
 * Binds a notice card layout with a FrameLayout root holding an add button, a close icon, main and
 * sub titles, a picture, a title row and a ConstraintLayout background. bind looks up seven
 * children in declaration order and aborts at the first missing one with a NullPointerException
 * that names it. root is the FrameLayout root itself. inflate builds the tree from a layout
 * resource and then calls bind.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class FilmShortcutPinNoticeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final DrawableView noticePic;

  @NonNull
  public final LinearLayout noticeTitle;

  /**
   * Same object as rootView, exposed publicly, while getRoot returns the private reference.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  private FilmShortcutPinNoticeViewBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView ivClose, @NonNull TextView mainTitle, @NonNull DrawableView noticePic,
      @NonNull LinearLayout noticeTitle, @NonNull FrameLayout root, @NonNull TextView subTitle,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivClose = ivClose;
    this.mainTitle = mainTitle;
    this.noticePic = noticePic;
    this.noticeTitle = noticeTitle;
    this.root = root;
    this.subTitle = subTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmShortcutPinNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmShortcutPinNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root correct layout params. The
    // conditional addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(2131559139, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmShortcutPinNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the id left in place after a break belongs to the
    // missing view. For instance, if btnAdd through noticeTitle resolve but subTitle does not, the
    // exception names subTitle's id.
    missingId: {
      id = 2131362236;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, 2131362236);
      if (btnAdd == null) {
        break missingId;
      }

      id = 2131363755;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, 2131363755);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131364242;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, 2131364242);
      if (mainTitle == null) {
        break missingId;
      }

      id = 2131364513;
      DrawableView noticePic = ViewBindings.findChildViewById(rootView, 2131364513);
      if (noticePic == null) {
        break missingId;
      }

      id = 2131364514;
      LinearLayout noticeTitle = ViewBindings.findChildViewById(rootView, 2131364514);
      if (noticeTitle == null) {
        break missingId;
      }

      // No lookup is needed because this is the root view itself, which findChildViewById would
      // not return.
      FrameLayout root = (FrameLayout) rootView;

      id = 2131365521;
      TextView subTitle = ViewBindings.findChildViewById(rootView, 2131365521);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131366953;
      // The child with this id must be a ConstraintLayout; the subscribe notice binding looks up
      // the same id value as a plain View.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, 2131366953);
      if (viewBg == null) {
        break missingId;
      }

      return new FilmShortcutPinNoticeViewBinding((FrameLayout) rootView, btnAdd, ivClose,
          mainTitle, noticePic, noticeTitle, root, subTitle, viewBg);
    }
    // Converts the numeric id into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

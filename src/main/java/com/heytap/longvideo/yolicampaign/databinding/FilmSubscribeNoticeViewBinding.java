/*
 * Binds a subscribe notice layout: a ConstraintLayout root with a subscribe button, a
 * ProcessCloseView close control, a DrawableView picture, three TextViews and a background view.
 * bind resolves these seven children one at a time and keeps the current id, so a missing one can
 * be named in the thrown NullPointerException. Once all are found it builds a holder whose fields
 * are final. Each inflate overload finishes by calling bind.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.activity.ui.ProcessCloseView;

public final class FilmSubscribeNoticeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * Typed as ProcessCloseView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final ProcessCloseView ivClose;

  @NonNull
  public final DrawableView ivPic;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewBg;

  private FilmSubscribeNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull ProcessCloseView ivClose, @NonNull DrawableView ivPic,
      @NonNull TextView tvDec, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvDec = tvDec;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSubscribeNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSubscribeNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied for layout params. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(2131559158, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSubscribeNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362284;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, 2131362284);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = 2131363755;
      // Same id value as the close icon in the shortcut pin notice binding, but here it is read as
      // a ProcessCloseView.
      ProcessCloseView ivClose = ViewBindings.findChildViewById(rootView, 2131363755);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131363827;
      DrawableView ivPic = ViewBindings.findChildViewById(rootView, 2131363827);
      if (ivPic == null) {
        break missingId;
      }

      id = 2131366494;
      TextView tvDec = ViewBindings.findChildViewById(rootView, 2131366494);
      if (tvDec == null) {
        break missingId;
      }

      id = 2131366744;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, 2131366744);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = 2131366769;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131366769);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131366953;
      // This is the last lookup; reaching the return below means every required child was present.
      View viewBg = ViewBindings.findChildViewById(rootView, 2131366953);
      if (viewBg == null) {
        break missingId;
      }

      return new FilmSubscribeNoticeViewBinding((ConstraintLayout) rootView, btnSubscribe, ivClose,
          ivPic, tvDec, tvSubTitle, tvTitle, viewBg);
    }
    // Only executed after a break, when id holds the value whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

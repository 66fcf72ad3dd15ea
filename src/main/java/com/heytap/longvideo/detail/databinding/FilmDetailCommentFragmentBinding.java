/*
 * Binds the comment fragment layout, whose ConstraintLayout root holds a container frame, a close
 * text view, a title row, a page status view and a divider. inflate builds the tree and passes it
 * to bind. bind fetches the five children by ID in a set order and either returns a holder with
 * all of them or throws for the first one it cannot find. Instances come only from bind, since the
 * constructor is private.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.STPageStatusView;

/**
 * A view binding class for the layout {@code R.layout.film_detail_comment_fragment}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailCommentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView filmDetailCommentClose;

  @NonNull
  public final LinearLayout llCommentTitle;

  @NonNull
  public final STPageStatusView pageStatus;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View tabsDivider;

  private FilmDetailCommentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView filmDetailCommentClose,
      @NonNull LinearLayout llCommentTitle, @NonNull STPageStatusView pageStatus,
      @NonNull View tabsDivider) {
    this.rootView = rootView;
    this.container = container;
    this.filmDetailCommentClose = filmDetailCommentClose;
    this.llCommentTitle = llCommentTitle;
    this.pageStatus = pageStatus;
    this.tabsDivider = tabsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; the parent, if given, is only used to
    // build fitting layout params.
    View root = inflater.inflate(R.layout.film_detail_comment_fragment, parent, false);
    // parent is used only here, when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCommentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of the block carrying that ID, and the
    // code after the block turns it into an exception. For example, if the container and the close
    // text are found but ll_comment_title is not, the message names ll_comment_title and
    // pageStatus is never searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.film_detail_comment_close;
      TextView filmDetailCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailCommentClose == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      LinearLayout llCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTitle == null) {
        break missingId;
      }

      id = R.id.pageStatus;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      View tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all five lookups have passed.
      return new FilmDetailCommentFragmentBinding((ConstraintLayout) rootView, container,
          filmDetailCommentClose, llCommentTitle, pageStatus, tabsDivider);
    }
    // The ID left in id is converted to its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

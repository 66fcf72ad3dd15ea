/*
 * Binds a card item with a CardView root containing a title TextView and a RecyclerView. bind
 * checks the title first, then the list, and throws for the first one not found. On success both
 * references are non-null.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmCybebexContentsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final RecyclerView rvContents;

  private FilmCybebexContentsItemBinding(@NonNull CardView rootView,
      @NonNull TextView contentsTitle, @NonNull RecyclerView rvContents) {
    this.rootView = rootView;
    this.contentsTitle = contentsTitle;
    this.rvContents = rvContents;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the addView call below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131559163, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexContentsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362646;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, 2131362646);
      if (contentsTitle == null) {
        break missingId;
      }

      id = 2131365125;
      // Only reached when contentsTitle was found, so a failure here always reports the
      // RecyclerView's id.
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, 2131365125);
      if (rvContents == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException.
      return new FilmCybebexContentsItemBinding((CardView) rootView, contentsTitle, rvContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

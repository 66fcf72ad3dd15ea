/*
 * Gives typed access to the ad list item layout: either inflate overload produces the view tree
 * and hands it to bind, which finds both required children and only then builds the binding. A
 * missing child makes bind throw instead of returning. The root must be a CardView for the final
 * cast to succeed.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.cybebex.view.TaskListView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_full_screen_ad_list_item, whose root is a CardView holding a
 * TaskListView and a bottom TextView.
 */
public final class FilmCybebexFullScreenAdListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TaskListView adListRoot;

  @NonNull
  public final TextView bottomBtn;

  private FilmCybebexFullScreenAdListItemBinding(@NonNull CardView rootView,
      @NonNull TaskListView adListRoot, @NonNull TextView bottomBtn) {
    this.rootView = rootView;
    this.adListRoot = adListRoot;
    this.bottomBtn = bottomBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexFullScreenAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexFullScreenAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root receive LayoutParams from that
    // container while attaching stays under attachToParent. parent must be non-null when that flag
    // is true.
    View root = inflater.inflate(R.layout.film_cybebex_full_screen_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexFullScreenAdListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view is reported by its resource name.
    int id;
    // The lookups run ad_list_root then bottom_btn. If both are missing, only ad_list_root is
    // named in the exception.
    missingId: {
      id = R.id.ad_list_root;
      TaskListView adListRoot = ViewBindings.findChildViewById(rootView, id);
      if (adListRoot == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      return new FilmCybebexFullScreenAdListItemBinding((CardView) rootView, adListRoot,
          bottomBtn);
    }
    // Only a break reaches here, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

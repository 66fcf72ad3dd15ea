/*
 * Gives typed access to the views of the film_home_list_subscribe_video layout: an episode list, a
 * ChannelPlayerView and an inner ConstraintLayout. inflate builds the tree detached, attaches it
 * on request and calls bind. bind looks up three children by id, throws at the first one absent,
 * and casts the root into root.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

public final class FilmHomeListSubscribeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listEpisode;

  @NonNull
  public final ChannelPlayerView player;

  /**
   * The cast root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by the root_layout id rather than cast from the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FilmHomeListSubscribeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listEpisode, @NonNull ChannelPlayerView player,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.listEpisode = listEpisode;
    this.player = player;
    this.root = root;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListSubscribeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListSubscribeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.film_home_list_subscribe_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListSubscribeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_episode;
      RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      id = R.id.player;
      ChannelPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // root_layout is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FilmHomeListSubscribeVideoBinding((ConstraintLayout) rootView, listEpisode, player,
          root, rootLayout);
    }
    // Only reached by a break; id still holds the failed lookup, such as the player id when no
    // ChannelPlayerView is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the ellatia_episode_item layout to typed fields, so callers can reach the
 * cover, mask, status icon, episode number and unlock hint without repeated lookups. Both inflate
 * overloads create the layout detached, add it to a parent only on request, and hand the root to
 * bind. bind resolves the seven child ids in a fixed order and builds the immutable binding. If
 * any child is absent, binding stops with a NullPointerException that names that id, so no
 * partially filled binding is ever returned.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.poplist.RoundFrameLayout;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

/**
 * Binding for a ellatia episode cell with a RoundFrameLayout root. All seven children are
 * required.
 */
public final class EllatiaEpisodeItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RoundFrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView episodeNum;

  @NonNull
  public final FrameLayout episodeNumContainer;

  @NonNull
  public final DrawableView ivCover;

  @NonNull
  public final View ivMask;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView unlockHint;

  private EllatiaEpisodeItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull TextView episodeNum, @NonNull FrameLayout episodeNumContainer,
      @NonNull DrawableView ivCover, @NonNull View ivMask, @NonNull ImageView ivStatus,
      @NonNull LinearLayout statusContainer, @NonNull TextView unlockHint) {
    this.rootView = rootView;
    this.episodeNum = episodeNum;
    this.episodeNumContainer = episodeNumContainer;
    this.ivCover = ivCover;
    this.ivMask = ivMask;
    this.ivStatus = ivStatus;
    this.statusContainer = statusContainer;
    this.unlockHint = unlockHint;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout's own root view; parent, when
    // given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ellatia_episode_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaEpisodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    // Lookups run in declaration order, so when several children are absent the exception names
    // the first one checked, e.g. episode_num is reported before unlock_hint.
    missingId: {
      id = R.id.episode_num;
      TextView episodeNum = ViewBindings.findChildViewById(rootView, id);
      if (episodeNum == null) {
        break missingId;
      }

      id = R.id.episode_num_container;
      FrameLayout episodeNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      DrawableView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      View ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.unlock_hint;
      TextView unlockHint = ViewBindings.findChildViewById(rootView, id);
      if (unlockHint == null) {
        break missingId;
      }

      // The cast to RoundFrameLayout runs only after all seven children were found, so a root of
      // another type fails here with ClassCastException rather than with a missing-id message.
      return new EllatiaEpisodeItemBinding((RoundFrameLayout) rootView, episodeNum,
          episodeNumContainer, ivCover, ivMask, ivStatus, statusContainer, unlockHint);
    }
    // Converts the numeric id into its full resource name, e.g. one ending in id/iv_status when
    // that image is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the reward ad item layout by inflating the CardView tree and passing
 * it to bind. bind resolves the children in a fixed order and constructs the binding only after
 * all are found. Each view reference is final and is set once by the private constructor. A failed
 * lookup ends in an exception naming the missing id, so no caller receives a binding with a null
 * field.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_full_screen_reward_ad_item; the CardView root carries a reward
 * button, icon, progress text and two title texts.
 */
public final class FilmCybebexFullScreenRewardAdItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView taskProgress;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView textTitle;

  private FilmCybebexFullScreenRewardAdItemBinding(@NonNull CardView rootView,
      @NonNull TextView rewardButton, @NonNull ImageView rewardIcon,
      @NonNull TextView taskProgress, @NonNull TextView taskTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
    this.rewardIcon = rewardIcon;
    this.taskProgress = taskProgress;
    this.taskTitle = taskTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexFullScreenRewardAdItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to be resolved against, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexFullScreenRewardAdItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_cybebex_full_screen_reward_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexFullScreenRewardAdItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view is reported by its resource name.
    int id;
    // The lookups stop at the first null. If task_progress and text_title were both absent, id
    // would still hold task_progress when the block breaks, and text_title would never be
    // searched.
    missingId: {
      id = R.id.reward_button;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.task_progress;
      TextView taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The CardView cast assumes the layout's root element. Any other root type throws
      // ClassCastException here rather than later when it is used.
      return new FilmCybebexFullScreenRewardAdItemBinding((CardView) rootView, rewardButton,
          rewardIcon, taskProgress, taskTitle, textTitle);
    }
    // Only a break leads here, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

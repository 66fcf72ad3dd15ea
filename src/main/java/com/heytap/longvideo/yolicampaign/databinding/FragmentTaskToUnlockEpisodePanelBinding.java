/*
 * Binds the views of the task-to-unlock-episode panel layout to typed fields, so callers can reach
 * each child without doing their own lookups. Callers either use inflate, which builds the layout
 * and passes its root to bind, or call bind directly on a root they already hold. bind looks up
 * each required child in a fixed order. It creates the object only when every child is found, and
 * otherwise throws with the first missing id. The root also serves as panelContainer, so those two
 * fields point at one ConstraintLayout.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.heytap.campaign.views.taskListView.DownloadTypeTaskListView;
import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

/**
 * The constructor is private, so instances come only from bind; each field is set once there and
 * never reassigned.
 */
public final class FragmentTaskToUnlockEpisodePanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; in this layout it is the same object as
   * panelContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final STPageStatusView pageStatusView;

  /**
   * Not looked up by id: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout panelContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final YoliCircleProgressBar progressVideoLoading;

  @NonNull
  public final ScrollView taskContainer;

  @NonNull
  public final TextView taskInProgress;

  @NonNull
  public final DownloadTypeTaskListView taskList;

  @NonNull
  public final TextView taskRule;

  @NonNull
  public final FloatingActionButton testClaimBenefit;

  @NonNull
  public final TextView toolClose;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final TextView topDesText;

  /**
   * Only assigns views that bind has already checked for null; it does no checking of its own.
   */
  private FragmentTaskToUnlockEpisodePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBtn, @NonNull ConstraintLayout contentContainer,
      @NonNull Guideline guideline3, @NonNull STPageStatusView pageStatusView,
      @NonNull ConstraintLayout panelContainer, @NonNull FrameLayout progressContainer,
      @NonNull YoliCircleProgressBar progressVideoLoading, @NonNull ScrollView taskContainer,
      @NonNull TextView taskInProgress, @NonNull DownloadTypeTaskListView taskList,
      @NonNull TextView taskRule, @NonNull FloatingActionButton testClaimBenefit,
      @NonNull TextView toolClose, @NonNull TextView toolTitle, @NonNull TextView topDesText) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.contentContainer = contentContainer;
    this.guideline3 = guideline3;
    this.pageStatusView = pageStatusView;
    this.panelContainer = panelContainer;
    this.progressContainer = progressContainer;
    this.progressVideoLoading = progressVideoLoading;
    this.taskContainer = taskContainer;
    this.taskInProgress = taskInProgress;
    this.taskList = taskList;
    this.taskRule = taskRule;
    this.testClaimBenefit = testClaimBenefit;
    this.toolClose = toolClose;
    this.toolTitle = toolTitle;
    this.topDesText = topDesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTaskToUnlockEpisodePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskToUnlockEpisodePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent can still supply layout
    // params; attaching happens just below when asked for. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_task_to_unlock_episode_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the root's
   * descendants, not the root itself. The order of the checks decides which id is reported when
   * several views are missing.
   */
  @NonNull
  public static FragmentTaskToUnlockEpisodePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup, so after a break id still holds the one that
    // failed. Example: if bottomBtn through taskInProgress are found but taskList is not, id is
    // R.id.taskList when control leaves, and the four lookups after it never run.
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pageStatusView;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      // The root is the panel container, so it is cast instead of searched for. This step never
      // breaks out and leaves id unchanged, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout panelContainer = (ConstraintLayout) rootView;

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressVideoLoading;
      YoliCircleProgressBar progressVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoLoading == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      ScrollView taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.taskInProgress;
      TextView taskInProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskInProgress == null) {
        break missingId;
      }

      id = R.id.taskList;
      DownloadTypeTaskListView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.taskRule;
      TextView taskRule = ViewBindings.findChildViewById(rootView, id);
      if (taskRule == null) {
        break missingId;
      }

      id = R.id.testClaimBenefit;
      FloatingActionButton testClaimBenefit = ViewBindings.findChildViewById(rootView, id);
      if (testClaimBenefit == null) {
        break missingId;
      }

      id = R.id.toolClose;
      TextView toolClose = ViewBindings.findChildViewById(rootView, id);
      if (toolClose == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.topDesText;
      TextView topDesText = ViewBindings.findChildViewById(rootView, id);
      if (topDesText == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root cast repeats the one already made
      // for panelContainer.
      return new FragmentTaskToUnlockEpisodePanelBinding((ConstraintLayout) rootView, bottomBtn,
          contentContainer, guideline3, pageStatusView, panelContainer, progressContainer,
          progressVideoLoading, taskContainer, taskInProgress, taskList, taskRule,
          testClaimBenefit, toolClose, toolTitle, topDesText);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

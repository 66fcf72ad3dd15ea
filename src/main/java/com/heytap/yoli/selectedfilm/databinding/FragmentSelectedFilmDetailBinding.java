/*
 * Gives typed, final references to every required view of the film detail screen layout, so
 * callers never repeat id lookups. The inflate overloads expand the layout resource, optionally
 * add it to a parent, and pass the root to bind. bind finds each child by id in a fixed order and
 * wraps the four included sections and the title bar in their own binding objects. It then either
 * builds a fully populated instance or throws, naming the first id it could not find. The root
 * must be a ConstraintLayout because bind casts it, and nothing changes after construction.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.ExpandTextView;
import com.heytap.yoli.ui.widget.NonScrollableNestedScrollView;
import com.heytap.yoli.ui.widget.SelectedFilmContentStateView;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * inflate or bind and always has all its views present.
 */
public final class FragmentSelectedFilmDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as rootLayout, since bind
   * produces both by casting the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NonScrollableNestedScrollView contentLayout;

  /**
   * Holds a nested binding rather than a raw view, so the included section's children are reached
   * through its own fields; the same holds for layoutHeadIntro, layoutPlayButton, layoutPoster and
   * titleBar.
   */
  @NonNull
  public final LayoutSelectedFilmDetailDataInfoBinding layoutDataInfo;

  @NonNull
  public final LayoutSelectedFilmDetailHeadIntroBinding layoutHeadIntro;

  @NonNull
  public final LayoutSelectedFilmDetailPlayButtonWrapperBinding layoutPlayButton;

  @NonNull
  public final LayoutSelectedFilmDetailHeadPosterBinding layoutPoster;

  @NonNull
  public final View maskSelectedFilmPlayButton;

  /**
   * Not looked up by id: bind obtains it by casting the root, so it refers to the root layout
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final COUIRecyclerView rvSelectedFilmDetailActorList;

  @NonNull
  public final COUIRecyclerView rvSelectedFilmDetailTriviaList;

  @NonNull
  public final SelectedFilmContentStateView selectFilmDetailStateView;

  @NonNull
  public final View selectedFilmStatusBarMask;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final COUITextView tvSelectedFilmDetailActorListTitle;

  @NonNull
  public final COUITextView tvSelectedFilmDetailEndTips;

  @NonNull
  public final ExpandTextView tvSelectedFilmDetailIntroductionContent;

  @NonNull
  public final COUITextView tvSelectedFilmDetailIntroductionTitle;

  @NonNull
  public final COUITextView tvSelectedFilmDetailTriviaListTitle;

  /**
   * Parameter order must match the call at the end of bind exactly, since several parameters share
   * a type and a swap would still compile.
   */
  private FragmentSelectedFilmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonScrollableNestedScrollView contentLayout,
      @NonNull LayoutSelectedFilmDetailDataInfoBinding layoutDataInfo,
      @NonNull LayoutSelectedFilmDetailHeadIntroBinding layoutHeadIntro,
      @NonNull LayoutSelectedFilmDetailPlayButtonWrapperBinding layoutPlayButton,
      @NonNull LayoutSelectedFilmDetailHeadPosterBinding layoutPoster,
      @NonNull View maskSelectedFilmPlayButton, @NonNull ConstraintLayout rootLayout,
      @NonNull COUIRecyclerView rvSelectedFilmDetailActorList,
      @NonNull COUIRecyclerView rvSelectedFilmDetailTriviaList,
      @NonNull SelectedFilmContentStateView selectFilmDetailStateView,
      @NonNull View selectedFilmStatusBarMask, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull COUITextView tvSelectedFilmDetailActorListTitle,
      @NonNull COUITextView tvSelectedFilmDetailEndTips,
      @NonNull ExpandTextView tvSelectedFilmDetailIntroductionContent,
      @NonNull COUITextView tvSelectedFilmDetailIntroductionTitle,
      @NonNull COUITextView tvSelectedFilmDetailTriviaListTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutDataInfo = layoutDataInfo;
    this.layoutHeadIntro = layoutHeadIntro;
    this.layoutPlayButton = layoutPlayButton;
    this.layoutPoster = layoutPoster;
    this.maskSelectedFilmPlayButton = maskSelectedFilmPlayButton;
    this.rootLayout = rootLayout;
    this.rvSelectedFilmDetailActorList = rvSelectedFilmDetailActorList;
    this.rvSelectedFilmDetailTriviaList = rvSelectedFilmDetailTriviaList;
    this.selectFilmDetailStateView = selectFilmDetailStateView;
    this.selectedFilmStatusBarMask = selectedFilmStatusBarMask;
    this.titleBar = titleBar;
    this.tvSelectedFilmDetailActorListTitle = tvSelectedFilmDetailActorListTitle;
    this.tvSelectedFilmDetailEndTips = tvSelectedFilmDetailEndTips;
    this.tvSelectedFilmDetailIntroductionContent = tvSelectedFilmDetailIntroductionContent;
    this.tvSelectedFilmDetailIntroductionTitle = tvSelectedFilmDetailIntroductionTitle;
    this.tvSelectedFilmDetailTriviaListTitle = tvSelectedFilmDetailTriviaListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters from, and
   * the root's layout attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static FragmentSelectedFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself; with true it would
    // return the parent instead. The parent is still passed so the root gets matching layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_selected_film_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the inflated root remains a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedFilmDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block and falls to the error path below, so the return at its end is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the root's descendants and returns null when nothing with this
      // id exists.
      NonScrollableNestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_data_info;
      View layoutDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataInfo == null) {
        break missingId;
      }
      // The nested bind checks the included section's own children and can throw its own
      // missing-view exception before the remaining outer lookups run.
      LayoutSelectedFilmDetailDataInfoBinding binding_layoutDataInfo = LayoutSelectedFilmDetailDataInfoBinding.bind(layoutDataInfo);

      id = R.id.layout_head_intro;
      View layoutHeadIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadIntro == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailHeadIntroBinding binding_layoutHeadIntro = LayoutSelectedFilmDetailHeadIntroBinding.bind(layoutHeadIntro);

      id = R.id.layout_play_button;
      View layoutPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayButton == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailPlayButtonWrapperBinding binding_layoutPlayButton = LayoutSelectedFilmDetailPlayButtonWrapperBinding.bind(layoutPlayButton);

      id = R.id.layout_poster;
      View layoutPoster = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoster == null) {
        break missingId;
      }
      LayoutSelectedFilmDetailHeadPosterBinding binding_layoutPoster = LayoutSelectedFilmDetailHeadPosterBinding.bind(layoutPoster);

      id = R.id.mask_selected_film_play_button;
      View maskSelectedFilmPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (maskSelectedFilmPlayButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first six views were found; a view missing earlier is
      // reported as missing instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_selected_film_detail_actor_list;
      COUIRecyclerView rvSelectedFilmDetailActorList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilmDetailActorList == null) {
        break missingId;
      }

      id = R.id.rv_selected_film_detail_trivia_list;
      COUIRecyclerView rvSelectedFilmDetailTriviaList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilmDetailTriviaList == null) {
        break missingId;
      }

      id = R.id.select_film_detail_state_view;
      SelectedFilmContentStateView selectFilmDetailStateView = ViewBindings.findChildViewById(rootView, id);
      if (selectFilmDetailStateView == null) {
        break missingId;
      }

      id = R.id.selected_film_status_bar_mask;
      View selectedFilmStatusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilmStatusBarMask == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_selected_film_detail_actor_list_title;
      COUITextView tvSelectedFilmDetailActorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailActorListTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_end_tips;
      COUITextView tvSelectedFilmDetailEndTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailEndTips == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_introduction_content;
      ExpandTextView tvSelectedFilmDetailIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailIntroductionContent == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_introduction_title;
      COUITextView tvSelectedFilmDetailIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_film_detail_trivia_list_title;
      COUITextView tvSelectedFilmDetailTriviaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFilmDetailTriviaListTitle == null) {
        break missingId;
      }

      // Every reference is checked non-null at this point; the root is cast again, yielding the
      // same object as rootLayout.
      return new FragmentSelectedFilmDetailBinding((ConstraintLayout) rootView, contentLayout,
          binding_layoutDataInfo, binding_layoutHeadIntro, binding_layoutPlayButton,
          binding_layoutPoster, maskSelectedFilmPlayButton, rootLayout, rvSelectedFilmDetailActorList,
          rvSelectedFilmDetailTriviaList, selectFilmDetailStateView, selectedFilmStatusBarMask,
          binding_titleBar, tvSelectedFilmDetailActorListTitle, tvSelectedFilmDetailEndTips,
          tvSelectedFilmDetailIntroductionContent, tvSelectedFilmDetailIntroductionTitle,
          tvSelectedFilmDetailTriviaListTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, if
    // content_layout is found but layout_data_info is not, id equals R.id.layout_data_info, and
    // getResourceName returns its full name in the package:id/layout_data_info form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare or catch it; an incomplete layout fails
    // at binding time instead of later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

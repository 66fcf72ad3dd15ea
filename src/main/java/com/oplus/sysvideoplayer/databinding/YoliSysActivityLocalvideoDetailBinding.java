/*
 * Binds the views of the yoli_sys_activity_localvideo_detail layout to typed final fields, so
 * callers reach them without doing their own lookups. The inflate methods build the view tree from
 * that layout and hand its root to bind. bind can also take a tree that was inflated elsewhere. It
 * looks up fifteen ids in a fixed order, checks each result, and only then calls the private
 * constructor. Either every field ends up non-null or no object is made, and a
 * NullPointerException names the first id that was not found.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;
import com.oplus.video.ui.DisableViewPager;

public final class YoliSysActivityLocalvideoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. It is the view bind was given, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, so after bind returns it
   * points to the same view for the life of this object. Callers read the fields directly; there
   * are no getters.
   */
  @NonNull
  public final ImageView audioModeOffBtn;

  @NonNull
  public final ImageView audioModeOnBtn;

  @NonNull
  public final RelativeLayout audioType;

  @NonNull
  public final ImageView dlnaBtn;

  @NonNull
  public final FrameLayout dlnaContainerLayout;

  @NonNull
  public final ImageView localVideoBackbutton;

  @NonNull
  public final LinearLayoutCompat localVideoFunctionBtn;

  @NonNull
  public final RelativeLayout localVideoHeader;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View localVideoHeaderBg;

  @NonNull
  public final TextView localVideoTitle;

  @NonNull
  public final DisableViewPager localVideoViewpager;

  @NonNull
  public final RelativeLayout screenType;

  @NonNull
  public final ImageView videoInfoBtn;

  @NonNull
  public final ImageView videoScreenOff;

  @NonNull
  public final ImageView videoScreenOn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor therefore stores them without further checks.
   */
  private YoliSysActivityLocalvideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioModeOffBtn, @NonNull ImageView audioModeOnBtn,
      @NonNull RelativeLayout audioType, @NonNull ImageView dlnaBtn,
      @NonNull FrameLayout dlnaContainerLayout, @NonNull ImageView localVideoBackbutton,
      @NonNull LinearLayoutCompat localVideoFunctionBtn, @NonNull RelativeLayout localVideoHeader,
      @NonNull View localVideoHeaderBg, @NonNull TextView localVideoTitle,
      @NonNull DisableViewPager localVideoViewpager, @NonNull RelativeLayout screenType,
      @NonNull ImageView videoInfoBtn, @NonNull ImageView videoScreenOff,
      @NonNull ImageView videoScreenOn) {
    this.rootView = rootView;
    this.audioModeOffBtn = audioModeOffBtn;
    this.audioModeOnBtn = audioModeOnBtn;
    this.audioType = audioType;
    this.dlnaBtn = dlnaBtn;
    this.dlnaContainerLayout = dlnaContainerLayout;
    this.localVideoBackbutton = localVideoBackbutton;
    this.localVideoFunctionBtn = localVideoFunctionBtn;
    this.localVideoHeader = localVideoHeader;
    this.localVideoHeaderBg = localVideoHeaderBg;
    this.localVideoTitle = localVideoTitle;
    this.localVideoViewpager = localVideoViewpager;
    this.screenType = screenType;
    this.videoInfoBtn = videoInfoBtn;
    this.videoScreenOff = videoScreenOff;
    this.videoScreenOn = videoScreenOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSysActivityLocalvideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root's layout_ attributes get no
    // LayoutParams, because there is no parent to build them from, and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSysActivityLocalvideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while attaching is done below by hand. This way bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.yoli_sys_activity_localvideo_detail, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added as parent's last
    // child before any id is checked, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSysActivityLocalvideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below. The success path returns from inside the
    // block, so reaching its end means a lookup failed.
    missingId: {
      // id is set before each lookup so the value left in id on a break is the one the error
      // reports. The order of these checks decides which id is named: if both dlna_btn and
      // video_info_btn are absent, the message names dlna_btn because it is checked first.
      id = R.id.audio_mode_off_btn;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class fails with ClassCastException rather than giving
      // null.
      ImageView audioModeOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioModeOffBtn == null) {
        break missingId;
      }

      id = R.id.audio_mode_on_btn;
      ImageView audioModeOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioModeOnBtn == null) {
        break missingId;
      }

      id = R.id.audio_type;
      RelativeLayout audioType = ViewBindings.findChildViewById(rootView, id);
      if (audioType == null) {
        break missingId;
      }

      id = R.id.dlna_btn;
      ImageView dlnaBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlnaBtn == null) {
        break missingId;
      }

      id = R.id.dlna_container_layout;
      FrameLayout dlnaContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dlnaContainerLayout == null) {
        break missingId;
      }

      id = R.id.local_video_backbutton;
      ImageView localVideoBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (localVideoBackbutton == null) {
        break missingId;
      }

      id = R.id.local_video_function_btn;
      LinearLayoutCompat localVideoFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (localVideoFunctionBtn == null) {
        break missingId;
      }

      id = R.id.local_video_header;
      RelativeLayout localVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (localVideoHeader == null) {
        break missingId;
      }

      id = R.id.local_video_header_bg;
      View localVideoHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (localVideoHeaderBg == null) {
        break missingId;
      }

      id = R.id.local_video_title;
      TextView localVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (localVideoTitle == null) {
        break missingId;
      }

      id = R.id.local_video_viewpager;
      DisableViewPager localVideoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewpager == null) {
        break missingId;
      }

      id = R.id.screen_type;
      RelativeLayout screenType = ViewBindings.findChildViewById(rootView, id);
      if (screenType == null) {
        break missingId;
      }

      id = R.id.video_info_btn;
      ImageView videoInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoBtn == null) {
        break missingId;
      }

      id = R.id.video_screen_off;
      ImageView videoScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (videoScreenOff == null) {
        break missingId;
      }

      id = R.id.video_screen_on;
      ImageView videoScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (videoScreenOn == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout. Any other root type that still
      // has all fifteen ids throws ClassCastException here.
      return new YoliSysActivityLocalvideoDetailBinding((ConstraintLayout) rootView,
          audioModeOffBtn, audioModeOnBtn, audioType, dlnaBtn, dlnaContainerLayout,
          localVideoBackbutton, localVideoFunctionBtn, localVideoHeader, localVideoHeaderBg,
          localVideoTitle, localVideoViewpager, screenType, videoInfoBtn, videoScreenOff,
          videoScreenOn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/audio_type rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A download/interaction button for the immersive detail page that drives all its text and
 * background colours from one button colour and fires a touch callback once, on the first
 * completed press. The constructor applies the default colour, a 16dp text size and full progress
 * on init. setButtonColor paints the text and background layers, and setDownloadTextAndProgress
 * switches to a solid fill with white text once the app is installed. onTouchEvent tracks the
 * pressed and clicked flags; after the listener has fired, the flags are no longer updated and
 * events go straight to the superclass.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.FeedToast;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.InteractionButton;

/**
 * 交互按钮
 **/
public class ImmersiveDetailInteractionButton extends VideoInteractionButton {

  /**
   * The last colour applied by setButtonColor; it starts at 0 and is reused as the solid fill in
   * the installed state.
   */
  private int buttonColor;
  private InteractionClickListener clickListener;
  private boolean pressed;
  private boolean clicked;

  public ImmersiveDetailInteractionButton(Context context) {
    this(context, null);
  }

  public ImmersiveDetailInteractionButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    setButtonColor(getDefaultBtnColor());
    setTextSize(Utils.convertDpToPixel(16));
    setFullProgressOnInit(true);
  }

  private int getDefaultBtnColor() {
    Resources resources = getResources();

    if (resources != null) {
      return resources.getColor(R.color.opos_ca_video_ui_default_interaction_btn_color);
    } else {

      // Fallback colour used only when getResources() returns null.
      return Color.parseColor("#FF2D40E9");
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Once clicked is set it is never cleared here, so every later event skips the press tracking
    // but still reaches the superclass.
    if (clicked) {
      return super.onTouchEvent(event);
    }

    if (event.getAction() == MotionEvent.ACTION_DOWN && !pressed) {

      pressed = true;
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL && pressed) {

      pressed = false;
    }

    // The callback needs a DOWN first with no CANCEL in between: DOWN then UP fires it, while
    // DOWN, CANCEL, UP does not.
    if (event.getAction() == MotionEvent.ACTION_UP && pressed) {
      LogTool.d("ImmersiveDetailInteractionButton", "ImmersiveAnimation: interactionButton: onTouched");
      // With no listener set, pressed stays true and clicked stays false, so a later UP can still
      // fire once a listener is attached.
      if (clickListener != null && !clicked) {
        clickListener.onTouched();
        pressed = false;
        clicked = true;
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public void updateTextStyle() {
  }

  /**
   * 设置交互按钮颜色
   */
  public void setButtonColor(int buttonColor) {
    LogTool.dArray("ImmersiveDetailInteractionButton",
            "setButtonColor: buttonColor=", Integer.toHexString(buttonColor),
            " currentBtnColor: ", Integer.toHexString(this.buttonColor));
    // Repeating the current colour does nothing; because the field starts at 0, passing 0 to a new
    // button is also ignored.
    if (buttonColor == this.buttonColor) {
      return;
    }

    this.buttonColor = buttonColor;
    setTextColor(buttonColor);
    setTextCoverColor(Color.WHITE);
    // The resting background is the colour passed through AdUiUtils.withAlpha with 63, while the
    // cover layers use the full colour with white text.
    setBackgroundColor(AdUiUtils.withAlpha(buttonColor, 63));
    setBackgroundCoverColor(buttonColor);
  }

  @Override
  public void setDownloadTextAndProgress(InteractionButton.AppState state, CharSequence text, float progress) {
    super.setDownloadTextAndProgress(state, text, progress);

    // This runs after the superclass update, so for installed apps it replaces whatever colours
    // that update set with a solid fill in both layers.
    if (state.isInstalled) {

      setTextColor(Color.WHITE);
      setTextCoverColor(Color.WHITE);
      setBackgroundColor(buttonColor);
      setBackgroundCoverColor(buttonColor);
    }
  }

  @Override
  public void showToast(String message) {
    Context context = getContext();
    FeedToast.showToast(context, message, Toast.LENGTH_SHORT);

    // The toast is shown first and then told the current night mode.
    FeedToast.onModeChange(context, isNightMode());
  }

  public void setOnInteractionButtonClickListener(InteractionClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface InteractionClickListener {
    void onTouched();
  }

}

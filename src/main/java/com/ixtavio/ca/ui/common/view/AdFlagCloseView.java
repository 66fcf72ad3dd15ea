/*
 * Text view for a close control that restyles itself for night or day and can give press feedback.
 * initView reads the feedback flag and a style type from XML, and onModeChanged uses that type to
 * pick text colour, background and a right-hand icon from paired literal resources chosen by the
 * night flag. While feedback is on, touch events reach a TouchDetectHelper, reported through
 * isTouching, and a PressFeedbackAnimationHelper.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.heytap.yoli.R;
import com.ixtavio.cmn.an.logan.LogTool;

public class AdFlagCloseView extends TextView implements Touchable {
    private static final String TAG = "AdFlagCloseView";
    
    private final TouchDetectHelper mTouchDetectHelper = new TouchDetectHelper();
    private boolean mPressFeedback = true;
    
    private static final int STYLE_TYPE_RIGHT_ICON_DROP_DOWN_NO_BG = 1;
    private static final int STYLE_TYPE_RIGHT_ICON_DROP_DOWN_STROKE_BG = 2;
    private static final int STYLE_TYPE_RIGHT_ICON_DROP_DOWN_SOLID_BG = 3;
    private static final int STYLE_TYPE_ONLY_TEXT_NO_BG = 4;
    private static final int STYLE_TYPE_ONLY_TEXT_STROKE_BG = 5;

    private static final int STYLE_TYPE_ONLY_TEXT_SOLID_BG = 6;
    private static final int STYLE_TYPE_COUNT_DOWN_SOLID_BG = 7;

    public AdFlagCloseView(Context context) {
        this(context, null);
    }

    /**
     * Returns the dark resource's colour in night mode and the light one's otherwise, through
     * Resources.getColor with no theme.
     */
    private int getColor(boolean isDark, int light, int dark) {
        Resources resources = getResources();
        return isDark ?
                resources.getColor(dark) :
                resources.getColor(light);
    }

  /**
   * add attribute
   */
  private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
    // Index 0 is the press-feedback flag, default true, and index 1 the style type, default 0.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdFlagCloseView, defStyleAttr, 0);
    mPressFeedback = typedArray.getBoolean(0, true);
    mStyleType = typedArray.getInt(1, 0);
    typedArray.recycle();
  }

    private void setDrawableRight(int id) {
        Drawable drawableRight = getResources().getDrawable(id);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // to its minimum size; a drawable's bounds start empty and it would not show otherwise.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        setCompoundDrawables(null, null, drawableRight,null);
    }

    private int mStyleType = 0;
    public void onModeChanged(boolean isNightMode) {
        LogTool.d(TAG, "onModeChanged nightMode:" + isNightMode);
        Resources resources = getResources();
        // Types 1 and 4 share one colour pair; 2 and 5 share another plus a background pair; 1 and
        // 2 also set a right-hand icon. Types 3, 6, 7 and the default 0 leave the view as it is.
        if(mStyleType == STYLE_TYPE_RIGHT_ICON_DROP_DOWN_NO_BG){
            // set text color
            setTextColor(getColor(isNightMode, 2131100030, 2131100031));
            // day night mode drawable
            setDrawableRight(isNightMode ? 2131231858 : 2131231857);
        }else if(mStyleType == STYLE_TYPE_RIGHT_ICON_DROP_DOWN_STROKE_BG){
            // set text color
            setTextColor(getColor(isNightMode, 2131100032, 2131100033));
            setBackground(getResources().getDrawable(isNightMode ? 2131231855 : 2131231854));
            // day night mode drawable
            setDrawableRight(isNightMode ? 2131231861 : 2131231860);
        }else if(mStyleType == STYLE_TYPE_ONLY_TEXT_NO_BG){
            // set text color
            setTextColor(getColor(isNightMode, 2131100030, 2131100031));
        }else if(mStyleType == STYLE_TYPE_ONLY_TEXT_STROKE_BG){
            // set text color
            setTextColor(getColor(isNightMode, 2131100032, 2131100033));
            setBackground(resources.getDrawable(isNightMode ? 2131231855 : 2131231854));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPressFeedback) {
            mTouchDetectHelper.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isTouching() {
        // Reports false whenever feedback is off, whatever the helper last saw.
        return mPressFeedback && mTouchDetectHelper.isTouching();
    }
    
    public AdFlagCloseView(Context context, AttributeSet attrs) {
        // Defaults to the theme's textViewStyle, so instances built with one or two arguments get
        // normal TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AdFlagCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private final PressFeedbackAnimationHelper mPressHelper = new PressFeedbackAnimationHelper(this);
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPressFeedback) {
            // The animation helper gets the event before super handles clicks and picks the return
            // value.
            mPressHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setPressFeedback(boolean pressFeedback) {
        this.mPressFeedback = pressFeedback;
    }
}

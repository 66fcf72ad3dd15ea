/*
 * Image view for a close button with press handling that can be switched off. While mPressFeedback
 * is true, touch events reach both a TouchDetectHelper, reported through isTouching, and a
 * PressFeedbackAnimationHelper. The style type read from XML decides which pair of literal image
 * resources onModeChanged picks between, chosen by the night flag.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.heytap.yoli.R;
import com.ixtavio.cmn.an.logan.LogTool;

public class AdFlagCloseImageView extends ImageView implements Touchable {
    private static final String TAG = "AdFlagCloseImageView";
    private final TouchDetectHelper mTouchDetectHelper = new TouchDetectHelper();
    private boolean mPressFeedback = true;
    
    private static final int STYLE_TYPE_NORMAL = 1;
    private static final int STYLE_TYPE_MORE = 2;
    private static final int STYLE_TYPE_ROUND = 3;


    public AdFlagCloseImageView(Context context) {
        this(context, null);
    }

  /**
   * add attribute
   */
  private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdFlagCloseImageView, defStyleAttr, 0);
    // Reads styleable index 0 as the press-feedback flag, default true, and index 1 as the style
    // type, default 0.
    mPressFeedback = typedArray.getBoolean(0, true);
    mStyleType = typedArray.getInt(1, 0);
    typedArray.recycle();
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
        // Reports false whenever feedback is off, even if the helper still holds state from
        // earlier events.
        return mPressFeedback && mTouchDetectHelper.isTouching();
    }

    /**
     * Field initialisers like this run after super() and before initView in the constructor body,
     * so the value read from attributes is not overwritten.
     */
    private int mStyleType = 0;
    public void onModeChanged(boolean isNightMode) {
        LogTool.d(TAG, "onModeChanged nightMode:" + isNightMode);
        // Only style types 1 and 2 swap images; any other value, including the default 0 and
        // STYLE_TYPE_ROUND, keeps the current image.
        if(mStyleType == STYLE_TYPE_NORMAL){
            // day night mode drawable
            setImageResource(isNightMode ? 2131231865 : 2131231864);
        }else if(mStyleType == STYLE_TYPE_MORE){
            // day night mode drawable
            setImageResource(isNightMode ? 2131231863 : 2131231862);
        }
    }
    
    
    public AdFlagCloseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    
    public AdFlagCloseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private final PressFeedbackAnimationHelper mPressHelper = new PressFeedbackAnimationHelper(this);
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPressFeedback) {
            // The animation helper sees the event first; super still runs, so click handling and
            // the return value are unchanged.
            mPressHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setPressFeedback(boolean pressFeedback) {
        this.mPressFeedback = pressFeedback;
    }
}

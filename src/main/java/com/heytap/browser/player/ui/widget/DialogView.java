/*
 * A custom dialog panel built as a ConstraintLayout that inflates its own layout with a title, an
 * error-code line and a negative and positive button, then hands clicks on those two buttons to
 * one ClickListener. Callers fill it through the text setters, which hide a button or the error
 * line when given empty text. show and hide toggle the panel's own visibility, and show only acts
 * once the view has a parent. setFullScreen switches text sizes and button geometry between two
 * fixed presets.
 */
package com.heytap.browser.player.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.button.COUIButton;

public class DialogView extends ConstraintLayout implements View.OnClickListener {
    private TextView mTitle;
    private COUIButton mNegativeButton;
    private TextView mPositiveButton;
    /**
     * Stays null until setClickListener is called; while null, button clicks are silently dropped.
     */
    private ClickListener mListener;
    private TextView mErrorCode;

    public DialogView(Context context) {
        this(context, null);
    }

    public DialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to it, so the
     * findViewById lookups only work after the inflate call.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dialog_view, this);
        mTitle = findViewById(R.id.title);
        mNegativeButton = findViewById(R.id.negative);
        mPositiveButton = findViewById(R.id.positive);
        mErrorCode = findViewById(R.id.error_code);


        // Both buttons share this view's onClick, which tells them apart by identity.
        mNegativeButton.setOnClickListener(this);
        mPositiveButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Reads the field once so the null check and the callback use the same listener.
        ClickListener listener = mListener;
        if (listener == null) return;
        // Compares by reference; clicks from any other view are ignored.
        if (v == mNegativeButton) {
            listener.onNegativeClick();
        } else if (v == mPositiveButton) {
            listener.onPositiveClick();
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Reports only this view's own visibility flag, not whether its ancestors are visible, unlike
     * the default View.isShown.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while the view is detached, so calling it before the view is added to a parent
     * leaves the visibility unchanged.
     */
    public void show() {
        ViewParent parent = getParent();
        if (parent == null) return;
        setVisibility(View.VISIBLE);
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * For null or "" the line is hidden and its previous text is left in place.
     */
    public void setErrorCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            mErrorCode.setText(code);
            mErrorCode.setVisibility(VISIBLE);
        } else {
            mErrorCode.setVisibility(GONE);
        }
    }

    /**
     * The text is applied even when empty; null or "" then hides the button.
     */
    public void setNegativeText(String text) {
        mNegativeButton.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mNegativeButton.setVisibility(VISIBLE);
        } else {
            mNegativeButton.setVisibility(GONE);
        }
    }

    public void setPositiveText(String text) {
        mPositiveButton.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mPositiveButton.setVisibility(VISIBLE);
        } else {
            mPositiveButton.setVisibility(GONE);
        }
    }

    public interface ClickListener {
        void onNegativeClick();
        void onPositiveClick();
    }

    /**
     * Sizes are in dip and converted to pixels with the current density, and the (int) cast
     * truncates: at density 2.0 the full-screen button becomes 304×88 px and the compact one
     * 104×56 px.
     */
    public void setFullScreen(boolean isFullScreen) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 18f : 14f);
        mErrorCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 14f : 12f);
        mNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 16f : 14f);
        mNegativeButton.setDrawableRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 22 : 14, getResources().getDisplayMetrics()));
        // The button's existing layout params are changed in place, so they must already be
        // ConstraintLayout params from the inflated layout.
        ConstraintLayout.LayoutParams lp = (LayoutParams) mNegativeButton.getLayoutParams();
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 44 : 28, getResources().getDisplayMetrics());
        lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 152 : 52, getResources().getDisplayMetrics());
        mTitle.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 4 : 0, getResources().getDisplayMetrics()));
    }
}

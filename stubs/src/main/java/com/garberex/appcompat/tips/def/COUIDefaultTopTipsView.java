// Stand-in for the maker's UI widget library (com.garberex.appcompat): the view of a top tip: icon, text and two buttons.
package com.garberex.appcompat.tips.def;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUIDefaultTopTipsView extends LinearLayout {
    protected final ImageView startIcon;
    protected final TextView tipsText;
    protected final TextView positiveButton;
    protected final TextView negativeButton;
    private int type;

    public COUIDefaultTopTipsView(Context context) {
        this(context, null);
    }

    public COUIDefaultTopTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIDefaultTopTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        startIcon = new ImageView(context);
        startIcon.setVisibility(GONE);
        addView(startIcon);
        tipsText = new TextView(context);
        addView(tipsText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        negativeButton = new TextView(context);
        negativeButton.setVisibility(GONE);
        addView(negativeButton);
        positiveButton = new TextView(context);
        positiveButton.setVisibility(GONE);
        addView(positiveButton);
    }

    public void setTipsText(CharSequence text) { tipsText.setText(text); }

    public void setStartIcon(Drawable icon) {
        startIcon.setImageDrawable(icon);
        startIcon.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setPositiveButton(CharSequence text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setNegativeButton(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setPositiveButtonListener(View.OnClickListener listener) { positiveButton.setOnClickListener(listener); }

    public void setNegativeButtonListener(View.OnClickListener listener) { negativeButton.setOnClickListener(listener); }

    public void setCloseBtnListener(View.OnClickListener listener) { setNegativeButtonListener(listener); }

    public void changeType(int type) { this.type = type; }

    public int getType() { return type; }
}

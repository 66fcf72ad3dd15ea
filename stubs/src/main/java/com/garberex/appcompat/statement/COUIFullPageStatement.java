// Stand-in for the maker's UI widget library (com.garberex.appcompat): a full-page statement: title, statement text and a confirm button.
package com.garberex.appcompat.statement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUIFullPageStatement extends LinearLayout {
    public interface OnButtonClickListener {
        void onBottomButtonClick();

        void onExitButtonClick();
    }

    private final TextView titleText;
    private final TextView appStatement;
    private final TextView bottomButton;
    private final TextView exitButton;
    private OnButtonClickListener onButtonClickListener;

    public COUIFullPageStatement(Context context) {
        this(context, null);
    }

    public COUIFullPageStatement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIFullPageStatement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        addView(titleText);
        appStatement = new TextView(context);
        addView(appStatement);
        bottomButton = new TextView(context);
        bottomButton.setId(context.getResources().getIdentifier("btn_confirm", "id", context.getPackageName()));
        addView(bottomButton);
        exitButton = new TextView(context);
        exitButton.setId(context.getResources().getIdentifier("txt_exit", "id", context.getPackageName()));
        addView(exitButton);
        bottomButton.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onBottomButtonClick();
            }
        });
        exitButton.setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onExitButtonClick();
            }
        });
    }

    public CharSequence getTitleText() { return titleText.getText(); }

    public TextView getAppStatement() { return appStatement; }

    public void setTitleText(CharSequence text) { titleText.setText(text); }

    public void setAppStatement(CharSequence text) { appStatement.setText(text); }

    public CharSequence getButtonText() { return bottomButton.getText(); }

    public void setButtonText(CharSequence text) { bottomButton.setText(text); }

    public void setExitButtonText(CharSequence text) { exitButton.setText(text); }

    public void setButtonListener(OnButtonClickListener listener) { onButtonClickListener = listener; }
}

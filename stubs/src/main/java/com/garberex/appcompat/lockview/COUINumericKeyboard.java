// Stand-in for the maker's UI widget library (com.garberex.appcompat): a numeric keypad: ten digits, a left key and a delete key.
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

public class COUINumericKeyboard extends GridLayout {
    public static final int STYLE_NONE = 0;
    public static final int STYLE_DELETE = 1;
    public static final int STYLE_WORD = 2;

    public interface OnClickItemListener {
        void onClickLeft();

        void onClickNumber(int number);

        void onClickRight();
    }

    public int mDeleteStyle = STYLE_DELETE;
    public int mWordStyle = STYLE_WORD;
    private float mViewSize;
    private int mNumberBackgroundColor;
    private int rightStyle = STYLE_NONE;
    private int leftStyle = STYLE_NONE;
    private OnClickItemListener onClickItemListener;

    public COUINumericKeyboard(Context context) {
        this(context, null);
    }

    public COUINumericKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUINumericKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewSize = 72 * context.getResources().getDisplayMetrics().density;
        setColumnCount(3);
        for (int i = 1; i <= 12; i++) {
            final int key = i;
            TextView keyView = new TextView(context);
            keyView.setGravity(Gravity.CENTER);
            if (i <= 9) {
                keyView.setText(String.valueOf(i));
            } else if (i == 11) {
                keyView.setText("0");
            }
            keyView.setOnClickListener(v -> onKey(key));
            addView(keyView, new GridLayout.LayoutParams(new ViewGroup.LayoutParams((int) mViewSize, (int) mViewSize)));
        }
    }

    private void onKey(int key) {
        if (onClickItemListener == null) {
            return;
        }
        if (key <= 9) {
            onClickItemListener.onClickNumber(key);
        } else if (key == 11) {
            onClickItemListener.onClickNumber(0);
        } else if (key == 10) {
            if (leftStyle != STYLE_NONE) {
                onClickItemListener.onClickLeft();
            }
        } else if (rightStyle != STYLE_NONE) {
            onClickItemListener.onClickRight();
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) { onClickItemListener = listener; }

    public void setRightStyle(int style) {
        rightStyle = style;
        View right = getChildAt(11);
        if (right instanceof TextView) {
            ((TextView) right).setText(style == STYLE_DELETE ? "\u232B" : "");
        }
    }

    public void setLeftStyle(int style) { leftStyle = style; }

    public void setKeyboardNumberTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(color);
            }
        }
    }
}

/*
 * A compound view that inflates a layout holding two text buttons, styles them from XML attributes
 * at construction, and forwards their clicks to one listener. Callers pick a button with
 * BUTTON_FIRST or BUTTON_SECOND when reading it or when changing its background, text or text
 * color. initView wires everything up once from either constructor. setOnButtonClickListener may
 * be called at any time, because the click handlers read the listener field anew on each click.
 */
package com.heytap.longvideo.detail.offline.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.StViewScaleUtils;

import kotlin.Unit;

public class DownloadMultiButtonView extends LinearLayout {

    private TextView firstButton;
    private TextView secondButton;
    private ButtonClickListener clickListener;

    /**
     * Selector values for the type argument of getButton and the setters; any other value matches
     * neither button.
     */
    public static final int BUTTON_FIRST = 1;
    public static final int BUTTON_SECOND = 2;

    public DownloadMultiButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Returns null for a type other than 1 or 2, so callers must check the result before using it.
     */
    public TextView getButton(int type) {
        if (type == BUTTON_FIRST) {
            return firstButton;
        } else if (type == BUTTON_SECOND) {
            return secondButton;
        }
        return null;
    }

    /**
     * An unknown type, or a button that was not found in the layout, makes this setter and the two
     * below do nothing.
     */
    public void setButtonBackground(Drawable drawable, int type) {
        if (type == BUTTON_FIRST) {
            if (firstButton != null) {
                firstButton.setBackground(drawable);
            }
        } else if (type == BUTTON_SECOND) {
            if (secondButton != null) {
                secondButton.setBackground(drawable);
            }
        }
    }

    public void setButtonText(String text, int type) {
        if (type == BUTTON_FIRST) {
            if (firstButton != null) {
                firstButton.setText(text);
            }
        } else if (type == BUTTON_SECOND) {
            if (secondButton != null) {
                secondButton.setText(text);
            }
        }
    }

    public void setButtonTextColor(@ColorInt int color, int type) {
        if (type == BUTTON_FIRST) {
            if (firstButton != null) {
                firstButton.setTextColor(color);
            }
        } else if (type == BUTTON_SECOND) {
            if (secondButton != null) {
                secondButton.setTextColor(color);
            }
        }
    }

    public DownloadMultiButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs once per construction. The two findViewById lookups must come after inflate, because
     * the buttons exist only once the layout has been added to this view.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.download_mutil_button_view, this);
        firstButton = findViewById(R.id.button_single);
        secondButton = findViewById(R.id.second_button_view);

        StViewScaleUtils.setScaleEnabled(firstButton, false);
        StViewScaleUtils.setScaleEnabled(secondButton, false);

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadMultiButtonView);
        // TypedArray indexes are positions in R.styleable.DownloadMultiButtonView. Indexes 0, 1
        // and 2 describe the first button (background, text color, text) and 3, 4 and 5 the
        // second, so reordering the styleable's attributes would mix them up.
        Drawable firstBackground = typedArray.getDrawable(0);
        Drawable secondBackground = typedArray.getDrawable(3);
        String firstButtonText = typedArray.getString(2);
        String secondButtonText = typedArray.getString(5);
        int firstTextColor = typedArray.getColor(1, getResources().getColor(R.color.color_0480ff));
        int secondTextColor = typedArray.getColor(4, getResources().getColor(R.color.color_0480ff));

        // 设置自定义属性
        firstButton.setBackground(firstBackground);
        secondButton.setBackground(secondBackground);
        if (secondButtonText != null) {
            secondButton.setText(secondButtonText);
        }
        if (firstButtonText != null) {
            firstButton.setText(firstButtonText);
        }
        firstButton.setTextColor(firstTextColor);
        secondButton.setTextColor(secondTextColor);
        // recycle hands the array back to the framework, so no attribute may be read after this
        // line.
        typedArray.recycle();

        setupClickListeners();
        StViewScaleUtils.attachScaleTouchListeners(firstButton);
        StViewScaleUtils.attachScaleTouchListeners(secondButton);
    }

    private void setupClickListeners() {
        // clickWithTrigger takes a Kotlin function, which is why the handlers below accept the
        // clicked TextView and have a Unit return type.
        ViewExtendsKt.clickWithTrigger(firstButton, this::onFirstButtonClicked);
        ViewExtendsKt.clickWithTrigger(secondButton, this::onSecondButtonClicked);
    }

    /**
     * With no listener set, the click is dropped silently.
     */
    private Unit onFirstButtonClicked(TextView textView) {
        if (clickListener != null) {
            clickListener.onFirstButtonClick();
        }
        return null;
    }

    private Unit onSecondButtonClicked(TextView textView) {
        if (clickListener != null) {
            clickListener.onSecondButtonClick();
        }
        return null;
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.clickListener = listener;
    }

    public interface ButtonClickListener {
        void onFirstButtonClick();

        void onSecondButtonClick();
    }

}

/*
 * Draws a fixed on-screen keyboard from an XML layout, replacing the stock key rendering with its
 * own backgrounds, a bold font loaded from assets, and centered labels or icons. Both constructors
 * run init, which loads the two background drawables, the keyboard and the typeface once; onDraw
 * reads them on every frame. Delete and cancel keys get one background, other keys with a code get
 * the other, and keys without a code get none.
 */
package com.heytap.yoli.youth_mode.view;

import com.heytap.yoli.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

@TargetApi(3)
public class CustomKeyboardView extends KeyboardView {

    private Drawable normalKeyDrawable;
    private Drawable specialKeyDrawable;

    public Typeface typeface;

    private Resources resources;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        resources = context.getResources();
        normalKeyDrawable = resources.getDrawable(R.drawable.youth_keyboard_digital_bg_keyboard_button);
        specialKeyDrawable = resources.getDrawable(R.drawable.youth_keyboard_delte_bg_keyboard_button);
        Keyboard mKeyboard = new Keyboard(context, R.xml.youth_mode_test_verification_code_keyboard);
        setKeyboard(mKeyboard);
        setEnabled(true);
        // Key previews are off, so a press shows only the pressed-state background drawn in
        // onDraw.
        setPreviewEnabled(false);

        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/x_type_bold.ttf");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        final List<Keyboard.Key> keyList = getKeyboard().getKeys();
        for (Keyboard.Key key : keyList) {
            canvas.save();
            int left = key.x;
            final int width = key.width;
            final int height = key.height;
            // Keys on the top row (y == 0) start one pixel lower. For example, a top key of height
            // 100 spans 1 to 100, while a key at y 100 spans 100 to 200.
            int dragTop = key.y + (key.y == 0 ? 1 : 0);
            final Rect bounds = new Rect(left, dragTop, left + width, key.y + height);
            // The clip keeps each key's background and label inside its own rectangle. The save
            // and restore around the loop body undo the clip before the next key.
            canvas.clipRect(bounds);
            // A code of -1 stands for a key with no codes, and such a key gets no background.
            int code = key.codes != null && key.codes.length != 0 ? key.codes[0] : -1;
            Drawable selectDra = null;
            if (code == Keyboard.KEYCODE_CANCEL || code == Keyboard.KEYCODE_DELETE) {
                selectDra = specialKeyDrawable;
            } else if (-1 != code) {
                selectDra = normalKeyDrawable;
            }

            if (selectDra != null) {
                // Passing the key's current state lets a state-list drawable show its pressed look
                // while the key is held.
                selectDra.setState(key.getCurrentDrawableState());
                selectDra.setBounds(bounds);
                selectDra.draw(canvas);
            }

            final Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The text size is in pixels and is the same for every key, whatever the key's height.
            textPaint.setTextSize(70.0f);
            textPaint.setColor(resources.getColor(R.color.quickplay_color_1882FF));
            textPaint.setTypeface(typeface);

            CharSequence label = key.label;
            // Draw the text
            if (label != null) {
                // The baseline puts the text roughly in the vertical middle of the key. With
                // dragTop 1, height 100, text size 70 and descent 15, y = 1 + (100 + 70 - 15) / 2
                // = 78.5.
                canvas.drawText(label.toString(), key.x + key.width / 2,
                        dragTop + (key.height + textPaint.getTextSize() - textPaint.descent()) / 2, textPaint);
            } else if (key.icon != null) {// Draw the icon for the key
                int drawableWidth = key.icon.getIntrinsicWidth();
                int drawableHeight = key.icon.getIntrinsicHeight();
                // The icon is centered at its intrinsic size. For example, a 200-wide key at x 0
                // with a 48-wide icon gives drawableX 76.
                int drawableX = key.x + (key.width - drawableWidth) / 2;
                int drawableY = dragTop + (key.height - drawableHeight) / 2;
                key.icon.setBounds(drawableX, drawableY, drawableX + drawableWidth, drawableY + drawableHeight);
                key.icon.draw(canvas);
            }
            //恢复canvas状态，避免被上一次修改影响。
            canvas.restore();
        }
    }
}

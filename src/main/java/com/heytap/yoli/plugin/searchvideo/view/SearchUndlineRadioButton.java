/*
 * Radio button that draws a coloured line under its text while checked. The line's colour and
 * thickness come from styled attributes, and the button repaints whenever its checked state
 * changes.
 */
package com.heytap.yoli.plugin.searchvideo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.heytap.yoli.R;

/**
 * Radio button with a customized bottom underline
 */

public class SearchUndlineRadioButton extends AppCompatRadioButton implements CompoundButton.OnCheckedChangeListener {


    private Paint mLinePaint;

    public SearchUndlineRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    @SuppressLint("ResourceType")
    private void init(Context context, @Nullable AttributeSet attrs){
        // Attributes are read by index: 0 is the line colour (transparent if absent, so no line is
        // visible) and 1 is the stroke width (2 px by default).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.yoli_searchvideo_radio_button);
        int lineColor = ta.getColor(0, Color.TRANSPARENT);
        float lineWidth = ta.getDimension(1, 2f);
        mLinePaint = new Paint();
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(lineWidth);
        // The button listens to itself, so any later setOnCheckedChangeListener call replaces this
        // listener and toggling no longer triggers a repaint by itself.
        setOnCheckedChangeListener(this);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked() && getText() != null) {
            // The line spans the text's measured width, centred on the view. Example: a view 200
            // wide with text 80 wide gives startX 60 and a line from 60 to 140. It is drawn at y =
            // getHeight(), so the stroke is centred on the bottom edge.
            int width = (int) getPaint().measureText(getText().toString());
            int startX = getWidth() / 2 - width / 2;
            canvas.drawLine(startX, getHeight(), startX + width, getHeight(), mLinePaint);
        }
    }

    public SearchUndlineRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchUndlineRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        postInvalidate();
    }
}

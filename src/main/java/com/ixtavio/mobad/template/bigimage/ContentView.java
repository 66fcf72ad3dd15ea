package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;

/**
 * What a floating ad shows: its icon over its title. A click and a long click go to their
 * listeners with the touch's points; a click with no touch goes to the mock event listener.
 */
public class ContentView extends BaseBlockView {
    private final ImageView iconView;
    private final TextView titleView;
    private Template.TemplateListener listener;
    private final int[] touchPoints = new int[4];

    public ContentView(Context context, AdConfig adConfig) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        column.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ContentView setListener(Template.TemplateListener listener) {
        this.listener = listener;
        return this;
    }

    public ContentView setClickListener(ClickListener clickListener) {
        ClickListener.bind(this, clickListener);
        return this;
    }

    public ContentView setLongClickListener(final ClickListener longClickListener) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onClick(v, touchPoints.clone());
                return true;
            }
        });
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchPoints[0] = touchPoints[2] = (int) event.getX();
            touchPoints[1] = touchPoints[3] = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /** Shows the icon (none: the title alone) and the title. */
    public void setIcon(Bitmap bitmap, String title) {
        iconView.setImageBitmap(bitmap);
        iconView.setVisibility(bitmap != null ? VISIBLE : GONE);
        titleView.setText(title);
    }
}

/*
 * Full-screen empty-state panel: a LinearLayout that fills its parent, stacks its children
 * vertically and centres them. Its content is inflated from the empty-view layout. Every
 * constructor funnels into the four-argument one, which does the inflation, so the three-argument
 * form only re-applies the same sizing, orientation and gravity afterwards.
 */
package com.heytap.longvideo.framework.widget.status;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs , int defStyleAttr) {
        this(context, attrs , defStyleAttr , 0);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Passing this as the root adds the layout's views as direct children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.framework_empty_view_layout, this);
    }
}

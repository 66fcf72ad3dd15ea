package com.teltenix.platform.view.ViewGroup.widget;

import android.content.Context;
import android.view.View;

/**
 * The shadow layer drawn under a creative widget.
 */
public class CreativeWidgetShadow extends View {

    public CreativeWidgetShadow(Context context) {
        super(context);
    }
}

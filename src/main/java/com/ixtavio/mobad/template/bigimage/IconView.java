package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.widget.ImageView;

/** The small icon of a big image template's text area. */
public class IconView extends ImageView {

    public IconView(Context context) {
        super(context);
    }

    public static IconView create(Context context) {
        IconView view = new IconView(context);
        view.setScaleType(ScaleType.FIT_CENTER);
        return view;
    }
}

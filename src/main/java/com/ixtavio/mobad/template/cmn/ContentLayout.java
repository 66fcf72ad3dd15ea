package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.widget.RelativeLayout;

/** The layout a floating template puts its content in, filling its container. */
public class ContentLayout extends RelativeLayout {
    public ContentLayout(Context context) {
        super(context);
    }
}

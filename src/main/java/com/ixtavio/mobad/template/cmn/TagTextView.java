package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.widget.TextView;

/** The small tag label of the templates (the "ad" tag beside a title). */
public class TagTextView extends TextView {

    public TagTextView(Context context) {
        super(context);
        setSingleLine();
        setIncludeFontPadding(false);
    }
}

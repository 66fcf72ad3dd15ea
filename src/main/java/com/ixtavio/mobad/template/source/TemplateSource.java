package com.ixtavio.mobad.template.source;

import android.content.Context;

/** Where a template's style comes from: the context (with its theme) to build the template in. */
public interface TemplateSource {

    Context obtain(Context context);
}

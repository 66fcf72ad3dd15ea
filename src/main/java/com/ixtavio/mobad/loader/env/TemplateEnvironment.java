package com.ixtavio.mobad.loader.env;

import android.app.Activity;

import java.util.Map;

/** Where a template is made: its activity and any extra settings. */
public class TemplateEnvironment {

    private final Activity activity;
    private final Map<String, String> extras;

    public TemplateEnvironment(Activity activity, Map<String, String> extras) {
        this.activity = activity;
        this.extras = extras;
    }
}

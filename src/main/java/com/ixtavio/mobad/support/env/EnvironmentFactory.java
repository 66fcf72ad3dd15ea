package com.ixtavio.mobad.support.env;

import android.app.Activity;

import com.ixtavio.mobad.loader.env.TemplateEnvironment;

import java.util.Map;

/** Makes the environment a template is made in. */
public final class EnvironmentFactory {

    private EnvironmentFactory() {
    }

    /** extras may be null (no extra settings). */
    public static TemplateEnvironment create(Activity activity, Map<String, String> extras) {
        return new TemplateEnvironment(activity, extras);
    }
}

package com.ixtavio.mobad.template.dialog;

import android.app.Activity;

import com.ixtavio.mobad.loader.MaterialLoader;
import com.ixtavio.mobad.loader.env.TemplateEnvironment;
import com.ixtavio.mobad.template.AdTemplate;

/**
 * Builds the landing page templates of an activity: the special one (for landing page types 7,
 * 12, 14 and 2007) and the ordinary one, each under its style id. No ad SDK renders in this
 * build, so the template has no material to show (no ad).
 */
public final class PreloadStrategy {

    private PreloadStrategy() {
    }

    public static AdTemplate create(Activity activity, TemplateEnvironment environment, MaterialLoader loader, int styleId) {
        return new AdTemplate(styleId);
    }

    public static AdTemplate createForSpecialType(Activity activity, TemplateEnvironment environment, MaterialLoader loader, int styleId) {
        return new AdTemplate(styleId);
    }
}

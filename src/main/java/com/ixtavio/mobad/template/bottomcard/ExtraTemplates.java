package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * Builds the extra bottom card templates, one builder per material type (the template factories name which). No ad SDK
 * renders in this build, so each gives the template with nothing to show (no ad), which ignores
 * its listener.
 */
public final class ExtraTemplates {

    private static final Template NO_AD = new Template() {
        @Override
        public void setTemplateListener(TemplateListener listener) {
        }
    };

    private ExtraTemplates() {
    }

    public static Template createType27(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType28(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2116(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2117(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }
}

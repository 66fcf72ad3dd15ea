package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * Builds the classic bottom card templates, one builder per material type (the template factories name which). No ad SDK
 * renders in this build, so each gives the template with nothing to show (no ad), which ignores
 * its listener.
 */
public final class ClassicTemplates {

    private static final Template NO_AD = new Template() {
        @Override
        public void setTemplateListener(TemplateListener listener) {
        }
    };

    private ClassicTemplates() {
    }

    public static Template createType2114(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2115(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }
}

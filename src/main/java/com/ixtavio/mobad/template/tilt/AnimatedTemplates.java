package com.ixtavio.mobad.template.tilt;

import android.content.Context;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * Builds the animated templates, one builder per material type (the template factories name which). No ad SDK
 * renders in this build, so each gives the template with nothing to show (no ad), which ignores
 * its listener.
 */
public final class AnimatedTemplates {

    private static final Template NO_AD = new Template() {
        @Override
        public void setTemplateListener(TemplateListener listener) {
        }
    };

    private AnimatedTemplates() {
    }

    public static Template createType69(Context context, int materialType, Context styleContext, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType72(Context context, int materialType, Context styleContext, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType76(Context context, int materialType, Context styleContext, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }
}

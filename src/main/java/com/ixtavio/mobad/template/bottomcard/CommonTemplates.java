package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * Builds the common bottom card templates, one builder per material type (the template factories name which). No ad SDK
 * renders in this build, so each gives the template with nothing to show (no ad), which ignores
 * its listener.
 */
public final class CommonTemplates {

    private static final Template NO_AD = new Template() {
        @Override
        public void setTemplateListener(TemplateListener listener) {
        }
    };

    private CommonTemplates() {
    }

    public static Template createType2028(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2029(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2030(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2031(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2082(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2084(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2085(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2086(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2087(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2089(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2102(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2118(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2119(Context context, int materialType, Context styleContext, AdConfig adConfig) {
        return NO_AD;
    }
}

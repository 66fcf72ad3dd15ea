package com.ixtavio.mobad.template.tilt;

import android.content.Context;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * Builds the slide templates, one builder per material type (the template factories name which). No ad SDK
 * renders in this build, so each gives the template with nothing to show (no ad), which ignores
 * its listener.
 */
public final class SlideTemplates {

    private static final Template NO_AD = new Template() {
        @Override
        public void setTemplateListener(TemplateListener listener) {
        }
    };

    private SlideTemplates() {
    }

    public static Template createType36(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType54(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType60(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType66(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2021(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2040(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2050(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2055(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2060(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }

    public static Template createType2072(Context context, int materialType, InteractionStyle style, AdConfig adConfig) {
        return NO_AD;
    }
}

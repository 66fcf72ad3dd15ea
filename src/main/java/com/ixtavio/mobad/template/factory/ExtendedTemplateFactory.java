/*
 * Builds the interactive template types: getStyle maps a material type to an InteractionStyle, and
 * create passes the type and its style to a SlideTemplates or AnimatedTemplates builder, then
 * attaches the listener. Several types share one builder and differ only in the style passed to
 * it. A type that create does not list, or one whose builder returns null, goes with all the
 * original arguments to a FallbackTemplateFactory. Only the AnimatedTemplates builders also
 * receive the object from styleSource.obtain(context).
 */
package com.ixtavio.mobad.template.factory;

import android.content.Context;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.tilt.AnimatedTemplates;
import com.ixtavio.mobad.template.tilt.InteractionStyle;
import com.ixtavio.mobad.template.tilt.SlideTemplates;
import com.ixtavio.mobad.template.source.TemplateSource;

public class ExtendedTemplateFactory implements TemplateFactory {
    /**
     * One fallback factory per instance, reused for every delegated call.
     */
    private FallbackTemplateFactory fallback = new FallbackTemplateFactory();

    /**
     * Every type given a style here also has a case in create. Types that create handles but this
     * switch does not list, such as 36, 2021, 2050, 2055, 2060 and 2072, get NONE. Any unmatched
     * value, negative ones included, also gets NONE, never null.
     */
    private static final InteractionStyle getStyle(int materialType) {
        switch (materialType) {
            case 54:
            case 63:
            case 66:
            case 69:
            case 72:
            case 2025:
            case 2051:
            case 2056:
            case 2063:
            case 2074:
                return InteractionStyle.SPLASH;

            case 55:
            case 64:
            case 67:
            case 70:
            case 76:
            case 2026:
            case 2052:
            case 2057:
            case 2064:
            case 2075:
                return InteractionStyle.BREATH;

            case 60:
                return InteractionStyle.SLIDE_ANY_SPLASH;

            case 61:
                return InteractionStyle.SHAKE_BREATH;

            case 65:
                return InteractionStyle.SHAKE;

            case 2034:
            case 2059:
                return InteractionStyle.SLIDE_ANY;

            case 2024:
            case 2053:
            case 2058:
            case 2061:
            case 2073:
                return InteractionStyle.SHAKE_NONE;

            case 2036:
            case 2037:
            case 2039:
            case 2040:
            case 2041:
            case 2042:
            case 2054:
            case 2062:
            case 2076:
                return InteractionStyle.SLIDE_UP;

            case 2120:
            case 2121:
                return InteractionStyle.SHAKE_SLIDE_UP;
            case 2122:
                return InteractionStyle.FORWARD_NONE;
            case 2123:
                return InteractionStyle.TILT_NONE;
            default:
                return InteractionStyle.NONE;
        }
    }

    @Override
    public Template create(Context context, int materialType, TemplateSource styleSource, Template.TemplateListener listener, AdConfig adConfig) {
        Template template;
        switch (materialType) {
            case 54:
            case 55:
                template = SlideTemplates.createType54(context, materialType, getStyle(materialType), adConfig);
                break;
            case 60:
            case 61:
            case 2034:
                template = SlideTemplates.createType60(context, materialType, getStyle(materialType), adConfig);
                break;
            case 69:
            case 70:
            case 2036:
                // obtain(context) is called here and for types 72, 76 and 2042; the SlideTemplates
                // paths never consult the style source.
                template = AnimatedTemplates.createType69(context, materialType, styleSource.obtain(context), getStyle(materialType), adConfig);
                break;
            case 2021:
            case 2024:
            case 2025:
            case 2026:
            case 2037:
            case 2120:
            case 2122:
            case 2123:
                template = SlideTemplates.createType2021(context, materialType, getStyle(materialType), adConfig);
                break;
            case 36:
            case 63:
            case 64:
            case 65:
            case 2041:
                template = SlideTemplates.createType36(context, materialType, getStyle(materialType), adConfig);
                break;
            case 72:
                template = AnimatedTemplates.createType72(context, materialType, styleSource.obtain(context), getStyle(materialType), adConfig);
                break;
            case 76:
            case 2042:
                template = AnimatedTemplates.createType76(context, materialType, styleSource.obtain(context), getStyle(materialType), adConfig);
                break;
            case 2050:
            case 2051:
            case 2052:
            case 2053:
            case 2054:
                // In this family 2050 gets NONE, 2051 SPLASH, 2052 BREATH, 2053 SHAKE_NONE and
                // 2054 SLIDE_UP; the 2055, 2060 and 2072 families each mix styles in the same way.
                template = SlideTemplates.createType2050(context, materialType, getStyle(materialType), adConfig);
                break;
            case 2055:
            case 2056:
            case 2057:
            case 2058:
            case 2059:
                template = SlideTemplates.createType2055(context, materialType, getStyle(materialType), adConfig);
                break;
            case 2060:
            case 2061:
            case 2062:
            case 2063:
            case 2064:
                template = SlideTemplates.createType2060(context, materialType, getStyle(materialType), adConfig);
                break;
            case 66:
            case 67:
            case 2039:
            case 2121:
                template = SlideTemplates.createType66(context, materialType, getStyle(materialType), adConfig);
                break;
            case 2040:
                template = SlideTemplates.createType2040(context, materialType, getStyle(materialType), adConfig);
                break;
            case 2072:
            case 2073:
            case 2074:
            case 2075:
            case 2076:
                template = SlideTemplates.createType2072(context, materialType, getStyle(materialType), adConfig);
                break;
            default:
                // An unlisted type goes straight to the fallback with the original listener, and
                // its result is returned unchanged without passing through the listener step
                // below.
                return fallback.create(context, materialType, styleSource, listener, adConfig);
        }
        // A builder that returns null hands the type to the fallback, which then attaches the
        // listener itself.
        if (template == null) {
            return fallback.create(context, materialType, styleSource, listener, adConfig);
        }
        // The listener is set here only on templates built by this class.
        template.setTemplateListener(listener);
        return template;
    }
}

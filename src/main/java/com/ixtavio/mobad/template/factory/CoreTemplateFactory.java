/*
 * Maps a numeric material type to one of the fixed-layout template builders and attaches the
 * caller's listener to the result. Each builder gets the context, the type itself, the object
 * obtained from the style source for this context, and the ad configuration. Types not listed
 * return null.
 */
package com.ixtavio.mobad.template.factory;

import android.content.Context;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.source.TemplateSource;
import com.ixtavio.mobad.template.bottomcard.ClassicTemplates;
import com.ixtavio.mobad.template.bottomcard.CommonTemplates;
import com.ixtavio.mobad.template.bottomcard.ExtraTemplates;

public class CoreTemplateFactory implements TemplateFactory {

    /**
     * Builders never receive the listener; it is set on the built template after the switch.
     */
    @Override
    public Template create(Context context, int materialType, TemplateSource styleSource, Template.TemplateListener listener, AdConfig adConfig) {
        Template template;
        // Each case calls styleSource.obtain(context) itself, so the source is consulted once per
        // call and only for a recognised type.
        switch (materialType) {
            // Types 27, 28, 2116 and 2117 are built by ExtraTemplates, 2114 and 2115 by
            // ClassicTemplates, and every other listed type by CommonTemplates.
            case 27:
                template = ExtraTemplates.createType27(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 28:
                template = ExtraTemplates.createType28(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2028:
                template = CommonTemplates.createType2028(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2029:
                template = CommonTemplates.createType2029(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2030:
                template = CommonTemplates.createType2030(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2031:
                template = CommonTemplates.createType2031(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2082:
                template = CommonTemplates.createType2082(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2084:
                template = CommonTemplates.createType2084(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2085:
                template = CommonTemplates.createType2085(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2086:
                template = CommonTemplates.createType2086(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2087:
                template = CommonTemplates.createType2087(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2089:
                template = CommonTemplates.createType2089(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2102:
                template = CommonTemplates.createType2102(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2114:
                template = ClassicTemplates.createType2114(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2115:
                template = ClassicTemplates.createType2115(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2116:
                template = ExtraTemplates.createType2116(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2117:
                template = ExtraTemplates.createType2117(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2118:
                template = CommonTemplates.createType2118(context, materialType, styleSource.obtain(context), adConfig);
                break;
            case 2119:
                template = CommonTemplates.createType2119(context, materialType, styleSource.obtain(context), adConfig);
                break;
            // An unrecognised type yields null without calling obtain or setting a listener, so
            // callers must handle a null result.
            default:
                return null;
        }
        // Attaching the listener after the switch gives each built template the caller's listener
        // in one place rather than in every case.
        template.setTemplateListener(listener);
        return template;
    }
}

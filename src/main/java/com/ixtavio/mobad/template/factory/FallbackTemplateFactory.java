package com.ixtavio.mobad.template.factory;

import android.content.Context;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.source.TemplateSource;

/**
 * Where ExtendedTemplateFactory sends the types it does not build: the core (bottom card) set of
 * CoreTemplateFactory (guessed: the one other factory in the tree), null for a type neither has.
 */
public class FallbackTemplateFactory implements TemplateFactory {

    private final TemplateFactory core = new CoreTemplateFactory();

    @Override
    public Template create(Context context, int materialType, TemplateSource styleSource, Template.TemplateListener listener, AdConfig adConfig) {
        return core.create(context, materialType, styleSource, listener, adConfig);
    }
}

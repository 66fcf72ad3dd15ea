package com.ixtavio.mobad.template.factory;

import android.content.Context;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.source.TemplateSource;

/** Builds the template of a material type, or null when the factory has none for it. */
public interface TemplateFactory {

    Template create(Context context, int materialType, TemplateSource styleSource, Template.TemplateListener listener, AdConfig adConfig);
}

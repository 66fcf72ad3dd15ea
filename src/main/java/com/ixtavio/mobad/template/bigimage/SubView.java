package com.ixtavio.mobad.template.bigimage;

import com.ixtavio.mobad.template.Template;

/**
 * A part a big image template may hold under its body; it reports to the template's listener
 * until destroyed. (BigImageBlockView builds none yet.)
 */
public class SubView {
    private Template.TemplateListener listener;

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}

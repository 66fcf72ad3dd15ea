package com.ixtavio.mobad.template;

/**
 * An ad template. Its TemplateListener is what the template's parts (the info rows of a card) are
 * given to report to; nothing in the tree calls a method of it yet.
 */
public interface Template {

    interface TemplateListener {
    }
}

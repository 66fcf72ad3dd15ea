package com.ixtavio.mobad.template;

import android.view.View;

/**
 * An ad template, given the TemplateListener that it and its parts (its buttons and info rows)
 * report to.
 */
public interface Template {

    void setTemplateListener(TemplateListener listener);

    interface TemplateListener {

        /** A click that no touch of the user made (see MockEventListener). */
        void onMockEventIntercepted(View view, int type, boolean disallowClick);
    }
}

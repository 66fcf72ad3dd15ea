package com.ixtavio.mobad.template;

import android.view.View;

/**
 * An ad template. Its TemplateListener is what the template's parts (its buttons and info rows)
 * report to.
 */
public interface Template {

    interface TemplateListener {

        /** A click that no touch of the user made (see MockEventListener). */
        void onMockEventIntercepted(View view, int type, boolean disallowClick);
    }
}

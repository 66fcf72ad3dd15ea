package com.ixtavio.mobad.template.cmn.baseview;

import android.view.View;

/**
 * Told when a template view takes a click that no touch of the user made (a mock event: an
 * accessibility or programmatic click), with the event's type and whether the click was refused.
 */
public interface MockEventListener {

    /** A click that reached the view with no touch before it. */
    int MOCK_CLICK_WITHOUT_TOUCH = 1;

    void onMockEventIntercepted(View view, int type, boolean disallowClick);
}

package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

/**
 * The shake bar's clickable row (icon, text, arrow in a line): a LinearLayout that, like
 * BaseBlockView, tells its MockEventListener of a click that came with no touch of the user.
 */
public class ShakeContainerLayout extends LinearLayout {

    private MockEventListener mockEventListener;
    private boolean touched;

    public ShakeContainerLayout(Context context) {
        super(context);
    }

    public void setMockEventListener(MockEventListener listener) {
        this.mockEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (!touched && mockEventListener != null) {
            mockEventListener.onMockEventIntercepted(this, MockEventListener.MOCK_CLICK_WITHOUT_TOUCH, false);
        }
        touched = false;
        return super.performClick();
    }
}

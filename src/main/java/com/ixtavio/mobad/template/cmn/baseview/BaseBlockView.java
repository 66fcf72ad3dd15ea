package com.ixtavio.mobad.template.cmn.baseview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The block container of the ad templates: a RelativeLayout that tells its MockEventListener of
 * a click that came with no touch of the user (the click still goes through).
 */
public class BaseBlockView extends RelativeLayout {

    private MockEventListener mockEventListener;
    private boolean touched;

    public BaseBlockView(Context context) {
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

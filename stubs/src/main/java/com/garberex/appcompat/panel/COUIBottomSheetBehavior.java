// Stand-in for the maker's UI widget library (com.garberex.appcompat): the behaviour of a bottom sheet panel (a material BottomSheetBehavior).
package com.garberex.appcompat.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class COUIBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public static final int PANEL_STATE_COLLAPSED = 0;
    public static final int PANEL_STATE_EXPANDED = 1;

    public abstract static class COUIBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    private int panelState = PANEL_STATE_EXPANDED;

    public COUIBottomSheetBehavior() {
        super();
    }

    public COUIBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelState(int state) {
        panelState = state;
        setState(state == PANEL_STATE_COLLAPSED ? STATE_COLLAPSED : STATE_EXPANDED);
    }

    public int getPanelState() { return panelState; }

    public void setPanelPeekHeight(int height) { setPeekHeight(height); }
}

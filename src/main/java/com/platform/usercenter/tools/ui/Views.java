package com.platform.usercenter.tools.ui;

import android.view.View;

/** findViewById with the cast done for the caller; null for a null parent. */
public final class Views {

    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        return parent == null ? null : (T) parent.findViewById(id);
    }
}

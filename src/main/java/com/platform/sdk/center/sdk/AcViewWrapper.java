package com.platform.sdk.center.sdk;

import android.view.View;
import android.view.ViewGroup;

/** Gives a view a "height" property (its layout height) for property animators. */
public class AcViewWrapper {

    private final View view;

    public AcViewWrapper(View view) {
        this.view = view;
    }

    public int getHeight() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params == null ? view.getHeight() : params.height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}

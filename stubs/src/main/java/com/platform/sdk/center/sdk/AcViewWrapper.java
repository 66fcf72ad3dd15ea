// Stand-in for the account centre SDK's view wrapper (com.platform.sdk.center), which this build does not carry: a "height" property for the collapse animation.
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

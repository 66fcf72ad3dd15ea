package com.renvivel.viewgroup.dynamicview;

import android.view.View;

/**
 * A corner ad view that can be put in a container (prepareContainer) and shown or hidden there;
 * views that page through items turn while shown.
 */
public interface CornerSchemeView<T> extends CornerViewImp<T> {

    View getSchemeView();

    void startTurning();

    void stopTurning();
}

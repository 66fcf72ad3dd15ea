package com.renvivel.viewgroup.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: builds its view, binds its item, and hears the page's life (selected, started,
 * paused, recycled) from the banner adapters.
 */
public interface ItemHolder<T> {

    View createView(Context context, T data);

    void bindData(Context context, int position, T data);

    boolean isReady();

    void onSelected();

    void onUnselected();

    void onStart(int position);

    void onStop();

    void onPause();

    void onResume();

    void onRecycle(int position);
}

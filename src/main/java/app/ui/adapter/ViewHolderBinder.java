/*
 * Creates view holders and binds items to them, given a span count.
 */
package app.ui.adapter;

import android.view.ViewGroup;

public interface ViewHolderBinder<T, VH> {
    VH onCreateHolder(ViewGroup parent, int viewType, int spanCount);
    void onBindView(VH holder, T item, int position, int spanCount);
}

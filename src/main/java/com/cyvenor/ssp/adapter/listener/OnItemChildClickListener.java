package com.cyvenor.ssp.adapter.listener;

/**
 * Taps inside a list row: on the row at a position (play it), on an item of a detail list, and on
 * a row's retry.
 */
public interface OnItemChildClickListener {

    void onItemChildClick(int position);

    void onItemChildClick(Object item);

    void onRetryItemChildClick();
}

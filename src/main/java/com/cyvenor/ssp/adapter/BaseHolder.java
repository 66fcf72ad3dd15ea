/*
 * Base view holder that stores its bound adapter position and a direct reference to the item's
 * root view.
 */
package com.cyvenor.ssp.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {

    public int position;

    public View rootView;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
    }
}

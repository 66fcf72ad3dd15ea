package com.renvivel.viewgroup.dynamicview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list layout of the autoplaying ad list.
 */
public class MgmiLinearLayoutManager extends LinearLayoutManager {

    public MgmiLinearLayoutManager(Context context) {
        super(context);
    }
}

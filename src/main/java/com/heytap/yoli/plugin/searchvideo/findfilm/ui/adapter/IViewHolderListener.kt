/*
 * Tap callbacks for a result card and its rank label; both default to doing nothing.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter

import android.content.Context

import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity

interface IViewHolderListener {
    fun clickItem(context: Context, item: CategoryResultItemEntity) {}
    fun clickLabelItem(context: Context, item: CategoryResultItemEntity) {}
}

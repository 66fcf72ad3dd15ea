package com.heytap.yoli.component.view.yolibanner

import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.component.view.yolibanner.adapter.BannerAdapter

/** Sets [adapter] on the banner and loops it when [loop] (see YoliBanner.setBannerAdapterAndLoop). */
fun <T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> YoliBanner<T, BA>.setAdapter(adapter: BA?, loop: Boolean) =
    setBannerAdapterAndLoop(adapter, loop)

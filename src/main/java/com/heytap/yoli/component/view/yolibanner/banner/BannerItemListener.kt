package com.heytap.yoli.component.view.yolibanner.banner

/** A tap on a banner page: its data and its real position. */
fun interface BannerItemListener<T> {
    fun onBannerClick(data: T, position: Int)
}

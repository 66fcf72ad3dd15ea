package com.heytap.yoli.longvideo.datalist.base.adapter.positive

/**
 * The episode item builders of the detail page's holder factory name [PositiveAdapterItem] so;
 * the factory makes every builder, [PositiveAdapterItem] subclasses among them, as this type.
 */
typealias BasePositiveViewItem = PositiveAdapterItem

/*
 * Chooses which item builder a detail-page list uses for each integer view type, adding its own
 * cases on top of those the inherited film-list factory already provides. The adapter passed in
 * goes only to the parent constructor. instanceItemView creates a new builder on every call, so no
 * builder instance is shared between view types or calls.
 */
package com.heytap.longvideo.detail.ui.adapter

import adapteritem.AdapterItem
import com.heytap.longvideo.detail.ui.adapter.holders.AdCardHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.AdListHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.FilmAdBannerHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.FilmAdTopImageBannerHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.FilmSDKAdBannerHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.PositiveHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.SubscribeCardHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.TrailerHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.VideoInfoHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.VipCardHolderBuilder
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import longvideo.holder.FilmHolderBuilderFactory

class DetailItemViewFactory(adapter: FilmListAdapter) : FilmHolderBuilderFactory(adapter) {

  // Detail-page view types; any other type falls back to the film list builders.
  override fun instanceItemView(
    viewType: Int
  ): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
    // Each value is matched exactly and appears once, so branch order does not matter. A type
    // listed here shadows whatever builder the parent would return for the same number.
    return when (viewType) {
      210 -> {
        VideoInfoHolderBuilder()
      }
      211 -> {
        PositiveHolderBuilder()
      }
      212 -> {
        TrailerHolderBuilder()
      }
      217 -> {
        AdListHolderBuilder()
      }
      223 -> {
        FilmAdBannerHolderBuilder()
      }
      229 -> {
        FilmAdTopImageBannerHolderBuilder()
      }
      230 -> {
        FilmSDKAdBannerHolderBuilder()
      }
      216 -> {
        AdCardHolderBuilder()
      }
      228 -> {
        VipCardHolderBuilder()
      }
      231 -> {
        SubscribeCardHolderBuilder()
      }
      else -> {
        super.instanceItemView(viewType)
      }
    }
  }
}

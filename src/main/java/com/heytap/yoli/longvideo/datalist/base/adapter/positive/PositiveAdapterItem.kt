/*
 * Ties the adapter item base to episode beans and BasePositiveViewHolder, and makes each such item
 * a ViewHolderFactory.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter.positive

import adapter.ViewHolderFactory
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmAdapterItem

abstract class PositiveAdapterItem: AbsFilmAdapterItem<EpisodeBean.EpisodesBean,BasePositiveViewHolder>(),ViewHolderFactory

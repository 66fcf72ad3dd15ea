/*
 * Episode list adapter base that stores the current episode; on each click its holders pass that
 * episode's metadata source to the cast check.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter.positive

import adapteritem.ItemContext
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmListAdapter
import app.ad2.DataItem

abstract class BasePositiveListAdapter<T: DataItem>(itemContext: ItemContext):
        AbsFilmListAdapter<T, BasePositiveViewHolder>(itemContext){

    private var currentEpisode: EpisodeBean?=null

    fun getCurrentEpisode() = currentEpisode

    /**
     * Passing null clears the episode, and the cast check then receives a null source.
     */
    fun setCurrentEpisode(data: EpisodeBean?) {
        currentEpisode = data
    }
}

/*
 * Host callbacks for film-sheet rows: item clicks with the bean and index, and a lifecycle owner.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder

import androidx.lifecycle.LifecycleOwner

import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean

interface IViewHolderListener {
    fun onFilmSheetItemClick(bean: FilmSheetBean, index: Int)

    fun getLifecycleOwner(): LifecycleOwner
}

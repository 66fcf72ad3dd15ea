/*
 * Maps view-type ints to ViewHolderFactory classes. Each lookup creates a new factory by
 * reflection, passing the listener to the class's constructor that takes an IViewHolderListener.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder

import com.heytap.yoli.plugin.searchvideo.filmsheet.constants.FilmSheetViewType

import adapter.ViewHolderFactory

import java.util.HashMap

object HolderBuilderMappings {

    private val holderMap: MutableMap<Int, Class<out ViewHolderFactory>> = HashMap()

    init {
        holderMap[FilmSheetViewType.NORMAL_SHEET_ITEM] = FilmSheetHolderBuilder::class.java
        holderMap[FilmSheetViewType.NO_MORE_ITEM] = NoMoreHolderBuilder::class.java
    }


    /**
     * Throws for an unmapped type or for a class without that public constructor; any reflection
     * failure is rewrapped in a plain Exception.
     */
    fun getHolder(type: Int, listener: IViewHolderListener?): ViewHolderFactory {
        val clazz = holderMap[type] ?: throw Exception("HolderBuilderMappings " +
                "not contains type $type")
        return try {
            val constructor =
                clazz.getConstructor(IViewHolderListener::class.java)
            constructor.isAccessible = true
            constructor.newInstance(listener)
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

}

/*
 * Resolves a list item type value to its holder builder class. Each call builds a new instance by
 * reflection, passing the given listener to a public constructor that takes an
 * IViewHolderListener.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder

import adapter.ViewHolderFactory
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener

object HolderBuilderMappings {
    private val holderMap = HashMap<Int, Class<out ViewHolderFactory>>()

    init {
        holderMap[ListItemType.NORMAL_DATA.value] = CategoryItemBuilder::class.java
        holderMap[ListItemType.NO_MORE_DATA.value] = NoMoreCategoryHolderBuilder::class.java
    }

    fun getHolder(type: Int, listener: IViewHolderListener?): ViewHolderFactory {
        // An unregistered type throws at once, and reflection failures are rethrown wrapped in a
        // plain Exception.
        val clazz = holderMap[type] ?: throw Exception("HolderBuilderMappings not contains type $type")
        return try {
            val constructor = clazz.getConstructor(
                IViewHolderListener::class.java
            )
            constructor.isAccessible = true
            constructor.newInstance(listener)
        } catch (e: Exception) {
            throw Exception(
                e
            )
        }
    }
}

/*
 * Turns a category option response into a list of filter rows, each with its choices and one
 * checked choice. Selections are remembered per content type in allOptionMaps. setOptionMap must
 * run before parseItem so that dealWithCodeAndDefOptionCode can read the saved value for each
 * row's code; otherwise the value defaults to "all". Each choice is built with that default code
 * and the row's first child name, and setDefFirst checks the first choice when none came out
 * checked.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import android.content.Context
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity
import parser.ItemParser

class CategoryOptionParseManager(private val mContext: Context) :
    ItemParser<OptionItemEntity, CategoryOptionEntity> {
    /**
     * Keys are content types; values map option codes to selected values.
     */
    private val allOptionMaps = hashMapOf< String, HashMap<String, String?>>()

    /**
     * Chooses which saved map parseItem reads for default codes.
     */
    var currentContentType: String = "all"

    private fun dealWithSearchNodeChildren(
        rv_option: MutableList<OptionItemEntity>,
        children: CategoryOptionEntity.MutisearchNodeDetailBean.ChildrenBeanX
    ) {
        // Marks the sort row on the response bean itself, not on the produced entity.
        if ("sort" == children.code) {
            children.isSort = true
        }
        val defOptionCode = dealWithCodeAndDefOptionCode(children.code)
        val subChilrden = mutableListOf<OptionItemEntity.ChildEntity>()
        // children.children[0] is read only inside the loop, so an empty children list is never
        // indexed.
        children.children.forEach {
            subChilrden.add(
                OptionItemEntity.ChildEntity.parseFromChild(
                    it, defOptionCode,
                    children.children[0].name
                )
            )
        }

        setDefFirst(subChilrden)
        rv_option.add(OptionItemEntity(children.code, children.name, false, subChilrden))
    }

    private fun isHasSelect(lists: MutableList<OptionItemEntity.ChildEntity>?): Boolean {
        if (null == lists) {
            return false
        }

        if (lists.isEmpty()) {
            return false
        }

        lists.forEach {
            if (it.isChecked) {
                return true
            }
        }

        return false
    }

    private fun setDefFirst(lists: MutableList<OptionItemEntity.ChildEntity>?) {
        if (!isHasSelect(lists)) {
            // An empty list reaches this line and is left without a checked item.
            lists!!.firstOrNull()?.isChecked = true
        }
    }

    fun setOptionMap(currentContentType: String, currentOptionMap: HashMap<String, String?>){

        this.currentContentType = currentContentType
        allOptionMaps.remove(currentContentType)
        allOptionMaps[currentContentType] = currentOptionMap
    }

    override fun parseItem(
        data: CategoryOptionEntity?,
        filmStatus: Int
    ): MutableList<OptionItemEntity> {
        val options = mutableListOf<OptionItemEntity>()
        // A null entity or a missing node gives an empty list.
        data?.mutisearchNodeDetail?.children?.forEach {
            dealWithSearchNodeChildren(options, it)
        }
        return options
    }

    private fun dealWithCodeAndDefOptionCode(code: String): String {
        return allOptionMaps[currentContentType]?.get(code)
            ?: "all"
    }

    /**
     * Null until setOptionMap has stored a map for the current content type.
     */
    fun getCurrentOptionMap(): HashMap<String, String?>?{
        return allOptionMaps[currentContentType]
    }

}

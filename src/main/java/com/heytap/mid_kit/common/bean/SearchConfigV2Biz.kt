/*
 * Builds a search box style bit mask, either from locally saved preferences or from a protobuf
 * config. When built from protobuf, the new mask is saved, so a later local read returns it. Each
 * tab flag set to 1 in the protobuf turns on its own bit, and the getter returns the combined
 * mask.
 */
package com.heytap.mid_kit.common.bean

import app.pref.PrefsHelper
import com.heytap.mid_kit.common.network.pb.PbTabList

class SearchConfigV2Biz {

    private var searchBoxStyle: Int = 0

    /**
     * searchBoxStyle 使用移位的方式代表搜索框样式，一共样式有四种，对应使用移位方式使用 0 1 2 4 标识。
     */
    fun getSearchBoxStyle() = searchBoxStyle

    companion object {

        /**未定义搜索框样式*/
        const val TAB_SEARCH_BOX_UNDEFINED = 0

        /**
         * The bits 1, 2 and 4 combine, so a config showing the short tab and the free long tab
         * gives 1 or 4 = 5.
         */
        const val SHORT_TAB_SEARCH_BOX_SHOW = 1 shl 0

        const val FREE_SHORT_TAB_SEARCH_BOX_SHOW = 1 shl 1

        const val FREE_LONG_TAB_SEARCH_BOX_SHOW = 1 shl 2

        private const val SEARCH_BOX_SHOW = 1
        private const val SEARCH_BOX_HIDE = 0

        @JvmStatic
        fun createFromLocal() : SearchConfigV2Biz {
            return SearchConfigV2Biz().also {
                it.searchBoxStyle = getLocalSearchBoxStyle()
            }
        }

        @JvmStatic
        fun createFromPb(pbSearchConfigV2: PbTabList.SearchConfigV2) : SearchConfigV2Biz {
            return SearchConfigV2Biz().also {
                // Any value other than 1 leaves that bit off.
                if (pbSearchConfigV2.shortTab == SEARCH_BOX_SHOW) {
                    it.searchBoxStyle = it.searchBoxStyle or SHORT_TAB_SEARCH_BOX_SHOW
                }

                if (pbSearchConfigV2.freeShortTab == SEARCH_BOX_SHOW) {
                    it.searchBoxStyle = it.searchBoxStyle or FREE_SHORT_TAB_SEARCH_BOX_SHOW
                }

                if (pbSearchConfigV2.freeLongTab == SEARCH_BOX_SHOW) {
                    it.searchBoxStyle = it.searchBoxStyle or FREE_LONG_TAB_SEARCH_BOX_SHOW
                }
                // The mask is saved only after all flags are merged, so createFromLocal later
                // restores the same value.
                saveSearchBoxStyle(it.searchBoxStyle)
            }
        }

        private fun getLocalSearchBoxStyle() : Int {
            return PrefsHelper.getSearchBoxNewStyle(TAB_SEARCH_BOX_UNDEFINED)
        }

        private fun saveSearchBoxStyle(searchBoxStyle: Int) {
            return PrefsHelper.saveSearchBoxNewStyle(searchBoxStyle)
        }
    }
}

/*
 * Reports each feed item that shows, with its position and toggleable item.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

import com.heytap.yoli.component.utils.Toggleable

interface IDetailFeedScrollController {

    fun onItemShow(postion: Int, item: Toggleable)
}

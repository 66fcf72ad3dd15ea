/*
 * Models a named group of icons with start and end times, an immersion flag and an optional item
 * list. Each IconItem implements FeedItem: it reports iconId as its ID, iconName as its title and
 * the ICON_GROUP server type as its view type.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.yoli.component.constants.StyleServerType

import app.feed4.FeedItem

import java.io.Serializable

/**
 *IconGroup: 组信息
 */
class IconGroup : Serializable {
    var groupId: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var groupName: String? = null
    var isImmersion: Boolean = false
    /**
     * Null and an empty list both mean the group has no icons to show.
     */
    var iconList: List<IconItem>? = null

    class IconItem : Serializable, FeedItem {
        var iconId: String = ""
        var iconName: String? = null
        var iconUrl: String? = null
        var jumpType: String? = null
        var jumpValue: String? = null
        override fun toString(): String {
            // Reads the name through getTitle(), which returns iconName, so a null name prints as
            // null.
            return "IconItem{" +
                    "iconId='" + iconId + '\'' +
                    ", iconName='" + getTitle() + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", jumpType='" + jumpType + '\'' +
                    ", jumpValue='" + jumpValue + '\'' +
                    '}'
        }

        override fun getItemID(): String {
            return iconId
        }

        override fun getTitle(): String? {
            return iconName
        }

        override fun getViewType(): Int {
            // Every IconItem returns this same view type, whatever its content.
            return StyleServerType.ICON_GROUP.type
        }

    }

}

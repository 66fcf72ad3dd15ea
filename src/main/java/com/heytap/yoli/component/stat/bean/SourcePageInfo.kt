/*
 * Holds serializable page-source details: the current page, the source page, module and slot
 * position, root id, consume level and resource fields. The secondary constructors fill everything
 * else with fixed defaults. The companion's from builders copy an existing instance onto a new
 * destination page. Because moduleType, moduleTitle and templateId sit outside the primary
 * constructor, each copy sets them explicitly afterwards.
 */
package com.heytap.yoli.component.stat.bean

import java.io.Serializable

data class SourcePageInfo @JvmOverloads constructor(
    var pageID: String? = "",
    var pageDetail: String? = "",
    var sPageID: String? = "",
    var sPageDetail: String? = "",
    var modulePos: Int = 0,
    var moduleID: String = "-1",
    var position: Int = -1,
    var slot: Int = 0,
    var rootGid: String? = "",
    var consumeLevel: Int = 0,
    var resType: String? = "",
    var resID: String? = "",
    var pageConfigureID: String? = "-1",
) : Serializable {

    /**
     * These body properties are excluded from the data class's equals, hashCode, toString and
     * copy, so copy() drops them back to "-1".
     */
    var moduleType: String = "-1"
    var moduleTitle: String = "-1"
    var templateId: String = "-1"

    /**
     * Sets pageDetail, sPageID, sPageDetail, rootGid, resType and resID to "", consumeLevel to 0
     * and pageConfigureID to "-1".
     */
    constructor(
        pageID: String?,
        modulePos: Int,
        moduleID: String,
        position: Int,
        slot: Int,
    ) : this(
        pageID,
        "",
        "",
        "",
        modulePos,
        moduleID,
        position,
        slot,
        "",
        0,
        "",
        "",
        "-1",
    )

    /**
     * Uses the same defaults as the constructor above, except that the caller supplies sPageID and
     * sPageDetail.
     */
    constructor(
        pageID: String?,
        sPageID: String?,
        sPageDetail: String?,
        modulePos: Int,
        moduleID: String,
        position: Int,
        slot: Int,
    ) : this(
        pageID,
        "",
        sPageID,
        sPageDetail,
        modulePos,
        moduleID,
        position,
        slot,
        "",
        0,
        "",
        "",
        "-1",
    )

    companion object {
        // Keeps from's source page and every other field, replacing only the current page id and
        // detail.
        @JvmStatic
        fun from(
            from: SourcePageInfo,
            toPageId: String,
            toPageDetail: String,
        ): SourcePageInfo = SourcePageInfo(
            toPageId,
            toPageDetail,
            from.sPageID,
            from.sPageDetail,
            from.modulePos,
            from.moduleID,
            from.position,
            from.slot,
            from.rootGid,
            from.consumeLevel,
            from.resType,
            from.resID,
            from.pageConfigureID,
        ).apply {
            moduleType = from.moduleType
            moduleTitle = from.moduleTitle
            templateId = from.templateId
        }

        // Moves from's current page into the source fields, so the result records from's page as
        // its origin.
        @JvmStatic
        fun from(
            from: SourcePageInfo,
            toPageId: String,
            toPageDetail: String,
            needChangeConsumeLevel: Boolean,
        ): SourcePageInfo = SourcePageInfo(
            toPageId,
            toPageDetail,
            from.pageID,
            from.pageDetail,
            from.modulePos,
            from.moduleID,
            from.position,
            from.slot,
            "",
            0,
            "",
            "",
            from.pageConfigureID,
        ).apply {
            rootGid = from.rootGid
            if (needChangeConsumeLevel) {
                // A zero level stays zero; any other level goes up by one, so 2 becomes 3.
                consumeLevel = if (from.consumeLevel == 0) 0 else from.consumeLevel + 1
            } else {
                consumeLevel = from.consumeLevel
            }
            resType = from.resType
            resID = from.resID
            moduleType = from.moduleType
            moduleTitle = from.moduleTitle
            templateId = from.templateId
        }
    }
}

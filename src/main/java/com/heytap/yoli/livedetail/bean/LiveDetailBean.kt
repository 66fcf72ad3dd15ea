/*
 * Holds a live item's details and seat list, and picks which definition (quality level entry) each
 * seat plays. Selection goes through generateDefinitionBySeatType. It asks the VIP service whether
 * the user is paying: the paying path keeps locked definitions and the other skips them in its
 * preferred passes. Both paths try an exact level match, then the first entry at level 2 or below,
 * then the target level, then the head of the list. The find steps write their pick into the given
 * seat's currentDefinition, so the caller's seat object is changed as well as returned.
 */
package com.heytap.yoli.livedetail.bean

import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import app.service.ServiceRouter
import app.feed4.FeedItem

class LiveDetailBean {
    var sid: String? = null
    var source: String? = null
    var brandName: String? = null
    var brandImage: String? = null
    var horizontalImage: String? = null
    var title: String? = null
    var information: String? = null
    var sourceAlbumId: String? = null
    var contentType: String? = null
    var payStatus: Int? = -1
    var startTime: Long? = -1
    var endTime: Long? = -1
    /**
     * LivePlayBean matches seats in this list by eid, and the selection methods below change their
     * currentDefinition in place.
     */
    var seatList: List<SeatTypeBean>? = null
    var skinDetail: SkinDetailBean? = null

    class SeatTypeBean : FeedItem {
        var eid: String? = null
        @JvmField
        var title: String? = null
        var horizontalIcon: String? = null
        var payStatus = -1
        var definitionList: List<DefinitionTypeBean>? = null
        var currentDefinition: DefinitionTypeBean? = null
        var skinDetail: SkinDetailBean? = null

        /**
         * A null eid or title is reported to the feed as an empty string.
         */
        override fun getItemID(): String = eid ?: ""
        override fun getTitle(): String = title ?: ""
        override fun getViewType(): Int = -1
    }

    class DefinitionTypeBean {
        var liveId: String? = null
        var level = -1
        var payStatus = -1
    }

    companion object {
        const val FREE_VIDEO = 0
        const val VIP_VIDEO = 1
        /**
         * A single level shared by every instance and read by findCurrentDefinition; any writer
         * changes it for all seats until resetCurrentDefinition puts back 2.
         */
        var sCurrentDefinition = 2

        private fun findDefinitionInSeatTypeBean(seatTypeBean: SeatTypeBean, targetDefinitionTypeBean: DefinitionTypeBean, discardLocked: Boolean): DefinitionTypeBean? {
            val currentDefinitionList = seatTypeBean.definitionList ?: return null
            // the reversed copy is discarded; the loop walks the list in its stored order
            currentDefinitionList.reversed()
            for (definition in currentDefinitionList) {
                // With discardLocked set, entries that LiveDetailUtil reports locked can never be
                // the exact match.
                if (discardLocked && LiveDetailUtil.isDefinitionLocked(definition)) {
                    continue
                }
                if (definition.level == targetDefinitionTypeBean.level) {
                    // The seat is changed only on a match; on no match it is left as it was and
                    // null is returned.
                    seatTypeBean.currentDefinition = definition
                    return seatTypeBean.currentDefinition
                }
            }
            return null
        }

        private fun findDefinitionTypeBeanByDefault(seatTypeBean: SeatTypeBean, targetDefinitionTypeBean: DefinitionTypeBean?, discardLocked: Boolean): DefinitionTypeBean? {
            val currentDefinitionList = seatTypeBean.definitionList ?: return null
            // the reversed copy is discarded; the loop walks the list in its stored order
            currentDefinitionList.reversed()
            for (i in currentDefinitionList) {
                if (discardLocked && LiveDetailUtil.isDefinitionLocked(i)) {
                    continue
                }
                // Takes the first usable entry at level 2 or below in stored order, e.g. levels
                // [4, 3, 1, 2] give the entry at level 1, not 2.
                if (i.level <= 2) {
                    seatTypeBean.currentDefinition = i
                    return seatTypeBean.currentDefinition
                }
            }
            if (targetDefinitionTypeBean != null) {
                // This pass does not check locks, so even with discardLocked it can return a
                // locked entry at the target level.
                for (i in currentDefinitionList) {
                    if (i.level == targetDefinitionTypeBean.level) {
                        seatTypeBean.currentDefinition = i
                        return seatTypeBean.currentDefinition
                    }
                }
            }
            // Last resort is the head of the list whether locked or not; an empty list gives null.
            seatTypeBean.currentDefinition = currentDefinitionList.getOrNull(0)
            return seatTypeBean.currentDefinition
        }

        private fun findDefinitionTypeBeanWhenNormal(seatTypeBean: SeatTypeBean, targetDefinitionTypeBean: DefinitionTypeBean?): DefinitionTypeBean? {
            if (targetDefinitionTypeBean == null) {
                seatTypeBean.currentDefinition = findDefinitionTypeBeanByDefault(seatTypeBean, null, true)
                return seatTypeBean.currentDefinition
            }
            // Worked case, not paying, levels [4 locked, 3, 1], target 4: the exact match skips
            // the locked 4 and gives null; the default pass then skips 4, passes over 3 and picks
            // 1.
            seatTypeBean.currentDefinition = findDefinitionInSeatTypeBean(seatTypeBean, targetDefinitionTypeBean, true)
            if (seatTypeBean.currentDefinition == null) {
                seatTypeBean.currentDefinition = findDefinitionTypeBeanByDefault(seatTypeBean, targetDefinitionTypeBean, true)
            }
            return seatTypeBean.currentDefinition
        }

        private fun findDefinitionTypeBeanWhenVip(seatTypeBean: SeatTypeBean, targetDefinitionTypeBean: DefinitionTypeBean?): DefinitionTypeBean? {
            if (targetDefinitionTypeBean == null) {
                seatTypeBean.currentDefinition = findDefinitionTypeBeanByDefault(seatTypeBean, null, false)
                return seatTypeBean.currentDefinition
            }
            // Same steps as the non-paying path, but discardLocked is false, so locked entries are
            // eligible in every pass.
            seatTypeBean.currentDefinition = findDefinitionInSeatTypeBean(seatTypeBean, targetDefinitionTypeBean, false)
            if (seatTypeBean.currentDefinition == null) {
                seatTypeBean.currentDefinition = findDefinitionTypeBeanByDefault(seatTypeBean, targetDefinitionTypeBean, false)
            }
            return seatTypeBean.currentDefinition
        }

        /**
         * Without a break the last entry at sCurrentDefinition wins. With no match it falls back
         * according to the user's pay state.
         */
        fun findCurrentDefinition(seatTypeBean: SeatTypeBean): DefinitionTypeBean? {
            var currentDefinitionTypeBean: DefinitionTypeBean? = null
            val currentDefinitionList = seatTypeBean.definitionList ?: return null
            // Finding a match here does not write currentDefinition; only the fallback below
            // changes the seat.
            for (definition in currentDefinitionList) {
                if (definition.level == sCurrentDefinition) {
                    currentDefinitionTypeBean = definition
                }
            }
            return currentDefinitionTypeBean
                    ?: generateDefinitionBySeatType(seatTypeBean, null)
        }

        /**
         * Shallow copy: definitionList is the same list object as the source's, and skinDetail is
         * not copied, so it stays null on the result.
         */
        fun generateCurrentSeatTypeBean(sourceSeatTypeBean: SeatTypeBean, targetDefinitionTypeBean: DefinitionTypeBean?): SeatTypeBean {
            val seatTypeBean = SeatTypeBean()
            seatTypeBean.eid = sourceSeatTypeBean.eid
            seatTypeBean.title = sourceSeatTypeBean.title
            seatTypeBean.horizontalIcon = sourceSeatTypeBean.horizontalIcon
            seatTypeBean.payStatus = sourceSeatTypeBean.payStatus
            seatTypeBean.definitionList = sourceSeatTypeBean.definitionList
            seatTypeBean.currentDefinition = targetDefinitionTypeBean
            return seatTypeBean
        }

        fun generateDefinitionBySeatType(
                seatTypeBean: SeatTypeBean,
                targetDefinitionTypeBean: DefinitionTypeBean?): DefinitionTypeBean? {
            // The pay state is read from the VIP service on every call, so the same seat can
            // resolve differently after the user's status changes.
            return if (ServiceRouter.getService(IFilmVipService::class.java).isPaying) {
                findDefinitionTypeBeanWhenVip(seatTypeBean, targetDefinitionTypeBean)
            } else findDefinitionTypeBeanWhenNormal(seatTypeBean, targetDefinitionTypeBean)
        }

        fun resetCurrentDefinition() {
            sCurrentDefinition = 2
        }
    }
}

/*
 * Wraps a LiveDetailBean as a Playable whose live id and play URL both come from the chosen seat's
 * current definition. The seat is either passed in directly or, through the eid constructor, found
 * in the seat list. In that case the seat is given the requested level and then run through
 * LiveDetailBean's pay-aware selection into a new seat copy.
 */
package com.heytap.yoli.livedetail.bean

import android.text.TextUtils
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator
import com.heytap.yoli.component.utils.ListUtils
import player.api.Playable
import app.common3.BuildFlags

class LivePlayBean(liveDetailBean: LiveDetailBean) : Playable {
    var mLiveDetailBean: LiveDetailBean = liveDetailBean

    val liveDetailBean: LiveDetailBean
        get() = mLiveDetailBean

    /**
     * Generated once per instance, so the id stays fixed for the object's lifetime.
     */
    private val playerId: String = IdGenerator.generateId()

    override fun getPlayerId(): String {
        return playerId
    }

    override fun getLiveId(): String {
        // Empty until a seat with a chosen definition is set.
        return mCurrentSeatType?.currentDefinition?.liveId ?: ""
    }

    override fun getId(): String {
        return ""
    }

    override fun getPlayUrl(): String {
        return mCurrentSeatType?.currentDefinition?.liveId ?: ""
    }

    override fun getContentId(): String {
        return BuildFlags.MANGO_CONTENT_ID
    }

    override fun getType(): String {
        return ""
    }

    /**
     * Stays null when only the primary constructor runs or when the eid lookup finds nothing.
     */
    var mCurrentSeatType: LiveDetailBean.SeatTypeBean? = null

    constructor(liveDetailBean: LiveDetailBean, currentSeatTypeBean: LiveDetailBean.SeatTypeBean?) : this(liveDetailBean) {
        mCurrentSeatType = currentSeatTypeBean
    }

    constructor(liveDetailBean: LiveDetailBean, eId: String, targetDefinitionLevel: Int?) : this(liveDetailBean) {
        refreshSeatAndDef(liveDetailBean, eId, targetDefinitionLevel)
    }

    private fun refreshSeatAndDef(liveDetailBean: LiveDetailBean, eid: String?, targetDefinitionLevel: Int?, ) {
        // An empty seat list or eid exits before any lookup, leaving mCurrentSeatType null.
        if (ListUtils.isEmpty(liveDetailBean.seatList) || TextUtils.isEmpty(eid)) return
        var seatTypeBean: LiveDetailBean.SeatTypeBean? = null;
        liveDetailBean.seatList?.forEach {
            // The loop does not stop at a match, so a later seat with the same eid replaces an
            // earlier one.
            if (it.eid.equals(eid)) {
                val definitionList = it.definitionList
                // This return is non-local and leaves refreshSeatAndDef entirely, so a matching
                // seat with no definitions leaves mCurrentSeatType unchanged.
                if (definitionList.isNullOrEmpty()) return
                for (definition in definitionList) {
                    // A null level never matches, and neither does an absent level, so the seat
                    // keeps whatever currentDefinition it already had as the target.
                    if (definition.level == targetDefinitionLevel) {
                        it.currentDefinition = definition
                        break
                    }
                }
                seatTypeBean = it;
            }
        }
        if (seatTypeBean == null) return;
        // The selection also writes its pick into the seat object inside liveDetailBean.seatList,
        // and the returned copy carries the same pick.
        mCurrentSeatType = LiveDetailBean.generateCurrentSeatTypeBean(
            seatTypeBean!!, LiveDetailBean.generateDefinitionBySeatType(
                seatTypeBean!!, seatTypeBean!!.currentDefinition
            )
        );
    }
}

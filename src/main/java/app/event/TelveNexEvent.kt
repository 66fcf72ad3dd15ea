/*
 * Pairs an identity code with a DrareVanContentEntity. A caller that passes only these two
 * arguments gets addShortcut set to true.
 */
package app.event

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * [des]:实体
 **/
data class TelveNexEvent(
    val identityCode: Int,
    val entity: DrareVanContentEntity,
    val addShortcut: Boolean = true
) {
    override fun toString(): String {
        return "EventTelveNex(identityCode=$identityCode, entity=$entity, addShortcut=$addShortcut)"
    }
}

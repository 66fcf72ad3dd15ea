/*
 * Reports a changed list item: the identity code, the new DrareVanContentEntity and the position
 * to update. toString prints all three under the EventItemChange label.
 */
package app.event

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * [des]:实体
 **/
data class ItemChangeEvent(
    val identityCode: Int,
    val filmPageItemEntity: DrareVanContentEntity,
    /**
     * 更新的数据位置
     */
    val position: Int
) {
    override fun toString(): String {
        return "EventItemChange(" +
                "identityCode=$identityCode," +
                " filmPageItemEntity=$filmPageItemEntity, " +
                "position=$position" +
                ")"
    }
}

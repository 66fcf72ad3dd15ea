/*
 * Converts a protobuf icon group message into the app's IconGroup bean. It copies the group id,
 * the start and end time window and the immersion flag, then builds a new mutable list with one
 * IconItem per icon entry, in message order.
 */
package app.data.parser

import com.heytap.video.pb.common.PbIconGroup
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.IconGroup

class IconGroupParser {
    companion object {
        fun toIconGroup(input: PbIconGroup.IconGroup): IconGroup {
            return IconGroup().apply {
                groupId = input.groupId
                startTime = input.startTime
                endTime = input.endTime
                isImmersion = input.isImmersion
                // An empty icon list in the message gives an empty list here, never a missing one.
                this.iconList = mutableListOf<IconGroup.IconItem>().apply {
                    input.iconListList.forEach {
                        add(IconGroup.IconItem().apply {
                            iconId = it.iconId
                            iconName = it.iconName
                            iconUrl = it.iconUrl
                            jumpType = it.jumpType
                            jumpValue = it.jumpValue
                        })
                    }
                }
            }
        }
    }
}

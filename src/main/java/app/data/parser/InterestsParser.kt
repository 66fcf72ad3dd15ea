/*
 * Converts a protobuf interests message into an Interests bean, copying its id and label source
 * and mapping each label to a Label holding its id and name.
 */
package app.data.parser

import com.heytap.video.pb.common.PbInterests
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Interests

class InterestsParser {
    companion object {
        fun toInterests(input: PbInterests.Interests): Interests {
            return Interests().apply {
                id = input.id
                labelSource = input.labelSource
                // When the label getter returns null, labels keeps the bean's default. Otherwise
                // the list is presized to labelsCount.
                if (input.getLabelsList() != null) {
                    labels = ArrayList<Interests.Label>(input.labelsCount).apply {
                        input.labelsList.forEach {
                            add(Interests.Label().apply {
                                labelId = it.labelId
                                name = it.name
                            })
                        }
                    }
                }
            }
        }
    }
}

package com.heytap.unified.unified_topic.bean

import com.heytap.unifiedcomment.webservice.BaseResponse

/**
 * The topic detail answer: the topic itself and its docs (the one with isMain "1" is the topic's
 * main doc).
 */
class TopicDetailResponse(code: Int, desc: String, val data: TopicDetailData?) : BaseResponse(code, desc) {

    class TopicDetailData(val topic: Topic?, val topicDocs: List<TopicDoc>?)

    class Topic(
        val topicId: String? = null,
        val topicTitle: String? = null,
        val topicPicUrl: String? = null,
        val introduction: String? = null,
        val joinCount: Int = 0,
        val hotPartInCount: Int = 0
    )

    class TopicDoc(
        val docId: String = "",
        val docTitle: String = "",
        val docUrl: String = "",
        val source: String? = null,
        val isMain: String = ""
    )
}

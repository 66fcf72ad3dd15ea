package com.heytap.yoli.component.utils

import com.google.protobuf.Message
import com.google.protobuf.util.JsonFormat
import java.io.IOException

object ProtoJsonUtils {

    /**
     * 将 [sourceMessage] 使用 JsonFormat 转为 json 字符串
     */
    @JvmStatic
    @Throws(IOException::class)
    fun toJson(sourceMessage: Message): String {
        // JsonFormat.printer may throw IOException, such as for an Any field whose type it cannot
        // resolve.
        return JsonFormat.printer().print(sourceMessage)
    }

    /**
     * 将 json 字符串 merge 到 Message.Builder，注意入参是 Builder 最终返回的是一个完成的 Message
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseJsonToMessage(targetBuilder: Message.Builder, json: String): Message {
        // merge adds to whatever the builder already holds; repeated fields are appended, not
        // replaced.
        JsonFormat.parser().merge(json, targetBuilder)
        // build() throws if required fields are still unset after the merge.
        return targetBuilder.build()
    }
}

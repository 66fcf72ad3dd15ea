/*
 * Two action-source values whose strings, listDoc and relatedDoc, are fixed.
 */
package com.heytap.mid_kit.common.video_log

import androidx.annotation.Keep

@Keep
enum class NewActionSrc (val actionSrc : String) {

    LIST_DOC("listDoc"),

    //沉浸式点进去是个小视频详情页
    RELATED_DOC("relatedDoc")
}

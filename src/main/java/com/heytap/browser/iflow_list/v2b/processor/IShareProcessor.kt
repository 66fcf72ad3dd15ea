/*
 * Contract for a share click, registered under SHARE_PATH. The seven share type codes run from 0
 * to 6, and the comment above shareClick gives the meaning of each. shareClick itself takes the
 * type as a String, while the constants and the ShareType annotation are Ints.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IntDef
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import kotlin.annotation.AnnotationRetention

@Service(path = IShareProcessor.SHARE_PATH)
interface IShareProcessor : IProvider {

    companion object {
        const val SHARE_PATH = "/IShareProcessor/share"

        const val SHARE_TYPE_0 = 0

        const val SHARE_TYPE_1 = 1

        const val SHARE_TYPE_2 = 2

        const val SHARE_TYPE_3 = 3

        const val SHARE_TYPE_4 = 4

        const val SHARE_TYPE_5 = 5

        const val SHARE_TYPE_6 = 6
    }

    @IntDef(
        SHARE_TYPE_0,
        SHARE_TYPE_1,
        SHARE_TYPE_2,
        SHARE_TYPE_3,
        SHARE_TYPE_4,
        SHARE_TYPE_5,
        SHARE_TYPE_6
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareType

    /*
    * 0：本地视频分享
    * 1：长视频：不含正文，分享小视频和长视频
    * 2：长视频：含有正文，分享正文，支持长视频
    * 3：大图组图：分享标题和正文
    * 4：图文：仅展示标题和摘要
    * 5：文章笔记分享：仅展示标题和正文
    * 6：短视频分享：仅展示标题和摘要
    * */
    /**
     * 分享事件
     */
    fun shareClick(activity: Activity?, args: Bundle?, type: String)
}

package comment.result

import com.heytap.unified.comment.android.response.CommentResponse
import com.heytap.yoli.component.network.entity.ResultData

/**
 * @Description:  评论接口的结果类
 */
class CommentResultData : ResultData<CommentResponse.DataBean>() {
    /**
     * 转换成 CommentResponse
     */
    fun toCommentResponse(): CommentResponse = CommentResponse(ret, msg ?: "", data)
}

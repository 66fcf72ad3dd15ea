/*
 * Adds targetUserId, when it is set, to the request parameters built by BaseParam.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class TargetUserParam : BaseParam() {
    // 目标用户ID
    var targetUserId: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // A null targetUserId leaves the key out instead of sending a null value.
        targetUserId?.let {
            unifiedRequestParam.addParam(
                "targetUserId",
                it
            )
        }
        return unifiedRequestParam
    }
}

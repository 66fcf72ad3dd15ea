/*
 * Builds the request parameters for blocking a user. It adds banUserId to the base fields from
 * BaseParam.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class BanUserParam : BaseParam() {
    // 需要被拉黑的用户ID
    var banUserId: String? = null


    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // A null banUserId leaves the key out, so the request then carries only the base fields.
        banUserId?.let {
            unifiedRequestParam.addParam(
                "banUserId",
                it
            )
        }
        return unifiedRequestParam
    }
}

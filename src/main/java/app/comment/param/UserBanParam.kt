/*
 * Has the same shape as BanUserParam: it adds banUserId, when set, to the request parameters from
 * BaseParam.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

class UserBanParam : BaseParam() {
    // 需要操作的用户ID
    var banUserId: String? = null

    override fun toUnifiedRequestParam(): UnifiedRequestParam {
        val unifiedRequestParam = super.toUnifiedRequestParam()
        // A null banUserId leaves the key out. Any non-null string is sent as given.
        banUserId?.let {
            unifiedRequestParam.addParam(
                "banUserId",
                it
            )
        }
        return unifiedRequestParam
    }
}

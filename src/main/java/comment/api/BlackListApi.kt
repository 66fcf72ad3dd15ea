/*
 * Declares suspending calls that check, add and remove a user on a blacklist, each taking a
 * UnifiedRequestParam and returning a response that may be null.
 */
package comment.api

import com.heytap.unified.comment.android.response.AddUser2BlackListResponse
import com.heytap.unified.comment.android.response.CheckUserBlackListResponse
import com.heytap.unified.comment.android.response.RemoveUserFromBlackListResponse
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam

interface BlackListApi {
    /**
     * Callers must handle a null result as well as a response.
     */
    suspend fun checkUserInBlackList(param: UnifiedRequestParam): CheckUserBlackListResponse?
    suspend fun requestAddUser2BlackList(param: UnifiedRequestParam): AddUser2BlackListResponse?
    suspend fun removeUserFromBlackList(param: UnifiedRequestParam): RemoveUserFromBlackListResponse?
}

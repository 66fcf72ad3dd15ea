/*
 * Receives user info that may be null; errors are ignored unless overridden.
 */
package user.info.callback

import com.heytap.login.UserInfo

interface UserInfoCallback {
    fun onUserInfoBack(userInfo: UserInfo?)
    fun onUserInfoObserveError(throwable: Throwable){}
}

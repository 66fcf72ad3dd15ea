/*
 * Declares an asynchronous login that emits a user info of the same type T.
 */
package app.login

import com.heytap.login.UserInfo
import io.reactivex.Single

/**
 * Login provider.
 */
interface LoginProvider<T : UserInfo> {

    fun login(userInfo: T): Single<T>

    companion object {}
}

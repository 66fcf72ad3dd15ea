package app.video2

import com.heytap.login.LoginManager
import com.heytap.unified.login_impl.UnifiedLoginImpl

/**
 * The unified login for comments: the same login as UnifiedLoginImpl, and it also answers the
 * signed-in user's age level (the base class answers none).
 */
class LoginAgeLevelProvider : UnifiedLoginImpl() {

    override fun getAgeLevel(): String = LoginManager.instance.userAgeLevel
}

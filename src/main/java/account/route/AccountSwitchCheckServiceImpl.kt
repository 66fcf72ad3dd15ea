/*
 * Implements the account switch check service that ARouter registers under
 * "/accountswitch/service". reportUserAgeLevel opens the account switch checker page with the uid
 * and the age level, and ignores calls within 800 ms of the last accepted one. checkAccountSwitch
 * and isAccountSwitching only act on, or test for, an AccountSwitchCheckerActivity.
 */
package account.route

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.accountswitch.AccountSwitchCheckerActivity
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountSwitchCheckService

/**
 * @Description: AccountSwitchCheckService 服务实现类
 */
@Route(path = "/accountswitch/service")
class AccountSwitchCheckServiceImpl : IAccountSwitchCheckService {
    /**
     * Epoch milliseconds of the last accepted navigation; -1 fails the "> 0" test, so the first
     * call always passes the guard.
     */
    private var lastNavigateTime: Long = -1

    override fun checkAccountSwitch(activity: Activity?, checkUserState: Boolean, checkUserAgeLevel: Boolean) {
        if (activity is AccountSwitchCheckerActivity) {
            activity.setSwitchFlags(checkUserState, checkUserAgeLevel)
        }
    }

    override fun reportUserAgeLevel(uid: String, ageLevel: String) {
        if (lastNavigateTime > 0 && System.currentTimeMillis() - lastNavigateTime < 800) {
            return
        }
        // Stored before navigating, so the 800 ms window starts at the call itself, not when the
        // page opens.
        lastNavigateTime = System.currentTimeMillis()
        ARouter.getInstance()
                .build("/accountswitch/account_switch_checker")
                .withString("ageLevel", ageLevel)
                .withString("uid", uid)
                .withTransition(0, 0)
                .navigation();
    }

    override fun isAccountSwitching(activity: Activity?): Boolean {
        return activity is AccountSwitchCheckerActivity
    }

    override fun init(context: Context) {}

}

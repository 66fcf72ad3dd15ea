/*
 * Forwards each IAldaTecCheckerService call to the shared PreventDrownChecker instance: init only
 * obtains that instance and ignores the context, onPause and onResume pass the activity through,
 * and checkAldaTec starts checking.
 */
package app.aldatec.service

import android.app.Activity
import android.content.Context
import app.youth.PreventDrownChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecCheckerService

/**
 * 未成年模式检查服务
 * @Description:    实现 IAldaTecCheckerService 接口，
 * 用于处理未成年模式的检查逻辑。
 */
@Route(path = "/mine_tab_yoli/checker")
class AldaTecCheckerProvider : IAldaTecCheckerService {

    override fun init(context: Context) {
        PreventDrownChecker.getInstance()
    }

    override fun onPause(activity: Activity) {
        PreventDrownChecker.getInstance().onPause(activity)
    }

    override fun onResume(activity: Activity) {
        PreventDrownChecker.getInstance().onResume(activity)
    }

    override fun checkAldaTec() {
        PreventDrownChecker.getInstance().startChecking()
    }
}

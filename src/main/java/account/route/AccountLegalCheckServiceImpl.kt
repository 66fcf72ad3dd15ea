/*
 * Implements the account legal-check service that ARouter registers under "/accountlegal/service".
 * showPrivacyDialog opens the legal checker page with the statement type, the immediately flag and
 * the source page info, and drops any call made within 800 ms of the last accepted one.
 * showLegalDialog and isLegalCheckPending only act on, or test for, an
 * AccountLegalCheckerActivity.
 */
package account.route

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.accountswitch.AccountLegalCheckerActivity
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountLegalCheckService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import almetia.withFlexibleOptions

/**
 * @Description: AccountLegalCheckService 服务实现类
 */
@Route(path = "/accountlegal/service")
class AccountLegalCheckServiceImpl : IAccountLegalCheckService {
    /**
     * Epoch milliseconds of the last accepted showPrivacyDialog call; the starting value of -1
     * fails the "> 0" test, so the first call always goes through.
     */
    private var lastShowTime: Long = -1


    /**
     * A null activity or any other activity type is ignored without effect.
     */
    override fun showLegalDialog(activity: Activity?, showPrivacy: Boolean, showDisclaimer: Boolean) {
        if (activity is AccountLegalCheckerActivity) {
            activity.setStateFlags(showPrivacy, showDisclaimer)
        }
    }

    /**
     * 打开隐私声明页面，800ms 内的重复调用会被忽略
     */
    override fun showPrivacyDialog(activity: Activity?, privacyType: PrivacyDialogType, immediately: Boolean, sourcePageInfo: SourcePageInfo?) {
        // Example: after an accepted call at t=10000, a call at t=10500 (gap 500) returns here,
        // while one at t=10800 navigates.
        if (lastShowTime > 0 && System.currentTimeMillis() - lastShowTime < 800) {
            return
        }
        lastShowTime = System.currentTimeMillis()
        ARouter.getInstance()
                .build("/accountswitch/account_legal_checker")
                .withInt("statementType", privacyType.type)
                .withBoolean("basePrivacy", immediately)
                .withSerializable("source_pageinfo", sourcePageInfo)
                .withTransition(0, 0).withFlexibleOptions(activity).navigation()
    }

    override fun isLegalCheckPending(activity: Activity?): Boolean = activity is AccountLegalCheckerActivity

    override fun init(context: Context) {}

}

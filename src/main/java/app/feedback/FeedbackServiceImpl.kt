/*
 * Implements the feedback service on top of FeedbackHelper, registered under the router path
 * below. init sets the theme color. openFeedbackCenter sets user identity, network consent and
 * country on the SDK. openFeedbackWithSource only sets the orientation type. uploadFeedbackLogs
 * wraps the caller's callback in an adapter for the SDK's upload listener. Every method except
 * init first gets the FeedbackHelper instance from the application context and does nothing more
 * if it is null. Login data comes from IUniformLoginService, which is fetched through
 * ServiceRouter again on each use.
 */
package app.feedback

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.customer.feedback.sdk.FeedbackHelper
import com.heytap.yoli.commoninterface.feedback.provide.connector.IFeedbackService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.support.appcompat.R
import app.service.ServiceRouter

@Route(path = "/feedback/common")
class FeedbackServiceImpl : IFeedbackService {

    override fun openFeedbackCenter(context: Context) {
        val feedbackHelper = FeedbackHelper.getInstance(context.applicationContext)
        if (feedbackHelper != null) {
            // The ID is replaced only when getId() is non-null. The account open ID is used first,
            // and the login UID is used when the open ID has no text and the user is registered.
            if (FeedbackHelper.getId() != null) {
                val openId = AccountOpenIdProvider.getOpenId()
                if (openId.hasText()) {
                    FeedbackHelper.setId(openId)
                } else if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                    FeedbackHelper.setId(ServiceRouter.getService(IUniformLoginService::class.java).getUid())
                }
            }
            // Consent and country code 0 are set on every call, whatever the login state.
            FeedbackHelper.setNetworkUserAgree(true)
            // 设置所在国家代码
            FeedbackHelper.setDataSavedCountry(0)
            // Account name and ID are set only for registered users; otherwise they are left unset
            // here.
            if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                FeedbackHelper.setUserAccountName(ServiceRouter.getService(IUniformLoginService::class.java).getNickname())
                FeedbackHelper.setUserAccountID(ServiceRouter.getService(IUniformLoginService::class.java).getUid())
            }
        }
    }

    override fun openFeedbackWithSource(context: Context, orientationType: Int) {
        val feedbackHelper = FeedbackHelper.getInstance(context.applicationContext)
        feedbackHelper?.setCommonOrientationType(orientationType)
    }

    override fun uploadFeedbackLogs(context: Context, callback: IFeedbackService.UploadCallback?) {
        // A null callback gives a null listener, which is handed to the SDK as is.
        val listener = callback?.let { UploadCallbackAdapter(it) }
        val feedbackHelper = FeedbackHelper.getInstance(context.applicationContext)
        if (feedbackHelper != null) {
            feedbackHelper.openFeedBackUpLog(context, listener)
        }
    }

    override fun init(context: Context) {
        //设置主题色
        val resources = context.resources
        if (resources != null) {
            val themeColor = resources.getColor(R.color.coui_color_primary_red)
            FeedbackHelper.setThemeColor(themeColor)
        }
    }

    /**
     * Passes the SDK's upload result straight to the caller's callback.
     */
    private class UploadCallbackAdapter(private val callback: IFeedbackService.UploadCallback) :
        FeedbackHelper.UploadListener {
        override fun onUploaded(isSuccess: Boolean) {
            callback.onUploaded(isSuccess)
        }
    }
}

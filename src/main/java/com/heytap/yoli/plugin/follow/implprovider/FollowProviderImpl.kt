/*
 * Runs follow and unfollow requests for a publisher, registered under a router path so other
 * modules can reach it through the follow service interface. Each request first checks the
 * network, then the login state, and stops early if either fails. It then records a click, runs
 * the repository call on the network IO executor and handles the result on the main thread. The
 * result goes to the caller's LiveData and to a shared "event_follow" bus channel. Errors are
 * turned into a failed response with a localized message.
 */
package com.heytap.yoli.plugin.follow.implprovider

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.AbTestConfigManager
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.VibratorHelper
import com.heytap.yoli.plugin.follow.FollowRepo
import com.heytap.yoli.plugin.follow.FollowStateHelper
import com.heytap.yoli.plugin.follow.R
import constants3.EventKeys
import app.service.ServiceRouter
import app.AppContextHolder
import io.reactivex.schedulers.Schedulers

@Keep
@Route(path = "/follow/publisherFollow")
class FollowProviderImpl : IFollowService {

    /**
     * Built on first use and shared by follow and followCancel.
     */
    private val followRepo by lazy { FollowRepo() }

    /**
     * Passed to VibratorHelper.vibrate before a follow request, but only when the AB config turns
     * follow vibration on.
     */
    private val vibrateTime: Long = 20L

    /**
     * Returns whether the user is logged in; if not, opens the login page on the current activity.
     */
    private fun checkLogin(): Boolean {
        // Being registered counts as being logged in here.
        val isLogin = ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
        if (!isLogin) {
            // If there is no current fragment activity, no login page is shown, but false is still
            // returned.
            ServiceRouter.getService(IAppService::class.java).getFragmentActivity()
                ?.let {
                    ServiceRouter.getService(IUniformLoginService::class.java)
                        .openLoginPage(it)
                }
        }
        return isLogin
    }

    private fun checkLoginWithBaseUserStatement(activity: Activity): Boolean {
        return ServiceRouter.getService(IBaseUserPrivacyService::class.java)
            .isLoginWithBaseUserStatement(activity, null, false)
    }

    private fun checkNetwork(
        param: FollowRequestParam,
        data: MutableLiveData<FollowResponseParam>
    ): Boolean {
        val isConnected = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        if (!isConnected) {
            val failResponse = createErrorResponse(
                param,
                AppContextHolder.getInstance().getContext().resources.getString(R.string.follow_network_disable)
            )
            // When the network is down, the caller's LiveData receives the failed response here,
            // before the login check runs.
            data.postValue(failResponse)
        }
        return isConnected
    }

    private fun createErrorResponse(param: FollowRequestParam, message: String):
            FollowResponseParam {
        return FollowResponseParam().apply {
            // The request is wrapped in a one-item list, so observers can tell which request this
            // failure belongs to.
            this.requestParamList = arrayListOf(param)
            success = false
            this.message = message
        }
    }

    fun saveCollectionInfo(mediaName: String?) {
        // A null media name is stored as a single space.
        CollectionHelper.insertRecord(DataType.USER_FOLLOW, mediaName ?: " ")
    }

    override fun follow(
        requestParam: FollowRequestParam,
        stateParam: FollowStateParam,
        penetrateMap: Map<String, String>?,
        responseLiveData: MutableLiveData<FollowResponseParam>
    ) {
        // The network is checked first, so an offline user gets an error response instead of being
        // sent to the login page. When login is missing, nothing is posted to responseLiveData.
        val isNetworkConnected = checkNetwork(requestParam, responseLiveData)
        if (!isNetworkConnected) {
            return
        }
        val logged = checkLogin()
        if (!logged) {
            return
        }
        if (AbTestConfigManager.isFollowVibration()) {
            VibratorHelper.vibrate(vibrateTime)
        }
        // The click is recorded before the request is sent, so it is counted whatever the outcome.
        FollowStateHelper.followClick(stateParam, "follow", null,  penetrateMap)
        followRepo.follow(requestParam)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe({
                // The response is posted even when success is false, so observers must check its
                // success flag themselves.
                responseLiveData.postValue(it)
                FollowStateHelper.followSuccess(stateParam, null, "follow", penetrateMap)
                val pageId = stateParam.sourcePageInfo.pageID
                val rpageId = penetrateMap?.get("rpageID")

                // The follow event carries the server's success flag together with the media id.
                LiveDataBus.get().with("event_follow")
                    .postValue(EventKeys.StatusMessage(it.success, requestParam.mediaId))

                // A follow record is saved locally only when the server reports success; otherwise
                // the failure is reported along with its error message.
                if (it.success) {
                    saveCollectionInfo(stateParam.mediaName)
                } else {
                    FollowStateHelper.followFail(
                        stateParam,
                        "follow", it.errorMessage ?: "", null, penetrateMap
                    )
                }

            }, {
                // A thrown error becomes a generic failed response, and the throwable's message,
                // or an empty string, is copied into errorMessage.
                val failResponse = createErrorResponse(
                    requestParam,
                    AppContextHolder.getInstance().getContext().resources.getString(R.string.follow_failed)
                )
                failResponse.errorMessage = it.message ?: ""
                responseLiveData.postValue(failResponse)
                FollowStateHelper.followFail(stateParam, "follow", it.message ?: "", null, penetrateMap)
            })
    }

    override fun followCancel(
        requestParam: FollowRequestParam,
        stateParam: FollowStateParam,
        penetrateMap: Map<String, String>?,
        responseLiveData: MutableLiveData<FollowResponseParam>
    ) {
        val isNetworkConnected = checkNetwork(requestParam, responseLiveData)
        if (!isNetworkConnected) {
            return
        }

        val logged = checkLogin()
        if (!logged) {
            return
        }
        FollowStateHelper.followClick(stateParam, "unfollow", null, penetrateMap)
        followRepo.followCancel(requestParam)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe({
                responseLiveData.postValue(it)
                FollowStateHelper.followSuccess(stateParam, null, "unfollow", penetrateMap)

                val pageId = stateParam.sourcePageInfo.pageID
                val rpageId = penetrateMap?.get("rpageID")

                // For unfollow, the event always carries false, whether or not the server reported
                // success.
                LiveDataBus.get().with("event_follow")
                    .postValue(EventKeys.StatusMessage(false, requestParam.mediaId))

                // Only an unsuccessful server response is reported as a failure; no local record
                // is touched.
                if (!it.success) {
                    FollowStateHelper.followFail(
                        stateParam,
                        "unfollow",
                        it.errorMessage ?: "", null, penetrateMap
                    )
                }

            }, {
                // Same error handling as follow, but with the cancel-specific failure message.
                val failResponse = createErrorResponse(
                    requestParam,
                    AppContextHolder.getInstance().getContext().resources.getString(R.string.follow_cancel_failed)
                )
                failResponse.errorMessage = it.message ?: ""
                responseLiveData.postValue(failResponse)
                FollowStateHelper.followFail(stateParam, "unfollow", it.message ?: "", null, penetrateMap)
            })
    }

    override fun init(context: Context) {
    }

}

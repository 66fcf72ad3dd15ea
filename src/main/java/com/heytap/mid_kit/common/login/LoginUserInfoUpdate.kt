/*
 * Relaunches login when the signed-in account's country channel changes. init reads the current
 * channel on a background task, then registers one login listener. onAppForeground stores a weak
 * reference to the focused activity and resets the login service unless the foreground is silent.
 * When user info arrives with serverState 2, the listener reads the channel for the stored
 * activity. If it differs from the last channel, the listener calls canLaunchLogin, then records
 * the new channel.
 */
package com.heytap.mid_kit.common.login

import android.annotation.SuppressLint
import android.app.Activity
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.service.ServiceRouter
import app.task3.NamedTask
import com.heytap.login.UserInfo
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import java.lang.ref.WeakReference
import user.info.callback.UserInfoCallback

@SuppressLint("CheckResult")
object LoginUserInfoUpdate: AppStateListener {

    var mLastAccountCountry: String? = null
    var mHasInit = false
    var mCurrentActivityWeak: WeakReference<Activity>? = null

    fun init() {
        AppExecutors.runOnBackground (object : NamedTask("LoginUserInfoUpdate") {
            override fun execute() {
                mLastAccountCountry = ServiceRouter.getService(IUniformLoginService::class.java)
                    .getChannel(AppContextHolder.getInstance().appContext)
                loginObserver()
            }
        })

    }


    override fun onAppForeground(lastFocusedActivity: Activity, isSilent: Boolean) {
        if (!isSilent) {
            mCurrentActivityWeak = WeakReference(lastFocusedActivity)
            ServiceRouter.getService(IUniformLoginService::class.java).reset()
        }
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
    }

    fun loginObserver() {
        if (mHasInit) {
            return
        }
        // Set before registering, so later calls return at the check above and only one listener
        // is added.
        mHasInit = true
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(
           object :UserInfoCallback{
               override fun onUserInfoBack(userInfo: UserInfo?) {
                   if (userInfo != null && userInfo.serverState == 2){
                       // Nothing happens until a non-silent foreground has stored an activity, or
                       // once that activity has been collected.
                       mCurrentActivityWeak?.get()?.let {
                           val accountCountry = ServiceRouter.getService(IUniformLoginService::class.java).getChannel(it)
                           if (accountCountry != mLastAccountCountry) {
                               //dynamic country change
                               ServiceRouter.getService(IUniformLoginService::class.java).canLaunchLogin(it)
                           }
                           mLastAccountCountry = accountCountry

                       }
                   }
               }

           }
        )
    }

}

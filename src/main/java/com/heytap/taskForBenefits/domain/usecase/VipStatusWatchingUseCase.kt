/*
 * Turns film preview state and login callbacks into a Boolean flow. Each collection first emits
 * the current preview flag. It then adds a login listener; for non-null user info, when the login
 * service reports registered, that listener hands a pay callback to the film VIP service and
 * forwards the callback's success flag.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.login.UserInfo
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.taskForBenefits.domain.dataSource.local.TaskToUnlockEpisodeLocalResource
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.vip.callback.PayCallback
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback

class VipStatusWatchingUseCase(
    private val filmVipService: IFilmVipService,
    private val uniformLoginService: IUniformLoginService,
    private val taskToUnlockEpisodeLocalResource: TaskToUnlockEpisodeLocalResource
) {
    fun observeVipStatus(): Flow<Boolean> = callbackFlow {
        val isPreviewing = filmVipService.isFilmPreviewing()
        send(isPreviewing)
        val userInfoCallback = object : UserInfoCallback {
            override fun onUserInfoBack(userInfo: UserInfo?) {
                if (userInfo == null) {
                    return
                }
                if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                    filmVipService.unregisterPaySuccessListener(object: PayCallback {
                        override fun onSuccess(
                            isVip: Boolean,
                            code: Int
                        ) {
                            // trySend is used because this callback is not a suspend context; it
                            // drops the value rather than waiting when the channel cannot take it.
                            trySend(isVip)
                        }

                        override fun onFail(error: String) {

                        }

                    })
                }
            }

            override fun onUserInfoObserveError(e: Throwable) {
                super.onUserInfoObserveError(e)
            }
        }
        // 登录状态
        uniformLoginService.addLoginListener(userInfoCallback)
        // Keeps the flow open until the collector cancels; removing the listener here stops it
        // from outliving the collection.
        awaitClose {
            uniformLoginService.removeLoginListener(userInfoCallback)
        }
    }
}

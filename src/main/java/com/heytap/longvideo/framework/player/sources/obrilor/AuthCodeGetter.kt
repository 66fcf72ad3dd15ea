/*
 * Supplies the Obrilor SDK with an authorization code when asked. It fetches the code for the
 * obrilor source on an IO thread and reports the outcome to the SDK's callback on the main thread.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import android.annotation.SuppressLint
import com.obrilor.playsdk.register.IAuthCodeGetter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log4.YoliLog
import repository.FushionAuthCodeRepository

/**
 * obrilor sdk 获取授权码
 *
 */
class AuthCodeGetter : IAuthCodeGetter {

    /**
     * The subscription's Disposable is not kept, so the request runs to completion and cannot be
     * cancelled.
     */
    @SuppressLint("CheckResult")
    override fun getAuthCode(back: IAuthCodeGetter.AuthCodeCallBack?) {
        YoliLog.debug(ObrilorInitManager.TAG, "http getAuthCode start")
        FushionAuthCodeRepository().fetchAuthCode(ObrilorInitManager.SOURCE_NAME)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authCodeEntityData ->
                if (authCodeEntityData.isSuccess) {
                    YoliLog.info(ObrilorInitManager.TAG, "auth get success")
                    back?.onSuccess(authCodeEntityData.data.code)
                } else {
                    // An unsuccessful response and a thrown error both end in onFail, and no code
                    // is delivered.
                    back?.onFail()
                    YoliLog.error(ObrilorInitManager.TAG, "auth get error msg:${authCodeEntityData.msg}  code: ${authCodeEntityData.status}")
                }
            }, { throwable ->
                YoliLog.info(ObrilorInitManager.TAG, "auth get error ${throwable.message}")
                back?.onFail()
            })
    }
}

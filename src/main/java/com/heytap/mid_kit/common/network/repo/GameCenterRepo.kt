/*
 * Turns game-center requests into RxJava Singles that run on the network IO executor and deliver
 * results on the main thread, all through one lazily created GameCenterService. The three query
 * methods check the user-privacy service at call time. If consent has not been given, they return
 * a Single that fails right away and never contacts the service. The subscribe and cancel calls
 * have no such check and always send their request when subscribed.
 */
package com.heytap.mid_kit.common.network.repo

import app.service.ServiceRouter
import com.heytap.common.json.JsonUnified
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.pb.PbGameSubscribe.GameBookResultList
import com.heytap.mid_kit.common.network.pb.PbGameSubscribe.GameInfoList
import com.heytap.mid_kit.common.network.webservices.GameCenterService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import io.reactivex.Single
import io.reactivex.SingleObserver
import okhttp3.RequestBody

/**
 * 游戏中心相关Repo
 */
object GameCenterRepo {
    /**
     * Created on first use rather than at object load. Kotlin's default lazy is synchronized, so
     * concurrent first calls share one service instance.
     */
    private val service by lazy {
        YoliEnvironment.getIvideoPbService().service(GameCenterService::class.java)
    }

    /**
     * 查询游戏信息
     */
    fun queryAppInfo(appIds: String): Single<BaseResult<GameInfoList>> {
        // Consent is read when the method is called, not when the Single is subscribed. A Single
        // built before consent keeps failing even if it is subscribed after consent is granted.
        return if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed())
            // androidVersionCode is the device API level as a decimal string, for example "30" on
            // API 30.
            service.queryAppInfo(
                mapOf(
                    "appIds" to appIds,
                    "androidVersionCode" to android.os.Build.VERSION.SDK_INT.toString()
                )
            ).subscribeOn(AppExecutors.NETWORK_IO()).observeOn(AppExecutors.MAIN_THREAD())
        else
            // 不满足条件时不发请求，直接回调错误
            object : Single<BaseResult<GameInfoList>>() {
                // Emits a plain Throwable with no message or cause, synchronously on subscribe.
                // The observeOn that follows then moves the error to the main thread, like a real
                // response.
                override fun subscribeActual(observer: SingleObserver<in BaseResult<GameInfoList>>) {
                    observer.onError(Throwable())
                }
            }.observeOn(AppExecutors.MAIN_THREAD())
    }

    /**
     * 根据游戏id列表查询游戏预约状态
     */
    fun querySubscribeState(params: Map<String, String>)
            : Single<BaseResult<GameBookResultList>> {
        // The caller's params are forwarded unchanged, so unlike queryAppState no
        // androidVersionCode is added here.
        return if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed())
            service.querySubscribeState(params).subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
        else
            // 不满足条件时不发请求，直接回调错误
            object : Single<BaseResult<GameBookResultList>>() {
                override fun subscribeActual(observer: SingleObserver<in BaseResult<GameBookResultList>>) {
                    observer.onError(Throwable())
                }
            }.observeOn(AppExecutors.MAIN_THREAD())
    }

    /**
     * 根据逗号分隔的游戏id查询游戏预约状态
     */
    fun queryAppState(appIds: String): Single<BaseResult<GameBookResultList>> {
        return if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed())
            // "12,34" splits into ["12", "34"] before JsonUnified serializes it. An empty appIds
            // splits into a single empty element, not an empty list.
            service.querySubscribeState(
                mapOf(
                    "appIds" to JsonUnified.toJson(appIds.split(",")),
                    "androidVersionCode" to android.os.Build.VERSION.SDK_INT.toString()
                )
            ).subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
        else
            // 不满足条件时不发请求，直接回调错误
            object : Single<BaseResult<GameBookResultList>>() {
                override fun subscribeActual(observer: SingleObserver<in BaseResult<GameBookResultList>>) {
                    observer.onError(Throwable())
                }
            }.observeOn(AppExecutors.MAIN_THREAD())
    }

    /**
     * 游戏预约
     */
    fun subscribe(requestBody: RequestBody)
            : Single<BaseResult<GameBookResultList>> {
        // The body is passed through as given, and the request goes out on every subscription.
        return service.subscribe(requestBody).subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
    }

    /**
     * 游戏取消预约
     */
    fun cancelSubscribe(requestBody: RequestBody)
            : Single<BaseResult<GameBookResultList>> {
        return service.cancelSubscribe(requestBody).subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
    }
}

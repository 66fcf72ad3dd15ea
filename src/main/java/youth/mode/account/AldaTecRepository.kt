/*
 * Wraps the youth-mode verification-code and user-setting web calls. Each method packs its
 * arguments into a string-to-string parameter map and passes it to one of two services. It returns
 * the resulting Single, set to subscribe on the network IO executor and deliver on the main
 * thread. The Single is returned unsubscribed, so nothing is sent until the caller subscribes.
 */
package youth.mode.account

import androidx.annotation.VisibleForTesting
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.network.pb.PbBoolResult
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult
import com.heytap.yoli.network.pb.PbYouthSetupResult
import com.heytap.yoli.network.pb.PbYouthUserSettings
import com.heytap.yoli.youth_mode.webservice.ForgetPwdService
import com.heytap.yoli.youth_mode.webservice.AldaTecCommonService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AldaTecRepository {
    private var forgetPwdService: ForgetPwdService
    private var commonService: AldaTecCommonService

    /**
     * Production path. Both services are obtained from the same pb service held by
     * YoliEnvironment.
     */
    constructor() {
        forgetPwdService = YoliEnvironment.getIvideoPbService().service(ForgetPwdService::class.java)
        commonService = YoliEnvironment.getIvideoPbService().service(AldaTecCommonService::class.java)
    }

    /**
     * Lets tests inject both services directly, bypassing YoliEnvironment.
     */
    @VisibleForTesting
    constructor(repository: ForgetPwdService, commonRepo: AldaTecCommonService) {
        this.forgetPwdService = repository
        this.commonService = commonRepo;
    }

    /**
     * 获取用户设置列表
     * */
    fun getUserSettingList():Single<BaseResult<PbYouthUserSettings.UserSettingList>>{
        // The settings list request carries no parameters, so the map stays empty.
        val hashMap = HashMap<String, String>()
        return commonService.getUserSettingList(hashMap)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
    }

    fun getVerificationCode(reason: String): Single<BaseResult<PbBoolResult.BoolResult>> {
        val hashMap = HashMap<String, String>()
        // Only reason comes from the caller. The type and category keys are fixed literals for
        // every request.
        hashMap["type"] = "youth"
        hashMap["reason"] = reason
        hashMap["category"] = "emsg"
        return forgetPwdService.getVerificationCode(hashMap)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
    }

    fun testVerificationCode(
        code: String,
        reason: String,
        content: String,
        requestTime: String
    ): Single<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> {
        // The code argument is stored under the "category" key, next to the caller-supplied
        // reason, content and requestTime.
        val hashMap = HashMap<String, String>()
        hashMap["type"] = "youth"
        hashMap["category"] = code
        hashMap["reason"] = reason
        hashMap["content"] = content
        hashMap["requestTime"] = requestTime
        return forgetPwdService.testVerificationCode(hashMap)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
    }


    /**
     * 更新用户设置
     * */
    fun updateUserSetting(
        type: String,
        value: String,
        invisible: String,
        requestTime: String
    ):Single<BaseResult<PbYouthSetupResult.SetupResult>>{
        // All four arguments are passed through unchanged as map values, with no validation, so
        // empty strings are sent as they are.
        val hashMap = HashMap<String, String>()
        hashMap["type"] = type
        hashMap["value"] = value
        hashMap["invisible"] = invisible
        hashMap["requestTime"] = requestTime
        return commonService.updateUserSetting(hashMap)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
    }
}

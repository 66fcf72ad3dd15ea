package jsapi.auth

import android.text.TextUtils
import app.api2.ApiUrlBuilder
import app.api2.HttpGetClient
import app.auth2.AuthResult
import app.file.HostParser
import app.file.SignUtil
import app.file.ThreadUtils
import logging.AppLog
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.unified.jsapi_framework.core.BridgeContextHolder
import com.heytap.unified.jsapi_permission.bean.JsApiInfo
import com.heytap.unified.jsapi_permission.bean.JsApiResult
import com.heytap.unified.jsapi_permission.bean.NetWorkResponse
import com.heytap.unified.jsapi_permission.db.file.UnifiedJsApiStaticFileManager
import com.heytap.unified.jsapi_permission.db.sp.UnifiedJsApiSPManager
import java.io.IOException
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object PermissionManager : UnifiedJsApiStaticFileManager.FileContentCallback {

    private val TAG = PermissionManager::class.java.simpleName

    //静态化域名白名单
    private val staticWhiteList = ArrayList<String>()

    //二级权限缓存表
    private val jsApiCache = HashMap<String, JsApiResult>()


    private fun isSameHost(url: String, currentHost: String?): Boolean {

        val hostFromUrl: String = HostParser.getHost(url) ?: ""
        if (TextUtils.isEmpty(hostFromUrl)) {
            return false
        }
        if (hostFromUrl == currentHost) {
            return true
        }
        return false
    }


    /**
     *@param secretKey3: 第三方appId的secretKey , 用来计算level3的sign, 可传null
     * @param callback: 回调，获取权限成功与否
     */
    private fun fetchPermissionList(
        url: String,
        secretKey2: String,
        secretKey3: String?,
        groupId: Int,
        appId: String,
        callback: PermissionCallback?,
        currentHost: String,
    ) {
        val timeStamp = System.currentTimeMillis() / 1000
        val signLevel2 = SignUtil.getSign(secretKey2, url, timeStamp) ?: ""
        val signLevel3 = secretKey3?.let { SignUtil.getSign(it, url, timeStamp) ?: "" }
        val pullData = ApiUrlBuilder.getGroupApiUrl(groupId)
        val params = HashMap<String, Any>()
        params["appId"] = appId
        params["url"] = url
        params["timestamp"] = timeStamp
        params["signLevel2"] = signLevel2
        signLevel3?.let {
            params["signLevel3"] = it
        }
        params[""] = "json"

        HttpGetClient.getAsync(pullData, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AppLog.error(TAG, "[getJsApiList]error: ${e.message} ")
                callback?.onJsapiPermissionResult(false, e.message ?: "unknown error")

            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body()?.string()
                AppLog.info(TAG, "[getJsApiList]success data: $data")
                try {
                    val type =
                        object : TypeToken<NetWorkResponse<JsApiResult>>() {}.type
                    val result: NetWorkResponse<JsApiResult>? =
                        JsonUnified.fromJson(data, type)
                    val parseData: JsApiResult? = result?.data
                    AppLog.debug(TAG, "[getJsApiList]success parseData: $parseData")
                    if (result != null && result.code == 0 && parseData != null) {
                        //保存到SP中
                        UnifiedJsApiSPManager.saveLevel2Permission(currentHost, data ?: "")
                        //保存到缓存表中
                        jsApiCache[currentHost] = parseData
                        callback?.onJsapiPermissionResult(true)
                    } else {
                        AppLog.info(TAG, "[getJsApiList]request result code is not 0, msg: ${result?.msg}")
                        callback?.onJsapiPermissionResult(false, "result.code = ${result?.code}")
                    }
                } catch (e: Exception) {
                    AppLog.error(TAG, "[getJsApiList]success parseData error: ${e.message}")
                    callback?.onJsapiPermissionResult(false, e.message ?: "unknown error")
                }
            }
        })
    }

    private fun loadJsApiResult(currentHost: String): JsApiResult? {
        if (TextUtils.isEmpty(currentHost)) {
            return null
        }
        var jsApiResult = jsApiCache[currentHost]
        if (jsApiResult == null) {
            jsApiResult = parseJsApiResult(UnifiedJsApiSPManager.getLevel2Permission(currentHost))
            if (jsApiResult != null) {
                jsApiCache[currentHost] = jsApiResult
            }
        }
        return jsApiResult
    }


    private fun isHostExpired(currentHost: String): Boolean {
        if (TextUtils.isEmpty(currentHost)) {
            return false
        }
        val jsApiResult = loadJsApiResult(currentHost)
            ?: return true
        for (apiInfo: JsApiInfo in jsApiResult.jsApiInfos) {
            val isExpired = isExpiredTime(apiInfo.expiretime)
            if (isExpired) {
                return true
            }
        }
        return false
    }



    private fun checkPermission(
        listOfJsApiInfo: List<JsApiInfo>,
        fullApiName: String,
        tag: String,
    ): AuthResult {
        val jsApiInfoSize: Int = listOfJsApiInfo.size
        for (index in 0..<jsApiInfoSize) {
            val jsApiInfo: JsApiInfo = listOfJsApiInfo[index]
            val isSame: Boolean = jsApiInfo.api.equals(fullApiName,true)
            val isExpired: Boolean = jsApiInfo.checkExpired()
            if (isSame && !isExpired) {
                AppLog.info(
                    TAG,
                    "[$tag]isAuthPass fullApiName:${fullApiName} permission match!"
                )
                return AuthResult.constants.success
            } else if (isSame) {
                AppLog.info(
                    TAG,
                    "[$tag]isAuthPass fullApiName:${fullApiName} permission matched but expired"
                )
                val expiredDesc = AuthResult.constants.expired
                expiredDesc.description = "${expiredDesc.description}, expiretime is ${Date(jsApiInfo.expiretime * 1000)}"
                return expiredDesc
            }
        }
        AppLog.info(
            TAG,
            "[$tag]isAuthPass fullApiName:${fullApiName} no permission match"
        )
        return AuthResult.constants.notAuthorizedData
    }


    private fun parseJsApiResult(resultStr: String?): JsApiResult? {
        val type =
            object : TypeToken<NetWorkResponse<JsApiResult>>() {}.type
        val result: NetWorkResponse<JsApiResult>? =
            JsonUnified.fromJson(resultStr, type)
        return result?.data
    }


    private fun loadStaticWhiteList(content: String) {
        val arrayFromFile =
            content.split(*charArrayOf()).toTypedArray()
        if (arrayFromFile.isEmpty()) {
            AppLog.info(TAG, "[getJsApiList]get white list from static file is empty")
            return
        }
        synchronized(staticWhiteList) {
            staticWhiteList.clear()
            if (arrayFromFile.isNotEmpty()) {
                val contentString = arrayFromFile.contentToString()
                AppLog.info(
                    TAG,
                    "[getJsApiList]get white list from static file: \r\n$contentString"
                )
                staticWhiteList.addAll(arrayFromFile)
            }
        }
    }

    private fun isExpiredTime(expiretime: Long): Boolean {
        return (System.currentTimeMillis() / 1000) >= expiretime
    }

    /**
     * @param secretKey3: 第三方appId的secretKey , 用来计算level3的sign, 可传null
     * @param force: true时候，强制请求接口，获取最新数据，false的时候，判断是否过期，过期就请求，没过期不请求
     */
    fun updatePermissionList(
        url: String,
        secretKey2: String,
        secretKey3: String?,
        force: Boolean = false,
        callback: PermissionCallback? = null,
    ) {
        val currentHost: String = HostParser.getHost(url) ?: ""
        if (!force && !isHostExpired(currentHost)) {
            AppLog.info(TAG, "[getJsApiList]No need to update")
            callback?.onJsapiPermissionResult(
                true,
                "host[${currentHost}] is not expire, so do not request permission list"
            )
            return
        }
        AppLog.info(TAG, "[getJsApiList]start request ")
        val groupId = BridgeContextHolder.initCode
        val appId = BridgeContextHolder.browserType!!

        ThreadUtils.postToWorkThread(run = {
            fetchPermissionList(url, secretKey2, secretKey3, groupId, appId, callback, currentHost)
        })

    }

    /**
     * @param secretKey3: 第三方appId的secretKey , 用来计算level3的sign, 可传null
     * @param force: true时候，强制请求接口，获取最新数据，false的时候，判断是否过期，过期就请求，没过期不请求
     */
    fun updatePermissionListSync(
        url: String,
        secretKey2: String,
        secretKey3: String?,
        force: Boolean = false,
        callback: PermissionCallback? = null,
    ) {

        val currentHost: String = HostParser.getHost(url) ?: ""
        if (!force && !isHostExpired(currentHost)) {
            AppLog.info(TAG, "[getJsApiList]No need to update")
            callback?.onJsapiPermissionResult(
                true,
                "host[${currentHost}] is not expire, so do not request permission list"
            )
            return
        }
        AppLog.info(TAG, "[getJsApiList]start request ")
        val groupId = BridgeContextHolder.initCode
        val appId = BridgeContextHolder.browserType!!

        //签名、拉取组名下的接口权限列表
        val timeStamp = System.currentTimeMillis() / 1000
        val signLevel2 = SignUtil.getSign(secretKey2, url, timeStamp) ?: ""
        val signLevel3 = secretKey3?.let { SignUtil.getSign(it, url, timeStamp) ?: "" }
        val pullData = ApiUrlBuilder.getGroupApiUrl(groupId)
        val params = HashMap<String, Any>()
        params["appId"] = appId
        params["url"] = url
        params["timestamp"] = timeStamp
        params["signLevel2"] = signLevel2
        signLevel3?.let {
            params["signLevel3"] = it
        }
        params[""] = "json"
        val response = HttpGetClient.get(pullData, params)

        val data = response.body()?.string()
        AppLog.info(TAG, "[getJsApiList]success data: $data")
        try {
            val type =
                object : TypeToken<NetWorkResponse<JsApiResult>>() {}.type
            val result: NetWorkResponse<JsApiResult> =
                (JsonUnified.fromJson<NetWorkResponse<JsApiResult>>(
                    data,
                    type
                ) ?: throw NullPointerException("$data not match type")) as NetWorkResponse<JsApiResult>
            val parseData: JsApiResult? = result.data
            AppLog.debug(TAG, "[getJsApiList]success parseData: $parseData")
            if (result.code == 0 && parseData != null) {
                //保存到SP中
                UnifiedJsApiSPManager.saveLevel2Permission(currentHost, data ?: "")
                //保存到缓存表中
                jsApiCache[currentHost] = parseData
                callback?.onJsapiPermissionResult(true)
            } else {
                AppLog.info(TAG, "[getJsApiList]request result code is not 0, msg: ${result.msg}")
                callback?.onJsapiPermissionResult(false, "result.code = ${result.code}")
            }
        } catch (e: Exception) {
            AppLog.error(TAG, "[getJsApiList]success parseData error: ${e.message}")
            callback?.onJsapiPermissionResult(false, e.message ?: "unknown error")
        }
    }


    fun checkStaticWhiteList(url: String, apiCategory: String): AuthResult {

        AppLog.info(TAG, "[SFWhiteListAuth] url is ${url}, category is ${apiCategory}")


        if (TextUtils.isEmpty(url)) {
            //url是空的，直接返回
            AppLog.info(TAG, "[SFWhiteListAuth] url is null")
            return AuthResult.constants.urlEmpty
        }
        val currentHost: String = HostParser.getHost(url) ?: ""
        if (TextUtils.isEmpty(currentHost)) {
            //host是空的，直接返回
            AppLog.info(TAG, "[SFWhiteListAuth] host is null")
            return AuthResult.constants.domainMismatch
        }

        AppLog.info(TAG, "[SFWhiteListAuth] host is ${currentHost}")


        synchronized(staticWhiteList) {
            if (staticWhiteList.isEmpty()) {
                AppLog.info(TAG, "[SFWhiteListAuth] no local data")
                return AuthResult.constants.noLocalData
            }

            for (row in staticWhiteList) {
                AppLog.info(TAG, "[SFWhiteListAuth] domain: ${row}")

                //1、找到同时包含host与category的行
                if (!row.contains(currentHost) || !row.contains(apiCategory)) {
                    continue;
                }
                //2、拆分该行
                val row2All = row.split(*charArrayOf())
                if (row2All.size < 2 || !currentHost.equals(row2All[0], true)) {
                    continue
                }
                val expiredCategoriesSize = row2All.size
                //用于比较过期时间
                val nowTime = System.currentTimeMillis() / 1000

                //3、判断是否有权限
                for (index in 1..<expiredCategoriesSize) {
                    val pairCategory = row2All[index].split(*charArrayOf())
                    if (pairCategory.size < 2) {
                        continue
                    }
                    val expiredTimeInSf = pairCategory[1].toLongOrNull() ?: 0L
                    if (apiCategory.equals(pairCategory[0], true) && nowTime < expiredTimeInSf) {
                        AppLog.info(TAG, "[SFWhiteListAuth] sf auth success")
                        return AuthResult.constants.success
                    } else if (apiCategory.equals(pairCategory[0], true)) {
                        // matched but expired
                        AppLog.info(TAG, "[SFWhiteListAuth] sf auth matched but expired")
                        val expiredDesc = AuthResult.constants.expired
                        expiredDesc.description = "${expiredDesc.description}, expiretime is ${Date(expiredTimeInSf * 1000)}"
                        return expiredDesc
                    }
                }
            }
        }
        AppLog.info(TAG, "[SFWhiteListAuth] static file white list not match")
        return AuthResult.constants.notAuthorizedData
    }


    fun checkSpWhiteList(url: String): AuthResult {
        val whiteList = UnifiedJsApiSPManager.getWhiteList().split(SpWhiteListAuthStrategy.SEPARATOR)
        val host = HostParser.getHost(url) ?: ""
        if (TextUtils.isEmpty(host)) {
            AppLog.info(TAG, "[isInWhiteList SPWhiteListAuth] host is null")
            return AuthResult.constants.urlNotWhitelisted
        }
        var inWhiteList = false
        for (it in whiteList) {
            if (host == it) {
                inWhiteList = true
                break
            }
        }
        if (inWhiteList) {
            return AuthResult.constants.success
        } else {
            AppLog.info(TAG, "[SPWhiteListAuth]${url} is not in white list")
            return AuthResult.constants.urlNotWhitelisted
        }
    }


    fun checkLevel2Auth(fullApiName: String, url: String): AuthResult {

        //如果url是空的，直接返回失败
        if (TextUtils.isEmpty(url)) {
            return AuthResult.constants.urlEmpty
        }

        val currentHost: String = HostParser.getHost(url) ?: ""

        val jsResult = loadJsApiResult(currentHost)
            ?: run {
                AppLog.info(
                    TAG,
                    "[level2Auth]isAuthPass fullApiName:${fullApiName} server and db apiList is null"
                )
                return AuthResult.constants.noLocalData
            }

        AppLog.info(TAG, "[level2Auth]isAuthPass jsResult: \n$jsResult")

        return checkPermission(jsResult.jsApiInfos, fullApiName, "")
    }

    fun reloadStaticFile(desc: String = "") {
        AppLog.info(TAG, "loadNetFile due to $desc")
        UnifiedJsApiStaticFileManager.start()
    }


    fun isStaticWhiteListInvalid(): Boolean {
        return staticWhiteList.isEmpty() || !UnifiedJsApiStaticFileManager.fileReady.get()
    }


    fun setDebugMode(debug: Boolean) {
        BridgeContextHolder.enabled = debug
    }

    fun saveWhiteList(whiteListStr: String) {
        UnifiedJsApiSPManager.saveWhiteList(whiteListStr)
    }

    override fun onContent(data: String): Boolean {
        if (!TextUtils.isEmpty(data)) {
            AppLog.debug(TAG, "[getJsApiList]load data from static file: \n$data")
            loadStaticWhiteList(data)
            return true
        }
        return false
    }

}

/*
 * Fetches app download tokens from a remote service as RxJava Singles. The private
 * getDownloadToken packs the package names into a JSON body and posts it through the service bound
 * to the login domain of model biz 0, on the network IO executor. A nonzero ret becomes null;
 * otherwise the protobuf response is converted into AppDownloadInfo beans. The single-package
 * overload wraps one name and reduces the list to its first token.
 */
package com.heytap.common.ad.market.repo

import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.market.bean.AppDownloadInfo
import com.heytap.common.ad.market.service.DownloadTokenService
import com.heytap.common.ad.pbbean.PbAppDownloadInfo
import com.heytap.struct.webservice.executor.AppExecutors
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

object DownloadTokenRepo {
    const val TAG = "DownloadToken"

    /**
     * Only the first entry's token is used, and an empty list gives null.
     */
    internal fun getSingleToken(token: List<AppDownloadInfo>): String? {
        return if (token.isEmpty()) null else token[0].token
    }

    /**
     * Gives null instead of a Single when no model biz is available; the empty-name guard never
     * applies here because the list always holds one name.
     */
    fun getDownloadToken(pkgName: String): Single<String>? {
        return getDownloadToken(arrayListOf(pkgName))?.map { if (it == null) null else getSingleToken(it) }
    }

    private fun packParams(pkgNames: List<String>): RequestBody {
        // For names "a" and "b" this builds {"pkgNames":["a","b"]}; if JSON building throws a
        // RuntimeException, an empty body is sent.
        val jsonStr = try {
            JSONObject().apply {
                val jsonArray = JSONArray()
                pkgNames.forEach { jsonArray.put(it) }
                put("pkgNames", jsonArray)
            }.toString()
        } catch (e: RuntimeException) {
            ""
        }
        AppLog.debug(TAG, "params: $jsonStr")
        return RequestBody.create(MediaType.parse("application/json"), jsonStr)
    }

    private fun getDownloadToken(
            pkgNames: List<String>
    ): Single<List<AppDownloadInfo>?>? {
        // No request is made, and null is returned, when the name list is empty or model biz 0 is
        // missing.
        val modelBiz = AdInterface.getModelBiz(0)
        if (pkgNames.isNotEmpty() && modelBiz != null) {
            return modelBiz.uniformLoginDomain.service(DownloadTokenService::class.java)
                    .getAppDownloadInfo(packParams(pkgNames))
                    .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                    .map {
                        // it.first carries the result header and it.second the protobuf payload;
                        // any ret other than 0 is logged and mapped to null.
                        val ret = it.first.ret
                        if (ret != 0) {
                            AppLog.warn(TAG, "getDownloadToken error: %d", ret)
                            return@map null
                        }
                        return@map parseAppDownloadInfo(it.second)
                    }
        }
        return null
    }

    internal fun parseAppDownloadInfo(info: PbAppDownloadInfo.AppDownloadInfo?): List<com.heytap.common.ad.market.bean.AppDownloadInfo>? {
        if (info == null) return null
        val result = mutableListOf<com.heytap.common.ad.market.bean.AppDownloadInfo>()
        // A null infoList yields an empty list, so null is returned only for a null payload.
        info.infoList?.forEach {
            result.add(
                com.heytap.common.ad.market.bean.AppDownloadInfo(
                    it.pkgName, it.token
                )
            )
        }
        return result
    }
}

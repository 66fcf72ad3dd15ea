/*
 * Turns a video id and rate into a playable or downloadable url by chaining asynchronous Retrofit
 * calls with a CdeHelper service, all held in one process-wide instance. The play path fetches
 * album data, steps down the rate list when the stream reports an error, starts or reuses the
 * helper, builds a link shell url from the main url, token and uid, and asks the helper for the
 * final url. The download path does the same up to the link shell, then fetches the final url over
 * http and never changes rate. init must run before startCde or context are used, because both
 * read the stored context. Callers get every outcome only through LeResponse.onResult, where
 * negative statuses mark the failing step.
 */
package com.letv.android.sdk

import android.content.Context
import com.letv.android.sdk.bean.AlbumBean
import com.letv.android.sdk.bean.Time
import com.letv.android.sdk.bean.VideoBean
import com.letv.android.sdk.bean.VideoResult
import com.letv.android.sdk.http.AppApi
import com.letv.android.sdk.utils.LogInfo
import com.letv.pp.func.CdeHelper
import com.letv.pp.listener.OnServiceConnectionListener
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the only instance is the one in SingleHolder.
 */
class LetvPlayerSDK private constructor() {
    /**
     * Created lazily by startCde and reused afterwards; onDestroy stops it but keeps the
     * reference.
     */
    var cdeHelper: CdeHelper? = null
    /**
     * Rebuilt from scratch on each startCde, so the appends there never pile up across calls.
     */
    var CDE_PARAMS = ""
    var cache: File? = null
    private var mContext: Context? = null
    /**
     * Throws NullPointerException before init or after onDestroy, since mContext is null then.
     */
    val context: Context
        get() = mContext!!
    /**
     * Last link shell from the play path, used by pauseCde and resumeCde; the download path never
     * writes it.
     */
    var linkShellUrl: String? = null
    /**
     * Local epoch seconds minus server seconds; stays at its last value, 0 at first, when the time
     * request fails or does not parse.
     */
    var timeOffset = 0
    private var isInited = false

    companion object {
        /**
         * Returns the same object on every call despite its name.
         */
        @JvmStatic
        fun newInstance() = SingleHolder.INSTANCE
    }

    /**
     * The JVM creates INSTANCE once, when SingleHolder is first initialized.
     */
    object SingleHolder {
        internal val INSTANCE = LetvPlayerSDK()
    }

    /**
     * Resets isInited and the context, so the next init runs in full again.
     */
    fun onDestroy() {
        stopCde()
        mContext = null
        isInited = false
    }


    /**
     * Repeat calls do nothing until onDestroy; the application context is kept so that a
     * shorter-lived context passed in is not held by the singleton.
     */
    fun init(context: Context) {
        if (!isInited || mContext == null) {
            mContext = context.applicationContext
            cache = mContext?.cacheDir
            CDELOG1 = "${mContext?.getExternalFilesDir("")}/cde.txt"
            requestTime()
            isInited = true
        }
    }

    /**
     * May re-enter itself through retryLowRateGet with a lower rate, passing the same block, so
     * block is called once per chain, by whichever request ends it.
     */
    fun getRealPlayUrl(vid: String, rate: String, isFromCde: Boolean = true, block: LeResponse) {
        AppApi.getPlayUrl(vid, rate, "")
            .enqueue(object : Callback<AlbumBean> {
                override fun onFailure(call: Call<AlbumBean>, t: Throwable) {
                    LogInfo.log("pang", "onFailure call=$call   t=$t")
                    // -1 marks a network failure of the album request.
                    block.onResult(VideoResult(-1, "$t"))
                }

                override fun onResponse(call: Call<AlbumBean>, response: Response<AlbumBean>) {
                    LogInfo.log("pang", "---response=\n${response.body().toString()}\n---")
                    // An http error hands back the server's code and message unchanged.
                    if (!response.isSuccessful) {
                        block.onResult(VideoResult(response.code(), response.message()))
                        return
                    }
                    // True only when the stream has no error; on false the caller has already been
                    // answered or a retry is in flight.
                    if (retryLowRateGet(response, rate, vid, isFromCde, block)) {
                        // A ready helper goes straight to the link shell; otherwise the response
                        // is held until startCde reports.
                        if (cdeHelper != null && cdeHelper!!.isReady()) {
                            getLinkShell(response, block, isFromCde)
                        } else {
                            startCde {
                                if (it) {
                                    getLinkShell(response, block, isFromCde)
                                } else {
                                    block.onResult(VideoResult(-1, "cde start service error"))
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Failure statuses here are -4 network, -5 helper start, -6 no link shell, -7 and -8 from
     * isRateOk, and -1 when the final fetch fails.
     */
    fun getDownLoadUrl(vid: String, rate: String, isFromCde: Boolean = false, block: LeResponse) {
        AppApi.getDownLoadUrl(vid, rate, "")
            .enqueue(object : Callback<AlbumBean> {
                override fun onFailure(call: Call<AlbumBean>, t: Throwable) {
                    LogInfo.log("pang", "download onFailure call=$call   t=$t")
                    block.onResult(VideoResult(-4, "$t"))
                }

                override fun onResponse(call: Call<AlbumBean>, response: Response<AlbumBean>) {
                    LogInfo.log("pang", "--- download response=\n${response.body().toString()}\n---")
                    if (!response.isSuccessful) {
                        block.onResult(VideoResult(response.code(), "download:" + response.message()))
                        return
                    }
                    if (isRateOk(response, rate, vid, isFromCde, block)) {
                        // As on the play path, a missing or not-ready helper is started first and
                        // the response is held until the service connects.
                        if (cdeHelper == null || !cdeHelper!!.isReady()) {
                            startCde {
                                if (it) {
                                    getDownLoadLinkShell(response, block, isFromCde)
                                } else {
                                    block.onResult(VideoResult(-5, "cde start service error when download"))
                                }
                            }
                        } else {
                            getDownLoadLinkShell(response, block, isFromCde)
                        }
                    }
                }
            })
    }

    /**
     * Does nothing when no helper exists; any exception from the helper is printed and swallowed.
     */
    fun pauseCde() {
        try {
            cdeHelper?.pausePlay(linkShellUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumeCde() {
        try {
            cdeHelper?.resumePlay(linkShellUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves cdeHelper set, so a later startCde reuses this helper rather than creating a new one.
     */
    fun stopCde() {
        cdeHelper?.stop()
    }

    /**
     * Runs synchronously, so block is called on the calling thread; -3 covers both a missing
     * helper and an empty url.
     */
    private fun getDdUrlFromCde(ddUrl: String?, block: LeResponse) {
        LogInfo.log("pang", "getDdUrlFromCde cdeHelper =$cdeHelper\ncdeIsReadly=${cdeHelper?.isReady()}")
        val url = cdeHelper?.getPlayUrl(ddUrl)
        if (url == null || url.isEmpty()) {
            block.onResult(VideoResult(-3, "cde getPlayUrl return null"))
        } else {
            block.onResult(VideoResult(200, "success", url))
        }
    }

    // Resolves the play url over http from a link shell url
    private fun getDdUrlFromNet(ddUrl: String?, block: LeResponse) {
        // A null link shell is sent as an empty string.
        AppApi.getLinkShell(ddUrl ?: "")
            .enqueue(object : Callback<VideoBean> {
                override fun onFailure(call: Call<VideoBean>, t: Throwable) {
                    LogInfo.log("pang", "onFailure1 call=$call   t=$t")
                    block.onResult(VideoResult(-1, "$t"))
                }

                override fun onResponse(call: Call<VideoBean>, response: Response<VideoBean>) {
                    LogInfo.log("pang", "onResponse2  response=\n${response.body().toString()}\n---")
                    if (response.isSuccessful) {
                        // Only the first node's location is returned.
                        if (null != response.body() && null != response.body()!!.nodelist && null != response.body()!!.nodelist[0]) {
                            block.onResult(
                                VideoResult(
                                    status = response.code(),
                                    message = response.message(),
                                    url = response.body()!!.nodelist[0]!!.location
                                )
                            )
                        } else {
                            block.onResult(VideoResult(response.code(), "node list is null"))
                        }
                    } else {
                        block.onResult(VideoResult(response.code(), response.message()))
                    }
                }
            })

    }

    private fun getLinkShell(response: Response<AlbumBean>, block: LeResponse, isFromCde: Boolean) {
        LogInfo.log("pang", " cdeHelper =$cdeHelper\ncdeIsReadly=${cdeHelper?.isReady()}")
        val cde_url = if (cdeHelper == null) null else {
            cdeHelper!!.getLinkshellUrl(
                "${response.body()?.body?.videofile?.infos?.mainUrl}&token=${response.body()?.body?.validate?.data?.token}&uid=${response.body()?.body?.validate?.data?.uid}"
            )
        }
        // Stored even when null or empty, so pause and resume then target that value.
        linkShellUrl = cde_url
        if (cde_url == null || cde_url.isEmpty()) {
            block.onResult(VideoResult(-1, "cde getLinkShell message"))
        } else {
            getDdUrlFromCde(linkShellUrl, block)
        }
    }

    /**
     * Unlike getLinkShell it leaves linkShellUrl untouched and resolves the final url over http
     * instead of through the helper.
     */
    private fun getDownLoadLinkShell(response: Response<AlbumBean>, block: LeResponse, isFromCde: Boolean) {
        LogInfo.log("pang", " cdeHelper =$cdeHelper\ncdeIsReadly=${cdeHelper?.isReady()}")
        val cde_url = if (cdeHelper == null) null else {
            cdeHelper!!.getLinkshellUrl("${response.body()?.body?.videofile?.infos?.mainUrl}&token=${response.body()?.body?.validate?.data?.token}&uid=${response.body()?.body?.validate?.data?.uid}")
        }
        if (cde_url == null || cde_url.isEmpty()) {
            block.onResult(VideoResult(-6, "download: cde getLinkShell message"))
        } else {
            getDownLoadUrlFromNet(cde_url, block)
        }
    }

    // Resolves the download url over http from a link shell url
    private fun getDownLoadUrlFromNet(ddUrl: String?, block: LeResponse) {
        AppApi.getLinkShell(ddUrl ?: "")
            .enqueue(object : Callback<VideoBean> {
                override fun onFailure(call: Call<VideoBean>, t: Throwable) {
                    LogInfo.log("pang", "onFailure1 call=$call   t=$t")
                    block.onResult(VideoResult(-1, "getDownLoadUrlFromNet onFailure: $t"))
                }

                override fun onResponse(call: Call<VideoBean>, response: Response<VideoBean>) {
                    LogInfo.log("pang", "DownLoad onResponse2  response=\n${response.body().toString()}\n---")
                    if (response.isSuccessful) {
                        // Checks the list is non-empty before reading its first node.
                        if (null != response.body() && null != response.body()!!.nodelist && response.body()!!.nodelist.isNotEmpty() && null != response.body()!!.nodelist[0]) {
                            block.onResult(
                                VideoResult(
                                    status = response.code(),
                                    message = "getDownLoadUrlFromNet: ${response.message()}",
                                    url = response.body()!!.nodelist[0]!!.location
                                )
                            )
                        } else {
                            block.onResult(VideoResult(response.code(), "getDownLoadUrlFromNet node list is null"))
                        }
                    } else {
                        block.onResult(VideoResult(response.code(), "getDownLoadUrlFromNet response failure: ${response.message()}"))
                    }
                }
            })

    }

    /**
     * Unlike the play path, a failed stream is never retried at another rate; when rateList is
     * non-empty and does contain rate, -7 is reported and false is returned.
     */
    private fun isRateOk(response: Response<AlbumBean>, rate: String, vid: String, isFromCde: Boolean, block: LeResponse): Boolean {
        // Accepts any rate when streamErrCode is "0"; otherwise -8 when the rate list is null or
        // empty, else -7.
        if (response.body()?.body?.videofile?.streamErrCode == "0") {
            return true
        } else if (response.body()?.body?.videofile?.rateList.isNullOrEmpty()) {
            block.onResult(VideoResult(-8, "下载未获取到影片信息"))
            return false
        } else {
            block.onResult(VideoResult(-7, "下载码流不支持"))
        }
        return false
    }

    /**
     * Returns true only when the stream has no error; every false outcome has either answered
     * block or started a new request.
     */
    private fun retryLowRateGet(response: Response<AlbumBean>, rate: String, vid: String, isFromCde: Boolean, block: LeResponse): Boolean {
        if (response.body()?.body?.videofile?.streamErrCode == "0") {
            return true
        } else if (response.body()?.body?.videofile?.rateList.isNullOrEmpty()) {
            block.onResult(VideoResult(-2, "未获取到影片信息"))
            return false
        }
        // Retry with the next lower rate in the list
        val rateList = response.body()?.body?.videofile?.rateList
        // A rate missing from the list maps to size, so the step down picks the last entry; a null
        // list falls back to 0. Example: list [a, b, c] and rate c gives 2, then 1, retry with b;
        // rate x gives 3, then 2, retry with c; rate a gives 0, then -1, failure.
        var index = rateList?.indexOf(rate)?.let {
            if (it >= 0) {
                it
            } else rateList.size
        } ?: 0
        // Stepping down one; when the first rate already failed there is no lower rate left, so
        // the failure is reported instead of retrying.
        index -= 1
        if (index < 0) {
            block.onResult(VideoResult(-2, "未获取到影片信息"))
            return false
        }
        val ratee = response.body()?.body?.videofile?.rateList?.get(index)
        if (ratee == null) {
            block.onResult(VideoResult(-2, "未获取到影片信息"))
        } else {
            // The new request answers block itself, so this call still returns false to stop the
            // current path.
            getRealPlayUrl(vid, ratee, isFromCde, block)
        }
        return false
    }

    /**
     * Calls block with true once the helper is usable and with false when the service disconnects
     * first.
     */
    private fun startCde(block: (Boolean) -> Unit) {
        LogInfo.log("pang", "cde log file = $CDELOG1")
        CDE_PARAMS =
            "port=6990&app_id=3018&ostype=android&log_type=4&channel_default_multi=1&channel_max_count=1&dcache_enabled=1&dcache_capacity=80&show_letv_cks=1&app_version=3.2.0"
        CDE_PARAMS += "&auto_download=0"
        CDE_PARAMS += "&download_check_space=0"
        // 10 * 1024 * 1000 is 10,240,000.
        CDE_PARAMS += "&log_size_capacity=${10 * 1024 * 1000}"
        LogInfo.log("pang", "startCde:${CDE_PARAMS}")

        if (cdeHelper == null) {
            // The parameters reach the helper only here, at creation; a helper that already exists
            // keeps the ones it was built with.
            cdeHelper = CdeHelper.getInstance(mContext, CDE_PARAMS, false, false)
        }
        // If the helper is already ready no listener is set, so block runs once, synchronously;
        // otherwise block runs once, on the first connect or disconnect.
        if (cdeHelper != null && cdeHelper!!.isReady) {
            block(true)
        } else {
            // Guards against a later connect or disconnect event calling block a second time.
            var answered = false
            cdeHelper?.setOnServiceConnectionListener(object : OnServiceConnectionListener {
                override fun onServiceConnected() {
                    LogInfo.log("pang", "onServiceConnected ..")
                    if (!answered) {
                        answered = true
                        block(true)
                    }
                }

                override fun onServiceDisconnected() {
                    LogInfo.log("pang", "onServiceDisconnected ..")
                    if (!answered) {
                        answered = true
                        block(false)
                    }
                }

            })
            // Started after the listener is set, so the connect event has a receiver.
            cdeHelper?.start(false)
        }
    }

    /**
     * Set by init and read here only for logging in startCde.
     */
    var CDELOG1: String? = null

    /**
     * Fire-and-forget; nothing waits for it, so timeOffset may still be 0 right after init.
     */
    private fun requestTime() {
        //请求时间
        AppApi.getTime()
            .enqueue(object : Callback<Time> {
                override fun onResponse(call: Call<Time>, response: Response<Time>) {
                    response.body()?.time?.toLongOrNull()?.apply {
                        // The server time is taken as seconds. Example: local 1,000,100,000 ms
                        // becomes 1,000,100 s; server 1,000,000 gives an offset of 100.
                        timeOffset = System.currentTimeMillis().div(1000).minus(this).toInt()
                    }
                }

                // A failure leaves timeOffset unchanged and is not reported.
                override fun onFailure(call: Call<Time>, t: Throwable) {
                }
            })
    }
}

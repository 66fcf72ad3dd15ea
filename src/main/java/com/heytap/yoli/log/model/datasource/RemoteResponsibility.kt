/*
 * Uploads a log file as a multipart POST through a lazily created Retrofit service and reports
 * each outcome on a shared result flow. A caller invokes uploadFile and then collects results. The
 * request runs asynchronously through RxJava, and either the success callback or the error
 * callback emits one UploadXlogResult per call.
 */
package com.heytap.yoli.log.model.datasource

import app.log4.YoliLog
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.yoli.log.model.entities.UploadXlogResult
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 远程处理: 日志上传
 */
object RemoteResponsibility {

    private const val TAG = "LogReport-RemoteResponsibility"

    /** 进行中的上传数 */
    @Volatile
    private var pendingUploads = 0

    /**
     * The flow has no replay and one extra buffer slot, so results emitted while nobody is
     * collecting are lost. Collectors must subscribe before uploadFile is called.
     */
    private val resultFlow = MutableSharedFlow<UploadXlogResult>(
        extraBufferCapacity = 1
    )

    /**
     * 日志上传结果
     */
    val results: SharedFlow<UploadXlogResult> = resultFlow.asSharedFlow()

    private fun decrementPending() {
        synchronized(this) {
            pendingUploads--
        }
    }

    private val uploadService by lazy {
        YoliEnvironment.getKernelLogService().service(XLogUploadService::class.java)
    }

    /**
     * 直接上传到单独的服务. 上传完后请监听 [results].
     */
    fun uploadFile(xLogFile: File, vararg bodyData: Pair<String, String>) {
        synchronized(this) {
            pendingUploads++
        }
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.addFormDataPart(
            "xlog",
            xLogFile.name,
            RequestBody.create(MediaType.parse("application/octet-stream"), xLogFile)
        )
        bodyData.forEach { paramItem ->
            multipartBuilder.addFormDataPart(paramItem.first, paramItem.second)
        }
        MediaType.parse("multipart/form-data")?.let { multipartBuilder.setType(it) }

        uploadService.upload(multipartBuilder.build()).doOnSuccess {
            // The local file is deleted only when msg equals "OK". The emitted result judges
            // success separately, using ret and downloadUrl.
            if (it.msg == "OK") {
                xLogFile.delete()
                YoliLog.info(TAG, "upload log(${xLogFile.path}) success.")
            } else {
                YoliLog.warn(TAG, "upload log(${xLogFile.path}) failed. msg: ${it.msg}")
            }
            resultFlow.tryEmit(UploadXlogResult.fromResponse(it))
            decrementPending()
        }.subscribe(Functions.emptyConsumer()) { error ->
            resultFlow.tryEmit(UploadXlogResult.failure())
            error.printStackTrace()
            decrementPending()
        }
    }
}

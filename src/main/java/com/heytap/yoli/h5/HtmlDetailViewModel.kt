/*
 * Checks whether a URL points to an APK and publishes the outcome as StateData in a StateFlow.
 * checkIsApkUrl sets LOADING on the view-model scope. It then runs checkUrlApkAddress in an IO
 * child coroutine, and that call yields null if 5000 ms pass. The result is mapped as null to
 * ERROR, true to APK and false to NOT_APK.
 */
package com.heytap.yoli.h5

import androidx.lifecycle.viewModelScope
import com.heytap.struct.vm.BaseViewModel
import h5helper.H5LinkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import app.log4.YoliLog

class HtmlDetailViewModel : BaseViewModel() {

    companion object {
        const val TAG = "HtmlDetailViewModel"

        // 检测中
        const val STATE_LOADING = 0

        // Apk Url
        const val STATE_APK = 1

        // 非 Apk Url
        const val STATE_NOT_APK = 2

        // 错误
        const val STATE_ERROR = -1

        // 空闲
        const val STATE_IDLE = -2
    }

    /**
     * Starts at IDLE with an empty URL. As a StateFlow, it holds only the latest value and ignores
     * an assignment equal to the current one, so a slow collector can miss LOADING.
     */
    val stateFlow: MutableStateFlow<StateData> = MutableStateFlow(StateData("", STATE_IDLE))

    /**
     * 判断url对应的内容是否是Apk类型的资源
     *
     * @param url 检测URL链接
     * @return 是否是Apk类型的源
     */
    private suspend fun checkUrlApkAddress(url: String): Boolean? {
        // 检测超时控制，超过 5秒 按错误处理
        return withTimeoutOrNull(5000) {
            // The timeout can only cancel this block at a suspension point inside it.
            return@withTimeoutOrNull H5LinkHelper.isApkAddress(url)
        }
    }

    fun checkIsApkUrl(url: String) {
        viewModelScope.launch {
            // 标记为检测中
            stateFlow.value = StateData(url, STATE_LOADING)
            // 在子协程中执行检测
            launch(Dispatchers.IO) {
                // Runs on the dispatcher from Dispatchers.IO, away from the launching coroutine.
                val result = checkUrlApkAddress(url)
                YoliLog.debug(TAG, "checkUrlApkAddress result is $result...")
                // The null branch must come first, because it lets the later branches use result
                // as a plain Boolean. For example, true gives STATE_APK.
                when {
                    // 超时，按错误处理
                    result == null -> {
                        stateFlow.value = StateData(url, STATE_ERROR)
                    }
                    // Apk 地址
                    result -> {
                        stateFlow.value = StateData(url, STATE_APK)
                    }
                    // 非 Apk 地址
                    !result -> {
                        stateFlow.value = StateData(url, STATE_NOT_APK)
                    }
                }
            }
        }
    }

    data class StateData(
        private val url: String,
        private val state: Int
    ) {
        fun getStatus() = state
        fun getRequestUrl() = url
    }
}

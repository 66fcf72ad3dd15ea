/*
 * Holds support state for the web page: it caches the ad block script fetched through
 * ConfigHelper, and it sends web error reports through a repository resolved from the route
 * service. loadAdBlockJs races the fetch against a configured timeout so that the caller's
 * callback runs once, whichever finishes first. reportWebError runs the report on the IO
 * dispatcher and logs the result.
 */
package com.heytap.yoli.tellaTo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.heytap.config.business.TellaToWebConfigManager
import com.heytap.config.core.ConfigHelper
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.tellaTo.repository.ITellaToRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import route.RouteServiceManager

class TellaToWebViewModel : ViewModel() {

  companion object {
    private const val TAG : String = "TellaToWebViewModel"

    /**
     * Creates a new TellaToWebViewModel whatever modelClass is requested.
     */
    private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return TellaToWebViewModel() as T
      }
    }

    fun getFactory(): ViewModelProvider.Factory {
      return FACTORY
    }
  }

  /**
   * 缓存广告过滤功能的js内容
   * */
  var adBlockJs: String? = null

  /**
   * Resolved on first use through the route service; the cast fails if the registered service is
   * not an ITellaToRepository.
   */
  private val repository: ITellaToRepository by lazy {
    RouteServiceManager.getProvider("/short_drama/service/repo") as ITellaToRepository
  }

  fun loadAdBlockJs(
    url : String,
    callback  : () -> Unit,
  ) {

    // Once adBlockJs holds text, the fetch is skipped and the callback runs at once.
    if(adBlockJs.hasText()) {
      callback()
      return
    }

    // This flag stops the callback from running twice when both the timeout and the fetch
    // complete.
    var isCallback = false
    // Invoke the callback anyway if the rule has not arrived within the configured wait time
    val job = viewModelScope.launch {
      runCatching {
        delay(TellaToWebConfigManager.adBlockJsMaxWaitingTime)
        if(isCallback.not()){
          callback()
          isCallback = true
        }
      }
    }

    ConfigHelper.fetchAdBlockRule(url) {
      adBlockJs = it
      // Cancelling the timer stops the delayed callback. adBlockJs is stored before the callback
      // runs, so the caller can read the new script inside it.
      job.cancel()
      if(isCallback.not()){
        callback()
        isCallback = true
      }
    }
  }

  fun reportWebError(
    id : String,
    type : Int,
    source: String?,
    errorType : Int,
    errorMsg: String?
  ){
    viewModelScope.launch(Dispatchers.IO) {
      val success = repository.reportPlayRecord(id,type,source,errorType,errorMsg)
      TellaToLogger.infoText(TAG,"reportWebError:${success}")
    }
  }
}

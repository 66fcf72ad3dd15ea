/*
 * Copies the echo cookies from a web-service result into the Android WebView CookieManager one
 * entry at a time, skipping expired entries and null results.
 */
package com.heytap.login.webservice

import android.webkit.CookieManager
import com.heytap.browser.common.log.Log
import com.heytap.struct.webservice.opb.EchoCookie
import com.heytap.struct.webservice.opb.ResultInfo

class CookieWriteBackImpl : CookieWriteBack {
    
    override fun writeBack(resultInfo: ResultInfo?) {
        val thirdPartyCookie: List<EchoCookie>? = resultInfo?.echoCookie
        Log.v("CookieWriteBack", "thirdPartyCookie size is:" + thirdPartyCookie?.size)

        if (null == thirdPartyCookie) {
            return
        }
        thirdPartyCookie.forEach {
            writeCookie(it)
        }
    }
    
    private fun writeCookie(cookieData: EchoCookie?) {
        cookieData ?: return
        // Only a positive expires earlier than System.currentTimeMillis() skips the entry. A zero
        // or negative value is never treated as expired.
        if (cookieData.expires > 0 && cookieData.expires < System.currentTimeMillis()) {
            return
        }
        val cookieManager: CookieManager = CookieManager.getInstance() ?: return
        // The same cookie string is set for every domain in the list. A null or empty domain list
        // sets nothing but still flushes.
        cookieData.domain?.takeIf { it.isNotEmpty() }?.forEach { domain ->
            cookieManager.setCookie(domain, cookieData.cookies)
            Log.v("CookieWriteBack", "add cookie to manager:%s, cookies:%s", domain, cookieData.cookies)
        }
        cookieManager.flush()
    }
}

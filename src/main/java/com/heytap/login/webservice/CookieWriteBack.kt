package com.heytap.login.webservice

import com.heytap.struct.webservice.opb.ResultInfo

/**
 * Writes the cookies a server reply carries (in its result info) back into the app's cookie
 * store.
 */
interface CookieWriteBack {
    fun writeBack(resultInfo: ResultInfo?)
}

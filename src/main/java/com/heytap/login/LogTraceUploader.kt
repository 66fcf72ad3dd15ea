/*
 * Trace uploader that only writes to the log: init records its identifiers at debug level, and
 * upload writes each event's ids and data map at info level, sending nothing elsewhere.
 */
package com.heytap.login

import com.heytap.browser.common.log.Log
import com.platform.usercenter.account.ams.ITraceUploader

internal class LogTraceUploader : ITraceUploader {
    override fun init(appId: String, appKey: String, appSecret: String) {
        // The secret itself is never written to the log.
        Log.d("LoginSDK.Login", "TraceUploader init: appId=$appId, appKey=$appKey, appSecret=***")
    }

    override fun upload(systemId: String, logTag: String, eventId: String, data: Map<String, String>) {
        Log.i("LoginSDK.Login", "TraceUploader upload: systemId=$systemId, logTag=$logTag, eventId=$eventId, data=$data")
    }
}

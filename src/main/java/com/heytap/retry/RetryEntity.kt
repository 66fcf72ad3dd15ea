/*
 * Cloud-config record pairing a URL with a retry count. The count is kept as text and parsed by
 * RetryLogic.
 */
package com.heytap.retry

import com.heytap.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

@Deprecated(message = "move to okhttp3_extension module", replaceWith = ReplaceWith("com.heytap.okhttp.extension.retry.RetryEntity"))
@Keep
data class RetryEntity(
        @FieldIndex(index = 1)
        val retryUrl: String = "",
        @FieldIndex(index = 2)
        val retryCount: String = "")

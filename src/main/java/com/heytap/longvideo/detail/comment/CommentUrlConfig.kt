/*
 * Declares, through annotations on the nested UrlSet marker class, the base addresses for release,
 * dev and test environments, along with Gson conversion and the default call adapter, for a
 * web-service client.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.ConvertFactory

class CommentUrlConfig {
    @BaseUrl(
        value = [
            "https://topic.service.example/",
            "https://topic.service.example/"
        ],
        dev = ["http://vod-dev.internal.example/", "http://user-test.internal.example/"],
        test = ["http://vod-test.internal.example/", "http://vod-test.internal.example/"]
    )
    @ConvertFactory(ConvertFactory.DataType.Gson)
    @CallAdapter(CallAdapter.CallAdapterType.Default)
    class UrlSet
}

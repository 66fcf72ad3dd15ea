/*
 * Declares the message service's base hosts through the BaseUrl annotation, with separate
 * production, dev and test lists.
 */
package com.heytap.mid_kit.common.message.sdk.retrofit_adapter

import com.heytap.struct.webservice.BaseUrl

/**
 * 消息sdk域名配置
 */
@BaseUrl(
        value = ["https://api.example", "https://api.example"],
        dev = ["https://dev.example", "https://dev.example"],
        test = ["https://test.example", "https://test.example"]
)
class MessageURL

package com.heytap.config.serverconfig.statistics

/**
 * 统计事件的字段的key定义
 *
 */
object StatisticsEventKeys {

    //----------------------EVENT ID start-----------------------//
    /**
     * 请求配置数据
     */
    internal const val DATA_REQUEST = "data_request"

    /**
     * Event ids are sent as the eventId argument of report, not as map keys.
     */
    internal const val CONFIG_REQUEST = "config_request"

    internal const val FAST_REFRESH_REQUEST = "fast_refresh_request"

    internal const val STATIC_FILE_LIST_REQUEST = "static_file_list_request"


    /**
     * 配置信息变化事件
     */
    internal const val CONFIG_INFO_CHANGE = "config_info_change"

    //----------------------EVENT ID end-------------------------//

    //----------------------EVENT value start--------------------//


    // APP 唯一id
    internal const val APP_ID = "app_id"
    //客户端的时间戳
    internal const val CLIENT_TIMESTAMP = "client_timestamp"
    ////网络情况
    internal const val NET_REQUEST_STATUS = "net_request_status"

    //请求异常原因
    internal const val NET_REQUEST_ERROR_MSG = "net_request_error_msg"

    //变化的配置的key
    internal const val CHANGED_KEYS = "changed_keys"

    //变化的配置的hash
    internal const val CHANGED_HASH = "changed_hash"


    //----------------------EVENT vale end---------------------//
}

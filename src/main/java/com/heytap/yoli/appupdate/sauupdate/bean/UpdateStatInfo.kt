/*
 * Holds serializable statistics about an update prompt: version, click type, show count and times,
 * request reason and title.
 */
package com.heytap.yoli.appupdate.sauupdate.bean

import java.io.Serializable

class UpdateStatInfo : Serializable {
    var versionCode: String = ""
    var clickType: String = ""
    var showNumber = 0
    var showTime: Long = 0
    var downloadTime: Long = 0
    var versionName: String = ""
    var reqReason: String = ""
    var title: String = ""
}

/*
 * Parameters for Xifan install reports: the base report fields plus a mutable clickDownloadType,
 * with category "tellaTo" and clickDownloadType "2" as defaults.
 */
package com.heytap.yoli.tellaTo.install.track

import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import app.tellato.report.ReportParams2

class XifanInstallEventParams(
    pageID: String,
    moduleType: String,
    category: String = "tellaTo",
    info: TellaToInfo?,
    episode: TellaToEpisode?,
    var clickDownloadType: String = "2"
) : ReportParams2(pageID, moduleType, category, info, episode)

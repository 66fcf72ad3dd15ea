/*
 * Wraps a list of JSON objects under params, giving the nested array shape ReportBuilder uses for
 * client-show reports.
 */
package com.heytap.mid_kit.common.video_log

import com.google.gson.JsonObject

data class ShowLogReport(val params: ArrayList<JsonObject>)

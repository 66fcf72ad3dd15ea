/*
 * Pairs a rule string, empty by default, with a start time.
 */
package com.heytap.mid_kit.common.bean

data class RuleInfo(
    var startTime: Long,
    var rule: String = ""
) {
}

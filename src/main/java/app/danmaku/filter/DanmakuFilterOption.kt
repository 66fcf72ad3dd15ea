/*
 * Same four fields as DanmakuFilterDefault, but settable through the constructor.
 */
package app.danmaku.filter

class DanmakuFilterOption(
    var selectType: String = "",
    var label: String? = "",
    var hint: String? = "",
    var isEnabled: Boolean = true
)

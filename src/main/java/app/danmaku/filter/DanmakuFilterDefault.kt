/*
 * Mutable holder for a filter's type, label, hint and enabled flag.
 */
package app.danmaku.filter

class DanmakuFilterDefault {
    var selectType: String = ""
    var label: String? = ""
    var hint: String? = ""
    var isEnabled: Boolean = true
}

/*
 * Checks whether an action string matches an optional parameter id and value name.
 */
package app.callback2

/** 匹配器。 */
fun interface ParamMatcher {
    fun matches(actMax: String, paramId: String?, valName: String?): Boolean
}

/*
 * Adapts a URL path, a set of parameter names and a sign lambda to RequestQueryFilter. Each method
 * returns its constructor value, and buildParam hands the map to signAction.
 */
package app.request.sign

import app.network.filter.RequestQueryFilter

class PathSignRule(
    private val urlPath: String,
    private val keys: Set<String>,
    private val signAction: (signMap: Map<String, String?>) -> Pair<String, String>,
) : RequestQueryFilter {
    override fun path(): String = urlPath

    override fun paramNames(): Set<String> = keys

    override fun buildParam(signMap: Map<String, String?>):  Pair<String, String> = signAction.invoke(signMap)

}

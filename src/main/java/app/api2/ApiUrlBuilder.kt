/*
 * Concatenates an ApiHost base host with an ApiPaths suffix.
 */
package app.api2

object ApiUrlBuilder {

    fun getGroupApiUrl(environmentValue: Int): String {
        val baseUrl = ApiHost.getBrowserProxyBaseUrl(environmentValue)
        return baseUrl + ApiPaths.groupApiListPath
    }

    /**
     * Environment 0 yields the production host plus the static-file-list path.
     */
    fun getStaticFileListUrl(environmentValue: Int): String {
        val baseUrl = ApiHost.getCpcSaasBaseUrl(environmentValue)
        return baseUrl + ApiPaths.staticFileListPath
    }
}

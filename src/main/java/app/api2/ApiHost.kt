/*
 * Maps an integer environment value to a base host through two lookups that differ only for the
 * development value 3. Both lookups send 0 to the production host, and send 2 or any unmatched
 * value, such as 1, to the test host.
 */
package app.api2

object ApiHost {
    // CPC/SAAS预发使用
    const val testBrowserProxyUrl = "https://test-api.example"
    // CPC/SAAS开发使用
    const val devBrowserProxyUrl = "https://dev-api.example"
    // CPC/SAAS线上
    const val productionUrl = "https://api.example"


    const val devCpcSaasUrl = "https://dev-content.example"

    /**
     * Example: 3 gives the dev-content host here, whereas getBrowserProxyBaseUrl(3) gives the
     * dev-api host.
     */
    fun getCpcSaasBaseUrl(environmentValue: Int): String {
        return when(environmentValue) {
            // EnvironmentValue.DEV
            3 -> devCpcSaasUrl

            // EnvironmentValue.ONLINE
            0 -> productionUrl

            // EnvironmentValue.TEST
            2 -> testBrowserProxyUrl

            else -> testBrowserProxyUrl
        }
    }

    fun getBrowserProxyBaseUrl(environmentValue: Int): String {
        return when(environmentValue) {
            // EnvironmentValue.DEV
            3 -> devBrowserProxyUrl

            // EnvironmentValue.ONLINE
            0 -> productionUrl

            // EnvironmentValue.TEST
            2 -> testBrowserProxyUrl

            else -> testBrowserProxyUrl
        }
    }
}

/*
 * Holds the MMKV store IDs and key names that MmkvHolder uses to open its stores and to read or
 * write environment values.
 */
package app.login4

class LoginConstants {
    companion object {
        const val loginStoreId = "login_kkua"
        const val flagKkuaKey = "flagKkua"

        const val envStoreId = "env"
        const val requestEnvKey = "request_env"

        const val accountEnvKey = "account_env"
        const val accountUserEnvKey = "account_user_env"
        const val loginEnvKey = "login_env"
    }
}

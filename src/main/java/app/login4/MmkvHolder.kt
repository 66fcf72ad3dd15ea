/*
 * Lazily opens three multi-process MMKV stores, caches each in a companion field, and reads or
 * writes integer environment values through them. Every public getter and setter goes through one
 * of the ensure functions, which open the store on first use and reuse the cached one afterwards.
 * The login env lives in a different store from the request env and falls back to the request env
 * when unset. The store fields can be replaced or cleared through their public setters, which
 * redirects or reopens later reads.
 */
package app.login4

import app.login4.LoginConstants.Companion.accountEnvKey
import app.login4.LoginConstants.Companion.envStoreId
import app.login4.LoginConstants.Companion.flagKkuaKey
import app.login4.LoginConstants.Companion.loginEnvKey
import app.login4.LoginConstants.Companion.loginStoreId
import app.login4.LoginConstants.Companion.requestEnvKey
import com.tencent.mmkv.MMKV

class MmkvHolder {
    companion object EnvStore {
        private var loginStore: MMKV? = null
        private var accountStore: MMKV? = null
        private var envStore: MMKV? = null

        /**
         * Opens the store with ID envStoreId on the first call and caches it in the loginStore
         * field, so the request env is read from that store.
         */
        private fun ensureOnSingleThread(): MMKV {
            if (getLoginStore() == null) {
                MmkvHolder.setLoginStore(MMKV.mmkvWithID(envStoreId, MMKV.MULTI_PROCESS_MODE))
            }

            return getLoginStore()!!
        }

        /**
         * Opens a store whose ID is the value of accountEnvKey and caches it in accountStore; it
         * holds the login env.
         */
        private fun ensureAccountOnSingleThread(): MMKV {
            if (getAccountStore() == null) {
                setAccountStore(
                    MMKV.mmkvWithID(
                        accountEnvKey,
                        MMKV.MULTI_PROCESS_MODE
                    )
                )
            }

            return getAccountStore()!!
        }

        /**
         * Opens the store with ID loginStoreId and caches it in envStore; only isLoginFlag reads
         * from it.
         */
        private fun ensureEnvOnSingleThread(): MMKV {
            if (getEnvStore() == null) {
                setEnvStore(MMKV.mmkvWithID(loginStoreId, MMKV.MULTI_PROCESS_MODE))
            }

            return getEnvStore()!!
        }

        /**
         * Returns 0 when the key has never been written.
         */
        fun getRequestEnv(): Int {
            return ensureOnSingleThread().decodeInt(requestEnvKey, 0)
        }

        fun getRequestEnvOrDefault(defaultValue: Int): Int {
            return ensureOnSingleThread().decodeInt(requestEnvKey, defaultValue)
        }

        /**
         * When login_env is absent, the current request env is the default; e.g. request env 2 and
         * no login env gives 2, and neither set gives 0.
         */
        fun getLoginEnv(): Int {
            return ensureAccountOnSingleThread().decodeInt(loginEnvKey, getRequestEnv())
        }

        /**
         * Only the value 4 counts as invalid; any other value, including the fallback 0, is valid.
         */
        fun isLoginEnvValid(): Boolean {
            return getLoginEnv() != 4
        }

        /**
         * The kkua flag in the login store (the file ensureEnvOnSingleThread opens); any non-zero
         * value means the login flag is set.
         */
        val isLoginFlag: Boolean
            get() = ensureEnvOnSingleThread().decodeInt(flagKkuaKey, 0) != 0

        fun setRequestEnv(newEnv: Int) {
            ensureOnSingleThread().encode(requestEnvKey, newEnv)
        }

        fun setLoginEnv(newEnv: Int) {
            ensureAccountOnSingleThread().encode(loginEnvKey, newEnv)
        }

        /**
         * Setting one of these fields to null makes the matching ensure function open the store
         * again on its next call.
         */
        fun getLoginStore(): MMKV? {
            return MmkvHolder.loginStore
        }

        fun setLoginStore(loginStore: MMKV?) {
            MmkvHolder.loginStore = loginStore
        }

        fun getAccountStore(): MMKV? {
            return MmkvHolder.accountStore
        }

        fun setAccountStore(accountStore: MMKV?) {
            MmkvHolder.accountStore = accountStore
        }

        fun getEnvStore(): MMKV? {
            return MmkvHolder.envStore
        }

        fun setEnvStore(envStore: MMKV?) {
            MmkvHolder.envStore = envStore
        }
    }
}

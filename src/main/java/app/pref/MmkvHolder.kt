/*
 * Keeps lazily opened MMKV stores, all in multi-process mode, so callers share one handle per
 * store ID instead of reopening it. Each getter checks its cached field and, on first use, opens
 * the store through mmkvWithID. It then keeps the store with the matching set...Handle method and
 * returns it. The kkua store is the exception and is opened again on every call. The environment
 * and kkua helpers read and write single values inside those stores. MMKV must be initialized
 * before any getter runs.
 */
package app.pref

import com.tencent.mmkv.MMKV

class MmkvHolder {

    companion object KvAccessor {

        /**
         * Each cached handle stays null until its getter first runs or a set...Handle call fills
         * it.
         */
        private var mainKv: MMKV? = null

        /***
         * 账户信息
         */
        private var accountKv: MMKV? = null

        /**
         * 环境信息
         */
        private var envKv: MMKV? = null


        /***
         * 全局配置
         */
        private var globalConfigKv : MMKV? = null

        /**
         * 获取主kv
         */
        fun getMainKv(): MMKV {
            // Both branches read the field back, so the !! depends on the handle stored just
            // above.
            return if (findMainKv() == null) {
                setMainKvHandle(
                    MMKV.mmkvWithID(
                        LiveConstants.PACKAGE_NAME,
                        MMKV.MULTI_PROCESS_MODE
                    )
                )
                findMainKv()!!
            } else {
                findMainKv()!!
            }
        }

        /********************* kkua start  *******************/
        fun getKkuaKv(): MMKV {
            //不需要单例  get 才创建 这是共享存储
            return MMKV.mmkvWithID(
                LiveConstants.KKUA_KEY,
                MMKV.MULTI_PROCESS_MODE
            )
        }

        fun setKkuaFlag(flagKkua: Int) {
            // The flag goes into the kkua store that getKkuaKv opens anew, not into any cached
            // handle.
            getKkuaKv().putInt(LiveConstants.FLAG_KKUA_KEY, flagKkua)
        }

        /******************* kkua end  *******************/

        /**
         * 单独存储与环境有关的数据
         */
        fun getEnvKv(): MMKV {
            return if (findEnvKv() == null) {
                setEnvKvHandle(
                    MMKV.mmkvWithID(LiveConstants.ENV_KEY, MMKV.MULTI_PROCESS_MODE)
                )
                findEnvKv()!!
            } else {
                findEnvKv()!!
            }
        }

        /***
         * 用户账户存储kv
         */
        fun getAccountKv(): MMKV {
            return if (findAccountKv() == null) {
                setAccountKvHandle(
                    MMKV.mmkvWithID(
                        LiveConstants.ACCOUNT_ENV_KEY,
                        MMKV.MULTI_PROCESS_MODE
                    )
                )
                findAccountKv()!!
            } else {
                findAccountKv()!!
            }
        }

        /******************* request env start  *******************/
        /**
         * 保存单独的请求环境值
         */
        fun setRequestEnv(value: Int) {
            // Written into the env store, which getEnvKv opens on first use if needed.
            getEnvKv().encode(LiveConstants.REQUEST_ENV_KEY, value)
        }

        /**
         * 获取请求环境值
         */
        fun getRequestEnvValue(): Int {
            // Returns DEFAULT_ENV when no value was ever saved under REQUEST_ENV_KEY.
            return getEnvKv().decodeInt(
                LiveConstants.REQUEST_ENV_KEY,
                LiveConstants.DEFAULT_ENV
            )
        }
        /******************* request env end  *******************/

        /******************* global config  *******************/
        fun getGlobalConfigKv(): MMKV {
            return if (findGlobalConfigKv() == null) {
                setGlobalConfigKvHandle(
                    MMKV.mmkvWithID(
                        LiveConstants.GLOBAL_CONFIG_KEY,
                        MMKV.MULTI_PROCESS_MODE
                    )
                )
                findGlobalConfigKv()!!
            } else {
                findGlobalConfigKv()!!
            }
        }

        /**
         * Passing null here, or to the other set...Handle methods, makes the matching getter open
         * the store again on its next call.
         */
        fun setMainKvHandle(kv: MMKV?) {
            mainKv = kv
        }

        fun setEnvKvHandle(kv: MMKV?) {
            envKv = kv
        }

        fun setAccountKvHandle(kv: MMKV?) {
            accountKv = kv
        }

        fun setGlobalConfigKvHandle(kv: MMKV?) {
            globalConfigKv = kv
        }

        fun findAccountKv(): MMKV?{
            return accountKv
        }

        fun findEnvKv(): MMKV?{
            return envKv
        }

        fun findMainKv(): MMKV?{
            return mainKv
        }

        fun findGlobalConfigKv(): MMKV?{
            return globalConfigKv
        }
    }

}

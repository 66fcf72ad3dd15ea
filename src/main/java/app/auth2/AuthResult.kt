package app.auth2

/**
 * 鉴权结果类
 * 用于封装鉴权操作的结果信息
 *
 * @param code 结果代码，0表示成功
 * @param desc 结果描述
 */
class AuthResult(
    val code: Int,
    var desc: String
) {
    /** The same text as [desc], under the name the js api permission code reads. */
    var description: String
        get() = desc
        set(value) {
            desc = value
        }

    /**
     * 如果当前结果为成功，则执行指定的代码块
     *
     * @param block 要执行的代码块
     * @return 执行结果，如果当前结果为成功则返回代码块的执行结果，否则返回当前结果
     */
    fun ifSuccessThen(block: () -> AuthResult): AuthResult {
        // Equality is by reference, since equals is not overridden, so only the shared success
        // instance counts as success; a new AuthResult(0, ...) does not.
        return if (this == AUTH_SUCCESS) {
            // A successful block result is swapped for the shared success instance, so later
            // reference checks still match.
            block().takeIf { result -> result != AUTH_SUCCESS } ?: AUTH_SUCCESS
        } else {
           this
        }
    }

    /**
     * 如果当前结果不为成功，则执行指定的代码块
     *
     * @param block 要执行的代码块
     * @return 执行结果，如果当前结果不为成功且代码块执行失败则返回代码块的执行结果，否则返回成功
     */
    fun ifNotSuccessThen(block: () -> AuthResult): AuthResult {
        // A failing result runs the block as a fallback; only the block's own failure is returned,
        // never the original one.
        return if (this != AUTH_SUCCESS) {
            block().takeIf { result -> result != AUTH_SUCCESS } ?: AUTH_SUCCESS
        } else{
            AUTH_SUCCESS
        }
    }

    /**
     * Every outcome is a shared instance and desc is mutable, so changing desc on one changes it
     * for every caller.
     */
    companion object AuthResultConstants {
        /** The constants themselves, read as AuthResult.constants.success and so on. */
        val constants: AuthResultConstants
            get() = this

        /** 鉴权成功常量 */
        @JvmStatic
        val success: AuthResult
            get() = AUTH_SUCCESS

        /** 地址为空常量 */
        @JvmStatic
        val urlEmpty: AuthResult
            get() = URL_EMPTY

        /** 服务端未返回数据常量 */
        @JvmStatic
        val serverNoData: AuthResult
            get() = SERVER_NO_DATA

        /** Url不在白名单常量 */
        @JvmStatic
        val urlNotWhitelisted: AuthResult
            get() = URL_NOT_WHITELISTED

        /** 本地无数据常量 */
        @JvmStatic
        val noLocalData: AuthResult
            get() = NO_LOCAL_DATA

        /** 接口不在鉴权数据中常量 */
        @JvmStatic
        val notAuthorizedData: AuthResult
            get() = NOT_AUTHORIZED_DATA

        /** 网页非https常量 */
        @JvmStatic
        val notHttps: AuthResult
            get() = NOT_HTTPS

        /** 接口过期常量 */
        @JvmStatic
        val expired: AuthResult
            get() = EXPIRED

        /** h5页面没有调用获取数据接口常量 */
        @JvmStatic
        val h5NoFetch: AuthResult
            get() = H5_NO_FETCH_CALL

        /** domain不匹配常量 */
        @JvmStatic
        val domainMismatch: AuthResult
            get() = DOMAIN_MISMATCH

        //成功
        private val AUTH_SUCCESS: AuthResult = AuthResult(0, "鉴权成功")

        //网页非https
        private val NOT_HTTPS: AuthResult = AuthResult(2004, "网页非https")

        //接口过期
        private val EXPIRED: AuthResult = AuthResult(2003, "接口已过期")

        //domain不匹配
        private val DOMAIN_MISMATCH: AuthResult = AuthResult(2005, "domain不匹配")

        //本地无数据
        private val NO_LOCAL_DATA: AuthResult = AuthResult(2006, "本地无数据")

        //h5没有调用
        private val H5_NO_FETCH_CALL = AuthResult(2008,"h5没有调用获取数据接口")

        //服务端未返回数据
        private val SERVER_NO_DATA: AuthResult = AuthResult(2007, "服务端未返回数据")

        //url为空
        private val URL_EMPTY: AuthResult = AuthResult(2009, "url为空")

        //url不在白名单
        private val URL_NOT_WHITELISTED: AuthResult = AuthResult(2010, "url不在白名单")

        //接口未匹配鉴权数据
        private val NOT_AUTHORIZED_DATA: AuthResult = AuthResult(2011, "接口未匹配鉴权数据")
    }
}

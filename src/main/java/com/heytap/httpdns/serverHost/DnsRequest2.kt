package com.heytap.httpdns.serverHost

/**
 * 请求的数据
 */
class DnsRequest2<RESULT> constructor(
    private val path: String,
    private val checkSign: Boolean = false,
    private val header: MutableMap<String, String> = mutableMapOf(),
    private val param: MutableMap<String, String> = mutableMapOf(),
    private val addTapGlsbHeader: Boolean = false
) where RESULT : Any {

    /**
     * Turns the raw HttpResult2 into RESULT. It stays null until withParser or setParser is
     * called.
     */
    private var parser: ((result: HttpResult2) -> RESULT)? = null
    /**
     * Optional check applied to a parsed RESULT.
     */
    private var validator: ((body: RESULT) -> Boolean)? = null

    /**
     * A repeated name overwrites the earlier value. The map is shared with whatever was passed to
     * the constructor.
     */
    fun addHeader(name: String, value: String) {
        header[name] = value
    }

    fun addParam(name: String, value: String) {
        param[name] = value
    }

    /**
     * Returns this so construction can be chained. validateWith does not return this, so it cannot
     * be chained.
     */
    fun withParser(action: (result: HttpResult2) -> RESULT): DnsRequest2<RESULT> {
        this.parser = action
        return this
    }

    fun validateWith(action: (body: RESULT) -> Boolean) {
        validator = action
    }

    fun setValidator(validator: ((body: RESULT) -> Boolean)?) {
        this.validator = validator
    }

    fun isCheckSign() = checkSign

    fun getValidator() = this.validator

    fun getHeader() = this.header

    fun getParams() = this.param

    fun isAddTapGlsbHeader() = addTapGlsbHeader

    fun getParser() = this.parser

    fun setParser(parser: ((result: HttpResult2) -> RESULT)?) {
        this.parser = parser
    }

    fun getPath() = this.path
}

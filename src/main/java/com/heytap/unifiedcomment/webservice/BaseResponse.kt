package com.heytap.unifiedcomment.webservice

/**
 * 基础返回Data
 *
 * 说明:
 * 1.基础返回数据.
 * 2.其他返回数据继承于此.
 * 3.注意! 不要在此做泛型参数,请在继承类中实现泛型参数.
 */
open class BaseResponse(var code: Int, var desc: String = "") {

    /**
     * Subclasses inherit this text unless they override it, so their extra fields do not show.
     */
    override fun toString(): String {
        return "BaseResponse(code=$code, desc=$desc)"
    }

}

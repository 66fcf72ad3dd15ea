/*
 * One static file entry with key, url and sign, each defaulting to empty.
 */
package com.heytap.unified.jsapi_permission.bean

class StaticFileResult {
    var key: String = ""

    var url: String = ""

    var sign: String = ""
}

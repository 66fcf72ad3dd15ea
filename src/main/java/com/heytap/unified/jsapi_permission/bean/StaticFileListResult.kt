/*
 * Holds a mutable list of StaticFileResult entries, empty by default.
 */
package com.heytap.unified.jsapi_permission.bean

class StaticFileListResult {
    var files: MutableList<StaticFileResult> = ArrayList()
}

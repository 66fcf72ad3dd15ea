/*
 * Holds mutable column settings; priority defaults to 1, enabled to false.
 */
package app.database2

class ColumnInfo2 {
     var name: String? = null
     var priority = 1
     var targetClass: Class<*>? = null
    var tag: String? = null
    var enabled = false
}

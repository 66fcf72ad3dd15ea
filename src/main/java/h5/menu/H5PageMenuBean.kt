/*
 * One H5 menu entry, and every field is nullable.
 */
package h5.menu

data class H5PageMenuBean(
    val title: String?,
    val linkType: String?,
    val linkValue: String?,
    val needLogin: Boolean?
)

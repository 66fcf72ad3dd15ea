/*
 * Lists the server-side login states, each paired with an int index and a name. descriptionOf
 * turns a stored int back into that name, and getStateDescription passes straight through to it.
 */
package com.heytap.login.status

internal enum class ServerStatus (
    val index : Int,
    val description: String
){
    SERVER_INVALID (0, "SERVER_INVALID"),
    SERVER_NEED_RELOGIN (1, "SERVER_NEED_RELOGIN"),
    /**当前用户登录态 有效 */
    SERVER_VALID (2, "SERVER_VALID"),
    /** 用户状态错误 */
    SERVER_ERROR (3, "SERVER_ERROR");

    companion object {
        fun getStateDescription(index: Int): String = descriptionOf(index)

        fun descriptionOf(index: Int) : String {
            // Matches on the index fields rather than on ordinal. For example, 2 gives
            // "SERVER_VALID", while 7 or -1 match no state and give "".
            return when(index) {
                SERVER_INVALID.index -> SERVER_INVALID.description
                SERVER_NEED_RELOGIN.index -> SERVER_NEED_RELOGIN.description
                SERVER_VALID.index -> SERVER_VALID.description
                SERVER_ERROR.index -> SERVER_ERROR.description
                else -> ""
            }
        }
    }
}

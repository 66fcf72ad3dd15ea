/*
 * Lists the account-center login states, each paired with an int index from 0 to 6 and a name.
 * descriptionOf turns a stored int back into that name, and getStateDescription passes straight
 * through to it. Indices outside 0 to 6 give an empty string.
 */
package com.heytap.login.status

@Suppress("unused")
internal enum class UcStatus (
    val index : Int,
    val description: String
) {
    UC_INVALID(0, "UC_INVALID"),
    /** Uc session token 过期 */
    UC_TOKEN_EXPIRED(1, "UC_TOKEN_EXPIRED"),
    /**Uc 未登录 */
    UC_NOT_LOGIN(2, "UC_NOT_LOGIN"),
    /** Uc 已登录 状态有效 */
    UC_VALID(3, "UC_VALID"),
    UC_NEED_LOGIN(4, "UC_NEED_LOGIN"),
    /** 需要调用前台登录 */
    UC_NEED_FRONT_LOGIN(5, "UC_NEED_FRONT_LOGIN"),
    UC_SKIP_LOGIN (6, "UC_SKIP_LOGIN");

    companion object {
        fun getStateDescription(index: Int): String = descriptionOf(index)

        fun descriptionOf(index: Int) : String {
            // The branch order does not matter because every index is distinct. For example, 5
            // gives "UC_NEED_FRONT_LOGIN" even though that branch comes after the one for
            // UC_SKIP_LOGIN, and 9 gives "".
            return when(index) {
                UC_INVALID.index -> UC_INVALID.description
                UC_TOKEN_EXPIRED.index -> UC_TOKEN_EXPIRED.description
                UC_NOT_LOGIN.index -> UC_NOT_LOGIN.description
                UC_VALID.index -> UC_VALID.description
                UC_NEED_LOGIN.index -> UC_NEED_LOGIN.description
                UC_SKIP_LOGIN.index -> UC_SKIP_LOGIN.description
                UC_NEED_FRONT_LOGIN.index -> UC_NEED_FRONT_LOGIN.description
                else -> ""
            }
        }
    }
}

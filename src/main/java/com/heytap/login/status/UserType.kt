package com.heytap.login.status

/**
 * The index parameter is not kept as a property, so only ordinal and description are reachable.
 */
enum class UserType (
    index: Int,
    val description: String
) {
    /** 默认 初始状态 */
    TYPE_UNKNOWN (0, "TYPE_UNKNOWN"),

    /** 普通用户 */
    TYPE_MEMBER_FIRST(1, "TYPE_MEMBER_FIRST"),

    /** 普通用户 续登 */
    TYPE_MEMBER_RENEWAL(2, "TYPE_MEMBER_RENEWAL"),

    /** 匿名用户 */
    TYPE_ANONYMOUS(3, "TYPE_ANONYMOUS"),

    /** 匿名用户 续登 */
    TYPE_ANONYMOUS_RENEWAL(4, "TYPE_ANONYMOUS_RENEWAL");
}

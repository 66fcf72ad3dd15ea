/*
 * Boolean extension properties on UserInfo that classify the user by matching ageLevel2 against
 * fixed level strings.
 */
package com.heytap.mid_kit.common.extendskt

import com.heytap.login.UserInfo

/**
 * @Description 用户信息
 */

val UserInfo.isAgeLevelKnown: Boolean get() { return ageLevel2 != "UNKNOWN" }
val UserInfo.isAgeLevelChild: Boolean get() { return ageLevel2 == "CHILD" }
val UserInfo.isAgeLevelTeen: Boolean get() { return ageLevel2 == "TEEN" }
val UserInfo.isAgeLevelAdult: Boolean get() { return ageLevel2 == "ADULT" }
/**
 * True for any level except CHILD, so UNKNOWN and TEEN also count.
 */
val UserInfo.isAgeLevelWideAdult: Boolean get() { return ageLevel2 != "CHILD" }

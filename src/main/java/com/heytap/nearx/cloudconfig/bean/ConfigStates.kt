package com.heytap.nearx.cloudconfig.bean

/** States of a [ConfigTrace]. */
object ConfigStates {
    const val INIT = 0
    const val LOADING_LOCAL = 1
    /** A local version is in place. */
    const val LOCAL_EXIST = 2
    const val CHECKING = 3
    /** A newer version was fetched and stored. */
    const val UPDATE_SUCCESS = 4
    const val UPDATE_FAILED = -1
    const val LOCAL_FAILED = -2
}

fun Int.isExist(): Boolean = this == ConfigStates.LOCAL_EXIST

fun Int.isSuccess(): Boolean = this == ConfigStates.UPDATE_SUCCESS

fun Int.isFailed(): Boolean = this < 0

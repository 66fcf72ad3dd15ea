/*
 * Reads, loads and saves a user's info as UserInfo subtype T.
 */
package com.heytap.login

interface LoginPersistence<T : UserInfo> {
    fun getUserInfo(): T

    fun loadInfo(): T

    fun saveInfo(info: T)
}

package com.heytap.yoli.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import store.CookieStore
import sync.CookieSyncHandler

/**
 * The app's cookie jar: keeps what the servers set in [store] and hands it to the WebView through
 * [syncHandler]; a change of user drops the session cookies.
 */
class CookieJarWrapper(
    private val store: CookieStore,
    private val syncHandler: CookieSyncHandler
) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        store.save(url, cookies)
        syncHandler.sync(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = store.load(url)

    fun onUserInfoChanged() {
        store.clearSession()
    }
}

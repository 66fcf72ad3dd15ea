package store

import com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo
import com.heytap.yoli.cookie.abt.ABTInstance
import okhttp3.Cookie
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * The cookie service's store: the cookies the servers set, per host, while the app runs. Cookies
 * with an expiry (the ABT values) are also kept in ABTInstance, which saves them in the database,
 * so requests after a restart carry them again.
 */
class CookieStore {

    private val cookies = ConcurrentHashMap<String, MutableList<Cookie>>()

    @Synchronized
    fun save(url: HttpUrl, newCookies: List<Cookie>) {
        val kept = cookies.getOrPut(url.host()) { mutableListOf() }
        newCookies.forEach { cookie ->
            kept.removeAll { it.name() == cookie.name() && it.domain() == cookie.domain() && it.path() == cookie.path() }
            kept.add(cookie)
            if (cookie.persistent()) {
                ABTInstance.getInstance().putAbtInfo(ABTInfo.fromCookie(cookie))
            }
        }
    }

    /** The live cookies that apply to [url], then the stored ABT values that none of them names. */
    @Synchronized
    fun load(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val result = mutableListOf<Cookie>()
        cookies[url.host()]?.let { kept ->
            kept.removeAll { it.expiresAt() < now }
            kept.filterTo(result) { it.matches(url) }
        }
        ABTInstance.getInstance().getReportMap(null).forEach { (name, value) ->
            if (result.none { it.name() == name }) {
                val expires = ABTInstance.getInstance().getAbtInfo(name)?.expires ?: return@forEach
                runCatching {
                    Cookie.Builder().name(name).value(value).hostOnlyDomain(url.host())
                        .expiresAt(expires).build()
                }.onSuccess { result.add(it) }
            }
        }
        return result
    }

    /** Drops the session cookies (those without an expiry); the ABT values stay. */
    @Synchronized
    fun clearSession() {
        cookies.values.forEach { kept -> kept.removeAll { !it.persistent() } }
    }
}

package cookie

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The domains whose cookies the app trusts (for instance to carry the login session into web
 * pages). A pattern starting with "*." matches that domain and every subdomain of it.
 */
object CookieDomains {

    private val domains = CopyOnWriteArraySet<String>()

    fun add(domain: String) {
        if (domain.isNotBlank()) {
            domains.add(domain.trim().lowercase())
        }
    }

    fun remove(domain: String) {
        domains.remove(domain.trim().lowercase())
    }

    fun all(): Set<String> = HashSet(domains)

    fun isTrusted(host: String?): Boolean {
        if (host.isNullOrEmpty()) {
            return false
        }
        val h = host.lowercase()
        for (d in domains) {
            if (d.startsWith("*.")) {
                val base = d.substring(2)
                if (h == base || h.endsWith(".$base")) {
                    return true
                }
            } else if (h == d) {
                return true
            }
        }
        return false
    }
}

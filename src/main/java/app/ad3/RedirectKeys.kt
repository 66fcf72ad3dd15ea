/*
 * Groups three string key constants, reachable through the companion without an instance.
 */
package app.ad3

class RedirectKeys {
    companion object {
        const val originUrl = "origin_url"

        const val redirectUrl = "redirect_url"

        const val redirectFirstPlay = "redirect_first_play"
    }
}

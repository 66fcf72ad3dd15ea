package player.api

open class AdUnit {
    private var cachedAdUniqueId = ""
    open fun getAdSite(): String = ""

    // Built once from the ad site and cached; stays empty while the site is empty.
    val adUniqueId: String get() =
        if (cachedAdUniqueId.isNotEmpty())
            /**
             * Once set, the cached id is returned even if getAdSite later returns a different
             * site.
             */
            cachedAdUniqueId
        else
            (if (getAdSite().isNotEmpty())
                "${getAdSite()}${System.currentTimeMillis()}"
            else
                "").also { cachedAdUniqueId = it }
}

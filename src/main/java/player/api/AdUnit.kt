package player.api

open class AdUnit {
    private var adUniqueId = ""
    open fun getAdSite(): String = ""

    // Built once from the ad site and cached; stays empty while the site is empty.
    fun getAdUniqueId(): String =
        if (adUniqueId.isNotEmpty())
            /**
             * Once set, the cached id is returned even if getAdSite later returns a different
             * site.
             */
            adUniqueId
        else
            (if (getAdSite().isNotEmpty())
                "${getAdSite()}${System.currentTimeMillis()}"
            else
                "").also { adUniqueId = it }
}

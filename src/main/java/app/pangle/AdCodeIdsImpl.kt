package app.pangle

import com.heytap.common.ad.pangle.IPangleAdCodeIds

/**
 * The Pangle code id of each ad scene. This build configures no Pangle placement (its site id,
 * BuildFlags.PANGLE_SITE_ID, is empty too), so every scene's code id is empty.
 */
object AdCodeIdsImpl : IPangleAdCodeIds {
    override val pangleAdCodeIdShortChannelPageList: String = ""
    override val pangleAdCodeIdShortDetailList: String = ""
    override val pangleAdCodeIdLongChasing: String = ""
    override val pangleAdCodeIdLongEpisode: String = ""
    override val pangleAdCodeIdAuthorPage: String = ""
    override val pangleAdCodeIdDetailFeed: String = ""
    override val pangleAdCodeIdMine: String = ""
}

/*
 * Keeps a list of preload items keyed by URL and business id and decides how each preload request
 * is carried out. A request is dropped when the playable, the business id or the resolved URL is
 * missing. Any existing item for the same URL and business is released and removed first. The
 * business config's player type then picks the path: type 3 builds a PlayerRecord wrapped in a
 * PreloadItemCacheImpl, type 4 adds nothing, and any other value hands the request to the delegate
 * cache manager through a PlayablePreloadItem.
 */
package player.preload

import android.text.TextUtils
import app.log2.LogHelper
import app.log2.ObjectFormatter
import com.heytap.browser.player.core.impl.PlayerRecord
import listener.CacheListener2
import listener.CacheManager
import config6.PlayerConfigKeys
import player.api.PlaybackFactory
import player.api.Playable
import config.MultiPlayerConfig
import app.player5.PlayerFactoryParam

class MultiPlayerPreloadPool(
    private val config: MultiPlayerConfig,
    private val cacheManager: CacheManager
): CacheManager {

    /**
     * Entries leave this list only through finishItem with remove set to true.
     */
    private val items: MutableList<PreloadItem2> = mutableListOf()

    companion object {
        private const val TAG = "MultiPlayerPreloadPool"
    }

    override fun preload(businessId: String?, videoInfo: Playable?, startPos: Long, length: Long) {
        if (videoInfo == null) {
            LogHelper.info("PlayerCore", TAG, "preload ignore due to null playable")
            return
        }
        if (businessId.isNullOrBlank()) {
            LogHelper.info("PlayerCore", TAG, "preload ignore due to businessId isNullOrBlank")
            return
        }
        // The URL from the playable helper's callback is both the emptiness check and, with
        // businessId, the lookup key.
        val url = config.getPlayableHelper().createCallback(videoInfo).url
        if (TextUtils.isEmpty(url)) {
            LogHelper.info(
                "PlayerCore",
                TAG,
                "preload ignore due to null url, videoId:%s",
                ObjectFormatter.playableId(videoInfo)
            )
            return
        }
        // The value is read untyped; only an Int equal to 3 or 4 selects a special path, and a
        // missing or non-Int value falls to the last branch.
        val playerType = config.getBusinessConfig(businessId)[PlayerConfigKeys.playerTypeKey]
        // A repeat request for the same URL and business replaces the old item instead of adding a
        // duplicate; for type 4 the old item is released and nothing takes its place.
        val existItem = findItem(url, businessId)
        if (existItem != null) {
            finishItem(existItem, true)
        }
        LogHelper.info(
            "PlayerCore", TAG,
            "preload, videoId:${videoInfo.getId()}, businessId:${businessId} " +
                    "playerType：${playerType} offset:${startPos} length:${length}"
        )
        if (playerType is Int && playerType == 3) {
            // For example, a business configured with playerType 3 gets its own PlayerRecord whose
            // session is a player created for that business at startPos; length is not used on
            // this path.
            val playerHolder = PlayerRecord.create(
                config.getPlayerParams()!!,
                PlayerFactoryParam().reset(businessId, playerType, config.getBusinessConfig(businessId))
            )
            playerHolder.session = config.getPlayableHelper().createPlayerForBusiness(videoInfo, businessId, startPos, true)
            val item = PreloadItemCacheImpl(playerHolder, businessId, url)
            item.start()
            items.add(item)
        } else if (playerType is Int && playerType == 4) {
            // player type 4 is not preloaded by this pool

        } else {
            // The delegating item is created, started and added while holding the PlayerRecord
            // class lock.
            synchronized(PlayerRecord::class.java) {
                val item = PlayablePreloadItem(
                    videoInfo, startPos, length, cacheManager, businessId, url
                )
                item.start()
                items.add(item)
            }
        }
    }

    override fun stopAllCache() {

    }

    override fun onCacheEvent(item: PlaybackFactory?) {

    }

    override fun onCacheStarted(item: CacheListener2?) {

    }

    override fun onCacheFinished(item: CacheListener2?) {

    }

    override fun onPlayableCacheRemoved(videoInfo: Playable?) {

    }

    /**
     * Returns the first item matching both URL and business id, or null.
     */
    fun findItem(url: String, businessId: String): PreloadItem2? {
        return items.find { it.url == url && it.businessId == businessId }
    }

    /**
     * With remove false the item is only cancelled and stays listed, so a later findItem still
     * returns it.
     */
    fun finishItem(item: PreloadItem2, remove: Boolean) {
        if (remove) {
            item.release()
            items.remove(item)
        } else {
            item.cancel()
        }
    }

}

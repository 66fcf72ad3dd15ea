/*
 * Manages the video players behind ads, keyed by each ad unit's adUniqueId. It keeps one current
 * record in currentHolder plus a lazily built pool of preloaded records. preloadAds builds a
 * record and pools it without making it current; showAd then takes the current record, promotes
 * the pooled one, or creates a new one through playerFactory. Each ad call (start, pause, seek,
 * count-down and so on) looks up the bundle's record, current first and then pool, and forwards to
 * its player when that player implements IAdPlayerInterface. stopAd and release tear records down,
 * and the general player API is stubbed out.
 */
package com.heytap.browser.player.core.impl

import android.content.Context
import android.text.TextUtils
import android.view.TextureView
import adinfo.AdInfo
import adinfo.AdView
import app.log2.LogHelper
import app.log2.MapUtils
import app.log2.ObjectFormatter
import app.media3.AdBundle
import app.media4.PlayerConfigReader
import config6.PlayerConfigKeys
import app.player5.PlayerFactoryParam
import adplayer.AdPlayerManager
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.ad.IAdPlayerInterface
import com.heytap.browser.player.common.ad.IAdPlayerListener
import player.api.AdUnit
import player.api.Converter2
import player.api.Playable
import player.api.PlaybackFactory as PlayPolicy
import player.api.PlayerContainer
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.VideoPlayer

/**
 * playerConfig is read per business id, and getPlayerConfig may also write new per-business
 * entries into it.
 */
class AdPlayerManagerImpl(
    context: Context,
    private val playerFactory: Converter2<VideoPlayer, PlayerFactoryParam>,
    private val playerConfig: PlayerConfig?
) : BasePlayer2(), AdPlayerManager {
    /**
     * One params object is reused for every record: reset refills it with business id, player type
     * and config before each PlayerRecord.create call, so it only holds the values of the last
     * creation.
     */
    private val playerParams = PlayerFactoryParam()
    /**
     * Preloaded records keyed by adUniqueId; this stays null until the first cachePlayerToPool
     * call, and every reader goes through safe calls.
     */
    private var playerPool: HashMap<String, PlayerRecord>? = null
    private var currentPlayerId: String? = null

    /**
     * Record of the ad being shown now. A record may be both current and pooled, and that decides
     * whether replacing it releases it (see releaseReplacedHolder).
     */
    @Volatile
    private var currentHolder: PlayerRecord? = null

    override fun initialize() {
        
    }

    /**
     * Returns the current record unchanged when its url is non-empty and equals the ad's
     * adUniqueId. Otherwise it builds a new record with the player type PlayerConfigReader
     * resolves for businessId. A null ad gives the new record an empty url, which no lookup in
     * this class matches, since lookups need a non-empty id.
     */
    private fun createPlayer(businessId: String?, obj: AdUnit?): PlayerRecord? {
        var playerRecord: PlayerRecord?
        val tmpPlayerHolder: PlayerRecord? = currentHolder
        if (!(tmpPlayerHolder == null || tmpPlayerHolder.url.isEmpty()) && tmpPlayerHolder.url == obj?.adUniqueId) {
            LogHelper.error("PlayerCore", TAG, "createPlayer already exists player: adUniqueId = ${tmpPlayerHolder.url}")
            return tmpPlayerHolder
        }
        val playerType: Int = PlayerConfigReader.getPlayerType(playerConfig, businessId)
        // Creation and the swap of currentHolder happen under a lock on the PlayerRecord class, so
        // concurrent callers can't interleave building and replacing records.
        synchronized(PlayerRecord::class.java) {
            playerRecord = PlayerRecord.create(playerFactory, playerParams.reset(businessId, playerType, playerConfig))
            playerRecord?.url = obj?.adUniqueId ?: ""
            bindPlayer(playerRecord?.playState)
            LogHelper.error("PlayerCore", TAG, "createPlayer create new player, holder:%s", ObjectFormatter.describe(playerRecord))
            // This must run before currentHolder is reassigned. releaseReplacedHolder reads the
            // outgoing record from currentHolder, so after the assignment the old player would be
            // dropped without release.
            releaseReplacedHolder(playerRecord)
            currentHolder = playerRecord
        }
        LogHelper.error("PlayerCore", TAG, "createPlayer finish")
        return playerRecord
    }

    /**
     * Looks up the per-business PlayerConfig stored in playerConfig under businessId, or under
     * playerId when businessId is null or empty, or under "" when both are null. On a miss it
     * creates an empty PlayerConfig and stores it under that key, so later calls return the same
     * object. If playerConfig itself is null, the new object is returned without being stored.
     */
    private fun getPlayerConfig(businessId: String?): PlayerConfig {
        val playID: String = (if (TextUtils.isEmpty(businessId)) playerId else businessId) ?: ""
        val config: PlayerConfig? = MapUtils.getTyped(playerConfig, playID, PlayerConfig::class.java, null as PlayerConfig?)
        if (config != null) {
            return config
        }
        PlayerConfig().run {
            playerConfig?.put(playID, this)
            return this
        }
    }

    override val playerId: String? get() {
        return currentPlayerId
    }

    /**
     * Returns null, with a warning, when the pool is missing or empty or when the ad unit has no
     * adUniqueId. Otherwise it returns the pooled record for that id, which can still be null.
     */
    private fun getPlayerFromPool(adUnit: AdUnit?): PlayerRecord? {
        if (playerPool != null && playerPool?.isEmpty() != true) {
            if (adUnit != null && adUnit.adUniqueId.isNotEmpty()) {
                return playerPool?.get(adUnit.adUniqueId)
            }
            LogHelper.warnWhen(true, "PlayerCore",TAG, "getPlayerFromPool: adUniqueId is invalid, return null")
            return null
        }
        LogHelper.warnWhen(true, "PlayerCore", TAG, "getPlayerFromPool: playerPool is empty, return null")
        return null
    }

    /**
     * Prefers the current record when its url matches the ad's non-empty adUniqueId, then falls
     * back to the pool; every ad-level call resolves its player through here.
     */
    private fun getPlayerForAd(adUnit: AdUnit?): PlayerRecord? {
        return if (currentHolder != null && adUnit != null && adUnit.adUniqueId.isNotEmpty() && currentHolder?.url == adUnit.adUniqueId) {
            currentHolder
        } else getPlayerFromPool(adUnit)
    }

    /**
     * A pooled record for the ad is made current, and its pool entry is kept so the record stays
     * findable by id. The previous current record is released unless it is itself pooled. With no
     * pooled record, a new one is created.
     */
    private fun makePlayerIfNeeded(businessId: String?, adUnit: AdUnit?): PlayerRecord? {
        val poolPlayer: PlayerRecord? = getPlayerFromPool(adUnit)
        return if (poolPlayer != null) {
            if (isReuseEnabled()) {
                LogHelper.infoWhen(true, "PlayerCore", TAG, "makePlayerIfNeeded: reuse cached player, adUniqueId = ${adUnit?.adUniqueId}")
                bindPlayer(poolPlayer.playState)
                releaseReplacedHolder(poolPlayer)
                currentHolder = poolPlayer
                poolPlayer
            } else {
                removePlayerFromPool(poolPlayer.url)
                createPlayer(businessId, adUnit)
            }
        } else {
            createPlayer(businessId, adUnit)
        }
    }

    /**
     * Releases the current record and drops its pool entry, then releases every remaining pooled
     * record and empties the pool. The isReleased check in releasePlayer keeps a record released
     * earlier from being released twice.
     */
    private fun releaseAll() {
        currentHolder?.run {
            releasePlayer(this)
            removePlayerFromPool(this.url)
        }
        currentHolder = null
        playerPool?.entries?.forEach {
            releasePlayer(it.value)
        }
        playerPool?.clear()
    }

    /**
     * Null or already-released records are only logged, so repeated calls for one record call
     * release() on its player just once.
     */
    private fun releasePlayer(playerHolder: PlayerRecord?) {
        if (playerHolder == null || playerHolder.isReleased) {
            LogHelper.error("PlayerCore", TAG, "releasePlayer: holder = $playerHolder, holder.isReleased = true, return")
        } else {
            playerHolder.playState?.release()
            playerHolder.isReleased = true
        }
    }

    /**
     * Releases the outgoing current record only when it is a different object from next and is not
     * the record pooled under its own url; a pooled player is kept alive for reuse. Example: if
     * current record A is pooled under id1 and next is B, A stays alive; if A was never pooled, it
     * is released.
     */
    private fun releaseReplacedHolder(next: PlayerRecord?) {
        val old: PlayerRecord? = currentHolder
        if (old != null && old !== next && playerPool?.get(old.url) !== old) {
            releasePlayer(old)
        }
    }

    private fun removePlayerFromPool(adUniqueId: String?) {
        LogHelper.error("PlayerCore", TAG, "removePlayerFromPool: adUniqueId = $adUniqueId")
        playerPool?.remove(adUniqueId)
    }

    /**
     * Creates the pool on first use. When a record is already pooled under the same url, the
     * existing entry is kept and the new record is not stored.
     */
    private fun cachePlayerToPool(playerHolder: PlayerRecord) {
        if (playerPool == null) {
            playerPool = HashMap<String, PlayerRecord>()
        }
        val pool: HashMap<String, PlayerRecord>? = playerPool
        if (pool != null && !pool.containsKey(playerHolder.url)) {
            playerPool?.put(playerHolder.url, playerHolder)
            LogHelper.error("PlayerCore", TAG, "cachePlayerToPool: adUniqueId = ${playerHolder.url}")
        }
    }

    /**
     * Returns false for a null bundle, when allowRequestAd refuses, when the ad unit lacks an
     * adUniqueId, or when the business config's player-type entry is not the Int 7. allowRequestAd
     * defaults to true when no player exists yet for the ad, so a first preload passes that check.
     */
    override fun preloadAds(businessId: String?, adBundle: AdBundle?): Boolean {
        var isValid = true
        if (adBundle == null) {
            LogHelper.warn("PlayerCore", TAG, "preloadAds ignore due to null adBundle")
            return false
        }
        if (!allowRequestAd(adBundle)) {
            LogHelper.warn("PlayerCore", TAG, "preloadAds ignore due to allowRequestAd")
            return false
        }
        val adUnit: AdUnit? = adBundle.getAdUnit()
        if (adUnit != null && adUnit.adUniqueId.isNotEmpty()) {
            val playerType: Any? = getPlayerConfig(businessId).get(PlayerConfigKeys.playerTypeKey)
            if (!(playerType is Int && playerType == 7)) {
                LogHelper.warn("PlayerCore", TAG, "preloadAds ignore due to playerType invalid, playerType = $playerType")
                return false
            }
            LogHelper.infoWhen(true, "PlayerCore", TAG, "preloadAds: type back patch, adUniqueId = ${adUnit.adUniqueId}")
            // A record already pooled under the same id is released, removed and, if current,
            // unset. Repeated preloads of one ad therefore leave only the newest record.
            playerPool?.get(adUnit.adUniqueId)?.let { playerHolder ->
                releasePlayer(playerHolder)
                removePlayerFromPool(playerHolder.url)
                if (currentHolder === playerHolder) currentHolder = null
            }
            // The new record goes into the pool but not into currentHolder; showAd later promotes
            // it through makePlayerIfNeeded. The result is the player's checkAdValid, or false
            // when the player does not implement IAdPlayerInterface.
            val playerHolder =
                PlayerRecord.create(playerFactory, playerParams.reset(businessId, playerType as Int, playerConfig))
            playerHolder.url = adUnit.adUniqueId
            cachePlayerToPool(playerHolder)
            val playerState: VideoPlayer? = playerHolder.playState
            isValid = if (playerState is IAdPlayerInterface) playerState.checkAdValid(adBundle) else false
            return isValid
        } else {
            LogHelper.warn("PlayerCore", TAG, "preloadAds ignore due to adUniqueId is invalid, return false")
            return false
        }
    }

    /**
     * Uses the current record when its url equals the ad's id; otherwise makePlayerIfNeeded
     * promotes a pooled record or creates one. Returns the player's canShowAd, and false for a
     * null bundle, a missing id or a player without IAdPlayerInterface.
     */
    override fun showAd(
        businessId: String?,
        adBundle: AdBundle?
    ): Boolean {
        if (adBundle == null) {
            return false
        }
        val obj: AdUnit? = adBundle.getAdUnit()
        if (obj == null || obj.adUniqueId.isEmpty()) {
            LogHelper.warnWhen(true, "PlayerCore",TAG, "showAd: adUniqueId is invalid, return false")
            return false
        } else {
            var isValid = true
            LogHelper.infoWhen(true, "PlayerCore",TAG, "showAd: start, adUniqueId = ${obj.adUniqueId}")
            val playerHolder: PlayerRecord? = if (currentHolder?.url == obj.adUniqueId) currentHolder else makePlayerIfNeeded(businessId, obj)
            val playerState: VideoPlayer? = playerHolder?.playState
            isValid = if (playerState is IAdPlayerInterface) playerState.canShowAd(adBundle) else false
            return isValid
        }
    }

    /**
     * The player is looked up before the pool entry is removed, so a pooled player is found and
     * released as well as the current one.
     */
    override fun stopAd(adBundle: AdBundle?) {
        val holder: PlayerRecord? = getPlayerForAd(adBundle?.getAdUnit())
        adBundle?.getAdUnit()?.adUniqueId?.run {
            removePlayerFromPool(this)
        }
        releasePlayer(holder)
        // currentHolder is cleared only when the released record is the current one, so stopping
        // an ad that was only pooled leaves the shown ad in place.
        if (holder != null && holder === currentHolder) currentHolder = null
    }

    private fun bindPlayer(player: VideoPlayer?) {
    }

    /**
     * Null when no record matches the bundle's ad unit or its player lacks IAdPlayerInterface. The
     * forwarding methods below then do nothing or return their fallback: 0, false or null, and
     * true for allowRequestAd.
     */
    private fun getAdPlayer(adBundle: AdBundle?): IAdPlayerInterface? {
        val adPlayer: IAdPlayerInterface? = null
        val player: VideoPlayer? = getPlayerForAd(adBundle?.getAdUnit())?.playState
        if (player is IAdPlayerInterface) {
            return player
        }
        return adPlayer
    }

    private fun isReuseEnabled() = true

    override fun startAd(adBundle: AdBundle?, listener: IAdPlayerListener) {
        getAdPlayer(adBundle)?.setAdPlayerListener(listener)
    }

    override fun isAdPrepared(adBundle: AdBundle?): Boolean {
        return getAdPlayer(adBundle)?.canPlayAd(adBundle) ?: false
    }

    override fun playAdAt(adBundle: AdBundle?, v: Int, isResume: Boolean, l: Long?) {
        getAdPlayer(adBundle)?.setAdState(v, isResume, l)
    }

    /**
     * Plain-player queries are not backed by any record: state, volume, duration and positions are
     * fixed at zero, and playable and the player view are null.
     */
    override val state: Int get() {
        return 0
    }

    override fun pauseAdCountDown(adBundle: AdBundle?) {
        getAdPlayer(adBundle)?.pauseCountDown()
    }

    override fun getAdView(adBundle: AdBundle?): AdView? {
        return getAdPlayer(adBundle)?.adView
    }

    override fun continueAdCountDown(adBundle: AdBundle?) {
        getAdPlayer(adBundle)?.continueCountDown()
    }

    override fun releaseAd(adBundle: AdBundle?) {
        getAdPlayer(adBundle)?.releaseAd()
    }

    override fun pauseAd(adBundle: AdBundle?, isResume: Boolean) {
        getAdPlayer(adBundle)?.pause(isResume)
    }

    override fun getAdDuration(adBundle: AdBundle?): Long {
        return getAdPlayer(adBundle)?.getAdDuration() ?: 0
    }

    override fun clearAdListener(adBundle: AdBundle?) {
        getAdPlayer(adBundle)?.setAdPlayerListener(null)
    }

    override fun getAdInfo(adBundle: AdBundle?): AdInfo? {
        return getAdPlayer(adBundle)?.getAdController(adBundle?.getAdData())
    }

    override fun allowRequestAd(adBundle: AdBundle?): Boolean {
        return getAdPlayer(adBundle)?.isAdAllowed(adBundle) ?: true
    }

    override fun isAdReady(adBundle: AdBundle?): Boolean {
        return getAdPlayer(adBundle)?.isReady() ?: false
    }

    override fun setAdMute(adBundle: AdBundle?, isResume: Boolean) {
        getAdPlayer(adBundle)?.setMute(isResume)
    }

    /**
     * These general player methods delegate to notSupported() from BasePlayer2 instead of touching
     * any ad record.
     */
    override fun setPlayerEnabled(z: Boolean, playerId: String) {
        notSupported()
    }

    override fun setScaleMode(businessId: String?, index: Int) {
        notSupported()
    }

    override fun setVolume(businessId: String?, volume: Float) {
        notSupported()
    }

    override fun playInView(businessId: String, playable: Playable, index: Long, z: Boolean, view: PlayerContainer) {
        notSupported()
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        notSupported()
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        notSupported()
    }

    override fun resume() {
        notSupported()
    }

    override fun stopAdPlayback(adBundle: AdBundle?) {
        getAdPlayer(adBundle)?.stop()

    }

    override fun setPlayerView(playerView: PlayerContainer?) {

    }

    override fun removePlayerListener(listener: PlayerListener2) {
        notSupported()
    }

    override fun setTrackerCallback(callback: TrackerCallback?) {
        notSupported()
    }

    override fun getAdCurrentPosition(adBundle: AdBundle?): Long {
        return getAdPlayer(adBundle)?.getCurrentPosition() ?: 0
    }

    override fun getAdVideoDuration(adBundle: AdBundle?): Long {
        return getAdPlayer(adBundle)?.getDuration() ?: 0
    }

    override fun seekAdTo(adBundle: AdBundle?, position: Long) {
        getAdPlayer(adBundle)?.seekTo(position)
    }

    override fun replay() {
        notSupported()
    }

    override fun pause(autoResume: Boolean) {
        notSupported()
    }

    override fun stop() {
        notSupported()
    }

    /**
     * Drops every record, current and pooled, through releaseAll. Afterwards ad calls find no
     * player until preloadAds or showAd builds one.
     */
    override fun release() {
        releaseAll()
    }

    override val volume get() = 0F

    override val playable: Playable? get() {
        return null
    }

    override fun play(businessId: String, playable: Playable, positionMs: Long, autoStart: Boolean) {
        notSupported()
    }

    override fun getPlayerView(): PlayerContainer? {
        return null
    }

    override val duration get() = 0L

    override val currentPosition get() = 0L

    override val bufferedPosition get() = 0L

    override fun addPlayerListener(listener: PlayerListener2) {
        notSupported()
    }

    override fun setPolicy(policy: PlayPolicy) {
        notSupported()
    }

    companion object {
        private const val TAG = "AdPlayerManagerImpl"
    }
}

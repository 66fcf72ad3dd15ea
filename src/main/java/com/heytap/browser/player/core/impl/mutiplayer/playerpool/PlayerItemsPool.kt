/*
 * Keeps an ordered pool of MultiPlayer items, capped at maxPlayerCount overall and at a per-type
 * maxCount from brandMultiConfig, and decides which item serves each request. The list runs oldest
 * first, with the focused item normally kept last and pre-played items slotted just before it, so
 * firstOrNull searches pick the oldest match for reuse or eviction. loadWithFocus and
 * loadWithoutFocus choose, in a fixed order, between reusing a state-4 item of the type, creating
 * a new one, reusing one of the same type, or creating one and evicting an item of another type.
 * changeFocus is the only place focusedItem is assigned, and items call back into the pool through
 * the handlers set in registerEvent.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.constant.Const
import config.BrandMultiConfig
import app.log2.ObjectFormatter
import logging.PlayerLog
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import player.api.PlayerListener2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements PlayerFilter, and the pool passes itself as that filter to every item it creates
 * through the factory.
 */
class PlayerItemsPool(
    private val multiPlayerItemFactory: MultiPlayerItemFactory,
    private val maxPlayerCount: Int,
    private val brandMultiConfig: List<BrandMultiConfig>
) : PlayerFilter {
    /**
     * Backed by a CopyOnWriteArrayList; the callback handed to ObservableList only logs each
     * item's index, ids, playable and view, and changes no state.
     */
    private val playerItems =
        ObservableList<MultiPlayer>(
            CopyOnWriteArrayList<MultiPlayer>()
        ) {list ->
            PlayerLog.info(TAG, "****************playerItems observe: start****************")
            list.forEachIndexed { index, multiPlayerItem ->
                PlayerLog.info(TAG, "playerItems observe: " +
                        "\nplayerItem = ${ObjectFormatter.describe(multiPlayerItem)}, " +
                        "\nindex = $index, " +
                        "\nplayerItem_PlayerId = ${multiPlayerItem.playerId}" +
                        "\nplayerId = ${multiPlayerItem.playable?.playerId}, " +
                        "\nvideoId = ${multiPlayerItem.playable?.id}" +
                        "\nplayerView = ${ObjectFormatter.describe(multiPlayerItem.getPlayerView())}"
                )
            }
            PlayerLog.info(TAG, "****************playerItems observe: end****************")
        }

    /**
     * Passed to the factory when an item is created; setting it later does not reach items already
     * in the pool.
     */
    private var listener: PlayerListener2? = null
    /**
     * Same as listener: handed over only at item creation.
     */
    private var adListener: IAdPlayerListener? = null

    /**
     * The item accept compares against; normally the last entry of playerItems, and null after
     * releaseAll or once the pool empties.
     */
    private var focusedItem: MultiPlayer? = null

    /**
     * Tells the old item it lost focus before telling the new one it gained it, then stores the
     * new one. Passing the already focused item still fires false then true on it, which happens
     * whenever focus is reset to an unchanged last item.
     */
    private fun changeFocus(item: MultiPlayer?) {
        PlayerLog.infoIf(true, TAG,
            "focusedPlayerItem changed old:$focusedItem, new：$item"
        )
        focusedItem?.onFocusChanged(false)
        item?.onFocusChanged(true)
        focusedItem = item
    }
    // ---------------------拥有焦点的播放相关-----------------------
    // 将已经停止播放的该品牌的 item 切换到焦点
    private fun switchStopOneToTheFocus(
        playerType: Int,
        businessId: String,
        playable: Playable,
        position: Long,
        view: PlayerContainer?,
    ) {
        // Takes the oldest item of this type in state 4; if none is found, the method logs and
        // returns, leaving focus and the list untouched.
        val item =
            playerItems.firstOrNull { it.playState == playerType && it.state == 4 }
                ?: run {
                    PlayerLog.error(
                        TAG,
                        "switchStopOneToTheFocus: no stop player to switch, playerType = $playerType"
                    )
                    return
                }
        // Moving the item to the tail before focusing keeps the focused item last, so later
        // removals can refocus with lastOrNull.
        moveToEnd(item)
        // The previous focus gets resumePlayback before losing focus; when the chosen item was
        // already focused, it receives this call itself.
        focusedItem?.resumePlayback()
        changeFocus(item)

        // With a container the item plays into it, otherwise playItem is used; prepareNext follows
        // in both cases.
        view?.let {
            item.playWithView(businessId, playable, position, container = it)
        } ?: run {
            item.playItem(businessId, playable, position)
        }
        item.prepareNext()
    }

    // 将已经停止播放的该品牌的 item 插入到次下方并预播放
    private fun switchStopOneToTheSecondLast(
        playerType: Int, businessId: String, playable: Playable, position: Long, view: PlayerContainer?) {
        val item =
            playerItems.firstOrNull { it.playState == playerType && it.state == 4 }
                ?: run {
                    PlayerLog.error(
                        TAG,
                        "switchStopOneToTheFocus: no stop player to switch, playerType = $playerType"
                    )
                    return
                }
        // Moves the stopped item just below the focused tail; focus does not change and no block
        // is applied on this path.
        playerItems.remove(item)
        insertBeforeLast(item)
        item.onPrePlay(businessId, playable, position, view)
    }

    // 如果池中的播放器没有达到最大数量, 并且缺少当前需求的品牌数量时，
    // 创建一个新的 item 放到最下方, 并切换到焦点播放
    private fun switchFocusToNewPlayerItem(businessId: String,
                                           playable: Playable,
                                           position: Long,
                                           view: PlayerContainer? = null) {
        PlayerLog.info(
            TAG,
            "switchFocusToNewPlayerItem: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        val item = multiPlayerItemFactory.createPlayer(businessId, listener, adListener, this)
        // Handlers are attached before the item joins the list, so release or playerId events from
        // its first play already reach the pool.
        registerEvent(item)
        // Appended at the tail where the focused item sits; nothing here checks capacity, which
        // loadWithFocus does before calling.
        playerItems.add(item)
        focusedItem?.resumePlayback()
        changeFocus(item)
        view?.let {
            item.playWithView(businessId, playable, position, container = it)
        } ?: run {
            item.playItem(businessId, playable, position)
        }
        item.prepareNext()
    }

    // 当前品牌的数量已达上限时, 复用已有的 item 并切换到焦点播放
    private fun switchFocusToExistingPlayerItem(businessId: String,
                                                @Const.PlayerType playerType: Int,
                                                playable: Playable,
                                                position: Long,
                                                view: PlayerContainer? = null) {
        PlayerLog.info(
            TAG,
            "switchFocusToExistingPlayerItem: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // Prefers an item already holding this playerId, of any type, then the oldest of the
        // requested type. If neither exists, which can happen when the type's maxCount is zero and
        // none is present, it throws.
        val item =
            // 尝试从缓存池中找到一个 playerId 相同的播放器, 如果有的话直接拿出来返回
            playerItems.firstOrNull { it.playerId == playable.playerId }
                // 如果还是找不到就尝试找一个和 playerType 相同的播放器
                ?: playerItems.firstOrNull { it.playState == playerType }
                ?: throw NoSuchElementException(
                    "Collection contains no element matching the predicate."
                )
        moveToEnd(item)
        focusedItem?.resumePlayback()
        changeFocus(item)
        view?.let {
            item.playWithView(businessId, playable, position, container = it)
        } ?: run {
            item.playItem(businessId, playable, position)
        }
        item.prepareNext()
    }


    // 如果池中的播放器达到最大数量, 创建一个新的 item 将其插入到最下方播放, 并释放最早的其它品牌的 item
    private fun switchFocusToNewPlayerItemAndRemoveOldestOtherBrandOne(
        businessId: String,
        @Const.PlayerType playerType: Int,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null
    ) {
        // Reached when the type has room but the pool is full, so the new item briefly makes the
        // pool one larger than maxPlayerCount. Example: maxPlayerCount 3, pool [A type 1, B type
        // 2, C type 2], request type 1 with maxCount 2: D is added giving [A, B, C, D], then B,
        // the first item whose playState is not 1, is removed and reset, leaving [A, C, D].
        PlayerLog.info(
            TAG,
            "switchFocusToNewPlayerItemAndRemoveOldestOtherBrandOne: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // 创建一个新的 item 将其插入到最下方播放
        switchFocusToNewPlayerItem(businessId, playable, position, view)
        // 释放最早的其它品牌的 item
        val itemToRemove =
            playerItems.firstOrNull { it.playState != playerType }
                ?: run {
                    PlayerLog.error(
                        TAG,
                        "switchFocusToNewPlayerItemAndRemoveOldestOtherBrandOne: no other brand player to remove. " +
                                "current playerType list: ${playerItems.map { it.playState }}"
                    )
                    // 如果没找到其它品牌的, 就取第一个
                    playerItems.firstOrNull()
                }
        // The fallback can only return the focused item when it is the sole entry, and this check
        // keeps it; a removed item is reset, not just dropped.
        itemToRemove?.let {
            if (it != focusedItem) {
                playerItems.remove(it)
                it.reset()
            }
        }
    }

    // ---------------------没有焦点的预播放相关-----------------------
    // 创建一个新的 item 将其插入到次下方并预播放
    private fun switchFocusToNewItemToTheSecondLast(
        businessId: String,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null,
        block: ((MultiPlayer) -> Unit)? = null
    ) {
        PlayerLog.info(
            TAG,
            "switchFocusToNewPlayerItemAndRemoveOldestOtherBrandOne: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // Unlike the focus path this never calls changeFocus; on an empty pool clampIndex puts the
        // item at index 0, so it becomes the only entry while focus stays null.
        val item = multiPlayerItemFactory.createPlayer(businessId, listener, adListener, this)
        registerEvent(item)
        insertBeforeLast(item)
        // block runs after the item is registered and placed but before onPrePlay, so it can
        // configure the item ahead of pre-playing.
        block?.invoke(item)
        item.onPrePlay(businessId, playable, position, view)
    }

    // 播放器池中的播放器达到最大数量时，
    // 创建一个新的 item 将其插入到次下方并预播放, 并移除最早的其它品牌的 item
    private fun addNewPlayerToTheSecondLastAndRemoveOldestOtherBrandOne(
        businessId: String,
        @Const.PlayerType playerType: Int,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null,
        block: ((MultiPlayer) -> Unit)? = null
    ) {
        PlayerLog.info(
            TAG,
            "addNewPlayerToTheSecondLastAndRemoveOldestOtherBrandOne: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // Adds first, then evicts. Unlike the focus variant there is no fallback, so a pool
        // holding only items of this playerType throws here after the new item is already in the
        // list.
        switchFocusToNewItemToTheSecondLast(businessId, playable, position, view, block)
        // 释放最早的其它品牌的 item
        val itemToRemove =
            playerItems.firstOrNull { it.playState != playerType }
                ?: throw NoSuchElementException(
                    "Collection contains no element matching the predicate."
                )
        // The item at the tail is the focused one, so this guard spares it if it is the first of
        // another type.
        if (itemToRemove != focusedItem) {
            playerItems.remove(itemToRemove)
            itemToRemove.reset()
        }
    }


    // 当前品牌的数量已达上限时, 复用该品牌最早的 item, 插入到次下方并预播放
    private fun switchBrandOneToTheSecondLast(
        businessId: String,
        @Const.PlayerType playerType: Int,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null,
        block: ((MultiPlayer) -> Unit)? = null
    ) {
        PlayerLog.info(
            TAG,
            "switchBrandOneToTheSecondLast: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // first throws NoSuchElementException when no item has this playState; callers reach this
        // only after hasRoomForPlayerType reported the type full.
        val item =
            playerItems.first { it.playState == playerType }
        playerItems.remove(item)
        insertBeforeLast(item)
        block?.invoke(item)
        item.onPrePlay(businessId, playable, position, view)
    }

    // ---------------------公共方法-----------------------

    private fun moveToEnd(item: MultiPlayer) {
        // Removing then appending puts an existing item at the tail; an item not yet in the list
        // is simply appended.
        playerItems.remove(item)
        playerItems.add(item)
    }

    /**
     * Example: with [A, B, F] the index is 2, giving [A, B, X, F], so the last entry stays last.
     * An empty list gives -1, which clampIndex turns into 0.
     */
    private fun insertBeforeLast(item: MultiPlayer) {
        playerItems.add(clampIndex(playerItems.size - 1), item)
    }


    /**
     * Only raises negative indices to 0; no upper bound is needed because callers pass size - 1.
     */
    private fun clampIndex(index: Int): Int {
        return when {
            index < 0 -> 0
            else -> index
        }
    }

    private fun registerEvent(item: MultiPlayer) {
        // An item that releases itself is dropped from the pool without reset, and focus moves to
        // the new last item.
        item.setOnRelease {
            releaseItem(item)
        }
        // A non-blank new playerId makes the first item holding that id, which may be another
        // item, request focus; blank ids are ignored.
        item.setOnPlayerIdChanged {
            if (it.isNotBlank()) {
                requestFocus(it)
            }
        }
    }

    private fun releaseItem(item: MultiPlayer) {
        PlayerLog.info(TAG, "releaseItem: multiPlayerItem = ${ObjectFormatter.describe(item)}")
        playerItems.remove(item)
        val last = playerItems.lastOrNull()
        // Refocuses on the tail, or null when the pool is empty, even if the released item was not
        // the focused one.
        changeFocus(last)
    }

    fun setAdPlayerListener(adListener: IAdPlayerListener) {
        this.adListener = adListener
    }

    fun setPlayerListener(listener: PlayerListener2) {
        this.listener = listener
    }

    /**
     * filter copies the matching items first, so stop callbacks that change the pool do not
     * disturb this loop.
     */
    fun stopAllOfPlayerType(@Const.PlayerType playerType: Int) {
        playerItems.filter { it.playState == playerType }.forEach {
            it.stop()
        }
    }

    /**
     * Resets every item, empties the list, then clears focus; the old focused item gets
     * onFocusChanged(false) after it has already been reset.
     */
    fun releaseAll() {
        playerItems.forEach {
            it.reset()
        }
        playerItems.clear()
        changeFocus(null)
    }

    /**
     * Works on a filtered copy, so block may add or remove pool items.
     */
    fun forEachExceptFocused(block: (MultiPlayer) -> Unit) {
        playerItems.filter { it != focusedItem }.forEach {
            block(it)
        }
    }

    val focusedPlayerItem: MultiPlayer? get() = focusedItem

    /**
     * Returns a copy in pool order, oldest first with the focused item normally last.
     */
    fun getPlayerItems(): List<MultiPlayer> {
        return playerItems.toList()
    }

    /**
     * Counts items of every type against the pool-wide cap.
     */
    private fun hasCapacity() = playerItems.size < maxPlayerCount

    private fun hasStoppedPlayerOfType(playerType: Int) =
        playerItems.any {
            it.playState == playerType && it.state == 4
        }

    /**
     * Throws IllegalArgumentException when brandMultiConfig has no entry for the type. Example:
     * maxCount 2 with two items of the type gives 2 < 2, so false.
     */
    private fun hasRoomForPlayerType(@Const.PlayerType playerType: Int): Boolean {
        val maxCount = brandMultiConfig.firstOrNull { it.playerType == playerType }?.maxCount
            ?: throw IllegalArgumentException("Can't find the brand config by playerType: $playerType")
        val currentMax = playerItems.count { it.playState == playerType }
        return currentMax < maxCount
    }

    fun loadWithFocus(
        businessId: String,
        @Const.PlayerType playerType: Int,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null
    ) {
        PlayerLog.info(
            TAG,
            "loadWithFocus: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // Branches are tried in order, and a stopped item of the type wins even when the pool is
        // full. hasRoomForPlayerType is evaluated again in the third branch, so a type with no
        // config throws unless the first branch is taken. Example: maxPlayerCount 3, type maxCount
        // 2, one item of the type plus two others, none stopped: capacity fails, the type has
        // room, so the last branch creates and evicts.
        when {
            // 如果当前有已经停止播放的该品牌的 item 可以切换
            hasStoppedPlayerOfType(playerType) -> {
                // 将已经停止播放的该品牌的 item 切换到焦点
                switchStopOneToTheFocus(playerType, businessId, playable, position, view)
            }
            // 如果池中的播放器没有达到最大数量, 并且缺少当前需求的品牌数量时，
            // 1. 创建一个新的 item, 并切换到焦点播放
            hasCapacity() && hasRoomForPlayerType(playerType) -> switchFocusToNewPlayerItem(businessId, playable, position, view)
            // 如果当前品牌的数量不够了
            // 2. 复用已有的 item 并切换到焦点播放
            !hasRoomForPlayerType(playerType) -> switchFocusToExistingPlayerItem(businessId, playerType, playable, position, view)
            // 如果池中的播放器达到最大数量时，
            // 3. 释放其它品牌, 创建一个新的 item 将其插入到最下方播放
            else -> switchFocusToNewPlayerItemAndRemoveOldestOtherBrandOne(businessId, playerType, playable, position, view)
        }
    }

    // ----------------------下面是预播放相关----------------------
    fun loadWithoutFocus(
        businessId: String,
        playerType: Int,
        playable: Playable,
        position: Long,
        view: PlayerContainer? = null,
        block: ((MultiPlayer) -> Unit)? = null
    ) {
        PlayerLog.info(
            TAG,
            "loadWithoutFocus: start, businessId = $businessId, playerId = ${playable.playerId}, position = $position, view = ${ObjectFormatter.describe(view)}"
        )
        // 如果这个播放器数量只有一个的话就不需要预播放了
        if (minOf(brandMultiConfig.firstOrNull { it.playerType == playerType }?.maxCount ?: maxPlayerCount, maxPlayerCount) == 1) {
            // Example: type maxCount 3 with maxPlayerCount 1 gives 1 and returns without touching
            // the pool; a type with no config falls back to maxPlayerCount here, and a result of 0
            // does not return.
            PlayerLog.info(TAG, "loadWithoutFocus: maxPlayerInstance is 1, return")
            return
        }
        // The branches below mirror loadWithFocus but place items just before the focused tail and
        // leave focus unchanged; a type missing from brandMultiConfig passes the check above but
        // throws in hasRoomForPlayerType unless a stopped item of the type exists.
        playerItems.forEach {
            PlayerLog.info(TAG, "loadWithoutFocus: playerItems, playerId = ${it.playerId}")
        }
        // Skips when an item already holds this playerId and its state is below 4; that item
        // then plays into the view that asks for it now. An item in state 4 with the same id can
        // still be picked up again by the branches below.
        val existed = playerItems.firstOrNull { it.playerId == playable.playerId && it.state < 4 }
        if (existed != null) {
            PlayerLog.info(TAG, "loadWithoutFocus skiped for playerId existed")
            // Only the view is updated; the new playable and position are not applied to the
            // existing item.
            view?.let { existed.setPlayerView(it) }
            return
        }
        when{
            // 如果当前有已经停止播放的该品牌的 item 可以切换
            hasStoppedPlayerOfType(playerType) -> {
                // 将已经停止播放的该品牌的 item 插入到次下方, 并进行预播放
                switchStopOneToTheSecondLast(playerType, businessId, playable, position, view)
            }
            // 如果池中的播放器没有达到最大数量, 并且缺少当前需求的品牌数量时，
            // 2. 创建一个新的 item 将其插入到次下方并预播放
            hasCapacity() && hasRoomForPlayerType(playerType) -> switchFocusToNewItemToTheSecondLast(businessId, playable, position, view, block)
            // 如果当前品牌的数量不够了
            // 3. 复用该品牌最早的 item, 插入到次下方并预播放
            !hasRoomForPlayerType(playerType) -> switchBrandOneToTheSecondLast(businessId, playerType, playable, position, view, block)
            // 如果池中的播放器达到最大数量时，
            // 4. 释放其它品牌, 创建一个新的 item 将其插入到次下方播放
            else -> addNewPlayerToTheSecondLastAndRemoveOldestOtherBrandOne(businessId, playerType, playable, position, view, block)
        }

    }

    /**
     * With no focused item, remove and reset do nothing and focus simply goes to the last entry.
     */
    fun releaseFocusedItem() {
        playerItems.remove(focusedItem)
        focusedItem?.reset()
        changeFocus(playerItems.lastOrNull())
    }

    /**
     * Keeps the newest count items of the type, or of all types when playerType is null, resetting
     * older ones from the front. Example: matching [A, C, E] with count 1 removes A and C. Focus
     * is then reset to the last item even if the focused one was kept; a count of zero or less
     * removes every match.
     */
    fun trimToCount(@Const.PlayerType playerType: Int?, count: Int) {
        val items: List<MultiPlayer> = playerItems.filter { playerType == null || it.playState == playerType }
        if (items.size > count) {
            val toRemove: List<MultiPlayer> = items.take(items.size - count)
            playerItems.removeAll(toRemove)
            toRemove.forEach {
                it.reset()
            }
            changeFocus(playerItems.lastOrNull())
        }
    }


    // 尝试移除指定播放器, 移除后需要选择一个播放器作为焦点
    fun removeAndFocusLast(item: MultiPlayer?) {
        // Null is ignored; the item is reset even if it was not in the pool, and focus moves to
        // the tail either way.
        item ?: return
        playerItems.remove(item)
        item.reset()
        changeFocus(playerItems.lastOrNull())
    }

    /**
     * Does nothing when the id already belongs to the focused item. Otherwise the first item with
     * that id goes to the tail and takes focus; unlike the load paths it is not told to play, only
     * prepareNext is called.
     */
    fun requestFocus(playerId: String) {
        if (playerId == focusedItem?.playerId) return
        val item = playerItems.firstOrNull { it.playerId == playerId }
            ?: run {
                PlayerLog.error(
                    TAG,
                    "requestFocus: no player to switch, playerId = $playerId"
                )
                return
            }
        moveToEnd(item)
        focusedItem?.resumePlayback()
        changeFocus(item)
        item.prepareNext()
    }

    /**
     * True only for the item that currently holds focus, compared with ==.
     */
    override fun accept(player: MediaPlayer2): Boolean {
        return player == focusedItem
    }

    companion object {
        private const val TAG: String = "PlayerCore_PlayerItemsPool"
    }


}

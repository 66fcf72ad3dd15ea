package intercept

import adapteritem.ItemContext
import app.detail.action.FeedsItemActionListener
import app.detail.intercept.actionListener
import app.detail.intercept.autoPlayController
import app.detail.intercept.lastFocusPosition2
import app.detail.intercept.playScene
import app.detail.intercept.playerViewListener
import app.detail.intercept.willChangePage
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.yoli.tellaTo.detailfeed.common.autoplay.DetailFeedVideoPlayController

/*
 * Function forms of the ItemContext extras kept by app.detail.intercept (auto-play controller,
 * player view listener, play scene, page-change flag), for callers that use get/set calls.
 */

fun ItemContext.getActionListener(): FeedsItemActionListener? = actionListener

fun ItemContext.getAutoPlayController(): DetailFeedVideoPlayController = autoPlayController

@JvmName("autoPlayControllerOf")
fun getAutoPlayController(itemContext: ItemContext): DetailFeedVideoPlayController =
    itemContext.autoPlayController

fun getLastFocusPosition(itemContext: ItemContext): Int = itemContext.autoPlayController.lastFocusPosition

fun getLastFocusPosition2(itemContext: ItemContext): Int = itemContext.lastFocusPosition2

fun ItemContext.getPlayerViewListener(): VerticalFeedsPlayerView.DetailPlayerViewListener = playerViewListener

fun ItemContext.getPlayScene(): String? = playScene

fun ItemContext.setPlayScene(scene: String?) {
    playScene = scene
}

fun ItemContext.getWillChangePage(): Boolean = willChangePage

fun ItemContext.setWillChangePage(willChange: Boolean) {
    willChangePage = willChange
}

fun ItemContext.setActionListener(listener: FeedsItemActionListener) {
    actionListener = listener
}

fun ItemContext.setAutoPlayController(controller: DetailFeedVideoPlayController) {
    autoPlayController = controller
}

fun ItemContext.setPlayerViewListener(listener: VerticalFeedsPlayerView.DetailPlayerViewListener) {
    playerViewListener = listener
}

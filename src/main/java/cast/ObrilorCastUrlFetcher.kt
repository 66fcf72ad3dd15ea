/*
 * Requests a cast URL through an FSRemotePlayer. It first builds a callback that turns player
 * failures and received URLs into GetCastUrlCallback results. Next it registers the player with
 * ICastService and records the local device IP. Finally it starts remote play with the film, video
 * and source ids and the definition. isValidCode accepts only index 1.
 */
package cast

import app.AppContextHolder
import app.cast.FilmCastManager
import com.`milavia`.xm.Definition
import com.`milavia`.xm.FSVideoReqData
import com.`milavia`.xm.remoteplay.FSRemotePlayCallback
import com.`milavia`.xm.remoteplay.FSRemotePlayer
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import film.cast.FilmCastBean
import app.service.ServiceRouter

/**
 * Gets a cast URL through the Obrilor remote player; the result always arrives through
 * playCallback, never as a return value.
 */
class ObrilorCastUrlFetcher : FilmCastManager() {
	override fun fetchCastUrl(
		filmCastBean: FilmCastBean,
		callback: GetCastUrlCallback
	) {
		val playCallback: FSRemotePlayCallback = object : FSRemotePlayCallback {
			override fun onFailed(fsError: FSError) {
				logInfo("onObrilorDlnaError: " + fsError.errorCode + " " + fsError.errorMessage)
				// This check runs before the error code is examined, so when canCast is true the
				// callback gets 3 whatever the player's error was.
				if (canCast(filmCastBean)) {
					notifyCastUrlFail(callback, 3)
					return
				}

				// Errors listed in isRetryErrorCode are reported with the same code 3 as the
				// canCast branch; any other error code becomes 4.
				if (isRetryErrorCode(fsError.errorCode)) {
					notifyCastUrlFail(callback, 3)
				} else {
					notifyCastUrlFail(callback, 4)
				}
			}

			override fun onReceiveUrl(castUrl: String) {
				logInfo("ObrilorDlnaSuccess: [definition: " + filmCastBean.definition + " url:" + castUrl)
				if (canCast(filmCastBean)) {
					notifyCastUrlFail(callback, 3)
					return
				}
				// An empty URL is reported as failure 41, never as a success.
				if (castUrl.isEmpty()) {
					notifyCastUrlFail(callback, 41)
					return
				}
				callback.onGetCastUrlSuccess(castUrl)
			}
		}

		val player = FSRemotePlayer(
			AppContextHolder.get().getContext(),
			playCallback
		)
		// The player is stored in ICastService before remotePlay is called on it.
		ServiceRouter.of(ICastService::class.java).setFSRemotePlayer(player)
		val data = FSVideoReqData(
			filmCastBean.filmId, filmCastBean.videoId, filmCastBean.sourceId, Definition(filmCastBean.definition)
		)
		val deviceIp = NetworkUtils.getLocalIpAddress()
		// The IP is saved under DataType.DEVICE_IP and then passed to remotePlay as the device
		// address.
		CollectionHelper.insertRecord(DataType.DEVICE_IP, deviceIp)
		logInfo("getCastUrl : getObrilor IP : $deviceIp")
		player.remotePlay(data, deviceIp)
	}

	override fun isValidCode(index: Int?): Boolean {
		// Only exactly 1 is valid; null, 0 or 2 all give false.
		return index != null && index == 1
	}

	/**
	 * Six codes count here: 10107, 10108 and 10110 through 10113. 10109 is not included.
	 */
	private fun isRetryErrorCode(errorCode: Int): Boolean {
		return errorCode == 10107 || errorCode == 10108 || errorCode == 10110 || errorCode == 10111 || errorCode == 10112 || errorCode == 10113
	}
}

/*
 * Fetches a cast URL by calling ErrorCodes.requestVideo with the bean's play URL and a definition
 * string. It then answers the callback with either the returned URL or a numeric failure code.
 */
package cast

import app.cast.FilmCastManager
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import film.cast.FilmCastBean
import letv.ErrorCodes

class LetvCastUrlFetcher : FilmCastManager() {

	/**
	 * Maps the definition into one of three strings: 1 or less gives mp4_350, 3 or more gives
	 * mp4_1300, and only 2 gives mp4_800.
	 */
	private fun toLetvDefinition(definition: Int): String {
		return when {
			definition <= 1 -> {
				"mp4_350"
			}
			definition >= 3 -> {
				"mp4_1300"
			}
			else -> {
				"mp4_800"
			}
		}
	}

	override fun fetchCastUrl(filmCastBean: FilmCastBean, callback: GetCastUrlCallback) {
		ErrorCodes.requestVideo(
			filmCastBean.playUrl,
			toLetvDefinition(filmCastBean.definition)
		) { result ->
			logInfo("getCastUrl : onResult " + result.status + "  url:" + result.url + " msg:" + result.message)
			// This check runs before the result status, so when canCast is true the callback gets
			// code 3 even if the request succeeded.
			if (canCast(filmCastBean)) {
				notifyCastUrlFail(callback, 3)
				return@requestVideo
			}

			if (result.status != 200) {
				notifyCastUrlFail(callback, 4)
			} else {
				if (result.url.isNullOrEmpty()) {
					notifyCastUrlFail(callback, 41)
				} else {
					callback.onGetCastUrlSuccess(result.url!!)
				}
			}
		}
	}
}

/*
 * Builds a Sh DLNA request from the bean's Sh video id and cookie and starts it on the bean's
 * castClient. An error reports failure 4, or 3 when canCast is true. A single success picks the
 * URL whose map key equals the bean's definition.
 */
package cast

import app.cast.FilmCastManager
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import app.media3.AdEventListener
import app.media3.AdPlayListener
import dlna.DlnaClient
import app.media3.DlnaInfo2
import app.media3.ShDlnaBean
import film.cast.FilmCastBean

class ShCastUrlFetcher : FilmCastManager() {
	override fun fetchCastUrl(filmCastBean: FilmCastBean, callback: GetCastUrlCallback) {
		val dlnaBean = DlnaClient.DlnaClientBuilder()
			.setupSh(filmCastBean.shVideoId, filmCastBean.shCookie)
			.setEventListener(object : AdEventListener {
				override fun onDlnaError(errorCode: String) {
					logInfo(errorCode)
					if (canCast(filmCastBean)) {
						notifyCastUrlFail(callback, 3)
						return
					}
					notifyCastUrlFail(callback, 4)
				}
			})
			.setPlayListener(object : AdPlayListener {
				// List success only logs, so only onDlnaSuccess or onDlnaError answers the
				// callback for this source.
				override fun onDlnaListSuccess(dlnaInfo: List<DlnaInfo2?>) {
					logInfo("onDlnaSuccess: ")
				}

				override fun onDlnaSuccess(baseDlnaBean: DlnaInfo2) {
					logInfo("ShDlnaSuccess: ")
					if (canCast(filmCastBean)) {
						notifyCastUrlFail(callback, 3)
						return
					}
					val urls = (baseDlnaBean as ShDlnaBean).urls
					// Every offered definition and URL pair is logged before one is chosen.
					for (key in urls.keys) {
						val value = urls[key]
						logInfo("ShDlnaSuccess: [definition: $key  url: $value")
					}
					// This is an exact key lookup with no fallback. For example, with definition 2
					// and only keys 1 and 3, castUrl is null and the callback gets failure 41.
					val castUrl = urls[filmCastBean.definition]
					logInfo("ShDlnaSuccess: return  [definition: " + filmCastBean.definition + "  castUrl: " + castUrl)
					if (castUrl.isNullOrEmpty()) {
						notifyCastUrlFail(callback, 41)
						return
					}
					callback.onGetCastUrlSuccess(castUrl)
				}
			})
			.build()
		filmCastBean.castClient.startDlna(dlnaBean)
	}
}

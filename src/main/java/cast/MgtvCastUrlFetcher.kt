/*
 * Builds a Mgtv DLNA request from the bean's play URL and definition and starts it on the bean's
 * castClient. The listener that fires answers the callback: onDlnaError reports a failure code,
 * onDlnaListSuccess reports the first entry's URL, and onDlnaSuccess only logs.
 */
package cast

import app.cast.FilmCastManager
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import app.media3.AdEventListener
import app.media3.AdPlayListener
import dlna.DlnaClient
import app.media3.DlnaInfo2
import app.media3.MgtvDlnaBean
import film.cast.FilmCastBean

class MgtvCastUrlFetcher : FilmCastManager() {
	override fun fetchCastUrl(filmCastBean: FilmCastBean, callback: GetCastUrlCallback) {
		val dlnaBean = DlnaClient.DlnaClientBuilder()
			.setupMgtv(
				filmCastBean.playUrl, "castBean.getAccessToken()", filmCastBean.definition
			)
			.setEventListener(object : AdEventListener {
				override fun onDlnaError(errorCode: String) {
					logInfo("onDlnaError:  errorCode:$errorCode")
					if (canCast(filmCastBean)) {
						notifyCastUrlFail(callback, 3)
						return
					}
					// Error code 070705 becomes failure 42; every other error code becomes failure
					// 4.
					if ("070705" == errorCode) {
						notifyCastUrlFail(callback, 42)
					} else {
						notifyCastUrlFail(callback, 4)
					}
				}
			})
			.setPlayListener(object : AdPlayListener {
				override fun onDlnaListSuccess(dlnaInfo: List<DlnaInfo2?>) {
					logInfo("MgtvDlnaSuccess: ")
					if (canCast(filmCastBean)) {
						notifyCastUrlFail(callback, 3)
						return
					}
					// Only the first element is used, because the loop breaks after one success.
					// An empty list never answers the callback.
					for (info in dlnaInfo) {
						val url = (info as MgtvDlnaBean).url
						logInfo("MgtvDlnaSuccess: [definition: " + filmCastBean.definition + " url: " + url)
						callback.onGetCastUrlSuccess(url)
						break
					}
				}

				// Single-result success is not used for this source, so only onDlnaListSuccess or
				// onDlnaError answers the callback.
				override fun onDlnaSuccess(dlnaInfo: DlnaInfo2) {
					logInfo("MgtvDlnaSuccess:  mg not")
				}
			})
			.build()
		filmCastBean.castClient.startDlna(dlnaBean)
	}
}

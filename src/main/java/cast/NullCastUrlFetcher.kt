/*
 * Does nothing: fetchCastUrl never answers the callback, and isValidCode returns false for every
 * index.
 */
package cast

import app.cast.FilmCastManager
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback
import film.cast.FilmCastBean

class NullCastUrlFetcher : FilmCastManager() {
	override fun fetchCastUrl(filmCastBean: FilmCastBean, callback: GetCastUrlCallback) {

	}

	override fun isValidCode(index: Int?): Boolean {
		return false
	}


}

/*
 * Supplies the selected advocacy film: BuildFlags.isPresetInner builds read the download repo's
 * cached movie, others the local repo's movie data, and either source may yield null.
 */
package app.advocacy

import com.heytap.yoli.data.entity.SelectedFilmAdvocacyEntity
import com.heytap.yoli.data.repo.AdvocacyDownloadRepo
import com.heytap.yoli.data.repo.AdvocacyLocalRepo
import app.common3.BuildFlags

class SelectedFilmSource(
    private val localRepo: AdvocacyLocalRepo,
    private val downloadRepo: AdvocacyDownloadRepo
) {
    suspend fun getSelectedFilm(): SelectedFilmAdvocacyEntity? {
        return if (BuildFlags.isPresetInner) {
            downloadRepo.getCachedMovie()
        } else {
            localRepo.getMovieData()
        }
    }
}

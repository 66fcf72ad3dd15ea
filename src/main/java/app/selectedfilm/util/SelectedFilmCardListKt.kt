package app.selectedfilm.util

import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmCardListEntity

/**
 * Return the column index for the current issue.
 *
 * @return column index or null if no column matches the current issue
 */
fun SelectedFilmCardListEntity.findCurrentColumnIndex(): Long? =
    columns.find { it.issue == currentIssue }?.let {
        // indexOf returns the first equal element, so if columns hold equal entries the index may
        // not be the one find matched; with a unique match both agree.
        columns.indexOf(it).toLong()
    }

/**
 * No bounds check: an index outside 0 until columns.size throws IndexOutOfBoundsException.
 */
fun SelectedFilmCardListEntity.getColumnAt(index: Int): SelectedFilmCardEntity {
    return columns[index]
}

/*
 * Callbacks a feed page receives when shown, on back press, and when a page is selected.
 */
package drarevan

import app.ellatia.EpisodeInfo

interface FeedsPageListener {

    fun onPageShow()

    fun onBackPress()

    fun onPageSelected(position: Int, feedsContent: EpisodeInfo)
}

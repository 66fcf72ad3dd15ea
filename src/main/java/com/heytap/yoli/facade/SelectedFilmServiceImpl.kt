/*
 * Exposes the selected-film feature through a routed service. Whether the feature is enabled comes
 * from a config flag combined with a download availability check, and whether the panel is showing
 * comes from a second config flag. Opening the panel preloads all selected-film data, and the only
 * local state is a flag that setFilmPanelVisible writes and isFilmSelected reads back.
 */
package com.heytap.yoli.facade

import android.content.Context
import app.advocacy.DownloadAvailabilityChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.config.business.AdvocacyVideoConfigManager
import com.heytap.config.business.SelectedFilmConfigManager
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService
import com.heytap.yoli.data.SelectedFilmDataManager
import com.heytap.yoli.data.repo.AdvocacyDownloadRepo

@Route(path = "/selectedfilm/service")
class SelectedFilmServiceImpl : ISelectedFilmService {

    /**
     * Starts false and holds only what the last setFilmPanelVisible call passed; each instance
     * keeps its own copy.
     */
    private var selected: Boolean = false

    override fun init(context: Context?) = Unit

    override fun isFilmEnabled(): Boolean {
        // Both conditions must hold; when the config is closed, the && skips building the checker
        // and its repo.
        return AdvocacyVideoConfigManager.isOpen() && DownloadAvailabilityChecker(AdvocacyDownloadRepo()).isDownloadAvailable()
    }

    override fun showFilmPanel(context: Context) {
        SelectedFilmDataManager.preloadSelectedFilmAll(context)
    }

    override fun setFilmPanelVisible(visible: Boolean) {
        selected = visible
    }

    override fun isFilmPanelShowing(): Boolean {
        return SelectedFilmConfigManager.isSfOpen()
    }

    override fun isFilmSelected(): Boolean {
        return selected
    }

}

/*
 * Routed IProvider contract for querying and controlling a selected-film panel, resolved by the
 * @Service path. Both panel-default members have bodies.
 */
package com.heytap.yoli.commoninterface.selected.film.provide

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/selectedfilm/service")
interface ISelectedFilmService : IProvider {


    /**
     * Unless overridden, this always reports false, and the setter ignores its value.
     */
    fun isFilmPanelDefault():Boolean {
        return false
    }

    fun setFilmPanelDefault(value:Boolean) {
    }

    fun isFilmSelected():Boolean;

    fun isFilmEnabled():Boolean;

    fun showFilmPanel(context: Context)

    fun setFilmPanelVisible(visible: Boolean)

    fun isFilmPanelShowing(): Boolean

}

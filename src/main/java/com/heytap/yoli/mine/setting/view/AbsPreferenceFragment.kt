/*
 * Base for settings screens without an app bar. Subclasses name a preference XML resource, which
 * is added after the superclass setup, and the list holding the rows is built from a custom layout
 * instead of the default one.
 */
package com.heytap.yoli.mine.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.preference.COUIPreferenceFragment

abstract class AbsPreferenceFragment : COUIPreferenceFragment() {

    abstract fun getPreferenceResId(): Int

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(getPreferenceResId())
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater, parent: ViewGroup,
        savedInstanceState: Bundle?
    ): RecyclerView {
        // The cast throws ClassCastException if the layout's root is not a COUIRecyclerView.
        // Because this override replaces the default list, the layout manager has to be set here.
        val recyclerView = inflater.inflate(
            com.heytap.yoli.R.layout.coui_recyclerview_layout,
            parent,
            false
        ) as COUIRecyclerView
        recyclerView.isEnablePointerDownAction = false
        recyclerView.layoutManager = onCreateLayoutManager()
        // Keeps the list out of the system's forced dark rendering.
        COUIDarkModeUtil.setForceDarkAllow(recyclerView,false)
        return recyclerView
    }

}

/*
 * Fragment factory that builds TellaToEpisodePanelFragment with its item context, view model and
 * callback. The default factory cannot supply these arguments.
 */
package com.heytap.yoli.tellaTo.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import drarevan.FeedsPageListener
import adapteritem.ItemContext

class TellaToEpisodePanelFragmentFactory(
    val itemContext: ItemContext,
    val viewModel: TellaToDetailViewModel,
    private val callback: FeedsPageListener?
) :
    FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragClz = loadFragmentClass(classLoader, className)

        // The classes are compared exactly, so a subclass of the panel fragment goes to the
        // default path.
        return if (fragClz == TellaToEpisodePanelFragment::class.java) {
            TellaToEpisodePanelFragment(itemContext, viewModel, callback)
        } else {
            super.instantiate(classLoader, className)
        }
    }

}

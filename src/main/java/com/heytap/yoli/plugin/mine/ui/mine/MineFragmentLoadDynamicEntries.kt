/*
 * When invoked, asks the fragment's entrance view model for dynamic entry information.
 */
package com.heytap.yoli.plugin.mine.ui.mine

private class MineFragmentLoadDynamicEntries(private val fragment: MineFragment) :
    (() -> Unit) {

    override fun invoke() {
        fragment.freeEntranceViewModel.getDynamicEntryInformation()
    }

}

package com.heytap.webview.extension.activity

import com.heytap.webview.extension.fragment.MelvoMexFragment

/** The activity that holds the page fragments as a stack. */
interface IFragmentHostInterface {

    fun push(fragment: MelvoMexFragment)

    /** Closes [fragment]; the root page closes the activity. */
    fun pop(fragment: MelvoMexFragment)

    /** Closes every page, and the activity with them. */
    fun popAll()

    fun top(): MelvoMexFragment?
}

/*
 * Contract for the main screen: it reports whether back was handled, takes touch events, switches
 * full screen and reacts to a back click.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.view.MotionEvent
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/maintabact/common")
interface IMainProcessor : IProvider {

    companion object {
        const val MAIN_TYPE_ONE = 1

        const val MAIN_TYPE_TWO = 2
    }

    fun isBackHandled(): Boolean

    fun dispatchTouch(event: MotionEvent?)

    fun setFullScreen(fullScreen: Boolean)

    fun onClickBack()
}

/*
 * Hosts the selected-film detail screen as a single fragment in an edge-to-edge activity with
 * transparent dark-style system bars, reached by its router path. onCreate calls exitTrack before
 * super, sets the layout, turns off the window transition and then fills the container once.
 */
package com.heytap.yoli.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.ui.fragment.SelectedFilmDetailFragment

@Route(path = "/selectedfilm/detail_activity")
@SwipeBack(false)
class SelectedFilmDetailActivity : BaseActivity() {

    companion object {
        const val cardEntityExtraKey = "key_selected_film_card_entity"
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val containerFragment = fragmentManager?.findFragmentById(R.id.selected_film_detail_container_fl)
        // A fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused rather than a second copy stacked on it.
        if (containerFragment == null) {
            val transaction = fragmentManager?.beginTransaction()
            val selectedFilmDetailFragment = SelectedFilmDetailFragment()
            transaction?.add(R.id.selected_film_detail_container_fl, selectedFilmDetailFragment)
            transaction?.commit()
        }
    }

    override fun enableRecreateWhenUiModeChange(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.selected_film_detail_activity)
        // Zero for both resource ids means no enter or exit transition animation is played.
        overridePendingTransition(0, 0)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        initFragment()
    }
}

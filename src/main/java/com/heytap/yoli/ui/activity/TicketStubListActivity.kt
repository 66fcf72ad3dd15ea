/*
 * Hosts the ticket-stub list screen as one fragment in an edge-to-edge activity with transparent
 * dark-style system bars, opened by its router path. exitTrack runs before super.onCreate, then
 * the layout is set and the list fragment is added.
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
import com.heytap.yoli.ui.fragment.TicketStubListFragment

@Route(path = "/selectedfilm/ticket_stub_list_activity")
@SwipeBack(false)
class TicketStubListActivity : BaseActivity() {

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        // Looks up ticket_stub_detail_container_fl, and when a restored fragment is already there
        // after recreation, no second list fragment is added.
        val containerFragment = fragmentManager.findFragmentById(R.id.ticket_stub_detail_container_fl)
        if (containerFragment == null) {
            val transaction = fragmentManager.beginTransaction()
            val ticketStubListFragment = TicketStubListFragment()
            transaction.add(R.id.ticket_stub_detail_container_fl, ticketStubListFragment)
            // commit is asynchronous, so the fragment is attached on a later main-thread pass
            // rather than here.
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_stub_list_activity)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        initFragment()
    }
}

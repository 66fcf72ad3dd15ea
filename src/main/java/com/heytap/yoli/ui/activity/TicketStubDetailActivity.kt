/*
 * Hosts the ticket-stub detail screen as a single fragment in an edge-to-edge activity with
 * transparent dark-style system bars, opened by its router path and reporting "cinema_ticket" as
 * its page id. onCreate sets the layout first, then adds the fragment into the container view that
 * layout provides.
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
import com.heytap.yoli.ui.fragment.TicketStubDetailFragment

@Route(path = "/selectedfilm/ticket_stub_detail_activity")
@SwipeBack(false)
class TicketStubDetailActivity : BaseActivity() {

    override fun trackPageID(): String {
        return "cinema_ticket"
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        val containerFragment = fragmentManager.findFragmentById(R.id.ticket_stub_detail_container_fl)
        // A fragment already restored into the container after recreation is kept, so a new one is
        // added only when none is found.
        if (containerFragment == null) {
            val transaction = fragmentManager.beginTransaction()
            val ticketStubDetailFragment = TicketStubDetailFragment()
            transaction.add(R.id.ticket_stub_detail_container_fl, ticketStubDetailFragment)
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticket_stub_detail_activity)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        initFragment()
    }
}

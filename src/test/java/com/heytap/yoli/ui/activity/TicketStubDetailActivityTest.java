package com.heytap.yoli.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.browser.player.ui.widget.print.PrinterView;
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.fragment.TicketStubDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The ticket stub list opens a stub's detail through its route: the page prints that stub's ticket, with its date, number and length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketStubDetailActivityTest {

    @Test
    public void detailRouteShowsTheStubItWasGiven() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        TicketStubDetailEntity stub = new TicketStubDetailEntity("s1", 1, false, "", "", "", "Night Train",
                "", "2020", "", "5400", "lines", 7, "2024-01-02", "", "", "", "", "");
        // as TicketStubListFragment opens a stub
        ARouter.getInstance().build("/selectedfilm/ticket_stub_detail_activity")
                .withParcelable("key_ticket_stub_detail_entity", stub).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketStubDetailActivity.class.getName(), started.getComponent().getClassName());

        TicketStubDetailActivity page = Robolectric.buildActivity(TicketStubDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment detail = page.getSupportFragmentManager().findFragmentById(R.id.ticket_stub_detail_container_fl);
        assertTrue(detail instanceof TicketStubDetailFragment);
        assertTrue(detail.isResumed());
        // the printer holds the stub's ticket, and prints it out shortly after the page shows
        PrinterView printer = detail.requireView().findViewById(R.id.ticket_printer);
        View ticket = ReflectionHelpers.getField(printer, "contentView");
        assertEquals("Night Train", ((TextView) ticket.findViewById(R.id.tv_title)).getText().toString());
        // its date, its number and its length in minutes (5400 s) are formatted into their lines
        assertTrue(((TextView) ticket.findViewById(R.id.tv_date)).getText().toString().contains("2024-01-02"));
        assertTrue(((TextView) ticket.findViewById(R.id.tv_number)).getText().toString().contains("7"));
        assertTrue(((TextView) ticket.findViewById(R.id.tv_subtitle)).getText().toString().contains("90"));
        assertFalse(printer.isAtInitialOffset());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(printer.isAtInitialOffset());
    }
}

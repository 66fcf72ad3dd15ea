package com.heytap.yoli.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao;
import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity;
import com.heytap.longvideo.protocols.database.IDataBaseService;
import com.heytap.yoli.commoninterface.selected.tickectstub.ITicketStubService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The ticket stub service, as the film player reports a stay: the local stub keeps the latest watched time and the first creation time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketStubServiceImplTest {

    private TicketStubDao dao;

    private TicketStubEntity stored(String sid) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.queryVideoStub(sid, cont));
    }

    /** The service writes on an IO coroutine: wait until the row shows the watched time. */
    private TicketStubEntity awaitWatched(String sid, long watched) throws InterruptedException {
        TicketStubEntity row = null;
        for (int i = 0; i < 100; i++) {
            row = stored(sid);
            if (row != null && row.getWatchedTime() != null && row.getWatchedTime() == watched) {
                return row;
            }
            Thread.sleep(50);
        }
        return row;
    }

    @After
    public void tearDown() throws InterruptedException {
        if (dao != null) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> dao.deleteVideoStub(new TicketStubEntity("film5", null, null, null), cont));
        }
    }

    @Test
    public void stayKeepsLatestWatchedAndFirstCreated() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        dao = ((IDataBaseService) ARouter.getInstance().build("/database/service/database").navigation()).getTicketStubDao();
        ITicketStubService service = ServiceRouter.getService(ITicketStubService.class);

        service.reportTicketStubStay("film5", 30L, 1000L);
        TicketStubEntity first = awaitWatched("film5", 30L);
        assertNotNull(first);
        assertEquals(Long.valueOf(1000L), first.getCreateTime());

        service.reportTicketStubStay("film5", 75L, 2000L);
        TicketStubEntity second = awaitWatched("film5", 75L);
        assertEquals(Long.valueOf(75L), second.getWatchedTime());
        assertEquals(Long.valueOf(1000L), second.getCreateTime());
    }
}

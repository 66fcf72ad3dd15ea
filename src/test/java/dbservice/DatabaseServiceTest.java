package dbservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.database.IDataBaseService;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The long-video database service, as the film repositories reach it: its history table keeps what is written to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseServiceTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private HistoryDao history;

    private <T> T onIo(Callable<T> work) throws Exception {
        // Room refuses queries on the main thread, as in the app
        return io.submit(work).get();
    }

    @After
    public void tearDown() throws Exception {
        if (history != null) {
            onIo(history::deleteAll);
        }
        io.shutdown();
    }

    @Test
    public void historyWrittenIsReadBackAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IDataBaseService db = (IDataBaseService) ARouter.getInstance().build("/database/service/database").navigation();
        history = db.getHistoryDao();

        HistoryDataEntity watched = new HistoryDataEntity();
        watched.sid = "album9";
        watched.userId = "u1";
        watched.title = "Night Train";
        watched.second = 61;
        watched.historyTime = 5000L;
        onIo(() -> history.insertOrReplace(watched));

        List<HistoryDataEntity> mine = onIo(() -> history.loadHistoryByUserId("u1", 10));
        assertEquals(1, mine.size());
        assertEquals("Night Train", mine.get(0).title);
        assertEquals(61, mine.get(0).second);
        assertTrue(onIo(() -> history.loadHistoryByUserId("u2", 10)).isEmpty());

        assertEquals(1, (int) onIo(() -> history.delete("album9")));
        assertTrue(onIo(() -> history.loadHistoryByUserId("u1", 10)).isEmpty());
    }
}

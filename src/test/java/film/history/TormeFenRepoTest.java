package film.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.history.ITormeFenService;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** A film watched is kept in the film watch history: the history service finds it by its id and stores it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TormeFenRepoTest {

    private ITormeFenService history;

    private HistoryDataEntity watch(String sid, int second) throws Exception {
        HistoryDataEntity watched = new HistoryDataEntity();
        watched.sid = sid;
        watched.title = "Rainy Day";
        watched.second = second;
        watched.historyTime = 1000L + second;
        history.saveHistory(watched);
        // the save runs on the io scheduler
        for (int i = 0; i < 100 && (history.getHistoryItem(sid) == null || history.getHistoryItem(sid).second != second); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return watched;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // offline: no server sync runs beside the local saves (it writes back the entries it read)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ARouterInitializer.INSTANCE.initRouter(app);
        history = ServiceRouter.getService(ITormeFenService.class);
    }

    @Test
    public void savedFilmIsFoundAgain() throws Exception {
        HistoryDataEntity watched = watch("film7", 95);
        assertNotNull(history.getHistoryItem("film7"));
        assertEquals(0, history.mergeHistory(watched).subscribeOn(Schedulers.io()).blockingGet().size());
        // a record of the same series under another key: the merge finds the film's record, which it replaces
        HistoryDataEntity other = new HistoryDataEntity();
        other.sid = "film7";
        other.setKeyStart("film7-part2");
        HistoryDataEntity stored = history.mergeHistory(other).subscribeOn(Schedulers.io()).blockingGet().get(0);
        assertEquals("Rainy Day", stored.title);
        assertEquals(95, stored.second);
    }

    /** Watching the same film again replaces its entry: one entry, at the latest position. */
    @Test
    public void rewatchKeepsOneEntry() throws Exception {
        watch("film42", 95);
        HistoryDataEntity again = watch("film42", 120);
        int kept = 0;
        for (HistoryDataEntity item : history.getLocalHistory()) {
            kept += "film42".equals(item.sid) ? 1 : 0;
        }
        assertEquals(1, kept);
        assertEquals(120, history.getHistoryItem("film42").second);
    }
}

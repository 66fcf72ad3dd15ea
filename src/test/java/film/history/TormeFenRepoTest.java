package film.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.history.ITormeFenService;

import io.reactivex.schedulers.Schedulers;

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

    @Test
    public void savedFilmIsFoundAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ITormeFenService history = ServiceRouter.getService(ITormeFenService.class);
        HistoryDataEntity watched = new HistoryDataEntity();
        watched.sid = "film42";
        watched.title = "Rainy Day";
        watched.second = 95;
        watched.historyTime = 1000L;
        history.saveHistory(watched);
        // the save runs on the io scheduler
        for (int i = 0; i < 100 && history.getHistoryItem("film42") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(history.getHistoryItem("film42"));
        HistoryDataEntity stored = history.mergeHistory(watched).subscribeOn(Schedulers.io()).blockingGet().get(0);
        assertEquals("Rainy Day", stored.title);
        assertEquals(95, stored.second);
    }
}

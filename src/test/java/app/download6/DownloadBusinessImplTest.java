package app.download6;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.heytap.longvideo.detail.offline.widget.dialog.DownloadEpisodeDialog;
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadEpisodeHorizonDialog;
import com.heytap.longvideo.protocols.download.IDownloadBusinessService;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The download business service, as the detail page asks it for the download dialog: on a phone, full screen gets the side dialog and everything else the bottom dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadBusinessImplTest {

    @Test
    public void phoneGetsTheDialogForItsScreenMode() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IDownloadBusinessService download = ServiceRouter.getService(IDownloadBusinessService.class);

        DownloadDialogArgs fullScreen = new DownloadDialogArgs();
        fullScreen.setDownloadEpisodeBean(new DownloadEpisodeBean());
        fullScreen.setFullScreen(true);
        assertEquals(DownloadEpisodeHorizonDialog.class, download.createDownloadFragment(fullScreen, null).getClass());

        DownloadDialogArgs landscape = new DownloadDialogArgs();
        landscape.setDownloadEpisodeBean(new DownloadEpisodeBean());
        landscape.setLandscape(true);
        assertEquals(DownloadEpisodeDialog.class, download.createDownloadFragment(landscape, null).getClass());
    }
}

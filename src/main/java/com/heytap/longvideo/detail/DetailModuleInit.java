/*
 * Hooks into app lifecycle callbacks to register the detail module's parts with services looked up
 * through ServiceRouter. On app resume it registers four converter classes with the convert
 * service. On activity pause it registers two new analytics listeners with the detail service.
 * Each call fetches the service again, and registration repeats every time a hook fires, so the
 * receiving services decide how repeats are handled.
 */
package com.heytap.longvideo.detail;

import android.content.Context;

import analytics.DetailAnalyticsReporter;
import analytics.DetailPlayerAnalytics;

import app.convert.FilmDownloadToVideoDetailConverter;
import app.convert.TormeFenTipConverter;
import app.convert.FilmVideoConverter;
import app.convert.HistoryEntityConverter;
import app.hooks.LifecycleHooks;
import app.service.ServiceRouter;

import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.longvideo.protocols.detail.IDetailService;

public class DetailModuleInit implements LifecycleHooks {

    @Override
    public void onAppResume(Context context) {
        ServiceRouter.getService(IConvertService.class).registerUnaryConverter(TormeFenTipConverter.class);
        ServiceRouter.getService(IConvertService.class).registerUnaryConverter(FilmVideoConverter.class);
        ServiceRouter.getService(IConvertService.class).registerUnaryConverter(FilmDownloadToVideoDetailConverter.class);
        ServiceRouter.getService(IConvertService.class).registerUnaryConverter(HistoryEntityConverter.class);
    }

    @Override
    public void onActivityPause(Context activity) {
        ServiceRouter.getService(IDetailService.class).registerDetailCallback(new DetailAnalyticsReporter());
        ServiceRouter.getService(IDetailService.class).registerDetailCallback(new DetailPlayerAnalytics());
    }
}

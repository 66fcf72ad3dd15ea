/*
 * Wraps one paged list request on the history-domain FilmTelveNexService and returns it as an
 * RxJava Single, which sends nothing until subscribed.
 */
package film.catchcollect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.detail.telvenex.webservice.FilmTelveNexService;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmCatchingVideoBean;
import com.heytap.longvideo.framework.loginstate.LoginStateHolder;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

public class CatchingVideoRepository {
    /**
     * A static, mutable page size shared by all instances. It is read on each request, so changing
     * it affects later calls.
     */
    public static int catchingPageSize = 50;
    @NonNull
    private final FilmTelveNexService catchingVideoService;

    public CatchingVideoRepository() {
        this.catchingVideoService = LoginStateHolder.INSTANCE.getHistoryDomain().service(FilmTelveNexService.class);
    }

    public Single<ResultData<FilmCatchingVideoBean>> loadCatchingVideoList(@Nullable String page, @Nullable String position) {
        // Passes the fixed "json" and 1, then the page size, then the caller's page and position,
        // both of which may be null.
        return this.catchingVideoService.loadCatchingVideoList("json", 1, catchingPageSize, page, position);
    }
}

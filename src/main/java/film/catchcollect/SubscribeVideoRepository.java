/*
 * Fetches paged subscribe lists from the main-domain FilmSubscribeVideoService. The service is
 * resolved once in the constructor, and each call returns an unsubscribed RxJava Single.
 */
package film.catchcollect;

import com.heytap.longvideo.detail.telvenex.webservice.FilmSubscribeVideoService;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmSubscribeVideoBean;
import com.heytap.longvideo.framework.loginstate.LoginStateHolder;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

public class SubscribeVideoRepository {
    /**
     * A static, mutable page size shared by every instance and read on each loadSubscribeList
     * call.
     */
    public static int pageSize = 10;
    private FilmSubscribeVideoService subscribeVideoService;

    public SubscribeVideoRepository() {
        subscribeVideoService = LoginStateHolder.INSTANCE.getMainDomain().service(FilmSubscribeVideoService.class);
    }

    public Single<ResultData<FilmSubscribeVideoBean>> loadSubscribeList(String page,
                                                                        int scene) {
        // The argument order to the service is page, scene, then page size.
        return subscribeVideoService.loadSubscribeList(page, scene, pageSize);
    }

}

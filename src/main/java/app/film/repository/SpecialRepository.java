/*
 * Fetches a special topic's details and the tag icon list from the main domain's special API
 * service; both calls return the service's Single directly, so errors and scheduling are left to
 * the subscriber.
 */
package app.film.repository;

import com.heytap.longvideo.framework.entity.TagIconBean;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.longvideo.home.webservice.SpecialApiService;
import com.heytap.longvideo.home.webservice.bean.SpecialTotalBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.List;

/**
 * 专题Fragment数据获取的Repository类.
 */
public class SpecialRepository {

    private SpecialApiService webService;

    public SpecialRepository() {
        // One service proxy is created per repository instance.
        webService = LongVideoDomains.INSTANCE.getMainDomain().service(SpecialApiService.class);
    }

    /**
     * 获取专题数据
     */
    public Single<ResultData<SpecialTotalBean>> fetchSpecialDetail(String specialId) {
        return webService.getSpecialDetail(specialId);
    }

    /**
     * 请求获取标签数据.
     */
    public Single<ResultData<List<TagIconBean>>> fetchTagIcons() {
        return webService.getTagIcon();
    }
}

package app.network.minors;

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 未成年人制度详情接口
 */
public interface MinorsDetailService {

    /**
     * 获取详情数据
     */
    @GET("/example-vod/album/v1/detail/minors")
    Single<ResultData<EpisodeBean>> fetchMinorsDetail(@Query("sid") String minorsSid, @Query("ageCode") String minorsAge, @Query("userVipType") String userVipType, @Query("versionTag") String minorsVersion);
}

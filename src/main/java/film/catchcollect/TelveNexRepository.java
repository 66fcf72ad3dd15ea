/*
 * Thin facade over two remote services resolved once in the constructor. The history-domain
 * FilmTelveNexService handles paged lists, update checks, and adding, cancelling and querying
 * relations. The main Pb-domain FilmCollectService collects and deletes videos. Each method builds
 * its arguments, sometimes as a string map keyed by the constants below, and returns the service's
 * RxJava Single unsubscribed, so no request runs until the caller subscribes. Because the services
 * are bound at construction, a new instance is needed to pick up a different domain.
 */
package film.catchcollect;

import com.google.gson.JsonObject;
import com.google.protobuf.Any;
import com.heytap.longvideo.detail.telvenex.webservice.FilmTelveNexService;
import com.heytap.longvideo.detail.telvenex.webservice.FilmCollectService;
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean;
import com.heytap.longvideo.framework.loginstate.LoginStateHolder;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.network.bean.BaseUpdateResult;
import com.heytap.mid_kit.common.network.bean.UpdateInfo;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.user.model.favorite.PbFavoriteAdd;
import com.heytap.yoli.component.network.entity.ResultData;

import app.service.ServiceRouter;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public class TelveNexRepository {
    public static final String RELATION_APP_ID_KEY = "relationAppId";
    public static final String TARGET_SOURCE_KEY = "targetSource";
    private static final String SID_KEY = "sid";
    public static final String SIDS_KEY = "sids";
    public static final String SCENE_KEY = "scene";
    public static final String TARGET_IDS_KEY = "targetIds";
    /**
     * Static and mutable, so every instance shares it. loadPageList reads it at call time.
     */
    public static int pageSize = 10;
    private final FilmTelveNexService telveNexService;
    private final FilmCollectService collectVideoService;

    public TelveNexRepository() {
        telveNexService = LoginStateHolder.INSTANCE.getHistoryDomain()
                .service(FilmTelveNexService.class);
        collectVideoService = LoginStateHolder.INSTANCE.getMainPbDomain().service(FilmCollectService.class);
    }

    public Single<BaseResult<PbFavoriteAdd.FavoriteAddResponse>> collectVideo(String sid) {
        HashMap<String, String> params = new HashMap<>();
        // Sends a single id under "sid" in a fresh map per call.
        params.put(SID_KEY, sid);
        return collectVideoService.collectVideo(params);
    }

    public Single<BaseResult<Any>> deleteCollectVideos(String... sids) {
        HashMap<String, String> params = new HashMap<>();
        // Multiple ids go as one comma-joined value; for example, sids a and b become "a,b". A
        // null array makes String.join throw before any request is built.
        params.put(SIDS_KEY, String.join(",", sids));
        return collectVideoService.deleteCollectVideo(params);
    }

    public Single<BaseUpdateResult<UpdateInfo>> checkUpdate() {
        HashMap<String, String> params = new HashMap<>();
        // The scene value is fixed for this request; callers cannot choose it.
        params.put(SCENE_KEY, "3");
        return telveNexService.getUpdateInfo(params);
    }

    public Single<ResultData<FilmTelveNexBean>> loadPageList(int type,
                                                               int status,
                                                               int sortType,
                                                               long nextOffset) {
        // The VIP service is resolved on every call, so each page request carries the expiry time
        // as it is at that moment.
        String vipExpireTime = ServiceRouter.getService(IFilmVipService.class).getVipExpireTime();
        // nextOffset is forwarded unchanged, so callers must pass back the offset taken from the
        // previous page to continue the list.
        return telveNexService.loadPageList(
                type,
                status,
                sortType,
                pageSize,
                nextOffset,
                vipExpireTime);
    }

    public Single<ResultData<Integer>> cancelTelveNex(int relationAppId,
                                                        String targetIds) {
        // targetIds is sent as one string as given. Splitting or joining multiple ids is left to
        // the caller and the server.
        return telveNexService.cancelTelveNex(relationAppId, targetIds);
    }

    public Single<ResultData<Integer>> telveNex(int relationAppId,
                                                  String targetIds) {
        // Mirrors cancelTelveNex with the same arguments; only the service endpoint differs.
        return telveNexService.telveNex(relationAppId, targetIds);
    }

    public Single<ResultData<List<FilmTelveNexBean.ItemBean>>> loadChaseAlbumUpdatedInfo(int updateVersion) {
        // Returns the items reported as updated for the given updateVersion.
        return telveNexService.loadChaseAlbumUpdatedInfo(updateVersion);
    }

    public Single<ResultData<JsonObject>> queryTelveNex(String targetIds) {
        return telveNexService.queryTelveNex(targetIds);
    }

}

/*
 * Reads and writes film tag icon lists, either from the server through the main domain's tag web
 * service or from the local database's tag DAO. Both reads return a ResultData Single; the local
 * read wraps the DAO rows in a status-200 result. A save reports true only when the DAO returns at
 * least one row id.
 */
package app.film.repository;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.entity.TagIconBean;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.longvideo.home.webservice.FilmTagWebService;
import com.heytap.longvideo.protocols.database.IDataBaseService;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 标签数据的Repository类.
 */
public class FilmTagInfoRepository {
    public static final String TAG = "FilmTagInfoRepository";

    private FilmTagWebService webService;
    /**
     * The database service is resolved through ARouter by its route path when the repository is
     * constructed, before the constructor body runs.
     */
    private IDataBaseService dataBaseService = (IDataBaseService) ARouter.getInstance().build("/database/service/database").navigation();

    public FilmTagInfoRepository() {
        webService = LongVideoDomains.INSTANCE.getMainDomain().service(FilmTagWebService.class);
    }

    /**
     * 请求从服务器拉取的数据
     */
    public Single<ResultData<List<TagIconBean>>> fetchTagIcons() {
        return webService.getTagIcon();
    }

    /**
     * 获取数据库本地的数据
     */
    public Single<ResultData<List<TagIconBean>>> loadTagIcons() {
        // The Single succeeds only after the asynchronous DAO query emits; a query error is
        // forwarded to this emitter.
        return Single.create(this::queryTagIcons);
    }

    /**
     * 存储数据到数据库
     */
    public Single<Boolean> saveTagIcons(List<TagIconBean> tags) {
        // subscribeOn(io) moves the blocking insert off the subscribing thread; nothing is written
        // until the Single is subscribed.
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> insertTagIcons(tags, emitter)).subscribeOn(Schedulers.io());
    }

    private void queryTagIcons(SingleEmitter<ResultData<List<TagIconBean>>> emitter) throws Exception {
        // The query is subscribed with success and error handlers, so a DAO failure ends the outer
        // Single with that error.
        dataBaseService.getTagDao().queryAllTagIcon()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        tagIconEntities -> emitTagIcons(emitter, tagIconEntities),
                        emitter::onError
                );
    }

    /**
     * Runs on an io thread because of observeOn in queryTagIcons; parseTagIconBeans converts the
     * raw DAO list, and the result always carries status 200, even when the list is empty.
     */
    private static void emitTagIcons(SingleEmitter<ResultData<List<TagIconBean>>> emitter, List tagIconEntities) throws
            Exception {
        ResultData<List<TagIconBean>> result = new ResultData<>();
        result.setStatus(200);
        result.setData(TagIconBean.parseTagIconBeans(tagIconEntities));
        emitter.onSuccess(result);
    }

    private void insertTagIcons(List<TagIconBean> tags, SingleEmitter<Boolean> emitter) throws Exception {
        List<Long> ids = dataBaseService.getTagDao().insertAllTagIcon(TagIconBean.getTagIconEntities(tags));
        boolean isSuccessful = false;
        // A null or empty id list counts as failure; for example, two icons inserted with ids [5,
        // 6] give true.
        if (ids != null && ids.size() > 0) {
            isSuccessful = true;
        }
        emitter.onSuccess(isSuccessful);
    }

}

/*
 * Preloads tag icon metadata and serves it as a StringCodec that maps a tag code to an image URL.
 * execute sets the state to LOADING, notifies the callback and fetches the icons on an io thread.
 * The result is handled on the main thread: a non-empty response is stored, persisted through the
 * repository, and ends in FINISH, while anything else ends in ERROR. loadTagsSingle reads the
 * persisted copy without touching the state or the callback. The icons sit in a
 * CopyOnWriteArrayList, so encode and decode can iterate while setTagIcons refills it.
 */
package com.heytap.longvideo.home.repository.preload;

import android.annotation.SuppressLint;

import com.heytap.longvideo.framework.entity.TagIconBean;
import com.heytap.longvideo.protocols.framework.IPreloadTask;
import com.heytap.yoli.component.network.entity.ResultData;

import app.hooks.StringCodec;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.film.repository.FilmTagInfoRepository;
import com.heytap.yoli.component.utils.ListUtils;

public class HomeTagInfoPreloadTask implements IPreloadTask<StringCodec>, StringCodec {

    public static final String TAG = "HomeTagInfoPreloadTask";
    private State state = State.INIT;

    private PreloadListener2<StringCodec> callback;
    private List<TagIconBean> tagIcons = new CopyOnWriteArrayList<>();
    private FilmTagInfoRepository tagManager;
    /**
     * Set to true after any response from a fetch or a load, even an empty one, and to false after
     * a fetch error. isReady needs this and a non-empty list together.
     */
    private boolean loaded = false;

    public HomeTagInfoPreloadTask(){
        tagManager = new FilmTagInfoRepository();
    }

    /**
     * Must be called before execute, which calls onStart without a null check.
     */
    public void setCallback(PreloadListener2<StringCodec> callback) {
        this.callback = callback;
    }


    @SuppressLint("CheckResult")
    private void saveTagIcons(List<TagIconBean> tagIconInfos){

        // Fire-and-forget: the save result is only logged and does not affect state or readiness.
        tagManager.saveTagIcons(tagIconInfos)
                .observeOn(Schedulers.io())
                .subscribe(HomeTagInfoPreloadTask::logSaveSuccess, HomeTagInfoPreloadTask::logSaveError);

    }

    private void setTagIcons(List<TagIconBean> tagIcons,boolean loaded){
        // A reader running between clear and addAll sees an empty list, so encode and decode
        // briefly return null.
        this.tagIcons.clear();
        this.tagIcons.addAll(tagIcons);
        this.loaded = loaded;
    }


    @Override
    public State getState() {
        return state;
    }

    @Override
    public boolean isReady() {
        return !ListUtils.isEmpty(tagIcons) && loaded;
    }

    @Override
    public StringCodec getData() {
        // The task itself is the codec, so lookups read the live list and reflect any later fetch
        // or load.
        return this;
    }

    @Override
    public String encode(String key) {

        // Returns the top-level image URL of the first item whose code equals key. It returns null
        // for an empty list or no match; a null key never matches.
        if (ListUtils.isEmpty(tagIcons)) return null;
        for (TagIconBean item : tagIcons) {
            if (item == null || item.getCode() == null) continue;
            if (item.getCode().equals(key)) {
                return item.getImageUrl();
            }
        }
        return null;
    }

    @Override
    public String decode(String key) {
        // Prefers the first sub-item with template code detail_title and falls back to the item's
        // own URL. Example: item "vip" with own URL C and sub-items list→A and detail_title→B
        // gives decode("vip") = B, while encode("vip") = C.
        if (ListUtils.isEmpty(tagIcons)) return null;
        for (TagIconBean item : tagIcons) {
            if (item == null || item.getCode() == null) continue;
            if (item.getCode().equals(key)) {
                if (!ListUtils.isEmpty(item.getItems())){
                    for (TagIconBean.ItemsBean itemsBean : item.getItems()) {
                        if (itemsBean.getTemplateCode().equals("detail_title")){
                             return itemsBean.getImageUrl();
                        }
                    }
                }
                return item.getImageUrl();
            }
        }
        return null;
    }


    @Override
    @SuppressLint("CheckResult")
    public void execute() {
        state = State.LOADING;
        callback.onStart();
        // No scheduler is set here; results arrive on the main thread because fetchTags observes
        // the inner request there.
        fetchTagsSingle()
                .subscribe(HomeTagInfoPreloadTask.this::onPrepareResult,
                        HomeTagInfoPreloadTask.this::onPrepareError);
    }

    private void onPrepareError(Throwable throwable) throws Exception {
        YoliLog.info(TAG, "preload error", throwable);
        callback.onError(throwable);
        // The callback hears the error before the list is emptied and loaded is cleared, which
        // makes isReady false.
        setTagIcons(new ArrayList<>(), false);
        state = State.ERROR;
    }

    private void onPrepareResult(Boolean success) throws Exception {
        if (success) {
            state = State.FINISH;
            callback.onSuccess(this);
        } else {
            // Reached when the response was null or empty. The list is already emptied with loaded
            // set to true, so isReady stays false.
            state = State.ERROR;
            callback.onError(new Throwable("code error!"));
        }
    }

    public Single<Boolean> fetchTagsSingle() {

        // Single.create runs fetchTags once per subscriber, so each subscription starts a separate
        // network request.
        return Single.create(HomeTagInfoPreloadTask.this::fetchTags);
    }

    private void fetchTags(SingleEmitter<Boolean> emitter) throws Exception {
        // A failure here is logged and passed to the emitter, so execute reports the error.
        tagManager.fetchTagIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> onTagsFetched(emitter, response),
                        (throwable) -> {
                            logPrepareError(throwable);
                            emitter.onError(throwable);
                        });
    }
    private void onTagsFetched(SingleEmitter<Boolean> emitter, ResultData<List<TagIconBean>> response) throws Exception {
        // Success needs a non-null response with a non-empty data list. For example, an empty list
        // yields false and clears the stored icons.
        boolean success = response != null && response.getData() != null && response.getData().size() > 0;
        setTagIcons(success ? response.getData() : new ArrayList<>(), true);
        if (success){
            saveTagIcons(response.getData());
        }
        emitter.onSuccess(success);

    }

    private static void logPrepareError(Throwable throwable) throws Exception {
        YoliLog.debug(TAG, "prepareTagMananger error: " + throwable.getMessage());
    }

    public Single<Boolean> loadTagsSingle(){

        return Single.create(HomeTagInfoPreloadTask.this::loadTags);
    }

    /**
     * A read failure is only logged and nothing is emitted to the subscriber.
     */
    private void loadTags(SingleEmitter<Boolean> emitter) throws Exception {
        tagManager.loadTagIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> onTagsLoaded(emitter, response),
                        HomeTagInfoPreloadTask::logDbError);
    }

    /**
     * Unlike onTagsFetched, this does not save the data again or change the state or callback.
     */
    private void onTagsLoaded(SingleEmitter<Boolean> emitter, ResultData<List<TagIconBean>> response) throws Exception {
        boolean success = response != null && response.getData() != null && response.getData().size() > 0;
        setTagIcons(success? response.getData(): new ArrayList<>(),true);
        emitter.onSuccess(success);
    }

    private static void logDbError(Throwable throwable) throws Exception {
        YoliLog.debug(TAG, "prepareTagManangerFromDB error: " + throwable.getMessage());
    }

    private static void logSaveError(Throwable throwable) throws Exception {
        YoliLog.debug(TAG, "save tagIconInfo error: " + throwable.getMessage());
    }
    private static void logSaveSuccess(Boolean success) throws Exception {
        YoliLog.debug(TAG, "save tagIconInfo success: "+ success);
    }
}

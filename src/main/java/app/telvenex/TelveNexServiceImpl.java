/*
 * Runs the telveNex, cancel, collect and query requests for videos and reports outcomes through
 * LiveData, toasts and snack bars. The user actions check the network and the login session first;
 * without a session they register a one-shot login listener and start login. Otherwise they call
 * TelveNexRepository, with callbacks disposed at the owner's ON_DESTROY. init must run first,
 * since it sets the context and repository. startTelveNex stores the sid, name, cover and intent
 * that result handling and addShortcut reuse.
 */
package app.telvenex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.AppContextHolder;

import catchvideoextras.TelveNexExtras;

import film.catchcollect.TelveNexRepository;

import app.state3.StringListHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garberex.appcompat.snackbar.COUISnackBar;
import com.google.gson.JsonObject;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.login.UserInfo;
import com.heytap.longvideo.detail.telvenex.ui.FilmTelveNexActivity;
import com.heytap.longvideo.framework.app.FilmActivity;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.PlayRecordUtils;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.framework.utils.PreferenceHelper;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.user.model.favorite.PbFavoriteAdd;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.component.lifecycle.SingleLiveData;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ShowOnLock;
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil;
import com.uber.autodispose.AutoDispose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import track.JsonUtils;

import app.lifecycle.LifecycleScopeProvider;

import app.service.ServiceRouter;

import user.info.callback.UserInfoCallback;

import app.log4.YoliLog;

/**
 * Catch video service implementation.
 */
@Route(path = "/telvenex/service/catch_video")
public class TelveNexServiceImpl implements ITelveNexService {
    private static final String TAG = "FilmTelveNexServiceImpl";

    /**
     * On success, contentType 1 selects the shortcut and first-time toast branch; any other value
     * selects the StringListHolder and snack bar branch.
     */
    private static final int CONTENT_TYPE_CATCHED = 1;

    /**
     * Preference key read with default true, so only the first successful contentType 1 request
     * shows the long toast before the key is set to false.
     */
    private static final String LOCAL_IS_FIRST_CATCH_VIDEO = "local_is_first_catch_video";

    /**
     * Starts false, becomes true after a successful telveNex request and false after a successful
     * cancel.
     */
    private final MutableLiveData<Boolean> telveNexResult = new MutableLiveData<>(false);
    /**
     * Receives true after a successful add and false after a successful removal of a collected
     * video.
     */
    private final SingleLiveData<Boolean> collectEpisodeResult = new SingleLiveData<>();
    /**
     * Carries the deep link when the action of the collect snack bar is tapped.
     */
    private final SingleLiveData<String> lookClickResult = new SingleLiveData<>();
    /**
     * Set to true by the login listener; nothing in this class sets it back to false.
     */
    private final MutableLiveData<Boolean> telveNexWithLoginResult = new MutableLiveData<>(false);
    private final MutableLiveData<Map<String, Object>> queryTelveNexResult = new MutableLiveData<>();

    /**
     * Created in init; every request method dereferences it, so init must come first.
     */
    private TelveNexRepository repository;

    // The reference of context is to show toast and snack bar.
    private Context context;
    // Held weakly; used to add a shortcut after a video is caught.
    private WeakReference<Context> contextRef;

    /**
     * The snack bars currently shown, kept so a new one can dismiss the previous and the hide
     * methods can close them.
     */
    private COUISnackBar catchSnackBar;
    private COUISnackBar collectSnackBar;
    /**
     * Written by startTelveNex and by startCancelTelveNex for single ids; read by getSid,
     * addShortcut and the result handlers that update StringListHolder.
     */
    private String sid;
    private String videoName;
    private String videoCover;
    private Intent shortcutIntent;


    /**
     * One-shot listener: it reports the login through telveNexWithLoginResult and then removes
     * itself.
     */
    private UserInfoCallback loginListener = new UserInfoCallback() {
        // Because it removes itself, later logins publish nothing until startLogin registers it
        // again.
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            YoliLog.info(TAG, "clickTelveNexBtn login change!");
            setTelveNexWithLoginResult(true);
            unregisterLoginListener();
        }
        // Only logs; the listener stays registered.
        @Override
        public void onUserInfoObserveError(Throwable throwable) {
            YoliLog.error(TAG, "getUserInfoObservable error" + throwable.getMessage());
        }
    };

    @Override
    public void init(Context context) {
        this.context = context;
        repository = new TelveNexRepository();
    }

    /**
     * Uses the sid, name, cover and intent stored by the last startTelveNex(). It does nothing
     * before the first catch or after the context has been collected.
     */
    @Override
    public void addShortcut() {
        if (contextRef == null) {
            return;
        }
        YoliShortcutUtil instance = YoliShortcutUtil.INSTANCE;
        if (instance.isShortcutFeatureEnabled() && contextRef.get() != null) {
            instance.addShortcutSimple(contextRef.get(), sid, videoName, videoCover, null, shortcutIntent);
        }
    }

    /**
     * The shortcut snack bar is dismissed first, even when the request then stops for lack of
     * network or session.
     */
    @Override
    public void cancelTelveNex(int contentType, String sid, LifecycleOwner owner) {
        YoliShortcutUtil instance = YoliShortcutUtil.INSTANCE;
        if (instance.isShortcutFeatureEnabled()) {
            instance.dismissSnackBar();
        }
        // The network check comes before the session check, so an offline user gets a toast from a
        // string resource and is not sent to login.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext().getResources().getString(2131886678));
            return;
        }
        if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
            YoliLog.info(TAG, "go to login ");
            startLogin(owner);
        } else {
            startCancelTelveNex(contentType, sid, owner);
        }
    }

    /**
     * A play record is saved only for a non-blank name. intent and volView may be null;
     * onTelveNexData then picks the toast-only result path.
     */
    @Override
    public void telveNex(Context context, View volView, int contentType, String sid, String videoName, String eosId,
                           String img, Intent intent, LifecycleOwner owner) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext().getResources().getString(2131886678));
            return;
        }
        if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
            YoliLog.info(TAG, "go to login ");
            startLogin(owner);
        } else {
            if (null != videoName && !videoName.trim().isEmpty()) {
                PlayRecordUtils.saveUserPlayRecord(videoName, eosId);
            }
            startTelveNex(context, volView, contentType, sid, videoName, img, intent, owner);
        }
    }

    /**
     * collect true adds the collectId and false deletes it; both replies are bound to the owner's
     * ON_DESTROY, so a destroyed owner gets no callback.
     */
    @Override
    public void collectVideo(String name, String itemId, String collectId, boolean collect, View volView,
                             LifecycleOwner owner) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext().getResources().getString(2131886678));
            return;
        }
        if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
            YoliLog.info(TAG, "collectVideo, go to login ");
            startLogin(owner);
        } else if (collect) {
            repository.collectVideo(collectId)
                .compose(RxUtils.ioToMain())
                .as(AutoDispose.autoDisposable(
                    LifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(it -> handleCollectResult(volView, it),
                    TelveNexServiceImpl::onCollectError);
        } else {
            repository.deleteCollectVideos(collectId)
                .compose(RxUtils.ioToMain())
                .as(AutoDispose.autoDisposable(
                    LifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(it -> handleRemoveCollectResult(name, itemId, it),
                    TelveNexServiceImpl::onCollectRemoveError);
        }
    }

    @Override
    public void hideCollectSnakeBar() {
        // Cleared after dismissing, so repeated calls do nothing.
        if (collectSnackBar != null) {
            collectSnackBar.dismiss();
            collectSnackBar = null;
        }
    }

    @Override
    public void hideNearSnackBar() {
        if (catchSnackBar != null) {
            catchSnackBar.dismiss();
            catchSnackBar = null;
        }
    }

    /**
     * Removes the login listener and dismisses both snack bars; context and repository stay set.
     */
    @Override
    public void onDestroy() {
        unregisterLoginListener();
        hideNearSnackBar();
        hideCollectSnakeBar();
    }

    /**
     * Unlike the user actions, this checks neither network nor session; a successful reply is
     * published through queryTelveNexResult.
     */
    @Override
    public void queryTelveNex(String sid, LifecycleOwner owner) {
        repository.queryTelveNex(sid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(
                LifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(this::handleQueryResult, TelveNexServiceImpl::onQueryError);
    }

    private static void onQueryError(Throwable throwable) throws Exception {
        YoliLog.error(TAG, "queryTelveNex exception!", throwable.getMessage());
    }

    /**
     * Null, unsuccessful or empty replies are dropped; the JSON object is turned into its string
     * form, parsed to a map and copied into a HashMap.
     */
    private void handleQueryResult(ResultData<JsonObject> resultData) {
        if (resultData == null || !resultData.isSuccess() || resultData.getData() == null) {
            return;
        }
        Map<String, Object> dataMap = new HashMap<>(JsonUtils.parseToMap(String.valueOf(resultData.getData())));
        setQueryTelveNexResult(dataMap);
    }

    /**
     * On success the result is cast to FavoriteAddResponse to read its deep link; on failure the
     * server message is logged and shown.
     */
    private void handleCollectResult(View volView, BaseResult baseData)
        throws Exception {
        ResultInfo resultInfo = baseData.getInfo();
        if (resultInfo.isSuccessful()) {
            setCollectEpisodeResult(true);
            showCollectSnackBar(volView, ((PbFavoriteAdd.FavoriteAddResponse) baseData.getResult()).getDeepLink());
        } else {
            YoliLog.info(TAG, "request add collect failed, " + resultInfo.msg);
            ToastUtils.showToast(resultInfo.msg);
        }
    }

    /**
     * Replaces any earlier collect snack bar with a new one, passing 3000 and an offset of 88 dp
     * converted to pixels.
     */
    private void showCollectSnackBar(View rightLayout, String deepLink) {
        hideCollectSnakeBar();
        String message = context.getString(2131889503);
        boolean haslookdetail = !TextUtils.isEmpty(deepLink);
        collectSnackBar = COUISnackBar.make(rightLayout, message, 3000,
            ConvertUtils.dp2px(88f));
        // The action is added only for a non-empty deep link, so without one the snack bar carries
        // just the message.
        if (haslookdetail) {
            collectSnackBar.setOnAction(2131889502, v -> postLookClick(deepLink, v));
        }
        collectSnackBar.show();
    }

    /**
     * Only publishes the link; observers of lookClickResult decide what to open.
     */
    private void postLookClick(String linkUrl, View volView) {
        lookClickResult.setValue(linkUrl);
    }

    private static void onCollectError(Throwable throwable) throws Exception {
        ToastUtils.showToastRes(2131886558);
    }

    /**
     * On success saves a play record from name and selectId and publishes false; on failure the
     * server message is shown.
     */
    private void handleRemoveCollectResult(String name, String selectId, BaseResult baseData)
        throws Exception {
        ResultInfo resultInfo = baseData.getInfo();
        if (resultInfo.isSuccessful()) {
            PlayRecordUtils.saveUserPlayRecord(name, selectId);
            setCollectEpisodeResult(false);
            ToastUtils.showToastRes(2131889505);
        } else {
            YoliLog.info(TAG, "request remove collect failed, " + resultInfo.msg);
            ToastUtils.showToast(resultInfo.msg);
        }
    }

    private static void onCollectRemoveError(Throwable throwable) throws Exception {
        ToastUtils.showToastRes(2131886563);
    }

    /**
     * Called by the listener after its first callback and again from onDestroy.
     */
    private void unregisterLoginListener() {
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(loginListener);
    }

    /**
     * State is stored before the request so the result handler and a later addShortcut see this
     * video. The context is held weakly here, but the error lambda keeps the passed context until
     * the request ends.
     */
    private void startTelveNex(Context context, View volView, int contentType, String sid, String videoName,
                                 String img, Intent intent, LifecycleOwner owner) {
        contextRef = new WeakReference<>(context);
        this.sid = sid;
        this.videoName = videoName;
        this.videoCover = img;
        this.shortcutIntent = intent;

        repository.telveNex(contentType, sid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(
                LifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(it -> onTelveNexData(intent, volView, contentType, it),
                it -> onTelveNexError(contentType, context, it));
    }

    /**
     * A null reply shows a failure string chosen by contentType, and an unsuccessful one shows the
     * server message. Only a success publishes true and takes the per-type branch.
     */
    private void handleTelveNexResult(@NonNull View volView, int contentType, ResultData<Integer> resultCode) {
        ToastUtils.cancelToast();
        boolean hadCatched = contentType == CONTENT_TYPE_CATCHED;
        if (resultCode == null) {
            ToastUtils.showToast(hadCatched ? context.getResources().getString(2131886571)
                : context.getResources().getString(2131887026));
        } else if (!resultCode.isSuccess()) {
            ToastUtils.showToast(resultCode.getMsg());
        } else {
            setTelveNexResult(true);
            if (hadCatched) {
                boolean result = false;
                // contextRef is set by startTelveNex before it subscribes, but its referent can be
                // collected, so get() is checked.
                if (YoliShortcutUtil.INSTANCE.isShortcutFeatureEnabled() && contextRef.get() != null) {
                    // pageId comes from FilmActivity when the context is one, otherwise it is
                    // empty.
                    String pageId = contextRef.get() instanceof FilmActivity
                        ? ((FilmActivity) contextRef.get()).getPageId() : "";
                    result = YoliShortcutUtil.INSTANCE.addShortcut(
                        contextRef.get(), pageId, sid, videoName, videoCover,
                        shortcutIntent, 0);
                }
                // The toasts stand in for shortcut feedback only when no shortcut was added,
                // including when the feature is off.
                if (!result) {
                    // First success: the default true is read, false is stored and the long toast
                    // shows; every later success shows the short toast.
                    if (PreferenceHelper.getInstance().getBoolean(LOCAL_IS_FIRST_CATCH_VIDEO, true)) {
                        PreferenceHelper.getInstance().putBoolean(LOCAL_IS_FIRST_CATCH_VIDEO, false);
                        ToastUtils.showLongToast(context.getResources().getString(2131886572));
                    } else {
                        ToastUtils.showToast(context.getResources().getString(2131886573));
                    }
                }
            } else {
                // The sid joins the shared list here and is removed again by
                // handleCancelTelveNexResult.
                StringListHolder.INSTANCE.getItems().add(sid);
                if (catchSnackBar != null) {
                    catchSnackBar.dismiss();
                }
                catchSnackBar = COUISnackBar.make(volView,
                    volView.getResources().getString(2131887027),
                    3500,
                    ConvertUtils.dp2px(88f));
                // The action opens FilmTelveNexActivity with an enter-type extra, started from the
                // view's context.
                Intent intent = new Intent(volView.getContext(), FilmTelveNexActivity.class);
                intent.putExtra(TelveNexExtras.KEY_ENTER_TYPE, "FilmSubscribeTabFragment");
                catchSnackBar.setOnAction(2131887028, v -> startCatchActivity(volView, intent, v));
                catchSnackBar.show();
            }
        }
    }

    private static void startCatchActivity(View volView, Intent intent, View v) {
        volView.getContext().startActivity(intent);
    }

    /**
     * Same outcomes as handleTelveNexResult but without a view: there is no shortcut attempt, and
     * other content types get a toast instead of the snack bar.
     */
    private void handleTelveNexResultNoLogin(int contentType, ResultData<Integer> resultCode) {
        ToastUtils.cancelToast();
        boolean hadCatched = contentType == CONTENT_TYPE_CATCHED;
        if (resultCode == null) {
            ToastUtils.showToast(hadCatched ? context.getResources().getString(2131886571)
                : context.getResources().getString(2131887026));
        } else if (!resultCode.isSuccess()) {
            ToastUtils.showToast(resultCode.getMsg());
        } else {
            setTelveNexResult(true);
            if (hadCatched) {
                if (PreferenceHelper.getInstance().getBoolean(LOCAL_IS_FIRST_CATCH_VIDEO, true)) {
                    PreferenceHelper.getInstance().putBoolean(LOCAL_IS_FIRST_CATCH_VIDEO, false);
                    ToastUtils.showLongToast(context.getResources().getString(2131886572));
                } else {
                    ToastUtils.showToast(context.getResources().getString(2131886573));
                }
            } else {
                StringListHolder.INSTANCE.getItems().add(sid);
                ToastUtils.showToast(context.getResources().getString(2131887027));
            }
        }
    }

    /**
     * A missing intent or a missing view routes to the toast-only handler; the raw ResultData is
     * passed on unchecked.
     */
    private void onTelveNexData(Intent intent, View volView, int contentType, ResultData resultData)
        throws Exception {
        if ((intent == null) || (volView == null)) {
            handleTelveNexResultNoLogin(contentType, resultData);
        } else {
            handleTelveNexResult(volView, contentType, resultData);
        }
    }

    /**
     * The message follows contentType as in the result handlers and uses the context passed in,
     * not contextRef.
     */
    private static void onTelveNexError(int contentType, Context context, Throwable throwable)
        throws Exception {
        YoliLog.error(TAG, "telveNex exception!", throwable);
        ToastUtils.showToast((contentType == CONTENT_TYPE_CATCHED) ? context.getResources().getString(2131886571)
            : context.getResources().getString(2131887026));
    }

    /**
     * An id with a comma leaves sid at its earlier value, and that earlier value is what a
     * successful reply removes from StringListHolder. id must not be null, since contains is
     * called on it.
     */
    private void startCancelTelveNex(int contentType, String id, LifecycleOwner owner) {
        if (!id.contains(",")) {
            this.sid = id;
        }

        repository.cancelTelveNex(contentType, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        LifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(it -> onCancelTelveNexData(contentType, it),
                        it -> onCancelTelveNexError(contentType, it));
    }

    private void onCancelTelveNexData(int contentType, ResultData resultData) throws Exception {
        handleCancelTelveNexResult(contentType, resultData);
    }

    /**
     * The catch snack bar is dismissed but the field keeps it. Success publishes false, removes
     * sid from StringListHolder and shows a per-type string.
     */
    private void handleCancelTelveNexResult(int contentType, ResultData<Integer> resultCode) {
        if (catchSnackBar != null) {
            catchSnackBar.dismiss();
        }
        if (resultCode == null) {
            ToastUtils.showToast((contentType == CONTENT_TYPE_CATCHED) ? context.getResources().getString(2131886561)
                : context.getResources().getString(2131886564));
        } else if (!resultCode.isSuccess()) {
            ToastUtils.showToast(resultCode.getMsg());
        } else {
            setTelveNexResult(false);
            StringListHolder.INSTANCE.getItems().remove(sid);
            ToastUtils.showToast((contentType == CONTENT_TYPE_CATCHED) ? context.getResources().getString(2131886562)
                : context.getResources().getString(2131886565));
        }
    }

    private void onCancelTelveNexError(int contentType, Throwable throwable) throws Exception {
        YoliLog.error(TAG, "cancelTelveNex exception!", throwable);
        ToastUtils.showToast((contentType == CONTENT_TYPE_CATCHED) ? context.getResources().getString(2131886561)
            : context.getResources().getString(2131886564));
    }

    /**
     * When ShowOnLock handles the activity, the method returns without registering the listener.
     * Otherwise the listener is added before the login request, so a login started by that request
     * reaches it.
     */
    private void startLogin(LifecycleOwner owner) {
        FragmentActivity activity = ServiceRouter.getService(IAppService.class).getFragmentActivity();
        if (ShowOnLock.INSTANCE.handleLockedActivity(activity)) {
            return;
        }
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginListener);
        ServiceRouter.getService(IUniformLoginService.class).isLoginRequired(activity);
    }

    /**
     * LiveData.setValue must run on the main thread; queryTelveNex and startTelveNex observe on
     * the main thread before reaching these setters.
     */
    public void setTelveNexResult(boolean result) {
        telveNexResult.setValue(result);
    }

    public void setCollectEpisodeResult(boolean result) {
        collectEpisodeResult.setValue(result);
    }

    public void setTelveNexWithLoginResult(boolean result) {
        telveNexWithLoginResult.setValue(result);
    }

    public void setQueryTelveNexResult(Map<String, Object> result) {
        queryTelveNexResult.setValue(result);
    }

    @Override
    public LiveData<Boolean> getTelveNexResult() {
        return telveNexResult;
    }

    @Override
    public LiveData<Boolean> getTelveNexWithLoginResult() {
        return telveNexWithLoginResult;
    }

    @Override
    public LiveData<Boolean> getCollectEpisodeResult() {
        return collectEpisodeResult;
    }

    @Override
    public LiveData<String> getLookClickResult() {
        return lookClickResult;
    }

    @Override
    public LiveData<Map<String, Object>> getQueryTelveNexResult() {
        return queryTelveNexResult;
    }

    /**
     * Returns the sid last stored by startTelveNex or a single-id cancel, or null before either.
     */
    @Override
    public String getSid() {
        return sid;
    }
}

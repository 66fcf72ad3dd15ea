/*
 * Shows a download panel inside a parent bottom sheet that lists a title's episodes. The user can
 * pick a definition, tap one episode to queue it, or enter a selection mode by button or by drag
 * and queue many at once. onCreate builds the view model from the arguments and registers a
 * download status listener, and initView inflates the content and starts a task query. When that
 * query fills the view model's entity LiveData, renderDialogUI runs once on the next pre-draw and
 * builds the adapter, layout manager and scroll position. Taps pass network, login and VIP checks
 * before addTasks, and results return through processResult on the main thread. mEpisodeAdapter
 * stays null until that first render, and many methods skip work while it is null.
 */
package com.heytap.longvideo.detail.offline.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.poplist.COUIPopupListWindow;
import com.garberex.appcompat.poplist.PopupListItem;
import com.garberex.appcompat.snackbar.COUISnackBar;
import com.garberex.component.responsiveui.ResponsiveUIModel;
import com.garberex.component.responsiveui.window.LayoutGridWindowSize;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.longvideo.detail.offline.ui.adapter.DownloadEpisodeAdapter;
import com.heytap.longvideo.detail.offline.ui.listener.DragSelectTouchListener;
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils;
import com.heytap.longvideo.detail.offline.utils.LoadCounter;
import com.heytap.longvideo.detail.offline.viewmodel.DownloadEpisodeViewmodel;
import com.heytap.longvideo.detail.offline.widget.view.DownloadMultiButtonView;
import com.heytap.longvideo.detail.utils.DetailCommonUtilsKt;
import com.heytap.longvideo.framework.download.bean.FilmDownloadArgsKtKt;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.widget.SpaceItemDecoration;
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.DownloadPanelEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.stat.VipPurchaseStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean;
import com.heytap.yoli.videoshare.TransmitFragment;
import com.support.appcompat.R;

import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import longvideo.deeplink.DeeplinkParams;
import longvideo.home.download.DefinitionItem;
import app.download2.FilmDownloadListListener;
import app.download2.FilmDownloadListener2;
import layout.LayoutColumnCalculator;
import logging.AppLog;
import app.pref.PrefsHelper;
import app.offline.report.PageEventReporter;
import app.service.ServiceRouter;
import callback.IndexCallback;
import com.heytap.yoli.component.utils.ListUtils;
import app.vip.callback.PayCallback;
import app.vip.callback.VipBuyCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Passed as `this` to the tab and refresh helpers. The overridden accessors give those helpers the
 * view model, the adapter and this fragment, and the helpers can call back into resetSelectStatue
 * and refreshBtnUiByDefChange.
 */
public class DownloadEpisodeDialog extends TransmitFragment implements DownloadEpisodeDialogHost {
    private static final String TAG = "DownloadEpisodeDialog";
    private static final int VERTICAL_SPAN_COUNT_PHONE = 6;
    private static final int VERTICAL_SPAN_COUNT_TAB = 8;
    /**
     * Only this value minus one, which is 7, is used. reLayoutPositive treats a computed column
     * count of 7 as a case to replace with the calculator's count.
     */
    private static final int VERTICAL_SPAN_COUNT_FOLD_UNFOLD = 8;

    private static final int VERTICAL_SPAN_COUNT_OFFSET = 7;

    /**
     * Starts at the phone value of 6 and is overwritten in renderDialogUI with
     * LayoutColumnCalculator's span count. getSelectedScrollPosition uses it to measure rows, and
     * numberDecoration uses it as its column count. With 6 columns, the scroll search starts at
     * index 24.
     */
    private int vertical_span_count = VERTICAL_SPAN_COUNT_PHONE;

    private COUIDialogToolBar mToolbar;
    private LinearLayout mDefinitionContainer;
    private RelativeLayout mButtonLayout;
    private RelativeLayout mDefinitionLayout;
    private TextView mTvSelectDefinition;
    private TextView mTvSelectDefinitionTitle;
    private TextView mTvSurplusSize;
    private ImageView mPullIcon;
    public SpaceItemDecoration numberDecoration;
    public SpaceItemDecoration thumbnailDecoration;

    private DragSelectTouchListener mDragSelectListener;
    private IndexCallback mDialogEventListener;
    private Disposable refreshDisposable;
    private Disposable disposable;
    private DownloadEpisodeViewmodel mViewModel;
    private DownloadEpisodeAdapter mEpisodeAdapter;
    @Nullable
    private DownloadEpisodeTabLoaderHelper tabLoaderHelper;
    @Nullable
    private DownloadEpisodeRefreshHelper refreshHelper;
    private AlertDialog mCurAlertDialog;
    public Context mContext;
    public COUIRecyclerView rvPositive;
    private COUISnackBar curSnackBar;
    private Disposable downloadCountDisposable;

    private VipInfoCallback vipInfoCallBack;

    /**
     * Mirrors the adapter's selection mode. Only setSelectMode changes it, and setSelectMode
     * returns early while the adapter is null, so this flag stays false until the first render.
     */
    private boolean mIsSelectMode;
    //default select index
    private int selectedPosition = -1;
    //点击的index。防止多次点击
    private int mClickPos = -1;
    private String mPageId;
    /**
     * Reloaded from the panel metadata each time the definition popup opens. The popup's clicked
     * position is used as an index into this list, so the popup rows must line up with its order.
     */
    private List<AlbumDefinitionBean> mAlbumDefinitionList;
    public View root;
    private GridLayoutManager mNumberLayoutManager;
    private ResponsiveUIModel mResponsiveUIModel;
    /**
     * These bound the horizontal band in which drag touches act. The left border stays 0. The
     * right border becomes the recycler width in setDragBorder, which is posted. Until that runs,
     * both are 0, so no touch can fall strictly between them.
     */
    private int mLeftBorder = 0;
    private int mRightBorder = 0;

    public DownloadMultiButtonView mSelectStatusButtonView;
    public DownloadMultiButtonView mUnSelectStatusButtonView;

    @Override
    @NonNull
    public View getRootView() {
        // All the panel views are added to this content view, and findView searches it as well.
        return getContentView();
    }

    private static final String DOWNLOAD_EPISODE_DATA = "DOWNLOAD_EPISODE_DATA";
    private static final String TYPE = "type";
    private static final String DESIGN_THEME_DATA = "DESIGN_THEME_DATA";

    /**
     * Packs the arguments as a Serializable, the theme as a Parcelable and the resolved episode
     * style as an int, defaulting to 1. onCreate hands this bundle to the view model's
     * parseArguments, so these keys must match what that method reads.
     */
    public static DownloadEpisodeDialog newInstance(@NonNull DownloadDialogArgs args, @Nullable DesignThemeRes designThemeRes) {
        DownloadEpisodeDialog fragment = new DownloadEpisodeDialog();
        Bundle b = new Bundle();
        b.putInt(TYPE, PositiveBean.getEpisodeStyle(args.getDownloadEpisodeBean().getEpisodeStyle(), 1));
        b.putSerializable(DOWNLOAD_EPISODE_DATA, args);
        b.putParcelable(DESIGN_THEME_DATA, designThemeRes);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView(@NonNull View view) {
        super.initView(view);
        // Inflated with the root view as the parent for layout params but not attached. It is
        // attached below only when the content view is a ViewGroup. The positive container is
        // filled first, and that step needs the view model built in onCreate.
        View contentPanelView = LayoutInflater.from(view.getContext()).inflate(
                2131559020, (ViewGroup) view, false
        );
        inflateContentOfPositiveContainer(contentPanelView);
        View contentView = getContentView();
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            viewGroup.addView(contentPanelView);
        }
        // The remaining setup runs in order: responsive model, observer, views, data. Rendering
        // starts only after initData's task query fills the LiveData, and renderDialogUI relies on
        // the views that initViews looks up.
        getDragView().setVisibility(View.GONE);
        initResponsiveUIModel(view.getContext());
        initObserve();
        initViews();
        initData();
    }

    private void initObserve() {
        // Bound to the view lifecycle, so emissions stop with the view. Every emission reaches
        // onInitDownloadStatusSetChange, but only the first leads to a render.
        getViewModel().getFilmDownloadEntities().observe(getViewLifecycleOwner(), this::onInitDownloadStatusSetChange);
    }

    /**
     * Defers rendering to rvPositive's next pre-draw so that its measured width is available to
     * the column calculator. Once the adapter exists, later emissions, such as those from a retry
     * or a status refresh, do nothing here.
     */
    private void onInitDownloadStatusSetChange(List<FilmDownloadEntity> filmDownloadEntityList) {
        if (hasAlreadyRenderDialog()) {
            return;
        }

        View view = rvPositive;
        OneShotPreDrawListener.add(view, this::renderDialogUI);
    }

    private boolean hasAlreadyRenderDialog() {
        return mEpisodeAdapter != null;
    }

    private void initResponsiveUIModel(Context context) {
        // Starts from a zero grid size and is then rebuilt with the screen width in pixels and a
        // height of 0. LayoutColumnCalculator reads it in renderDialogUI.
        mResponsiveUIModel = new ResponsiveUIModel(context, new LayoutGridWindowSize(0, 0));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mResponsiveUIModel.rebuild(displayMetrics.widthPixels, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Scoped to this fragment through ViewModelProvider, so the view model outlives
        // configuration changes of the fragment instance. parseArguments fills it from the bundle
        // built in newInstance.
        mViewModel = new ViewModelProvider(this).get(DownloadEpisodeViewmodel.class);

        mViewModel.parseArguments(bundle);
        mPageId = mViewModel.getDownloadDialogArgs().getPageId();
        AppLog.debug(TAG, "mPageId: " + mPageId);

        // When the fragment is being recreated from saved state, the parent bottom sheet is closed
        // instead of the panel being restored.
        if (null != savedInstanceState && getParentFragment() instanceof COUIBottomSheetDialogFragment) {
            ((COUIBottomSheetDialogFragment) getParentFragment()).dismiss();
        }

        // Created here and removed in onDestroy. Its callbacks can arrive before the first render
        // or after the view is gone, which is why it checks both the adapter and root.
        mDownloadEventListener = new DownloadStatusListener();
        getViewModel().getDownloadService().addListener(mDownloadEventListener);
    }

    private void initData() {
        DownloadEpisodeBean downloadEpisodeBean = mViewModel.getDownloadDialogArgs().getDownloadEpisodeBean();
        handleDownloadEpisodeBean(downloadEpisodeBean);
        // Built only for thumbnail style with a valid episode range. It is seeded with the view
        // model's current download items. In every other case refreshHelper stays null.
        if (refreshLoaderHelperEnable()) {
            refreshHelper = new DownloadEpisodeRefreshHelper(this, getViewModel().getType(), getViewModel().getDownloadItems());
        }
    }


    @SuppressLint("AutoDispose")
    private void handleDownloadEpisodeBean(DownloadEpisodeBean downloadEpisodeBean) {
        // Each missing piece closes the panel through interceptShow and stops: the bean, its
        // metadata, or a non-empty definition list. No task query is started in these cases, so
        // the LiveData never emits and renderDialogUI does not run.
        if (downloadEpisodeBean == null) {
            interceptShow();
            AppLog.warn(TAG, "showEpisodeData downloadEpisodeBean is empty");
            return;
        }
        if (downloadEpisodeBean.getMetaData() == null) {
            AppLog.warn(TAG, "showEpisodeData getMetaData is empty");
            interceptShow();
            return;
        }
        List<AlbumDefinitionBean> albumDefinitionList = downloadEpisodeBean.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(albumDefinitionList)) {
            AppLog.warn(TAG, "showEpisodeData albumDefinitionList is empty");
            interceptShow();
            return;
        }
        // The view model picks the current definition here, before the status query.
        // renderDialogUI and the click reports read that definition later through
        // getSelectedDefinition.
        mViewModel.selectDefinition(albumDefinitionList);
        mergeDownloadStatus();
    }

    @SuppressLint("AutoDispose")
    private void mergeDownloadStatus() {
        // Without a download panel no query is made. The entity LiveData is never set, so the
        // dialog body is never rendered.
        if (mViewModel.getDownloadPanel() == null) {
            return;
        }
        // Queries the stored tasks for this sid on the io scheduler and delivers the result on the
        // main thread. Both branches set the LiveData; the error branch sets an empty list. Either
        // way the observer fires and the dialog renders.
        disposable = mViewModel.getDownloadService().getCombinationTaskList(mViewModel.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filmDownloadEntities -> {
                    mViewModel.setFilmDownloadEntities(filmDownloadEntities);
                    AppLog.info(TAG, "mergeDownloadStatus merge Success");
                }, throwable -> {
                    mViewModel.setFilmDownloadEntities(new ArrayList<>());
                    AppLog.info(TAG, "throwable: " + throwable.getMessage());
                });
    }

    /**
     * 初始化下载状态
     */
    private void initDownStatus() {
        // The view model copies stored task states into the adapter's items. The adapter then
        // leaves selection mode. mIsSelectMode is not touched here.
        getViewModel().mergeDownloadStatus(mEpisodeAdapter.getData());
        mEpisodeAdapter.setSelectionMode(false);
    }

    @Override
    public void refreshBtnUiByDefChange() {
        Context context = getContext();
        if (context == null) {
            AppLog.warn(TAG, "refreshBtnUiByDefChange mContext is null");
            return;
        }
        // The first button's text color reflects whether everything is already downloaded. A
        // design theme switches to an alternate pair of colors. The selection bar's confirm text
        // shows the adapter's selected count, so the adapter must already exist.
        int downloadColor = getResources().getColor(hasDownloadAll() ? 2131101807 : 2131101801);
        if (mViewModel.getDesignTheme() != null) {
            downloadColor = getResources().getColor(hasDownloadAll() ? 2131101808 : 2131101802);
        }
        mUnSelectStatusButtonView.setButtonTextColor(downloadColor, 1);

        mSelectStatusButtonView.setButtonText(getResources().getString(2131886997, String.valueOf(mEpisodeAdapter.getSelectedPositions().size())), 2);
    }

    /**
     * 判断是否已全部下载
     */
    private boolean hasDownloadAll() {
        // Picks the source of truth by mode. Number style with a valid range uses the tab helper's
        // selected tab. Thumbnail style uses the refresh helper. Otherwise it compares the whole
        // panel against the downloaded video ids. An enabled but still-null helper falls through
        // to the next check.
        if (tabLoaderHelperEnabled() && null != tabLoaderHelper) {
            return tabLoaderHelper.isSelectedTabAllDownloaded();
        }
        if (refreshLoaderHelperEnable() && null != refreshHelper) {
            return refreshHelper.isAllDownloadableCached();
        }
        return DownloadDialogUtil.isAllEpisodesSelected(mViewModel.getDownloadPanel(), mViewModel.getDownloadedVideoIds());
    }

    private void initViews() {
        mContext = getContext();
        mToolbar = findView(R.id.toolbar);
        root = findView(2131364034);
        mDefinitionContainer = findView(2131364129);
        mTvSelectDefinition = findView(2131366693);
        mDefinitionLayout = findView(2131362831);
        mButtonLayout = findView(R.id.button_layout);
        mTvSelectDefinitionTitle = findView(2131366502);
        mPullIcon = findView(2131363729);
        rvPositive = findView(2131365136);
        // A change duration of zero means the notifyItemChanged calls for status updates redraw
        // the row without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rvPositive.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
        }
        mSelectStatusButtonView = findView(2131365267);
        mUnSelectStatusButtonView = findView(2131366857);
        // The second button of the unselected bar is shown only for page id "100004".
        // setDownloadCount writes its summary text into this button.
        mUnSelectStatusButtonView.getButton(2).setVisibility("100004".equals(mPageId) ? View.VISIBLE : View.GONE);
        mTvSurplusSize = findView(2131366752);

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setToolbarTitle(mContext.getResources().getString(2131887011));
        mToolbar.setToolbarCloseListener((View view) -> dismiss());
        // The toolbar edit action hides itself, enters selection mode and swaps in the selection
        // bar. Before the first render it only logs.
        mToolbar.setRightText(2131886850, v -> {
            if (null == mEpisodeAdapter) {
                AppLog.warn(TAG, "setRightText skip for mEpisodeAdapter is null");
                return;
            }
            v.setVisibility(View.INVISIBLE);
            setSelectMode(true);
            //show select download button bar and hide download button
            switchSelectBtnAndSpaceUi(true);
        });
        rvPositive.setFocusable(false);
        setPanelHeight(root, mViewModel.readDialogHeight());
        setDesignThemeView();
        initListener();
    }

    /**
     * Both bars are toggled with INVISIBLE rather than GONE, so the layout space stays reserved.
     * In selection mode the storage line shows the size of the selected items. Otherwise it shows
     * free storage. The toolbar edit action is visible only outside selection mode.
     */
    public void switchSelectBtnAndSpaceUi(boolean isSelectMode) {
        if (null == mEpisodeAdapter) {
            AppLog.warn(TAG, "switchSelectBtnAndSpaceUi mEpisodeAdapter is null");
            return;
        }
        int select = mEpisodeAdapter.getSelectedPositions().size();
        if (isSelectMode) {
            //show select download button bar and hide download button
            mUnSelectStatusButtonView.setVisibility(View.INVISIBLE);
            mSelectStatusButtonView.setVisibility(View.VISIBLE);
            // For example, 3 selected positions pass "3" into the confirm button's format string.
            mSelectStatusButtonView.setButtonText(ResourceUtils.INSTANCE.getFormattedString(2131886997, String.valueOf(select)), 2);
            //show occupy Size when selectMode
            showOccupySize();
        } else {
            //show available size
            showLeftSize();
            mUnSelectStatusButtonView.setVisibility(View.VISIBLE);
            mSelectStatusButtonView.setVisibility(View.INVISIBLE);
        }
        //set edit button show
        mToolbar.setRightVisible(!isSelectMode);
    }

    private void initListener() {
        // Any ACTION_UP outside the panel closes the parent sheet. Returning true consumes every
        // outside touch event.
        setOutSideViewOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        ViewExtendsKt.clickWithTrigger(mDefinitionContainer, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout layout) {
                showDefinitionList();
                return null;
            }
        });

        // On the selection bar, the first button leaves selection mode and the second confirms a
        // batch download.
        mSelectStatusButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                //cancel selectMode
                cancelAllSelect();
            }

            @Override
            public void onSecondButtonClick() {
                // Checks run in a fixed order, and each failure stops with its own report. First,
                // j() returning false shows a toast and reports "noNetwork". An invalid session
                // reports "nologin". An empty selection shows a toast with no report. VIP items
                // without business VIP report "noVIP". A null definition is only logged and the
                // flow continues.
                Integer selectDefinition = mViewModel.getSelectedDefinition();
                if (selectDefinition == null) {
                    AppLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                if (!NetworkUtils.j()) {
                    ToastUtils.showToast(2131886640);
                    DownloadDialogUtil.reportMultiDownloadConfirm(mViewModel.getDownloadPanel(), mEpisodeAdapter.getSelectedPositions().size(), "0",
                            mPageId, selectDefinition, mViewModel.getVid2(), mViewModel.getVidTitle(), "fail", "noNetwork");
                    return;
                }
                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    AppLog.info(TAG, "on confirm download click, no login go to login first");
                    goToLoginWithUpdate();
                    DownloadDialogUtil.reportMultiDownloadConfirm(mViewModel.getDownloadPanel(), mEpisodeAdapter.getSelectedPositions().size(), "0",
                            mPageId, selectDefinition, mViewModel.getVid2(), mViewModel.getVidTitle(), "fail", "nologin");
                    return;
                }
                List<DownloadItemEntity> selectedEntities = mEpisodeAdapter.getSelectedEntities();
                if (selectedEntities.isEmpty()) {
                    ToastUtils.showToast(2131886911);
                    return;
                }
                if (DownloadDialogUtil.hasVipItems(selectedEntities) && !isBusinessVip()) {
                    showBuyVipConfirmDialog();
                    DownloadDialogUtil.reportMultiDownloadConfirm(mViewModel.getDownloadPanel(), mEpisodeAdapter.getSelectedPositions().size(), "0",
                            mPageId, selectDefinition, mViewModel.getVid2(), mViewModel.getVidTitle(), "fail", "noVIP");
                    return;
                }
                // The value of k() is passed along as isMobile, and processResult uses it to
                // decide on the traffic tips. The success report is sent right after queueing,
                // before addTasks delivers its result.
                startDownloads(selectedEntities, NetworkUtils.k());

                DownloadDialogUtil.reportMultiDownloadConfirm(mViewModel.getDownloadPanel(), mEpisodeAdapter.getSelectedPositions().size(), "0",
                        mPageId, selectDefinition, mViewModel.getVid2(), mViewModel.getVidTitle(), "success", "");
            }
        });

        mUnSelectStatusButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                // The first button of the unselected bar selects every episode. It does nothing
                // when all are already downloaded, and it requires j() and a valid session. It
                // only enters selection mode with everything checked; no download starts until the
                // user confirms.
                if (hasDownloadAll()) {
                    AppLog.debug(TAG, "mUnSelectStatusButtonView onLeftButtonClick hasDownloadAll return");
                    return;
                }
                Integer selectDefinition = mViewModel.getSelectedDefinition();
                if (selectDefinition == null) {
                    AppLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                if (!NetworkUtils.j()) {
                    ToastUtils.showToast(2131886640);
                    DownloadDialogUtil.reportDownloadAll(mViewModel.getDownloadPanel(), 0, "noNetwork",
                            "fail", mViewModel.getVid2(), mViewModel.getVidTitle(), "0", mPageId, selectDefinition);
                    return;
                }
                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    AppLog.info(TAG, "on selectAll  click, no login go to login first");
                    goToLoginWithUpdate();
                    DownloadDialogUtil.reportDownloadAll(mViewModel.getDownloadPanel(), 0, "nologin",
                            "fail", mViewModel.getVid2(), mViewModel.getVidTitle(), "0", mPageId, selectDefinition);
                    return;
                }
                selectAll();
                DownloadDialogUtil.reportDownloadAll(mViewModel.getDownloadPanel(), mEpisodeAdapter.getSelectedPositions().size(), "other",
                        "success", mViewModel.getVid2(), mViewModel.getVidTitle(), "0", mPageId, selectDefinition);
            }

            @Override
            public void onSecondButtonClick() {
                // Opens the download page only when the privacy service's check passes. Opening
                // the page also closes this panel.
                if (ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(getActivity(), null, false)) {
                    jumpToDownloadDetailPage("downloadSelect");
                }
            }
        });

        mDragSelectListener = new DragSelectTouchListener(
                getContext(),
                rvPositive,
                new DragSelectTouchListener.DragSelectCallback() {
                    @Override
                    public boolean onItemTouch(@Nullable View itemView, int adapterPosition, @NotNull MotionEvent ev) {
                        // Thumbnail style opts out of drag selection entirely. Touches are also
                        // ignored when everything is downloaded or the item is not downloadable.
                        int type = ListItemType.getType(getViewModel().getEpisodeStyle());
                        if (type == ListItemType.THUMBNAIL.ordinal()) {
                            return false;
                        }
                        if (hasDownloadAll()) {
                            AppLog.debug(TAG, "onItemTouch position：" + adapterPosition
                                    + ", hasDownloadAll return");
                            return false;
                        }
                        if (!mEpisodeAdapter.isDownloadableAt(adapterPosition)) {
                            return false;
                        }

                        // A press on a downloadable item outside selection mode enters selection
                        // mode and tags the report source as "downloadSelect". The same press can
                        // then go on to toggle the item below.
                        if (!mIsSelectMode && ev.getAction() == MotionEvent.ACTION_DOWN) {
                            slideSelectSource = "downloadSelect";
                            setSelectMode(true);
                        }

                        // Acts only inside the horizontal border band. On ACTION_DOWN it snapshots
                        // the count, toggles the item and starts the drag with the inverse of the
                        // item's prior state. Starting on an unselected item selects the dragged
                        // range; starting on a selected one clears it. ACTION_UP sends the slide
                        // report.
                        if (ev.getX() > mLeftBorder && ev.getX() < mRightBorder && mIsSelectMode) {
                            switch (ev.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    boolean checkBoxState = mEpisodeAdapter.isSelected(adapterPosition);
                                    //per logical selection need to report state
                                    productSlideReportData(checkBoxState);

                                    mEpisodeAdapter.toggleSelected(adapterPosition);
                                    mDragSelectListener.startSelect(adapterPosition, checkBoxState ^ true);
                                    switchSelectBtnAndSpaceUi(mIsSelectMode);
                                    AppLog.debug(TAG, "Down action, checkBoxState:" + checkBoxState + ", position:" + adapterPosition);
                                    return true;
                                case MotionEvent.ACTION_UP:
                                    customSlideReportData();
                                    return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemClick(@Nullable View itemView, int adapterPosition) {
                        // A tap in selection mode toggles one item and reports a count of 1 with a
                        // non-logical flag. Returning false lets the click continue.
                        AppLog.debug(TAG, "onItemClick : position:" + adapterPosition);
                        if (mIsSelectMode) {
                            reportSlideMultiSelectResult(false, 1);
                            mEpisodeAdapter.toggleSelected(adapterPosition);
                            switchSelectBtnAndSpaceUi(true);
                        }
                        return false;
                    }

                    @Override
                    public void onSelectChange(int start, int end, boolean isSelected) {
                        AppLog.debug(TAG, "onSelectChange : start:" + start + ", end:" + end + ", isSelected:" + isSelected);
                        // The drag listener supplies a start and end range that the adapter marks
                        // in one step. The bar's count is then refreshed.
                        mEpisodeAdapter.setRangeSelected(start, end, isSelected);
                        if (mIsSelectMode) {
                            switchSelectBtnAndSpaceUi(true);
                        }
                    }
                });
        rvPositive.addOnItemTouchListener(mDragSelectListener);
    }

    /**
     * The source tag for the next multi-select report. reportSlideMultiSelectResult and
     * setSelectMode(false) reset it to this default.
     */
    private String slideSelectSource = "downloadMultipleSelect";
    private boolean downEventCheckState;
    private boolean processDownloading;
    private int selectCountWhenDown;

    /**
     * Called before the toggle, so the snapshot holds the selection size as it was before the
     * press.
     */
    private void productSlideReportData(boolean checkBoxState) {
        //selected size
        selectCountWhenDown = mEpisodeAdapter.getSelectedPositions().size();
        downEventCheckState = checkBoxState;
    }

    /**
     * Reports how far the selection size moved between press and release. With 2 selected at press
     * on an unselected item and 7 at release, slideDownloadCount is 5 and the report carries true.
     * Pressing a selected item with 7 selected and releasing at 3 gives a cancel count of 4 with
     * false.
     */
    private void customSlideReportData() {
        int slideDownloadCancelCount = 0;
        int slideDownloadCount = 0;
        int selectCountWhenBeforeDown = mEpisodeAdapter.getSelectedPositions().size();
        if (downEventCheckState) {
            slideDownloadCancelCount = Math.abs(selectCountWhenDown - selectCountWhenBeforeDown);
        } else {
            slideDownloadCount = Math.abs(selectCountWhenBeforeDown - selectCountWhenDown);
        }
        AppLog.debug(TAG, "customSlideReportData select size:" + selectCountWhenBeforeDown
                + ",slideDownloadCancelCount:" + slideDownloadCancelCount
                + ",slideDownloadCount:" + slideDownloadCount);
        reportSlideMultiSelectResult(!downEventCheckState, downEventCheckState ? slideDownloadCancelCount : slideDownloadCount);
    }

    @SuppressLint("AutoDispose")
    private void setDownloadCount() {
        // Counts tasks across all titles, with a null sid, and writes the summary into the
        // unselected bar's second button. On error the summary is set to zeros.
        downloadCountDisposable = getViewModel().getDownloadService().getCombinationTaskList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filmDownloadEntities -> {
                    com.heytap.longvideo.detail.utils.DownloadTipsUtils.updateDownloadStatusText(filmDownloadEntities, mUnSelectStatusButtonView.getButton(2));
                }, throwable -> {
                    AppLog.warn(TAG, "showDownloadCount throwable:" + throwable.getMessage());
                    com.heytap.longvideo.detail.utils.DownloadTipsUtils.setDownloadSummaryText(mUnSelectStatusButtonView.getButton(2), 0, 0, 0);
                });
    }

    private void jumpToDownloadDetailPage(String reportLink) {
        DownloadDialogUtil.openDownloadPage(getContext(), reportLink, mPageId);
        dismiss();
    }

    /**
     * Whether the user is a VIP depends on the business id. "bus_mg" uses isPaying, while "bus_fs"
     * and "bus_sh" use isFilmPreviewing. Any other id counts as non-VIP, so pay-gated items for it
     * lead to the buy dialog.
     */
    private boolean isBusinessVip() {
        if ("bus_mg".equals(mViewModel.getBusinessId2())) {
            return mViewModel.getFilmVipService().isPaying();
        }
        if ("bus_fs".equals(mViewModel.getBusinessId2())) {
            return mViewModel.getFilmVipService().isFilmPreviewing();
        }
        if ("bus_sh".equals(mViewModel.getBusinessId2())) {
            return mViewModel.getFilmVipService().isFilmPreviewing();
        }
        return false;
    }

    /**
     * The report's channel and position values switch between two pairs depending on whether the
     * business id is "bus_mg".
     */
    private VipPurchaseStat getVipEntranceReport() {
        String businessChannel = mViewModel.getBusinessId2();
        boolean isBusMongo = "bus_mg".equals(businessChannel);
        return new VipPurchaseStat()
                .setVipEntrance("purchase_entrance",
                        null,
                        isBusMongo ? "mongo_video_vip" : "video_vip",
                        isBusMongo ? "download_2" : "download_1",
                        mViewModel.getSid());
    }

    /**
     * Maps the metadata source to a business channel and from that derives the VIP channel. It
     * then registers a new VipInfoCallback with observeVipStatus, tied to this fragment's
     * lifecycle. onDestroy removes the callback held in the field.
     */
    private void goToLoginWithUpdate() {
        DownloadPanelEntity downloadPanel = mViewModel.getDownloadPanel();
        if (downloadPanel == null) {
            AppLog.warn(TAG, "goToLoginWithUpdate...mDownloadPanelEntity is null");
            return;
        }
        DownloadEpisodeBean.AlbumMetadata metaData = downloadPanel.getMetaData();
        if (metaData == null) {
            AppLog.warn(TAG, "goToLoginWithUpdate...metaData is null");
            return;
        }
        String businessChannel = BusChannelUtils.mapBusType(metaData.getSource());
        String vipChannel = "bus_mg".equals(businessChannel) ? "mongo_video_vip" : "video_vip";
        vipInfoCallBack = new VipInfoCallback();
        mViewModel.getFilmVipService().observeVipStatus(getLifecycle(), vipChannel, vipInfoCallBack);
    }


    /**
     * Returns the index to scroll to, or 0 for no scroll. Number style skips the first four rows,
     * takes the first checked item and adds two rows: with 6 columns and 40 items, a check at 30
     * gives min(42, 39) = 39. Thumbnail style scans backward to index 2 and adds 2: a check at 5
     * in 10 items gives 7.
     */
    private int getSelectedScrollPosition(@NonNull List<DownloadItemEntity> downloadItemEntities, @NonNull String style) {
        int type = ListItemType.getType(style);
        if (type == ListItemType.NUMBER.ordinal()) {
            for (int index = vertical_span_count * 4; index < downloadItemEntities.size(); index++) {
                if (downloadItemEntities.get(index).isCheck()) {
                    // Show 3 line
                    return Math.min(index + vertical_span_count * 2, downloadItemEntities.size() - 1);
                }
            }
        } else if (type == ListItemType.THUMBNAIL.ordinal()) {
            for (int index = downloadItemEntities.size() - 1; index > 1; index--) {
                if (downloadItemEntities.get(index).isCheck()) {
                    // Show 3 line
                    return Math.min((index + 2), downloadItemEntities.size() - 1);
                }
            }
        }
        return 0;
    }

    /**
     * Builds the list UI once: the definition label, the free size, the bottom buttons, column
     * count and margins, the layout manager and decoration, the adapter and its data, a
     * width-change relayout, the drag borders and the unfolded tweaks. The adapter is created
     * partway through, and from then on hasAlreadyRenderDialog reports true.
     */
    public void renderDialogUI() {
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();

        if (downloadPanelEntity == null) {
            AppLog.error(TAG, "renderDialogUI failed for downloadPanelEntity is null");
            return;
        }

        Integer selectDefinition = mViewModel.getSelectedDefinition();
        if (selectDefinition == null) {
            AppLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        mTvSelectDefinition.setText(DefinitionTextUtils.getDefinitionName(selectDefinition));

        //Left size show
        showLeftSize();

        renderBottomBtnUi();

        //Positive item grid span count set
        LayoutColumnCalculator columnCalculator = new LayoutColumnCalculator(rvPositive, mResponsiveUIModel);
        // The margin is computed with a flag that is true for every style except thumbnail. The
        // same margin pads both the definition row and the list.
        vertical_span_count = columnCalculator.getSpanCount();
        int margin = columnCalculator.getHorizontalMargin(ListItemType.getType(getViewModel().getEpisodeStyle()) != ListItemType.THUMBNAIL.ordinal());
        //definition margin also need set
        mDefinitionLayout.setPadding(margin, 0, margin, 0);
        rvPositive.setPadding(margin, 0, margin, rvPositive.getPaddingBottom());
        // Both decorations are created fresh on each render. Number style uses 8dp spacing with
        // the current column count, and thumbnail style uses 12dp spacing.
        numberDecoration = new SpaceItemDecoration(DimenUtils.dp2px(mContext, 8f), 3, vertical_span_count, 0);
        thumbnailDecoration = new SpaceItemDecoration(DimenUtils.dp2px(mContext, 12f), 2, 0, 0);
        // Thumbnail style gets a vertical linear list. Every other style gets a grid with
        // vertical_span_count columns.
        if (ListItemType.getType(getViewModel().getEpisodeStyle()) == ListItemType.THUMBNAIL.ordinal()) {
            rvPositive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            rvPositive.removeItemDecoration(thumbnailDecoration);
            rvPositive.removeItemDecoration(numberDecoration);
            rvPositive.addItemDecoration(thumbnailDecoration);
        } else {
            rvPositive.setLayoutManager(RecyclerViewLayoutManagers.createGridLayout(rvPositive, vertical_span_count));
            rvPositive.removeItemDecoration(numberDecoration);
            rvPositive.removeItemDecoration(thumbnailDecoration);
            rvPositive.addItemDecoration(numberDecoration);
        }
        // 初始化Adapter
        mEpisodeAdapter = new DownloadEpisodeAdapter(getViewModel().getEpisodeStyle(), false);
        mEpisodeAdapter.setOnItemClickListener(new EpisodeClickListener());
        rvPositive.setAdapter(mEpisodeAdapter); // 设置适配器

        // Episode list handle
        if (tabLoaderHelperEnabled()) {
            tabLoaderHelper = new DownloadEpisodeTabLoaderHelper(this, getViewModel().getType());
            tabLoaderHelper.setRefreshCallback(() -> {
                initDownStatus();
                selectedPosition = getSelectedScrollPosition(mEpisodeAdapter.getData(), mViewModel.getEpisodeStyle());
                scrollToSelectedPosition();
                return null;
            });
        } else {
            List<DownloadItemEntity> downloadItemEntities = downloadPanelEntity.getDownloadItemEntities();
            mEpisodeAdapter.setData(downloadItemEntities);
            initDownStatus();
            selectedPosition = getSelectedScrollPosition(downloadItemEntities, mViewModel.getEpisodeStyle());
            scrollToSelectedPosition();
        }
        //large style grid span count change need to reset
        if (ListItemType.getType(getViewModel().getEpisodeStyle()) == ListItemType.NUMBER.ordinal()) {
            root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (right - left != oldRight - oldLeft) {
                    reLayoutPositive();
                    scrollToSelectedPosition();
                }
            });
        }
        setDragBorder();
        updateSpecialUi();
    }

    /**
     * Sets the same first-button color logic as refreshBtnUiByDefChange, then starts the
     * download-count query.
     */
    private void renderBottomBtnUi() {
        int downloadColor = getResources().getColor(hasDownloadAll() ? 2131101807 : 2131101801);
        if (mViewModel.getDesignTheme() != null) {
            downloadColor = getResources().getColor(hasDownloadAll() ? 2131101808 : 2131101802);
        }
        mUnSelectStatusButtonView.setButtonTextColor(downloadColor, 1);
        setDownloadCount();
    }

    private void reLayoutPositive() {
        int spanCount;
        // Columns come from (width + 8) / 48dp, where the 8 is in pixels. At 3x density 48dp is
        // 144px: a width of 1080 gives 1088 / 144 = 7, which is replaced by vertical_span_count,
        // and 1296 gives 9. The layout manager and decoration are then swapped to the new count.
        spanCount = (root.getWidth() + 8) / DimenUtils.dp2px(getContext(), 48f);
        AppLog.info(TAG, "reLayoutPositive count spanCount:" + spanCount);
        if (spanCount == VERTICAL_SPAN_COUNT_FOLD_UNFOLD - 1) {
            spanCount = vertical_span_count;
        }
        numberDecoration.setSpanCount(spanCount);
        mNumberLayoutManager = new GridLayoutManager(mContext, spanCount);
        rvPositive.setLayoutManager(mNumberLayoutManager);
        rvPositive.removeItemDecoration(numberDecoration);
        rvPositive.removeItemDecoration(thumbnailDecoration);
        rvPositive.addItemDecoration(numberDecoration);
    }

    private void setDragBorder() {
        // Posted so that the measured width and height exist. The right border becomes the full
        // width, the left stays 0, and the height is passed along.
        rvPositive.post(() -> {
            int height = rvPositive.getHeight();
            mRightBorder = rvPositive.getWidth();
            mDragSelectListener.setTouchBorder(mLeftBorder, mRightBorder, height);
        });
    }

    private void scrollToSelectedPosition() {
        // Only a positive target scrolls, since 0 means nothing checked past the threshold. The
        // scroll is posted so it runs after the new data is laid out.
        if (selectedPosition > 0) {
            rvPositive.post(() -> {
                rvPositive.scrollToPosition(selectedPosition);
            });
        }
    }

    /**
     * Skipped when the fragment is not attached. dismiss itself acts only through a bottom-sheet
     * parent.
     */
    private void interceptShow() {
        if (isAdded()) {
            dismiss();
        }
    }


    /**
     * 清空选中数据并退出选择模式
     */
    @Override
    public void resetSelectStatue() {
        // Clears the adapter's selected set directly, then leaves selection mode and restores the
        // normal bar. Before the first render only the mode and bar steps run, and each of them
        // returns early.
        if (null != mEpisodeAdapter) {
            mEpisodeAdapter.getSelectedPositions().clear();
        }
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    @SuppressLint("AutoDispose")
    private void updateEpisodeByDefChange(int definition) {
        // Uses the list of the active mode: the tab, the refresh helper or the panel. It returns
        // early when that helper is not built yet.
        List<DownloadItemEntity> downloadItemEntities = getCurDownloadItemEntities();
        if (downloadItemEntities == null) {
            return;
        }
        
        // 在episode列表中更新选择的清晰度
        for (int i = 0; i < downloadItemEntities.size(); i++) {
            DownloadItemEntity downloadItemEntity = downloadItemEntities.get(i);
            downloadItemEntity.setSelectDefinition(definition);
            List<EpisodeItemBean.DownLoadDefinitionBean> videoDefinitionList = downloadItemEntity.getEpisodeItemBean().getVideoDefinitionList();
            for (int j = 0; j < videoDefinitionList.size(); j++) {
                EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = videoDefinitionList.get(j);
                if (downLoadDefinitionBean.getLevel() == definition) {
                    downloadItemEntity.setDownLoadDefinitionBean(downLoadDefinitionBean);
                }
            }
        }

        // get all database data for episodes
        refreshDisposable = getViewModel().getDownloadService().getCombinationTaskList(mViewModel.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filmDownloadEntities -> {
                    for (int i = 0; i < filmDownloadEntities.size(); i++) {
                        FilmDownloadEntity fileEntity = filmDownloadEntities.get(i);
                        String sourceVideoId = fileEntity.getSourceVideoId();
                        for (int j = 0; j < downloadItemEntities.size(); j++) {
                            DownloadItemEntity downloadItemEntity = downloadItemEntities.get(j);
                            if (sourceVideoId.equals(downloadItemEntity.getEpisodeItemBean().getSourceVideoId())) {
                                downloadItemEntity.setDownloadStatus(fileEntity.getFilmDownloadTaskStatus());
                            }
                        }
                    }
                    AppLog.info(TAG, "updateEpisodeList mergeDownloadStatus success refresh adapter");
                    refreshEpisodeByDefChange(downloadItemEntities);
                }, throwable -> {
                    refreshEpisodeByDefChange(downloadItemEntities);
                    AppLog.info(TAG, "updateEpisodeList throwable: " + throwable.getMessage());
                });
    }

    /**
     * Drops selections that no longer fit the new list before swapping the data. It then refreshes
     * the bottom buttons, and the occupied size too when in selection mode.
     */
    private void refreshEpisodeByDefChange(List<DownloadItemEntity> downloadItemEntities) {
        if (mEpisodeAdapter != null) {
            mEpisodeAdapter.pruneSelection(downloadItemEntities);
            mEpisodeAdapter.setData(downloadItemEntities);
            refreshBtnUiByDefChange();
            if (mIsSelectMode) {
                showOccupySize();
            }
        }
    }

    /**
     * set select mode
     */
    public void setSelectMode(boolean isSelectMode) {
        if (null == mEpisodeAdapter) {
            AppLog.warn(TAG, "setSelectMode skip for mEpisodeAdapter is null");
            return;
        }
        mIsSelectMode = isSelectMode;
        mEpisodeAdapter.setSelectionMode(isSelectMode);
        if (!isSelectMode) {
            slideSelectSource = "downloadMultipleSelect";
        }
    }

    private void cancelAllSelect() {
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    /**
     * Enters selection mode before selecting all, then shows the selection bar with the new count.
     */
    private void selectAll() {
        setSelectMode(true);
        mEpisodeAdapter.selectAll();
        switchSelectBtnAndSpaceUi(true);
    }

    /**
     * Builds one popup row per definition with its checked flag. The arrow rotates when the popup
     * shows and rotates back on dismiss or pick. A pick stores the level in the view model,
     * updates the label and reloads the episodes for that definition.
     */
    private void showDefinitionList() {
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            AppLog.warn(TAG, "showDefinitionList mDownloadPanelEntity is null");
            return;
        }
        Integer selectDefinition = mViewModel.getSelectedDefinition();
        if (selectDefinition == null) {
            AppLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        mAlbumDefinitionList = downloadPanelEntity.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(mAlbumDefinitionList)) {
            AppLog.warn(TAG, "showDefinitionList albumDefinitionList is empty");
            return;
        }
        List<DefinitionItem> definitionItemList = DownloadDialogUtil.buildDefinitionList(mAlbumDefinitionList, selectDefinition);
        ArrayList<PopupListItem> popupListItems = new ArrayList<>();
        COUIPopupListWindow popupListWindow = new COUIPopupListWindow(mContext);
        PopupListItem.Builder popupListItemBuilder = new PopupListItem.Builder();
        for (int i = 0; i < definitionItemList.size(); i++) {
            popupListItemBuilder.reset()
                    .setTitle(DefinitionTextUtils.getDefinitionName(definitionItemList.get(i).getLevel()))
                    .setIsChecked(definitionItemList.get(i).isChecked())
                    .setHintType(1);
            popupListItems.add(popupListItemBuilder.build());
        }
        popupListWindow.setItemList(popupListItems);
        popupListWindow.setDismissTouchOutside(true);
        popupListWindow.setOnDismissListener(() -> DownloadDialogUtil.animateArrowRotation(mPullIcon, false));
        popupListWindow.setOnItemClickListener((parent, view2, position, id) -> {
            int level = mAlbumDefinitionList.get(position).getLevel();
            mViewModel.setSelectedDefinition(level);
            AppLog.info(TAG, "mSelectDefinition : " + level);
            popupListWindow.dismiss();
            mTvSelectDefinition.setText(DefinitionTextUtils.getDefinitionName(level));
            DownloadDialogUtil.animateArrowRotation(mPullIcon, false);
            updateEpisodeByDefChange(level);
        });
        popupListWindow.show(mDefinitionContainer);

        DownloadDialogUtil.animateArrowRotation(mPullIcon, true);
    }

    /**
     * The channel is resolved from the business id, and a null channel or panel aborts with only a
     * log. Each selected item becomes one FilmDownloadArgs in a single addTasks call.
     * processDownloading is set after the call and cleared in its callback.
     */
    private void startDownloads(List<DownloadItemEntity> downloadItemEntities, boolean isMobile) {
        FilmDownloadChannel filmDownloadChannel = DownloadDialogUtil.toDownloadChannel(mViewModel.getBusinessId2());
        if (filmDownloadChannel == null) {
            AppLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            AppLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        List<FilmDownloadArgs> filmDownloadArgsList = new ArrayList<>();
        for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
            FilmDownloadArgs args = new FilmDownloadArgs(filmDownloadChannel, downloadPanelEntity.getMetaData(), downloadItemEntity);
            filmDownloadArgsList.add(args);
        }
        getViewModel().getDownloadService().addTasks(filmDownloadArgsList, new FilmDownloadListListener() {
            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> tasks, @Nullable String errorCode) {
                processResult(errorCode, tasks, isMobile);
                processDownloading = false;
            }
        });
        processDownloading = true;
    }

    /**
     * Marks each adapter item whose sourceVideoId matches an added task as WAITING and remembers
     * the last matching index. When the entity LiveData has a value, a built entity is appended to
     * that list in place, which does not notify its observers.
     */
    private void updateEpisodeByAddTask(List<FilmDownloadArgs> filmDownloadArgsList) {
        if (mEpisodeAdapter == null) {
            return;
        }
        List<DownloadItemEntity> downloadItemEntities = mEpisodeAdapter.getData();
        int selectPosition = -1;
        for (int i = 0; i < downloadItemEntities.size(); i++) {
            DownloadItemEntity downloadItemEntity = downloadItemEntities.get(i);
            for (int j = 0; j < filmDownloadArgsList.size(); j++) {
                FilmDownloadArgs downloadArgs = filmDownloadArgsList.get(j);
                String sourceVideoId = downloadArgs.getDownloadItemEntity().getEpisodeItemBean().getSourceVideoId();
                String oldVideoId = downloadItemEntity.getEpisodeItemBean().getSourceVideoId();
                if (sourceVideoId.equals(oldVideoId)) {
                    FilmDownloadTaskStatus status = FilmDownloadTaskStatus.WAITING;
                    downloadItemEntity.setDownloadStatus(status);
                    selectPosition = i;
                    if (getViewModel().getFilmDownloadEntities().getValue() != null) {
                        FilmDownloadEntity entity = FilmDownloadArgsKtKt.buildDownloadEntity(downloadArgs);
                        entity.setFilmDownloadTaskStatus(status);
                        getViewModel().getFilmDownloadEntities().getValue().add(entity);
                    }
                }
            }
        }
        int finalSelectPosition = selectPosition;
        View view = root;
        if (view != null) {
            // Posted to root so the UI work runs after the current frame. It refreshes the count
            // and sets the all-downloaded color if that now applies. Selection mode is then left,
            // or else only the last matched row is redrawn.
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(TAG, "updateEpisodeByAddTask ...mIsSelectMode :" + mIsSelectMode);
                    setDownloadCount();
                    if (hasDownloadAll()) {
                        int downloadColor = getResources().getColor(2131101807);
                        if (mViewModel.getDesignTheme() != null) {
                            downloadColor = getResources().getColor(2131101808);
                        }
                        mUnSelectStatusButtonView.setButtonTextColor(downloadColor, 1);
                    }

                    if (mIsSelectMode) {
                        //select mode exit,must need cancel
                        setSelectMode(false);
                        switchSelectBtnAndSpaceUi(false);
                    } else {
                        if (mEpisodeAdapter == null) {
                            return;
                        }
                        if (finalSelectPosition < 0) {
                            return;
                        }
                        mEpisodeAdapter.notifyItemChanged(finalSelectPosition);
                    }
                }
            });
        }
    }

    /**
     * Hops to the main thread because the addTasks callback thread is not fixed. Code "200000"
     * updates the list, then shows either the traffic tips, when isMobile is true and prefs
     * disallow traffic downloads, or a toast. Code "60xx" shows a toast and marks the items. Other
     * codes are only logged.
     */
    private void processResult(@Nullable String errorCode, List<FilmDownloadArgs> filmDownloadArgsList, boolean isMobile) {
        AppExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if ("200000".equals(errorCode)) {
                    updateEpisodeByAddTask(filmDownloadArgsList);
                    if (isMobile) {
                        boolean allowTrafficDownload = PrefsHelper.isAllowTrafficDownload();
                        if (!allowTrafficDownload) {
                            LoadCounter counter = LoadCounter.INSTANCE;
                            counter.incrementCount();
                            showTrafficDownloadTips(filmDownloadArgsList.get(0).getDownloadItemEntity());
                        } else {
                            ToastUtils.showToastText(ResourceUtils.INSTANCE.getString(2131887004));
                            PageEventReporter.reportToastShown(mPageId, ResourceUtils.INSTANCE.getString(2131887004), "download_add", "toast");
                        }
                    } else {
                        ToastUtils.showToastText(ResourceUtils.INSTANCE.getString(2131887004));
                        PageEventReporter.reportToastShown(mPageId, ResourceUtils.INSTANCE.getString(2131887004), "download_add", "toast");
                    }
                } else if ("60xx".equals(errorCode)) {
                    ToastUtils.showToast(2131886990);
                    DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
                    if (downloadPanelEntity == null) {
                        AppLog.warn(TAG, "processResult failed mDownloadPanelEntity is null");
                        return;
                    }
                    DownloadDialogUtil.setErrorCodeForItems(filmDownloadArgsList, mEpisodeAdapter.getData(), errorCode);
                } else {
                    AppLog.info(TAG, "createTaskResult: error:" + errorCode);
                }
            }
        });
    }

    /**
     * The single-tap path builds one FilmDownloadArgs with the same channel and panel checks as
     * startDownloads. It reports the click as a success right after queueing.
     */
    private void startDownload(DownloadItemEntity downloadItemEntity, boolean isMobile) {
        AppLog.info(TAG, "startDownload downloadStatus:" + downloadItemEntity.getDownloadStatus()
                + ",getLevel:" + downloadItemEntity.getDownLoadDefinitionBean().getLevel()
                + ",selectDefinition:" + downloadItemEntity.getSelectDefinition());
        FilmDownloadChannel filmDownloadChannel = DownloadDialogUtil.toDownloadChannel(mViewModel.getBusinessId2());
        if (filmDownloadChannel == null) {
            AppLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            AppLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        FilmDownloadArgs filmDownloadArgs = new FilmDownloadArgs(filmDownloadChannel, downloadPanelEntity.getMetaData(), downloadItemEntity);
        List<FilmDownloadArgs> filmDownloadArgsList = new ArrayList<>();
        filmDownloadArgsList.add(filmDownloadArgs);
        getViewModel().getDownloadService().addTasks(filmDownloadArgsList, new FilmDownloadListListener() {
            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> tasks, @Nullable String errorCode) {
                processResult(errorCode, tasks, isMobile);
                processDownloading = false;
            }
        });
        processDownloading = true;
        DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity,
                "", "success",
                mViewModel.getVid2(), mViewModel.getSid(), mPageId, "0");
    }

    private DownloadStatusListener mDownloadEventListener;

    /**
     * On a failed task, it updates the view model's cached task status, then the first adapter
     * item that matches the task. It returns at once before the first render.
     */
    public class DownloadStatusListener implements FilmDownloadListener2 {
        @Override
        public void onTaskFailed(@NonNull FilmDownloadTaskInfo filmDownloadTaskInfo, @Nullable String errorCode) {

            if (mEpisodeAdapter == null) {
                return;
            }
            List<DownloadItemEntity> downloadItemEntities = mEpisodeAdapter.getData();
            int selectPosition = -1;
            AppLog.info(TAG, "onStatusChanged : filmDownloadTaskInfo id:" + filmDownloadTaskInfo.getSourceVideoId()
                    + ",status:" + filmDownloadTaskInfo.getStatus() + ",errCode:" + errorCode);
            // 更新缓存中的状态
            getViewModel().updateTaskStatus(filmDownloadTaskInfo);

            for (int i = 0; i < downloadItemEntities.size(); i++) {
                DownloadItemEntity downloadItemEntity = downloadItemEntities.get(i);
                if (DownloadDialogUtil.isTaskMatchingEpisode(filmDownloadTaskInfo, downloadItemEntity)) {
                    downloadItemEntity.setDownloadStatus(filmDownloadTaskInfo.getStatus());
                    selectPosition = i;
                    break;
                }

            }// 更新列表中的状态

            int finalSelectPosition = selectPosition;
            View view = root;
            if (view != null) {
                // Posted to root so the notify runs on the UI thread. An index of -1 skips the row
                // refresh but still refreshes the count.
                view.post(() -> {
                    refreshItemStatus(finalSelectPosition);
                });
            }
        }
    }

    private void refreshItemStatus(int selectPosition) {
        if (mEpisodeAdapter != null && selectPosition >= 0) {
            // 刷新对应的状态
            mEpisodeAdapter.notifyItemChanged(selectPosition);
        }
        setDownloadCount();
    }

    /**
     * Checks run in order: the panel, then j(), then a downloadable flag of 0, then the session,
     * then a pay status of 1 without business VIP. Each failure reports its reason and stops. An
     * item with a status goes through compareEntity2 to pick a snackbar, and one without a status
     * is queued.
     */
    public class EpisodeClickListener implements DownloadEpisodeAdapter.OnItemClickListener {
        @Override
        public void onItemClick2(int position, DownloadItemEntity entity) {

            DownloadPanelEntity downloadPanel = mViewModel.getDownloadPanel();
            if (downloadPanel == null) {
                AppLog.warn(TAG, "onItemClickListener...mDownloadPanelEntity is null");
                return;
            }
            AppLog.info(TAG, "onItemClickListener position :" + position + ", mClickPos:" + mClickPos);
            if (!NetworkUtils.j()) {
                ToastUtils.showToast(2131886640);
                DownloadDialogUtil.reportEpisodeClick(downloadPanel, entity, "noNetwork",
                        "fail", mViewModel.getVid2(), mViewModel.getSid(), mPageId, "0");
                return;
            }
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = entity.getDownLoadDefinitionBean();
            if (downLoadDefinitionBean.getDownloadAble() == 0) {
                AppLog.warn(TAG, "on episode click, unable to download");
                ToastUtils.showToast(2131886990);
                DownloadDialogUtil.reportEpisodeClick(downloadPanel, entity, "undownload",
                        "fail", mViewModel.getVid2(), mViewModel.getSid(), mPageId, "0");
                return;
            }
            if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                AppLog.info(TAG, "on episode click, no login go to login first");
                DownloadDialogUtil.reportEpisodeClick(downloadPanel, entity, "nologin",
                        "fail", mViewModel.getVid2(), mViewModel.getSid(), mPageId, "0");
                goToLoginWithUpdate();
                return;
            }
            if (1 == downLoadDefinitionBean.getPayStatus() && !isBusinessVip()) {
                showBuyVipConfirmDialog();
                DownloadDialogUtil.reportEpisodeClick(downloadPanel, entity, "noVIP",
                        "fail", mViewModel.getVid2(), mViewModel.getSid(), mPageId, "0");
                return;
            }

            FilmDownloadTaskStatus status = entity.getDownloadStatus();
            if (status != null) {
                // Avoid multiple save operation
                if (disposable != null) {
                    disposable.dispose();
                }
                String sid = entity.getSid();
                String vid = entity.getVid();
                disposable = getViewModel().compareEntity2(sid, vid, () -> showStatusDialog(status),
                        () -> showRepeatDialog());
            } else {
                // Only a repeat tap on the same position is blocked while a request is in flight.
                // A tap on a different position queues at once.
                if (mClickPos == position) {
                    // 下载处理中不再重复添加
                    if (processDownloading) {
                        AppLog.info(TAG, "onItemClickListener click the same pos,but last click callback is not return, intercept it");
                        return;
                    }
                }
                mClickPos = position;
                // put to view model
                mViewModel.setDownloadItem(entity);
                startDownload(entity, NetworkUtils.k());
            }
        }
    }

    /**
     * Active, paused, waiting and failed states show the "added" snackbar, and finished shows the
     * "completed" one. Other states show nothing.
     */
    private void showStatusDialog(FilmDownloadTaskStatus status) {
        switch (status) {
            case DOWNLOADING:
            case PAUSE:
            case WAITING:
            case FAILED:
            case EXCEPTION:
                showDownloadDialog();
                break;
            case FINISHED:
                showFinishDialog();
                break;
        }
    }

    /**
     * Each snackbar replaces the previous one, and its action opens the download page with its own
     * source tag.
     */
    private void showDownloadDialog() {
        dismissSnackBar();
        curSnackBar = com.heytap.longvideo.detail.utils.DownloadTipsUtils.showReDownloadAddedSnackBar(mPageId, root,
                () -> jumpToDownloadDetailPage("repeatDownload_added_snackbar"));
    }

    private void showFinishDialog() {
        dismissSnackBar();
        curSnackBar = com.heytap.longvideo.detail.utils.DownloadTipsUtils.showReDownloadCompletedSnackBar(mPageId, root,
                () -> jumpToDownloadDetailPage("repeatDownload_completed_snackbar"));
    }

    private void showRepeatDialog() {
        dismissSnackBar();
        curSnackBar = com.heytap.longvideo.detail.utils.DownloadTipsUtils.showReDownloadLegibilitySnackBar(mPageId, root,
                () -> jumpToDownloadDetailPage("repeatDownload_anotherLegibility_snackbar"));
    }

    /**
     * LoadCounter is a singleton, so its count is shared across instances of this dialog.
     * processResult increments it before this call, so the first mobile add sees 1 and gets the
     * dialog, toast and report. Later adds see 2 or more and get only a toast.
     */
    private void showTrafficDownloadTips(DownloadItemEntity downloadItemEntity) {
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            AppLog.warn(TAG, "showTrafficDownloadTips failed mDownloadPanelEntity is null");
            return;
        }
        LoadCounter counter = LoadCounter.INSTANCE;
        AppLog.info(TAG, "showTrafficDownloadTips: trafficDownloadClickTimes ：" + counter.getCount());

        if (counter.getCount() <= 1) {
            // Show download tips dialog
            showTrafficDownloadDialog();
            ToastUtils.showToast(2131887004);
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity,
                    mIsSelectMode ? "multipleDownloadPopup" : "downloadPopup", mPageId, downloadItemEntity, mViewModel.getVid2(), mViewModel.getSid());
            PageEventReporter.reportToastShown(mPageId, ResourceUtils.INSTANCE.getString(2131887004),
                    "download_add", "toast");
        } else {
            // Just show tips
            ToastUtils.showToast(2131887009);
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity,
                    mIsSelectMode ? "multipleDownloadPopup" : "toast", mPageId, downloadItemEntity, mViewModel.getVid2(), mViewModel.getSid());
        }
    }

    /**
     * Dismisses and clears the reference only while the snackbar is shown. A snackbar that is not
     * showing keeps its reference.
     */
    private void dismissSnackBar() {
        if (curSnackBar != null && curSnackBar.isShown()) {
            curSnackBar.dismiss(false);
            curSnackBar = null;
        }
    }

    /**
     * If an alert is already showing, this call closes it and returns without opening a new one.
     * The positive button closes both the alert and the panel, then jumps to the settings deeplink
     * with key_from set to downloadPopup.
     */
    private void showTrafficDownloadDialog() {
        if (mCurAlertDialog != null && mCurAlertDialog.isShowing()) {
            mCurAlertDialog.dismiss();
            return;
        }
        mCurAlertDialog = DialogHelper.Companion.build(builder -> {
            builder.setTheme(R.style.COUIAlertDialog_BottomAssignment);
            builder.setTitleRes(2131886992)
                    .setPositiveButton(2131886995, (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("key_from", "downloadPopup");
                        JumpHelper.jump("demoapp://demoapp.example/mine_act_lib_demo/settings", AppContextHolder.getInstance().getContext(), DeeplinkParams.buildDeeplink(params, null));
                    })
                    .setNegativeButton(2131886991, (dialog, which) -> {
                        dialog.dismiss();
                    });
            return null;
        }).createAlertDialog(mContext);
        mCurAlertDialog.setCanceledOnTouchOutside(true);
        mCurAlertDialog.show();
    }

    private void showBuyVipConfirmDialog() {
        if (mCurAlertDialog != null && mCurAlertDialog.isShowing()) {
            mCurAlertDialog.dismiss();
            return;
        }
        // The pay channel is 27 for "bus_mg", which also gets its own title, 28 for "bus_fs" or
        // "bus_sh", and 0 otherwise. The same toggle-close rule as the traffic dialog applies.
        int payChannel = 0;
        int payTitle = 2131887005;
        if ("bus_mg".equals(mViewModel.getBusinessId2())) {
            payChannel = 27;
            payTitle = 2131887006;
        } else if ("bus_fs".equals(mViewModel.getBusinessId2()) || "bus_sh".equals(mViewModel.getBusinessId2())) {
            payChannel = 28;
        }
        final int finalPayTitle = payTitle;
        final int finalPayChannel = payChannel;
        mCurAlertDialog = DialogHelper.Companion.build(builder -> {
            builder.setTheme(R.style.COUIAlertDialog_BottomAssignment);
            builder.setTitleRes(finalPayTitle)
                    .setPositiveButton(2131886988, (dialog, which) -> {
                        // On page "100018" with a listener set, the channel is handed to that
                        // listener. Otherwise the VIP service shows its pay guide, and a
                        // successful purchase resets the cached VIP info. Both paths report the
                        // click and close the panel.
                        if ("100018".equals(mPageId)
                                && mDialogEventListener != null) {
                            AppLog.info(TAG, "dialog in downloaded page,need notify fragment to open vip page");
                            mDialogEventListener.onIndexSelected(finalPayChannel);
                        } else {
                            Function1<String, Boolean> activityFinishingCallback = DetailCommonUtilsKt.getBuyVipDialogJumpAction(getActivity(), finalPayChannel);
                            mViewModel.getFilmVipService().showPayGuide(new VipBuyCallback() {
                                @Override
                                public void onBuyVipFail() {
                                    AppLog.info(TAG, "onBuyVipFail");
                                }

                                @Override
                                public void onBuyVipSuccess(JSONObject jsonObject) {
                                    mViewModel.getFilmVipService().resetVipInfo();
                                }
                            }, finalPayChannel, "", "",  mViewModel.getSid(), activityFinishingCallback);
                        }
                        getVipEntranceReport().reportClick();
                        dialog.dismiss();
                        dismiss();
                    })
                    .setNegativeButton(2131889492, (dialog, which) -> {
                        dialog.dismiss();
                    });
            return null;
        }).createAlertDialog(mContext);
        mCurAlertDialog.setCanceledOnTouchOutside(true);
        mCurAlertDialog.show();
        getVipEntranceReport().reportShowTime(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Reports with the current source tag, then resets the tag so that the next plain tap reports
     * the default source.
     */
    private void reportSlideMultiSelectResult(boolean isLognicSelect, int count) {
        Integer selectDefinition = getViewModel().getSelectedDefinition();
        if (selectDefinition == null) {
            AppLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        DownloadDialogUtil.reportMultiSelectResult(getViewModel().getDownloadPanel(), slideSelectSource, isLognicSelect, count, "0",
                mPageId, selectDefinition);
        // 恢复source
        slideSelectSource = "downloadMultipleSelect";
    }

    /**
     * Closes the parent sheet only when that parent is a bottom sheet fragment. With any other
     * parent this does nothing.
     */
    private void dismiss() {
        // 关闭父弹窗
        if (getParentFragment() instanceof COUIBottomSheetDialogFragment) {
            ((COUIBottomSheetDialogFragment) getParentFragment()).dismiss();
        }
    }

    /**
     * Fills the panel's frame with one of three layouts. A valid range picks between a thumbnail
     * layout and a non-thumbnail layout, and an invalid range gets a third. This runs before
     * initViews, so the ids looked up there come from whichever layout was chosen.
     */
    private void inflateContentOfPositiveContainer(View pv) {
        FrameLayout frameLayout = pv.findViewById(2131364818);
        if (mViewModel.isEpisodeRangeValid()) {
            if (TextUtils.equals(mViewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue())) {
                LayoutInflater.from(pv.getContext()).inflate(2131559141, frameLayout, true);
            } else {
                LayoutInflater.from(pv.getContext()).inflate(2131559133, frameLayout, true);
            }
        } else {
            LayoutInflater.from(pv.getContext()).inflate(2131559044, frameLayout, true);
        }
    }

    /**
     * The two helper modes exclude each other because they need different styles. When the range
     * is invalid neither applies, and the panel's own item list is used.
     */
    private boolean tabLoaderHelperEnabled() {
        return getViewModel().isEpisodeRangeValid() && TextUtils.equals(mViewModel.getEpisodeStyle(), ListItemType.NUMBER.getValue());
    }

    private boolean refreshLoaderHelperEnable() {
        return mViewModel.isEpisodeRangeValid() && TextUtils.equals(mViewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue());
    }

    private void showLeftSize() {
        FileSizeUtils fileSizeUtils = FileSizeUtils.INSTANCE;
        long leftAvailableSize = fileSizeUtils.getAvailableStorageSize();
        String formatAvailableSize = fileSizeUtils.formatSize(leftAvailableSize);
        int originDescColor = AppContextHolder.getInstance().getContext().getResources().getColor(2131101680);
        int originNumColor = AppContextHolder.getInstance().getContext().getResources().getColor(2131102708);
        if (mViewModel.getDesignTheme() != null) {
            originNumColor = AppContextHolder.getInstance().getContext().getResources().getColor(2131102708);
            mTvSurplusSize.setTextColor(Color.WHITE);
            originDescColor = Color.WHITE;
        }
        // Masking drops the alpha channel, so 0xFF333333 becomes "#333333". The size fragment
        // closes the outer font, inserts the size in the number color and reopens the description
        // font, so the string resource must wrap it in matching tags.
        String colorDescStr = String.format("#%06X", 0xFFFFFF & originDescColor);
        String colorNUmStr = String.format("#%06X", 0xFFFFFF & originNumColor);
        String originDesc = "</font>" + " <font color=" + colorNUmStr + "> " + formatAvailableSize + " " + "</font> <font color=" + colorDescStr + ">";
        String showFormatAvailableSize = "<p> <font color=" + colorDescStr
                + ">" + AppContextHolder.getInstance().getContext().getResources().getString(2131886996,
                originDesc) + "</font> </p>";
        // Android N and later take the compact-mode flag, and older versions use the
        // single-argument fromHtml.
        if (ComponentUtils.INSTANCE.isAtLeastN()) {
            mTvSurplusSize.setText(Html.fromHtml(showFormatAvailableSize, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTvSurplusSize.setText(Html.fromHtml(showFormatAvailableSize));
        }
    }

    /**
     * Shows the storage taken by the currently selected entities, styled according to the design
     * theme.
     */
    private void showOccupySize() {
        // show occupy storage size
        DownloadDialogUtil.showDownloadSummary(mEpisodeAdapter.getSelectedEntities(), mTvSurplusSize, mViewModel.getDesignTheme());
    }

    /**
     * Without a design theme, nothing here changes. With one, the backgrounds, toolbar, labels,
     * arrow and both bars' button drawables and colors are overridden.
     */
    private void setDesignThemeView() {
        DesignThemeRes designThemeRes = mViewModel.getDesignTheme();
        AppLog.info(TAG, "setDesignThemeView designThemeRes:" + designThemeRes);
        if (designThemeRes == null) {
            return;
        }
        updatePanelContentLayoutBackgroundColor(designThemeRes.getBackgroundColor());
        mToolbar.setCloseBtnColor(designThemeRes.getColor5());
        mToolbar.setRightTextColor(designThemeRes.getColor5());
        mToolbar.setToolbarBackgroundColor(designThemeRes.getBackgroundColor());
        mToolbar.setTitleTextColorRes(2131102732);
        root.setBackgroundColor(designThemeRes.getBackgroundColor());
        mTvSelectDefinitionTitle.setTextColor(ContextCompat.getColor(mContext, 2131102732));
        mTvSelectDefinition.setTextColor(ContextCompat.getColor(mContext, 2131102633));
        mPullIcon.setImageResource(2131232551);

        mSelectStatusButtonView.setButtonBackground(ResourceUtils.INSTANCE.getDrawable(2131232541), 1);
        mSelectStatusButtonView.setButtonBackground(ResourceUtils.INSTANCE.getDrawable(2131232561), 2);
        mSelectStatusButtonView.setButtonTextColor(ResourceUtils.INSTANCE.getColor(2131102732), 1);
        mSelectStatusButtonView.setButtonTextColor(ResourceUtils.INSTANCE.getColor(2131102675), 2);

        mUnSelectStatusButtonView.setButtonBackground(ResourceUtils.INSTANCE.getDrawable(2131232541), 1);
        mUnSelectStatusButtonView.setButtonBackground(ResourceUtils.INSTANCE.getDrawable(2131232541), 2);
        mUnSelectStatusButtonView.setButtonTextColor(ResourceUtils.INSTANCE.getColor(2131102732), 1);
        mUnSelectStatusButtonView.setButtonTextColor(ResourceUtils.INSTANCE.getColor(2131102732), 2);
    }

    /**
     * Applies only when the device is unfolded. It sets the title's start margin and gives the
     * list equal side padding with zero bottom padding, replacing the padding that renderDialogUI
     * set.
     */
    private void updateSpecialUi() {
        ResponsiveUtilsKt.runIfUnfolded(() -> {
            int startEndPadding = ResourceUtils.INSTANCE.getDimensionSize(2131167931);
            ViewGroup.LayoutParams layoutParams = mTvSelectDefinitionTitle.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.setMarginStart(startEndPadding);
            }
            rvPositive.setPadding(startEndPadding, 0, startEndPadding, 0);
            return Unit.INSTANCE;
        });
    }

    /**
     * Both callbacks only log. Its role is to be registered with and removed from the VIP service.
     */
    public class VipInfoCallback implements PayCallback {

        @Override
        public void onFail(@NonNull String traceId) {
            AppLog.info(TAG, "onFail");
        }

        @Override
        public void onSuccess(boolean isVip, int PayType) {
            AppLog.info(TAG, "onSuccess");
        }
    }


    @NonNull
    public <T extends View> T findView(@IdRes int id) {
        return (T) getContentView().findViewById(id);
    }

    /**
     * Cancel subscribe life cycle observer and unregister event listener
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.info(TAG, "onDestroy");
        mViewModel.getFilmVipService().onDestroy();
        mViewModel.getFilmVipService().removeVipListener(vipInfoCallBack);
        vipInfoCallBack = null;
        if (mDialogEventListener != null) {
            mDialogEventListener = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        if (downloadCountDisposable != null) {
            downloadCountDisposable.dispose();
        }
        if (mDownloadEventListener != null) {
            getViewModel().getDownloadService().removeListener(mDownloadEventListener);
            mDownloadEventListener = null;
        }
        disMissAllDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only the alert dialog is closed here. The snackbar is handled separately by dismissSnackBar.
     */
    private void disMissAllDialog() {
        if (mCurAlertDialog != null) {
            mCurAlertDialog.dismiss();
            mCurAlertDialog = null;
        }
    }

    @Nullable
    private List<DownloadItemEntity> getCurDownloadItemEntities() {
        if (tabLoaderHelperEnabled()) {
            return tabLoaderHelper == null ? null : tabLoaderHelper.getSelectTabData();
        } else if (refreshLoaderHelperEnable()) {
            return refreshHelper == null ? null : refreshHelper.getEpisodes();
        }
        DownloadPanelEntity downloadPanelEntity = mViewModel.getDownloadPanel();
        return downloadPanelEntity == null ? null : downloadPanelEntity.getDownloadItemEntities();
    }

    @Override
    public DownloadEpisodeViewmodel getViewModel() {
        return mViewModel;
    }

    @Override
    public DownloadEpisodeAdapter getAdapter() {
        return mEpisodeAdapter;
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Used only by the buy-VIP dialog on page "100018", to hand the pay channel to the host.
     * onDestroy clears it.
     */
    public void setOnDialogEventListener(IndexCallback mDialogEventListener) {
        this.mDialogEventListener = mDialogEventListener;
    }
}

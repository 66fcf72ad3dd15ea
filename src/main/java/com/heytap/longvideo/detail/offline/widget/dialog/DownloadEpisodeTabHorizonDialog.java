/*
 * Shows a right-anchored side panel where the user picks a definition, taps single episodes to
 * download them, or drags and taps to select several and download them together. Once the view
 * exists, the episode bean is checked and the album's task list is fetched. The result goes into
 * the view model's live data, whose first value triggers renderDialogUI on the next pre-draw to
 * build the adapter, layout and bottom bars. Downloads go through the view model's download
 * service, and processResult brings each outcome back to the main thread. A task listener
 * registered in onCreate and removed in onDestroy keeps failed items current.
 */
package com.heytap.longvideo.detail.offline.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.heytap.longvideo.detail.utils.DownloadUiUtils;
import com.heytap.longvideo.framework.download.bean.FilmDownloadArgsKtKt;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.widget.SpaceItemDecoration;
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.DownloadPanelEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.BaseDialogFragment;
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean;

import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import longvideo.deeplink.DeeplinkParams;
import longvideo.home.download.DefinitionItem;
import app.download2.FilmDownloadListListener;
import app.download2.FilmDownloadListener2;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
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
 * Implements DownloadEpisodeDialogHost so the tab and refresh loader helpers, which are built with
 * this instance, can reach the adapter, view model, fragment and root view, and can ask for the
 * button and selection state to be refreshed.
 */
public class DownloadEpisodeTabHorizonDialog extends BaseDialogFragment implements DownloadEpisodeDialogHost {
    private static final String TAG = "DownloadEpisodeTabHorizonDialog";
    /**
     * Column count used for the numbered grid on first render, and the value that reLayoutPositive
     * uses when its width-based calculation gives FALLBACK_SPAN_COUNT.
     */
    private static final int ROW_SPAN_COUNT = 6;
    /**
     * Equals 7; reLayoutPositive maps a computed span count of exactly this value back to
     * ROW_SPAN_COUNT, while other counts are used unchanged.
     */
    private static final int FALLBACK_SPAN_COUNT = ROW_SPAN_COUNT + 1;
    /**
     * newInstance stores the whole DownloadDialogArgs under this key; reading the arguments back
     * is left to the view model's parseArguments.
     */
    private static final String EPISODE_DATA_KEY = "DOWNLOAD_EPISODE_DATA";
    public DownloadMultiButtonView selectButtonView;
    public DownloadMultiButtonView downloadButtonView;
    public COUIRecyclerView recyclerView;
    public Context context;
    public View listContainer;
    /**
     * Both decorations are created in renderDialogUI, so reLayoutPositive, which uses
     * gridSpaceDecoration, may only run after the first render.
     */
    public SpaceItemDecoration gridSpaceDecoration;
    public SpaceItemDecoration linearSpaceDecoration;
    private DownloadEpisodeAdapter episodeAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayout definitionAnchor;
    private TextView definitionText;
    private ImageView definitionArrow;
    private ImageView closeButton;
    private TextView leftSizeText;
    private TextView enterSelectModeText;
    /**
     * Holds the initial task-list merge, and is later reused for the compareEntity2 check started
     * by an episode click, which disposes the previous one first.
     */
    private Disposable mergeDisposable;
    private Disposable updateDisposable;
    /**
     * All three subscriptions are disposed in onDestroy so late results do not touch views of a
     * destroyed fragment.
     */
    private Disposable countDisposable;
    private List<AlbumDefinitionBean> albumDefinitions;
    private DownloadEpisodeViewmodel viewModel;
    /**
     * Created in renderDialogUI only when tabLoaderHelperEnabled is true; stays null otherwise and
     * in the window before the first render.
     */
    private @Nullable DownloadEpisodeTabLoaderHelper tabLoaderHelper;
    /**
     * Created in initData only when refreshLoaderHelperEnable is true, that is for a valid episode
     * range shown in thumbnail style.
     */
    private @Nullable DownloadEpisodeRefreshHelper refreshLoaderHelper;
    /**
     * Changed only through setSelectMode, which mirrors it into the adapter so both agree on
     * whether taps select or download.
     */
    private boolean selectMode;
    private TaskStatusListener taskStatusListener;
    private AlertDialog buyVipDialog;
    private LoginStateCallback loginStateCallback;
    private COUISnackBar snackBar;
    /**
     * Snapshot taken at ACTION_DOWN by productSlideReportData: true when the touched item was
     * already selected, so the drag removes items.
     */
    private boolean slideSelectCancel;
    /**
     * Selected count at the moment a drag starts; customSlideReportData compares it with the count
     * at ACTION_UP.
     */
    private int slideSelectCount;
    private DragSelectTouchListener dragSelectListener;
    /**
     * True from the moment addTasks is called until its callback runs; together with
     * lastClickPosition it blocks a repeated tap on the same episode.
     */
    private boolean downloadPending;
    /**
     * Adapter position to scroll to after data is set; scrollToSelectedPosition acts only when it
     * is greater than 0, so the initial -1 and 0 never scroll.
     */
    private int scrollPosition = -1;
    private int lastClickPosition = -1;
    /**
     * Horizontal touch band for drag selection; onItemTouch acts only on x strictly between the
     * two bounds, and the right bound stays 0 until setDragBorder's posted runnable sets it.
     */
    private int dragLeftBound = 0;
    private int dragRightBound = 0;
    /**
     * Source tag sent with multi-select reports; set to "downloadSelect" when a touch enters
     * select mode and reset to the default after each report and on leaving select mode.
     */
    private String reportSource;

    {
        reportSource = "downloadMultipleSelect";
    }

    /**
     * Storing the merged list in the view model feeds the observer from initObserve, whose first
     * value leads to renderDialogUI.
     */
    private void handleMergeSuccess(List<FilmDownloadEntity> resultList) throws Exception {
        viewModel.setFilmDownloadEntities(resultList);
        YoliLog.info(TAG, "mergeDownloadStatus merge Success");
    }

    /**
     * On failure an empty list is stored in place of the result, so the view model still receives
     * a value and the panel can render without download states.
     */
    private void handleMergeError(Throwable throwable) throws Exception {
        viewModel.setFilmDownloadEntities(new ArrayList<FilmDownloadEntity>());
        YoliLog.info(TAG, "throwable: " + throwable.getMessage());
    }

    /**
     * 分页加载完成后初始化下载状态并滚动到选中位置
     */
    private Unit restoreScrollAfterLoad() {
        // Called by the tab loader helper once a page of data is in the adapter; the scroll target
        // is computed from the adapter's current data, not the whole panel.
        initDownStatus();
        this.scrollPosition = getSelectedScrollPosition(this.episodeAdapter.getData(), viewModel.getEpisodeStyle());
        scrollToSelectedPosition();
        return null;
    }

    /**
     * 宽度变化时重新计算列数并滚动到选中位置
     */
    private void onNumberLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in width counts; a layout pass that changes height but keeps the width,
        // say 320 to 320 pixels, does not rebuild the grid.
        boolean anyChanged = right - left != oldRight - oldLeft;
        if (anyChanged) {
            // Rebuilds the grid with a column count for the new width, then scrolls back to the
            // remembered position because a new layout manager starts at the top.
            reLayoutPositive();
            scrollToSelectedPosition();
        }
    }

    /**
     * 统计需要下载的文件数量失败
     */
    private static void updateDownloadCountError(TextView selectButtonTextView, Throwable throwable) throws Exception {
        YoliLog.warn(TAG, "showDownloadCount throwable:" + throwable.getMessage());
        // The reset is posted to the text view so it runs on that view's thread after the current
        // frame.
        selectButtonTextView.post(() -> clearCountTextPadding(selectButtonTextView));
    }

    /**
     * Closes this panel before showing the pay guide; a successful purchase only resets the cached
     * VIP information and does not restart any download.
     */
    private void onBuyVipConfirm(int type, DialogInterface dialog, int which) {
        dismiss();
        viewModel.getFilmVipService().showPayGuide(new VipBuyCallback() {

            @Override
            public void onBuyVipFail() {
                YoliLog.info(TAG, "onBuyVipFail");
            }

            @Override
            public void onBuyVipSuccess(JSONObject jsonObject) {
                viewModel.getFilmVipService().resetVipInfo();
            }
        }, type, "", "", viewModel.getSid(), null);
        dialog.dismiss();
    }

    /**
     * The neutral button leads to onBuyVipConfirm with the type chosen in showBuyVipConfirmDialog,
     * and the negative button only dismisses the alert.
     */
    private Unit buildBuyVipDialog(int titleRes, int type, DialogHelper.Params params) {
        params.setTitleRes(titleRes).setNeutralButtonResWithColor(2131886988, (dialog, which) -> onBuyVipConfirm(type, dialog, which),
                context.getResources().getColor(2131103399)).setNegativeButtonRes(2131889492, (dialog, which) -> dismissOnCancel(dialog, which));
        return null;
    }

    /**
     * Leaves select mode and swaps the select bar back to the download bar with the free-space
     * text.
     */
    private void cancelAllSelect() {
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    /**
     * The reported number is the change in selection made by one drag. Example: 3 selected at
     * ACTION_DOWN on an unselected item, 7 at ACTION_UP, gives slideDownloadCount 4 reported with
     * select true; 7 selected at ACTION_DOWN on a selected item and 2 at ACTION_UP gives a cancel
     * count of 5 reported with select false.
     */
    private void customSlideReportData() {
        int selectCount = episodeAdapter.getSelectedPositions().size();
        int slideDownloadCount = 0;
        int slideDownloadCancelCount = 0;
        if (slideSelectCancel) {
            slideDownloadCancelCount = Math.abs(slideSelectCount - selectCount);
        } else {
            slideDownloadCount = Math.abs(selectCount - slideSelectCount);
        }
        YoliLog.debug(TAG, "customSlideReportData select size:" + selectCount + ",slideDownloadCancelCount:" + slideDownloadCancelCount + ",slideDownloadCount:" + slideDownloadCount);
        reportSlideMultiSelectResult(!slideSelectCancel, slideSelectCancel ? slideDownloadCancelCount : slideDownloadCount);
    }

    private void dismissSnackBar() {
        // The reference is dropped only when the snackbar was still visible; a snackbar that
        // already hid keeps its reference until the next show call replaces it.
        if (snackBar != null && snackBar.isShown()) {
            snackBar.dismiss(false);
            snackBar = null;
        }
    }

    /**
     * pos indexes albumDefinitions, which showDefinitionList loaded just before building the
     * popup, so the popup rows must stay in the order of that list.
     */
    private void onDefinitionSelected(COUIPopupListWindow popupWindow, AdapterView adapterView, View itemView, int pos, long id) {
        AlbumDefinitionBean bean = albumDefinitions.get(pos);
        int level = bean.getLevel();
        viewModel.setSelectedDefinition(level);
        popupWindow.dismiss();
        definitionText.setText(DefinitionTextUtils.getDefinitionName(level));
        DownloadDialogUtil.animateArrowRotation(definitionArrow, false);
        // Applies the new level to the items currently shown and then re-reads their download
        // states for that definition.
        updateEpisodeByDefChange(level);
    }

    @Nullable
    private List<DownloadItemEntity> getCurDownloadItemEntities() {
        List<DownloadItemEntity> list;
        if (tabLoaderHelperEnabled()) {
            if (this.tabLoaderHelper == null) {
                return null;
            }
            list = this.tabLoaderHelper.getSelectTabData();
        } else if (refreshLoaderHelperEnable()) {
            if (this.refreshLoaderHelper == null) {
                return null;
            }
            list = this.refreshLoaderHelper.getEpisodes();
        } else {
            DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
            if (downloadPanelEntity == null) {
                return null;
            }
            list = downloadPanelEntity.getDownloadItemEntities();
        }
        return list;
    }

    /**
     * 根据剧集数据源和剧集风格获取到recyclerView选中位置的标号
     */
    private int getSelectedScrollPosition(List<DownloadItemEntity> data, String episodeStyle) {
        if (ListItemType.getType(episodeStyle) == ListItemType.NUMBER.ordinal()) {
            int offset = 12 * 2;
            for (int i = offset; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    return Math.min(i + (offset / 2), data.size() - 1);
                }
            }
        } else if (ListItemType.getType(episodeStyle) == ListItemType.THUMBNAIL.ordinal()) {
            int offset = 1;
            for (int i = data.size() - 1; i > offset; i--) {
                if (data.get(i).isCheck()) {
                    return Math.min(i + 2, data.size() - 1);
                }
            }
        }
        return 0;
    }

    private void goToLoginWithUpdate() {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.warn(TAG, "goToLoginWithUpdate...mDownloadPanelEntity is null");
            return;
        }
        DownloadEpisodeBean.AlbumMetadata metaData = downloadPanelEntity.getMetaData();
        if (metaData == null) {
            YoliLog.warn(TAG, "goToLoginWithUpdate...metaData is null");
            return;
        }
        // The source tag depends on the business type mapped from the album's source, choosing one
        // of two VIP source strings.
        String source = "bus_mg".equals(BusChannelUtils.mapBusType(metaData.getSource())) ? "mongo_video_vip" : "video_vip";
        // A single callback instance is kept so onDestroy can remove exactly the listener that was
        // registered.
        if (loginStateCallback == null) {
            loginStateCallback = new LoginStateCallback();
        }
        viewModel.getFilmVipService().observeVipStatus(getLifecycle(), source, loginStateCallback);
    }

    @SuppressLint("AutoDispose")
    private void handleDownloadEpisodeBean(final DownloadEpisodeBean episodeBean) {
        if (episodeBean == null) {
            interceptShow();
            YoliLog.warn(TAG, "showEpisodeData downloadEpisodeBean is empty");
            return;
        }
        if (episodeBean.getMetaData() == null) {
            YoliLog.warn(TAG, "showEpisodeData getMetaData is empty");
            interceptShow();
            return;
        }
        List<AlbumDefinitionBean> albumDefinitions = episodeBean.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(albumDefinitions)) {
            YoliLog.warn(TAG, "showEpisodeData albumDefinitionList is empty");
            interceptShow();
            return;
        }
        // The definition must be chosen before the merge so the first render can show its name and
        // the items' states.
        viewModel.selectDefinition(albumDefinitions);
        mergeDownloadStatus();
    }

    private boolean hasDownloadAll() {
        // Unlike getCurDownloadItemEntities, a mode whose helper is still null falls through to
        // the whole-panel check instead of giving up.
        if (tabLoaderHelperEnabled() && this.tabLoaderHelper != null) {
            return this.tabLoaderHelper.isSelectedTabAllDownloaded();
        }

        if (refreshLoaderHelperEnable() && this.refreshLoaderHelper != null) {
            return this.refreshLoaderHelper.isAllDownloadableCached();
        }

        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        return DownloadDialogUtil.isAllEpisodesSelected(downloadPanelEntity, viewModel.getDownloadedVideoIds());
    }

    /**
     * Closes the alert first, then opens the settings page through a deep link whose key_from
     * parameter marks the download popup as the origin.
     */
    private static void openSettingsFromDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        HashMap<String, String> param = new HashMap<>();
        param.put("key_from", "downloadPopup");
        JumpHelper.jump("yoli://yoli.com/mine_act_lib_yoli/settings", AppContextHolder.getInstance().getContext(), DeeplinkParams.buildDeeplink(param, null));
    }

    /**
     * Three content layouts are possible: a valid range in thumbnail style, a valid range in any
     * other style, and a single layout for any style when the range is not valid.
     */
    private void inflateContentOfPositiveContainer(View view) {
        FrameLayout positiveContainer = view.findViewById(R.id.positive_container);
        if (viewModel.isEpisodeRangeValid()) {
            if (TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue())) {
                LayoutInflater.from(view.getContext()).inflate(2131559141, positiveContainer, true);
            } else {
                LayoutInflater.from(view.getContext()).inflate(2131559133, positiveContainer, true);
            }
        } else {
            LayoutInflater.from(view.getContext()).inflate(2131559044, positiveContainer, true);
        }

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The bean comes from the arguments parsed in onCreate; its checks may dismiss the panel
        // before anything is drawn.
        DownloadEpisodeBean downloadEpisodeBean = viewModel.getDownloadDialogArgs().getDownloadEpisodeBean();
        handleDownloadEpisodeBean(downloadEpisodeBean);
        // Built here, before the asynchronous merge result arrives, so the helper exists by the
        // time renderDialogUI runs.
        if (refreshLoaderHelperEnable()) {
            this.refreshLoaderHelper = new DownloadEpisodeRefreshHelper(this, viewModel.getType(), viewModel.getDownloadItems());
        }
    }

    /**
     * 初始化每一个item是否开启下载以及是否下载完成等状态
     */
    private void initDownStatus() {
        // Writes the stored task states into the adapter's items and turns selection mode off in
        // the adapter only, leaving the selectMode field unchanged.
        viewModel.mergeDownloadStatus(episodeAdapter.getData());
        episodeAdapter.setSelectionMode(false);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        ViewExtendsKt.clickWithTrigger(definitionAnchor, new Function1<LinearLayout, Unit>() {
            @Override
            public Unit invoke(LinearLayout linearLayout) {
                showDefinitionList();
                return null;
            }
        });
        ViewExtendsKt.clickWithTrigger(closeButton, new Function1<ImageView, Unit>() {
            @Override
            public Unit invoke(ImageView view) {
                dismiss();
                return null;
            }
        });

        // The select bar's first button cancels selection; the second downloads the selection
        // after checks for NetworkUtils.j(), login session, an empty selection and VIP rights,
        // each failing check reporting its reason and stopping.
        selectButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {

            @Override
            public void onFirstButtonClick() {
                cancelAllSelect();
            }

            @Override
            public void onSecondButtonClick() {
                // A null definition is only logged; the flow continues and passes null on to the
                // report calls.
                Integer definition = viewModel.getSelectedDefinition();
                if (definition == null) {
                    YoliLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                if (!NetworkUtils.j()) {
                    ToastUtils.showToast(2131886640);
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(),
                            "0", "100004", definition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "noNetwork");
                    return;
                }
                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    YoliLog.info(TAG, "on confirm download click, no login go to login first");
                    goToLoginWithUpdate();
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(),
                            "0", "100004", definition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "nologin");
                    return;
                }
                List<DownloadItemEntity> selectedDownloadTaskEntitys = episodeAdapter.getSelectedEntities();
                if (selectedDownloadTaskEntitys.isEmpty()) {
                    ToastUtils.showToast(2131886911);
                    return;
                }

                // Blocked only when at least one selected item needs VIP and the user lacks the
                // business-specific VIP state from isBusinessVip.
                if (DownloadDialogUtil.hasVipItems(selectedDownloadTaskEntitys) && !isBusinessVip()) {
                    showBuyVipConfirmDialog();
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(),
                            "0", "100004", definition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "noVIP");
                    return;
                }
                // 开始下载
                startDownloads(selectedDownloadTaskEntitys, NetworkUtils.k());
                // Reported as success as soon as the tasks are submitted, before processResult
                // sees the outcome of addTasks.
                DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(),
                        "0", "100004", definition, viewModel.getVid2(),
                        viewModel.getVidTitle(), "success", "");
            }
        });

        // The download bar's first button selects every item after the same NetworkUtils.j() and
        // session checks, and its second opens the download page.
        downloadButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {

            @Override
            public void onFirstButtonClick() {
                // When every episode is already downloaded the tap does nothing and sends no
                // report.
                if (hasDownloadAll()) {
                    YoliLog.debug(TAG, "mUnSelectStatusButtonView onLeftButtonClick hasDownloadAll return");
                    return;
                }
                Integer definition = viewModel.getSelectedDefinition();
                if (definition == null) {
                    YoliLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                if (!NetworkUtils.j()) {
                    ToastUtils.showToast(2131886640);
                    DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), 0, "noNetwork", "fail", viewModel.getVid2(),
                            viewModel.getVidTitle(), "0", "100004", definition);
                    return;
                }

                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    YoliLog.info(TAG, "on selectAll  click, no login go to login first");
                    goToLoginWithUpdate();
                    DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), 0, "nologin", "fail", viewModel.getVid2(),
                            viewModel.getVidTitle(), "0", "100004", definition);
                    return;
                }
                selectAll();
                // The count is read after selectAll, so it is the number of items the adapter
                // accepted as selected.
                DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(), "other", "success", viewModel.getVid2(),
                        viewModel.getVidTitle(), "0", "100004", definition);
            }

            @Override
            public void onSecondButtonClick() {
                if (ServiceRouter.getService(IBaseUserPrivacyService.class)
                        .isLoginWithBaseUserStatement(DownloadEpisodeTabHorizonDialog.this.getActivity(), null, false)) {
                    // Opens the download page only when the privacy and login service returns
                    // true.
                    jumpToDownloadDetailPage("downloadSelect");
                }
            }
        });
        // Handles press, tap and drag over the list; drag selection only works in numbered style,
        // on downloadable items, while not everything is downloaded.
        dragSelectListener = new DragSelectTouchListener(getContext(), recyclerView, new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public boolean onItemTouch(@org.jetbrains.annotations.Nullable View itemView, int pos, @NotNull MotionEvent motionEvent) {
                // 不在编号剧集选项下，直接返回
                if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.THUMBNAIL.ordinal()) {
                    return false;
                }
                if (hasDownloadAll()) {
                    YoliLog.debug(TAG, "onItemTouch position：" + pos + ", hasDownloadAll return");
                    return false;
                }

                // 不能下载情况下不处理触摸事件
                if (!episodeAdapter.isDownloadableAt(pos)) {
                    return false;
                }

                // 点击
                if (!selectMode && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The first press on a downloadable item enters select mode and tags the
                    // following report as "downloadSelect"; reportSlideMultiSelectResult resets
                    // the tag after one use.
                    reportSource = "downloadSelect";
                    setSelectMode(true);
                }

                YoliLog.debug(TAG, "onItemTouch position：" + pos);
                // Until setDragBorder's posted runnable runs, dragRightBound is 0 and no touch
                // passes this test.
                if ((motionEvent.getX() > dragLeftBound && motionEvent.getX() < dragRightBound) && selectMode) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The state is read before toggling so the drag applies the new state
                            // to every row it passes: pressing an unselected item selects it and
                            // then selects the rows dragged over.
                            boolean currentSelected = episodeAdapter.isSelected(pos);
                            productSlideReportData(currentSelected);
                            episodeAdapter.toggleSelected(pos);
                            dragSelectListener.startSlideSelect(pos, !currentSelected);
                            switchSelectBtnAndSpaceUi(selectMode);
                            return true;
                        case MotionEvent.ACTION_UP:
                            // A finished press or drag reports how many items it changed, using
                            // the snapshot from ACTION_DOWN.
                            customSlideReportData();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemClick(@org.jetbrains.annotations.Nullable View view, int position) {
                YoliLog.debug(TAG, "onItemClick : position:" + position);
                // Taps change selection only in select mode; outside it the tap is left to the
                // adapter's own click listener.
                if (selectMode) {
                    reportSlideMultiSelectResult(false, 1);
                    episodeAdapter.toggleSelected(position);
                    switchSelectBtnAndSpaceUi(true);
                }
                return false;
            }

            @Override
            public void onSelectChange(int start, int end, boolean selected) {
                YoliLog.debug(TAG, "onSelectChange : start:" + start + ", end:" + end + ", isSelected:" + selected);
                // Applies one selection state to the whole range the drag covered, from start to
                // end.
                episodeAdapter.setRangeSelected(start, end, selected);

                if (selectMode) {
                    switchSelectBtnAndSpaceUi(true);
                }
            }
        });
        recyclerView.addOnItemTouchListener(dragSelectListener);
    }

    private void initViews(View rootView) {
        // Later code uses this field for dialogs, decorations and layout managers, so it is set
        // before anything else here.
        context = this.getContext();
        listContainer = rootView.findViewById(R.id.list_container);
        definitionAnchor = rootView.findViewById(R.id.definition_scope);
        closeButton = rootView.findViewById(com.support.appcompat.R.id.close);
        definitionText = rootView.findViewById(R.id.definition_text);
        definitionArrow = rootView.findViewById(R.id.definition_arrow_icon);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (null != itemAnimator) {
            // A zero change duration stops the change animation on notifyItemChanged, so toggled
            // items do not flicker.
            itemAnimator.setChangeDuration(0);
        }
        enterSelectModeText = rootView.findViewById(R.id.enter_select_text);
        enterSelectModeText.setOnClickListener(v -> {
            // Entering select mode by this text hides it at once; switchSelectBtnAndSpaceUi also
            // keeps it hidden while select mode is on.
            v.setVisibility(View.INVISIBLE);
            setSelectMode(true);
            switchSelectBtnAndSpaceUi(true);
        });

        selectButtonView = rootView.findViewById(R.id.select_button_view);
        downloadButtonView = rootView.findViewById(R.id.download_button_view);
        leftSizeText = rootView.findViewById(R.id.leftSize);
        recyclerView.setFocusable(false);
        definitionAnchor.setFocusable(false);
        this.setCancelable(true);
        // Runs last because the listeners refer to the views looked up above.
        initListener();
    }

    private void interceptShow() {
        // Dismissing is done only when the fragment is attached to a manager.
        if (this.isAdded()) {
            this.dismiss();
        }
    }

    /**
     * Three business ids have their own VIP check, with "bus_fs" and "bus_sh" sharing one; any
     * other id counts as not VIP.
     */
    private boolean isBusinessVip() {
        if ("bus_mg".equals(viewModel.getBusinessId2())) {
            return viewModel.getFilmVipService().isPaying();
        } else if ("bus_fs".equals(viewModel.getBusinessId2())) {
            return viewModel.getFilmVipService().isFilmPreviewing();
        } else if ("bus_sh".equals(viewModel.getBusinessId2())) {
            return viewModel.getFilmVipService().isFilmPreviewing();
        }
        return false;
    }

    /**
     * 跳转页面到下载详情页
     */
    private void jumpToDownloadDetailPage(String source) {
        // Opens the download page with the given source tag and then closes this panel.
        DownloadDialogUtil.openDownloadPage(getContext(), source, "100004");
        dismiss();
    }

    /**
     * getDownloadEpisodeBean() is dereferenced here, so it must not be null when the panel is
     * created. The style int is stored under "type" and the whole args object under
     * EPISODE_DATA_KEY for the view model to parse.
     */
    public static DownloadEpisodeTabHorizonDialog newInstance(DownloadDialogArgs downloadDialogArgs) {
        DownloadEpisodeTabHorizonDialog dialog = new DownloadEpisodeTabHorizonDialog();
        Bundle args = new Bundle();
        args.putInt("type", PositiveBean.getEpisodeStyle(downloadDialogArgs.getDownloadEpisodeBean().getEpisodeStyle(), 3));
        args.putSerializable(EPISODE_DATA_KEY, downloadDialogArgs);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Does nothing for a null view; otherwise writes the height into the view's existing layout
     * params and re-applies them.
     */
    private void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Neutral button opens the settings page through openSettingsFromDialog; negative button only
     * closes the alert.
     */
    private Unit buildTrafficDialog(DialogHelper.Params param) {
        param.setTitleRes(2131886992).setNeutralButtonResWithColor(2131886995,
                (dialog, which) -> openSettingsFromDialog(dialog, which), context.getResources().getColor(2131103399)).setNegativeButtonRes(
                2131886991, (dialog, which) -> dismissOnConfirm(dialog, which));
        return null;
    }

    /**
     * 根据下载状态组更新每一个item的下载按钮状态
     */
    private void applyDownloadStatuses(@NonNull List<DownloadItemEntity> localDownloadEpisodeEntities, @NonNull List<FilmDownloadEntity> resultList) throws Exception {
        for (int j = 0; j < resultList.size(); j++) {
            FilmDownloadEntity filmDownloadEntity = resultList.get(j);
            String compareVid = filmDownloadEntity.getSourceVideoId();
            for (int i = 0; i < localDownloadEpisodeEntities.size(); i++) {
                DownloadItemEntity downloadEpisodeEntity = localDownloadEpisodeEntities.get(i);
                String sourceVideoId = downloadEpisodeEntity.getEpisodeItemBean().getSourceVideoId();
                if (compareVid.equals(sourceVideoId)) {
                    downloadEpisodeEntity.setDownloadStatus(filmDownloadEntity.getFilmDownloadTaskStatus());
                }
            }
        }
        YoliLog.info(TAG, "updateEpisodeList mergeDownloadStatus success refresh adapter");
        refreshEpisodeByDefChange(localDownloadEpisodeEntities);
    }

    /**
     * 更新每一个item的下载按钮状态失败
     */
    private void onDefinitionUpdateError(@NonNull List<DownloadItemEntity> curDownloadItemEntities, Throwable throwable) throws Exception {
        // Even without download states the list is refreshed, so the items still show the newly
        // chosen definition.
        refreshEpisodeByDefChange(curDownloadItemEntities);
        YoliLog.info(TAG, "updateEpisodeList throwable: " + throwable.getMessage());
    }

    @SuppressLint("AutoDispose")
    private void mergeDownloadStatus() {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            return;
        }
        mergeDisposable = viewModel.getDownloadService().getCombinationTaskList(viewModel.getSid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultList -> handleMergeSuccess(resultList), throwable -> handleMergeError(throwable));
    }

    private void renderBottomBtnUi() {
        // The download bar's first button is recoloured by whether everything is already
        // downloaded, and the counter is refreshed.
        int downloadButtonTextColor = getResources().getColor(hasDownloadAll() ? 2131101807 : 2131101687);
        downloadButtonView.setButtonTextColor(downloadButtonTextColor, 1);
        setDownloadCount();
    }

    private void reportSlideMultiSelectResult(boolean select, int slideSelectCount) {
        Integer definition = viewModel.getSelectedDefinition();
        if (definition == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        // Sends the report with the current source tag, then resets the tag so "downloadSelect"
        // applies to one report only.
        DownloadDialogUtil.reportMultiSelectResult(viewModel.getDownloadPanel(), reportSource, select, slideSelectCount, "0", "100004", definition);
        reportSource = "downloadMultipleSelect";
    }

    private void scrollToSelectedPosition() {
        // 如果存在选中，则滑动到选中位置
        if (scrollPosition > 0) {
            // Posting defers the scroll until after the pending layout pass, when the adapter's
            // items exist as rows.
            recyclerView.post(() -> scrollToCurrentPosition());
        }
    }

    private void selectAll() {
        // Enters select mode before selecting so the adapter is in selection mode when selectAll
        // runs.
        setSelectMode(true);
        episodeAdapter.selectAll();
        switchSelectBtnAndSpaceUi(true);
    }

    @SuppressLint("AutoDispose")
    private void setDownloadCount() {
        // Without a second button there is nowhere to show the count.
        TextView downloadTextView = downloadButtonView.getButton(2);
        if (downloadTextView == null) {
            return;
        }
        // Passing null instead of a sid asks for the task list across all albums, so the count is
        // not limited to this album.
        countDisposable = viewModel.getDownloadService().getCombinationTaskList(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultList -> updateDownloadCount(downloadTextView, resultList), throwable -> updateDownloadCountError(downloadTextView, throwable));
    }

    private void setSelectMode(boolean selectMode) {
        // Keeps the field and the adapter in step; leaving select mode also restores the default
        // report source.
        this.selectMode = selectMode;
        episodeAdapter.setSelectionMode(selectMode);

        if (!selectMode) {
            reportSource = "downloadMultipleSelect";
        }
    }

    private void showBuyVipConfirmDialog() {
        // The alert slot is shared with the traffic dialog, so a call while either alert is
        // showing only closes it and shows nothing new.
        if (buyVipDialog != null && buyVipDialog.isShowing()) {
            buyVipDialog.dismiss();
            return;
        }

        final int titleResId;
        final int typeId;
        // Title and pay-guide type depend on the business id: one pair for "bus_mg", another for
        // "bus_fs" or "bus_sh", and the second title with type 0 for any other id.
        if ("bus_mg".equals(viewModel.getBusinessId2())) {
            titleResId = 2131887006;
            typeId = 27;
        } else if ("bus_fs".equals(viewModel.getBusinessId2()) || "bus_sh".equals(viewModel.getBusinessId2())) {
            titleResId = 2131887005;
            typeId = 28;
        } else {
            titleResId = 2131887005;
            typeId = 0;
        }
        buyVipDialog = DialogHelper.Companion.build(params -> buildBuyVipDialog(titleResId, typeId, params)).createAlertDialog(context);
        // The alert window does not take focus, matching the panel's own non-focusable window.
        buyVipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        buyVipDialog.setCanceledOnTouchOutside(true);
        buyVipDialog.show();
    }

    private void showDefinitionList() {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.warn(TAG, "showDefinitionList mDownloadPanelEntity is null");
            return;
        }
        Integer selectedDef = viewModel.getSelectedDefinition();
        if (selectedDef == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }

        // Cached in the field so onDefinitionSelected can map the clicked row back to its
        // definition.
        albumDefinitions = downloadPanelEntity.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(albumDefinitions)) {
            YoliLog.warn(TAG, "showDefinitionList albumDefinitionList is empty");
            return;
        }
        List<DefinitionItem> list = DownloadDialogUtil.buildDefinitionList(albumDefinitions, selectedDef);

        List<PopupListItem> popupListItems = new ArrayList<>();
        COUIPopupListWindow listPopupWindow = new COUIPopupListWindow(context);
        PopupListItem.Builder builder = new PopupListItem.Builder();
        // Each row shows the definition name and its checked flag as built by
        // DownloadDialogUtil.buildDefinitionList.
        for (int i = 0; i < list.size(); i++) {
            builder.reset().setTitle(DefinitionTextUtils.getDefinitionName(list.get(i).getLevel())).setIsChecked(list.get(i).isChecked()).setHintType(1);
            popupListItems.add(builder.build());
        }
        listPopupWindow.setItemList(popupListItems);
        listPopupWindow.setFocusable(false);
        listPopupWindow.setOutsideTouchable(true);
        listPopupWindow.setDismissTouchOutside(true);
        // Dismissal by any route turns the arrow back; onDefinitionSelected also turns it back
        // after a pick.
        listPopupWindow.setOnDismissListener(() -> onDefinitionPopupDismissed());
        listPopupWindow.setOnItemClickListener((adapterView, itemView, pos, id) -> onDefinitionSelected(listPopupWindow, adapterView, itemView, pos, id));
        listPopupWindow.show(definitionAnchor);
        // The arrow turns as the popup opens.
        DownloadDialogUtil.animateArrowRotation(definitionArrow, true);
    }

    private void showDownloadDialog() {
        // Only one snackbar is tracked at a time, so the current one is closed before the next is
        // shown; its action opens the download page.
        dismissSnackBar();
        this.snackBar = DownloadUiUtils.showReDownloadAddedSnackBar("100004", listContainer, () -> onRepeatAddedAction());
    }

    private void showFinishDialog() {
        dismissSnackBar();
        this.snackBar = DownloadUiUtils.showReDownloadCompletedSnackBar("100004", listContainer, () -> onRepeatCompletedAction());
    }

    private void showLeftSize() {
        // Free storage space, formatted by FileSizeUtils, is placed into the resource string in
        // its own colour.
        String availableSize = FileSizeUtils.INSTANCE.formatSize(FileSizeUtils.INSTANCE.getAvailableStorageSize());

        // The alpha is masked off because "#%06X" expects 24 bits, for both colours below.
        int leftGreyColorSs = AppContextHolder.getInstance().getContext().getResources().getColor(2131101805) & 0xffffff;
        // Example: a colour of 0xFF333333 masked to 0x333333 is formatted as "#333333".
        String leftGreyColorhexCode = String.format("#%06X", (leftGreyColorSs));
        int titleColorSs = AppContextHolder.getInstance().getContext().getResources().getColor(2131101683) & 0xffffff;
        String titleColorHex = String.format("#%06X", (titleColorSs));

        // Closes the title-coloured font, writes the size in grey, and reopens the title colour so
        // the template's text after the placeholder keeps the title colour.
        String beginStringHtml = "</font> <font color=" + leftGreyColorhexCode + "> " + availableSize + " </font> <font color=" + titleColorHex + ">";
        String wholeStringHtml = "<p> <font color=" + titleColorHex + ">" + AppContextHolder.getInstance().getContext().getResources().getString(2131886996, beginStringHtml) + "</font> </p>";
        YoliLog.debug(TAG, "wholeStringHtml:" + wholeStringHtml);
        // Html.fromHtml with a flags argument exists from API 24; older devices use the
        // single-argument form.
        if (ComponentUtils.INSTANCE.isAtLeastN()) {
            leftSizeText.setText(Html.fromHtml(wholeStringHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            leftSizeText.setText(Html.fromHtml(wholeStringHtml));
        }
    }

    private void showRepeatDialog() {
        dismissSnackBar();
        // The snackbar action opens the download page with a source tag for another definition.
        this.snackBar = DownloadUiUtils.showReDownloadLegibilitySnackBar("100004", listContainer, () -> onRepeatOtherLegibilityAction());
    }

    private void showTrafficDownloadDialog() {
        // Shares buyVipDialog with the VIP alert, so a call while either is visible closes it
        // instead of opening the traffic alert.
        if (buyVipDialog != null && buyVipDialog.isShowing()) {
            buyVipDialog.dismiss();
            return;
        }
        buyVipDialog = DialogHelper.Companion.build(params -> buildTrafficDialog(params)).createAlertDialog(context);
        buyVipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        buyVipDialog.setCanceledOnTouchOutside(true);
        buyVipDialog.show();
    }

    private void showTrafficDownloadTips(DownloadItemEntity entity) {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.warn(TAG, "showTrafficDownloadTips failed mDownloadPanelEntity is null");
            return;
        }
        // processResult increments this counter just before calling here, so the alert appears
        // while the count is at most 1 and later calls only show a toast; the report source
        // depends on selectMode.
        LoadCounter instance = LoadCounter.INSTANCE;
        YoliLog.info(TAG, "showTrafficDownload: trafficDownloadClick:" + instance.getCount());
        if (instance.getCount() <= 1) {
            showTrafficDownloadDialog();
            ToastUtils.showToastText(AppContextHolder.getInstance().getContext().getString(2131887004));
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity, selectMode ? "multipleDownloadPopup" : "downloadPopup", "100004", entity, viewModel.getVid2(), viewModel.getSid());
        } else {
            ToastUtils.showToast(2131887009);
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity, selectMode ? "multipleDownloadPopup" : "toast", "100004", entity, viewModel.getVid2(), viewModel.getSid());
        }
    }

    /**
     * Single-episode version of startDownloads: wraps one item with the channel for this business
     * and the album metadata, submits it, and reports the click as success.
     */
    private void startDownload(DownloadItemEntity entity, boolean isMobile) {
        YoliLog.info(TAG, "startDownload...downloadStatus:" + entity.getDownloadStatus());
        FilmDownloadChannel filmDownloadChannel = DownloadDialogUtil.toDownloadChannel(viewModel.getBusinessId2());
        // An unsupported business id gives no channel and nothing is submitted.
        if (filmDownloadChannel == null) {
            YoliLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        FilmDownloadArgs filmDownloadArgs = new FilmDownloadArgs(filmDownloadChannel, downloadPanelEntity.getMetaData(), entity);
        List<FilmDownloadArgs> filmDownloadArgList = new ArrayList<>();
        filmDownloadArgList.add(filmDownloadArgs);
        viewModel.getDownloadService().addTasks(filmDownloadArgList, new FilmDownloadListListener() {

            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> list, @Nullable String errorCode) {
                processResult(errorCode, list, isMobile);
                downloadPending = false;
            }
        });
        // Marks a request as pending so EpisodeClickListener can block a second tap on the same
        // position; the callback above clears it.
        downloadPending = true;
        DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, entity, "", "success", viewModel.getVid2(), viewModel.getSid(), "100004", "0");
    }

    private void startDownloads(List<DownloadItemEntity> downloadItemEntityList, boolean isMobile) {
        // Builds one argument object per selected item with the same channel and metadata, then
        // submits them in one addTasks call so one callback handles them all.
        FilmDownloadChannel filmDownloadChannel = DownloadDialogUtil.toDownloadChannel(viewModel.getBusinessId2());
        if (filmDownloadChannel == null) {
            YoliLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        List<FilmDownloadArgs> filmDownloadArgList = new ArrayList<>();
        for (DownloadItemEntity entity : downloadItemEntityList) {
            FilmDownloadArgs filmDownloadArgs = new FilmDownloadArgs(filmDownloadChannel, downloadPanelEntity.getMetaData(), entity);
            filmDownloadArgList.add(filmDownloadArgs);
        }
        viewModel.getDownloadService().addTasks(filmDownloadArgList, new FilmDownloadListListener() {

            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> list, @Nullable String errorCode) {
                processResult(errorCode, list, isMobile);
                downloadPending = false;
            }
        });
        downloadPending = true;
    }

    /**
     * Swaps the two bottom bars. Select mode shows the selected count and the size of the
     * selection; otherwise the download bar returns with the free-space text.
     */
    private void switchSelectBtnAndSpaceUi(boolean select) {
        if (episodeAdapter == null) {
            YoliLog.warn(TAG, "switchSelectBtnAndSpaceUi mEpisodeAdapter is null");
            return;
        }
        int selectCount = episodeAdapter.getSelectedPositions().size();
        if (select) {
            downloadButtonView.setVisibility(View.INVISIBLE);
            selectButtonView.setVisibility(View.VISIBLE);
            selectButtonView.setButtonText(getResources().getString(2131886997, String.valueOf(selectCount)), 2);
            showOccupySize();
        } else {
            showLeftSize();
            downloadButtonView.setVisibility(View.VISIBLE);
            selectButtonView.setVisibility(View.INVISIBLE);
        }
        enterSelectModeText.setVisibility(select ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 新增下载任务后将对应剧集置为等待状态
     */
    private void updateEpisodeByAddTask(List<FilmDownloadArgs> list) {
        // Items matching a submitted task are set to WAITING right away, before the download
        // service reports any progress.
        if (episodeAdapter == null) {
            return;
        }
        List<DownloadItemEntity> data = episodeAdapter.getData();
        int changedPos = -1;
        for (int i = 0; i < data.size(); i++) {
            DownloadItemEntity entity = data.get(i);
            for (int j = 0; j < list.size(); j++) {
                FilmDownloadArgs filmDownloadArgs = list.get(j);
                if (filmDownloadArgs.getDownloadItemEntity().getEpisodeItemBean().getSourceVideoId()
                        .equals(entity.getEpisodeItemBean().getSourceVideoId())) {
                    FilmDownloadTaskStatus status = FilmDownloadTaskStatus.WAITING;
                    entity.setDownloadStatus(status);
                    // The new entity is added to the list inside the live data rather than set as
                    // a new value, so observers are not notified and renderDialogUI is not
                    // triggered again.
                    if (viewModel.getFilmDownloadEntities().getValue() != null) {
                        FilmDownloadEntity filmDownloadEntity = FilmDownloadArgsKtKt.buildDownloadEntity(filmDownloadArgs);
                        filmDownloadEntity.setFilmDownloadTaskStatus(status);
                        viewModel.getFilmDownloadEntities().getValue().add(filmDownloadEntity);
                    }
                    // Only the last matched index is kept; a single-item download changes one
                    // position, while multi-select leaves select mode, which refreshes the bars.
                    changedPos = i;
                }
            }
        }
        if (listContainer != null) {
            int finalChangedPos = changedPos;
            // UI work is posted to the container so it runs on the main thread after the current
            // pass.
            listContainer.post(new Runnable() {
                @Override
                public void run() {
                    YoliLog.info(TAG, "updateEpisodeByAddTask ...mIsSelectMode :" + selectMode);
                    setDownloadCount();
                    if (hasDownloadAll()) {
                        downloadButtonView.setButtonTextColor(getResources().getColor(2131101807), 1);
                    }
                    // After a multi-select download, select mode ends; after a single download,
                    // only the changed row is redrawn.
                    if (selectMode) {
                        setSelectMode(false);
                        switchSelectBtnAndSpaceUi(false);
                    } else if (episodeAdapter != null && finalChangedPos >= 0) {
                        episodeAdapter.notifyItemChanged(finalChangedPos);
                    }
                }
            });
        }
    }

    /**
     * 切换清晰度后更新剧集的清晰度并重新合并下载状态
     */
    @SuppressLint("AutoDispose")
    private void updateEpisodeByDefChange(int level) {
        // Works on the list the user currently sees; nothing happens while that source does not
        // exist yet.
        List<DownloadItemEntity> curDownloadItemEntities = getCurDownloadItemEntities();
        if (curDownloadItemEntities == null) {
            return;
        }
        for (int i = 0; i < curDownloadItemEntities.size(); i++) {
            DownloadItemEntity entity = curDownloadItemEntities.get(i);
            // Each item takes the new level, and its definition bean is replaced only when its own
            // list offers that level; otherwise the previous bean stays.
            entity.setSelectDefinition(level);
            List<EpisodeItemBean.DownLoadDefinitionBean> videoDefinitionList = entity.getEpisodeItemBean()
                    .getVideoDefinitionList();
            for (int j = 0; j < videoDefinitionList.size(); j++) {
                EpisodeItemBean.DownLoadDefinitionBean definitionBean = videoDefinitionList.get(j);
                if (definitionBean.getLevel() == level) {
                    entity.setDownLoadDefinitionBean(definitionBean);
                }
            }
        }
        // Statuses are stored per definition, so the task list for this sid is read again and
        // applied to the same items.
        updateDisposable = viewModel.getDownloadService().getCombinationTaskList(viewModel.getSid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultList -> applyDownloadStatuses(curDownloadItemEntities, resultList),
                        throwable -> onDefinitionUpdateError(curDownloadItemEntities, throwable));
    }


    /**
     * Passed to observeVipStatus by goToLoginWithUpdate; both outcomes are only logged, and
     * onDestroy removes it from the VIP service.
     */
    public class LoginStateCallback implements PayCallback {

        @Override
        public void onFail(@NonNull String s) {
            YoliLog.info(TAG, "onFail");
        }

        @Override
        public void onSuccess(boolean b, int i) {
            YoliLog.info(TAG, "onSuccess");
        }
    }

    /**
     * Handles a tap on one episode in download mode. Checks run in order: panel present,
     * NetworkUtils.j(), item downloadable, login session, VIP for paid items, existing download
     * state, and a pending request on the same position. Each failing check shows feedback,
     * reports its reason and stops.
     */
    public class EpisodeClickListener implements DownloadEpisodeAdapter.OnItemClickListener {

        @Override
        public void onItemClick2(int pos, DownloadItemEntity entity) {
            DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
            if (downloadPanelEntity == null) {
                YoliLog.warn(TAG, "onItemClickListener...mDownloadPanelEntity is null");
                return;
            }
            if (!NetworkUtils.j()) {
                ToastUtils.showToast(2131886640);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, entity, "noNetwork", "fail", viewModel.getVid2(),
                        viewModel.getSid(), "100004", "0");
                return;
            }
            EpisodeItemBean.DownLoadDefinitionBean bean = entity.getDownLoadDefinitionBean();
            // A bean with downloadAble 0 cannot be downloaded at the current definition.
            if (bean.getDownloadAble() == 0) {
                YoliLog.warn(TAG, "on episode click, unable to download");
                ToastUtils.showToast(2131886990);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, entity, "undownload", "fail", viewModel.getVid2(),
                        viewModel.getSid(), "100004", "0");
                return;
            }
            if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                YoliLog.info(TAG, "on episode click, no login go to login first");
                goToLoginWithUpdate();
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, entity, "nologin", "fail", viewModel.getVid2(),
                        viewModel.getSid(), "100004", "0");
                return;
            }
            // A pay status of 1 needs the business VIP state checked by isBusinessVip.
            if (1 == bean.getPayStatus() && !isBusinessVip()) {
                showBuyVipConfirmDialog();
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, entity, "noVIP", "fail", viewModel.getVid2(),
                        viewModel.getSid(), "100004", "0");
                return;
            }

            FilmDownloadTaskStatus downloadStatus = entity.getDownloadStatus();
            // 已有下载状态的剧集，按当前状态提示
            if (downloadStatus != null) {
                // Only the latest check is kept in flight; the earlier merge or check is disposed
                // before starting a new one.
                if (mergeDisposable != null) {
                    mergeDisposable.dispose();
                }
                mergeDisposable = viewModel.compareEntity2(
                        entity.getSid(), entity.getVid(), () -> {
                            // The first callback picks a snackbar from the status captured at tap
                            // time: added for the unfinished states, finished for FINISHED,
                            // nothing for any other value.
                            switch (downloadStatus) {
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
                                default:
                                    break;
                            }

                        }, () -> showRepeatDialogAction(DownloadEpisodeTabHorizonDialog.this));
                return;
            }

            // 同一位置上次点击的回调尚未返回时拦截重复点击
            if (lastClickPosition == pos && downloadPending) {
                YoliLog.info(TAG, "click the same pos,but last click callback is not return, intercept it");
                return;
            }
            // Recorded before submitting so a quick second tap on this position is caught while
            // downloadPending is true.
            lastClickPosition = pos;
            startDownload(entity, NetworkUtils.k());
        }

        /**
         * Takes the outer panel as a parameter and calls its showRepeatDialog, so the lambda above
         * can pass the outer instance explicitly.
         */
        public static void showRepeatDialogAction(DownloadEpisodeTabHorizonDialog outer) {
            outer.showRepeatDialog();
        }

    }

    /**
     * Registered with the download service in onCreate, before views exist, so it checks for the
     * adapter. Only the failure callback is handled here.
     */
    public class TaskStatusListener implements FilmDownloadListener2 {

        @Override
        public void onTaskFailed(@NonNull FilmDownloadTaskInfo filmDownloadTaskInfo, @Nullable String errorCode) {
            if (episodeAdapter == null) {
                return;
            }
            int episodePos = -1;
            List<DownloadItemEntity> list = episodeAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                DownloadItemEntity downloadItemEntity = list.get(i);
                // Stops at the first matching item, so one failed task updates at most one row.
                if (DownloadDialogUtil.isTaskMatchingEpisode(filmDownloadTaskInfo, downloadItemEntity)) {
                    FilmDownloadTaskStatus downloadTaskStatus = filmDownloadTaskInfo.getStatus();
                    downloadItemEntity.setDownloadStatus(downloadTaskStatus);
                    episodePos = i;
                    break;
                }
            }
            if (listContainer != null) {
                int finalEpisodePos = episodePos;
                // The refresh is posted through the container so the adapter is touched on the
                // main thread; with no container nothing is refreshed.
                listContainer.post(() -> refreshItemAt(finalEpisodePos));
            }
        }

        /**
         * A position of -1 skips the row refresh, but the count text is refreshed in any case.
         */
        private void refreshItemAt(int pos) {
            if (episodeAdapter != null && pos >= 0) {
                episodeAdapter.notifyItemChanged(pos);
            }
            setDownloadCount();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        viewModel = new ViewModelProvider(this).get(DownloadEpisodeViewmodel.class);
        viewModel.parseArguments(arguments);
        // When restored from saved state inside a bottom sheet, the parent sheet is closed instead
        // of restoring the panel.
        if (savedInstanceState != null && this.getParentFragment() instanceof COUIBottomSheetDialogFragment) {
            ((COUIBottomSheetDialogFragment) getParentFragment()).dismiss();
        }
        taskStatusListener = new TaskStatusListener();
        // Paired with removeListener in onDestroy.
        viewModel.getDownloadService().addListener(taskStatusListener);
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131953786);
        // The dialog window does not take focus.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559021, container, false);
        inflateContentOfPositiveContainer(view);
        // The observer is tied to the view's lifecycle, so it stops together with the view; it is
        // registered before the merge started later in onViewCreated can deliver a value.
        initObserve();
        initViews(view);
        return view;
    }

    private static void dismissOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onDefinitionPopupDismissed() {
        DownloadDialogUtil.animateArrowRotation(definitionArrow, false);
    }

    private void onRepeatAddedAction() {
        jumpToDownloadDetailPage("repeatDownload_added_snackbar");
    }

    @Override
    public void onDestroy() {
        // Cleans up in reverse of setup: releases the VIP service and its callback, cancels the
        // three subscriptions, unregisters the task listener and closes any open alert.
        super.onDestroy();
        YoliLog.info(TAG, "onDestroy");
        if (viewModel.getFilmVipService() != null) {
            viewModel.getFilmVipService().onDestroy();
            if (loginStateCallback != null) {
                viewModel.getFilmVipService().removeVipListener(loginStateCallback);
            }
        }
        if (mergeDisposable != null) {
            mergeDisposable.dispose();
        }
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        viewModel.getDownloadService();
        if (taskStatusListener != null) {
            viewModel.getDownloadService().removeListener(taskStatusListener);
            taskStatusListener = null;
        }
        if (buyVipDialog != null && buyVipDialog.isShowing()) {
            buyVipDialog.dismiss();
        }
    }

    private static void dismissOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start: the width comes from a dimension resource, the height fills the
        // screen, and gravity pins the panel to the right edge.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = (int) ResourceUtils.Companion.getDimensionFloat(2131167074);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        getDialog().getWindow().setAttributes(params);
    }

    private void onRepeatCompletedAction() {
        jumpToDownloadDetailPage("repeatDownload_completed_snackbar");
    }

    private void onRepeatOtherLegibilityAction() {
        jumpToDownloadDetailPage("repeatDownload_anotherLegibility_snackbar");
    }

    private void processResult(@Nullable String errorCode, List<FilmDownloadArgs> list, boolean isMobile) {
        // The add-task callback's thread is not fixed here, so the result is handled on the main
        // thread.
        AppExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // With "200000" the items are marked waiting; when isMobile is true and the
                // preferences do not allow traffic downloads, the counter is raised and tips are
                // shown for the first submitted item.
                if ("200000".equals(errorCode)) {
                    updateEpisodeByAddTask(list);
                    if (isMobile && !PrefsHelper.isAllowTrafficDownload()) {
                        LoadCounter.INSTANCE.incrementCount();
                        // Uses the first submitted item, so this branch expects the list to have
                        // at least one entry.
                        showTrafficDownloadTips(list.get(0).getDownloadItemEntity());
                    } else {
                        ToastUtils.showToastText(AppContextHolder.getInstance().getContext().getString(2131887004));
                    }
                } else if ("60xx".equals(errorCode)) {
                    ToastUtils.showToast(2131886990);
                    DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
                    if (downloadPanelEntity == null) {
                        YoliLog.warn(TAG, "processResult failed mDownloadPanelEntity is null");
                        return;
                    }
                    DownloadDialogUtil.setErrorCodeForItems(list, downloadPanelEntity.getDownloadItemEntities(), errorCode);
                } else {
                    YoliLog.info(TAG, "createTaskResult: error:" + errorCode);
                }
            }
        });
    }

    private void onInitDownloadStatusSetChange(List<FilmDownloadEntity> allDownloadTaskInfoList) {
        // Only the first value renders the panel; later values arrive when an adapter already
        // exists and are ignored here. The render waits for the next pre-draw so the list has its
        // size.
        if (!hasAlreadyRenderDialog()) {
            OneShotPreDrawListener.add(recyclerView, () -> renderDialogUI());
        }
    }

    private void productSlideReportData(boolean isSelectDownload) {
        // Records the selection before the press toggles anything; customSlideReportData compares
        // against these values.
        slideSelectCount = episodeAdapter.getSelectedPositions().size();
        slideSelectCancel = isSelectDownload;
    }

    private void reLayoutPositive() {
        // Columns are as many 48dp cells as fit in the container width plus 8 pixels. Example at
        // density 3: 48dp is 144 pixels, so width 1000 gives 1008 / 144 = 7, which becomes 6, and
        // width 1200 gives 8, which is kept.
        int rightBtnSize = DimenUtils.dp2px(getContext(), 48f);
        int spanCount = (listContainer.getWidth() + 8) / (rightBtnSize);
        YoliLog.info(TAG, "reLayoutPositive count spanCount:" + spanCount);
        if (spanCount == FALLBACK_SPAN_COUNT) {
            spanCount = ROW_SPAN_COUNT;
        }
        gridSpaceDecoration.setSpanCount(spanCount);
        // A new grid manager is made each time, so the scroll position is lost and the caller
        // scrolls back afterwards.
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Removing both decorations before adding one keeps exactly one grid decoration on the
        // list however often this runs.
        recyclerView.removeItemDecoration(gridSpaceDecoration);
        recyclerView.removeItemDecoration(linearSpaceDecoration);
        recyclerView.addItemDecoration(gridSpaceDecoration);
    }

    /**
     * 刷新数据列表
     */
    private void refreshEpisodeByDefChange(List<DownloadItemEntity> episodeList) {
        if (episodeAdapter != null) {
            // Selection is pruned against the new list before it is shown, so selected positions
            // refer only to items present in it.
            episodeAdapter.pruneSelection(episodeList);
            episodeAdapter.setData(episodeList);
            refreshBtnUiByDefChange();
            if (selectMode) {
                showOccupySize();
            }
        }
    }

    private void initObserve() {
        viewModel.getFilmDownloadEntities().observe(this.getViewLifecycleOwner(), filmDownloadEntities -> {
            onInitDownloadStatusSetChange(filmDownloadEntities);
        });
    }

    private boolean hasAlreadyRenderDialog() {
        // The adapter is created only in renderDialogUI, so its presence marks the panel as
        // rendered.
        return episodeAdapter != null;
    }

    public void renderDialogUI() {
        // Builds the whole panel once: definition name, free space, bottom bar, list layout and
        // decoration for the style, the adapter, then the data from either the tab helper or the
        // whole panel list.
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "renderDialogUI failed for downloadPanelEntity is null");
            return;
        }
        Integer definition = viewModel.getSelectedDefinition();
        if (definition == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        definitionText.setText(DefinitionTextUtils.getDefinitionName(definition));
        showLeftSize();
        renderBottomBtnUi();
        gridSpaceDecoration = new SpaceItemDecoration(DimenUtils.dp2px(context, 8f), 3, 6, 0);
        linearSpaceDecoration = new SpaceItemDecoration(DimenUtils.dp2px(context, 12f), 2, 0, 0);
        // Thumbnail style uses a vertical list with the linear decoration; any other style uses a
        // grid of ROW_SPAN_COUNT columns with the grid decoration.
        if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.THUMBNAIL.ordinal()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.removeItemDecoration(linearSpaceDecoration);
            recyclerView.removeItemDecoration(gridSpaceDecoration);
            recyclerView.addItemDecoration(linearSpaceDecoration);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, ROW_SPAN_COUNT));
            recyclerView.removeItemDecoration(gridSpaceDecoration);
            recyclerView.removeItemDecoration(linearSpaceDecoration);
            recyclerView.addItemDecoration(gridSpaceDecoration);
        }
        episodeAdapter = new DownloadEpisodeAdapter(viewModel.getEpisodeStyle(), false);
        episodeAdapter.setOnItemClickListener(new EpisodeClickListener());
        recyclerView.setAdapter(episodeAdapter);
        // In tab mode the helper loads the data, and the callback restores states and scroll after
        // each load; otherwise the whole panel list is shown and scrolled at once.
        if (tabLoaderHelperEnabled()) {
            this.tabLoaderHelper = new DownloadEpisodeTabLoaderHelper(this, viewModel.getType());

            this.tabLoaderHelper.setRefreshCallback(() -> restoreScrollAfterLoad());
        } else {
            List<DownloadItemEntity> data = downloadPanelEntity.getDownloadItemEntities();
            episodeAdapter.setData(data);
            initDownStatus();
            this.scrollPosition = getSelectedScrollPosition(data, viewModel.getEpisodeStyle());
            scrollToSelectedPosition();
        }
        // listener 布局变化之后 获取宽度
        if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.NUMBER.ordinal()) {
            listContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    onNumberLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        }
        // Runs last so the drag bounds are measured after the list has its adapter and layout
        // manager.
        setDragBorder();
    }

    private boolean refreshLoaderHelperEnable() {
        // True for a valid episode range in thumbnail style.
        return viewModel.isEpisodeRangeValid() && TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue());
    }

    /**
     * RecycleView准备好后才有的宽度，所以放到mainQueue中处理
     */
    private void setDragBorder() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The third argument passed to setTouchArea is the height of the whole
                // RecyclerView.
                int itemHeight = recyclerView.getHeight();
                dragRightBound = recyclerView.getWidth();
                dragSelectListener.setTouchArea(dragLeftBound, dragRightBound, itemHeight);
            }
        });
    }

    private void showOccupySize() {
        // Shows the size summary of the items currently selected in the adapter.
        List<DownloadItemEntity> selectedEntities = episodeAdapter.getSelectedEntities();
        DownloadDialogUtil.showDownloadSummary(selectedEntities, leftSizeText, null);
    }

    private boolean tabLoaderHelperEnabled() {
        // True for a valid episode range in numbered style.
        return getViewModel().isEpisodeRangeValid() && TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.NUMBER.getValue());
    }

    @Override
    public void refreshBtnUiByDefChange() {
        // Host callback that helpers may call after the fragment is detached; without a context
        // the resources cannot be read.
        if (getContext() == null) {
            YoliLog.warn(TAG, "refreshBtnUiByDefChange mContext is null");
            return;
        }
        int downloadButtonTextColor = getResources().getColor(hasDownloadAll() ? 2131101807 : 2131101687);
        downloadButtonView.setButtonTextColor(downloadButtonTextColor, 1);
        // The select bar's second button shows the number of currently selected positions.
        selectButtonView.setButtonText(getResources().getString(2131886997, String.valueOf(episodeAdapter.getSelectedPositions().size())), 2);
    }

    @Override
    public void resetSelectStatue() {
        if (episodeAdapter != null) {
            // Clears the adapter's selected positions directly, then leaves select mode and
            // restores the download bar.
            episodeAdapter.getSelectedPositions().clear();
        }
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    private void scrollToCurrentPosition() {
        // Jumps without animation to the position computed by getSelectedScrollPosition.
        recyclerView.scrollToPosition(scrollPosition);
    }

    @Nullable
    @Override
    public DownloadEpisodeAdapter getAdapter() {
        return episodeAdapter;
    }

    @NonNull
    @Override
    public DownloadEpisodeViewmodel getViewModel() {
        return viewModel;
    }

    @Override
    public @NonNull Fragment getFragment() {
        return this;
    }

    private static void clearCountTextPadding(TextView selectButtonTextView) {
        // Writes the summary text with zero values for all three counts.
        DownloadUiUtils.setDownloadSummaryText(selectButtonTextView, 0, 0, 0);
    }

    private static void updateDownloadCount(TextView selectButtonTextView, List<FilmDownloadEntity> resultList) throws Exception {
        // Writes the counts derived from the full task list into the download bar's second button.
        DownloadUiUtils.updateDownloadStatusText(resultList, selectButtonTextView);
    }

    @Override
    public @NonNull View getRootView() {
        // Returns the fragment's view, which exists only between onCreateView and onDestroyView.
        return this.getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loading starts only after the views are bound, since its outcome renders into them
        // or closes the panel.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

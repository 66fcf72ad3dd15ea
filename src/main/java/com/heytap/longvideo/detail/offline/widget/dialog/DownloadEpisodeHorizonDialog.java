/*
 * Shows an episode picker for offline download in a full-width window anchored top-right. It reads
 * the dialog arguments into a view model and queries existing download tasks. When that query
 * emits, or fails and posts an empty list instead, it builds the episode grid or list, the
 * definition selector and the two bottom button bars. A tap on an episode runs a chain of checks
 * before it either shows a snackbar for a task that already exists or adds one new task. Select
 * mode, entered from the entry view, a touch-down or select-all, lets taps and drags pick several
 * episodes, and the confirm button adds them together. Add results, failure callbacks from a
 * registered status listener and definition changes all write download status back onto the
 * adapter's items. Static forward and set helpers let inner classes and callbacks reach private
 * members.
 */
package com.heytap.longvideo.detail.offline.widget.dialog;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.garberex.appcompat.snackbar.COUISnackBar;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.offline.ui.adapter.DownloadEpisodeAdapter;
import com.heytap.longvideo.detail.offline.ui.listener.DragSelectTouchListener;
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils;
import com.heytap.longvideo.detail.offline.utils.LoadCounter;
import com.heytap.longvideo.detail.offline.viewmodel.DownloadEpisodeViewmodel;
import com.heytap.longvideo.detail.offline.widget.view.DownloadMultiButtonView;
import com.heytap.longvideo.detail.utils.DownloadTipsUtils;
import com.heytap.longvideo.framework.download.bean.FilmDownloadArgsKtKt;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ThreadUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.widget.SpaceItemDecoration;
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.longvideo.protocols.download.bean.DownloadPanelEntity;
import com.heytap.longvideo.protocols.download.bean.EpisodeItemBean;
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs;
import com.heytap.mid_kit.common.hover.HoverModeUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.view.BaseDialogFragment;
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean;

import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import app.ui.choice.ChoiceListAdapter2;
import com.heytap.yoli.component.utils.ListUtils;
import longvideo.deeplink.DeeplinkParams;
import longvideo.home.download.DefinitionItem;
import app.download2.FilmDownloadListListener;
import app.download2.FilmDownloadListener2;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import app.vip.callback.PayCallback;
import app.vip.callback.VipBuyCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 下载半屏选集页
 * <p>
 * 回调顺序：
 * LifeCycle: onCreate->onCreateDialog>onViewCreated>onStart
 */
public class DownloadEpisodeHorizonDialog extends BaseDialogFragment
        implements DownloadEpisodeDialogHost {
    /**
     * Key under which newInstance stores the whole DownloadDialogArgs in the arguments bundle,
     * which onCreate then hands to the view model's parseArguments.
     */
    private static final String EPISODE_DATA_KEY = "DOWNLOAD_EPISODE_DATA";

    /**
     * Assigned from getContext() in initViews, so it is null before onCreateView runs;
     * renderDialogUI and the prompt builders use it for dp conversion and for creating dialogs.
     */
    public Context context;

    private static final String TAG = "DownloadEpisodeHorizonDialog";
    /**
     * 计算出的列数大于等于6时，改用5列
     */
    private static final int SPAN_COUNT_THRESHOLD = 6;

    /**
     * Column count of the first grid built in renderDialogUI, and the value reLayoutPositive falls
     * back to once the width fits six or more columns.
     */
    private static final int MAX_SPAN_COUNT = 5;

    /**
     * 底部列表的recyclerView
     */
    public COUIRecyclerView recyclerView;

    /**
     * 多选状态下的按钮
     */
    public DownloadMultiButtonView downloadButtonView;

    /**
     * 未选择状态下的按钮
     */
    public DownloadMultiButtonView selectAllButtonView;

    private GridLayoutManager gridLayoutManager;

    /**
     * gridView分割线
     */
    public SpaceItemDecoration largeSpaceDecoration;

    /**
     * Two-unit spacing used only for the thumbnail list; renderDialogUI and reLayoutPositive
     * remove both decorations before adding one, so repeated layouts never stack spacing.
     */
    public SpaceItemDecoration smallSpaceDecoration;

    /**
     * 下载选集viewmodel
     */
    private DownloadEpisodeViewmodel viewModel;

    private LinearLayout definitionContainer;

    public View contentView;

    private TextView definitionText;
    private ImageView definitionArrow;
    private TextView sizeText;

    /**
     * Copy of the metadata definition list taken each time the popup opens; the popup's click
     * handler indexes into it by row position, so the rows must stay in the same order as this
     * list.
     */
    private List<AlbumDefinitionBean> definitionList;

    /**
     * Null until renderDialogUI runs; hasAlreadyRenderDialog and several guards treat that null as
     * meaning the list has not been rendered yet.
     */
    private DownloadEpisodeAdapter episodeAdapter;

    /**
     * 查询下载状态
     */
    private Disposable dataDisposable;
    /**
     * 切换清晰度时的updateDisposable
     */
    private Disposable updateDisposable;
    /**
     * Holds only the most recent task-count query from renderCountButton; each call overwrites the
     * reference.
     */
    private Disposable statusDisposable;
    /**
     * 监听下载状态
     */
    private StatusListener statusListener;

    private FrameLayout containerFrame;
    private PopupWindow definitionPopup;
    /**
     * Holds whichever AlertDialog prompt is open, either the membership purchase prompt or the
     * mobile-data prompt; the show methods, the outer-frame tap and onDestroy all check it first.
     */
    private AlertDialog dialog;
    private COUISnackBar snackBar;

    /**
     * True while multi-select is active; it changes only through setSelectMode, which also pushes
     * the value to the adapter.
     */
    private boolean selectMode;

    /**
     * True when the current slide started on an item that was already selected, meaning the drag
     * deselects; customSlideReportData reads it at lift-off.
     */
    private boolean slideCancelMode;
    /**
     * Selected count captured at slide touch-down; customSlideReportData compares it with the
     * count at lift-off to find how many items changed.
     */
    private int slideStartCount;

    /**
     * Set right after an addTasks call for one or several episodes and cleared in that call's
     * result callback; together with lastClickPosition it ignores a second tap on the same episode
     * while the first add is still pending.
     */
    private boolean downloadInProgress;

    /**
     * Created lazily on the first login redirect and removed from the VIP service in onDestroy.
     */
    private BuyVipCallback buyVipCallback;

    private TextView selectEntryView;

    /**
     * Built in initListener and attached to the recycler as an item touch listener; setDragBorder
     * later gives it the area in which drags count.
     */
    private DragSelectTouchListener dragSelectListener;

    /**
     * Adapter position to scroll to once data is bound; it is -1 until computed, and
     * scrollToSelectedPosition ignores any value not above 0.
     */
    private int scrollTargetPosition = -1;
    private int lastClickPosition = -1;

    /**
     * Horizontal limits, in recycler coordinates, between which a touch-down may start a drag
     * selection; leftBorder stays 0 and rightBorder becomes the recycler width in setDragBorder.
     */
    private int leftBorder = 0;
    private int rightBorder = 0;

    /**
     * Built in renderDialogUI only when tabLoaderHelperEnabled is true; it then supplies the
     * adapter data in place of the panel's items.
     */
    @Nullable
    private DownloadEpisodeTabLoaderHelper tabHelper;

    /**
     * Built in initData only when refreshLoaderHelperEnable is true, from the view model's
     * download items.
     */
    @Nullable
    private DownloadEpisodeRefreshHelper refreshHelper;

    /**
     * Source tag sent with the next multi-select report; it returns to this default after each
     * report and whenever select mode ends.
     */
    private String reportSource = "downloadMultipleSelect";

    public DownloadEpisodeHorizonDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The view model is scoped to this fragment and must exist before initViews runs, because
        // the layout choice and every later step read from it.
        viewModel = new ViewModelProvider(this).get(DownloadEpisodeViewmodel.class);
        viewModel.parseArguments(bundle);
        // A non-null state means the fragment is being recreated; a parent that is a
        // COUIBottomSheetDialogFragment is then dismissed, and without such a parent nothing
        // happens here.
        if (savedInstanceState != null) {
            //重建时关闭父面板
            if (getParentFragment() instanceof COUIBottomSheetDialogFragment) {
                ((COUIBottomSheetDialogFragment) getParentFragment()).dismiss();
            }
        }
        // The listener stays registered from here until onDestroy, so failure callbacks can arrive
        // before the adapter exists; the listener checks for that.
        statusListener = new StatusListener();
        viewModel.getDownloadService().addListener(statusListener);
    }

    /**
     * Download-service listener that reacts to a failed task by copying the task's status onto the
     * matching episode, redrawing that row and refreshing the task count.
     */
    public class StatusListener implements FilmDownloadListener2 {

        public StatusListener() {
        }

        @Override
        public void onTaskFailed(@NonNull FilmDownloadTaskInfo filmDownloadTaskInfo, @Nullable String s) {
            // A failure that arrives before renderDialogUI has built the adapter is ignored.
            if (episodeAdapter == null) {
                return;
            }
            List<DownloadItemEntity> data = episodeAdapter.getData();
            int position = -1;
            YoliLog.info(TAG, "onStatusChanged : filmDownloadTaskInfo id:" + filmDownloadTaskInfo.getSourceVideoId());
            // Stops at the first episode that matches the task; position stays -1 when nothing
            // matches, and refreshItem then redraws no row but still refreshes the count.
            for (int i = 0; i < data.size(); i++) {
                DownloadItemEntity entity = data.get(i);
                if (DownloadDialogUtil.isTaskMatchingEpisode(filmDownloadTaskInfo, entity)) {
                    FilmDownloadTaskStatus status = filmDownloadTaskInfo.getStatus();
                    entity.setDownloadStatus(status);
                    position = i;
                    break;
                }
            }
            // Posting to the content view runs the refresh on the main thread; nothing is
            // refreshed once the view is gone.
            if (contentView != null) {
                int finalPosition = position;
                contentView.post(() -> refreshItem(finalPosition));
            }
        }

        /**
         * Redraws one row when the index is valid, then re-reads the task list to update the count
         * text on the select-all bar.
         */
        private void refreshItem(int position) {
            if (episodeAdapter != null && position >= 0) {
                episodeAdapter.notifyItemChanged(position);
            }
            forwardSelectModeUi(DownloadEpisodeHorizonDialog.this, true);
        }
    }

    /**
     * Uses a plain Dialog with the no-title style; FLAG_NOT_FOCUSABLE keeps the window from taking
     * input focus, and the dialog can be cancelled with back.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_YoliNoTitle);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * In hover mode a dialog height of 0 in the args falls back to MATCH_PARENT; outside hover
     * mode the height is always MATCH_PARENT. The bundle carries the style from
     * PositiveBean.getEpisodeStyle under "type" and the whole args object under EPISODE_DATA_KEY.
     */
    public static DownloadEpisodeHorizonDialog newInstance(DownloadDialogArgs dialogArgs) {
        DownloadEpisodeHorizonDialog downloadEpisodeHorizonDialog = new DownloadEpisodeHorizonDialog();
        if (HoverModeUtils.isHoverModeEnable()) {
            downloadEpisodeHorizonDialog.dialogHeight = dialogArgs.getDialogHeight() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogArgs.getDialogHeight();
        } else {
            downloadEpisodeHorizonDialog.dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        Bundle bundle = new Bundle();
        int style = PositiveBean.getEpisodeStyle(dialogArgs.getDownloadEpisodeBean().getEpisodeStyle(), 2);
        bundle.putInt("type", style);
        bundle.putSerializable(EPISODE_DATA_KEY, dialogArgs);
        downloadEpisodeHorizonDialog.setArguments(bundle);
        return downloadEpisodeHorizonDialog;
    }


    /**
     * Inflates and wires the views and attaches the observer here; initData, called from
     * onViewCreated, then starts the task query whose result reaches that observer.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.item_download_episode_layout_horizontal, container, false);
        initViews(contentView);
        initObserve();
        return contentView;
    }

    /**
     * Each time the fragment starts, the window is set to full width and the height chosen in
     * newInstance, anchored to the top-right corner.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        params.gravity = (Gravity.TOP | Gravity.RIGHT);
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(1280);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs both the views from onCreateView and the arguments parsed in onCreate.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YoliLog.info(TAG, "onDestroy");
        // Releases the VIP service and its callback, disposes the three query subscriptions,
        // unregisters the status listener added in onCreate and closes any open prompt.
        if (viewModel.getFilmVipService() != null) {
            viewModel.getFilmVipService().onDestroy();
            if (buyVipCallback != null) {
                viewModel.getFilmVipService().removeVipListener(buyVipCallback);
            }
        }
        if (dataDisposable != null) {
            dataDisposable.dispose();
        }
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        viewModel.getDownloadService();
        if (statusListener != null) {
            viewModel.getDownloadService().removeListener(statusListener);
            statusListener = null;
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only a showing prompt is dismissed and cleared; a prompt that exists but is hidden keeps its
     * reference.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Validates the episode data and starts the task query; the refresh helper is created only for
     * the thumbnail style with a valid episode range.
     */
    private void initData() {
        DownloadDialogArgs downloadDialogArgs = viewModel.getDownloadDialogArgs();
        handleDownloadEpisodeBean(downloadDialogArgs.getDownloadEpisodeBean());
        //init refresh helper
        if (refreshLoaderHelperEnable()) {
            List<DownloadItemEntity> downloadItemEntities = viewModel.getDownloadItems();
            refreshHelper = new DownloadEpisodeRefreshHelper(this, viewModel.getType(), downloadItemEntities);
        }
    }

    private void initViews(View contentView) {
        // Fills content_container with the layout for the current style before the remaining views
        // are looked up.
        inflateContentOfPositiveContainer(contentView);
        context = getContext();
        this.contentView = contentView.findViewById(R.id.main_layout);
        containerFrame = contentView.findViewById(R.id.container_frame);
        setContainerClick(containerFrame);
        definitionContainer = contentView.findViewById(R.id.definition_container);
        definitionText = contentView.findViewById(R.id.definition_text);
        definitionArrow = contentView.findViewById(R.id.definition_arrow);
        recyclerView = contentView.findViewById(R.id.download_episode_content_layout);
        // A zero change duration makes notifyItemChanged redraw a row without the default
        // cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0L);
        }
        selectEntryView = contentView.findViewById(R.id.download_entire_select_hot_area);
        // The entry view enters select mode with nothing picked and swaps the bottom bar; it stays
        // hidden until switchSelectBtnAndSpaceUi(false) shows it again.
        selectEntryView.setOnClickListener(view -> {
            view.setVisibility(View.INVISIBLE);
            setSelectMode(true);
            switchSelectBtnAndSpaceUi(true);
        });

        sizeText = contentView.findViewById(R.id.download_size_text);

        downloadButtonView = contentView.findViewById(R.id.cancel_select_download_view);
        selectAllButtonView = contentView.findViewById(R.id.select_download_view);
        recyclerView.setFocusable(false);
        definitionContainer.setFocusable(false);

        initListener();
    }

    /**
     * 绑定clickListener
     */
    private void initListener() {
        // A tap on the definition row opens or closes the popup through onDefinitionClick.
        ViewExtendsKt.clickWithTrigger(definitionContainer, this::onDefinitionClick);
        downloadButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                forwardCancelAllSelect(DownloadEpisodeHorizonDialog.this);
            }

            @Override
            public void onSecondButtonClick() {
                // A null definition is only logged; the checks below still run, and the reports
                // receive null.
                Integer selectDefinition = viewModel.getSelectedDefinition();
                if (selectDefinition == null) {
                    YoliLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                // Checks run in a fixed order: network, login, empty selection, then membership
                // for paid items. Each failing check reports its reason and stops; only when all
                // pass are the selected entities added in one batch.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(R.string.download_no_network);
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(),
                            episodeAdapter.getSelectedPositions().size(), "1", "100004", selectDefinition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "noNetwork");
                    return;
                }
                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    YoliLog.info(TAG, "on confirm download click, no login go to login first");
                    forwardGoToLogin(DownloadEpisodeHorizonDialog.this);
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(),
                            episodeAdapter.getSelectedPositions().size(), "1", "100004", selectDefinition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "nologin");
                    return;
                }
                List<DownloadItemEntity> entities = episodeAdapter.getSelectedEntities();
                // An empty selection shows a toast and sends no report.
                if (entities.isEmpty()) {
                    ToastUtils.showToast(R.string.download_empty_select);
                    return;
                }
                if (DownloadDialogUtil.hasVipItems(entities) && !isBusinessVipOf(DownloadEpisodeHorizonDialog.this)) {
                    forwardShowBuyVipConfirm(DownloadEpisodeHorizonDialog.this);
                    DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(),
                            episodeAdapter.getSelectedPositions().size(), "1", "100004", selectDefinition, viewModel.getVid2(),
                            viewModel.getVidTitle(), "fail", "noVIP");
                    return;
                }
                // The network type is read at tap time so that processResult can decide whether to
                // show the mobile-data prompt.
                forwardStartDownloads(DownloadEpisodeHorizonDialog.this, entities, NetworkUtils.isMobileNetwork());
                DownloadDialogUtil.reportMultiDownloadConfirm(viewModel.getDownloadPanel(),
                        episodeAdapter.getSelectedPositions().size(), "1", "100004", selectDefinition, viewModel.getVid2(),
                        viewModel.getVidTitle(), "success", "");
            }
        });

        selectAllButtonView.setOnButtonClickListener(new DownloadMultiButtonView.ButtonClickListener() {
            @Override
            public void onFirstButtonClick() {
                // Select-all does nothing once every episode is downloaded; otherwise it needs
                // network and login before it selects every item and reports the new selected
                // count.
                if (forwardHasDownloadAll(DownloadEpisodeHorizonDialog.this)) {
                    YoliLog.debug(TAG, "mUnSelectStatusButtonView onLeftButtonClick hasDownloadAll return");
                    return;
                }
                Integer selectDefinition = viewModel.getSelectedDefinition();
                if (selectDefinition == null) {
                    YoliLog.error(TAG, "onRightButtonClick failed for selectDefinition is null");
                }
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(R.string.download_no_network);
                    DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), 0, "noNetwork", "fail", viewModel.getVid2(), viewModel.getVidTitle(), "1", "100004", selectDefinition);
                    return;
                }
                if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                    YoliLog.info(TAG, "on selectAll  click, no login go to login first");
                    forwardGoToLogin(DownloadEpisodeHorizonDialog.this);
                    DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), 0, "nologin", "fail", viewModel.getVid2(), viewModel.getVidTitle(), "1", "100004", selectDefinition);
                    return;
                }
                forwardSelectAll(DownloadEpisodeHorizonDialog.this);
                DownloadDialogUtil.reportDownloadAll(viewModel.getDownloadPanel(), episodeAdapter.getSelectedPositions().size(), "other", "success", viewModel.getVid2(), viewModel.getVidTitle(), "1", "100004", selectDefinition);

            }

            @Override
            public void onSecondButtonClick() {
                // The second button opens the download page only after the privacy service's
                // login-with-statement check passes; otherwise it does nothing.
                if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(getActivity(), null, false)) {
                    return;
                }
                forwardJumpToDetail(DownloadEpisodeHorizonDialog.this, "downloadSelect");
            }
        });

        // Callbacks from the drag helper: a touch decides whether a drag may start, a click
        // toggles one item in select mode, and a range change applies a dragged span.
        dragSelectListener = new DragSelectTouchListener(getContext(), recyclerView, new DragSelectTouchListener.Callback() {
            @Override
            public boolean onItemTouch(@Nullable View view, int selectPosition, @NotNull MotionEvent event) {
                // The thumbnail style never takes part in drag selection.
                if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.THUMBNAIL.ordinal()) {
                    return false;
                }
                if (forwardHasDownloadAll(DownloadEpisodeHorizonDialog.this)) {
                    YoliLog.debug(TAG, "onItemTouch position\uff1a" + selectPosition + ", hasDownloadAll return");
                    return false;
                }
                //无法下载的item直接return
                if (!episodeAdapter.isDownloadableAt(selectPosition)) {
                    return false;
                }
                // A touch-down outside select mode turns select mode on and tags the report
                // source, so a single press both enters select mode and, through the branch below,
                // selects the item under it.
                if (!DownloadEpisodeHorizonDialog.this.selectMode && event.getAction() == MotionEvent.ACTION_DOWN) {
                    setReportSource(DownloadEpisodeHorizonDialog.this, "downloadSelect");
                    forwardSelectMode(DownloadEpisodeHorizonDialog.this, true);
                }
                // Only touches between the borders set by setDragBorder count, and only in select
                // mode.
                if (event.getX() > DownloadEpisodeHorizonDialog.this.leftBorder && event.getX() < DownloadEpisodeHorizonDialog.this.rightBorder && DownloadEpisodeHorizonDialog.this.selectMode) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The item's state before the toggle sets the drag direction: starting
                            // on a selected item deselects along the drag, starting on an
                            // unselected one selects. For example, touching a selected row records
                            // slideCancelMode as true and starts a deselecting slide.
                            final boolean isSelected = episodeAdapter.isSelected(selectPosition);
                            forwardProductSlideReport(DownloadEpisodeHorizonDialog.this, isSelected);
                            episodeAdapter.toggleSelected(selectPosition);
                            DownloadEpisodeHorizonDialog.this.dragSelectListener.startSlideSelect(selectPosition, !isSelected);
                            forwardSwitchSelectUi(DownloadEpisodeHorizonDialog.this, DownloadEpisodeHorizonDialog.this.selectMode);
                            return true;
                        // At lift-off the change in selected count since touch-down is reported.
                        case MotionEvent.ACTION_UP:
                            forwardCustomSlideReport(DownloadEpisodeHorizonDialog.this);
                            return true;
                    }
                }
                // Returning false leaves the event to normal handling.
                return false;
            }

            @Override
            public boolean onItemClick(@Nullable View view, int clickPosition) {
                YoliLog.debug(TAG, "onItemClick : position:" + clickPosition);
                // Outside select mode nothing happens here and false is returned; inside it a tap
                // reports one change, toggles the item and refreshes the bottom bar.
                if (DownloadEpisodeHorizonDialog.this.selectMode) {
                    forwardReportSlideResult(DownloadEpisodeHorizonDialog.this, false, 1);
                    episodeAdapter.toggleSelected(clickPosition);
                    forwardSwitchSelectUi(DownloadEpisodeHorizonDialog.this, true);
                }
                return false;
            }

            @Override
            public void onSelectChange(int start, int end, boolean isSelected) {
                YoliLog.debug(TAG, "onSelectChange : start:" + start + ", end:" + end + ", isSelected:" + isSelected);
                // Applies the whole dragged span in one call; the bottom bar is refreshed only in
                // select mode.
                episodeAdapter.setRangeSelected(start, end, isSelected);
                if (DownloadEpisodeHorizonDialog.this.selectMode) {
                    forwardSwitchSelectUi(DownloadEpisodeHorizonDialog.this, true);
                }
            }
        });
        recyclerView.addOnItemTouchListener(dragSelectListener);
    }

    /**
     * Queries the tasks for the series id on the io scheduler and delivers the result on the main
     * thread. Success and error both post to the observed list, which triggers the first render;
     * with no panel nothing is queried, so no render happens.
     */
    @SuppressLint("AutoDispose")
    private void mergeDownloadStatus() {
        if (viewModel.getDownloadPanel() == null) {
            return;
        }
        dataDisposable = viewModel.getDownloadService().getCombinationTaskList(viewModel.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMergeSuccess, this::onMergeError);
    }

    /**
     * The observer is bound to the view lifecycle, so it stops receiving values once the view is
     * destroyed.
     */
    private void initObserve() {
        //下载状态集合变化时渲染弹窗
        viewModel.getFilmDownloadEntities().observe(getViewLifecycleOwner(), this::onInitDownloadStatusSetChange);
    }

    /**
     * Static entry that lets inner classes and callbacks reach the private login flow.
     */
    public static void forwardGoToLogin(DownloadEpisodeHorizonDialog dialog) {
        dialog.goToLoginWithUpdate();
    }


    /**
     * Hands the login step to the VIP service's observeVipStatus, tied to this fragment's
     * lifecycle, and creates the logging-only callback once. For example, metadata whose source
     * maps to "bus_mg" uses "mongo_video_vip", and any other source uses "video_vip".
     */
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
        String userLoginSource;
        if ("bus_mg".equals(BusChannelUtils.mapBusType(metaData.getSource()))) {
            userLoginSource = "mongo_video_vip";
        } else {
            userLoginSource = "video_vip";
        }
        if (buyVipCallback == null) {
            buyVipCallback = new BuyVipCallback();
        }
        viewModel.getFilmVipService().observeVipStatus(getLifecycle(), userLoginSource, buyVipCallback);
    }

    /**
     * Returns null as the Unit value that the Kotlin click helper expects.
     */
    private Unit onDefinitionClick(LinearLayout definitionContainer) {
        showDefinitionList();
        return null;
    }

    /**
     * 下载状态集合变化时，首次渲染弹窗
     */
    private void onInitDownloadStatusSetChange(List<FilmDownloadEntity> filmDownloadEntities) {
        if (hasAlreadyRenderDialog()) {
            //renderDialogUI中会merge一次，这里直接return
            return;
        }
        // Rendering waits for the recycler's next pre-draw, so its size is known when the layout
        // manager, drag borders and scroll target are set.
        OneShotPreDrawListener.add(recyclerView, this::renderDialogUI);
    }

    /**
     * Builds the list UI in this order: definition label, free-space text, bottom buttons, layout
     * and spacing for the style, then a new adapter. Data then comes either from the tab helper,
     * which finishes later in onTabLoaded, or straight from the panel.
     */
    public void renderDialogUI() {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "renderDialogUI failed for downloadPanelEntity is null");
            return;
        }
        // A null definition is only logged, and DefinitionTextUtils.format receives null.
        Integer selectDefinition = viewModel.getSelectedDefinition();
        if (selectDefinition == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        //清晰度文字UI
        definitionText.setText(DefinitionTextUtils.format(selectDefinition));
        showLeftSize();

        renderBottomBtnUi();
        // The large spacing serves the numbered grid and the small spacing the thumbnail list.
        largeSpaceDecoration = new SpaceItemDecoration(DimenUtils.dpToPx(context, 11), 3, 5, 0);
        smallSpaceDecoration = new SpaceItemDecoration(DimenUtils.dpToPx(context, 12), 2, 0, 0);
        // The thumbnail style uses a vertical list; every other style uses a five-column grid with
        // 8dp side padding, which reLayoutPositive later resizes for the numbered style.
        if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.THUMBNAIL.ordinal()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.removeItemDecoration(smallSpaceDecoration);
            recyclerView.removeItemDecoration(largeSpaceDecoration);
            recyclerView.addItemDecoration(smallSpaceDecoration);
        } else {
            recyclerView.setPadding(DimenExtendsKt.getDp(8), 0, DimenExtendsKt.getDp(8), 0);
            recyclerView.setLayoutManager(RecyclerViewLayoutManagers.createGridLayout(recyclerView, MAX_SPAN_COUNT));
            recyclerView.removeItemDecoration(largeSpaceDecoration);
            recyclerView.removeItemDecoration(smallSpaceDecoration);
            recyclerView.addItemDecoration(largeSpaceDecoration);
        }

        // Every render creates a new adapter that replaces any earlier one; from then on its
        // existence marks the dialog as rendered.
        episodeAdapter = new DownloadEpisodeAdapter(viewModel.getEpisodeStyle(), true);
        episodeAdapter.setOnItemClickListener(new EpisodeClickListener());
        recyclerView.setAdapter(episodeAdapter);

        // With the tab helper the data arrives later, and onTabLoaded then runs the same steps
        // that the else branch runs right away: merge statuses, compute the scroll target and
        // scroll.
        if (tabLoaderHelperEnabled()) {
            tabHelper = new DownloadEpisodeTabLoaderHelper(this, viewModel.getType());
            tabHelper.setRefreshCallback(this::onTabLoaded);
        } else {
            List<DownloadItemEntity> entities = downloadPanelEntity.getDownloadItemEntities();
            episodeAdapter.setData(entities);
            initDownStatus();
            scrollTargetPosition = getSelectedScrollPosition(entities, viewModel.getEpisodeStyle());
            scrollToSelectedPosition();
        }

        // Only the numbered style recomputes its column count when the content width changes.
        if (ListItemType.getType(viewModel.getEpisodeStyle()) == ListItemType.NUMBER.ordinal()) {
            contentView.addOnLayoutChangeListener(this::onLayoutChanged);
        }
        setDragBorder();
    }

    /**
     * Runs after the tab helper has put its tab's items into the adapter; returns null as the
     * Kotlin Unit.
     */
    private Unit onTabLoaded() {
        initDownStatus();
        scrollTargetPosition = getSelectedScrollPosition(episodeAdapter.getData(), viewModel.getEpisodeStyle());
        scrollToSelectedPosition();
        return null;
    }

    /**
     * Posted so that the recycler has been measured first; the drag area then spans from x 0 to
     * the recycler's full width and down to its full height.
     */
    private void setDragBorder() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int top = recyclerView.getHeight();
                setRightBorder(DownloadEpisodeHorizonDialog.this, recyclerView.getWidth());
                DownloadEpisodeHorizonDialog.this.dragSelectListener.setTouchArea(DownloadEpisodeHorizonDialog.this.leftBorder, DownloadEpisodeHorizonDialog.this.rightBorder, top);
            }

        });
    }

    /**
     * Recomputes the columns only when the width changes, and height-only changes are ignored. For
     * example, a width change from 600px to 900px lays out the grid again and repeats the scroll
     * to the target.
     */
    private void onLayoutChanged(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        final int width = right - left;
        final int oldWidth = oldRight - oldLeft;
        if (width != oldWidth) {
            //重新布局
            reLayoutPositive();
            scrollToSelectedPosition();
        }

    }

    /**
     * The column count is the content width plus 8px, divided by 48dp, and six or more is clamped
     * to five. At 3px per dp, a 900px width gives 908 / 144 = 6, clamped to 5; a 600px width gives
     * 608 / 144 = 4 columns.
     */
    private void reLayoutPositive() {
        int numberWidth = (contentView.getWidth() + 8);
        int spanWidth = DimenUtils.dpToPx(getContext(), 48);
        int spanCount = numberWidth / spanWidth;
        YoliLog.info(TAG, "reLayoutPositive count spanCount:" + spanCount);
        spanCount = spanCount >= SPAN_COUNT_THRESHOLD ? MAX_SPAN_COUNT : spanCount;
        // The decoration's span count is updated before it is re-added, and both decorations are
        // removed first so only one stays attached.
        largeSpaceDecoration.setSpanCount(spanCount);
        gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(RecyclerViewLayoutManagers.createGridLayout(recyclerView, spanCount));
        recyclerView.removeItemDecoration(largeSpaceDecoration);
        recyclerView.removeItemDecoration(smallSpaceDecoration);
        recyclerView.addItemDecoration(largeSpaceDecoration);
    }

    /**
     * Position 0 and the initial -1 are skipped; the scroll is posted so it runs after the pending
     * layout pass.
     */
    private void scrollToSelectedPosition() {
        if (scrollTargetPosition > 0) {
            recyclerView.post(this::scrollToTargetNow);
        }
    }

    private void scrollToTargetNow() {
        recyclerView.scrollToPosition(scrollTargetPosition);
    }


    /**
     * Handles a tap on one episode through the adapter's listener: a chain of checks, then either
     * a snackbar for a task that already exists or a single add.
     */
    public class EpisodeClickListener implements DownloadEpisodeAdapter.OnItemClickListener {
        @Override
        public void onItemClick2(int position, DownloadItemEntity downloadItemEntity) {
            //为空，不能做任何操作
            DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
            if (downloadPanelEntity == null) {
                YoliLog.warn(TAG, "onItemClickListener...mDownloadPanelEntity is null");
                return;
            }
            // Each failing check gives feedback (a toast, a login redirect or a membership
            // prompt), reports its reason and stops. The checks run as: panel present, network,
            // downloadable flag, login, then paid content without membership.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(R.string.download_no_network);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity, "noNetwork", "fail",
                        viewModel.getVid2(), viewModel.getSid(), "100004", "1");
                return;
            }
            EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean = downloadItemEntity.getDownLoadDefinitionBean();
            //清晰度不可下载，直接return
            if (downLoadDefinitionBean.getDownloadAble() == 0) {
                YoliLog.warn(TAG, "on episode click, unable to download");
                ToastUtils.showToast(R.string.episode_undownloadable);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity, "undownload", "fail",
                        viewModel.getVid2(), viewModel.getSid(), "100004", "1");
                return;
            }

            if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                YoliLog.info(TAG, "on episode click, no login go to login first");
                forwardGoToLogin(DownloadEpisodeHorizonDialog.this);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity, "nologin", "fail", viewModel.getVid2(), viewModel.getSid(), "100004", "1");
                return;
            }

            //付费且用户非会员，直接return
            if (1 == downLoadDefinitionBean.getPayStatus() && !isBusinessVipOf(DownloadEpisodeHorizonDialog.this)) {
                forwardShowBuyVipConfirm(DownloadEpisodeHorizonDialog.this);
                DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity, "noVIP", "fail",
                        viewModel.getVid2(), viewModel.getSid(), "100004", "1");
                return;
            }

            // A non-null status means a task already exists. The view model's compareEntity2 then
            // runs one of two callbacks: the first shows the snackbar for that status, the second
            // the repeat-definition snackbar.
            FilmDownloadTaskStatus status = downloadItemEntity.getDownloadStatus();
            if (status != null) {
                // Any pending data subscription is disposed first, so that only the latest
                // comparison's callbacks are kept.
                if (DownloadEpisodeHorizonDialog.this.dataDisposable != null) {
                    DownloadEpisodeHorizonDialog.this.dataDisposable.dispose();
                }
                setDataDisposable(DownloadEpisodeHorizonDialog.this, viewModel.compareEntity2(downloadItemEntity.getSid(), downloadItemEntity.getVid(), () -> {
                    handleStatusAction(status);
                }, () -> {
                    openRepeatDialog(DownloadEpisodeHorizonDialog.this);
                }));
            } else {
                //检查该条目是否正在启动下载,正在下载，直接return
                if (DownloadEpisodeHorizonDialog.this.lastClickPosition == position && DownloadEpisodeHorizonDialog.this.downloadInProgress) {
                    YoliLog.info(TAG, "onItemClickListener click the same pos,but last click callback is not return, intercept it");
                    return;
                }
                // The position is remembered only for the duplicate-tap check above.
                setLastClickPosition(DownloadEpisodeHorizonDialog.this, position);
                forwardStartDownload(DownloadEpisodeHorizonDialog.this, downloadItemEntity, NetworkUtils.isMobileNetwork());
            }
        }

        /**
         * FINISHED shows the completed snackbar; the five failed, waiting, paused or downloading
         * states show the added snackbar; any other status shows nothing.
         */
        private void handleStatusAction(FilmDownloadTaskStatus status) {
            switch (status) {
                case FINISHED:
                    forwardShowFinishDialog(DownloadEpisodeHorizonDialog.this);
                    break;
                case EXCEPTION:
                case FAILED:
                case WAITING:
                case PAUSE:
                case DOWNLOADING:
                    forwardShowDownloadDialog(DownloadEpisodeHorizonDialog.this);
                    break;
                default:
                    break;
            }
        }

        /**
         * Static bridge used by the compareEntity2 callback to reach the repeat snackbar.
         */
        public static void openRepeatDialog(DownloadEpisodeHorizonDialog dialog) {
            forwardShowRepeatDialog(dialog);
        }

    }

    /**
     * How membership is checked depends on the business id: "bus_mg" asks isPaying, while "bus_fs"
     * and "bus_sh" ask isFilmPreviewing. Any other id counts as not a member, so a paid item then
     * always leads to the purchase prompt.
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
     * Passed to observeVipStatus; both outcomes are only logged.
     */
    public class BuyVipCallback implements PayCallback {
        @Override
        public void onSuccess(boolean isAccountChange, int payStatus) {
            YoliLog.info(TAG, "onSuccess");
        }

        @Override
        public void onFail(@NonNull String reason) {
            YoliLog.info(TAG, "onFail");
        }
    }

    /**
     * A call while the prompt is showing closes it and opens nothing. The type and message follow
     * the business id: 27 with the mg message for "bus_mg", 28 for "bus_fs" and "bus_sh", and 0
     * with the default message for any other id.
     */
    private void showBuyVipConfirmDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        int type = 0;
        int resId = R.string.dialog_open_vip_message;
        if ("bus_mg".equals(viewModel.getBusinessId2())) {
            type = 27;
            resId = R.string.dialog_open_vip_message_mg;
        } else if ("bus_fs".equals(viewModel.getBusinessId2())) {
            resId = R.string.dialog_open_vip_message;
            type = 28;
        } else if ("bus_sh".equals(viewModel.getBusinessId2())) {
            type = 28;
            resId = R.string.dialog_open_vip_message;
        }
        final int mType = type;
        final int mMessageResId = resId;
        dialog = DialogHelper.Companion.build(params -> buildBuyVipDialog(mMessageResId, mType, params)).createAlertDialog(context);
        // The prompt window is made non-focusable like the main dialog and is placed by
        // updateDialogWindow using this fragment's height.
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        updateDialogWindow(dialogHeight);
    }

    /**
     * Returns null as the Unit value that the DialogHelper builder expects.
     */
    private Unit buildBuyVipDialog(int messageResId, int type, DialogHelper.Params params) {
        params.setMessage(messageResId)
                .setPositiveButton(R.string.confirm, (__, ___) -> onBuyVipConfirm(type, __, ___))
                .setNegativeButton(R.string.cancel, (__, ___) -> dismissDialogAction(__, ___));
        return null;
    }

    /**
     * Dismisses this fragment before the pay guide opens; a successful purchase resets the VIP
     * info, and the alert itself is dismissed last.
     */
    private void onBuyVipConfirm(int type, DialogInterface dialog1, int which) {
        dismiss();
        viewModel.getFilmVipService().showPayGuide(new VipBuyCallback() {
            @Override
            public void onBuyVipFail() {
                YoliLog.info(TAG, "onBuyVipFail");
            }

            @Override
            public void onBuyVipSuccess(JSONObject object) {
                DownloadEpisodeHorizonDialog.this.viewModel.getFilmVipService().resetVipInfo();
            }
        }, type, "", "", viewModel.getSid(), null);
        dialog1.dismiss();
    }

    public static void forwardShowBuyVipConfirm(DownloadEpisodeHorizonDialog dialog) {
        dialog.showBuyVipConfirmDialog();
    }

    public static void forwardJumpToDetail(DownloadEpisodeHorizonDialog dialog, String downloadSource) {
        dialog.jumpToDownloadDetailPage(downloadSource);
    }

    public static void forwardShowRepeatDialog(DownloadEpisodeHorizonDialog dialog) {
        dialog.showRepeatDialog();
    }

    /**
     * Each snackbar first removes the previous one; its action opens the download page with a
     * source tag naming the snackbar that led there.
     */
    private void showRepeatDialog() {
        dismissSnackBar();
        snackBar = DownloadTipsUtils.showReDownloadLegibilitySnackBar("100004", contentView, this::openAnotherLegibilityDetail);
    }

    private void openAnotherLegibilityDetail() {
        jumpToDownloadDetailPage("repeatDownload_anotherLegibility_snackbar");
    }

    public static void forwardShowFinishDialog(DownloadEpisodeHorizonDialog dialog) {
        dialog.showFinishDialog();
    }

    private void showFinishDialog() {
        dismissSnackBar();
        snackBar = DownloadTipsUtils.showReDownloadCompletedSnackBar("100004", contentView, this::openCompletedDetail);
    }

    private void openCompletedDetail() {
        jumpToDownloadDetailPage("repeatDownload_completed_snackbar");
    }

    public static void forwardShowDownloadDialog(DownloadEpisodeHorizonDialog dialog) {
        dialog.showDownloadDialog();
    }

    private void showDownloadDialog() {
        dismissSnackBar();
        snackBar = DownloadTipsUtils.showReDownloadAddedSnackBar("100004", contentView, this::openRepeatAddedDetail);
    }

    private void openRepeatAddedDetail() {
        jumpToDownloadDetailPage("repeatDownload_added_snackbar");
    }

    /**
     * Only a visible snackbar is dismissed and cleared; a hidden one keeps its reference until the
     * next snackbar replaces it.
     */
    private void dismissSnackBar() {
        if (snackBar != null && snackBar.isShown()) {
            snackBar.dismiss(false);
            snackBar = null;
        }
    }

    /**
     * Opens the download page with the given source tag, then closes this dialog.
     */
    private void jumpToDownloadDetailPage(String downloadSource) {
        DownloadDialogUtil.openDownloadPage(getContext(), downloadSource, "100004");
        dismiss();
    }

    public static void forwardStartDownload(DownloadEpisodeHorizonDialog dialog, DownloadItemEntity downloadItemEntity, boolean isMobileNetwork) {
        dialog.startDownload(downloadItemEntity, isMobileNetwork);
    }

    /**
     * Adds a single task. A missing channel for the business id or a missing panel stops with only
     * a log entry. The in-progress flag is set after addTasks returns and cleared by the result
     * callback, and the click is reported as success as soon as the add is requested.
     */
    private void startDownload(DownloadItemEntity downloadItemEntity, boolean isMobileNetwork) {
        YoliLog.info(TAG, "startDownload...downloadStatus:" + downloadItemEntity.getDownloadStatus());
        FilmDownloadChannel downloadChannel = DownloadDialogUtil.toDownloadChannel(viewModel.getBusinessId2());
        if (downloadChannel == null) {
            YoliLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        FilmDownloadArgs filmDownloadArgs = new FilmDownloadArgs(downloadChannel,
                downloadPanelEntity.getMetaData(),
                downloadItemEntity);
        List<FilmDownloadArgs> filmDownloadArgsList = new ArrayList<>();
        filmDownloadArgsList.add(filmDownloadArgs);
        viewModel.getDownloadService().addTasks(filmDownloadArgsList, new FilmDownloadListListener() {
            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> filmDownloadArgsList, @Nullable String s) {
                forwardProcessResult(DownloadEpisodeHorizonDialog.this, s, filmDownloadArgsList, isMobileNetwork);
                setDownloadInProgress(DownloadEpisodeHorizonDialog.this, false);
            }
        });
        downloadInProgress = true;
        DownloadDialogUtil.reportEpisodeClick(downloadPanelEntity, downloadItemEntity, "", "success", viewModel.getVid2(), viewModel.getSid(), "100004", "1");
    }

    /**
     * Moves to the main thread before touching UI. "200000" marks the items waiting and then shows
     * either the mobile-data tip (on mobile network when traffic download is not allowed, after
     * bumping the shared counter) or a success toast. "60xx" shows the undownloadable toast and
     * writes the code onto the matching panel items; any other result is only logged.
     */
    private void processResult(@Nullable String error, List<FilmDownloadArgs> filmDownloadArgsList, boolean isMobileNetwork) {
        AppExecutors.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if ("200000".equals(error)) {
                    forwardAddTask(DownloadEpisodeHorizonDialog.this, filmDownloadArgsList);
                    if (isMobileNetwork && !PrefsHelper.isAllowTrafficDownload()) {
                        LoadCounter.INSTANCE.incrementCount();
                        // Only the first item of the batch goes to the tip and its report.
                        forwardTrafficTips(DownloadEpisodeHorizonDialog.this, filmDownloadArgsList.get(0).getDownloadItemEntity());
                    } else {
                        ToastUtils.showToastText(AppContextHolder.getInstance().getAppContext().getString(R.string.download_add_success));
                    }
                } else if ("60xx".equals(error)) {
                    ToastUtils.showToast(R.string.episode_undownloadable);
                    //在失败的item上设置错误码
                    DownloadPanelEntity downloadPanelEntity = DownloadEpisodeHorizonDialog.this.viewModel.getDownloadPanel();
                    if (downloadPanelEntity == null) {
                        YoliLog.warn(TAG, "processResult failed mDownloadPanelEntity is null");
                        return;
                    }
                    DownloadDialogUtil.setErrorCodeForItems(filmDownloadArgsList, downloadPanelEntity.getDownloadItemEntities(), error);
                } else {
                    YoliLog.info(TAG, "createTaskResult: error:" + error);
                }
            }
        });

    }

    public static void forwardAddTask(DownloadEpisodeHorizonDialog dialog, List<FilmDownloadArgs> filmDownloadArgsList) {
        dialog.updateEpisodeByAddTask(filmDownloadArgsList);
    }

    /**
     * Matches the added tasks to adapter items by source video id and sets each match to WAITING.
     * For each match it also appends a WAITING entity to the view model's list in place; changing
     * the LiveData value in place does not notify observers. index ends at the last matched
     * position.
     */
    private void updateEpisodeByAddTask(@NonNull List<FilmDownloadArgs> filmDownloadArgsList) {
        if (episodeAdapter == null) {
            return;
        }
        YoliLog.debug(TAG, "updateEpisodeByAddTask filmDownloadArgsList size:" + filmDownloadArgsList.size());
        List<DownloadItemEntity> dataList = episodeAdapter.getData();
        //index默认-1，表示没有匹配到的条目
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            DownloadItemEntity downloadItemEntity = dataList.get(i);
            for (int j = 0; j < filmDownloadArgsList.size(); j++) {
                FilmDownloadArgs filmDownloadArgs = filmDownloadArgsList.get(j);
                if (filmDownloadArgs.getDownloadItemEntity().getEpisodeItemBean().getSourceVideoId().equals(downloadItemEntity.getEpisodeItemBean().getSourceVideoId())) {
                    downloadItemEntity.setDownloadStatus(FilmDownloadTaskStatus.WAITING);
                    // The entity is appended only when the observed list already holds a value.
                    if (viewModel.getFilmDownloadEntities().getValue() != null) {
                        FilmDownloadEntity entity = FilmDownloadArgsKtKt.buildDownloadEntity(filmDownloadArgs);
                        entity.setFilmDownloadTaskStatus(FilmDownloadTaskStatus.WAITING);
                        viewModel.getFilmDownloadEntities().getValue().add(entity);
                    }
                    index = i;
                }
            }
        }
        // The UI update is posted; without a view, only the data changes above remain.
        if (contentView == null) {
            return;
        }
        final int position = index;
        contentView.post(new Runnable() {
            @Override
            public void run() {
                YoliLog.info(TAG, "updateEpisodeByAddTask ...mIsSelectMode :" + DownloadEpisodeHorizonDialog.this.selectMode);
                // Refreshes the task count after the add.
                forwardSelectModeUi(DownloadEpisodeHorizonDialog.this, false);
                //已全部下载时，全选按钮置灰
                if (forwardHasDownloadAll(DownloadEpisodeHorizonDialog.this)) {
                    selectAllButtonView.setButtonTextColor(getResources().getColor(R.color.download_disable_item_bg), 1);
                }
                // In select mode the add ends select mode and restores the normal bar; otherwise
                // only the last matched row is redrawn, or no row when nothing matched.
                if (DownloadEpisodeHorizonDialog.this.selectMode) {
                    forwardSelectMode(DownloadEpisodeHorizonDialog.this, false);
                    forwardSwitchSelectUi(DownloadEpisodeHorizonDialog.this, false);
                } else if (episodeAdapter != null) {
                    if (position < 0) {
                        return;
                    }
                    episodeAdapter.notifyItemChanged(position);
                }
            }
        });


    }

    public static void forwardTrafficTips(DownloadEpisodeHorizonDialog dialog, DownloadItemEntity downloadItemEntity) {
        dialog.showTrafficDownloadTips(downloadItemEntity);
    }

    /**
     * Reads the shared LoadCounter, which processResult increments before calling here. While the
     * count is at most 1, the mobile-data dialog and a success toast appear; after that only a
     * status toast. The report tag is "multipleDownloadPopup" in select mode, otherwise
     * "downloadPopup" or "toast" depending on the branch.
     */
    private void showTrafficDownloadTips(DownloadItemEntity downloadItemEntity) {
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.warn(TAG, "showTrafficDownloadTips failed mDownloadPanelEntity is null");
            return;
        }
        LoadCounter loadCounter = LoadCounter.INSTANCE;
        YoliLog.info(TAG, "showTraffic: trafficDownloadClick:" + loadCounter.getCount());
        if (loadCounter.getCount() <= 1) {
            showTrafficDownloadDialog();
            ToastUtils.showToast(R.string.download_add_success);
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity, selectMode ? "multipleDownloadPopup" : "downloadPopup", "100004", downloadItemEntity, viewModel.getVid2(), viewModel.getSid());
        } else {
            ToastUtils.showToast(R.string.download_add_success_status_tips);
            DownloadDialogUtil.reportMobileNetTipsShow(downloadPanelEntity, selectMode ? "multipleDownloadPopup" : "toast", "100004", downloadItemEntity, viewModel.getVid2(), viewModel.getSid());
        }
    }


    /**
     * Toggles like the membership prompt: an open prompt is closed and nothing new is shown.
     */
    private void showTrafficDownloadDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        dialog = DialogHelper.Companion.build(this::buildTrafficDialog).createAlertDialog(context);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        updateDialogWindow(dialogHeight);

    }

    /**
     * The positive button leads to the settings page; the negative button only closes the prompt.
     */
    private Unit buildTrafficDialog(DialogHelper.Params params) {
        params.setMessage(R.string.dialog_download_option)
                .setPositiveButton(R.string.dialog_download_options, (__, ___) -> openSettingsFromPopup(__, ___))
                .setNegativeButton(R.string.dialog_download_cancel, (__, ___) -> dismissAction(__, ___));
        return null;
    }

    private static void dismissDialogAction(DialogInterface dialog, int __) {
        dialog.dismiss();
    }

    /**
     * Closes both the prompt and this fragment, then opens the settings deep link with key_from
     * set to downloadPopup.
     */
    private void openSettingsFromPopup(DialogInterface dialog1, int which) {
        dialog1.dismiss();
        dismiss();
        Map<String, Object> map = new HashMap<>();
        map.put("key_from", "downloadPopup");
        String hyperLink = "yoli://yoli.com/mine_act_lib_yoli/settings";
        JumpHelper.jumpTo(hyperLink, AppContextHolder.getInstance().getAppContext(), DeeplinkParams.buildDeeplink(map, null));
    }

    private static void dismissAction(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The definition row toggles: an open prompt or open popup is closed and the method returns.
     * Otherwise it needs the panel and a non-empty definition list before it builds the popup.
     */
    private void showDefinitionList() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        if (definitionPopup != null && definitionPopup.isShowing()) {
            definitionPopup.dismiss();
            return;
        }

        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.warn(TAG, "showDefinitionList mDownloadPanelEntity is null");
            return;
        }

        Integer selectDefinition = viewModel.getSelectedDefinition();
        if (selectDefinition == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        definitionList = downloadPanelEntity.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(definitionList)) {
            YoliLog.warn(TAG, "showDefinitionList albumDefinitionList is empty");
            return;
        }
        Context context = getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_download_definition, null);
        ListView definitionListView = (ListView) contentView.findViewById(R.id.lv_definition_list);
        int width = DimenUtils.dpToPx(AppContextHolder.getInstance().getAppContext(), 175);
        // Fixed width of 175dp; the popup is focusable and outside-touchable, so a tap outside
        // dismisses it and the dismiss listener turns the arrow back.
        definitionPopup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        definitionPopup.getContentView().setSystemUiVisibility(ActivityUtils.getFullScreenUiFlags());
        definitionPopup.setFocusable(true);
        definitionPopup.setOutsideTouchable(true);
        definitionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DownloadDialogUtil.animateArrowRotation(DownloadEpisodeHorizonDialog.this.definitionArrow, false);
            }
        });

        // Rows are built from definitionList with the current selection marked.
        List<DefinitionItem> items = DownloadDialogUtil.buildDefinitionList(definitionList, selectDefinition);
        ChoiceListAdapter2 definitionAdapter = new ChoiceListAdapter2(items, viewModel.getBusinessId2(), true);
        definitionListView.setAdapter(definitionAdapter);
        definitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes definitionList directly, which depends on the rows
                // keeping that list's order.
                int level = ((AlbumDefinitionBean) DownloadEpisodeHorizonDialog.this.definitionList.get(position)).getLevel();
                viewModel.setSelectedDefinition(level);
                if (DownloadEpisodeHorizonDialog.this.definitionPopup != null) {
                    DownloadEpisodeHorizonDialog.this.definitionPopup.dismiss();
                }
                //更新列表&更新布局
                DownloadEpisodeHorizonDialog.this.definitionText.setText(DefinitionTextUtils.format(level));
                DownloadDialogUtil.animateArrowRotation(DownloadEpisodeHorizonDialog.this.definitionArrow, false);
                // Rebinds every current episode to the chosen level and re-reads task status.
                forwardUpdateDefinition(DownloadEpisodeHorizonDialog.this, level);
            }
        });
        // Shown under the definition row with a 12dp gap, aligned to its end; the arrow rotates to
        // the open state.
        definitionPopup.showAsDropDown(definitionContainer, 0, DimenUtils.dpToPx(AppContextHolder.getInstance().getAppContext(), 12), Gravity.END);
        DownloadDialogUtil.animateArrowRotation(definitionArrow, true);
    }

    public static void forwardUpdateDefinition(DownloadEpisodeHorizonDialog dialog, int level) {
        dialog.updateEpisodeByDefChange(level);
    }

    /**
     * Works on whichever list currently feeds the adapter and returns early if its helper is not
     * built yet. Each item gets the new level and the definition bean of that level; when several
     * beans share the level the last one wins, and when none matches the old bean stays.
     */
    @SuppressLint("AutoDispose")
    private void updateEpisodeByDefChange(int definition) {
        List<DownloadItemEntity> dataList = getCurDownloadItemEntities();
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            DownloadItemEntity downloadItemEntity = dataList.get(i);
            downloadItemEntity.setSelectDefinition(definition);
            List<EpisodeItemBean.DownLoadDefinitionBean> downLoadDefinitionBeans = downloadItemEntity.getEpisodeItemBean().getVideoDefinitionList();
            for (int j = 0; j < downLoadDefinitionBeans.size(); j++) {
                EpisodeItemBean.DownLoadDefinitionBean downLoadDefinitionBean1 = downLoadDefinitionBeans.get(j);
                if (downLoadDefinitionBean1.getLevel() == definition) {
                    downloadItemEntity.setDownLoadDefinitionBean(downLoadDefinitionBean1);
                }
            }
        }
        // Overwrites the previous update subscription. On success the task statuses are applied;
        // on failure the list is refreshed with the statuses the items already have.
        updateDisposable = viewModel.getDownloadService().getCombinationTaskList(viewModel.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filmDownloadEntities ->
                                applyDownloadStatus(dataList, filmDownloadEntities),
                        throwable -> onDefinitionUpdateError(dataList, throwable));
    }

    /**
     * Copies each task's status onto every item with the same source video id; items without a
     * task keep their current status. For example, a FINISHED task for id A sets FINISHED on item
     * A only.
     */
    private void applyDownloadStatus(List<DownloadItemEntity> dataList, List<FilmDownloadEntity> filmDownloadEntities) throws Exception {
        for (int i = 0; i < filmDownloadEntities.size(); i++) {
            FilmDownloadEntity filmDownloadEntity = filmDownloadEntities.get(i);
            String sid = filmDownloadEntity.getSourceVideoId();
            for (int j = 0; j < dataList.size(); j++) {
                DownloadItemEntity downloadItemEntity = dataList.get(j);
                if (sid.equals(downloadItemEntity.getEpisodeItemBean().getSourceVideoId())) {
                    downloadItemEntity.setDownloadStatus(filmDownloadEntity.getFilmDownloadTaskStatus());
                }
            }
        }
        YoliLog.info(TAG, "updateEpisodeList mergeDownloadStatus success refresh adapter");
        refreshEpisodeByDefChange(dataList);
    }

    private void onDefinitionUpdateError(List<DownloadItemEntity> dataList, Throwable throwable) throws Exception {
        refreshEpisodeByDefChange(dataList);
        YoliLog.info(TAG, "updateEpisodeList throwable: " + throwable.getMessage());
    }

    /**
     * Selections are pruned against the new list before it is set, then the button texts are
     * updated; the size line is redrawn only in select mode.
     */
    private void refreshEpisodeByDefChange(List<DownloadItemEntity> dataList) {
        if (episodeAdapter != null) {
            episodeAdapter.pruneSelection(dataList);
            episodeAdapter.setData(dataList);
            refreshBtnUiByDefChange();
            if (selectMode) {
                showOccupySize();
            }
        }
    }

    private void showOccupySize() {
        List<DownloadItemEntity> downloadItemEntities = episodeAdapter.getSelectedEntities();
        DownloadDialogUtil.showDownloadSummary(downloadItemEntities, sizeText, null);
    }

    /**
     * Returns early when the fragment has no context. The select-all text turns the disabled color
     * once everything is downloaded, and the confirm button shows the current selected count.
     */
    @Override
    public void refreshBtnUiByDefChange() {
        if (getContext() == null) {
            YoliLog.warn(TAG, "refreshBtnUiByDefChange mContext is null");
            return;
        }
        int disableColor = getResources().getColor(hasDownloadAll() ? R.color.download_disable_item_bg : R.color.download_enable_bg);
        selectAllButtonView.setButtonTextColor(disableColor, 1);
        downloadButtonView.setButtonText(getResources().getString(R.string.download_start_submit_with_prefix, String.valueOf(episodeAdapter.getSelectedPositions().size())), 2);

    }

    /**
     * A tap on the outer frame closes an open prompt first, and closes this dialog only when no
     * prompt is showing.
     */
    private void setContainerClick(View containerFrame) {
        containerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DownloadEpisodeHorizonDialog.this.dialog != null && DownloadEpisodeHorizonDialog.this.dialog.isShowing()) {
                    DownloadEpisodeHorizonDialog.this.dialog.dismiss();
                } else {
                    DownloadEpisodeHorizonDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * The refresh helper applies to a valid episode range in the thumbnail style, and the tab
     * helper to a valid range in the numbered style; in any other case the panel's items are used
     * directly.
     */
    private boolean refreshLoaderHelperEnable() {
        return viewModel.isEpisodeRangeValid() && TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue());
    }

    private boolean tabLoaderHelperEnabled() {
        return viewModel.isEpisodeRangeValid() && TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.NUMBER.getValue());
    }

    /**
     * Posting the list, including the empty list on error, is what triggers
     * onInitDownloadStatusSetChange and with it the first render.
     */
    private void onMergeSuccess(List<FilmDownloadEntity> filmDownloadEntities) throws Exception {
        viewModel.setFilmDownloadEntities(filmDownloadEntities);
        YoliLog.info(TAG, "mergeDownloadStatus merge Success");
    }

    private void onMergeError(Throwable throwable) throws Exception {
        viewModel.setFilmDownloadEntities(new ArrayList<>());
        YoliLog.info(TAG, "throwable: " + throwable.getMessage());
    }

    private boolean hasAlreadyRenderDialog() {
        return episodeAdapter != null;
    }

    /**
     * Merges the task statuses into the adapter's items and starts outside select mode.
     */
    private void initDownStatus() {
        viewModel.mergeDownloadStatus(episodeAdapter.getData());
        episodeAdapter.setSelectionMode(false);
    }

    /**
     * Enters select mode, selects every item through the adapter and shows the confirm bar with
     * the count.
     */
    private void selectAll() {
        setSelectMode(true);
        episodeAdapter.selectAll();
        switchSelectBtnAndSpaceUi(true);
    }

    /**
     * A missing bean, missing metadata or an empty definition list closes the dialog before any
     * query runs; otherwise the view model picks a definition from the list and the task query
     * starts.
     */
    @SuppressLint("AutoDispose")
    private void handleDownloadEpisodeBean(DownloadEpisodeBean downloadEpisodeBean) {
        if (downloadEpisodeBean == null) {
            interceptShow();
            YoliLog.warn(TAG, "showEpisodeData downloadEpisodeBean is empty");
            return;
        }
        if (downloadEpisodeBean.getMetaData() == null) {
            YoliLog.warn(TAG, "showEpisodeData getMetaData is empty");
            interceptShow();
            return;
        }

        List<AlbumDefinitionBean> albumDefinitionBeanList = downloadEpisodeBean.getMetaData().getAlbumDefinitionList();
        if (ListUtils.isEmpty(albumDefinitionBeanList)) {
            YoliLog.warn(TAG, "showEpisodeData albumDefinitionList is empty");
            interceptShow();
            return;
        }
        viewModel.selectDefinition(albumDefinitionBeanList);
        mergeDownloadStatus();
    }

    public static void forwardSelectModeUi(DownloadEpisodeHorizonDialog dialog, boolean b) {
        dialog.renderCountButton(b);
    }

    /**
     * Reads the task list with a null id and writes the summary into the second button of the
     * select-all bar; on error, the text is reset with zero counts on the view's thread.
     */
    @SuppressLint("AutoDispose")
    private void renderCountButton(boolean isFromSlide) {
        TextView countView = selectAllButtonView.getButton(2);
        if (countView == null) {
            return;
        }

        statusDisposable = viewModel.getDownloadService()
                .getCombinationTaskList(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filmDownloadEntities -> showCount(countView, filmDownloadEntities)
                        , throwable -> showCountError(countView, throwable));
    }

    /**
     * Sets the select-all text color from hasDownloadAll and refreshes the count.
     */
    private void renderBottomBtnUi() {
        int disableColor = getResources().getColor(hasDownloadAll() ? R.color.download_disable_item_bg : R.color.download_enable_bg);
        selectAllButtonView.setButtonTextColor(disableColor, 1);
        renderCountButton(false);
    }

    public static void forwardCancelAllSelect(DownloadEpisodeHorizonDialog dialog) {
        dialog.cancelAllSelect();
    }

    private static void showCount(TextView countView, List<FilmDownloadEntity> filmDownloadEntities) throws Exception {
        DownloadTipsUtils.updateDownloadStatusText(filmDownloadEntities, countView);
    }

    private static void showCountError(TextView countView, Throwable throwable) throws Exception {
        YoliLog.warn(TAG, "showDownloadCount throwable:" + throwable.getMessage());
        countView.post(() -> clearCountPadding(countView));
    }

    private static void clearCountPadding(TextView countView) {
        DownloadTipsUtils.setDownloadSummaryText(countView, 0, 0, 0);
    }

    private void cancelAllSelect() {
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    /**
     * Places the open prompt at full width and content height. It is centered when this fragment
     * fills the screen, otherwise placed at the top, 70dp down; for example, a hover-mode height
     * of 800px puts it at the top with y of 70dp.
     */
    public void updateDialogWindow(int heightPx) {
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获取Dialog参数
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (heightPx == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.gravity = (Gravity.CENTER);
                params.y = 0;
            } else {
                params.gravity = (Gravity.TOP);
                params.y = DimenUtils.dpToPx(ThreadUtils.getApplication(), 70);
            }
            dialog.getWindow().setAttributes(params);
        }
    }

    public static void forwardProductSlideReport(DownloadEpisodeHorizonDialog dialog, boolean isSelected) {
        dialog.productSlideReportData(isSelected);
    }

    /**
     * 记录滑动开始时的已选数量及本次滑动是否为取消选择
     */
    private void productSlideReportData(boolean isSelected) {
        // isSelected is the item's state before this touch toggles it, so true means this slide
        // deselects.
        slideStartCount = episodeAdapter.getSelectedPositions().size();
        slideCancelMode = isSelected;
    }

    /**
     * 滑动结束时，根据已选数量的变化上报选中或取消的数量
     */
    private void customSlideReportData() {
        // Reports the change in selected count since touch-down as either selected or cancelled,
        // never both. For example, 8 selected at touch-down and 5 at lift-off in cancel mode gives
        // cancelCount 3; going from 8 to 12 in select mode gives selectCount 4.
        int size = episodeAdapter.getSelectedPositions().size();
        int cancelCount;
        int selectCount;
        if (slideCancelMode) {
            cancelCount = Math.abs(slideStartCount - size);
            selectCount = 0;
        } else {
            selectCount = Math.abs(size - slideStartCount);
            cancelCount = 0;
        }
        YoliLog.debug(TAG, "customSlideReportData select size:" + size + ",slideDownloadCancelCount:" + cancelCount
                + ",slideDownloadCount:" + selectCount);
        boolean isCancelMode = slideCancelMode;
        // The first argument is true for a selecting slide, and the count passed matches the
        // slide's direction.
        reportSlideMultiSelectResult(!isCancelMode, !isCancelMode ? selectCount : cancelCount);
    }

    public static void forwardSelectMode(DownloadEpisodeHorizonDialog dialog, boolean isFromSlide) {
        dialog.setSelectMode(isFromSlide);
    }

    //只变更状态，不变更按钮UI，按钮UI由各入口自行切换
    private void setSelectMode(boolean selectMode) {
        // Pushes the mode to the adapter right away, so episodeAdapter must already exist when
        // this runs.
        this.selectMode = selectMode;
        episodeAdapter.setSelectionMode(selectMode);
        if (!selectMode) {
            reportSource = "downloadMultipleSelect";
        }
    }

    /**
     * Builds HTML in which the free-space template wraps the formatted available size in its own
     * color. Masking with 0xffffff drops the alpha so the color prints as six hex digits; for
     * example, 0xFF3366CC becomes #3366CC.
     */
    private void showLeftSize() {
        FileSizeUtils fileSizeUtils = FileSizeUtils.INSTANCE;
        String capacity = fileSizeUtils.formatSize(fileSizeUtils.getAvailableStorageSize());
        String colorCapacity = String.format("#%06X",
                Integer.valueOf(AppContextHolder.getInstance().getAppContext().getResources().getColor(R.color.color_upgrade_color) & 0xffffff));
        String colorFree = String.format("#%06X",
                Integer.valueOf(AppContextHolder.getInstance().getAppContext().getResources().getColor(R.color.download_email_color) & 0xffffff));
        // tailText closes the outer font, colors the size, then reopens the outer color so the
        // rest of the template keeps it.
        String tailText = "</font> <font color=" + colorCapacity + "> " + capacity + " </font> <font color=" + colorFree + ">";
        String freeSizeText = "<p> <font color=" + colorFree + ">"
                + AppContextHolder.getInstance().getAppContext().getResources().getString(R.string.free_size_template, tailText)
                + "</font> </p>";
        // Tablets use the compact HTML mode; other devices use the single-argument fromHtml.
        if (ComponentUtils.INSTANCE.isTablet()) {
            sizeText.setText(Html.fromHtml(freeSizeText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            sizeText.setText(Html.fromHtml(freeSizeText));
        }
    }

    /**
     * Swaps the two bottom bars. Select mode shows the confirm bar with the selected count and the
     * size of the selection; normal mode shows free space and the select-all bar. The entry view's
     * visibility follows the mode.
     */
    private void switchSelectBtnAndSpaceUi(boolean isSelected) {
        if (episodeAdapter == null) {
            YoliLog.warn(TAG, "switchSelectBtnAndSpaceUi mEpisodeAdapter is null");
            return;
        }
        int selectSize = episodeAdapter.getSelectedPositions().size();
        if (isSelected) {
            selectAllButtonView.setVisibility(View.INVISIBLE);
            downloadButtonView.setVisibility(View.VISIBLE);
            downloadButtonView.setButtonText(getResources().getString(R.string.download_start_submit_with_prefix,
                    String.valueOf(selectSize)), 2);
            showOccupySize();

        } else {
            showLeftSize();
            selectAllButtonView.setVisibility(View.VISIBLE);
            downloadButtonView.setVisibility(View.INVISIBLE);
        }
        selectEntryView.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Finds a scroll target a few items past a checked episode, clamped to the last index, where 0
     * means no scroll. The numbered style scans up from index 15 for the first checked item and
     * adds 5: with 40 items, item 20 gives 25, item 38 gives 39, and items below 15 are never
     * found. The thumbnail style scans down from the end to index 2 and adds 2: with 10 items,
     * item 5 gives 7 and item 1 gives 0.
     */
    private int getSelectedScrollPosition(List<DownloadItemEntity> entities, String episodeStyle) {
        if (ListItemType.getType(episodeStyle) == ListItemType.NUMBER.ordinal()) {
            final int scrollItemWindow = 15;
            final int gridSpanNum = 5;
            for (int i = scrollItemWindow; i < entities.size(); i++) {
                //如果选中,就让偏移多5个位置
                if (entities.get(i).isCheck()) {
                    return Math.min(i + gridSpanNum, entities.size() - 1);
                }
            }
        } else if (ListItemType.getType(episodeStyle) == ListItemType.THUMBNAIL.ordinal()) {
            final int scrollItemWindow = 2;
            for (int i = entities.size() - 1; i > scrollItemWindow - 1; i--) {
                //如果选中,就让偏移多2个位置
                if (entities.get(i).isCheck()) {
                    return Math.min(i + scrollItemWindow, entities.size() - 1);
                }
            }
        }
        return 0;
    }

    public static boolean forwardHasDownloadAll(DownloadEpisodeHorizonDialog dialog) {
        return dialog.hasDownloadAll();
    }

    /**
     * Asks the helper that feeds the list in the current mode; if that helper is not built yet, it
     * falls back to comparing the panel with the downloaded ids from the view model.
     */
    private boolean hasDownloadAll() {
        if (tabLoaderHelperEnabled()) {
            if (tabHelper != null) {
                return tabHelper.isSelectedTabAllDownloaded();
            }
        }
        if (refreshLoaderHelperEnable()) {
            if (refreshHelper != null) {
                return refreshHelper.isAllDownloadableCached();
            }
        }
        return DownloadDialogUtil.isAllEpisodesSelected(viewModel.getDownloadPanel(), viewModel.getDownloadedVideoIds());
    }

    /**
     * Returns the list that feeds the adapter in the current mode, or null when its source is not
     * available yet.
     */
    @Nullable
    private List<DownloadItemEntity> getCurDownloadItemEntities() {
        List<DownloadItemEntity> dataList;
        if (tabLoaderHelperEnabled()) {
            if (tabHelper == null) {
                return null;
            }
            dataList = tabHelper.getSelectTabData();
        } else if (refreshLoaderHelperEnable()) {
            if (refreshHelper == null) {
                return null;
            }
            dataList = refreshHelper.getEpisodes();
        } else {
            DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
            if (downloadPanelEntity == null) {
                return null;
            }
            dataList = downloadPanelEntity.getDownloadItemEntities();
        }
        return dataList;
    }

    /**
     * Dismisses only while the fragment is added; it is reached from onViewCreated when the
     * episode data is unusable.
     */
    private void interceptShow() {
        if (isAdded()) {
            dismiss();
        }
    }

    /**
     * An invalid episode range gets the empty layout; otherwise the thumbnail style gets the
     * vertical layout and every other style the horizontal one. It runs before context is
     * assigned, so it uses the root view's context.
     */
    private void inflateContentOfPositiveContainer(View contentView) {
        FrameLayout episodeContainer = contentView.findViewById(R.id.content_container);
        if (viewModel.isEpisodeRangeValid()) {
            if (TextUtils.equals(viewModel.getEpisodeStyle(), ListItemType.THUMBNAIL.getValue())) {
                LayoutInflater.from(contentView.getContext()).inflate(R.layout.v_download_episode_vertical, episodeContainer, true);
            } else {
                LayoutInflater.from(contentView.getContext()).inflate(R.layout.download_episode_horizonal_layout, episodeContainer, true);
            }

        } else {
            LayoutInflater.from(contentView.getContext()).inflate(R.layout.download_episode_empty_layout, episodeContainer, true);
        }
    }

    /**
     * Null until renderDialogUI runs.
     */
    @Nullable
    @Override
    public DownloadEpisodeAdapter getAdapter() {
        return episodeAdapter;
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Returns the root view that onCreateView produced.
     */
    @NonNull
    @Override
    public View getRootView() {
        return getView();
    }

    @NonNull
    @Override
    public DownloadEpisodeViewmodel getViewModel() {
        return viewModel;
    }

    /**
     * Clears the collection of selected positions returned by the adapter, then leaves select mode
     * and restores the normal bar.
     */
    @Override
    public void resetSelectStatue() {
        if (episodeAdapter != null) {
            Collection<Integer> positions = episodeAdapter.getSelectedPositions();
            positions.clear();
        }
        setSelectMode(false);
        switchSelectBtnAndSpaceUi(false);
    }

    /**
     * Static setters return the value they store, so callbacks can use them inside expressions.
     */
    public static Disposable setDataDisposable(DownloadEpisodeHorizonDialog dialog, Disposable disposable) {
        dialog.dataDisposable = disposable;
        return disposable;
    }

    public static int setLastClickPosition(DownloadEpisodeHorizonDialog dialog, int lastClickPosition) {
        dialog.lastClickPosition = lastClickPosition;
        return lastClickPosition;
    }

    public static boolean setDownloadInProgress(DownloadEpisodeHorizonDialog dialog, boolean downloadClick) {
        dialog.downloadInProgress = downloadClick;
        return downloadClick;
    }

    public static void forwardReportSlideResult(DownloadEpisodeHorizonDialog dialog,
                                                boolean isCancel, int count) {
        dialog.reportSlideMultiSelectResult(isCancel, count);
    }

    /**
     * Reports with the current source and then resets it, so a "downloadSelect" tag set at
     * touch-down applies only to the next report.
     */
    private void reportSlideMultiSelectResult(boolean isCancel, int count) {
        Integer selectDefinition = viewModel.getSelectedDefinition();
        if (selectDefinition == null) {
            YoliLog.error(TAG, "reportSlideMultiSelectResult failed for selectDefinition is null");
        }
        DownloadDialogUtil.reportMultiSelectResult(viewModel.getDownloadPanel(), reportSource, isCancel, count, "1", "100004", selectDefinition);
        reportSource = "downloadMultipleSelect";
    }

    public static void forwardSwitchSelectUi(DownloadEpisodeHorizonDialog dialog, boolean isSelectMode) {
        dialog.switchSelectBtnAndSpaceUi(isSelectMode);
    }

    public static void forwardSelectAll(DownloadEpisodeHorizonDialog dialog) {
        dialog.selectAll();
    }

    public static String setReportSource(DownloadEpisodeHorizonDialog dialog, String source) {
        dialog.reportSource = source;
        return source;
    }

    public static boolean isBusinessVipOf(DownloadEpisodeHorizonDialog dialog) {
        return dialog.isBusinessVip();
    }

    public static void forwardStartDownloads(DownloadEpisodeHorizonDialog target, List<DownloadItemEntity> downloadItemEntities, boolean isMobileNetwork) {
        target.startDownloads(downloadItemEntities, isMobileNetwork);
    }

    /**
     * Batch version of startDownload: it builds one args object per selected entity and sends them
     * in a single addTasks call with one result callback. It sends no report of its own, because
     * the confirm button reports.
     */
    private void startDownloads(@NonNull List<DownloadItemEntity> downloadItemEntities, boolean isMobileNetwork) {
        FilmDownloadChannel downloadChannel = DownloadDialogUtil.toDownloadChannel(viewModel.getBusinessId2());
        if (downloadChannel == null) {
            YoliLog.error(TAG, "filmDownloadChannel is null");
            return;
        }
        DownloadPanelEntity downloadPanelEntity = viewModel.getDownloadPanel();
        if (downloadPanelEntity == null) {
            YoliLog.error(TAG, "startDownloads failed for downloadPanelEntity is null");
            return;
        }
        List<FilmDownloadArgs> filmDownloadArgsList = new ArrayList<>();
        for (DownloadItemEntity downloadItemEntity : downloadItemEntities) {
            FilmDownloadArgs filmDownloadArgs = new FilmDownloadArgs(downloadChannel,
                    downloadPanelEntity.getMetaData(),
                    downloadItemEntity);
            filmDownloadArgsList.add(filmDownloadArgs);
        }
        viewModel.getDownloadService().addTasks(filmDownloadArgsList, new FilmDownloadListListener() {
            @Override
            public void onTaskListResult(@NonNull List<FilmDownloadArgs> filmDownloadArgsList, @Nullable String s) {
                forwardProcessResult(DownloadEpisodeHorizonDialog.this, s, filmDownloadArgsList, isMobileNetwork);
                setDownloadInProgress(DownloadEpisodeHorizonDialog.this, false);
            }
        });
        downloadInProgress = true;
    }

    public static int setRightBorder(DownloadEpisodeHorizonDialog dialog, int width) {
        dialog.rightBorder = width;
        return width;
    }

    public static DownloadEpisodeAdapter getEpisodeAdapter(DownloadEpisodeHorizonDialog dialog) {
        return dialog.episodeAdapter;
    }

    private void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }


    public static void forwardCustomSlideReport(DownloadEpisodeHorizonDialog dialog) {
        dialog.customSlideReportData();
    }

    /**
     * Lets the addTasks callbacks reach processResult, which moves its work to the main thread
     * itself.
     */
    public static void forwardProcessResult(DownloadEpisodeHorizonDialog dialog, String s, List<FilmDownloadArgs> filmDownloadArgsList, boolean isMobileNetwork) {
        dialog.processResult(s, filmDownloadArgsList, isMobileNetwork);
    }

}

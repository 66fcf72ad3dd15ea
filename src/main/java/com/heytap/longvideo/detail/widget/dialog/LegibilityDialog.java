/*
 * Shows a panel of video definitions, sorted from highest to lowest value, in a 24-span grid
 * pinned to the top right of the screen, and attaches the current video's download record to it.
 * Callers must pass the data through setVideoDetail, setDefinitions, setShowCache and
 * setItemClickListener before the view is created, because onCreateView reads these once to build
 * the adapter. While the view is built, a download lookup runs on the io scheduler and delivers
 * its result on the main thread to the adapter. onDestroy disposes that lookup. onStart and
 * onViewCreated then size and place the window.
 */
package com.heytap.longvideo.detail.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.detail.viewmodel.bean.DefinitionBean;
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmLegibilityItemDecoration;
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmLegibilityPanelAdapter;
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmLegibilitySpanSizeLookUp;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.protocols.download.IVideoDownloadService;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.BaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;

/**
 * 文件名：LegibilityDialog.java
 * 描述： 清晰度 dialog
 */
public class LegibilityDialog extends BaseDialogFragment {

    public static final String DIALOG_TAG = "tag_legibility_dialog";

    private final String tag = "LegibilityDialog";

    /**
     * Android needs a public no-arg constructor to recreate the fragment; it sets no height, and a
     * recreated instance closes itself in onCreateView because videoDetail stays null.
     */
    @Deprecated
    public LegibilityDialog() {
    }

    /**
     * The height is kept only in a field, not in the arguments bundle, so it is lost if the
     * fragment is recreated.
     */
    public LegibilityDialog(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    private RecyclerView recyclerView;
    private FilmLegibilityPanelAdapter adapter;

    /**
     * Handed to the adapter only in initView, so setting it after the view exists does not reach
     * the adapter.
     */
    private FilmLegibilityPanelAdapter.OnItemClickListener itemClickListener;
    /**
     * Read once through getValue() when the view is built; later changes to the LiveData are not
     * observed.
     */
    private LiveData<VideoDetailBean> videoDetail;
    /**
     * Subscription for the download lookup; it stays null when sid or vid is empty.
     */
    private Disposable disposable;
    private View rootView;
    /**
     * Passed to the adapter's setVip flag.
     */
    private boolean showCache = false;

    private List<DefinitionBean> definitions;

    /**********************************************************************
     * Public Method
     **********************************************************************/

    public static LegibilityDialog newInstance(int dialogHeight) {
        LegibilityDialog legibilityDialog = new LegibilityDialog(dialogHeight);

        Bundle args = new Bundle();
        legibilityDialog.setArguments(args);

        return legibilityDialog;
    }

    /**
     * The adapter is created before the lookup starts, so that setDownloadEntity finds a non-null
     * adapter when the result arrives on the main thread.
     */
    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new FilmLegibilityPanelAdapter();
        loadDownloadEntity();

        adapter.setData(definitions);
        adapter.setVip(showCache);
        setCanceledOnTouchOutside(rootView);

        // Grid of 24 spans; the lookup asks the adapter how many spans each item takes.
        RecyclerView.LayoutManager layoutManager = RecyclerViewLayoutManagers.gridFactoryWithLookup(24, new FilmLegibilitySpanSizeLookUp(adapter)).create(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new FilmLegibilityItemDecoration());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(itemClickListener);
    }

    @SuppressLint("AutoDispose")
    private void loadDownloadEntity() {
        VideoDetailBean videoDetailBean = videoDetail.getValue();
        String sid = videoDetailBean.getMetadata().getSid();
        String vid = videoDetailBean.getVideos().get(0).getMetadata().getVid();

        // Both ids must be non-empty; otherwise no lookup runs and the adapter never receives a
        // download entity.
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(vid)) {
            // The query runs on the io scheduler and the result is delivered on the main thread; a
            // failure is only logged, and the panel still shows.
            disposable = ServiceRouter.getService(IVideoDownloadService.class)
                    .getDownloadEntity(sid, vid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::setDownloadEntity,
                            this::logError
                    );
        }
    }

    /**
     * Any touch on the view with id canceledOnTouchOutside dismisses the dialog at the first
     * event, and returning true keeps that touch from reaching other views.
     */
    private void setCanceledOnTouchOutside(View view) {
        View canceledOnTouchOutside = view.findViewById(R.id.canceledOnTouchOutside);
        canceledOnTouchOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(); //调用隐藏弹窗的方法
                return true;//返回true将事件拦截掉
            }
        });
    }

    /**
     * Returns the adapter's list, which is the sorted list from setDefinitions, or null before the
     * view is built.
     */
    public List<DefinitionBean> getDefinitions() {
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    /**
     * Marks exactly the entries whose value equals the argument and clears all others, then
     * redraws; e.g. values 4, 3, 2 with markCached(3) leave only the 3 entry cached. It does
     * nothing before the view exists or when the list is empty.
     */
    public void markCached(int definition) {
        if (adapter == null) {
            return;
        }
        List<DefinitionBean> definitions = adapter.getData();
        if (ListUtils.isEmpty(definitions)) {
            return;
        }
        for (DefinitionBean def : definitions) {
            def.setCached(definition == def.getDefinition());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts the caller's own list in place, highest first, e.g. [1, 4, 2] becomes [4, 2, 1]; it
     * must run before onCreateView for the sort and the data to reach the adapter.
     */
    public void setDefinitions(@NonNull List<DefinitionBean> definitions) {
        this.definitions = definitions;
        definitions.sort(LegibilityDialog::compareDefinition);
    }

    /**
     * A result that arrives while the adapter is null is dropped.
     */
    private void setDownloadEntity(FilmDownloadEntity entity) throws Exception {
        if (adapter != null) {
            adapter.setDownloadEntity(entity);
        }
    }

    /**********************************************************************
     * 重写DialogFragment
     **********************************************************************/

    /**
     * 在Dialog的onCreateDialog方法中全屏显示
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FLAG_NOT_FOCUSABLE keeps the window from taking key focus, so key events go to the
        // focusable window behind it.
        Dialog dialog = new Dialog(getActivity(), R.style.FilmDialogStyleFullScreen);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.film_legibility_panel_fragment, container, false);
        // A dialog that the system recreates has none of the setters' values, so it closes
        // instead of building the panel.
        if (videoDetail == null) {
            dismissAllowingStateLoss();
            return rootView;
        }
        initView();
        return rootView;
    }

    /**
     * Disposing stops a lookup that is still pending from delivering to this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * dialog展示完毕后，将dialog修改为非全屏样式
     */
    @Override
    public void onStart() {
        // Overrides the full-screen style from onCreateDialog: full width, height from
        // dialogHeight, anchored top right, laid out under the system bars with stable insets.
        super.onStart();
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = dialogHeight;
        wlp.gravity = Gravity.RIGHT | Gravity.TOP;

        getDialog().getWindow().setAttributes(wlp);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // runIfUnfolded receives wrapContentHeight, which needs rootView, already set by
        // onCreateView.
        ResponsiveUtilsKt.runIfUnfolded(this::wrapContentHeight);
    }

    /**
     * Makes the panel wrap its content instead of using its layout height; it returns Unit because
     * it is passed as a Kotlin function.
     */
    private kotlin.Unit wrapContentHeight() {
        View root = rootView.findViewById(R.id.legibility_panel);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**********************************************************************
     * Private Method
     **********************************************************************/

    private void logError(Throwable throwable) throws Exception {
        // Only the throwable's message is logged; the stack trace is not.
        YoliLog.error(tag, "throwable: " + throwable.getMessage());
    }

    /**
     * The arguments are swapped, so a larger definition sorts first.
     */
    private static int compareDefinition(DefinitionBean o1, DefinitionBean o2) {
        return Integer.compare(o2.getDefinition(), o1.getDefinition());
    }

    /**********************************************************************
     * Public Method
     **********************************************************************/

    @SuppressLint("AutoDispose")
    public void setVideoDetail(LiveData<VideoDetailBean> videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setShowCache(boolean showCache) {
        this.showCache = showCache;
    }

    /**
     * Needs the adapter, so it may be called only after onCreateView has run initView.
     */
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be set before the view is built to reach the adapter.
     */
    public void setItemClickListener(FilmLegibilityPanelAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

/*
 * A bottom panel that lists a video's episodes and extras for switching what is being cast.
 * initView adds the dialog layout to the panel content and builds the responsive model. It then
 * calls init, which binds views and hands off to showPop. showPop copies the episode and trailer
 * lists into mDataList and marks the episode whose eid matches the detail bean. It then sets the
 * titles, picks a number grid or a thumbnail list, and scrolls near the checked item. A tap either
 * closes the panel when cast interception applies, or records a cast start reason, notifies
 * OnEpisodeSelectListener and closes. EpisodeFragmentFactory lets a FragmentManager build the
 * fragment with its constructor arguments.
 */
package com.heytap.longvideo.detail.castscreen.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.component.responsiveui.ResponsiveUIModel;
import com.garberex.component.responsiveui.window.LayoutGridWindowSize;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.castscreen.ui.adapter.FilmPositiveAdapter;
import com.heytap.longvideo.detail.castscreen.util.ScreenCastUtils;
import com.heytap.longvideo.framework.utils.ActivityTrackHelper;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.widget.SpaceItemDecoration;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.panel.CustomPanelFragment;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

import longvideo.util.VideoCastUtils;
import layout.LayoutColumnCalculator;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog: show all episodes
 */
public class EpisodePop extends CustomPanelFragment {

    /**
     * Keys compared with equals against the type argument: the episode key picks the episode title
     * and may show the message line, and the flowers key forces the thumbnail style.
     */
    public static class PopType {
        public static String episodeType = "episode";
        public static String flowersType = "flowers";
    }

    /**
     * Log tag for the debug line written when an ad or operate item is filtered out.
     */
    private static final String TAG = "EpisodePop";

    /**
     * Found in init before showPop runs, because showPop registers a layout listener on it and
     * onStart posts on it.
     */
    public View root;
    public RecyclerView rvPositive;
    public SpaceItemDecoration thumbnailDecoration;
    public RecyclerView.ItemDecoration numberDecoration;
    /**
     * Set in init and cleared in onDestroy; once cleared, the instanceof Activity checks in
     * onStart and onStop are false and do nothing.
     */
    public Context mContext;
    /**
     * Backing list for the adapter; the click handler indexes into it with the adapter position,
     * so both must hold the same items in the same order. It is cleared and refilled on each
     * showPop call.
     */
    private final List<EpisodeBean.EpisodesBean> mDataList = new ArrayList<>();

    //顶部title
    private COUIDialogToolBar mToolbar;
    //二级 title
    private TextView tvMsg;
    //滑动遮罩
    private View viewTop;
    private final String mType;
    private final String msg;
    private final EpisodeBean mEpisodeBean;
    private final VideoDetailBean mDetailBean;
    /**
     * Holds a scroll target computed by getSelectedScrollPosition, not the checked index itself;
     * values of zero or less never scroll.
     */
    private int selectedPosition = -1;
    private OnEpisodeSelectListener mCallBack;
    /**
     * Built in initView and read by LayoutColumnCalculator when the number grid is laid out.
     */
    private ResponsiveUIModel mResponsiveUIModel;
    private RecyclerView.LayoutManager mNumberLayoutManager;

    /**
     * Only stores arguments; views are bound later, when initView calls init.
     */
    public EpisodePop(String mType, String msg, EpisodeBean mEpisodeBean, VideoDetailBean mDetailBean, int selectedPosition, OnEpisodeSelectListener callBack) {
        this.mType = mType;
        this.msg = msg;
        this.mEpisodeBean = mEpisodeBean;
        this.mDetailBean = mDetailBean;
        this.mCallBack = callBack;
    }

    /**
     * 置换选中项目
     */
    private void changeRealSelectedItemUI(List<EpisodeBean.EpisodesBean> episodes, VideoDetailBean episodeDetailBean) {
        // Checks only episodes whose eid equals the detail's metadata eid, and gives them the
        // checked color; all others are unchecked with the unchecked color. TextUtils.equals
        // treats two nulls as equal, so a null metadata eid matches episodes with null eids. If
        // nothing matches, no item stays checked.
        if (episodes == null) {
            return;
        }
        // Must run before the loop, because getColor reads the check flags the loop is about to
        // overwrite.
        int[] colorArray = getColor(episodes);

        String metadataEid = ScreenCastUtils.getMetadataEid(episodeDetailBean);
        //找到正选中坐标
        for (int episodeIndex = 0; episodeIndex < episodes.size(); ++episodeIndex) {
            EpisodeBean.EpisodesBean episode = episodes.get(episodeIndex);

            if (TextUtils.equals(metadataEid, ScreenCastUtils.getEpisodeEid(episode))) {
                episode.setCheck(true);
                episode.setColor(colorArray[1]);
            } else {
                episode.setCheck(false);
                episode.setColor(colorArray[0]);
            }
        }
    }

    /**
     * Returns copies rather than the originals, so later setCheck and setColor calls leave the
     * source bean untouched; ad and operate items are dropped. Returns null for null or empty
     * input, which is why callers test the result with ListUtils.isEmpty.
     */
    private List<EpisodeBean.EpisodesBean> copyEpisodesBeanList(List<EpisodeBean.EpisodesBean> episodes) {
        if (episodes == null || episodes.size() == 0) {
            return null;
        }
        List<EpisodeBean.EpisodesBean> retList = new ArrayList<>();
        for (int index = 0; index < episodes.size(); ++index) {
            EpisodeBean.EpisodesBean episodesBean = episodes.get(index);
            if (!episodesBean.isAdDataType() && !episodesBean.isEpisodeOperate()) {
                retList.add(EpisodeBean.EpisodesBean.copy(episodesBean));
            } else {
                YoliLog.debug(TAG, "isAdDataType filter it , at position:" + index);
            }
        }
        return retList;
    }

    /**
     * Slot 0 gets the first nonzero color of an unchecked item; slot 1 gets a checked item's
     * color. Zero means "not found", so the scan stops once both slots are nonzero. Example:
     * unchecked red, unchecked blue, checked green gives red at index 0, skips blue, and green at
     * index 2. A slot stays 0 if no such item exists.
     */
    private int[] getColor(List<EpisodeBean.EpisodesBean> episodes) {
        int index = 0;
        int[] colorArray = new int[2];
        while (index < episodes.size() && (colorArray[0] == 0 || colorArray[1] == 0)) {

            if (episodes.get(index).isCheck()) {
                colorArray[1] = episodes.get(index).getColor();
            } else if (colorArray[0] == 0) {
                colorArray[0] = episodes.get(index).getColor();
            }

            index++;

        }
        return colorArray;
    }

    /**
     * For NUMBER, it searches from index 20 for the first checked item and returns index minus 15;
     * a checked item at 30 gives 15, while one below 20 gives 0, so no scroll. For THUMBNAIL, it
     * searches from the end down to index 2 and returns index minus 2; a checked item at 7 gives
     * 5. Any other style gives 0.
     */
    private int getSelectedScrollPosition(List<EpisodeBean.EpisodesBean> episodes, String episodeStyle) {
        int selectedPosition = 0;
        if (ListItemType.getType(episodeStyle) == ListItemType.NUMBER.ordinal()) {
            for (int index = 20; index < episodes.size(); ++index) {
                //找到正选中坐标
                if (episodes.get(index).isCheck()) {
                    selectedPosition = index - 15;
                    break;
                }
            }
        } else if (ListItemType.getType(episodeStyle) == ListItemType.THUMBNAIL.ordinal()) {
            for (int index = episodes.size() - 1; index > 1; --index) {
                //找到正选中坐标
                if (episodes.get(index).isCheck()) {
                    selectedPosition = index - 2;
                    break;
                }
            }
        }
        return selectedPosition;
    }

    /**
     * Every lookup goes through getContentView, so this must run after initView adds the inflated
     * layout. showPop is called last because it uses the toolbar, message, mask and root bound
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        mToolbar = findView(R.id.toolbar);
        mContext = getContext();
        rvPositive = findView(R.id.rv_dialog_positive);
        tvMsg = findView(R.id.tv_message);
        mToolbar.setToolbarCloseListener(view -> dismissPanel());
        viewTop = findView(R.id.view_top);

        //联动, 用滑动显示隐藏上遮罩
        rvPositive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Remains -1 when nothing is fully visible or the manager is neither type; that
                // case shows the mask. GridLayoutManager extends LinearLayoutManager, so the
                // number grid takes the first branch.
                int firstVisibleItemPosition = -1;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof FlexboxLayoutManager) {
                    firstVisibleItemPosition = ((FlexboxLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                }

                if (firstVisibleItemPosition == 0) {
                    viewTop.setVisibility(View.GONE);
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                }
            }
        });
        root = findView(R.id.cl_root);
        showPop(mType, mEpisodeBean, mDetailBean, mCallBack);

        // Every outside touch is consumed, but only the finger lifting closes the panel.
        setOutSideViewOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismissPanel();
            }
            return true;
        });
    }

    private void initResponsiveUIModel(Context context) {
        // Rebuilt from the display width in pixels with a height of 0, so columns follow the
        // screen width rather than the panel's measured size.
        mResponsiveUIModel = new ResponsiveUIModel(context, new LayoutGridWindowSize(0, 0));
        mResponsiveUIModel.rebuild(context.getResources().getDisplayMetrics().widthPixels, 0);
    }

    /**
     * Item type 211 shows the message when it is non-empty, and 212 always hides it. Any other
     * type shows the message only for the episode popup and hides it for the flowers popup. This
     * reads the mEpisodeBean and mDetailBean fields, not showPop's arguments.
     */
    private void initTitleMessage(String type) {
        //设定二级title
        int mChannelViewItemType = ScreenCastUtils.getChannelViewItemType(mEpisodeBean, mDetailBean.getVid());
        if (mChannelViewItemType == 211) {
            if (TextUtils.isEmpty(msg)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setText(msg);
                tvMsg.setVisibility(View.VISIBLE);
            }
        } else if (mChannelViewItemType == 212) {
            tvMsg.setVisibility(View.GONE);
        } else {
            if (PopType.episodeType.equals(type)) {
                if (TextUtils.isEmpty(msg)) {
                    tvMsg.setVisibility(View.GONE);
                } else {
                    tvMsg.setText(msg);
                    tvMsg.setVisibility(View.VISIBLE);
                }
            } else {
                //花絮弹窗
                tvMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts raw episodes plus trailers without the ad, operate or feature filters that showPop
     * applies. One episode plus one trailer gives 2, which returns true; a null bean returns
     * false.
     */
    public static boolean needEnableButton(EpisodeBean episodeBean) {
        if (episodeBean == null) {
            return false;
        }
        int count = 0;
        if (!ListUtils.isEmpty(episodeBean.getEpisodes())) {
            count = count + episodeBean.getEpisodes().size();
        }

        if (!ListUtils.isEmpty(episodeBean.getTrailers())) {
            count = count + episodeBean.getTrailers().size();
        }
        return count > 1;
    }

    /**
     * Called after the adapter is set, at the end of the number grid post, and after a width
     * change, since the grid may not exist at the first call.
     */
    private void scrollToSelectedPosition() {
        if (selectedPosition > 0) {
            rvPositive.scrollToPosition(selectedPosition);
        }
    }

    /**
     * The layout is inflated with the panel view only for layout params and then added to the
     * content view. The drag handle is hidden, and the responsive model is built before init so
     * the grid post can read it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_episode, (ViewGroup) view, false);
        View contentView = getContentView();
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(inflate);
        }
        getDragView().setVisibility(View.GONE);
        initResponsiveUIModel(view.getContext());
        init();
    }

    /**
     * Drops the callback field and context; the item click handler keeps the callBack that was
     * passed to showPop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCallBack = null;
        mContext = null;
    }

    /**
     * After 300 ms, sets the status bar color on the hosting activity's window.
     */
    @Override
    public void onStart() {
        super.onStart();
        root.postDelayed(() -> {
            if (mContext instanceof Activity) {
                ActivityTrackHelper.setStatusBarColor(((Activity) mContext).getWindow(), ResourceUtils.Companion.getColor(R.color.col_fff1f1f2));
            }
        }, 300);
    }

    /**
     * Sets the hosting activity's status bar back to translucent.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mContext instanceof Activity) {
            ActivityTrackHelper.setStatusBarTranslucent(((Activity) mContext).getWindow(), true);
        }
    }

    public void showPop(String type, EpisodeBean episodeBeanData, VideoDetailBean episodeDetailBean, OnEpisodeSelectListener callBack) {
        //空数据直接返回
        if (episodeBeanData == null) {
            return;
        }

        // May be null; every later read of metadata checks for that.
        EpisodeBean.MetadataBean metadataBean = episodeBeanData.getMetadata();

        // Cleared first so a repeated call does not append duplicates.
        mDataList.clear();

        //copy整片
        List<EpisodeBean.EpisodesBean> episodeList = copyEpisodesBeanList(episodeBeanData.getEpisodes());
        if (!ListUtils.isEmpty(episodeList)) {
            for (EpisodeBean.EpisodesBean episodesBean : episodeList) {
                // Episodes with feature type 2 are left out; trailers get no such filter and
                // follow the episodes.
                if (2 != episodesBean.getFeatureType()) {
                    mDataList.add(episodesBean);
                }
            }
        }

        //copy花絮
        List<EpisodeBean.EpisodesBean> trailerList = copyEpisodesBeanList(episodeBeanData.getTrailers());
        if (!ListUtils.isEmpty(trailerList)) {
            mDataList.addAll(trailerList);
        }

        //设置选项数据
        changeRealSelectedItemUI(mDataList, episodeDetailBean);

        //设置一级title
        if (PopType.episodeType.equals(type)) {
            mToolbar.setToolbarTitle(R.string.vid_episode);
        } else {
            mToolbar.setToolbarTitle(R.string.vid_cast_video);
        }

        // A non-empty title on the stored episode bean replaces the resource title chosen above.
        if (!TextUtils.isEmpty(mEpisodeBean.getTitle())) {
            mToolbar.setToolbarTitle(mEpisodeBean.getTitle());
        }

        initTitleMessage(type);

        String episodeStyle = metadataBean == null ? null : metadataBean.getEpisodeStyle();
        if (PopType.flowersType.equals(type)) {
            episodeStyle = ListItemType.THUMBNAIL.getName();
        }

        // The boolean flags the flowers popup. The click index is a position in mDataList, which
        // is the list given to the adapter below.
        FilmPositiveAdapter adapter = new FilmPositiveAdapter(episodeStyle, PopType.flowersType.equals(type), episodeIndex -> {
            EpisodeBean.EpisodesBean episodesBean = mDataList.get(episodeIndex);

            // metadataBean may be null here, as episodeStyle above also allows.
            String source = metadataBean == null ? null : metadataBean.getSource();
            boolean isVipOnly = episodesBean.getVipType() == 1;
            // Counts as paid when metadata is missing or its feature type is anything but 1.
            boolean isPay = metadataBean == null || metadataBean.getFeatureType() != 1;
            String subSource = metadataBean == null ? null : metadataBean.getSid();

            // When the cast check intercepts, the panel closes and the listener is not told.
            if (VideoCastUtils.interceptClickEventForCast(source, isPay, isVipOnly, null, subSource)) {
                dismissPanel();
                return;
            }

            // The reason is set before the listener runs.
            ServiceRouter.getService(ICastService.class).setStartCastReason("Control.SwitchEpisode");

            if (callBack != null) {
                callBack.onEpisodeSelected(episodesBean, episodeIndex);
            }
            dismissPanel();
        });
        adapter.setIsShowEnd(true);

        // Builds the number grid.
        if (ListItemType.getType(episodeStyle) == ListItemType.NUMBER.ordinal()) {
            // The NUMBER grid is built after layout because the column count depends on the
            // measured RecyclerView width. Until this runs, the view has no layout manager, so
            // the scroll is repeated at the end of this post.
            rvPositive.post(() -> {
                LayoutColumnCalculator columnCalculator = new LayoutColumnCalculator(rvPositive, mResponsiveUIModel);
                int columnCount = columnCalculator.getColumnCount();
                numberDecoration = new SpaceItemDecoration(DimenUtils.dpToPx(mContext, 8.0F), 3, columnCount, 0);
                rvPositive.setLayoutManager(RecyclerViewLayoutManagers.createGridLayoutWithLookup(rvPositive, columnCount, new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Items of view type 4097 take a whole row; with 5 columns this returns 5,
                        // and every other item takes one cell.
                        if (adapter.getItemViewType(position) == 4097) {
                            return columnCount;
                        } else {
                            return 1;
                        }
                    }
                }));
                rvPositive.addItemDecoration(numberDecoration);
                // The same horizontal inset is applied to the list padding, the message padding
                // and the mask margins so their edges line up.
                int dividerSize = columnCalculator.getHorizontalPadding(true);
                rvPositive.setPadding(dividerSize, rvPositive.getPaddingTop(), dividerSize, rvPositive.getPaddingBottom());
                tvMsg.setPadding(dividerSize, 0, dividerSize, 0);
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewTop.getLayoutParams();
                layoutParams.setMarginStart(dividerSize);
                layoutParams.setMarginEnd(dividerSize);
                scrollToSelectedPosition();
            });
        }

        // Thumbnails use a vertical list with 24 dp side padding; styles that are neither NUMBER
        // nor THUMBNAIL get no layout manager here.
        if (ListItemType.getType(episodeStyle) == ListItemType.THUMBNAIL.ordinal()) {
            rvPositive.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            int spaceSize = DimenExtendsKt.getDp(24);
            rvPositive.setPadding(spaceSize, rvPositive.getPaddingTop(), spaceSize, rvPositive.getPaddingBottom());
            tvMsg.setPadding(spaceSize, 0, spaceSize, 0);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewTop.getLayoutParams();
            layoutParams.setMarginStart(spaceSize);
            layoutParams.setMarginEnd(spaceSize);
        }
        // The data is set before the adapter is attached.
        adapter.setData(mDataList);
        rvPositive.setAdapter(adapter);
        //获取正选中坐标
        selectedPosition = getSelectedScrollPosition(mDataList, episodeStyle);
        //滑动到指定位置
        scrollToSelectedPosition();
        //宽度变化时重新布局
        if (ListItemType.getType(episodeStyle) == ListItemType.NUMBER.ordinal()) {
            // Reacts only when the root's width changes, as on a rotation or window resize;
            // height-only changes are ignored.
            root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (right - left != oldRight - oldLeft) {
                    reLayoutPositive();
                    //滑动到指定坐标
                    scrollToSelectedPosition();
                }
            });
        }
    }

    private void reLayoutPositive() {
    }

    /**
     * The width is the root width minus 40 dp; columns are that width divided by 56 dp, and the
     * remainder is split between the two side margins. Example: 400 dp gives 360 dp, 6 columns and
     * 24 dp left over, so each margin is 12 dp, in pixels.
     */
    private void calculateSpanCount(FilmPositiveAdapter adapter) {
        rvPositive.post(() -> {
            int width = root.getWidth() - DimenExtendsKt.getDp(40);
            int spanCount = width / DimenExtendsKt.getDp(56);
            int spaceH = width % DimenExtendsKt.getDp(56);

            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvPositive.getLayoutParams();
            layoutParams.leftMargin = spaceH / 2;
            layoutParams.rightMargin = spaceH / 2;
            rvPositive.setLayoutParams(layoutParams);

            // The grid manager is created with the computed span count and given a full-row lookup
            // for view type 4097, matching the number grid above.
            RecyclerView.LayoutManager gridFactoryManager = RecyclerViewLayoutManagers.gridFactory(spanCount).create(rvPositive);
            ((GridLayoutManager) gridFactoryManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == 4097) {
                        return spanCount;
                    } else {
                        return 1;
                    }
                }
            });
            rvPositive.setLayoutManager(gridFactoryManager);
        });
    }

    /**
     * Receives a copied bean and its position in the merged episode and trailer list.
     */
    public interface OnEpisodeSelectListener {
        void onEpisodeSelected(EpisodeBean.EpisodesBean seasonEpisodesBean, int position);
    }

    /**
     * EpisodePop has no no-argument constructor, so this factory recreates it from stored
     * arguments; every other class goes to the default factory.
     */
    public static class EpisodeFragmentFactory extends FragmentFactory {
        private final String type;
        private final String message;
        private final EpisodeBean episodeBean;
        private final VideoDetailBean detailBean;
        private final OnEpisodeSelectListener callBack;
        private final int selectedIndex;

        public EpisodeFragmentFactory(String type, String msg, EpisodeBean epBean, VideoDetailBean detailBean, int selectedIndex, OnEpisodeSelectListener callBack) {
            this.type = type;
            this.message = msg;
            this.episodeBean = epBean;
            this.detailBean = detailBean;
            this.callBack = callBack;
            this.selectedIndex = selectedIndex;
        }

        @NonNull
        @Override
        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
            Class<? extends Fragment> fragmentClass = loadFragmentClass(classLoader, className);
            // An exact class match; subclasses fall through to the default factory.
            if (fragmentClass == EpisodePop.class) {
                return new EpisodePop(type, message, episodeBean, detailBean, selectedIndex, callBack);
            } else {
                return super.instantiate(classLoader, className);
            }
        }
    }

    /**
     * Searches only inside the panel content view; the result is cast to whatever view type the
     * caller expects.
     */
    @NonNull
    public <T extends View> T findView(@IdRes int resId) {
        return getContentView().findViewById(resId);
    }

}

/*
 * Shows a bottom-sheet panel introducing a title: poster, title, score or episode progress, a
 * category·area·year line, up to four tags, the synopsis text and a horizontal actor list.
 * newInstance packs the episode bean, target height and optional theme into the fragment
 * arguments, and onCreate unpacks them into fields. initView then inflates the layout into the
 * panel, binds the views, sets up both lists and fills everything through showPop, which finally
 * sizes the panel after layout. A theme, when present, supplies toolbar, text and score colors;
 * otherwise fixed color resources apply. A missing episode bean closes the panel, and so does
 * turning to landscape.
 */
package com.heytap.longvideo.detail.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailTagAdapter;
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmSummaryDialogAdapter;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.framework.view.FilmExposedAdapter;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.SeparatorSpanHelper;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.component.view.panel.CustomPanelFragment;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;
import com.heytap.yoli.longvideo.datalist.utils.ViewMeasureUtils;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

import adapteritem.ItemContext;

import com.heytap.yoli.component.utils.ListUtils;

/**
 * @Description 影片简介弹界面
 */
public class SummaryPop extends CustomPanelFragment {
    private static final String TAG = "SummaryPop";
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back, so both sides must keep using the same constants.
     */
    private static final String TAG_POP_HEIGHT = "tag_pop_height";
    private static final String TAG_EPISODE_BEAN = "tag_episode_bean";
    private static final String TAG_DESIGN_THEME_RES = "tag_design_theme_res";
    private ScrollingNearRecyclerView rvActor;
    /**
     * Backing list for the actor adapter, created in initActorsRecycler and refilled in
     * showActors; the actor item decoration reads its current size to find the last item.
     */
    private List<EpisodeBean.PersonsBean> dataPersons;
    private View root;
    private TextView summary;
    private TextView tvUpdateInfo;
    private TextView tvMovieScore;
    private TextView tvActorTitle;
    private ScrollingNearRecyclerView rvListTag;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private LinearLayout tvTitleRoot;
    private DrawableView verticalPoster;
    private Context mContext;
    private EpisodeBean mEpisodeBean;
    /**
     * Requested panel height from the arguments; stays 0 when no arguments are present.
     */
    private int popHeight;
    /**
     * Optional theme; null means static colors are used in initViews, setScoreStyle and
     * showUpdateInfo.
     */
    private DesignThemeRes mDesignThemeRes;

    /**
     * Builds the line under the title: movies get their score text, and TV, comic and kids content
     * get an episode-progress string; any other content type yields an empty string.
     */
    private String getUpdateInfo(EpisodeBean.MetadataBean metadataBean) {
        String contentType = metadataBean.getContentType();
        String textInfo = "";
        if (ContentType.MOVIE.getType().equals(contentType)) {
            textInfo = getVideoScore(metadataBean);
        } else if (ContentType.TV.getType().equals(contentType) ||
                ContentType.COMIC.getType().equals(contentType) ||
                ContentType.KIDS.getType().equals(contentType)) {
            int totalEps = metadataBean.getEpisodeCount();
            // An unknown total (0) hides the progress entirely rather than showing a zero count.
            if (totalEps == 0) {
                return "";
            }
            int curEp = metadataBean.getValidEpisode();
            String sToEps = AppContextHolder.getInstance().getContext().getString(R.string.detail_str_eos, totalEps);
            // With no valid current episode only the total-episodes text is returned.
            if (curEp == 0) {
                return sToEps;
            }
            String sCurEp;
            // Example: 30 episodes with 12 valid gives the total text, dot, full-width bar, dot
            // and the current-episode text; 30 of 30 uses the finished text instead of a number.
            if (curEp < totalEps) {
                sCurEp = AppContextHolder.getInstance().getContext().getString(R.string.detail_str_curent_episodes, curEp);
            } else {
                sCurEp = AppContextHolder.getInstance().getContext().getString(R.string.detail_str_the_end);
            }
            return sToEps + AppContextHolder.getInstance().getContext().getString(R.string.dot) +
                    "｜" + AppContextHolder.getInstance().getContext().getString(R.string.dot) + sCurEp;
        }
        return textInfo;
    }

    @NonNull
    private static String getVideoScore(EpisodeBean.MetadataBean metadataBean) {
        String score = metadataBean.getSourceScore();
        if (TextUtils.isEmpty(score)) {
            return "";
        }
        double scoreDouble = Double.parseDouble(score);
        if (scoreDouble < 6.0) {
            return "";
        }
        return String.valueOf(scoreDouble);
    }

    private void init() {
        // Views must be bound first because both list setups below use the fields that initViews
        // assigns.
        initViews();
        // 演员
        initActorsRecycler();
        //标签
        initTagsRecycler();
    }

    private void initActorsRecycler() {
        rvActor.setFocusable(false);
        // The list is created here and handed to the adapter later by reference through setData in
        // showActors.
        dataPersons = new ArrayList<>();
        LinearLayoutManager horizontalManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvActor.setLayoutManager(horizontalManager);
        // Spacing per actor item: the first gets the smaller head margin on the left and 4dp on
        // the right, the last gets the reverse, and middle items get 4dp on both sides. With a
        // single actor the position-0 branch applies, so its right side gets 4dp.
        rvActor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int baseMargin = DimenExtendsKt.getDp(4);
                int headMargin = (int) ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.dp_2);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = headMargin;
                    outRect.right = baseMargin;
                } else if (position == dataPersons.size() - 1) {
                    outRect.left = baseMargin;
                    outRect.right = headMargin;
                } else {
                    outRect.left = baseMargin;
                    outRect.right = baseMargin;
                }
            }
        });
        FilmSummaryDialogAdapter filmSummaryDialogAdapter = new FilmSummaryDialogAdapter();
        rvActor.setAdapter(filmSummaryDialogAdapter);
    }

    private void initTagsRecycler() {
        // The tag adapter is created without a layout manager; showTags attaches a horizontal one
        // only when there are tags to show.
        ItemContext itemKtContext = new ItemContext(this);
        FilmDetailTagAdapter filmDetailTagAdapter = new FilmDetailTagAdapter(itemKtContext);
        rvListTag.setAdapter(filmDetailTagAdapter);
    }

    /**
     * Binds views through findView, so it only works after initView has added the inflated layout
     * to the content view.
     */
    private void initViews() {
        COUIDialogToolBar toolBar = findView(R.id.toolbar);
        ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
        toolBar.setToolbarTitle(resourceUtils.getString(R.string.detail_intro));
        toolBar.setToolbarCloseListener(v -> dismissPanel());
        summary = findView(R.id.summary);
        rvActor = findView(R.id.rv_actor);
        tvSubTitle = findView(R.id.tv_sub_title);
        TextView tvSubInfo = findView(R.id.tv_sub_info);
        rvListTag = findView(R.id.rv_list_tag);
        verticalPoster = findView(R.id.vertical_poster);
        tvUpdateInfo = findView(R.id.tv_update_info);
        tvActorTitle = findView(R.id.tv_actor_title);
        tvTitle = findView(R.id.tv_title);
        root = findView(R.id.ll_container);
        tvMovieScore = findView(R.id.tv_movie_score);
        tvTitleRoot = findView(R.id.layout_item);

        // Dismissal is posted rather than run directly so it happens after the current
        // initialization finishes; showPop returns early for the same null bean.
        if (mEpisodeBean == null) {
            root.post(this::dismissPanel);
        }
        updatePanelOutSide();
        //设置标题区动态色
        if (mDesignThemeRes != null) {
            toolBar.setToolbarBackgroundColor(mDesignThemeRes.getBackgroundColor());
            toolBar.setCloseBtnColor(mDesignThemeRes.getColor5());
            toolBar.setTitleTextColorRes(2131102732);
            updatePanelContentLayoutBackgroundColor(mDesignThemeRes.getBackgroundColor());
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.design_theme_text_color));
            tvSubTitle.setTextColor(resourceUtils.getColor(R.color.theme_description_text_color));
            tvSubInfo.setTextColor(ContextCompat.getColor(mContext, R.color.design_theme_text_color));
            summary.setTextColor(ContextCompat.getColor(mContext, R.color.theme_subtitle_custom_color_dynamic));
            tvActorTitle.setTextColor(ContextCompat.getColor(mContext, R.color.design_theme_text_color));
            root.setBackgroundColor(mDesignThemeRes.getBackgroundColor());
        }

    }

    /**
     * Passes the data through arguments, not fields, so the values are read back in onCreate and
     * survive fragment re-creation by the system.
     */
    public static SummaryPop newInstance(EpisodeBean dataValue, int height, DesignThemeRes themeRes) {
        SummaryPop fragment = new SummaryPop();
        Bundle args = new Bundle();
        args.putParcelable(TAG_EPISODE_BEAN, dataValue);
        args.putInt(TAG_POP_HEIGHT, height);
        args.putParcelable(TAG_DESIGN_THEME_RES, themeRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Colors the score, measures its width while unlaid out, then after layout caps the title
     * width so title and score fit on one row. Example: row 600px, score 120px, margins 8px each
     * gives a maximum title width of 464px.
     */
    private void setScoreStyle() {
        if (mDesignThemeRes != null) {
            tvMovieScore.setTextColor(mDesignThemeRes.getColor5());
        } else {
            tvMovieScore.setTextColor(ContextCompat.getColor(tvUpdateInfo.getContext(), R.color.detail_movie_score_color));
        }
        int[] scoreData = ViewMeasureUtils.measureViewSize(tvMovieScore);
        final int scoreWidth = scoreData[0];
        tvTitle.post(() -> {
            // The posted runnable can run after the fragment has left the resumed state; the check
            // skips resizing views in that case.
            if (isResumed()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvMovieScore.getLayoutParams();
                int dimenMaxWidth = tvTitleRoot.getWidth() - scoreWidth - params.leftMargin - params.rightMargin;
                tvTitle.setMaxWidth(dimenMaxWidth);
            }
        });
    }

    /**
     * Refills the shared actor list and pushes it with the theme to the adapter; an empty or
     * missing persons list hides the actor heading and clears the list.
     */
    private void showActors(EpisodeBean data) {
        RecyclerView.Adapter adapter = rvActor.getAdapter();
        if (adapter == null) {
            return;
        }
        dataPersons.clear();
        ArrayList<EpisodeBean.PersonsBean> persons = data.getPersons();
        if (ListUtils.isEmpty(persons)) {
            tvActorTitle.setVisibility(View.GONE);
        } else {
            // A spacing decoration is added only when the list has none yet, so repeated calls do
            // not stack offsets.
            if (rvActor.getItemDecorationCount() == 0) {
                ListSpacingDecoration decoration = new ListSpacingDecoration(persons);
                rvActor.addItemDecoration(decoration);
            }
            tvActorTitle.setVisibility(View.VISIBLE);
            dataPersons.addAll(persons);
        }

        if (adapter instanceof FilmSummaryDialogAdapter) {
            ((FilmSummaryDialogAdapter) adapter).setData(dataPersons, mDesignThemeRes);
        }
    }

    /**
     * Converts up to four metadata tags into list entities carrying the theme and the full bean,
     * shows them horizontally, and writes the category·area·year subtitle.
     */
    @SuppressLint("SetTextI18n")
    private void showTags(EpisodeBean data) {
        if (data == null) {
            return;
        }
        EpisodeBean.MetadataBean metadataBean = data.getMetadata();
        if (metadataBean == null) {
            return;
        }
        ArrayList<String> tags = metadataBean.getTags();
        List<UnifiedDetailCommonEntity> lvEntities = new ArrayList<>();
        if (!ListUtils.isEmpty(tags)) {
            // Caps the tag count: seven tags give four entities, two give two.
            int tagsSize = Math.min(tags.size(), 4);
            UnifiedExtendBean unifiedExtendBean = new UnifiedExtendBean();
            unifiedExtendBean.setDesignThemeRes(mDesignThemeRes);
            for (int i = 0; i < tagsSize; i++) {
                UnifiedDetailCommonEntity entity = new UnifiedDetailCommonEntity(unifiedExtendBean, "", 215);
                entity.setTitle(tags.get(i));
                entity.setMediaDetail(data);
                lvEntities.add(entity);
            }
        }
        if (ListUtils.isNotEmpty(lvEntities)) {
            FilmExposedAdapter adapter = (FilmDetailTagAdapter) rvListTag.getAdapter();
            // Same guard as for actors: the spacing decoration is attached once, and it keeps a
            // reference to this call's entity list.
            if (rvListTag.getItemDecorationCount() == 0) {
                ListSpacingDecoration decoration = new ListSpacingDecoration(lvEntities);
                rvListTag.addItemDecoration(decoration);
            }
            RecyclerView.LayoutManager layoutManager = RecyclerViewLayoutManagers
                    .orientedLinearFactory(RecyclerView.HORIZONTAL, false)
                    .create(rvListTag);
            rvListTag.setLayoutManager(layoutManager);
            if (adapter != null) {
                adapter.setData(lvEntities);
            }
        }
        // Plain string concatenation, so any null field appears as the text "null" in the
        // subtitle.
        String subInfo = metadataBean.getContentTypeName() + "·" +
                metadataBean.getArea() + "·" +
                metadataBean.getYear();
        tvSubTitle.setText(subInfo);
    }

    private void showTitleInfo(EpisodeBean data) {
        EpisodeBean.MetadataBean metadataBean = data.getMetadata();
        if (metadataBean != null) {
            String information = metadataBean.getInformation();
            // Turns literal backslash sequences from the data into real line breaks. The
            // two-character pair is replaced first so a literal backslash-r backslash-n becomes
            // one newline instead of leaving a stray backslash-r before the newline.
            summary.setText(information.replace("\\r\\n", "\n").replace("\\n", "\n"));
            tvTitle.setText(metadataBean.getTitle());
            verticalPoster.setImageUrl(metadataBean.getVerticalIcon());
        }
    }

    /**
     * Chooses between the score-only layout for movies and the progress-plus-score layout for
     * other types, then applies themed or static colors.
     */
    private void showUpdateInfo(EpisodeBean data) {
        if (data == null) {
            return;
        }
        EpisodeBean.MetadataBean metadataBean = data.getMetadata();
        if (metadataBean == null) {
            return;
        }
        String updateInfo = getUpdateInfo(metadataBean);
        // For movies the update text is the score itself, so the score view is shown even when
        // that text is empty, and the progress view is hidden.
        if (ContentType.MOVIE.getType().equals(metadataBean.getContentType())) {
            tvMovieScore.setVisibility(View.VISIBLE);
            tvUpdateInfo.setVisibility(View.GONE);
            tvMovieScore.setText(updateInfo);
            setScoreStyle();
            return;
        }
        String score = getVideoScore(metadataBean);
        // Non-movie content shows the score beside the progress only when it reaches 6.0.
        if (score.isEmpty()) {
            tvMovieScore.setVisibility(View.GONE);
        } else {
            tvMovieScore.setText(getVideoScore(metadataBean));
        }
        setScoreStyle();
        tvUpdateInfo.setVisibility(View.VISIBLE);
        if (mDesignThemeRes != null) {
            tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_description_text_color));
            SeparatorSpanHelper separatorSpanHelper = SeparatorSpanHelper.INSTANCE;
            ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
            // The separator characters in the progress string are tinted with a separate symbol
            // color through highlightSeparator.
            tvUpdateInfo.setText(separatorSpanHelper.highlightSeparator(updateInfo, resourceUtils.getColor(R.color.detail_info_symbol_color)));
            tvUpdateInfo.setTextColor(resourceUtils.getColor(R.color.theme_description_text_color));
        } else {
            tvSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_subtitle_custom_color_static));
            tvUpdateInfo.setText(SeparatorSpanHelper.INSTANCE.highlightSeparator(updateInfo, ResourceUtils.INSTANCE.getColor(R.color.detail_update_info_symbol_color)));
            tvUpdateInfo.setTextColor(ContextCompat.getColor(tvUpdateInfo.getContext(), R.color.detail_update_info_color));
        }
    }

    /**
     * Colors the gap view of the enclosing bottom sheet, using a different color on special-shaped
     * devices; nothing happens when there is no parent fragment or gap view.
     */
    private void updatePanelOutSide() {
        COUIBottomSheetDialogFragment dialogFragment = (COUIBottomSheetDialogFragment) getParentFragment();
        if (dialogFragment != null) {
            View gapView = dialogFragment.getBottomSheetDialog().findViewById(R.id.coui_panel_gap);
            if (gapView != null) {
                if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
                    gapView.setBackgroundColor(ResourceUtils.INSTANCE.getColor(R.color.coui_btn_toolbar_shadow_color));
                } else {
                    gapView.setBackgroundColor(ResourceUtils.INSTANCE.getColor(R.color.coui_dialog_content_view_end_color));
                }

            }
        }
    }

    @Override
    public void initView(@NonNull View panelContentView) {
        super.initView(panelContentView);
        View summaryPopView = LayoutInflater.from(panelContentView.getContext()).
                inflate(
                        R.layout.dialog_summary_layout,
                        (ViewGroup) panelContentView,
                        false
                );
        // The inflated layout is added to the panel's content view; findView searches that view,
        // so every later lookup depends on this step.
        View contentView = getContentView();
        if (contentView instanceof ViewGroup) {
            ViewGroup contentGroup = (ViewGroup) contentView;
            contentGroup.addView(summaryPopView);
        }
        getDragView().setVisibility(View.GONE);
        // Context is stored before init because the actor list's layout manager and the theme
        // colors need it.
        mContext = getContext();
        init();
        showPop(mEpisodeBean, popHeight);
        DetailPopManager.reportEvent("detail_introduce", ResourceUtils.INSTANCE.getString(R.string.detail_introductions));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape closes the panel instead of relayouting it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时关闭pop
            dismissPanel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        popHeight = bundle.getInt(TAG_POP_HEIGHT, 0);
        Parcelable parcelable = bundle.getParcelable(TAG_EPISODE_BEAN);
        // The instanceof checks leave the fields null when a key is missing or holds another type.
        if (parcelable instanceof EpisodeBean) {
            mEpisodeBean = (EpisodeBean) parcelable;
        }
        parcelable = bundle.getParcelable(TAG_DESIGN_THEME_RES);
        if (parcelable instanceof DesignThemeRes) {
            mDesignThemeRes = (DesignThemeRes) parcelable;
        }
    }

    /**
     * Fills all sections in sequence, then after layout applies the height. On special-shaped
     * devices the height is capped by the content view: content 1800px and request 2000px gives
     * 1800px; elsewhere the request is used as is.
     */
    public void showPop(EpisodeBean data, final int height) {
        if (data == null) {
            return;
        }
        showTitleInfo(data);
        showUpdateInfo(data);
        showTags(data);
        showActors(data);
        root.post(() -> {
            View contentView = getContentView();
            if (contentView instanceof ViewGroup) {
                final int rootHeight = contentView.getHeight();
                int updateHeight;
                if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
                    updateHeight = Math.min(rootHeight, height);
                } else {
                    updateHeight = height;
                }
                YoliLog.debug(TAG, "rootHeight = " + rootHeight + ", height = " + height + ", updateHeight = " + updateHeight);
                setPanelHeight(root, updateHeight);
            }
        });
    }

    @NonNull
    public <T extends View> T findView(@IdRes int viewId) {
        return getContentView().findViewById(viewId);
    }

    /**
     * Spacing used for the tag list and, when no decoration exists yet, the actor list: 6dp to the
     * left of every item except the first, and no right offset.
     */
    public static class ListSpacingDecoration extends RecyclerView.ItemDecoration {

        public final int itemSpacing;
        /**
         * Held by reference, so later changes to the list change which positions count as valid.
         */
        public final List items;

        public ListSpacingDecoration(List items) {
            this.itemSpacing = DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 6.0f);
            this.items = items;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // Positions that are unknown (-1 while an item is being removed) or beyond the list
            // leave the offsets unchanged.
            if (itemPosition < 0 || itemPosition >= items.size()) {
                return;
            }
            if (itemPosition == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpacing;
            }
            outRect.right = 0;
        }
    }
}

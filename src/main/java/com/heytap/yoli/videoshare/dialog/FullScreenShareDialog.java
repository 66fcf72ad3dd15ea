/*
 * Shows the share sheet for a video, opened from the video detail page with the screen in
 * landscape. It can use a flat layout or a two-page ViewPager with dot indicators, chosen by the
 * "is_new_style_share" argument. onCreate copies the video entity and page-tracking strings out of
 * the arguments and starts Weibo SDK setup in the background. onCreateView wires the share buttons
 * to the single onClick handler. Each share branch calls the platform helper, builds a fresh stats
 * map, adds its "shareTo" value, reports through NewMainModelStatUtils with a SourcePageInfo built
 * from the page fields, then dismisses. The window setup in onViewCreated, the show listener,
 * onDismiss and show() hide or restore the system navigation bar according to the style and
 * hideNavigationBar flags.
 */
package com.heytap.yoli.videoshare.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.mid_kit.common.share.SharePlatformUtils;
import com.heytap.mid_kit.common.share.SinaShareManager;
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.task3.NamedTask;

import app.feed.entity.FeedEntityUtilKt;

import app.log4.YoliLog;

/**
 * 视频详情页分享功能
 */
public class FullScreenShareDialog extends DialogFragment implements View.OnClickListener {
    public static final String VIDEO_INFO_KEY = "bundle_key_videoinfo";
    public static final String PAGE_ID_KEY = "pageid";
    public static final String SHARE_SOURCE_DETAIL = "detailButton";
    private static final String TAG = FullScreenShareDialog.class.getSimpleName();
    /**
     * Set only from the arguments in onCreate. While it is null, onClick ignores every tap and the
     * stats builder is never reached.
     */
    private DrareVanContentEntity videoInfo;
    private String pageId = "";
    /**
     * Written by the background Weibo init task and read on the UI thread in onClick; volatile
     * makes that write visible.
     */
    private volatile boolean weiboInited = false;
    private static final String DEFAULT_URL = "https://www.videoapp.example/";
    /**
     * Read from the arguments but not used anywhere in this class. The stats map always uses
     * SHARE_SOURCE_DETAIL instead.
     */
    private String shareSource;
    /**
     * sPageId, sPageDetail and pageDetail are copied from the arguments and only used to build
     * SourcePageInfo for reporting.
     */
    private String sPageId;
    private String sPageDetail;
    private String pageDetail;

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.BottomDialogAnimStyle;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        YoliLog.debug(TAG, "onCancel");
        // Only a cancel (back press or outside touch) broadcasts the page id on the dismiss event.
        // Button-driven closes go through dismissAllowingStateLoss, which does not call onCancel.
        LiveDataBus.get().with("event_transmitdialog_dismiss", String.class).postValue(pageId);
    }

    @Override
    public void onClick(View v) {
        // Every branch below, including the stats map, reads videoInfo, so this guard must stay
        // first.
        if (null == videoInfo) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.tv_wechat_share) {
            SharePlatformUtils.ShareWeChatFriend(videoInfo, pageId, getActivity());
            // A new map is built per click, so each report carries exactly one "shareTo" value.
            Map<String, String> shareStatParams = buildShareStatParams();
            shareStatParams.put("shareTo", "WeChat");
            NewMainModelStatUtils.clickShareBtn(getContext(), getSourcePageInfo(), shareStatParams);
            dismissDialog();
        } else if (id == R.id.tv_wechat_circle_share) {
            SharePlatformUtils.ShareWechatFriendCircle(videoInfo, pageId, getActivity());
            Map<String, String> shareStatParams = buildShareStatParams();
            shareStatParams.put("shareTo", "WeChatFriends");
            NewMainModelStatUtils.clickShareBtn(getContext(), getSourcePageInfo(), shareStatParams);
            dismissDialog();
        } else if (id == R.id.tv_weibo_share) {
            // A Weibo tap before the background init finishes does nothing and leaves the dialog
            // open.
            if (weiboInited) {
                SinaShareManager.sinaShare(videoInfo, getActivity(), pageId);
                Map<String, String> shareStatParams = buildShareStatParams();
                shareStatParams.put("shareTo", "Weibo");
                NewMainModelStatUtils.clickShareBtn(getContext(), getSourcePageInfo(), shareStatParams);
                dismissDialog();
            }
        } else if (id == R.id.tv_copy_link) {
            // Copy-link falls back to DEFAULT_URL when the entity has no target URL.
            String url = FeedEntityUtilKt.getTargetUrl2(videoInfo);
            if (TextUtils.isEmpty(url)) {
                url = DEFAULT_URL;
            }
            ScreenUtils.copyToClipboard(requireContext(), url,
                    R.string.yoli_videoshare_has_copyed_link);
            Map<String, String> shareStatParams = buildShareStatParams();
            shareStatParams.put("shareTo", "Link");
            NewMainModelStatUtils.clickShareBtn(getContext(), getSourcePageInfo(), shareStatParams);
            dismissDialog();
        } else if (id == R.id.tv_other_share) {
            String title = videoInfo.getTitle();
            // The system share sheet gets the target URL as is, with no fallback, unlike
            // copy-link.
            String targetUrl = FeedEntityUtilKt.getTargetUrl2(videoInfo);

            ScreenUtils.shareText(requireContext(), title, targetUrl);
            Map<String, String> shareStatParams = buildShareStatParams();
            shareStatParams.put("shareTo", "more");
            NewMainModelStatUtils.clickShareBtn(getContext(), getSourcePageInfo(), shareStatParams);
            dismissDialog();
        }
    }

    /**
     * Created lazily in onCreateView's new-style branch before setupIndicators runs. It stays null
     * in the flat layout, where setupIndicators is never called.
     */
    private List<ImageView> pagerIndicators;
    /**
     * Both flags come from the arguments and default to false. newStyleShare chooses the layout
     * and also switches off the navigation-bar handling in onDismiss and hideNavigationOnShow.
     */
    private boolean newStyleShare = false;
    private boolean hideNavigationBar = false;

    /**
     * 初始化底部导航
     */
    private void setupIndicators(final ViewPager viewPager, LinearLayout pointLayout) {
        // Expects pagerIndicators to be non-null already; onCreateView guarantees this before
        // calling.
        if (viewPager == null) {
            return;
        }
        if (pointLayout == null) {
            return;
        }
        // Clearing the list and the layout first keeps the dots at two if views are created again.
        pagerIndicators.clear();
        pointLayout.removeAllViews();
        // The fixed count of 2 matches the two pages onCreateView puts into the adapter. Dot 0
        // starts selected because the pager opens on page 0.
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(pointLayout.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each dot is 6 dp square with 3 dp on each side. Neighbouring dots are therefore 6 dp
            // apart and each takes 12 dp of width.
            int widthMargin = DimenExtendsKt.getPx(3F);
            int singleDotSizeWidthHeight = DimenExtendsKt.getPx(6F);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(singleDotSizeWidthHeight, singleDotSizeWidthHeight);
            linearLayoutParams.leftMargin = widthMargin;
            linearLayoutParams.rightMargin = widthMargin;
            if (i == 0) {
                imageView.setImageResource(R.drawable.yoli_videoshare_dot_selected);
            } else {
                imageView.setImageResource(R.drawable.yoli_videoshare_dot_unselected);
            }
            pagerIndicators.add(imageView);
            pointLayout.addView(imageView, linearLayoutParams);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Only the selected page's dot gets the selected image. For example, selecting
                // page 1 marks dot 1 selected and dot 0 unselected.
                for (int i = 0; i < pagerIndicators.size(); i++) {
                    ImageView pointImageView = pagerIndicators.get(i);
                    if (arg0 == i) {
                        pointImageView.setImageResource(R.drawable.yoli_videoshare_dot_selected);
                    } else {
                        pointImageView.setImageResource(R.drawable.yoli_videoshare_dot_unselected);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 分享页面ViewPager
     */
    public class ViewListPagerAdapter extends PagerAdapter {

        /**
         * Holds pre-inflated page views. The adapter returns each view itself as the page key,
         * which isViewFromObject relies on.
         */
        public List<View> views;

        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Adds the stored view to the pager and hands back that same view as the key.
            // destroyItem removes it by position, so the list order must not change while the
            // pager is running.
            container.addView(views.get(position));

            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return arg0 == arg1;
        }

    }

    /**
     * 绑定统计参数
     */
    @NotNull
    private Map<String, String> buildShareStatParams() {
        // Fills the fixed detail-page fields first. Entities of type UnifiedVideoArticleEntity
        // also add stat id, content provider and category. Callers add "shareTo" to the returned
        // map themselves.
        Map<String, String> params = new HashMap<>();
        params.put("categoryCode", "10001");
        params.put("docID", videoInfo.getArticleId());
        params.put("title", videoInfo.getTitle());
        params.put("subjectID", videoInfo.getFromId());
        params.put("url", FeedEntityUtilKt.getTargetUrl2(videoInfo));
        params.put("shareSource", SHARE_SOURCE_DETAIL);
        params.put("screenStatus", "landscape");

        if (videoInfo instanceof UnifiedVideoArticleEntity) {
            UnifiedVideoArticleEntity entity = (UnifiedVideoArticleEntity) videoInfo;
            params.put("stat_id", entity.getAiRid());
            params.put("contentProvider", entity.getSource());
            params.put("category", entity.getCategory0());
        }
        return params;
    }

    private SourcePageInfo getSourcePageInfo() {
        // Only the four page strings come from this dialog; the other constructor arguments are
        // passed as fixed zero or empty values.
        SourcePageInfo sourcePageInfo = new SourcePageInfo(pageId, pageDetail,sPageId,sPageDetail,0,"",0, 0);
        return sourcePageInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullscreen_share_dialog);

        // Missing keys leave pageId and the page strings null, and leave both booleans false.
        if (null != getArguments()) {
            videoInfo = (DrareVanContentEntity) (getArguments().get(VIDEO_INFO_KEY));
            newStyleShare = getArguments().getBoolean("is_new_style_share");
            hideNavigationBar = getArguments().getBoolean("hide_navigation_bar", false);
            shareSource = getArguments().getString("share_source");
            pageId = getArguments().getString(PAGE_ID_KEY);
            pageDetail = getArguments().getString("pageDetail");
            sPageId = getArguments().getString("spageID");
            sPageDetail = getArguments().getString("spageDetail");
        } else {
            // Without arguments the fragment schedules its own dismissal. videoInfo stays null, so
            // any tap before the dismissal lands is ignored.
            dismissAllowingStateLoss();
        }

        // The Weibo SDK is initialised on the computation executor, even when the dialog is being
        // dismissed for lack of arguments.
        AppExecutors.computation().execute(new NamedTask("init_weibo_sdk") {
            @Override
            public void execute() {
                SinaShareManager.initSinaWB(getActivity());
                weiboInited = true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In the flat layout all five share buttons sit in one view. In the pager layout, page one
        // holds WeChat, Moments, Weibo and copy-link, and page two holds the system share button.
        View view;
        //分享新样式改造
        if (!newStyleShare) {
            view = inflater.inflate(R.layout.yoli_videoshare_fullscreen_share_dialog, container,
                    false);
            view.findViewById(R.id.tv_wechat_share).setOnClickListener(this);
            view.findViewById(R.id.tv_wechat_circle_share).setOnClickListener(this);
            view.findViewById(R.id.tv_weibo_share).setOnClickListener(this);
            view.findViewById(R.id.tv_copy_link).setOnClickListener(this);
            view.findViewById(R.id.tv_other_share).setOnClickListener(this);

        } else {
            view = inflater.inflate(R.layout.yoli_videoshare_fullscreen_share_dialog_vp, container,
                    false);

            // Both pages are inflated up front and kept in the adapter's list, so setupIndicators'
            // fixed two dots line up with them.
            List<View> views = new ArrayList<>();
            View shareView1 = View.inflate(getContext(), R.layout.yoli_videoshare_fullscreen_share_dialog_vp_item, null);
            View shareView2 = View.inflate(getContext(), R.layout.yoli_videoshare_fullscreen_share_dialog_vp_item2, null);
            views.add(shareView1);
            views.add(shareView2);
            ViewPager viewPager = view.findViewById(R.id.vp_share_layout);
            LinearLayout pointLayout = view.findViewById(R.id.point_group);
            viewPager.setAdapter(new ViewListPagerAdapter(views));
            // Keeps the existing list if views are created again; setupIndicators then clears it.
            if (pagerIndicators == null) {
                pagerIndicators = new ArrayList<>();
            }
            setupIndicators(viewPager, pointLayout);

            shareView1.findViewById(R.id.tv_wechat_share).setOnClickListener(this);
            shareView1.findViewById(R.id.tv_wechat_circle_share).setOnClickListener(this);
            shareView1.findViewById(R.id.tv_weibo_share).setOnClickListener(this);
            shareView1.findViewById(R.id.tv_copy_link).setOnClickListener(this);
            shareView2.findViewById(R.id.tv_other_share).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity's immersive flags are restored only in the flat style and only while an
        // activity is attached.
        if (getActivity() != null) {
            if (newStyleShare) {
                return;
            }
            ScreenUtils.setImmersiveFlags(getActivity());
            YoliLog.debug(TAG, "onDismiss hideSystemNavigationBar");
        }
    }

    @Override
    public void onStart() {
        // If the dialog is already showing, it is dismissed before super.onStart and before the
        // window is placed at the bottom at full width.
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }

        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // These flags change how the window handles the input method and outside touches, and are
        // added every time onStart runs.
        getDialog().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != getDialog()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window is made non-focusable before it shows. The show listener then clears
                // this flag after hiding the system UI, so the window first appears without taking
                // focus.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener((dialogInterface -> {
                    hideNavigationOnShow(window, dialogInterface);
                }));
            }
        }
    }

    /**
     * 自动隐藏导航栏
     */
    private void hideNavigationOnShow(Window window, DialogInterface dialogInterface) {
        // In the new style this returns before clearing FLAG_NOT_FOCUSABLE, so the window stays
        // non-focusable and the system UI is left as is.
        if (newStyleShare) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ScreenUtils.hideSystemUi(window);
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Running pending transactions at once creates the dialog, so getDialog() has a window
        // when immersive mode is applied on the next line.
        manager.executePendingTransactions();
        // Immersive mode is applied here only when the caller asked for it with
        // "hide_navigation_bar". This is separate from the hiding done by the show listener.
        if (hideNavigationBar) {
            ScreenUtils.setImmersiveMode(getDialog().getWindow());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default Dialog unchanged. Its theme comes from the style set in onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}

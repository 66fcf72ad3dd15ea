/*
 * Builds the bottom panel of a playback detail screen: a tab bar over a ViewPager holding an
 * introduction page and a comment page, plus an ad area in a separate container. Arguments read in
 * onActivityCreated decide whether the introduction page exists, which page opens first, and
 * whether the comment page is built at once or as a placeholder that onCommentTabSelect later
 * swaps for a real comment fragment. initFragments builds the pages either directly or after the
 * activity-scoped RelativeViewMode delivers video info, and comment-count events from the
 * LiveDataBus rewrite the label of tab 1. The host callback supplies the current video and is told
 * the selected index, tip pause or resume, and count changes, while time on the comment tab is
 * measured from mStrikeCommentPageTime.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.tablayout.COUITab;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.StringUtils;
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo;
import com.heytap.mid_kit.common.detail.IPlayBackDetailBottomFragmentCallBack;
import com.heytap.mid_kit.common.network.viewmodel.DetailPageResourceViewModel;
import com.heytap.mid_kit.common.network.viewmodel.RelativeViewMode;
import com.heytap.mid_kit.common.utils.DetailPageTools;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment;
import com.heytap.unified.comment.web.ui.UnifiedWebCommentFragment;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.common.comment.CommentFactory;
import com.heytap.yoli.common.comment.FakeCommentEmptyFragment;
import com.heytap.yoli.common.comment.NativeCommentManager;
import com.heytap.yoli.common.comment.WebCommentFragmentWrapper;
import com.heytap.yoli.common.comment.bean.EventCommentCount;
import com.heytap.yoli.common.comment.fragment.YoliWebCommentFragment;
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.PageStatus;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.adapter.PlaybackViewPagerAdapter;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.DetailNordeRelUtils;

import java.util.ArrayList;
import java.util.List;

import app.task3.NamedTask;

import app.activitystack.TabLayoutConfig;

import app.feed.entity.FeedEntityUtilKt;

import comment.config.CommentSwitchConfig;

import constants3.EventKeys.TimedEvent;

public class PlayBackDetailBottomFragment extends Fragment implements TabLayoutConfig {

    /**
     * Must be set through setIPlayBackDetailBottomFragmentCallBack before onCreateView runs,
     * because onCreateView already asks it for the attached activity to scope the view models.
     */
    private IPlayBackDetailBottomFragmentCallBack fragmentCallBack;

    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding mBinding;

    /**
     * Both flags come from the fragment arguments; mOpenComment makes the pager start on page 1
     * and lets initFragments create the real comment fragment up front, and mOpenCommentInput is
     * handed to the comment factory.
     */
    private boolean mOpenCommentInput;
    private boolean mOpenComment;

    /**
     * Starts true and is updated only by the introduction page's status callback; page 0 uses it
     * to restore or hide the loading indicator when the user returns to it.
     */
    private boolean isLoadingForIntroduction = true;

    private RelativeViewMode mViewModel;
    private SourcePageInfo mSourcePageInfo;

    @Nullable
    private PlaybackDetailAdFragment mAdFragment;

    private boolean mSupportGameCard = false;

    /**
     * Stored by noNetConnected and passed back to the introduction page's retry when the
     * page-status view is tapped.
     */
    private boolean doInit = true;

    /**
     * Set by observeCommentType when the reloaded info is not a video article; initFragments then
     * adds an empty comment page instead of a real or placeholder one.
     */
    private boolean isCommentEmpty = false;
    private boolean isSimpleStyle = false;

    /**
     * Becomes true once the placeholder has been swapped, after which onCommentTabSelect does
     * nothing and onPageSelected no longer shows the offline state on the placeholder.
     */
    private boolean mIsReplacedRealCommentFragment = false;
    /**
     * Replaced in onActivityCreated by the comment switch; when false, tab labels carry no count
     * and the placeholder is told comments are not supported.
     */
    private boolean mSupportComment = true;

    private DetailPageResourceViewModel mDetailPageResourceViewModel;

    // 前沿评论页面停留时间
    private long mStrikeCommentPageTime;

    /**
     * The page list handed to the adapter: the introduction page at index 0 unless the simple
     * style is on, then the comment page last; onCommentTabSelect overwrites the placeholder's
     * slot with the real comment fragment.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Retries only when the network is back; otherwise the tap leaves the no-network state as it
     * is.
     */
    private final STPageStatusView.OnRetryClickListener retryListener = (pageStatusView, isReloadImmediately) -> {
        if (APIExtendKt.isNetworkConnected()){
            onCommentTabSelect();
        }
    };

    /**
     * Without a readable video article the method returns before any adapter or listener is set,
     * so the pager stays empty.
     */
    private void initBottomView() {
        final UnifiedVideoArticleEntity videoInfo = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
        if (videoInfo == null) {
            return;
        }

        List<String> titles = new ArrayList<>();

        // The simple style has no introduction page, so only the comment title is added and the
        // title list stays aligned with the page list.
        if(!isSimpleStyle){
            titles.add(getString(2131889745));
        }

        // The count is appended only when it is above zero and comments are supported, for example
        // count 12 gives the comment title, a plain space and the parseNumN text of 12; zero, a
        // negative count or the switch being off leaves the bare title.
        if(videoInfo.getCommentCount() > 0 && mSupportComment){
            titles.add(getString(2131889740) + " "+StringUtils.parseNumN(videoInfo.getCommentCount()));
        } else {
            titles.add(getString(2131889740));
        }

        PlaybackViewPagerAdapter adapter = new PlaybackViewPagerAdapter(getChildFragmentManager(), titles, fragments);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Offline with the placeholder still in place, the placeholder shows no-network
                // with the retry listener; otherwise the swap is attempted, which is a no-op once
                // it has been done.
                if(!APIExtendKt.isNetworkConnected() && !mIsReplacedRealCommentFragment) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof NativeCommentWrapperFragment) {
                        NativeCommentWrapperFragment nativeCommentWrapperFragment = (NativeCommentWrapperFragment) fragment;
                        nativeCommentWrapperFragment.setPageStatusNoNetWork();
                        nativeCommentWrapperFragment.setPageStatusRetryClick(retryListener, true);
                    }

                } else {
                    onCommentTabSelect();
                }

                fragmentCallBack.setCurrentIndex(position);
                // Page 1 is the comment page: loading is hidden so it cannot cover comments, tips
                // pause, and the stay timer starts; any other page restores the introduction's
                // loading state, resumes tips and reports the stay using the last start time.
                if(position == 1) {
                    setLoadingVisible(false);
                    fragmentCallBack.onStopTip();
                    mStrikeCommentPageTime = System.currentTimeMillis();
                } else {
                    setLoadingVisible(isLoadingForIntroduction);
                    fragmentCallBack.onContinueTip();
                    DetailNordeRelUtils.INSTANCE.reportStrikeCommentPageTime(fragmentCallBack.getVideoInfo(), mStrikeCommentPageTime, mSourcePageInfo);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new COUITabLayout.OnTabSelectedListener() {
            // Held per listener so that only the first comment-tab selection of a panel opened
            // straight to comments is reported as "listButton"; every later one is "tabButton".
            private boolean firstSelectedCommentTab = true;

            @Override
            public void onTabSelected(COUITab tab) {
                if (tab.getPosition() == 1) {
                    String fromTag = firstSelectedCommentTab && mOpenComment ? "listButton" : "tabButton";
                    DetailNordeRelUtils.INSTANCE.reportExpandCommend(videoInfo, mSourcePageInfo, fromTag);
                    firstSelectedCommentTab = false;
                }
                // Tab taps drive the pager here, which in turn reaches onPageSelected above.
                mBinding.viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(COUITab tab) {
            }

            @Override
            public void onTabReselected(COUITab tab) {
            }
        });


        if(isSimpleStyle) {
            mBinding.tabLayout.setVisibility(View.GONE);
        }

        // Set only after both listeners are registered, so the move to page 1 when opening to
        // comments is seen by them.
        mBinding.viewpager.setCurrentItem(mOpenComment ? 1 : 0);
        // Only a true flag triggers the retry: the status view shows loading again and the
        // introduction page at index 0 reloads with the doInit value saved by noNetConnected.
        mBinding.pageStatus.setOnRetryClickListener((view,type) -> {
            if(type) {
                mBinding.pageStatus.loadingMsg();
                ((PlaybackDetailInfoFragment) fragments.get(0)).
                        reTry0nItemClick(doInit);
            }

        },true);
    }

    public Pair<DrareVanContentEntity, Integer> getFirstRelativeVideo() {
        // Null is returned when the pages have not been built yet, for example when
        // onActivityCreated returned early or the reload observer has not fired.
        if(fragments.size() == 0) return null;
        return ((PlaybackDetailInfoFragment) fragments.get(0)).getFirstRelativeVideo();
    }

    /**
     * Everything but the status view is hidden; setLoadingVisible(false) later makes the pager and
     * tabs visible again, while the top line comes back only through enableTabLayoutLine.
     */
    public void noNetConnected(boolean doInit) {
        this.doInit = doInit;
        mBinding.pageStatus.noNetWork();
        mBinding.viewpager.setVisibility(View.INVISIBLE);
        mBinding.tabLayout.setVisibility(View.INVISIBLE);
        mBinding.topLine.setVisibility(View.INVISIBLE);
    }

    private void initEventListener() {
        // Observed with this fragment as lifecycle owner, so events stop after it is destroyed;
        // onDestroyView additionally drops the whole bus key.
        LiveDataBus.get()
            .with("COMMENT_COUNT_CHANGE_EVENT", EventCommentCount.class)
            .observe(
                this,
                commentCount -> {
                    UnifiedVideoArticleEntity articleEntity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                    // An unreadable current article resets the label to the bare title, and no
                    // local comment event is posted.
                    if (articleEntity == null) {
                        String commentText = getString(2131889740);
                        updateTabText(commentText);
                        return;
                    }
                    // The new count is written into the current article so later reads, such as
                    // updateCommentUrl and the posted event, see it.
                    articleEntity.setCommentCount(commentCount.getCount());

                    if(articleEntity.getCommentCount() <= 0){
                        String commentText = getString(2131889740);
                        updateTabText(commentText);
                    }else{
                        // A non-breaking space joins title and count here, unlike the plain space
                        // used when the tabs are first built.
                        String commentText = getString(2131889740) + "\u00A0" +StringUtils.parseNumN(articleEntity.getCommentCount());
                        updateTabText(commentText);
                    }

                    // 发送本地评论事件
                    TimedEvent timedEvent = new TimedEvent(articleEntity.getCommentCount(), articleEntity.getItemID(), false);
                    // The count is reposted under another key together with the article's item id,
                    // then the host is told the raw count from the event.
                    LiveDataBus.get().with("event_comment", TimedEvent.class)
                            .postValue(timedEvent);
                    fragmentCallBack.onCommentNumChange(commentCount.getCount(), articleEntity);
                });
    }

    private void initFragments() {
        // The list is rebuilt from scratch, since observeCommentType can run this again on every
        // video-info emission.
        fragments.clear();

        if(!isSimpleStyle) {
            PlaybackDetailInfoFragment playbackDetailInfoFragment = new PlaybackDetailInfoFragment();
            playbackDetailInfoFragment.setIPlayBackDetailBottomFragmentCallBack(fragmentCallBack);
            playbackDetailInfoFragment.setIPlayBackDetailInfoFragmentCallBack(new IPlayBackDetailInfoFragmentCallBack() {
                @Override
                public void setPageStatus(PageStatus pageStatus) {
                    // Only LOADING counts as loading; the indicator is changed only while page 0
                    // is current so the comment page is never covered.
                    isLoadingForIntroduction = pageStatus == PageStatus.LOADING;
                    if (mBinding.viewpager.getCurrentItem() == 0) {
                        setLoadingVisible(isLoadingForIntroduction);
                    }
                }

                @Override
                public void enableTabLayoutLine(boolean show) {
                    mBinding.topLine.setVisibility(View.VISIBLE);
                }
            });

            fragments.add(playbackDetailInfoFragment);
        }

        if(isCommentEmpty) {
            FakeCommentEmptyFragment fragment = new FakeCommentEmptyFragment();
            fragments.add(fragment);
        } else {

            UnifiedVideoArticleEntity articleEntity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
            // The real comment fragment is created up front only when the panel opens to comments,
            // comments are supported and the video is an article; in every other case a
            // placeholder waits for onCommentTabSelect.
            if (mOpenComment && mSupportComment && articleEntity != null) {
                // 直接创建实际的评论组件
                Fragment commentFrag = CommentFactory.INSTANCE.createFragmentWithCallback(requireActivity(), mSourcePageInfo,
                        articleEntity, mOpenCommentInput, 2131102650, this);
                fragments.add(commentFrag);

            } else {
                // 默认添加占位Fragment，页面显示界面时再替换为实际的评论组件
                fragments.add(new NativeCommentWrapperFragment());
            }
        }

        // Must run after the list is filled, because the adapter is built from it and page 1 may
        // be selected right away.
        initBottomView();
    }

    /**
     * Scans for the placeholder; the not-supported case marks it and stops, and a missing article
     * leaves it unchanged so a later selection can try again.
     */
    private void onCommentTabSelect(){
        for(int i = 0; i < fragments.size(); i++){
            Fragment fragment = fragments.get(i);
            if(mIsReplacedRealCommentFragment || !(fragment instanceof NativeCommentWrapperFragment))
                continue;
            if(!mSupportComment){
                ((NativeCommentWrapperFragment)fragment).setNotSupportComment();
                return;
            }
            UnifiedVideoArticleEntity articleEntity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
            if (articleEntity != null) {
                Fragment commentFrag = CommentFactory.INSTANCE.createFragmentWithCallback(requireActivity(), mSourcePageInfo,
                        articleEntity, mOpenCommentInput, 2131102650, this);
                // replace dummy fragment
                NativeCommentWrapperFragment holder = (NativeCommentWrapperFragment) fragment;
                // The real fragment is placed inside the holder and also written into the list
                // slot, so later type checks in reloadCommentUrl and updateCommentUrl see the real
                // fragment rather than the holder.
                holder.replaceCommentSDKFragment(commentFrag);
                holder.setPageStatusSuccess();
                fragments.set(i, commentFrag);
                mIsReplacedRealCommentFragment = true;
                break;
            }
        }
    }

    private void observeAdFragment() {
        // The ad fragment is created and added at most once per instance; repeated calls only add
        // another observer.
        if (mAdFragment == null) {
            setAdFragment();
        }
        // Observed with the host activity as owner, so updates keep arriving for that activity's
        // lifetime; each emission pushes the current video, the card ads or null, the game-card
        // flag, and then refreshes.
        mDetailPageResourceViewModel.getDetailPageResourceInfo().observe(
                fragmentCallBack.getAttachedActivity(), (Observer<DetailPageResourceInfo>) detailPageResourceInfo -> {
                    if (mAdFragment == null) {
                        return;
                    }
                    UnifiedVideoArticleEntity videoObject = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                    if (videoObject != null) {
                        mAdFragment.setVideoInfo(videoObject, mSourcePageInfo);
                    }

                    if (detailPageResourceInfo != null) {
                        mAdFragment.setAdInfo(detailPageResourceInfo.getCardAds());
                    } else {
                        mAdFragment.setAdInfo(null);
                    }
                    mAdFragment.setSupportGameCard(mSupportGameCard);
                    mAdFragment.refresh();
                });
    }

    private void setAdFragment() {
        mAdFragment = new PlaybackDetailAdFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.ad_fragment_container_view, mAdFragment);
        // Allowing state loss lets the add go through even if the host state was already saved, at
        // the cost of it not being restored with that state.
        transaction.commitAllowingStateLoss();
    }

    public void gotoFirstTab() {
        // Posted to the main thread so callers on other threads can use it.
        AppExecutors.runOnMainThread(() -> mBinding.viewpager.setCurrentItem(0));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
       // The arguments bundle must be present; the source page info read here is also needed for
       // the page-id check below.
       mSourcePageInfo = (SourcePageInfo) getArguments().getSerializable("source_pageinfo");
       mOpenCommentInput =  getArguments().getBoolean("comment_input", false);
       isSimpleStyle = getArguments().getBoolean("comment_style_simple", false);
       mOpenComment = getArguments().getBoolean("comment", false);
       mSupportComment = CommentSwitchConfig.INSTANCE.isShortVideoCommentOpen();

       // Special-shaped devices get no ad area at all.
       if (!ResponsiveUtilsKt.isSpecialShapedDevice()) {
           observeAdFragment();
       }

        // Origins that need reloaded info defer page building to the RelativeViewMode observer;
        // all others build the pages at once from the callback's video.
        if (ComeFromType.isNeedreLoadInfo(fragmentCallBack.getComeFrom())) {
            observeCommentType();
        } else {
            UnifiedVideoArticleEntity videoArticleEntity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
            if (videoArticleEntity == null) {
                // Returning here leaves the pager empty, so page lookups such as
                // getFirstRelativeVideo return null and index-based ones have nothing to reach.
                return;
            }
            if("2004".equals(mSourcePageInfo.getPageID())) {
                mViewModel.refresh(DetailPageTools.INSTANCE.completeRefreshParam(videoArticleEntity, fragmentCallBack.getComeFrom(), RecTypeValue.DETAIL.getType()),
                        videoArticleEntity.getFromId());
            }
            initFragments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both view models are scoped to the host activity, so they are shared with other
        // fragments of that activity rather than owned by this one.
        mBinding = YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailBottomBinding.inflate(inflater, container, false);
        initEventListener();
        mViewModel = HeytapViewModelProviders.of(fragmentCallBack.getAttachedActivity()).get(RelativeViewMode.class);
        mDetailPageResourceViewModel = HeytapViewModelProviders.of(fragmentCallBack.getAttachedActivity()).get(DetailPageResourceViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the bus key entirely, not only this fragment's observer.
        LiveDataBus.get().remove("COMMENT_COUNT_CHANGE_EVENT");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while on page 1 reports the stay; onResume restarts the timer, so
        // time in the background is not counted.
        if (mBinding.viewpager.getCurrentItem() == 1) {
            DetailNordeRelUtils.INSTANCE.reportStrikeCommentPageTime(fragmentCallBack.getVideoInfo(), mStrikeCommentPageTime, mSourcePageInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding.viewpager.getCurrentItem() == 1) {
            mStrikeCommentPageTime = System.currentTimeMillis();
        }
    }

    public void reloadCommentUrl() {
        // Index 1 is assumed to be the comment page, which holds only when the introduction page
        // exists.
        if (fragments.get(1) instanceof YoliWebCommentFragment) {
            ((YoliWebCommentFragment) fragments.get(1)).reloadCommentUrl();
        }
    }

    /**
     * 详情页展示loading
     */
    public void setLoadingVisible(boolean isLoading) {

        // Offline the call does nothing, so a no-network state set by noNetConnected stays
        // visible.
        if (APIExtendKt.isNetworkConnected()) {
            if (isLoading) {
                mBinding.pageStatus.loadingMsg();
            } else {
                mBinding.pageStatus.loadSuccess();
                mBinding.viewpager.setVisibility(View.VISIBLE);
                mBinding.tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateCommentUrl(DrareVanContentEntity articleEntity) {

        // Only video articles are handled; any other entity leaves tabs and comment page
        // unchanged.
        if (!(articleEntity instanceof UnifiedVideoArticleEntity)) {
            return;
        }

        final UnifiedVideoArticleEntity videoArticleEntity = (UnifiedVideoArticleEntity) articleEntity;
        // Nothing is updated before the pages exist; the comment page is the last one in the list.
        if(fragments.size() == 0) return;
        // Read before the label task is posted; the comment page is the last one whether or not
        // the introduction page exists.
        final Fragment commentFragment = fragments.get(fragments.size() - 1);
        AppExecutors.mainThread().execute(new NamedTask("comment") {
            @Override
            public void execute() {
                // The task may run after the fragment has detached, and getString needs a context,
                // so it bails out in that case.
                if (getContext() == null) {
                    return;
                }
                if(videoArticleEntity.getCommentCount() > 0 && mSupportComment){
                    updateTabText(getString(2131889740)+"\u00A0" +StringUtils.parseNumN(videoArticleEntity.getCommentCount()));
                }else{
                    updateTabText(getString(2131889740));
                }
            }
        });

        // The update path depends on which comment implementation filled the slot; a placeholder
        // or the empty page matches none of these and gets no update.
        if (commentFragment instanceof YoliWebCommentFragment) {
            ((YoliWebCommentFragment) commentFragment).updateVideoArticle(videoArticleEntity);
        } else if (commentFragment instanceof UnifiedAndroidCommentFragment) {
            NativeCommentManager.INSTANCE.updateArticle(videoArticleEntity);
        } else if (commentFragment instanceof UnifiedWebCommentFragment) {
            WebCommentFragmentWrapper.INSTANCE.refreshArticle(videoArticleEntity);
        }

        // Switching videos while on page 1 closes the stay on the old video and starts timing the
        // new one.
        if (mBinding.viewpager.getCurrentItem() == 1) {
            DetailNordeRelUtils.INSTANCE.reportStrikeCommentPageTime(fragmentCallBack.getVideoInfo(), mStrikeCommentPageTime, mSourcePageInfo);
            mStrikeCommentPageTime = System.currentTimeMillis();
        }

    }

    public void updatePlaybackDetailInfo(DrareVanContentEntity detailItem, int pos, boolean updateAdapter) {

        // The first page is assumed to be the introduction page once pages exist.
        if(fragments.size() == 0) return;
        ((PlaybackDetailInfoFragment) fragments.get(0)).onItemClick(detailItem, pos, updateAdapter);
    }

    private void updateTabText(String text) {
        // In the simple style the tabs are hidden, so no label is changed.
        if(!isSimpleStyle && mBinding.tabLayout.getTabAt(1) != null) {
            mBinding.tabLayout.getTabAt(1).setText(text);
        }
    }

    public void observeVideoInfo() {
        ((PlaybackDetailInfoFragment) fragments.get(0)).observeVideoInfo();
    }

    /**
     * Each emission either marks comments empty or copies tracking and report fields from the
     * current article onto the new one, hands it to the host, refreshes unless the view model asks
     * to skip, and then rebuilds the pages.
     */
    private void observeCommentType() {
        mViewModel.videoInfo.observe(fragmentCallBack.getAttachedActivity(),
                drareVanContentEntity -> {
                    final UnifiedVideoArticleEntity commentVideo = FeedEntityUtilKt.asVideoArticle(drareVanContentEntity);
                    if (commentVideo == null) {
                        isCommentEmpty = true;
                    } else {
                        final UnifiedVideoArticleEntity articleEntity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                        if (articleEntity == null) {
                            // Without a current article the emission is dropped and the pages are
                            // not rebuilt.
                            return;
                        }
                        isCommentEmpty = false;
                        commentVideo.setFromId("video");
                        commentVideo.setCategory0(articleEntity.getCategory0());
                        commentVideo.setTrackParam(articleEntity.getTrackParam());
                        commentVideo.setRealTimeData(articleEntity.getRealTimeData());
                        commentVideo.getReportInfo().setTransparent(articleEntity.getReportInfo().getTransparent());
                        commentVideo.getReportInfo().setRequestId(articleEntity.getReportInfo().getRequestId());
                        drareVanContentEntity.getReportInfo().setRequestId(articleEntity.getReportInfo().getRequestId());
                        fragmentCallBack.setVideoInfo(drareVanContentEntity);
                        if (!mViewModel.ignoreRequest()) {
                            mViewModel.refresh(DetailPageTools.INSTANCE.completeRefreshParam(commentVideo, fragmentCallBack.getComeFrom(), RecTypeValue.DETAIL.getType()),
                                    commentVideo.getFromId());
                        }
                    }
                    initFragments();
                });
    }

    public void setIPlayBackDetailBottomFragmentCallBack(IPlayBackDetailBottomFragmentCallBack callBack) {
        // Must be called before the fragment view is created, since nearly every lifecycle step
        // reads it.
        fragmentCallBack = callBack;
    }

    public void setSupportGameCard(boolean supportGameCard) {
        // Read only when the ad observer fires, so it should be set before ad info arrives.
        mSupportGameCard = supportGameCard;
    }

    @Override
    public void enableTabLayoutLine(boolean show) {
        mBinding.topLine.setVisibility(View.VISIBLE);
    }

    public void updateViewPageHeight(int heightDiff) {
        // Applied as bottom padding in pixels on the pager; the other sides are reset to zero.
        mBinding.viewpager.setPadding(0, 0, 0, heightDiff);
    }
}

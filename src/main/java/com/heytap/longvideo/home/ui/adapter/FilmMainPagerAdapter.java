/*
 * Supplies the fragments for a film-home ViewPager, building one per page entity as an H5 web
 * page, a fast-app channel, a short-video or small-video channel from a service, or a native film
 * channel. setPageList replaces the pages. instantiateItem records, by position, a weak reference
 * to each live fragment and the entity it was built from, and destroyItem drops both and marks
 * that page's code as cached. getItem reuses a still-live fragment before building a new one.
 * After the list changes, getItemPosition keeps a fragment only when its live position matches its
 * page's index in the new list, and setPreselectedTabId must come before fragments are built to
 * affect the first native tab.
 */
package com.heytap.longvideo.home.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.heytap.longvideo.home.ui.FilmChannelFragment;
import com.heytap.longvideo.home.ui.LongVideoH5Fragment;
import com.heytap.longvideo.home.utils.FilmHomeUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmChannelCacheBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IShortVideoHomeService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.app.BasePageStatisticsFragment;
import com.heytap.yoli.component.constants.ComeFromType;

import scroll.HorizontalScrollChecker;

import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import dispatch.PageDispatcher;
import dranemex.DraneMexUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilmMainPagerAdapter extends FragmentStatePagerAdapter {
    private final String TAG = FilmMainPagerAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Pages in tab order; setPageList refills this same list, so the reference returned by
     * getPageList stays valid across updates.
     */
    private final List<PageGroupEntity.PageEntity> pageList = new ArrayList<>();
    private final PageDispatcher.VisibilityListener pageListener;

    /**
     * Live fragments keyed by pager position, held weakly so the adapter never keeps a fragment
     * alive on its own; an entry may hold a cleared reference.
     */
    public SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    /**
     * Entity each position was built from, kept so updatePageCache reads the page that was really
     * shown even after pageList has been replaced.
     */
    private final SparseArray<PageGroupEntity.PageEntity> builtPages = new SparseArray<>();
    /**
     * Only read while building a native channel: when empty, the native fragment at position 0 is
     * flagged as the selected first tab.
     */
    private String preselectedTabId;

    public FilmMainPagerAdapter(Context context, FragmentManager manager, PageDispatcher.VisibilityListener pageListener) {
        // With this behavior only the current page's fragment reaches RESUMED; the other attached
        // pages are capped at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.pageListener = pageListener;
    }

    /**
     * Returns the key of the first live fragment whose trackPageID equals pageId, skipping cleared
     * references and fragments that are not BasePageStatisticsFragment; a null id or no match
     * gives POSITION_NONE, used here as "not found".
     */
    private int findCachedPosition(String pageId) {
        int position = POSITION_NONE;
        if (pageId != null) {
            for (int i = 0; i < fragmentRefs.size(); i++) {
                WeakReference<Fragment> fragmentWeakReference = fragmentRefs.valueAt(i);
                if (fragmentWeakReference != null) {
                    Fragment fragment = fragmentWeakReference.get();
                    if (fragment != null && fragment instanceof BasePageStatisticsFragment) {
                        if (pageId.equals(((BasePageStatisticsFragment) fragment).trackPageID())) {
                            position = fragmentRefs.keyAt(i);
                            break;
                        }
                    }
                }
            }
        }

        return position;
    }

    /**
     * Index of the first page in the current list with this pageId, else POSITION_NONE; for ids
     * [a, b, c], "c" gives 2.
     */
    private int findPageIndex(String pageId) {
        int position = POSITION_NONE;
        if (pageId != null) {
            for (int i = 0; i < pageList.size(); i++) {
                PageGroupEntity.PageEntity pageEntity = pageList.get(i);
                if (pageId.equals(pageEntity.pageId)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    private Fragment createH5Fragment(final Context context,
                                     final String initUrl,
                                     final String className,
                                     final String channelCode,
                                     @Nullable final Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString("url", initUrl);
        bundle.putString("h5_channel_id", className);
        bundle.putString("h5_channel_code", channelCode);
        // Merged last, so a key present in args replaces the same key set above.
        bundle.putAll(args);
        return Fragment.instantiate(context, LongVideoH5Fragment.class.getName(), bundle);
    }

    /**
     * Chooses the fragment kind by the first check that matches, in the order H5, fast app, short
     * video, small video, then native channel; each call builds a new fragment, and an empty list
     * gives null.
     */
    private Fragment getPageFragment(int position) {
        if (pageList == null || pageList.size() == 0) {
            return null;
        }
        PageGroupEntity.PageEntity pageEntity = pageList.get(position);
        Fragment fragment = null;
        if (pageEntity.checkIsHtml5()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("tabImmerseColor", pageEntity.immerseColorEntity);
            // linkValue fills both the url and the channel-id slot, and pageId goes into the
            // channel-code slot.
            fragment = createH5Fragment(context, pageEntity.linkValue, pageEntity.linkValue, pageEntity.pageId, bundle);
            if (fragment instanceof LongVideoH5Fragment) {
                LongVideoH5Fragment h5Fragment = (LongVideoH5Fragment) fragment;
                // The scroll checker passes the H5 page's visibility changes on to the pager's
                // listener.
                h5Fragment.setHorizontalScrollChecker(new VisibilityForwarder(pageListener));
            }
        } else if (pageEntity.checkIsFastApp()) {
            fragment = DraneMexUtil.INSTANCE.createLongChannelFragment();
            Bundle bundle = new Bundle();
            bundle.putString("draneMexLink", pageEntity.linkValue);
            bundle.putString("pageID", pageEntity.pageId);
            bundle.putParcelable("tabImmerseColor", pageEntity.immerseColorEntity);
            fragment.setArguments(bundle);
        } else if (pageEntity.checkIsShortVideo()) {
            // When channelRt is null the Channel keeps its defaults, and only pageId reaches the
            // service as a separate argument.
            Channel channel = new Channel();
            PageGroupEntity.PageEntity.ChannelRt channelRt = pageEntity.channelRt;
            if (channelRt != null) {
                channel.setChannelId(channelRt.channel);
                channel.setName(channelRt.name);
                channel.setType(channelRt.type);
                channel.setSource(channelRt.source);
                channel.setStrategyID(pageEntity.strategyId);
                channel.setDetailPageStyle(channelRt.detailPageStyle);
                // In debug builds with the test-feed preference set, page style 3 replaces the
                // server's style.
                if (BuildFlags.DEBUG && PrefsHelper.isShortVideoFeedTestEnv()) {
                    channel.setPageStyle(3);
                } else {
                    channel.setPageStyle(channelRt.pageStyle);
                }
                channel.setPageId(pageEntity.pageId);
                channel.setFromId(channelRt.fromId);
            }
            fragment = ServiceRouter.getService(IShortVideoHomeService.class).getShortChannelPageFragment(channel, pageEntity.pageId, true, ComeFromType.SOURCE_FILM_SHORT);
        } else if (pageEntity.checkIsSmallVideo()) {
            Channel channel = new Channel();
            PageGroupEntity.PageEntity.ChannelRt channelRt = pageEntity.channelRt;
            if (channelRt != null) {
                channel.setChannelId(channelRt.channel);
                channel.setName(channelRt.name);
                channel.setType(channelRt.type);
                channel.setSource(channelRt.source);
                channel.setStrategyID(pageEntity.strategyId);
                channel.setDetailPageStyle(channelRt.detailPageStyle);
                if (BuildFlags.DEBUG && PrefsHelper.isSmallVideoFeedTestEnv()) {
                    channel.setPageStyle(3);
                } else {
                    channel.setPageStyle(channelRt.pageStyle);
                }
                channel.setPageId(pageEntity.pageId);
                channel.setFromId(channelRt.fromId);
            }
            fragment = ServiceRouter.getService(IShortVideoHomeService.class).getSmallChannelPageFragment(channel, pageEntity.pageId, true, ComeFromType.SOURCE_FILM_SMALL);
        } else {
            // True only with no preselected tab and position 0: a null id at position 0 gives
            // true, while an id of "x" gives false at every position.
            boolean isSelectedFirstTab = TextUtils.isEmpty(preselectedTabId) && position == 0;
            fragment = FilmChannelFragment.newInstance6(
                    pageEntity.pageId,
                    pageEntity.linkValue,
                    pageEntity.code,
                    pageEntity.title,
                    pageEntity.channelCode,
                    pageEntity.strategyId,
                    pageEntity.immerseColorEntity,
                    pageEntity.cardSkinDetail,
                    pageEntity.secondFloorPageDeepLink,
                    pageEntity.secondFloorPageTitle,
                    isSelectedFirstTab);
        }
        return fragment;
    }

    /**
     * Called as a page is destroyed: stamps the cache time once if it is unset, then records the
     * page code as cached. The page used is the one recorded when the item was put at this
     * position, because the list may have changed since the fragment was built.
     */
    private void updatePageCache(int position) {
        // Read then remove, so a second destroy at the same position finds nothing and returns
        // early.
        PageGroupEntity.PageEntity pageEntity = builtPages.get(position);
        builtPages.remove(position);
        if (pageEntity == null) {
            return;
        }
        FilmChannelCacheBean cacheBean = FilmHomeUtil.getChannelCache(pageEntity.code);
        if (null != cacheBean) {
            if (cacheBean.getCurCacheTime() == 0) {
                cacheBean.setCurCacheTime(System.currentTimeMillis());
            }
        }

        // The code is recorded whether or not a cache bean exists for it.
        FilmHomeUtil.addCachedCode(pageEntity.code);
    }

    /**
     * Does not notify the pager, so the caller must call notifyDataSetChanged for getCount and
     * getItemPosition to be asked again.
     */
    public void setPageList(List<PageGroupEntity.PageEntity> list) {
        pageList.clear();
        pageList.addAll(list);

        if (BuildFlags.DEBUG) {
            YoliLog.debug(TAG, "setPageList list.size=%s", pageList.size());
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class returns the fragment it already holds for this position, or calls getItem
        // to build one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        WeakReference<Fragment> weakReference = new WeakReference<>(fragment);
        // Recorded after the base call so both maps describe the fragment actually placed at this
        // position.
        fragmentRefs.put(position, weakReference);
        builtPages.put(position, pageList.get(position));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the base class destroys the fragment, so getItem cannot hand back a
        // fragment being torn down.
        fragmentRefs.remove(position);
        updatePageCache(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment still reachable through its weak reference is reused; otherwise a new one is
        // built for the current page at this position.
        if (fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null) {
            return fragmentRefs.get(position).get();
        } else {
            return getPageFragment(position);
        }
    }

    @Override
    public int getCount() {
        if (pageList == null ){
            return 0;
        }
        return pageList.size();
    }

    /**
     * The pager calls this for each live item after notifyDataSetChanged. A fragment whose page id
     * sits at position 1 among live fragments but at index 2 in new list [a, c, b] is dropped, and
     * a fragment that is not a BasePageStatisticsFragment always gets POSITION_NONE, so the pager
     * rebuilds it.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object instanceof BasePageStatisticsFragment) {
            BasePageStatisticsFragment fragment = (BasePageStatisticsFragment) object;
            String pageId = fragment.trackPageID();
            int position = findCachedPosition(pageId);
            int newPosition = findPageIndex(pageId);
            YoliLog.info(TAG, "getItemPosition: pageId= " + pageId + ", existPosition= " + position + ", newPosition= " + newPosition);
            if (newPosition == position && newPosition != POSITION_NONE) {
                return POSITION_UNCHANGED;
            } else {
                // Drops the stale entry so getItem builds a fresh fragment for that position
                // instead of returning the one being replaced.
                fragmentRefs.remove(position);
            }
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the current list, so the position must be within getCount.
        return pageList.get(position).title;
    }

    /**
     * The internal list itself is returned, so changes made by the caller change the adapter's
     * data.
     */
    public List<PageGroupEntity.PageEntity> getPageList() {
        return pageList;
    }

    public void setPreselectedTabId(String defaultSelected) {
        this.preselectedTabId = defaultSelected;
    }

    /**
     * Adapts the pager's visibility listener to the HorizontalScrollChecker that H5 fragments
     * take; with a null listener, changes are dropped.
     */
    public static class VisibilityForwarder implements HorizontalScrollChecker {

        public final PageDispatcher.VisibilityListener listener;

        public VisibilityForwarder(PageDispatcher.VisibilityListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVisibilityChanged(boolean visibility) {
            if (listener != null) {
                listener.onVisibilityChanged(visibility);
            }
        }
    }
}

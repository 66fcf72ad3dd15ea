/*
 * Keeps a process-wide, in-memory cache of film channel page lists keyed by channel code, along
 * with layout and fade helpers for the film home's top area. putChannelCache stores a page list
 * and addCachedCode marks a code as cached during this run. isCacheValid accepts an entry only
 * when its code is marked, the parent tab type is 1, the caller allows it and the entry is younger
 * than getCacheDuration. measureTopViewHeight sums the top bar's parts and writes the result into
 * SharedIntState's sub value, the same value getParentTabType returns for fragments inside
 * FilmMainFragment. All state lives in static fields with no synchronization.
 */
package com.heytap.longvideo.home.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.heytap.config.utils.ConfigFacade;
import com.heytap.longvideo.framework.utils.Base64Utils;
import com.heytap.longvideo.framework.utils.SharedIntState;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.ui.FilmMainFragment;
import com.heytap.longvideo.home.viewmodel.bean.FilmChannelCacheBean;
import com.heytap.video.pb.list.PbVideoPageList;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.refresh.STRecyclerViewTwoLevelHeader;

import app.AppContextHolder;
import app.event.BannerSwitchEvent;
import app.log4.YoliLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmHomeUtil {
    private static final String LOG_TAG = "FilmHomeUtil";
    /**
     * Minutes as text, used when the config has no value for CACHE_TIME_KEY; getCacheDuration
     * turns "15" into 900000 ms.
     */
    private static final String DEFAULT_CACHE_MINUTES = "15";
    private static final String CACHE_TIME_KEY = "filmChannelCacheTime_V2";

    private FilmHomeUtil() {
        // Throws if the constructor is ever reached, for example through reflection, so the class
        // is only used through its static methods.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Channel codes marked as cached in this process; addCachedCode checks contains before adding,
     * so each code appears once, and every lookup is a linear scan.
     */
    private static final List<String> cachedChannelCodes = new ArrayList<>();
    /**
     * Memoized duration in milliseconds; 0 means not read yet or not parseable, and in both cases
     * getCacheDuration consults the config again.
     */
    private static long cacheDuration = 0;
    /**
     * 全部频道对应的缓存数据
     */
    private static final SoftReference<Map<String, FilmChannelCacheBean>> channelCacheMap = new SoftReference<>(
            new HashMap<String, FilmChannelCacheBean>());

    /**
     * 添加已缓存的频道Code
     */
    public static void addCachedCode(String channelCode) {
        if (!cachedChannelCodes.contains(channelCode)) {
            cachedChannelCodes.add(channelCode);
        }
    }


    /**
     * 给view设置顶部的margin
     *
     * @param target     需要设置的view
     * @param topMarginPx 顶部间距
     */
    public static void setTopMargin(View target, int topMarginPx) {
        if (target == null) {
            return;
        }

        // Only views whose layout params carry margins are changed; other params leave the view
        // untouched, and the left, right and bottom margins are kept as they were.
        if (target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
            mp.setMargins(mp.leftMargin, topMarginPx, mp.rightMargin, mp.bottomMargin);
            // Margins set on the params object take effect only after a new layout pass.
            target.requestLayout();
        }
    }

    /**
     * 获取频道对应的缓存
     */
    public static FilmChannelCacheBean getChannelCache(String groupCode) {
        // The map sits behind a SoftReference, which the garbage collector may clear under memory
        // pressure; the field is final and never re-created, so once it is cleared every lookup
        // returns null and putChannelCache stores nothing.
        Map<String, FilmChannelCacheBean> cacheMap = channelCacheMap.get();
        if (cacheMap == null) {
            return null;
        }
        return cacheMap.get(groupCode);
    }

    /**
     * 缓存有效时长(毫秒)，从配置读取，默认15分钟
     */
    public static long getCacheDuration() {
        // After the first successful parse the memoized value is returned, so later config changes
        // are not picked up by this class.
        if (cacheDuration > 0) {
            return cacheDuration;
        }
        String duration = ConfigFacade.INSTANCE.getConfigValueOrDefault(CACHE_TIME_KEY, DEFAULT_CACHE_MINUTES);
        try {
            // Multiplying by 60 * 1000L widens the result to long, e.g. "15" gives 15 * 60 * 1000
            // = 900000 ms; on an unparsable string cacheDuration stays 0 and 0 is returned.
            cacheDuration = Integer.parseInt(duration) * 60 * 1000L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return cacheDuration;
    }

    /**
     * 获取父tab的type
     */
    public static int getParentTabType(Fragment fragment) {
        if (fragment == null) {
            return 0;
        }
        // Only fragments whose parent is FilmMainFragment read SharedIntState's sub value, which
        // measureTopViewHeight overwrites with the measured height; a fragment with any other
        // parent, or none, gives 0.
        if (fragment.getParentFragment() instanceof FilmMainFragment) {
            return SharedIntState.getSubValue();
        } else {
            return 0;
        }
    }

    /**
     * 频道缓存是否有效
     */
    public static boolean isCacheValid(int parentTabType, PageGroupEntity.PageEntity pageEntity, boolean otherTabCache) {
        if (pageEntity == null) {
            return false;
        }
        // Each early check returns false: a null entity, an empty code, or no entry in the cache
        // map, which may also have been cleared.
        String channelCode = pageEntity.code;
        if (TextUtils.isEmpty(channelCode)) {
            return false;
        }
        FilmChannelCacheBean cacheBean = getChannelCache(channelCode);
        if (cacheBean == null) {
            return false;
        }
        long lastTime = cacheBean.getCurCacheTime();
        // 缓存有效时长
        long duration = getCacheDuration();
        // Age check with a strict comparison: with a 900000 ms duration, an entry cached 600000 ms
        // ago passes and one cached 900000 ms ago fails; a duration of 0 fails for any cache time
        // not in the future.
        boolean timeIsValid = (System.currentTimeMillis() - lastTime) < duration;
        // The entry must also have been marked through addCachedCode in this run, the parent tab
        // type must be 1 and otherTabCache must be true; any one of them being false rejects it.
        return isCodeCached(channelCode) && parentTabType == 1 && otherTabCache && timeIsValid;
    }


    /**
     * 预计算顶部距离
     */
    public static float measureTopViewHeight(int parentTabType, boolean isSearchEnable) {
        float statusBarHeightPx = 0;
        float pageGroupTitlePx = 0;
        float searchLayoutPx = 0;
        float rlTabPx = 0;
        float dynamicTopHeightPx = 0;

        // getDimension returns values already converted to pixels as floats.
        Resources resources = AppContextHolder.getInstance().getContext().getResources();
        //父tab类型为0时取状态栏高度，为1时取分组标题高度
        if (parentTabType == 0) {
            statusBarHeightPx = Base64Utils.getStatusBarHeight();
        } else {
            // Type 1 stacks the player layout height and the title height; any type other than 0
            // or 1 adds neither of them, nor the status bar.
            if (1 == parentTabType) {
                pageGroupTitlePx = resources.getDimension(R.dimen.video_player_layout_height)
                        + resources.getDimension(R.dimen.film_title_height);
            }
        }


        //搜索栏高度
        if (isSearchEnable) {
            searchLayoutPx = resources.getDimension(R.dimen.search_top_view_height);
        }
        // The tab row height is included for every type.
        rlTabPx = resources.getDimension(R.dimen.tab_title_height);

        // Devices that ResponsiveUtilsKt reports as special-shaped get the extra dimension
        // R.dimen.dimens_70px.
        if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
            dynamicTopHeightPx = resources.getDimension(R.dimen.dimens_70px);
        }

        // The parts are summed and rounded up to whole pixels, e.g. 24.5 + 0 + 40 + 44 + 0 = 108.5
        // becomes 109.
        int finalHeight = (int) Math.ceil(statusBarHeightPx + pageGroupTitlePx + searchLayoutPx
                + rlTabPx + dynamicTopHeightPx);
        YoliLog.info(LOG_TAG, "preMeasureTopViewHeightPx preMeasureTopViewHeight:" + finalHeight
                + " ,statusBarHeightPx:" + statusBarHeightPx + " ,pageGroupTitlePx:" + pageGroupTitlePx
                + " ,searchLayoutPx:" + searchLayoutPx + " ,rlTabPx:" + rlTabPx);
        // Written into shared state; getParentTabType reads this same sub value back.
        SharedIntState.setSubValue(finalHeight);
        //返回预计算的顶部高度
        return finalHeight;
    }

    /**
     * 根据滑动的距离更改顶部的显示元素的背景色和透明度
     */
    public static void updateTitleBarAlpha(View titleBarLayout, View waveView, View titleBarIcon,
                                           View bannerIcon, BannerSwitchEvent event, int dy) {
        // Only a null event returns early; the four views must be non-null.
        if (event == null) {
            return;
        }
        int bgColor = event.getColor();
        // Backgrounds are transparent at rest (dy 0) and from SMALL_OFFSET onward; in between, the
        // title bar takes the film background color and the wave view takes the event's color.
        if (dy == 0 || dy >= STRecyclerViewTwoLevelHeader.SMALL_OFFSET) {
            titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
            waveView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            titleBarLayout.setBackgroundColor(ResourceUtils.Companion.getColor(R.color.colorFilmBg));
            waveView.setBackgroundColor(bgColor);
        }

        if (dy <= STRecyclerViewTwoLevelHeader.SECOND_FLOOR_HEIGHT) {
            // Linear fade with dy cast to float to avoid integer division: dy at half of
            // SECOND_FLOOR_HEIGHT gives alpha 0.5, and dy equal to it gives 0.
            float alpha = 1 - Math.min((float) dy / STRecyclerViewTwoLevelHeader.SECOND_FLOOR_HEIGHT, 1f);
            titleBarIcon.setAlpha(alpha);
            bannerIcon.setAlpha(alpha);
            waveView.setAlpha(alpha);
        } else {
            // Past SECOND_FLOOR_HEIGHT the icons and wave view are fully transparent but keep
            // their visibility.
            titleBarIcon.setAlpha(0f);
            bannerIcon.setAlpha(0f);
            waveView.setAlpha(0f);
        }
    }

    /**
     * 根据偏移设置二楼顶部视图透明度
     */
    public static void setTwoLevelTopViewAlpha(ViewGroup navigator, int verticalOffset) {
        // Three bands: fully shown up to FLOOR_HEIGHT, gone from SECOND_FLOOR_HEIGHT onward, and a
        // linear fade between the two.
        if (verticalOffset <= STRecyclerViewTwoLevelHeader.FLOOR_HEIGHT) {
            YoliLog.debug(LOG_TAG, "setTwoLevelTopViewAlpha 1");
            navigator.setVisibility(View.VISIBLE);
            navigator.setAlpha(1f);
        } else if (verticalOffset >= STRecyclerViewTwoLevelHeader.SECOND_FLOOR_HEIGHT) {
            YoliLog.debug(LOG_TAG, "setTwoLevelTopViewAlpha 0");
            // GONE also removes the navigator from layout, not just from sight.
            navigator.setVisibility(View.GONE);
            navigator.setAlpha(0f);
        } else {
            navigator.setVisibility(View.VISIBLE);
            // Alpha falls from 1 at FLOOR_HEIGHT to 0 at SECOND_FLOOR_HEIGHT, so an offset at the
            // midpoint gives 0.5; the min caps the ratio at 1.
            float alpha = 1 - Math.min(((float) verticalOffset - STRecyclerViewTwoLevelHeader.FLOOR_HEIGHT)
                    / (STRecyclerViewTwoLevelHeader.SECOND_FLOOR_HEIGHT - STRecyclerViewTwoLevelHeader.FLOOR_HEIGHT), 1f);
            YoliLog.debug(LOG_TAG, "setTwoLevelTopViewAlpha alpha:" + alpha);
            navigator.setAlpha(alpha);
        }
    }

    /**
     * 添加PageList缓存
     */
    public static void putChannelCache(PbVideoPageList.VideoPageListV3 pageList,
                                       String pageGroupKey) {
        // Null page lists and empty keys are ignored; an existing entry under the same key is
        // replaced by the new bean.
        if (pageList == null || TextUtils.isEmpty(pageGroupKey)) {
            return;
        }
        FilmChannelCacheBean cacheBean = new FilmChannelCacheBean();
        cacheBean.setVideoPageList(pageList);
        // If the soft reference has been cleared, the new bean is dropped.
        Map<String, FilmChannelCacheBean> cacheMap = channelCacheMap.get();
        if (cacheMap == null) {
            return;
        }
        cacheMap.put(pageGroupKey, cacheBean);
    }

    /**
     * 判断本次启动是否被缓存过
     *
     * @param pageGroupKey 频道Code
     */
    public static boolean isCodeCached(String pageGroupKey) {
        // Linear search over the codes added by addCachedCode; nothing in this class removes them.
        return cachedChannelCodes.contains(pageGroupKey);
    }

}

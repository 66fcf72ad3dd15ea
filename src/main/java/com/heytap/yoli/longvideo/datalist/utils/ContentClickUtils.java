/*
 * Turns a click on a content card into a report and a page jump. Both click handlers first pass
 * through isDoubleClick, which keeps one static timestamp, so a click in either handler blocks the
 * other for a second. They then copy the source page info with module data from the content's
 * report context and send an exposure report. Next they build a parameter map with buildReportMap
 * and pass it to a deeplink or link-type jump. For highlighted content the map also carries the
 * window player's vid and position, read from the shared play control panel.
 */
package com.heytap.yoli.longvideo.datalist.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.route.PageNavigationUtils;
import app.soltarix.DraneMexJumper;
import longvideo.deeplink.DeeplinkParams;

import com.heytap.longvideo.framework.http.NetworkChecker;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.jump.jumper.JumpHelper;

import player.api.Playable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * @Description content click utils
 */
public class ContentClickUtils {
    private static final String tag = "ClickUtils";

    /**
     * Window in milliseconds within which a later click is ignored; see isDoubleClick.
     */
    private static final int CONTENT_DOUBLE_CLICK_STEP = 1000;

    /**
     * Time of the latest isDoubleClick call, shared by both click handlers.
     */
    private static long lastClickTime = 0;

    /**
     * 处理内容点击并触发跳转
     */
    public static void handleClick(Context v, SignContentEntity content, SourcePageInfoEntity sourcePageInfoEntity, boolean needReport) {
        if (isDoubleClick()) { // 拦截双击事件
            return;
        }
        // The network check runs only when the source page has a detail top doc id.
        // checkNetworkAvailable returns true and shows a toast when there is no connection, which
        // ends the click.
        if (!TextUtils.isEmpty(sourcePageInfoEntity.getDetailTopDocID()) && checkNetworkAvailable()) {
            return;
        }
        if (content == null) {
            return;
        }
        String linkValue = PageNavigationUtils.stripCaretSuffix(content.linkValue);
        boolean isDraneMex = 1003 == content.linkType;
        // Stays null unless the content has a report context, and the jump and report calls then
        // receive null.
        SourcePageInfoEntity sourcePageInfoCopy = null;
        if (content.getReportContext() != null) {
            FilmChannelReportContext context = content.getReportContext();
            sourcePageInfoCopy = StatUtils2
                    .copyWithModuleInfo(sourcePageInfoEntity, context.getModulePosition(), context.getModuleType(),
                            context.getModuleId(), context.getPosition(), context.getModuleTitle(), context.getPageEntity());
        }
        if (needReport) {
            ExposureReporter.reportContentExposure(content, sourcePageInfoCopy, linkValue);
        }
        final ArrayMap<String, String> empty = buildReportMap(content);
        // A non-empty deeplink takes priority over linkType and linkValue. Link type 1003 sends it
        // to DraneMexJumper with only the source page copy, so the report map is not passed on
        // that path.
        if (!TextUtils.isEmpty(content.deepLink)) {
            if (isDraneMex) {
                DraneMexJumper.INSTANCE.jump(v, content.deepLink, sourcePageInfoCopy);
            } else {
                JumpHelper.jumpByDeeplink(content.deepLink, v, DeeplinkParams.buildDeeplink(empty, sourcePageInfoCopy));
            }
        } else {
            PageNavigationUtils.jumpWithTitle(v, content.linkType, linkValue, content.title, empty, sourcePageInfoCopy);
        }
    }

    /**
     * Returns true when the device is offline, after showing a toast from a string resource, and
     * false when connected; callers stop handling on true.
     */
    public static boolean checkNetworkAvailable() {
        if (!NetworkChecker.isNetworkConnected()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getContext().getString(2131886640));
            return true;
        }
        return false;
    }

    /**
     * Gives the window player's position in whole seconds. Returns null unless the content has a
     * window video and the player's current playable is a WindowVideoBean with the same film vid.
     * Completed content reports its film relate end value instead. A position of 65400 ms becomes
     * "65", because toSeconds truncates.
     */
    private static String getWindowPlayTime(SignContentEntity content) {
        if (content.windowVideoBean == null) {
            return null;
        }
        Playable playable = PlayControlPanel.getInstance().getPlayer().getPlayable();
        if (!(playable instanceof WindowVideoBean)) {
            return null;
        }
        WindowVideoBean windowVideoBean = (WindowVideoBean) playable;
        String vid = windowVideoBean.getFilmVid();
        if (!TextUtils.isEmpty(vid) && vid.equals(content.windowVideoBean.getFilmVid())) {
            return content.isPlayCompleted ? String.valueOf(content.windowVideoBean.getFilmRelateEnd()) :
                    String.valueOf(TimeUnit.MILLISECONDS.toSeconds(PlayControlPanel.getInstance().getPlayer().getCurrentPosition()));
        } else {
            return null;
        }
    }

    /**
     * Returns the content's window vid only when it is non-empty and equals the vid the shared
     * player is playing; otherwise returns null.
     */
    private static String getPlayingWindowVid(SignContentEntity content) {
        if (content.windowVideoBean == null) {
            return null;
        }
        Playable playable = PlayControlPanel.getInstance().getPlayer().getPlayable();
        if (!(playable instanceof WindowVideoBean)) {
            return null;
        }
        WindowVideoBean windowVideoBean = (WindowVideoBean) playable;
        String playVid = windowVideoBean.getFilmVid();
        String windowVid = content.windowVideoBean.getFilmVid();
        if (!TextUtils.isEmpty(windowVid) && windowVid.equals(playVid)) {
            return windowVid;
        } else {
            return null;
        }
    }

    /**
     * Always returns a new map, which is empty for null content. The keys parentSid, linkType,
     * watchType, title, pursuitType and moduleType are put every time, even when the value is
     * null. The other keys depend on link type, highlight state and the report context.
     */
    public static ArrayMap<String, String> buildReportMap(SignContentEntity content) {
        final ArrayMap<String, String> map = new ArrayMap<>();
        if (content == null) {
            return map;
        }
        map.put("parentSid", content.parentSid);
        map.put("linkType", String.valueOf(content.linkType));
        if (content.horizontalIcon != null) {
            map.put("videoCover", content.horizontalIcon);
        }
        if (95 == content.linkType) {
            map.put("content_title", content.title);
            map.put("content_imgUrl", content.imgUrl);
        }
        // 点击长视频时需要拼接eid和播放时长
        if (1 == content.linkType && !TextUtils.isEmpty(content.watchEid)) {
            map.put("videoEid", content.watchEid);
            // A negative watch time leaves out videoPlayTime but still sends the eid.
            if (content.watchTime >= 0) {
                map.put("videoPlayTime", String.valueOf(content.watchTime));
            }
        }
        // Both lookups query the live player, so the values depend on what is playing at the
        // moment of the click.
        if (content.isHighLight()) {
            String windowPlayTime = getWindowPlayTime(content);
            if (!TextUtils.isEmpty(windowPlayTime)) {
                map.put("windowWatchTime", windowPlayTime);
            }
            String windowVid = getPlayingWindowVid(content);
            if (!TextUtils.isEmpty(windowVid)) {
                map.put("channelPlayVid", windowVid);
            }
            YoliLog.debug(tag, "highLight content click ，windowPlayTime : " + windowPlayTime + " , vid : " + windowVid);
        }
        map.put("watchType", String.valueOf(content.watchType));
        map.put("title", content.title);
        map.put("pursuitType", content.pursuitType);
        map.put("moduleType", content.moduleType);
        final FilmChannelReportContext reportContext = content.getReportContext();
        // Module type "second_floor" maps to the second-floor come-from number, and any other
        // module type maps to the double-about one.
        if (reportContext != null) {
            map.put("come_from_str", String.valueOf(Objects
                    .equals(reportContext.getModuleType(), "second_floor") ? ComeFromType.SOURCE_FILM_SECOND.getNum() : ComeFromType.SOURCE_FILM_DOUBLE_ABOUT.getNum()));
        }
        return map;
    }

    /**
     * 解决重复触发点击事件
     */
    public static boolean isDoubleClick() {
        // The timestamp is updated even when the click is blocked, so steady tapping stays
        // blocked. After a first call, two more calls 800 and 700 ms apart both return true,
        // because each gap is measured from the previous call, not from the last accepted one.
        long newtime = System.currentTimeMillis();
        boolean isDoubleClick = (newtime - lastClickTime) < CONTENT_DOUBLE_CLICK_STEP;
        lastClickTime = newtime;
        return isDoubleClick;
    }

    /**
     * 处理推荐信息入口的点击
     */
    public static void handleRecommendClick(SignContentEntity content, SourcePageInfoEntity mSourcePageInfoEntity) {
        // There is no null check on content here, so content must be non-null. The ranking
        // exposure is always reported. The jump uses the application context and runs only when
        // recommendInfoDp is non-empty.
        if (isDoubleClick()) {
            return;
        }
        if (!TextUtils.isEmpty(mSourcePageInfoEntity.getDetailTopDocID()) && checkNetworkAvailable()) {
            return;
        }
        String linkValue = PageNavigationUtils.stripCaretSuffix(content.linkValue);
        SourcePageInfoEntity sourcePageInfoCopy = null;
        final FilmChannelReportContext reportContext = content.getReportContext();
        if (reportContext != null) {
            sourcePageInfoCopy = StatUtils2
                    .copyWithModuleInfo(mSourcePageInfoEntity, reportContext.getModulePosition(), reportContext.getModuleType(),
                            reportContext.getModuleId(), reportContext.getPosition(), reportContext.getModuleTitle(), reportContext.getPageEntity());
        }
        ExposureReporter.reportRankingExposure(content, sourcePageInfoCopy, linkValue);
        final ArrayMap<String, String> map = buildReportMap(content);
        if (!TextUtils.isEmpty(content.recommendInfoDp)) {
            JumpHelper.jumpByDeeplink(content.recommendInfoDp, AppContextHolder.getInstance().getContext().getApplicationContext(), DeeplinkParams.buildDeeplink(map, sourcePageInfoCopy));
        }
    }
}

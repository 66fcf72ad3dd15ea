/*
 * Decides whether a click should be swallowed while a video is being cast.
 * interceptClickEventForCast reads the current cast session's episode lists from ICastService and
 * asks isTheSameProgramBySid whether the clicked sid or eid belongs to them. Only when it does,
 * and the service reports it is connecting, are the VIP and source rules applied: VIP cases are
 * handed to the cast service and other blocked cases show a toast. isTheSameProgramBySid delegates
 * to isTheSameProgram when no sid is given. Nothing is cached, so each call reads the service
 * state afresh.
 */
package longvideo.util;

import android.text.TextUtils;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

import java.util.List;

import operation.BusSourceMapper;

/**
 * 视频投屏逻辑相关
 */
public final class VideoCastUtils {
    private static final String TAG = "VideoCastUtils";

    /**
     * 处理投屏状态下的点击事件，返回是否需要拦截
     * @param source     视频来源
     * @param isFlowers  是否花絮
     * @param isVipVideo 是否是VIP视频
     * @param eid        剧集ID
     * @param sid        节目ID
     * @return 返回true拦截，返回false不拦截
     */
    public static boolean interceptClickEventForCast(String source, boolean isFlowers, boolean isVipVideo, String eid, String sid) {
        YoliLog.d(TAG,"interceptClickEventForCast source:" + source + " isFlowers:" + isFlowers + " isVipVideo:" + isVipVideo + " eid:" + eid + " sid:" + sid);
        ICastService iCastService = ServiceRouter.getService(ICastService.class);
        VideoCastDataBean videoCastDataBean = (VideoCastDataBean) iCastService.getEpisodeData();
        // The clicked sid goes in as preSid and the eid as videoSid, so the eid is compared only
        // when sid is empty. With no cast data the list is null and the result is false.
        boolean isTheSameProgram = isTheSameProgramBySid(sid, eid,videoCastDataBean == null ? null : videoCastDataBean.getEpisodeBeans());
        boolean isConnecting = iCastService.isConnecting();
        // Clicks on another program, or made while the service is not connecting, are left to
        // normal handling; for example, casting program A while tapping program B returns false
        // here.
        if (!isTheSameProgram || !isConnecting) {
            YoliLog.d(TAG,"interceptClickEventForCast false !isTheSameProgram || !isConnecting");
            return false;
        }
        boolean bMgOrObrilorOrder = ServiceRouter.getService(IFilmVipService.class).isVipContent(source);
        // A VIP video is intercepted only when isVipContent reports false for its source. The cast
        // service gets code 1 for isMgmobile sources and 2 for all others, and both branches
        // return true.
        if (isVipVideo && !bMgOrObrilorOrder) {
            if (BusSourceMapper.isMgmobile(source)) {
                iCastService.onVipClickFromCast(1);
                YoliLog.d(TAG,"interceptClickEventForCast true CAST_VIP_CLICK_MG");
                return true;
            } else {
                iCastService.onVipClickFromCast(2);
                YoliLog.d(TAG,"interceptClickEventForCast true CAST_VIP_CLICK_OBRILOR");
                return true;
            }
        }
        // Reached only when the VIP rule did not fire. An isFlowers item from an isHuashiGroup
        // source shows the toast instead of playing.
        if (BusSourceMapper.isHuashiGroup(source) && isFlowers) {
            // 投屏提示文案的字符串资源
            ToastUtils.show(2131886914);
            YoliLog.d(TAG,"interceptClickEventForCast true isObrilorSource isFlowers ");
            return true;
        }
        // Same program and no rule applies, so the click proceeds normally.
        YoliLog.d(TAG,"interceptClickEventForCast false");
        return false;
    }

    /**
     * 判断epList中的影片是否在投屏中。
     * preSid为空时按videoSid匹配剧集eid，否则按preSid匹配剧集和预告的sid。
     *
     * @param preSid   用于匹配剧集和预告的sid
     * @param videoSid preSid为空时用于匹配
     * @param epList   剧集合集
     * @return true 当前合集在投屏中
     */
    public static boolean isTheSameProgramBySid(String preSid, String videoSid, List<EpisodeBean> epList) {
        // A null or empty list never counts as casting.
        if (epList == null || ListUtils.isEmpty(epList)) {
            return false;
        }
        boolean isTheSide = false;
        // An empty sid falls back to eid and trailer linkValue matching.
        if (TextUtils.isEmpty(preSid)) {
            return isTheSameProgram(videoSid, epList);
        } else {
            // index only serves as a found flag to leave the outer loop; its value is never
            // returned.
            int index = -1;
            for (EpisodeBean episodeBean : epList) {
                List<EpisodeBean.EpisodesBean> episodes = episodeBean.getEpisodes();
                if (!ListUtils.isEmpty(episodes)) {
                    for (int i = 0; i < episodeBean.getEpisodes().size(); i++) {
                        EpisodeBean.EpisodesBean episodesBean = episodes.get(i);
                        // The first item whose sid equals preSid decides the result. An
                        // isEpisodeOperate item returns false at once, even if a later trailer or
                        // bean would match: with episodes [s1, s2 operate] and preSid s2, the
                        // result is false.
                        if (TextUtils.equals(preSid, episodesBean.getSid())) {
                            // isEpisodeOperate 的剧集直接判定为不匹配
                            if (episodesBean.isEpisodeOperate()) {
                                return false;
                            }
                            isTheSide = true;
                            index = i;
                            break;
                        }
                    }
                    // A match among the episodes ends the whole search, so that bean's trailers
                    // and any later beans are not scanned.
                    if (index != -1) {
                        break;
                    }
                }
                // Trailers are checked only after the same bean's episodes had no match, under the
                // same rules.
                List<EpisodeBean.EpisodesBean> trailers = episodeBean.getTrailers();
                if (!ListUtils.isEmpty(trailers)) {
                    for (int i = 0; i < episodeBean.getTrailers().size(); i++) {
                        EpisodeBean.EpisodesBean episodesBean = episodeBean.getTrailers().get(i);
                        if (TextUtils.equals(preSid, episodesBean.getSid())) {
                            // isEpisodeOperate 的预告直接判定为不匹配
                            if (episodesBean.isEpisodeOperate()) {
                                return false;
                            }
                            isTheSide = true;
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        break;
                    }
                }
            }
        }
        return isTheSide;
    }

    /**
     * 判断epList中的影片是否在投屏中。
     * 剧集按eid匹配，预告按linkValue匹配。
     *
     * @param playId 播单ID
     * @param epList 剧集合集
     * @return true 当前合集在投屏中
     */
    public static boolean isTheSameProgram(String playId, List<EpisodeBean> epList) {
        if (epList == null || ListUtils.isEmpty(epList)) {
            return false;
        }
        boolean isTheSide = false;
        int index = -1;
        for (EpisodeBean episodeBean : epList) {
            List<EpisodeBean.EpisodesBean> episodes = episodeBean.getEpisodes();
            if (!ListUtils.isEmpty(episodes)) {
                for (int i = 0; i < episodes.size(); i++) {
                    EpisodeBean.EpisodesBean episodesBean = episodes.get(i);
                    // Episodes compare eid and trailers compare linkValue against the same playId,
                    // with no isEpisodeOperate exclusion. TextUtils.equals treats two nulls as
                    // equal, so a null playId matches an episode with a null eid.
                    if (TextUtils.equals(episodesBean.getEid(), playId)) {
                        isTheSide = true;
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    break;
                }
            }
            List<EpisodeBean.EpisodesBean> trailers = episodeBean.getTrailers();
            if (!ListUtils.isEmpty(trailers)) {
                for (int i = 0; i < trailers.size(); i++) {
                    EpisodeBean.EpisodesBean episodesBean = trailers.get(i);
                    if (TextUtils.equals(episodesBean.getLinkValue(), playId)) {
                        isTheSide = true;
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    break;
                }
            }
        }
        // Only misses are logged, as a warning.
        if (!isTheSide) {
            YoliLog.w(TAG, "isTheSameProgram: false");
        }
        return isTheSide;
    }
}

package retain;

import logging.VideoLog;
import app.service.ServiceRouter;
import com.heytap.longvideo.protocols.vip.IFilmVipService;

public final class FilmRetainStrategy implements RetainStrategy {
    private static final String TAG = "FilmRetainStrategy";

    @Override
    public int getRetainType(RetainStrategyContext context) {
        VideoLog.debug(TAG, "getShowRetainDialogType");
        boolean vipContent = ServiceRouter.getService(IFilmVipService.class).isVipContent(context.getPlaySource());
        boolean playDurationIsLessFiveMin = context.getCurrentPlayPositionMs() < context.getTimeThresholdMs();
        if (vipContent) {
            if (playDurationIsLessFiveMin) {
                VideoLog.debug(TAG, "[Retain]会员  全片播放  播放时长小于阈值");
                return 0;
            }
        } else {
            if (context.isAdPlaying()) {
                VideoLog.debug(TAG, "");
                return 1;
            }
            if (playDurationIsLessFiveMin) {
                VideoLog.debug(TAG, "[Retain]非会员  播放完广告，  正片播放时长小于阈值");
                return 1;
            }
            boolean isPlayWatchRecord = context.getVipType()==1;
            if (isPlayWatchRecord) {
                VideoLog.debug(TAG, "[Retain]非会员  播放会员正片属于试看");
                return 1;
            }
        }
        VideoLog.debug(TAG, "[Retain] EnRetainStrategyType.NONE");
        return -1;
    }



}

package retain;

import logging.VideoLog;
import app.service.ServiceRouter;
import com.heytap.longvideo.protocols.vip.IFilmVipService;

public final class FlowerRetainStrategy implements RetainStrategy {

    private static final String TAG = "FlowerRetainStrategy";

    @Override
    public int getRetainType(RetainStrategyContext context) {
        boolean vip = ServiceRouter.getService(IFilmVipService.class).isVipContent(context.getPlaySource());
        boolean playTimeLessThreshold = context.getCurrentPlayPositionMs() < context.getTimeThresholdMs();
        if (!playTimeLessThreshold) {
            VideoLog.debug(TAG, "[Retain] 花絮 播放时长大于阈值");
            return -1;
        }

        VideoLog.debug(TAG, "[Retain] 花絮 播放时长小等于阈值 isVip:" + vip);
        return vip ? 0 : 1;
    }
}

package app.longvideo.detail;

import android.text.TextUtils;

import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.PreferenceHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import java.util.List;

import app.log4.YoliLog;

/**
 * Playing video's data for the long-video play plug-ins: the head-skip start position, the
 * skip-tail window and the next episode to play.
 */
public class LongVideoDataController {
    private static final String TAG = "LongVideoDataController";
    private static final String KEY_SKIP_HEAD_AND_TAIL = "skip_video_head_and_tail";

    private VideoDetailBean videoDetail;
    private boolean offlineViewType;
    private long duration;
    private boolean tipShown;

    public VideoDetailBean getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(VideoDetailBean videoDetail) {
        if (this.videoDetail != videoDetail) {
            tipShown = false;
        }
        this.videoDetail = videoDetail;
    }

    public boolean getOfflineViewType() {
        return offlineViewType;
    }

    public void setOfflineViewType(boolean offlineViewType) {
        this.offlineViewType = offlineViewType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getTipShown() {
        return tipShown;
    }

    public void setTipShown(boolean tipShown) {
        this.tipShown = tipShown;
    }

    private static boolean isSkipHeadAndTail() {
        return PreferenceHelper.getInstance().getBoolean(KEY_SKIP_HEAD_AND_TAIL, true);
    }

    /**
     * The start position (ms) that skips the video's head, or defaultValue when skipping is off or
     * the video has no head time.
     */
    public long getHeadSkipTime(long defaultValue) {
        if (videoDetail == null || !isSkipHeadAndTail()) {
            return defaultValue;
        }
        int headTime = videoDetail.getHeadTime();
        return headTime > 0 ? headTime * 1000L : defaultValue;
    }

    /**
     * True while position (ms) is inside the video's tail (its last tailTime seconds) and
     * skipping head and tail is on: the caller then seeks to the end.
     */
    public boolean checkSkipTail(long position, FilmDetailViewModel viewModel, List<EpisodeBean> episodes) {
        if (videoDetail == null || duration <= 0 || !isSkipHeadAndTail()) {
            return false;
        }
        int tailTime = videoDetail.getTailTime();
        if (tailTime <= 0) {
            return false;
        }
        long tailStart = duration - tailTime * 1000L;
        if (tailStart <= 0 || position < tailStart || position >= duration) {
            return false;
        }
        if (!tipShown) {
            tipShown = true;
            YoliLog.info(TAG, "skip tail at " + position + ", tail starts at " + tailStart);
        }
        return true;
    }

    /**
     * The episode after the playing one: across all series when online, else in the current list.
     */
    public EpisodeBean.EpisodesBean findNextEpisode(FilmDetailViewModel viewModel, List<EpisodeBean> episodes) {
        if (videoDetail == null || viewModel == null) {
            return null;
        }
        String vid = videoDetail.getVid();
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        String sid = "";
        String eid = "";
        if (videoDetail.getMetadata() != null) {
            sid = videoDetail.getMetadata().getSid() == null ? "" : videoDetail.getMetadata().getSid();
            eid = videoDetail.getMetadata().getEid();
        }
        if (NetworkUtils.isConnected()) {
            return PositionUtil.instance.getNextEpisode(sid, vid, eid, viewModel, episodes);
        }
        return PositionUtil.instance.getNextEpisodeInCurrentList(sid, vid, eid, viewModel);
    }
}

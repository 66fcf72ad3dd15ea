/*
 * Base class that puts VIP tip text onto a VipPerceptionView held in a public field. Each show
 * method looks up IFilmVipService through ServiceRouter, picks copy text from its copywriting, and
 * passes the text to the matching view method along with a duration or time length. A caller or
 * subclass must assign pelveTixView before any show call for anything to appear.
 */
package app.pelvetix;

import android.text.TextUtils;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.heytap.longvideo.detail.widget.VipPerceptionView;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.component.utils.ResourceUtils;

/**
 * Shared tip logic for VIP sources. Every show method returns early with a warning while
 * pelveTixView is null, so calls after clearTipsView do nothing.
 */
public abstract class AbsPelveTixProcessor {
    private static final String TAG = "[PelveTix]AbsPelveTixProcessor";

    /**
     * Public and unguarded, so subclasses or callers assign it directly; it is the only view every
     * show method draws on.
     */
    public VipPerceptionView pelveTixView;

    public static final int DEFAULT_TIP_TYPE = 3;

    public void showSinglePayTrySeeTips(String tip) {
        if (null == pelveTixView) {
            YoliLog.warn(TAG, "showSinglePayTrySeeTips: pelveTixView is null");
            return;
        }
        IFilmVipService iFilmVipService = ServiceRouter.getService(IFilmVipService.class);
        // Passes two fixed copywriting lines and a duration of 5000, shorter than the 8 * 1000L
        // that showTrySeeTips passes.
        pelveTixView.showSinglePayTrySeeTips(tip, iFilmVipService.getCopywriting().singleMoviePreviewTips1, iFilmVipService.getCopywriting().singleMoviePreviewTips2, 5000);
    }

    public void showTrySeeTips(String tip, int showType) {
        if (null == pelveTixView) {
            YoliLog.warn(TAG, "showTrySeeTips: pelveTixView is null");
            return;
        }
        String playTime = "";
        String shortPlayTime = "";
        IFilmVipService iFilmVipService = ServiceRouter.getService(IFilmVipService.class);
        // Copy is chosen in a fixed order. showType 2 takes two values from ResourceUtils.
        // Otherwise the page copywriting's play-start copy is used, but only when both it and its
        // parent are non-null. Failing that, the general playStart fills both strings. Example:
        // with showType 1 and getPageCopywriting() returning null, playTime and shortPlayTime both
        // become copywriting.playStart.
        if ( 2 == showType) {
            playTime = ResourceUtils.INSTANCE.getString4(2131887019);
            shortPlayTime = ResourceUtils.INSTANCE.getString4(2131886889);
        } else if (iFilmVipService.getPageCopywriting() != null && iFilmVipService.getPageCopywriting().getPlayStartCopy() != null) {
            playTime = iFilmVipService.getPageCopywriting().getPlayStartCopy().getPlayStart();
            shortPlayTime = iFilmVipService.getPageCopywriting().getPlayStartCopy().getShortPlayStart();
        } else {
            playTime = iFilmVipService.getCopywriting().playStart;
            shortPlayTime = iFilmVipService.getCopywriting().playStart;
        }
        // Whichever branch ran, a null or empty result falls back to a ResourceUtils value, and
        // each of the two strings is checked on its own.
        if (TextUtils.isEmpty(playTime)) {
            playTime = ResourceUtils.INSTANCE.getString4(2131886904);
        }
        if (TextUtils.isEmpty(shortPlayTime)) {
            shortPlayTime = ResourceUtils.INSTANCE.getString4(2131886903);
        }
        pelveTixView.showTrySeeTips(tip, playTime, shortPlayTime, 8 * 1000L);
    }

    public void showVipWatchTips(boolean limitVip, long timeLength) {
        if (null == pelveTixView) {
            YoliLog.warn(TAG, "showVipWatchTips: pelveTixView is null");
            return;
        }

        //vip文案
        String vipWatchTips = "";
        IFilmVipService iFilmVipService = ServiceRouter.getService(IFilmVipService.class);
        if (limitVip) {
            // limitVip picks the pay copy, otherwise the free copy; timeLength is passed through
            // unchanged.
            vipWatchTips = iFilmVipService.getCopywriting().vipViewPayTips;
        } else {
            vipWatchTips = iFilmVipService.getCopywriting().vipViewFreeTips;
        }
        pelveTixView.showVipWatchTips(vipWatchTips, timeLength);
    }

    /**
     * Only drops the reference and does not hide or detach the view; later show calls log a
     * warning and return.
     */
    public void clearTipsView() {
        pelveTixView = null;
    }
}

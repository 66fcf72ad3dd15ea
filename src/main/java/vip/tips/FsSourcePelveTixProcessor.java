/*
 * Chooses which VIP perception tip to show for this source during playback and lazily creates the
 * tip view, styled "bus_fs". showTipsView branches first on pay status 2, which can only show a
 * single-pay try-see tip. It then branches on whether the film is previewing, which allows a
 * VIP-watch tip gated by VipPerceptionSpUtil. Otherwise it shows a try-see tip or, outside
 * picture-in-picture, a skip-ad countdown. The view field and the show helpers come from
 * AbsPelveTixProcessor, and destroy clears the view.
 */
package vip.tips;

import android.view.ViewGroup;

import app.AppContextHolder;
import app.film.report.FilmDetailReportManager;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.pelvetix.AbsPelveTixProcessor;
import app.pelvetix.PelveTixBusiness;

import com.heytap.longvideo.detail.constant.PelveTixShowCase;
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin;
import com.heytap.longvideo.detail.utils.VipPerceptionSpUtil;
import com.heytap.longvideo.detail.widget.VipPerceptionView;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;

public class FsSourcePelveTixProcessor extends AbsPelveTixProcessor implements PelveTixBusiness {
    private static final String TAG = "[PelveTix]FsSourcePelveTixProcessor";

    @Override
    public VipPerceptionView createTipsView(ViewGroup parent, int orientation) {
        // A null parent returns null without creating or touching the cached view.
        if (parent == null) {
            return null;
        }
        // The view is created once and reused. A later call with a different parent returns the
        // view still attached to the first parent.
        if (pelveTixView == null) {
            YoliLog.debug(TAG, "pelveTixView is null, create it");
            pelveTixView = new VipPerceptionView(parent.getContext());
            parent.addView(pelveTixView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pelveTixView.applyTipColor("bus_fs");
        }

        return pelveTixView;
    }

    @Override
    public void showTipsView(PopTipsPlugin plugin,
                             int payStatus,
                             boolean isSupportTrySee,
                             String trySeeTips,
                             boolean allowSkipAdTips,
                             int remainSeconds) {
        YoliLog.debug(TAG, "showPelveTix: payStatus" + payStatus
                + ", isTrySee:" + isSupportTrySee + ", trySeeTips:" + trySeeTips);
        IFilmVipService service = ServiceRouter.getService(IFilmVipService.class);
        // Pay status 2 returns early, so neither a VIP-watch nor a skip-ad tip can appear for it,
        // even when previewing.
        if (payStatus == 2) {
            if (isSupportTrySee) {
                showSinglePayTrySeeTips(trySeeTips);
            }
            return;
        }

        boolean isFilmPreviewing = service.isFilmPreviewing();
        if (isFilmPreviewing) {
            // Example: payStatus 1 while previewing, with needShowTips true, shows the VIP-video
            // variant, records the show, and may report.
            if (1 == payStatus) {
                PelveTixShowCase pelveTixShowCase = PelveTixShowCase.FS_VIP_WATCH_VIP_VIDEO;
                if (VipPerceptionSpUtil.needShowTips(pelveTixShowCase)) {
                    // true selects the VIP-video variant. The 3 * 1000 value is passed through to
                    // the base helper unchanged.
                    showVipWatchTips(true, 3 * 1000);
                    // The show is recorded only after the tip is displayed, so a case blocked by
                    // needShowTips is never recorded again.
                    VipPerceptionSpUtil.saveShowDay(pelveTixShowCase);
                    // The subscribe-identity report is sent only if the view exists and is
                    // clickable after being shown.
                    if (null != pelveTixView && pelveTixView.isClickable()) {
                        FilmDetailReportManager.reportSubscribeIdentity(AppContextHolder.getInstance().getAppContext(),
                                service.getVipType());
                    }
                }
            } else {
                // Every non-1 status reaching here while previewing, such as 0, uses the
                // non-VIP-video case.
                PelveTixShowCase pelveTixShowCase = PelveTixShowCase.FS_VIP_WATCH_NOT_VIP_VIDEO;
                if (VipPerceptionSpUtil.needShowTips(pelveTixShowCase)) {
                    showVipWatchTips(false, 3 * 1000);
                    VipPerceptionSpUtil.saveShowDay(pelveTixShowCase);
                }
            }
        } else {
            // Try-see wins over the skip-ad tip when both are allowed.
            if (isSupportTrySee) {
                showTrySeeTips(trySeeTips, payStatus);
            } else if (allowSkipAdTips) {
                final IPipManagerService iPipManagerService =
                        ServiceRouter.getService(IPipManagerService.class);
                // The skip-ad countdown is suppressed in picture-in-picture and when no plugin was
                // given.
                if (!iPipManagerService.isInPipMode() && null != plugin) {
                    plugin.showSkipAdTips(remainSeconds);
                }
            }
        }
    }

    @Override
    public void destroy() {
        clearTipsView();
    }
}

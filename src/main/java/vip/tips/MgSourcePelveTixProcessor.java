/*
 * Chooses the VIP perception tip for this source and lazily creates its tip view, styled "bus_mg".
 * When the VIP service reports isPaying, a VIP-watch tip for the VIP-video or non-VIP-video case
 * is shown if VipPerceptionSpUtil allows it, and the show is then recorded. Otherwise only a
 * try-see tip can appear. Unlike FsSourcePelveTixProcessor, pay status 2 gets no special branch,
 * and plugin, allowSkipAdTips and remainSeconds are ignored, so no skip-ad tip is ever shown.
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

public class MgSourcePelveTixProcessor extends AbsPelveTixProcessor implements PelveTixBusiness {
    private static final String TAG = "[PelveTix]MgSourcePelveTixProcessor";

    @Override
    public VipPerceptionView createTipsView(ViewGroup parent, int orientation) {
        // A null parent returns null and leaves any existing view as it is.
        if (parent == null) {
            return null;
        }

        // Created once per processor and reused afterwards, even if a different parent is passed
        // later.
        if (pelveTixView == null) {
            YoliLog.debug(TAG, "pelveTixView is null, create it");
            pelveTixView = new VipPerceptionView(parent.getContext());
            parent.addView(pelveTixView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pelveTixView.applyTipColor("bus_mg");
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
        YoliLog.debug(TAG, "showPelveTix: payStatus:" + payStatus
                + ", isTrySee:" + isSupportTrySee
                + ", trySeeTips:" + trySeeTips);

        IFilmVipService service = ServiceRouter.getService(IFilmVipService.class);
        boolean isPaying = service.isPaying();
        if (isPaying) {
            // Any payStatus other than 1, including 2, takes the non-VIP-video branch while
            // paying.
            if (1 == payStatus) {
                PelveTixShowCase pelveTixShowCase = PelveTixShowCase.MG_VIP_WATCH_VIP_VIDEO;
                if (VipPerceptionSpUtil.needShowTips(pelveTixShowCase)) {
                    showVipWatchTips(true, 3 * 1000);
                    // Recorded only after showing; when needShowTips returns false, nothing is
                    // shown or recorded.
                    VipPerceptionSpUtil.saveShowDay(pelveTixShowCase);
                    // Reports the subscribe identity only when the shown view is clickable.
                    if (null != pelveTixView && pelveTixView.isClickable()) {
                        FilmDetailReportManager.reportSubscribeIdentity(AppContextHolder.getInstance().getAppContext(),
                                service.getVipType());
                    }
                }
            } else {
                PelveTixShowCase pelveTixShowCase = PelveTixShowCase.MG_VIP_WATCH_NOT_VIP_VIDEO;
                if (VipPerceptionSpUtil.needShowTips(pelveTixShowCase)) {
                    showVipWatchTips(false, 3 * 1000);
                    VipPerceptionSpUtil.saveShowDay(pelveTixShowCase);
                }
            }
        } else {
            // When not paying and try-see is unsupported, nothing is shown at all.
            if (isSupportTrySee) {
                showTrySeeTips(trySeeTips, payStatus);
            }
        }
    }

    @Override
    public void destroy() {
        clearTipsView();
    }
}

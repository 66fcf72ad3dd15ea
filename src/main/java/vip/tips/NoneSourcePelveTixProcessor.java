/*
 * Handles the case with no tip view. createTipsView returns null, and showTipsView can only
 * trigger the plugin's skip-ad countdown. That happens when the film is not previewing, skip-ad
 * tips are allowed, the player is not in picture-in-picture, and a plugin was given. Pay status
 * and try-see arguments are ignored.
 */
package vip.tips;

import android.view.ViewGroup;

import app.service.ServiceRouter;
import app.pelvetix.AbsPelveTixProcessor;
import app.pelvetix.PelveTixBusiness;

import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin;
import com.heytap.longvideo.detail.widget.VipPerceptionView;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;

public class NoneSourcePelveTixProcessor extends AbsPelveTixProcessor implements PelveTixBusiness {

    @Override
    public void showTipsView(PopTipsPlugin plugin,
                             int payStatus,
                             boolean isSupportTrySee,
                             String trySeeTips,
                             boolean allowSkipAdTips,
                             int remainSeconds) {
        final IFilmVipService service = ServiceRouter.getService(IFilmVipService.class);
        // Example: previewing with allowSkipAdTips true shows nothing; previewing false with the
        // same flag goes on to the picture-in-picture check.
        if (!service.isFilmPreviewing() && allowSkipAdTips) {
            final IPipManagerService iPipManagerService =
                    ServiceRouter.getService(IPipManagerService.class);
            // remainSeconds is passed straight to the plugin, unchecked.
            if (!iPipManagerService.isInPipMode() && null != plugin) {
                plugin.showSkipAdTips(remainSeconds);
            }
        }
    }

    @Override
    public VipPerceptionView createTipsView(ViewGroup parent, int orientation) {
        return null;
    }

    @Override
    public void destroy() {
        clearTipsView();
    }
}

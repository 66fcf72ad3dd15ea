/*
 * Contract for a per-source tip handler: it builds the tip view inside a video container, shows
 * tips through a pop-tips plugin, and releases its resources.
 */
package app.pelvetix;

import android.view.ViewGroup;

import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin;
import com.heytap.longvideo.detail.widget.VipPerceptionView;

public interface PelveTixBusiness {

    VipPerceptionView createTipsView(ViewGroup videoContainer, int index);

    void showTipsView(PopTipsPlugin popTipsPlugin, int type, boolean canWatch, String pelveTix, boolean cleanPlay, int showType);

    void destroy();
}

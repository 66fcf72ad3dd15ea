package header;

import com.heytap.yoli.component.view.refresh.RefreshFinishListenerHost;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A pull-to-refresh header that follows the page's immersive (dark) look and tells listeners
 * when a refresh is about to start and when it has finished.
 */
public interface NightModeHeader extends RefreshHeader, RefreshFinishListenerHost {

    /** Switches the header's colours for an immersive page, dark or light. */
    void setHeaderNightMode(boolean isImmersive, boolean isDarkImmersive);
}

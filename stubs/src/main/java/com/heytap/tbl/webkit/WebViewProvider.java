// Stand-in for WebViewProvider of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: the per-view provider type that a TBL core would supply.
package com.heytap.tbl.webkit;

import android.graphics.drawable.Drawable;

public interface WebViewProvider extends android.webkit.WebViewProvider {

    void setFlingFriction(float friction);

    void updateForceDarkAllowed();

    void setStatisticClient(StatisticClient statisticClient);

    void setTBLReBounceCoefficient(float coefficient);

    void setTBLReBounceMaxOffset(int offset);

    void setTBLReboundAtBottomEnabled(boolean enable);

    void setTBLReboundAtTopEnabled(boolean enable);

    void setTBLSlipMaxOffset(float max);

    void setTBLVerticalSliderDrawable(Drawable drawable);

    void setTBLVerticalSliderEnabled(boolean enable);

    void setWebViewReboundAtEdgeAllowed(boolean allow);
}

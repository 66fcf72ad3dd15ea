// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): a device that
// is not a foldable reports its screen as unfolded (its only, full screen).
package com.garberex.component.responsiveui.status;

import android.content.Context;

public final class FoldingStateUtil {
    private FoldingStateUtil() {
    }

    public static FoldingState getFoldingState(Context context) {
        return FoldingState.UNFOLD;
    }
}

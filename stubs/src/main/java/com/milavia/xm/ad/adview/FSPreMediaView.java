/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad.adview;

import android.content.Context;
import android.widget.FrameLayout;

/** The pre-roll ad's view (never loaded here) and the life-cycle calls the player forwards to it. */
public class FSPreMediaView extends FrameLayout {
    public FSPreMediaView(Context context) {
        super(context);
    }

    public void showPreMediaView() {
        setVisibility(VISIBLE);
    }

    public void onFSViewPause() {
    }

    public void onFSViewResume() {
    }

    public void onFSViewDestroy() {
        removeAllViews();
    }
}

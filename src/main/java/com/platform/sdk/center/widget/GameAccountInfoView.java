/*
 * Gives the inherited account-info view a game-specific look by overriding inflateView to inflate
 * the game account layout.
 */
package com.platform.sdk.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.heytap.yoli.R;

public class GameAccountInfoView extends HeyTapAccountInfoView {

    public GameAccountInfoView(Context context) {
        super(context);
    }

    public GameAccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateView(Context context) {
        // Passing this as root attaches the inflated children directly to this view.
        LinearLayout.inflate(context, R.layout.ac_layout_game_account_info_view, this);
    }
}

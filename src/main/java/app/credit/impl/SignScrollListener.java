/*
 * Restyles the sign-in screen's top bar as the header scroll view moves. It does so only when the
 * activity uses a translucent bar. The scroll offset is turned into a fraction of the app bar
 * height. That fraction decides whether the balance and credit count stay visible, and whether the
 * bar, toolbar tint and status bar switch from transparent with light content to a card
 * background.
 */
package app.credit.impl;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.platform.usercenter.credits.ui.CreditSignMainActivity;
import com.platform.usercenter.credits.widget.HeadZoomScrollView;
import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.support.appcompat.R;

public class SignScrollListener implements HeadZoomScrollView.OnScrollListener {

    public final CreditSignMainActivity activity;

    public SignScrollListener(CreditSignMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int x, int y, int oldX, int oldY) {
        if (!activity.useTranslucentBar) return;
        // The app bar's measured height is the scroll distance at which the bar counts as fully
        // crossed.
        final int crossPoinit = activity.appBarLayout.getMeasuredHeight();

        // y is clamped to the range 0 to the bar height, so the fraction stays between 0 and 1.
        // For a height of 200, y of 150 gives 0.75 and y of 190 gives 0.95. With a height of 0,
        // the division gives NaN, every comparison below is false, and the screen is styled as
        // unscrolled.
        y = Math.max(y, 0);
        y = Math.min(y, crossPoinit);
        float fraction = (float) y / (float) crossPoinit;

        // Past halfway, for example at 0.75, the balance and credit count are hidden.
        if (fraction > 0.5) {
            activity.balanceText.setVisibility(View.INVISIBLE);
            activity.creditCountText.setVisibility(View.INVISIBLE);
        } else {
            activity.balanceText.setVisibility(View.VISIBLE);
            activity.creditCountText.setVisibility(View.VISIBLE);
        }

        final Window window = activity.getWindow();
        // Above 0.9, for example at 0.95, the bar takes the card background colour.
        if (fraction > 0.9) {
            activity.appBarLayout.setBackgroundColor(
                    COUIContextUtil.getAttrColor(activity, R.attr.couiColorBackgroundWithCard));
            // In night mode only the background changes, and the icons and title keep their
            // current tint.
            if (!COUIDarkModeUtil.isNightMode(activity)) {
                UwsTranslucentBarUtil.toStatusbarDark(window);
                activity.toolbar.getNavigationIcon().setTint(Color.BLACK);
                activity.toolbar.setTitleTextColor(Color.BLACK);
                // The menu item and its icon are checked for null, unlike the toolbar's navigation
                // icon.
                if (activity.signRuleMenuItem != null && activity.signRuleMenuItem.getIcon() != null) {
                    activity.signRuleMenuItem.getIcon().setTint(Color.BLACK);
                }
            }
        } else {
            activity.appBarLayout.setBackgroundColor(Color.TRANSPARENT);
            activity.toolbar.getNavigationIcon().setTint(Color.WHITE);
            activity.toolbar.setTitleTextColor(Color.WHITE);
            if (activity.signRuleMenuItem != null && activity.signRuleMenuItem.getIcon() != null) {
                activity.signRuleMenuItem.getIcon().setTint(Color.WHITE);
            }
            UwsTranslucentBarUtil.toStatusbarLight(window);
        }
    }
}

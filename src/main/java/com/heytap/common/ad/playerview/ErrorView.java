/*
 * Wraps the player's dialog view with two ways to open it. One sets the title, both button texts
 * and a click listener, then shows the dialog. The other shows only a negative button by
 * overwriting any earlier positive text with null. Hiding drops the listener, so each later show
 * must pass its own.
 */
package com.heytap.common.ad.playerview;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.browser.player.ui.widget.DialogView;

public class ErrorView extends DialogView {

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void hide() {
        super.hide();
        setClickListener(null);
    }

    public void showDialog(String title, String positiveText,
                           String negativeText, ClickListener clickListener) {
        setTitle(title);
        setPositiveText(positiveText);
        setNegativeText(negativeText);
        setClickListener(clickListener);
        show();
    }

    public void showNegativeConfirm(String title,
                                    String negativeText, ClickListener clickListener) {
        setTitle(title);
        setNegativeText(negativeText);
        setPositiveText(null);
        setClickListener(clickListener);
        show();
    }
}

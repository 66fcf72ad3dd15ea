package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;

/**
 * The icon block of a big image template: the ad's icon, iconSize dp square, centred, with the
 * corner radius (dp) it is set with.
 */
public class IconContainer extends RelativeLayout {
    /** The icon's side in dp. */
    public final int iconSize = 64;
    private final int style;
    private final RoundImageView iconView;

    private IconContainer(Context context, int style) {
        super(context);
        this.style = style;
        setGravity(Gravity.CENTER);
        iconView = new RoundImageView(context, 0);
        int side = WinMgrTool.dip2px(context, iconSize);
        addView(iconView, new LayoutParams(side, side));
    }

    public static IconContainer create(Context context, int style) {
        return new IconContainer(context, style);
    }

    public void setIcon(Bitmap bitmap, int cornerRadiusDp) {
        iconView.setCornerRadius(WinMgrTool.dip2px(getContext(), cornerRadiusDp));
        iconView.setImageBitmap(bitmap);
    }
}

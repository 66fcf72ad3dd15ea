package com.ixtavio.mobad.template.tilt;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;

/** The title text of the splash bars: white 18dp text on one line, centred, cut at the end. */
final class SplashTextFactory {

    private SplashTextFactory() {
    }

    static BaseTextView createTitleView(Context context) {
        BaseTextView title = new BaseTextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinMgrTool.dip2px(context, 18));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        return title;
    }
}

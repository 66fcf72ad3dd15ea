/*
 * TextView whose background switches between two asset drawables by view state. The constructor
 * loads both by key through AssetsTool and combines them into a StateListDrawable; if either key
 * is null or empty, no background is set.
 */
package com.ixtavio.cmn.biz.web.core.apiimpl.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.io.assets.AssetsTool;
import com.ixtavio.cmn.biz.web.core.apiimpl.util.UiUtils;

/**
 * 自定义 TextView 视图。
 */
public class BackgroundTextView extends TextView {
    private Context context;

    private Drawable normalDrawable;

    private Drawable pressedDrawable;

    /**
     * 支持丰富状态的背景视图。
     * @param context 上下文
     * @param normalK normal 状态时 key
     * @param pressedK pressed 状态时 key
     */
    public BackgroundTextView(Context context, String normalK, String pressedK) {
        super(context);
        this.context = context;

        if (StringTool.isNullOrEmpty(normalK) || StringTool.isNullOrEmpty(pressedK)) {
            return;
        }

        normalDrawable = AssetsTool.getDrawable(this.context.getApplicationContext(), normalK);
        pressedDrawable = AssetsTool.getDrawable(this.context.getApplicationContext(), pressedK);
        // The background is built only after both drawables are loaded, because the state list
        // holds their references as they stand at this point.
        UiUtils.setBackground(this, getBnBgDrawable());
    }

    private Drawable getBnBgDrawable() {
        // StateListDrawable uses the first entry whose states all match, so order matters: an
        // enabled view that is pressed or focused shows the pressed image, a plain enabled view
        // shows the normal one, a focused disabled view shows pressed, and the empty set catches
        // the rest with normal.
        StateListDrawable d = new StateListDrawable();

        d.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
        d.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        d.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        d.addState(new int[]{}, normalDrawable);

        return d;
    }
}

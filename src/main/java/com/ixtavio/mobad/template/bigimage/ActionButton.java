package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.baseview.BaseTextView;

/** The action button of a big image template: its text on one line, and the template's listener. */
public class ActionButton extends BaseTextView {

    private Template.TemplateListener templateListener;

    public ActionButton(Context context) {
        super(context);
    }

    public static ActionButton create(Context context, String text) {
        ActionButton button = new ActionButton(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        button.setGravity(Gravity.CENTER);
        button.setSingleLine();
        button.setEllipsize(TextUtils.TruncateAt.END);
        int padding = WinMgrTool.dip2px(context, 10);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    public void setListener(Template.TemplateListener listener) {
        this.templateListener = listener;
    }
}

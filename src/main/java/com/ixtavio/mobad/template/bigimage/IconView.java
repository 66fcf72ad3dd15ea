package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

/**
 * A big image template's tag row: a tag's title and content side by side (setContent). A click on
 * it with no touch goes to the template's listener as a mock event.
 */
public class IconView extends BaseBlockView {
    private final TextView titleView;
    private final TextView contentView;

    public IconView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        for (TextView text : new TextView[]{titleView, contentView}) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            text.setTextColor(Color.argb(140, 0, 0, 0));
            text.setSingleLine(true);
        }
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = WinMgrTool.dip2px(context, 4);
        row.addView(titleView);
        row.addView(contentView, contentParams);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static IconView create(Context context) {
        return new IconView(context);
    }

    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setListener(final Template.TemplateListener listener) {
        setMockEventListener(new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View view, int type, boolean disallowClick) {
                if (listener != null) {
                    listener.onMockEventIntercepted(view, type, disallowClick);
                }
            }
        });
    }
}

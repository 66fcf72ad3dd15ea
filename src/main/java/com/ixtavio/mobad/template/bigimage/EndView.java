package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.view.View;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

/**
 * The end block in a video template's bottom right corner (style: its kind); a click on it with no
 * touch goes to the template's listener as a mock event.
 */
public class EndView extends BaseBlockView {
    private final int style;
    private final AdConfig config;

    private EndView(Context context, int style, AdConfig config) {
        super(context);
        this.style = style;
        this.config = config;
    }

    public static EndView create(Context context, int style, AdConfig config) {
        return new EndView(context, style, config);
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

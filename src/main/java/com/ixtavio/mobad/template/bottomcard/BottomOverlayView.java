/*
 * Bottom card variant that reshapes the layout its superclass builds. The root spans the full
 * width, is 280dp tall and pinned to the parent's bottom, with 42dp left and 16dp right padding.
 * The content block is 394dp wide and sits at the bottom with a 30dp margin.
 */
package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;

/**
 * 覆盖式
 */
public class BottomOverlayView extends BottomCardView {

    public BottomOverlayView(Context context, AdConfig adConfig) {
        super(context, adConfig);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Only repositions the content block if super.initLayout created it; otherwise the method
        // leaves things as they are.
        if (contentLayout != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(appContext, 394), RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = WinMgrTool.dip2px(appContext, 30);
            contentLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void initBackground() {
    }

    @Override
    public int getTopMargin() {
        return WinMgrTool.dip2px(appContext, 16);
    }

    @Override
    public void initRootLayout() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(appContext, 280));
        int realPad = WinMgrTool.dip2px(appContext, 16);
        setPadding(WinMgrTool.dip2px(appContext, 42), 0, realPad, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(lp);
    }

    @Override
    public void initTitleRow() {
        super.initTitleRow();
        // Relies on super.initTitleRow having created titleView, so the super call must stay
        // first; the title is then capped at about 10 ems.
        titleView.setMaxEms(10);
    }
}

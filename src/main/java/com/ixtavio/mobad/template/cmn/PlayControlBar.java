package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.Template;

/**
 * A template's play control bar: a bar holding a play/pause mark that shows whether the
 * template's pages or video are playing (resume: playing, pause: paused). style is the kind of
 * template that made it; large controls take a 24dp mark, small ones 16dp. It is available until
 * destroyed.
 */
public class PlayControlBar {
    private final int style;
    private LinearLayout view;
    private ImageView playMark;
    private Template.TemplateListener listener;
    private int count;
    private String key;

    public PlayControlBar(Context context, int style, boolean largeControls) {
        this.style = style;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int size = WinMgrTool.dip2px(context, largeControls ? 24 : 16);
        playMark = new ImageView(context);
        playMark.setImageResource(android.R.drawable.ic_media_play);
        view.addView(playMark, new LinearLayout.LayoutParams(size, size));
    }

    public boolean isAvailable() {
        return view != null;
    }

    public View getView() {
        return view;
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    /** Shows the bar for count pages (none to play below two), vh px high, for the ad keyed vapkey. */
    public void bind(int count, int vh, String vapkey) {
        this.count = count;
        this.key = vapkey;
        if (vh > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = vh;
                view.setLayoutParams(params);
            } else {
                view.setMinimumHeight(vh);
            }
        }
        view.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    public void resume() {
        playMark.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void pause() {
        playMark.setImageResource(android.R.drawable.ic_media_play);
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        view = null;
        playMark = null;
    }
}

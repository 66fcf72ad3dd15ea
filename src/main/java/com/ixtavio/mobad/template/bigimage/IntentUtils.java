package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;
import com.ixtavio.mobad.template.data.AdShowData;

/**
 * The top bar of a big image template (the class name is the one its template uses): the brand's
 * icon (when the bar loads icons and has an image loader) and name, and the ad's description when
 * the bar shows it. style is the bar's kind; a click on it with no touch goes to the listener as a
 * mock event.
 */
public class IntentUtils extends BaseBlockView {
    private final int style;
    private final AdConfig imageLoader;
    private final boolean withDesc;
    private final boolean withIcon;
    private final ImageView brandIcon;
    private final TextView brandName;
    private final TextView descView;
    private volatile boolean released;

    private IntentUtils(Context context, int style, AdConfig imageLoader, boolean withDesc, boolean withIcon) {
        super(context);
        this.style = style;
        this.imageLoader = imageLoader;
        this.withDesc = withDesc;
        this.withIcon = withIcon;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = WinMgrTool.dip2px(context, 12);
        row.setPadding(pad, 0, pad, 0);
        brandIcon = new ImageView(context);
        brandIcon.setVisibility(GONE);
        int side = WinMgrTool.dip2px(context, 20);
        row.addView(brandIcon, new LinearLayout.LayoutParams(side, side));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        brandName = text(context, 12f);
        descView = text(context, 10f);
        descView.setVisibility(withDesc ? VISIBLE : GONE);
        texts.addView(brandName);
        texts.addView(descView);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = WinMgrTool.dip2px(context, 6);
        row.addView(texts, textParams);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context context, float sizeDp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    public static IntentUtils create(Context context, int style, AdConfig imageLoader, boolean withDesc, boolean withIcon) {
        return new IntentUtils(context, style, imageLoader, withDesc, withIcon);
    }

    public static IntentUtils createWithStyle(Context context, int style) {
        return new IntentUtils(context, style, null, false, false);
    }

    public static IntentUtils createDefault(Context context) {
        return new IntentUtils(context, 0, null, false, false);
    }

    public void bindData(AdShowData data) {
        brandName.setText(data.brandName);
        descView.setText(data.desc);
        if (withIcon && imageLoader != null && !TextUtils.isEmpty(data.brandIcon)) {
            int side = WinMgrTool.dip2px(getContext(), 20);
            imageLoader.loadImage(data.brandIcon, null, side, side, new AdConfig.ImageLoadListener() {
                @Override
                public void onLoaded(int code, final Bitmap bitmap) {
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!released && bitmap != null) {
                                brandIcon.setImageBitmap(bitmap);
                                brandIcon.setVisibility(VISIBLE);
                            }
                        }
                    });
                }
            });
        }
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

    public void release() {
        released = true;
    }
}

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

/**
 * The info block of a big image template: the brand's icon and name, the ad's title and
 * description, and (when it shows them) the app's and privacy lines. style is the block's kind; a
 * click on it with no touch goes to the listener as a mock event.
 */
public class InfoView extends BaseBlockView {
    private final int style;
    private final AdConfig imageLoader;
    private final boolean showAppInfo;
    private final ImageView brandIconView;
    private final TextView brandNameView;
    private final TextView titleView;
    private final TextView descView;
    private final TextView appInfoView;
    private final TextView privacyView;

    private InfoView(Context context, int style, boolean showAppInfo, AdConfig imageLoader) {
        super(context);
        this.style = style;
        this.showAppInfo = showAppInfo;
        this.imageLoader = imageLoader;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = WinMgrTool.dip2px(context, 12);
        column.setPadding(pad, 0, pad, 0);
        LinearLayout brandRow = new LinearLayout(context);
        brandRow.setOrientation(LinearLayout.HORIZONTAL);
        brandRow.setGravity(Gravity.CENTER_VERTICAL);
        brandIconView = new ImageView(context);
        brandIconView.setVisibility(GONE);
        int side = WinMgrTool.dip2px(context, 16);
        brandRow.addView(brandIconView, new LinearLayout.LayoutParams(side, side));
        brandNameView = text(context, 12f);
        brandRow.addView(brandNameView);
        column.addView(brandRow);
        titleView = text(context, 14f);
        descView = text(context, 12f);
        appInfoView = text(context, 10f);
        privacyView = text(context, 10f);
        column.addView(titleView);
        column.addView(descView);
        column.addView(appInfoView);
        column.addView(privacyView);
        appInfoView.setVisibility(showAppInfo ? VISIBLE : GONE);
        privacyView.setVisibility(showAppInfo ? VISIBLE : GONE);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, float sizeDp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /** An info block of the given kind that shows the app's and privacy lines. */
    public static InfoView createWithStyle(Context context, int style, AdConfig imageLoader) {
        return new InfoView(context, style, true, imageLoader);
    }

    public static InfoView create(Context context, boolean showAppInfo, AdConfig imageLoader) {
        return new InfoView(context, 0, showAppInfo, imageLoader);
    }

    public void bindData(String brandName, String brandIcon, String title, String desc, String appInfo, String privacyInfo) {
        brandNameView.setText(brandName);
        titleView.setText(title);
        descView.setText(desc);
        appInfoView.setText(appInfo);
        privacyView.setText(privacyInfo);
        if (imageLoader != null && !TextUtils.isEmpty(brandIcon)) {
            int side = WinMgrTool.dip2px(getContext(), 16);
            imageLoader.loadImage(brandIcon, null, side, side, new AdConfig.ImageLoadListener() {
                @Override
                public void onLoaded(int code, final Bitmap bitmap) {
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                brandIconView.setImageBitmap(bitmap);
                                brandIconView.setVisibility(VISIBLE);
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
}

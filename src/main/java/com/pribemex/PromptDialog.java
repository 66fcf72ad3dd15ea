/*
 * Shows a remotely configured prompt whose layout follows dialogResult.style. "1" gives a
 * system-style card with title, message, button and background image at 80% of the screen width,
 * and "2" gives a single tappable image scaled down to fit a design size. Taps on the action area
 * open the configured link and post message 4098 to handler, while the close image may post 4099
 * through CloseClickListener. Every dismissal finishes the Activity passed as context, so that
 * Activity ends with the dialog. Opening the dialog and tapping its action each report a
 * statistics event.
 */
package com.pribemex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.garberex.appcompat.button.COUIButton;
import com.platform.sdk.center.deprecated.AcDispatcherManager;
import com.platform.sdk.center.sdk.image.ImageLoadManager;
import com.platform.sdk.center.sdk.mvvm.model.data.ClickInfo;
import com.platform.sdk.center.sdk.mvvm.model.data.PromptDialogResult;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * @Description 展示弹窗
 */
public class PromptDialog extends AppCompatDialog {

    public TextView titleView;

    public TextView messageView;

    public COUIButton actionButton;

    public ImageView imageView;

    /**
     * Reference size in dp for the custom-style image; larger images are downsampled against it in
     * onCreate.
     */
    public int designWidth = 312;

    public int designHeight = 304;

    /**
     * 自绘区域对应的页面元素
     */
    public View bodyView;

    /**
     * 弹窗内容容器
     */
    public LinearLayout contentLayout;

    public ImageView closeImageView;

    /**
     * 远端配置实体类
     */
    public PromptDialogResult dialogResult;

    /**
     * 弹窗展示的图片
     */
    public Bitmap bitmap;

    /**
     * Activity Context
     */
    public Context context;

    /**
     * 处理回调事件
     */
    public Handler handler;

    /**
     * Returns without dismissing when handler or button info is missing or the link cannot be
     * resolved, so the dialog stays open; otherwise it opens the link, posts 4098, reports a click
     * event and dismisses.
     */
    public NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            ClickInfo clickInfo = dialogResult.clickButtonInfo;
            if (handler == null || clickInfo == null) {
                return;
            }
            // 打开对应链接
            LinkInfo linkInfo =
                LinkInfoHelp.getLinkInfoFromAccount(getContext(), clickInfo.getLinkInfo());
            if (linkInfo == null) {
                return;
            }
            linkInfo.open(getContext());
            Message message = Message.obtain();
            message.what = 4098;
            handler.sendMessage(message);

            HashMap<String, String> maps = new HashMap<>();
            Context context = PromptDialog.this.getContext();
            maps.put("log_tag", "sdk_page");
            maps.put("type", "click");
            maps.put("source", context.getPackageName());
            maps.put("reqpkg", context.getPackageName());
            maps.put("uc_center_sdk_version", String.valueOf(301004));
            // type was set to click just above, so the visit-agent statistics are always merged
            // in.
            String value = maps.get("type");
            if (!TextUtils.isEmpty(value) && (value.equalsIgnoreCase("view") || value.equalsIgnoreCase("click"))) {
                maps.putAll(UcVisitAgent.getInstance().getStatisticsMap());
            }
            AcDispatcherManager.getInstance().
                onStatistics("3012",
                    "sdk_page",
                    "theme_sdk_dialog_check_btn", maps);

            PromptDialog.this.dismiss();
        }
    };

    /**
     * Outside taps are ignored while Back still cancels; cancel goes through dismiss, so it also
     * finishes the Activity, and context must be an Activity because dismiss casts it.
     */
    public PromptDialog(@NonNull Context context, PromptDialogResult promptResult, String text, Bitmap bitmap) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        this.dialogResult = promptResult;
        this.bitmap = bitmap;
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the dialog window is closed before its Activity finishes; a
        // non-Activity context throws ClassCastException here.
        Activity activity = (Activity) context;
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing config or an unknown style dismisses at once, which also finishes the host
        // Activity.
        if (dialogResult == null) {
            dismiss();
            return;
        }
        View view;
        if ("1".equals(dialogResult.style)) {
            // 系统弹窗
            view = View.inflate(context, R.layout.prompt_dialog_sys_layout, null);
        } else if ("2".equals(dialogResult.style)) {
            // 自定义弹窗
            view = View.inflate(context, R.layout.prompt_dialog_custom_layout, null);
        } else {
            dismiss();
            return;
        }
        setContentView(view);
        // Looked up after setContentView, since findViewById on the dialog searches only its
        // content.
        contentLayout = findViewById(R.id.dl_contents);
        bodyView = findViewById(R.id.dl_body);
        if (dialogResult == null) {
            dismiss();
        } else if ("1".equals(dialogResult.style)) {
            // 系统弹窗
            android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example a real screen width of 1080 gives a dialog window 864 wide.
            params.width = (int) (DisplayUtil.getRealScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            titleView = view.findViewById(R.id.sys_message_title);
            messageView = view.findViewById(R.id.sys_message_title_detail);
            actionButton = view.findViewById(R.id.sys_input_btn);
            actionButton.setDrawableRadius(DisplayUtil.dip2px(getContext(), 10));
            imageView = view.findViewById(R.id.bt_background_img);
            actionButton.setOnClickListener(clickListener);
            AccountCenterUtils.setBoldText(titleView, true);
            AccountCenterUtils.setBoldText(actionButton, true);
            ClickInfo clickInfo = dialogResult.clickButtonInfo;
            if (clickInfo != null) {
                actionButton.setText(clickInfo.getLabel());
            }
            titleView.setText(dialogResult.messageTitle);
            messageView.setText(dialogResult.messageText);
            imageView.setImageBitmap(bitmap);
        } else {
            // 自定义弹窗
            float widthRatio = DisplayUtil.px2dip(getContext(), bitmap.getWidth()) / designWidth;
            // Ratios of the bitmap's dp size to the 312 x 304 design size; either one above 1
            // triggers downsampling.
            float heightRatio = DisplayUtil.px2dip(getContext(), bitmap.getHeight()) / designHeight;
            if (widthRatio > 1 || heightRatio > 1) {
                // The bitmap is already decoded, so it is encoded to PNG and decoded again just to
                // apply inSampleSize.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // For example 1248 x 1216 px at density 2 is 624 x 608 dp, both ratios are 2, and
                // the image is decoded at half size; the decoder rounds the sample size down to a
                // power of two.
                options.inSampleSize = (int) Math.max(widthRatio, heightRatio);
                Bitmap b = BitmapFactory.decodeStream(isBm, null, options);
                ((ImageView) bodyView).setImageBitmap(b);
            } else {
                ((ImageView) bodyView).setImageBitmap(bitmap);
            }
            // In the custom style the whole image acts as the action button.
            bodyView.setOnClickListener(clickListener);
        }
        closeImageView = findViewById(R.id.dl_close);
        ClickInfo closeClickInfo = dialogResult.closeButtonInfo;
        // A configured close icon path is loaded, passing the default close drawable as the
        // resource argument; otherwise the default is set directly.
        if (closeClickInfo != null && !TextUtils.isEmpty(closeClickInfo.getImgPath())) {
            ImageLoadManager.getInstance()
                .loadView(context, closeClickInfo.getImgPath(), R.drawable.dialog_ic_close, closeImageView);
        } else {
            closeImageView.setImageResource(R.drawable.dialog_ic_close);
        }
        // Receives the close info even when null; the listener then skips the 4099 message but
        // still dismisses.
        closeImageView.setOnClickListener(new CloseClickListener(PromptDialog.this, dialogResult.closeButtonInfo));

        ClickInfo clickInfo = dialogResult.closeButtonInfo;
        if (clickInfo != null) {
            String position = clickInfo.getPosition();
            // For TOP and RIGHT_TOP the second child of the content container is moved to the
            // front, capped at 100 dp square, and centred or aligned to the end; this needs that
            // child to be an ImageView.
            if ("TOP".equals(position) || "RIGHT_TOP".equals(position)) {
                LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView backgroundView = (ImageView) contentLayout.getChildAt(1);
                backgroundView.setMaxHeight(DisplayUtil.dip2px(getContext(), 100));
                backgroundView.setMaxWidth(DisplayUtil.dip2px(getContext(), 100));
                backgroundView.setAdjustViewBounds(true);
                // Removed before re-adding because a view cannot be added while it still has a
                // parent.
                contentLayout.removeViewAt(1);
                contentLayout.addView(backgroundView, 0);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                if ("RIGHT_TOP".equals(position)) {
                    layoutParams.gravity = Gravity.END;
                }
                backgroundView.setLayoutParams(layoutParams);
            }
        }
        // The close image is made visible for every style and position.
        closeImageView.setVisibility(View.VISIBLE);
        Context context1 = getContext();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("log_tag", "sdk_page");
        maps.put("type", "view");
        maps.put("source", context1.getPackageName());
        maps.put("reqpkg", context1.getPackageName());
        maps.put("uc_center_sdk_version", String.valueOf(301004));
        // type is view here, so the visit-agent map is always merged before the page-view event is
        // sent.
        String value = maps.get("type");
        if (!TextUtils.isEmpty(value) && (value.equalsIgnoreCase("view") || value.equalsIgnoreCase("click"))) {
            maps.putAll(UcVisitAgent.getInstance().getStatisticsMap());
        }
        AcDispatcherManager.getInstance().
            onStatistics("3012",
                "sdk_page",
                "theme_sdk_dialog_page", maps);
    }

    @Override
    public void show() {
        // Skips a second show call while the dialog is already visible.
        if (!isShowing()) {
            super.show();
        }
    }

}

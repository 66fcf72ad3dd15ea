/*
 * Shows a VIP exchange image dialog: loadAndShow preloads the image and shows the dialog only once
 * the image is ready. It then draws the image into closeArea and reports a play event. Taps on the
 * two views go to the GiftDialogActionListener and are also reported as statistics. The back key
 * is reported and closes the dialog. Views are looked up and listeners bound in onCreate, which
 * Dialog runs on the first show, so no view exists before that.
 */
package com.heytap.longvideo.activity.ui;

import com.heytap.longvideo.yolicampaign.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;

import ui.image.ImageLoader2;
import app.statistics3.StatisticsReporter;

public class FilmActivityGiftDialog extends Dialog {

    private DrawableView closeArea;
    private ImageView backgroundImage;
    private VipExchangeConfigEntity exchangeConfig;
    private GiftDialogActionListener actionListener;
    private GiftDialogStateListener stateListener;
    /**
     * Returned by getHostContext so the manager can match this dialog to a lifecycle context by
     * identity.
     */
    private final Context context;
    /**
     * Must run after findViews, because it dereferences both views.
     */
    private void bindListeners() {
        // Tapping closeArea confirms, while tapping backgroundImage closes.
        closeArea.setOnClickListener(this::onConfirmClick);
        backgroundImage.setOnClickListener(this::onCloseClick);
        this.setOnKeyListener(this::onBackKey);
    }

    public interface GiftDialogActionListener {
        void onConfirm();

        void onClose();
    }

    public interface GiftDialogStateListener {
        void onShow();

        void onDismiss();
    }


    private void findViews() {
        closeArea = findViewById(R.id.progress_bar);
        backgroundImage = findViewById(R.id.background_image);
    }

    public FilmActivityGiftDialog(Context context) {
        super(context, R.style.share_style);
        this.context = context;
    }

    /**
     * actionListener must be set before any tap; the confirm report carries the picture and jump
     * URLs.
     */
    private void onConfirmClick(View v) {
        actionListener.onConfirm();
        StatisticsReporter.reportClickEventBasic(
                exchangeConfig.getActivityId(),
                exchangeConfig.detailTopdocID,
                null,
                null,
                exchangeConfig.getPicUrl(),
                exchangeConfig.getJumpUrl(),
                exchangeConfig.dialogType,
                null);
    }

    private void onCloseClick(View v) {
        actionListener.onClose();
        reportClick(this.exchangeConfig, "cross");
    }

    /**
     * Reports "back", dismisses and consumes the key without calling the action listener, so the
     * manager's dismiss listener is the one that tells the caller. Other keys fall through.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == i) {
            reportClick(this.exchangeConfig, "back");
            dismiss();
            return true;
        }
        return false;
    }

    private void reportClick(VipExchangeConfigEntity exchangeConfig, String clickElementType) {
        StatisticsReporter.reportViewEventBasic(
                exchangeConfig.getActivityId(),
                exchangeConfig.detailTopdocID,
                null,
                exchangeConfig.getPicUrl(),
                clickElementType,
                null,
                exchangeConfig.dialogType,
                null);
    }

    private void showWithEntity(VipExchangeConfigEntity exchangeConfig) {
        // show() runs first so onCreate has created closeArea before the image is loaded into it.
        show();
        ImageLoader2.loadImageNoStatic(closeArea, exchangeConfig.getPicUrl());
        StatisticsReporter.reportPlayEventBasic(
                exchangeConfig.getActivityId(),
                exchangeConfig.sid,
                exchangeConfig.detailTopdocID,
                null, null,
                null,
                exchangeConfig.getPicUrl(),
                exchangeConfig.getJumpUrl(),
                exchangeConfig.dialogType,
                null);
    }

    public void loadAndShow(VipExchangeConfigEntity exchangeConfig) {
        // Stored first because the click and back reports read it later.
        this.exchangeConfig = exchangeConfig;

        // If the preload fails, nothing is shown. Returning false from both callbacks leaves
        // Glide's normal handling in place.
        ImageManager.getInstance().preloadImage(getContext(), exchangeConfig.getPicUrl(), new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                showFor(FilmActivityGiftDialog.this, exchangeConfig);
                return false;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_t_v_movie_gift_layout);
        // Outside touches are ignored; only the two taps and the back key close the dialog.
        setCanceledOnTouchOutside(false);
        findViews();
        bindListeners();
    }

    public static void showFor(FilmActivityGiftDialog filmActivityGiftDialog, VipExchangeConfigEntity exchangeConfigEntity) {
        filmActivityGiftDialog.showWithEntity(exchangeConfigEntity);
    }

    public Context getHostContext() {
        return context;
    }

    public void setActionListener(GiftDialogActionListener actionListener) {
        this.actionListener = actionListener;
    }
}

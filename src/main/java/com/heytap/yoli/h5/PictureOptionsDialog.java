/*
 * Bottom sheet that offers to save a picture from a URI or to cancel. Tapping save hands a
 * DownloadManager request to the DownloadController, which records the download ID. The
 * controller's receiver, registered and unregistered by its owner, later shows a success or
 * failure toast when that download completes. Either button closes the dialog. The controller
 * arrives through the constructor, not the arguments bundle, so only the URI is kept in the
 * arguments.
 */
package com.heytap.yoli.h5;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.heytap.common.utils.toast.ToastEx;

import app.log4.YoliLog;

public class PictureOptionsDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private String uri;
    /**
     * Set only through the constructor and cleared in onDestroy; while it is null, saving enqueues
     * nothing.
     */
    private DownloadController controller;
    /**
     * Holds the DownloadManager handle and a completion receiver for one context. registerReceiver
     * must be called before a download finishes for its toast to appear. unregisterReceiver is
     * only valid after registerReceiver on the same context.
     */
    public static class DownloadController {

        private Context context;
        private DownloadManager downloadManager;
        /**
         * ID of the most recently enqueued download; completions of earlier downloads no longer
         * match and are ignored.
         */
        private long downloadId;

        public DownloadController(Context context) {
            this.context = context;
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        /**
         * Reacts only to completion broadcasts whose download ID matches downloadId; -1 stands for
         * a missing ID extra and is skipped. It then looks up that download's status: failed and
         * successful each show their toast, and any other status shows nothing. The cursor is
         * closed in every case.
         */
        private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(action)) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        long downloadId = bundle.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (downloadId != -1) {
                            if (downloadId == DownloadController.this.downloadId) {
                                Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                                try {
                                    while (cursor.moveToNext()) {
                                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                        if (DownloadManager.STATUS_FAILED == status) {
                                            final int failed = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                                            ToastEx.makeText(context, R.string.main_toast_save_picture_failure, Toast.LENGTH_SHORT).show();
                                        } else if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                            ToastEx.makeText(context, R.string.main_toast_save_picture_success, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };

        public void registerReceiver() {
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        public void unregisterReceiver() {
            context.unregisterReceiver(downloadReceiver);
        }
    }

    public PictureOptionsDialog() {
    }

    public PictureOptionsDialog(DownloadController controller) {
        this.controller = controller;
    }

    public static PictureOptionsDialog newInstance(String uri, DownloadController controller) {
        PictureOptionsDialog fragment = new PictureOptionsDialog(controller);
        Bundle args = new Bundle();
        args.putString("uri", uri);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses only while the fragment is attached, tolerating state that has already been saved.
     */
    public final void dismissSafely() {
        if(isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Save enqueues the download first; any click, save or cancel, then dismisses without checking
     * for saved state.
     */
    @Override
    public void onClick(View view) {
        if (R.id.btn_heytap_main_save_picture == view.getId()) {
            enqueueDownload();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.HeyTapMainHtmlMixScreenDialogTheme);
        setCancelable(true);
        // Expects the arguments to be present, as newInstance sets them.
        uri = getArguments().getString("uri");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Anchors the window to the bottom at full width and content height, with the custom
        // window animation.
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.HeyTapMainHtmlMixScreenDialogWindowAnim;
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.yolih5_mix_dialog_option_tab, container, false);
        root.findViewById(R.id.btn_heytap_main_save_picture).setOnClickListener(this);
        root.findViewById(R.id.btn_heytap_main_save_picture_cancel).setOnClickListener(this);
        return root;
    }

    /**
     * Drops the controller so the fragment no longer refers to it after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds a request that saves into the public Pictures directory under "yoli_" plus the URI's
     * last path segment; for example, .../img/cat.jpg becomes yoli_cat.jpg. The download is
     * allowed over Wi-Fi or mobile data, with a notification kept after completion. An empty URI
     * does nothing. Any exception is logged and answered with the failure toast if a context is
     * still available.
     */
    private void enqueueDownload() {
        try {
            if (!TextUtils.isEmpty(uri)) {
                Uri picUrl = Uri.parse(uri);
                if (picUrl == null) {
                    return;
                }
                DownloadManager.Request request = new DownloadManager.Request(picUrl);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        "yoli" + "_" + picUrl.getLastPathSegment())
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Media scanning is requested only below Android Q.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    request.allowScanningByMediaScanner();
                }
                if (controller != null) {
                    // Storing the ID is what lets the receiver match the completion broadcast.
                    controller.downloadId = controller.downloadManager.enqueue(request);
                }
            }
        } catch (Exception e) {
            YoliLog.debug("PictureOptionsDialog", e.getMessage());
            Context context = getContext();
            if (context != null) {
                ToastEx.makeText(context, R.string.main_toast_save_picture_failure, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

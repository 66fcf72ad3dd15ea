/*
 * Shows a sheet of blocking tags for an ad and reports what the user does to an
 * OnBlockFeedbackListener as integer codes: 2 shown, 3 tag chosen, 4 cancelled, 5 closed with the
 * cancel control. There are two routes. setup registers a DislikeDialog creator with TTAdUtilities
 * so the ad's own dislike dialog uses this controller's view, while show builds an AlertDialog
 * directly. Both routes share mBlockView, mMajorAdapter, mDialog and the night mode set by setup
 * or onModeChanged. While a dialog is showing, a lifecycle callback is registered, and a pause or
 * loss of window focus dismisses the dialog when setDismissOnWindowFocusLost(true) was called.
 */
package com.ixtavio.ca.ui.ca.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.LifeCycleManager;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ttad.api.DislikeDialog;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.ca.ui.ca.api.util.CaUiUtilities;
import com.ixtavio.ca.ui.ca.apiimpl.view.BlockView;
import com.ixtavio.ca.ui.ca.apiimpl.view.BlockingTagAdapter;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.BlockingTag;

import java.util.ArrayList;
import java.util.List;

public class BlockController {

    /**
     * In this class, 2 is sent on show, 3 with the chosen tag, 4 on cancel and 5 on quit. Only
     * code 3 carries a tag.
     */
    public interface OnBlockFeedbackListener {
        void onBlockFeedback(int feedback, @Nullable BlockingTag blockingTag);
    }

    public interface OnItemClickListener {
        void onItemClick(BlockingTag blockingTag);
    }

    private static final String TAG = "BlockController";

    /**
     * Skips null or hidden dialogs and swallows any error from dismiss.
     */
    private static void dismissDialog(Dialog dialog) {
        try {
            LogTool.d(TAG, "dismissDialog: " + dialog);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    private static void fixRoundDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // A transparent window background lets the rounded outline set below show its corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Context context = dialog.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the shorter screen side keeps the width the same in portrait and landscape. For
        // example, on a 1080x2400 screen where 36 dp is 108 px, the width is 1080 - 108 = 972 px.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels) - Utils.convertDpToPixel(36f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.width = width;
            window.setAttributes(layoutParams);
        }

        Utils.setViewRoundOutline(window.getDecorView(), Utils.convertDpToPixel(24f));
    }

    private static void setupDialog(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // With BOTTOM gravity, adding to y lifts the dialog 24 dp above the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.y += Utils.convertDpToPixel(24f);
            window.setAttributes(params);
        }

        window.setWindowAnimations(R.style.Ca_DialogAnimation);
        fixRoundDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    private final Context mContext;
    private Dialog mDialog;
    private BlockingTagAdapter mMajorAdapter;
    private BlockView mBlockView;
    private boolean mNightMode;
    /**
     * Read on every focus loss and pause, so changing it affects a dialog that is already showing.
     */
    private boolean mDismissOnWindowFocusLost;

    private OnBlockFeedbackListener mOnBlockFeedbackListener;

    /**
     * Attached to the block view's tree in show, and serves only that route.
     */
    private final ViewTreeObserver.OnWindowFocusChangeListener mOnWindowFocusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            LogTool.d(TAG, "onWindowFocusChanged: " + hasFocus);
            if (!hasFocus) {
                dismissOnWindowFocusLost();
            }
        }
    };

    /**
     * Registered in onDialogShow and removed in onDialogDismiss, so it only acts while a dialog is
     * up.
     */
    private final ILifeCycleCallback mLifeCycleCallback = new ILifeCycleCallback() {

        @Override
        public void onPause() {
            super.onPause();
            dismissOnWindowFocusLost();
        }

    };

    public BlockController(Context context) {
        mContext = context;
    }

    private void dismissOnWindowFocusLost() {
        LogTool.d(TAG, "dismissOnWindowFocusLost: " + mDismissOnWindowFocusLost);
        if (mDismissOnWindowFocusLost) {
            CaUiUtilities.dismissOnWindowFocusLost(mDialog);
        }
    }

    /**
     * Does nothing unless both the view and the dialog exist. The listener is told before the
     * dialog is dismissed.
     */
    private void hide(OnBlockFeedbackListener listener, int blockFeedback, BlockingTag blockingTag) {
        if (mBlockView == null || mDialog == null) {
            return;
        }

        if (listener != null) {
            listener.onBlockFeedback(blockFeedback, blockingTag);
        }

        dismissDialog(mDialog);
    }

    private void onDialogCancel() {
        LogTool.d(TAG, "onDialogCancel: ");
        if (mOnBlockFeedbackListener != null) {
            mOnBlockFeedbackListener.onBlockFeedback(4, null);
        }
    }

    private void onDialogDismiss() {
        LogTool.d(TAG, "onDialogDismiss: ");
        LifeCycleManager.getInstance().removeLifeCycleCallback(mLifeCycleCallback);
    }

    private void onDialogQuit() {
        LogTool.d(TAG, "onDialogQuit");
        hide(mOnBlockFeedbackListener, 5, null);
    }

    private void onDialogShow(Dialog dialog) {
        LogTool.d(TAG, "onDialogShow: " + dialog);
        if (mOnBlockFeedbackListener != null) {
            mOnBlockFeedbackListener.onBlockFeedback(2, null);
        }
        // Recording the dialog here covers the DislikeDialog route too, so isShowing, hide and
        // onModeChanged reach either kind of dialog.
        mDialog = dialog;
        LifeCycleManager.getInstance().addLifeCycleCallback(mLifeCycleCallback);
    }

    /**
     * Flattens the tags one level: a tag with a sub-tag list is replaced by that list. For
     * example, [A(a1, a2), B] becomes [a1, a2, B]. A tag with an empty, non-null sub-tag list adds
     * nothing.
     */
    private void setupBlockView(List<BlockingTag> blockingTags, @Nullable OnItemClickListener itemClickListener) {
        List<BlockingTag> tags = new ArrayList<>();
        for (BlockingTag tag : blockingTags) {
            List<BlockingTag> subTags = tag.getSubTags();
            if (subTags != null) {
                tags.addAll(subTags);
            } else {
                tags.add(tag);
            }
        }

        // The view and adapter are built once and reused. The adapter is tied to the first view's
        // grid, which stays the same because mBlockView is reused.
        if (mBlockView == null) {
            mBlockView = new BlockView(mContext);
        }

        GridView listView = mBlockView.getMajorList();
        if (mMajorAdapter == null) {
            mMajorAdapter = new BlockingTagAdapter(mContext, listView, R.layout.ca_block_item);
        }

        View cancelView = mBlockView.getCancelView();
        // Shown for the DislikeDialog route. show hides it again after this method returns.
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogQuit();
            }
        });

        mMajorAdapter.setNightMode(mNightMode);
        mBlockView.applyTheme(mNightMode);
        mMajorAdapter.setItems(tags);
        listView.setAdapter(mMajorAdapter);

        // Detaches the reused view from any earlier dialog so it can be set into a new one.
        ViewUtilities.removeFromParent(mBlockView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports code 3 and dismisses the dialog first, then forwards the tag to the
                // optional itemClickListener.
                BlockingTag tag = mMajorAdapter.getItem(position);
                hide(mOnBlockFeedbackListener, 3, tag);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tag);
                }
            }
        });
    }

    /**
     * The ad library creates the dialog later through this creator. The overrides route its
     * cancel, dismiss, show and focus events into this controller's handlers.
     */
    private void setupDislikeDialog(UniqueAd uniqueAd) {
        LogTool.d(TAG, "setupDislikeDialog: " + uniqueAd);
        TTAdUtilities.setDislikeDialog(uniqueAd, new TTAdUtilities.DislikeDialogCreator() {
            @Override
            public DislikeDialog create() {
                DislikeDialog dialog = new DislikeDialog(mContext, R.style.Ca_CoverDialog, uniqueAd) {

                    @Override
                    public void cancel() {
                        super.cancel();
                        onDialogCancel();
                    }

                    @Override
                    public @Nullable
                    View createBlockingView(List<BlockingTag> blockingTags, final OnBlockItemClickListener onBlockItemClickListener) {
                        setupBlockView(blockingTags, new OnItemClickListener() {
                            @Override
                            public void onItemClick(BlockingTag blockingTag) {
                                if (onBlockItemClickListener != null) {
                                    onBlockItemClickListener.onBlockItemClick(blockingTag);
                                }
                            }
                        });
                        // Returns the shared view, so both routes show the same BlockView
                        // instance.
                        return mBlockView;
                    }

                    @Override
                    public void dismiss() {
                        super.dismiss();
                        onDialogDismiss();
                    }

                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        super.onWindowFocusChanged(hasFocus);
                        LogTool.d(TAG, "onWindowFocusChanged: " + hasFocus);
                        if (!hasFocus) {
                            dismissOnWindowFocusLost();
                        }
                    }

                    @Override
                    public void show() {
                        super.show();
                        onDialogShow(this);
                        // Reapplies the current mode after show, since onModeChanged may have
                        // changed it after setup.
                        setupNightMode(mNightMode);
                    }

                };
                setupDialog(dialog);
                return dialog;
            }
        });
    }

    private void setupNightMode(boolean nightMode) {
        if (mMajorAdapter != null) {
            mMajorAdapter.setNightMode(nightMode);
        }

        if (mBlockView != null) {
            mBlockView.applyTheme(nightMode);
            // Setting the adapter again makes the grid rebuild its items with the new theme.
            mBlockView.getMajorList().setAdapter(mMajorAdapter);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Any open dialog is dismissed, so the next show builds a fresh one in the new mode.
     */
    public void onModeChanged(boolean nightMode) {
        LogTool.d(TAG, "onModeChanged: " + nightMode);
        mNightMode = nightMode;
        setupNightMode(nightMode);
        dismissDialog(mDialog);
    }

    /**
     * Any error while registering the dialog creator is logged and not rethrown.
     */
    public void setup(UniqueAd uniqueAd, boolean nightMode, OnBlockFeedbackListener onBlockFeedbackListener) {
        mNightMode = nightMode;
        mOnBlockFeedbackListener = onBlockFeedbackListener;
        try {
            setupDislikeDialog(uniqueAd);
        } catch (Throwable th) {
            LogTool.d(TAG, "setup: " + FeedUtilities.getExceptionMessage(th));
        }
    }

    public void show(@NonNull List<BlockingTag> blockingTags) {
        LogTool.d(TAG, "show: ");

        // Calling show while a dialog is already visible does nothing. Otherwise any stale dialog
        // is dismissed and a new one is built.
        if (mDialog == null || !mDialog.isShowing()) {

            dismissDialog(mDialog);

            setupBlockView(blockingTags, null);

            // This route uses the dialog's negative button in place of the cancel view, and drops
            // the view's own background.
            ViewUtilities.setVisibility(mBlockView.getCancelView(), View.GONE);
            mBlockView.setBackground(null);

            ViewTreeObserver viewTreeObserver = mBlockView.getViewTreeObserver();
            // Removing before adding keeps repeated show calls from registering the listener
            // twice.
            viewTreeObserver.removeOnWindowFocusChangeListener(mOnWindowFocusChangeListener);
            viewTreeObserver.addOnWindowFocusChangeListener(mOnWindowFocusChangeListener);

            mDialog = CaUiUtilities.createCOUIAlertDialogBuilder(mContext, mNightMode)
                    .setView(mBlockView)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDialogQuit();
                        }
                    }).create();

            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismiss();
                }
            });

            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogCancel();
                }
            });

            try {
                mDialog.show();
                // The button only exists after show, so its text size is set afterwards.
                Button negative =((AlertDialog) mDialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                ViewUtilities.setTextSize(negative, TypedValue.COMPLEX_UNIT_DIP, 16);
                onDialogShow(mDialog);

                CaUiUtilities.disableForceDark(mDialog);

            } catch (Throwable th) {
                LogTool.i(TAG, "show: ", th);
            }
        }
    }

    /**
     * Dismisses without sending any feedback code.
     */
    public void hide() {
        dismissDialog(mDialog);
    }

    public void setDismissOnWindowFocusLost(boolean dismissOnWindowFocusLost) {
        mDismissOnWindowFocusLost = dismissOnWindowFocusLost;
    }

}

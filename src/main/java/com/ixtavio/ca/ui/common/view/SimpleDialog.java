/*
 * Builds and shows a confirm/cancel dialog from a layout, with chained setters for the title,
 * content, button texts, listeners and a day/night colour scheme. Each setter stores its value and
 * also pushes it to the views once they exist. show() inflates the layout and creates the Dialog
 * only on its first call, then reapplies the stored texts and mode before showing. Both buttons
 * dismiss the dialog and then run their listener. The window width is set from the shorter screen
 * side less a margin.
 */
package com.ixtavio.ca.ui.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

public class SimpleDialog {

    /**
     * Created lazily by the first show() and reused afterwards; null until then.
     */
    private Dialog mDialog;
    private static final String TAG = "SimpleDialog";

    /**
     * the content context
     */
    private final Context mContext;

    private String mConfirmText;
    private String mCancelText;
    private String mContent;
    private String mTitle;
    /**
     * Kept so that show() can apply the chosen scheme to views inflated after setMode was called.
     */
    private boolean nightMode;
    private Runnable mConfirmListener;
    private Runnable mCancelListener;
    private View mView;
    /**
     * These views are null until the first show(), so setters called earlier only record their
     * values.
     */
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private View mCenterLine;

    public SimpleDialog(Context context) {
        mContext = context;
    }

    /**
     * Width is the shorter display side minus 20dp on each side, so it does not change with
     * orientation; e.g. on a 1080x2340 px display, if convertDpToPixel(20) returns 60, the width
     * is 1080 - 120 = 960. The y offset is reduced by 19dp, and a missing dialog, window or
     * attributes object leaves the window untouched.
     */
    private static void fixRoundDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        if (win == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int min = Math.min(metrics.widthPixels, metrics.heightPixels);
        WindowManager.LayoutParams lp = win.getAttributes();
        if (lp != null) {
            lp.y = lp.y - Utils.convertDpToPixel(19);
            lp.width = min - Utils.convertDpToPixel(20) * 2;
            win.setAttributes(lp);
        }
    }

    private void onModeChanged(boolean nightMode) {
        // Each colour is picked from a pair by the mode flag; the confirm button's text is not
        // recoloured here, and the null checks let this run before the views are inflated.
        int mainBgColor = mContext.getResources().getColor(nightMode ? 2131101452 : 2131101451);
        int mainTextColor = mContext.getResources().getColor(nightMode ? 2131101454 : 2131101453);
        int mCenterLineColor = mContext.getResources().getColor(nightMode ? 2131101449 : 2131101448);
        if (mView != null) {
            mView.setBackgroundColor(mainBgColor);
        }

        if (mCancelTv != null) {
            mCancelTv.setTextColor(mainTextColor);
        }

        if (mTitleTv != null) {
            mTitleTv.setTextColor(mainTextColor);
        }
        if (mContentTv != null) {
            mContentTv.setTextColor(mainTextColor);
        }

        if (mCenterLine != null) {
            mCenterLine.setBackgroundColor(mCenterLineColor);
        }
    }

    public SimpleDialog setCancelText(String cancel) {
        mCancelText = cancel;
        if (mCancelTv != null) {
            mCancelTv.setText(mCancelText);
        }
        return this;
    }

    public SimpleDialog setCancelTvColor(int color) {
        // The colour is applied directly and not stored, so calling this before the first show()
        // has no effect, and show() later replaces the cancel colour whenever cancel text is set.
        if (mCancelTv != null && mContext != null) {
            mCancelTv.setTextColor(mContext.getResources().getColor(color));
        }

        return this;
    }

    public SimpleDialog setConfirmText(String confirm) {
        mConfirmText = confirm;
        if (mConfirmTv != null) {
            mConfirmTv.setText(mConfirmText);
        }
        return this;
    }

    public SimpleDialog setContent(String content) {
        mContent = content;
        if (mContentTv != null) {
            mContentTv.setText(mContent);
        }
        return this;
    }

    public SimpleDialog setMode(boolean nightMode) {
        this.nightMode = nightMode;

        onModeChanged(nightMode);
        return this;
    }

    public SimpleDialog setTitle(String mTitle) {
        this.mTitle = mTitle;
        if (mTitleTv != null) {
            mTitleTv.setText(mTitle);
        }
        return this;
    }

    public void show() {
        if (mDialog == null) {
            // Building happens only once; later calls skip to reapplying values and showing the
            // same Dialog.
            mView = View.inflate(mContext, 2131558892, null);
            mTitleTv = mView.findViewById(R.id.dialog_title);

            mContentTv = mView.findViewById(R.id.content);

            mCancelTv = mView.findViewById(R.id.btn_cancel);

            mConfirmTv = mView.findViewById(R.id.btn_ensure);

            mCenterLine = mView.findViewById(R.id.center_line);

            Utils.setViewRoundOutline(mView, Utils.convertDpToPixel(18));

            mDialog = new Dialog(mContext, 2131952230);
            mDialog.setContentView(mView);
            mDialog.setCanceledOnTouchOutside(false);

            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal comes before the listener, so the listener runs after this dialog
                    // is closed; with a null listener the click only dismisses.
                    mDialog.dismiss();
                    if (mCancelListener != null) {
                        mCancelListener.run();
                    }
                }
            });

            mConfirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (mConfirmListener != null) {
                        mConfirmListener.run();
                    }
                }
            });
            // Window sizing is done once, right after the content view is attached.
            fixRoundDialog(mDialog);
        }
        // Stored values are pushed here because setters called before the first show() had no
        // views to update.
        setTitle(mTitle);
        setContent(mContent);
        setMode(nightMode);
        // Null or empty button texts are skipped, leaving whatever text the view already holds; a
        // non-empty cancel text also resets the cancel colour to a fixed value.
        if (!StringTool.isNullOrEmpty(mCancelText)) {
            setCancelText(mCancelText);
            mCancelTv.setTextColor(mContext.getResources().getColor(2131101455));
        }
        if (!StringTool.isNullOrEmpty(mConfirmText)) {
            setConfirmText(mConfirmText);
        }

        // An already visible dialog is not shown again, and a failure thrown by Dialog.show is
        // logged as a warning instead of propagating.
        if (!mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Throwable p) {
                LogTool.w(TAG, "show: "+ FeedUtilities.getExceptionMessage(p));
            }
        }
    }

    /**
     * Returns null before the first show().
     */
    public TextView getContentView() {
        return mContentTv;
    }


    public SimpleDialog setCancelListener(Runnable listener) {
        mCancelListener = listener;
        return this;
    }

    public SimpleDialog setConfirmListener(Runnable listener) {
        mConfirmListener = listener;
        return this;
    }
}

package com.heytap.opnearmesdk;

import android.accounts.AccountManagerFuture;
import android.os.AsyncTask;
import android.os.Bundle;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Waits for an AccountManager auth-token request off the main thread and reports its bundle. */
public class OPAccountTask extends AsyncTask<AccountManagerFuture<Bundle>, Void, Bundle> {

    /** Outcome of one request: the result bundle, or a failure. */
    public interface OnTaskFinishedListener {
        void onTaskFailed();

        void onTaskSuccessfully(Bundle result);
    }

    private OnTaskFinishedListener listener;

    public void setOnAccountDataFinishedListener(OnTaskFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bundle doInBackground(AccountManagerFuture<Bundle>... futures) {
        if (futures == null || futures.length == 0 || futures[0] == null) {
            return null;
        }
        try {
            return futures[0].getResult();
        } catch (Exception e) {
            UCLogUtil.e("OPAccountTask", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bundle result) {
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.onTaskSuccessfully(result);
        } else {
            listener.onTaskFailed();
        }
    }
}

/*
 * Hands each received broadcast to a background AsyncTask, which runs FudidBroadcastHandler on the
 * broadcast's context and intent. When the handler marks the broadcast as its own, the task calls
 * abortBroadcast on the receiver that started it and reports the handler's result through the
 * FudidManager singleton. The task's empty string result is not used, since onPostExecute only
 * calls super.
 */
package com.obrilor.toolkits.android.fudid.gateway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import fudid.FudidBroadcastHandler;
import fudid.FudidManager;

public class FudidReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ReceiveTask receiveTask = new ReceiveTask(this, context, intent);
        receiveTask.execute();
    }

    public static class ReceiveTask extends AsyncTask<String, Integer, String> {
        public final FudidReceiver receiver;
        public final Context context;
        public final Intent intent;

        public ReceiveTask(FudidReceiver receiver, Context context, Intent intent) {
            this.receiver = receiver;
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        public String doInBackground(String... params) {
            // The local name shadows the receiver field, so the broadcast receiver is reached only
            // through this.receiver below.
            FudidBroadcastHandler receiver = new FudidBroadcastHandler(this.context, this.intent);
            try {
                //广播处理
                receiver.handle();
                //是否本工程发的广播
                if (receiver.isOwnBroadcast()) {
                    this.receiver.abortBroadcast();//拦截广播
                    //上报广播结果
                    FudidManager.getInstance(this.context).report(receiver.getResult());
                }
            } catch (Exception e) {
                // Any exception from handling, the ownership check or the report is printed and
                // dropped, and the task still returns an empty string.
                e.printStackTrace();
            }
            return "";
        }
    }
}

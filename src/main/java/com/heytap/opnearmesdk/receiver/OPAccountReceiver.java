/*
 * Receives the login broadcast, turns the JSON in its "extra_user_entity" extra into a UserEntity
 * and passes it to AccountAgent.sendSingleReqMessage. A missing or empty extra is still answered,
 * with a canceled result, so a waiting requester is not left without a reply.
 */
package com.heytap.opnearmesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.nearme.aidl.UserEntity;

public class OPAccountReceiver extends BroadcastReceiver {

    private static final String TAG = "Nearmesdk_Receiver";


    private void login(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String data = intent.getStringExtra("extra_user_entity");
            if (!TextUtils.isEmpty(data)) {
                UserEntity userEntity = UserEntity.fromGson(data);
                if (userEntity != null) {
                    AccountAgent.sendSingleReqMessage(userEntity);
                }
            } else {
                // An absent or empty extra is reported as code 30001004 "Already canceled!"; a
                // string that parses to a null entity sends nothing at all.
                handleErrorResult();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent rawIntent) {

        if (("com.onplus.account.oplus.login.broadcast").equals(rawIntent.getAction())) {
            login(context, rawIntent);
        }
    }

    private void handleErrorResult() {
        UserEntity userEntity = new UserEntity(30001004, "Already canceled!", "", "");
        AccountAgent.sendSingleReqMessage(userEntity);
    }

}

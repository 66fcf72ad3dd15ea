package com.heytap.usercenter.accountsdk;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.agent.IAccountDelegate;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

/**
 * A version agent of the account app: which columns it asks the app's account provider for
 * ({@link #queryProjection}), on what condition, and how a row becomes an entity.
 * The provider's authority and paths stand in the tree only XOR-coded, so no agent can query it:
 * the sign-in stand-in, every agent answers "not signed in" (no entity).
 */
public abstract class AccountAgentBase implements IAccountDelegate {

    /** The columns every version's provider gives: account name, then auth token. */
    public static final String[] ACCOUNT_PROJECTION = {"accountName", "authToken"};

    public String[] queryProjection() {
        return ACCOUNT_PROJECTION;
    }

    public String queryAccountCondition() {
        return null;
    }

    public IpcAccountEntity constructByCursor(Cursor cursor) {
        if (cursor != null && cursor.getCount() >= 1) {
            cursor.moveToFirst();
            IpcAccountEntity entity = new IpcAccountEntity();
            entity.accountName = cursor.getString(cursor.getColumnIndex(ACCOUNT_PROJECTION[0]));
            entity.authToken = cursor.getString(cursor.getColumnIndex(ACCOUNT_PROJECTION[1]));
            return entity;
        }
        return null;
    }

    public String name() {
        return getClass().getSimpleName();
    }

    @Override
    public void clearCache() {
    }

    @Override
    public boolean isLogin(@NonNull String token) {
        IpcAccountEntity entity = ipcEntity(token);
        return entity != null && !TextUtils.isEmpty(entity.accountName) && !TextUtils.isEmpty(entity.authToken);
    }

    /** No provider to ask (its address is coded): not signed in. */
    @Override
    public IpcAccountEntity ipcEntity(@NonNull String token) {
        return null;
    }
}

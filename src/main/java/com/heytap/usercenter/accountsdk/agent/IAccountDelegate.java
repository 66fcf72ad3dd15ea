package com.heytap.usercenter.accountsdk.agent;

import androidx.annotation.NonNull;

import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;

/** How the account SDK asks the account app about the signed-in account. */
public interface IAccountDelegate {

    void clearCache();

    boolean isLogin(@NonNull String token);

    IpcAccountEntity ipcEntity(@NonNull String token);
}

package account.storage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountStorage extends StorageBase {

    public final AccountManager manager;
    public Account account;
    public final ConcurrentHashMap<String, String> pendingData = new ConcurrentHashMap<>();

    public AccountStorage(final Context context) {
        super();
        manager = AccountManager.get(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void remove(final String key) {
        if (null != pendingData && pendingData.containsKey(key)) {
            pendingData.remove(key);
        }
        try {
            if (null != account && null != manager) {
                manager.setUserData(account, key, null);
            }
        } catch (Exception ignore) {
        }

        if (null != this.next) {
            this.next.remove(key);
        }
    }

    @Override
    public void put(final String key, final String value) {
        if (account == null) {
            if (null != key && null != value) {
                pendingData.put(key, value);
            }
        } else {
            if (null != key && null != value) {
                try {
                    manager.setUserData(account, key, value);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public String get(final String key) {
        String result = null;
        if (null == account) {
            result = pendingData.get(key);
        } else {
            try {
                result = manager.getUserData(account, key);
            } catch (Throwable t) {
                t.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public void bindAccount(final Account account) {
        if (null != account) {
            this.account = account;
            if (null != pendingData && pendingData.size() > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != pendingData && pendingData.size() > 0
                                    && null != manager) {
                                for (Map.Entry<String, String> entry : pendingData.entrySet()) {
                                    if (null == entry) {
                                        continue;
                                    }
                                    manager.setUserData(account, entry.getKey(),
                                            entry.getValue());
                                }
                                pendingData.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}

// Stand-in for com.color.inner.os.UserHandleWrapper, a wrapper of the phone maker's OS framework
// (ColorOS inner API, served by no registry); it wraps Android's own UserHandle members, which
// the stand-in reads.
package com.color.inner.os;

import android.os.UserHandle;

public final class UserHandleWrapper {
    public static final UserHandle CURRENT = UserHandle.CURRENT;
    public static final UserHandle OWNER = UserHandle.OWNER;

    private UserHandleWrapper() {
    }

    public static int myUserId() {
        return UserHandle.myUserId();
    }

    public static int getIdentifier(UserHandle userHandle) {
        return userHandle.getIdentifier();
    }

    public static int getUserId(int uid) {
        return UserHandle.getUserId(uid);
    }

    public static UserHandle createUserHandle(int userId) {
        return UserHandle.of(userId);
    }
}

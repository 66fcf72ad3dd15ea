package app.compat.os;

import android.os.UserHandle;

import com.color.inner.os.UserHandleWrapper;

/**
 * User handle helpers backed by the ColorOS {@code UserHandleWrapper}.
 */
public class UserHandleCompat {

    public static Object getCurrentHandle() {
        return UserHandleWrapper.CURRENT;
    }

    public static Object getOwnerHandle() {
        return UserHandleWrapper.OWNER;
    }

    // user id meaning "the current user"
    public static Object getCurrentUserId() {
        // Returned as a boxed Integer; -2 is the same value every call.
        return -2;
    }

    public static Object getMyUserId() {
        return UserHandleWrapper.myUserId();
    }

    // user id meaning "all users"
    public static Object getAllUsersId() {
        // Boxed Integer -1, never read from the platform.
        return -1;
    }

    // user id of the system user
    public static Object getSystemUserId() {
        // Boxed Integer 0.
        return 0;
    }

    public static Object getIdentifier(UserHandle userHandle) {
        return UserHandleWrapper.getIdentifier(userHandle);
    }

    public static Object getUserIdOf(int uid) {
        // Takes a uid, not a user id, and maps it to the user that owns it.
        return UserHandleWrapper.getUserId(uid);
    }

    public static Object createUserHandle(int uid) {
        // Builds the handle from the given int as passed, without converting it first.
        return UserHandleWrapper.createUserHandle(uid);
    }
}

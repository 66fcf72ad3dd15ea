package app.analytics.scene;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of the push notifications the app posted (by notify id and the package they were
 * posted for), cancels them, and tells whether one is still shown.
 */
public final class NotificationManagerHelper {

    private static volatile NotificationManagerHelper sInstance;

    private final Context context;
    private final Map<String, Set<Integer>> posted = new HashMap<>();

    private NotificationManagerHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NotificationManagerHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NotificationManagerHelper.class) {
                if (sInstance == null) {
                    sInstance = new NotificationManagerHelper(context);
                }
            }
        }
        return sInstance;
    }

    public static NotificationManagerHelper get(Context context) {
        return getInstance(context);
    }

    private static String key(String packageName) {
        return packageName == null ? "" : packageName;
    }

    /** Notes a notification that has just been posted. */
    public synchronized void recordNotification(int notifyId, String packageName) {
        Set<Integer> ids = posted.get(key(packageName));
        if (ids == null) {
            ids = new HashSet<>();
            posted.put(key(packageName), ids);
        }
        ids.add(notifyId);
    }

    /** Forgets a notification (it was removed or opened), without touching the status bar. */
    public synchronized void remove(int notifyId, String packageName) {
        Set<Integer> ids = posted.get(key(packageName));
        if (ids != null) {
            ids.remove(notifyId);
            if (ids.isEmpty()) {
                posted.remove(key(packageName));
            }
        }
    }

    /** Takes the notification off the status bar and forgets it. */
    public void cancelNotification(int notifyId, String packageName) {
        NotificationManager manager = notificationManager();
        if (manager != null) {
            try {
                manager.cancel(notifyId);
            } catch (Exception ignored) {
                // the notification is gone already
            }
        }
        remove(notifyId, packageName);
    }

    /** Whether the notification is still on the status bar. */
    public boolean isShowing(int notifyId, String packageName) {
        NotificationManager manager = notificationManager();
        if (manager != null) {
            try {
                for (StatusBarNotification notification : manager.getActiveNotifications()) {
                    if (notification.getId() == notifyId) {
                        return true;
                    }
                }
                return false;
            } catch (Exception ignored) {
                // fall back to what was recorded
            }
        }
        synchronized (this) {
            Set<Integer> ids = posted.get(key(packageName));
            return ids != null && ids.contains(notifyId);
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

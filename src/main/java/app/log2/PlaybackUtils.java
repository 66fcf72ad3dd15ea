/*
 * Formats millisecond durations as clock text and checks a MediaPlayer2's state and current
 * Playable against a given item. All checks return false when either the player or the item is
 * null.
 */
package app.log2;

import java.util.Locale;

import player.api.MediaPlayer2;
import player.api.Playable;

public class PlaybackUtils {
    public static final long MILLIS_PER_HOUR = 3600000L;
    public static final long MILLIS_PER_MINUTE = 60000L;
    public static final long MILLIS_PER_SECOND = 1000L;

    /**
     * Omits hours when they are zero and drops the part below one second. For example, 3725000
     * gives 1, 2 and 5, which prints "1:02:05", while 65000 gives "01:05". Hours are not padded,
     * and a fixed locale keeps the output the same across device settings.
     */
    public static String formatDuration(long duration) {
        long hour = duration / MILLIS_PER_HOUR;
        long minute = (duration % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        long second = (duration % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;
        StringBuilder stringBuilder = new StringBuilder();
        if (hour > 0) {
            stringBuilder.append(String.format(Locale.CHINA, "%d:", new Object[]{Long.valueOf(hour)}));
        }
        stringBuilder.append(String.format(Locale.CHINA, "%02d:", new Object[]{Long.valueOf(minute)}));
        stringBuilder.append(String.format(Locale.CHINA, "%02d", new Object[]{Long.valueOf(second)}));
        return stringBuilder.toString();
    }

    /**
     * True only when item.equals the player's current Playable and the state check in isPlaying
     * also passes. Because item's equals is the one called, item decides what counts as the same.
     */
    public static boolean isPlayingItem(MediaPlayer2 player, Playable item) {
        boolean isSameItem = false;
        if (!(player == null || item == null)) {
            if (item.equals(player.getPlayable())) {
                isSameItem = true;
            }
            if (isSameItem && isPlaying(player)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isPlaying(MediaPlayer2 player) {
        // Compares getState() with 3, the value this class treats as playing.
        return player != null && 3 == player.getState();
    }

    /**
     * Checks isReady before comparing items, so a player that is not ready reports false even for
     * the same item.
     */
    public static boolean isPreparedItem(MediaPlayer2 player, Playable item) {
        boolean isSameItem = false;
        if (!(player == null || item == null)) {
            if (!player.isReady()) {
                return false;
            }
            if (item.equals(player.getPlayable())) {
                isSameItem = true;
            }
            return isSameItem;
        }
        return false;
    }

    public static boolean isPreparing(MediaPlayer2 player) {
        // Compares getState() with 2, the value this class treats as preparing.
        return player != null && 2 == player.getState();
    }

    /**
     * Requires isPreparing first and then the same item.equals check that isPlayingItem uses.
     */
    public static boolean isPreparingItem(MediaPlayer2 player, Playable item) {
        boolean isSameItem = false;
        if (!(player == null || item == null)) {
            if (!isPreparing(player)) {
                return false;
            }
            if (item.equals(player.getPlayable())) {
                isSameItem = true;
            }
            return isSameItem;
        }
        return false;
    }
}

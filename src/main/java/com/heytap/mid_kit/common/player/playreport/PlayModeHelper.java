/*
 * Maps a PlayMode, given as the enum or its string value, to an integer play type. Auto next gives
 * 1, vanguard first 2, vanguard all 3, any of the four landscape draw modes 4, and anything else
 * 0. The two overloads hold the same mapping separately, so a new mode must be added to both.
 */
package com.heytap.mid_kit.common.player.playreport;

import com.heytap.yoli.axelladapter.playable.constants.PlayMode;

public class PlayModeHelper {

    public static final String MANUAL = "manual";

    public static final String AUTO = "auto";

    public static int matchPlayType(PlayMode playMode) {
        int playType;
        // A null playMode throws NullPointerException at this switch, whereas the String overload
        // returns 0 for null.
        switch (playMode) {
            case AUTO_NEXT:
                playType = 1;
                break;
            case VANGUARD_FIRST:
                playType = 2;
                break;
            case VANGUARD_ALL:
                playType = 3;
                break;
            case LANDSCAPE_DRAW:
            case LANDSCAPE_DRAW_HEAD:
            case LANDSCAPE_DRAW_FOOT:
            case LANDSCAPE_DRAW_AUTO_NEXT:
                playType = 4;
                break;
            default:
                playType = 0;
        }
        return playType;
    }

    public static int matchPlayType(String playMode) {
        int playType;
        // Calling equals on each constant's value lets null or unknown strings fall through to 0
        // without throwing.
        if (PlayMode.LANDSCAPE_DRAW.getValue().equals(playMode)
                || PlayMode.LANDSCAPE_DRAW_AUTO_NEXT.getValue().equals(playMode)
                || PlayMode.LANDSCAPE_DRAW_FOOT.getValue().equals(playMode)
                || PlayMode.LANDSCAPE_DRAW_HEAD.getValue().equals(playMode)) {
            playType = 4;
        } else if (PlayMode.AUTO_NEXT.getValue().equals(playMode)) {
            playType = 1;
        } else if (PlayMode.VANGUARD_FIRST.getValue().equals(playMode)) {
            playType = 2;
        } else if (PlayMode.VANGUARD_ALL.getValue().equals(playMode)) {
            playType = 3;
        } else {
            playType = 0;
        }
        return playType;
    }
}

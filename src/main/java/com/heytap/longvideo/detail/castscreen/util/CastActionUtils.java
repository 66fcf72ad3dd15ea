/*
 * Classifies cast action strings into overlapping groups, so one string can satisfy several
 * checks. For example, "Control.AutoPlayNext" counts as auto-play-next, cast-related and a cast
 * control action, while "Cast.Background" is both auto-play-next and cast-related.
 */
package com.heytap.longvideo.detail.castscreen.util;

public class CastActionUtils {
    /**
     * Calling equals on the literals makes a null action return false, as in the other checks
     * except isCastControlAction.
     */
    public static boolean isAutoPlayNext(String action) {
        return "Detail.AutoPlayNext".equals(action)//自动连播自动投屏
                || "Control.AutoPlayNext".equals(action)//自动连播自动投屏
                || "Cast.Background".equals(action);//切后台
    }

    public static boolean isCastRelated(String action) {
        return "Detail.ReCast".equals(action) ||
                "Cast.Background".equals(action) ||
                "Detail.DialogReCast".equals(action) ||
                "Detail.ChangeResolution".equals(action) ||
                "Detail.SwitchEpisode".equals(action) ||
                "Detail.AutoPlayNext".equals(action) ||
                "Control.ReCast".equals(action) ||
                "Control.DialogReCast".equals(action) ||
                "Control.ChangeResolution".equals(action) ||
                "Control.SwitchEpisode".equals(action) ||
                "Control.AutoPlayNext".equals(action);
    }

    public static boolean isReCastAction(String action) {
        return "Detail.ReCast".equals(action) ||
                "Detail.DialogReCast".equals(action) ||
                "Control.ReCast".equals(action) ||
                "Control.DialogReCast".equals(action);
    }

    /**
     * "noCast" is the only quit action without a Detail or Control prefix; a null action returns
     * false.
     */
    public static boolean isQuitCastAction(String action){
        return "noCast".equals(action) ||
                "Control.QuitCast".equals(action) ||
                "Control.TryPlayQuitCast".equals(action);
    }

    /**
     * 判断 action 是否属于投屏控制操作
     */
    public static boolean isCastControlAction(String action){
        // A switch on a String throws NullPointerException for a null action, so callers must pass
        // a non-null value; any unlisted action falls out of the switch and returns false.
        switch (action) {
            case "Detail.EvlaVelType"://开启onenet投屏开关
            case "Control.SwitchEpisode"://切剧集
            case "Detail.CastButton":
            case "Control.AutoPlayNext"://自动连播
                return true;
        }
        return false;
    }

}

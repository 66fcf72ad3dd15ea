/*
 * Maps the type strings "play", "award" and "danmu" to drawables loaded through the context held
 * by AppContextHolder. getTypeIcon chooses between a normal and a highlighted icon for each type,
 * while getDefaultTypeIcon returns a separate list-style icon with no highlighted form. Both
 * return null for a null or empty type and for any type not in the switch.
 */
package app.route;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.AppContextHolder;

public class TypeIcons {
    /** 下方type类型 */
    public static final String  awardType = "award" ;
    public static final String  playType = "play" ;
    public static final String  danmuType = "danmu" ;

    /**
     * 根据类型获取图标, isHighlightShow表示是否高亮显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getTypeIcon(String type , boolean isHighlightShow) {
        // The empty check also guards the switch, since switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return null ;
        }

        Drawable drawable = null ;
        // The case labels compile because the fields are static final String constants; matching
        // uses String equals, so case matters.
        switch(type) {
            case playType:
                if (isHighlightShow) {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_num_high) ;
                } else {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_num) ;
                }
                break;
            case awardType:
                if (isHighlightShow) {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_information_high) ;
                } else {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_information) ;
                }
                break;
            case danmuType:
                if (isHighlightShow) {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_danmaku_high) ;
                } else {
                    drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_multi_select_danmaku) ;
                }
                break;
            default:
                break;
        }

        // Stays null when the type matched no case.
        return drawable ;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getDefaultTypeIcon(String type) {
        if (TextUtils.isEmpty(type)) {
            return null ;
        }

        Drawable drawable = null ;
        switch(type) {
            case playType:
                drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_video_list_number);
                break;
            case awardType:
                drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_video_list_information);
                break;
            case danmuType:
                drawable = AppContextHolder.getInstance().getContext().getDrawable(R.drawable.ic_video_list_interaction);
                break;
            default:
                break;
        }

        return drawable ;
    }
}

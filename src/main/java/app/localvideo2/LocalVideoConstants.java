/*
 * String keys, event names and small integer codes shared by the local video code, kept as public
 * static finals so callers compare against one copy. Several groups number their values from zero,
 * each value matching its name's suffix, and nothing here ties a code to the field or event that
 * carries it.
 */
package app.localvideo2;

public class LocalVideoConstants {
    public static final String TAG = "LocalVideoModel";

    public static final String VIDEO_LIST = "video_list";

    public static final String VIDEO_PLAYING = "video_playing";

    public static final String VIDEO_PLAY_END = "video_play_end";

    public static final String SCENE = "scene";

    public static final String REQUEST_ID = "requestId";

    public static final String VIP_TYPE = "vipType";

    public static final String AD_SDK_TRANS = "adSdkTrans";

    public static final String SHOW_NUM_OF_DAY = "showNumOfDay";

    public static final String LOCAL_VIDEO_RECOMMEND = "local_video_recommend";

    public static final String MOVIE_TYPE = "movie";

    public static final String MASK_TYPE = "mask";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public static final long THREE_LONG = 3;

    /**
     * Autoboxing false and true goes through Boolean.valueOf, so these hold Boolean.FALSE and
     * Boolean.TRUE and can be passed wherever a Boolean object is expected.
     */
    public static final Boolean FALSE_VALUE = false;

    public static final Boolean TRUE_VALUE = true;

    public static final int ENABLED_FLAG = 1;

    public static final String OTHER_CATEGORY_NAME = "其他";

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public static final String CATEGORY_NAME_KEY = "category_name";
    public static final String TRASHED_LIST_KEY = "is_trashed_list";

    /**
     * Filter codes run 0 to 3, each equal to its name's suffix, so FILTER_MODE_2 is 2.
     */
    public static final int FILTER_MODE_0 = 0;
    public static final int FILTER_MODE_1 = 1;
    public static final int FILTER_MODE_2 = 2;
    public static final int FILTER_MODE_3 = 3;

    public static final int VIEW_MODE_0 = 0;
    public static final int VIEW_MODE_1 = 1;

    public static final int SELECT_TYPE_0 = 0;
    public static final int SELECT_TYPE_1 = 1;
    public static final int SELECT_TYPE_2 = 2;

    /**
     * Event names and one boolean key, each a plain string that sender and receiver must spell the
     * same way.
     */
    public static final String DELETE_SELECTED_EVENT = "delete_selected";
    public static final String EDIT_SELECT_TYPE_CHANGE_EVENT = "edit_select_type_change";
    public static final String SELECT_VIDEO_CHANGED_EVENT = "select_video_changed";
    public static final String VIDEO_EDIT_EVENT = "video_edit";
    public static final String IS_SHOW_BACK_KEY = "is_show_back";

    /**
     * Equal in value to FILTER_MODE_0, VIEW_MODE_0, SELECT_TYPE_0 and TYPE_0, so a switch over any
     * of those codes matches it as their zero case.
     */
    public static final int DEFAULT_MODE = 0;
}

/*
 * Numeric switch values one through four, N-style column tags, two switch keys and a column cap.
 */
package operation;

public class SwitchConstant {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    /**
     * TAG_2N and TAG_3N repeat PageModuleKeys' texts as separate copies.
     */
    public static final String TAG_N = "N";
    public static final String TAG_2N = "2*N";
    public static final String TAG_3N = "3*N";
    public static final String TAG_4N = "4*N";

    /**
     * 智能抽取mongo 视频会员跟随开关
     */
    public static final String MONGO_VIDEO_VIP_KEY = "mongo_video_vip";

    /**
     * 该key对应的开关为否时，各类接口在媒资信息中的会员标志都为否
     */
    public static final int ENABLED_FLAG = ONE;

    /**
     * 控制添加虚拟标题头显示tab
     */
    public static final int SHOW_FLAG = ONE;

    /**
     * The cap of 8 columns is separate from the tags above, which stop at 4*N.
     */
    public static final int MAX_COLUMN_COUNT = 8;

    public static final String ENABLE_LONG_CLICK_PREVIEW_KEY = "enable_long_click_preview";
}

/*
 * Classifies the current phone by case-insensitive substring checks against a device type string
 * read once at class load. Each public check combines those matches and excludes Ace wherever the
 * plain A prefix would also match it.
 */
package device2;

import com.heytap.video.unified.utils.DeviceCollectionUtil;

/**
 * oppo 机型判断工具
 */
public class OppoDeviceChecks {

    private static final String MODEL_ACE = "Oppo Ace";
    private static final String MODEL_RENO = "Oppo Reno";
    private static final String MODEL_FIND = "Oppo Find";
    private static final String MODEL_K = "Oppo K";
    private static final String MODEL_R = "Oppo R";
    private static final String MODEL_A = "OPPO A";
    private static final String MODEL_P = "OPPO P";
    private static final String MODEL_A1 = "OPPO A1";
    private static final String MODEL_A5 = "OPPO A5";
    private static final String MODEL_A7 = "OPPO A7";
    private static final String MODEL_A8 = "OPPO A8";
    private static final String MODEL_A9 = "OPPO A9";

    /**
     * Read once at class initialisation, so every check uses the same value.
     */
    private static final String DEVICE_NAME = DeviceCollectionUtil.getDeviceType();

    /**
     * oppo机型为：Find系列，Reno系列，K系列，R系列
     */
    public static boolean isFindRenoKOrR(){
        return matchesModel(MODEL_FIND) || matchesModel(MODEL_RENO) || matchesModel(MODEL_K) || matchesModel(MODEL_R);
    }

    /**
     * oppo机型为：A系列，Ace系列除外
     */
    public static boolean isOppoA() {
        // An Ace name also contains the A prefix: 'OPPO Ace2' lower-cases to 'oppo ace2', which
        // contains 'oppo a'.
        return !matchesModel(MODEL_ACE) && matchesModel(MODEL_A);
    }

    /**
     * oppo机型为，P系列，Ace系列
     */
    public static boolean isOppoPOrAce() {
        return matchesModel(MODEL_P) || matchesModel(MODEL_ACE);
    }

    private static boolean matchesModel(String model) {
        // This is a plain substring test, so 'oppo r' also matches 'oppo reno5'.
        return DEVICE_NAME.toLowerCase().contains(model.toLowerCase());
    }

    /**
     * oppo机型为，A1,A5,A7,A8
     */
    public static boolean isOppoA1ToA8(){
        // Substring matching also accepts longer numbers; for example, 'OPPO A11' contains 'oppo
        // a1'.
        return !matchesModel(MODEL_ACE)&&(matchesModel(MODEL_A1) || matchesModel(MODEL_A5)
                || matchesModel(MODEL_A7) || matchesModel(MODEL_A8));
    }

    private OppoDeviceChecks(){}
}

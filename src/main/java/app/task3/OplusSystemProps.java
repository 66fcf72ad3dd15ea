package app.task3;

public class OplusSystemProps {

    /**
     * 系统的ROM版本
     */
    public static final String PROP_ROM_VERSION = "ro.build.version.oplusrom";

    /**
     * 设备特征
     */
    public static final String PROP_BUILD_CHARACTERISTICS = "ro.build.characteristics";

    /**
     * 大屏标记
     */
    public static final String FEATURE_LARGE_SCREEN = "oplus.feature.largescreen";

    /**
     * 折叠屏硬件标记
     */
    public static final String FEATURE_FOLD = "oplus.hardware.type.fold";

    /**
     * 折叠屏显示映射禁用标记
     */
    public static final String FEATURE_FOLD_REMAP_DISPLAY_DISABLED = "oplus.software.fold_remap_display_disabled";

    private static final String charsetName = "UTF-8";

    public static final String DECODED_VALUE_1 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_2 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_3 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_4 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_5 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_6 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_7 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_8 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_9 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_10 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_11 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_12 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_13 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_14 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_15 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_16 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_17 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_18 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_19 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_20 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_21 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_22 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_23 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_24 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_25 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_26 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_27 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_28 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_29 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_30 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_31 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_32 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_33 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_34 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_35 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_36 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_37 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_38 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_39 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_40 = decodeUtf8(new byte[] { });
    public static final String DECODED_VALUE_41 = decodeUtf8(new byte[] { });

    // Named values read by SystemFeature and UserAgent; kept hidden like the values above.
    public static final String ROM_VERSION_PROP = PROP_ROM_VERSION;
    public static final String BROWSER_CMCC_FEATURE = decodeUtf8(new byte[] { });
    public static final String BROWSER_CT_FEATURE = decodeUtf8(new byte[] { });
    public static final String BROWSER_CU_FEATURE = decodeUtf8(new byte[] { });
    public static final String BROWSER_HARMONYNET_FEATURE = decodeUtf8(new byte[] { });
    public static final String CMCC_BOOKMARK_FEATURE = decodeUtf8(new byte[] { });
    public static final String CMCC_HOME_FEATURE = decodeUtf8(new byte[] { });
    public static final String CMCC_OPTR_FEATURE = decodeUtf8(new byte[] { });
    public static final String CT_OPTR_FEATURE = decodeUtf8(new byte[] { });
    public static final String CU_OPTR_FEATURE = decodeUtf8(new byte[] { });
    public static final String DISABLE_PICTORIAL_FEATURE = decodeUtf8(new byte[] { });
    public static final String HARMONYNET_FEATURE = decodeUtf8(new byte[] { });
    public static final String HIDE_PRIVATE_FEATURE = decodeUtf8(new byte[] { });
    public static final String MTK_FEATURE = decodeUtf8(new byte[] { });
    public static final String OPS_VERSION_PREFIX = decodeUtf8(new byte[] { });
    public static final String OPS_VERSION_PREFIX_ALT = decodeUtf8(new byte[] { });
    public static final String OP_MANUFACTURER = decodeUtf8(new byte[] { });
    public static final String OP_ROM_FEATURE = decodeUtf8(new byte[] { });
    public static final String OP_ROM_LABEL = decodeUtf8(new byte[] { });
    public static final String OS_BUILD_CLASS = decodeUtf8(new byte[] { });
    public static final String OS_NAME = decodeUtf8(new byte[] { });
    public static final String OS_VERSION_METHOD = decodeUtf8(new byte[] { });
    public static final String PROP_LOCALE = decodeUtf8(new byte[] { });
    public static final String QUALCOMM_FEATURE = decodeUtf8(new byte[] { });
    public static final String SECURITY_COLLECT_FEATURE = decodeUtf8(new byte[] { });

    private static String decodeUtf8(final byte[] v) {
        if (v == null) {
            return null;
        } else {
            try {
                return new String(v, charsetName);
            } catch (Throwable e) {
                return null;
            }
        }
    }

}

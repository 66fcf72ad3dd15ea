// Stand-in for the vendor brand constants class the device utilities read (not in this tree,
// served by no registry). The vendor's brand names, properties and feature names are not held
// here: they stay empty, so no device is taken for one of the vendor's brands.
package brand;

public final class BrandUtils {

    private BrandUtils() {
    }

    public static final String OP_BRAND = "";
    public static final String OPS_BRAND = "";
    public static final String RM_BRAND = "";
    public static final String OPS_SYSTEM_FEATURE = "";
    public static final String SUB_BRAND_PROPERTY = "";
    public static final String OPS_REGION_PROPERTY = "";
    public static final String REGION_MARK_PROPERTY = "";
    public static final String REGION_PROPERTY = "";
    public static final String OC_REGION_FEATURE = "";
    public static final String LEGACY_TELEPHONY_MANAGER_CLASS = "";
    /** TelephonyManager's IMEI getter, taking a slot index. */
    public static final String GET_IMEI_METHOD = "getImei";
}

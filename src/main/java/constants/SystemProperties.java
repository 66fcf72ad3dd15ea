package constants;

/**
 * Vendor names read by the phone utilities. The vendor's values are not held in this tree and
 * stay empty.
 */
public interface SystemProperties {

    /** Class name of the vendor's telephony manager, tried when the platform one has no answer. */
    String TELEPHONY_MANAGER_CLASS = "";

    /** The vendor's secondary brand, treated like an unknown brand. */
    String SECONDARY_BRAND = "";
}

package constants;

/**
 * Common constants in the application.
 */
public interface CommonConstants {

    String COMMON = "common";

    /**
     * Separator.
     */
    String SEPARATOR = ".";

}

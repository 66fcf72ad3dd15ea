/*
 * Status codes for response maps: 1 is success, negatives are failures and 0 is none. The String
 * TYPE_CODE values form a separate set of type codes.
 */
package app.install;

/**
 * 状态码
 */

public interface StatusCodes {

    int CODE_OK = 1;

    int CODE_ERROR = -1;

    int CODE_CANCEL = -2;

    /**
     * provider error
     */
    int CODE_PROVIDER_ERROR = -4;

    int CODE_INVALID_ARGS = -5;

    int CODE_NOT_SUPPORTED = -6;

    int CODE_TIMEOUT = -7;

    int CODE_UNKNOWN_URL = -8;

    int CODE_NO_PROVIDER = -9;

    int CODE_NONE = 0;

    int CODE_FLAG_TRUE = 1;


    String TYPE_CODE_10 = "10";

    String TYPE_CODE_11 = "11";

    String TYPE_CODE_41 = "41";

    String TYPE_CODE_32 = "32";

}

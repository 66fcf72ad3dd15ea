/*
 * Public string keys and integer status codes, shared as static constants.
 */
package constants4;

public class Constants2 {
    public static final String activityNameKey = "activity_name";
    public static final String statementAgreeKey = "statement_agree";

    public static final int statusCode1 = 10001;

    public static final int statusCode2 = 10002;

    public static final int statusCode3 = 10003;


}
